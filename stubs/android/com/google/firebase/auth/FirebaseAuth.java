// Compile-level stand-in for FirebaseAuth (not served here), reached only from merged library code (DispatchRunnable case 20).
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.List;

public class FirebaseAuth {
    public final List<Object> d = new ArrayList<>();
}

// Compile-level stand-in for a Room SQL query (not served here), reached only from merged library code (DispatchRunnable case 9).
package com.google.android.gms.internal.measurement;

public class j3_2 {
    public j3_2(String sql) {
    }
}

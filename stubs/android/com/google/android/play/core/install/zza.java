// Stand-in for Play Core in-app update (not served here): an install state; a is the install status (11: downloaded).
package com.google.android.play.core.install;

public final class zza {
    public int a;
}

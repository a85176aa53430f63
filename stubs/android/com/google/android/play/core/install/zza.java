// Compile-level stand-in for Play Core in-app update (not served here): an install state, a is the install status. The
// app-store stand-in reports no install state (it never has an update), so none is ever made.
package com.google.android.play.core.install;

public final class zza {
    public int a;
}

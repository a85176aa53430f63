// Compile-level stand-in for Material BottomSheetBehavior (not served here), reached only from merged library code (DispatchRunnable case 18).
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public r0.e_2 M;
    public int L;

    public void A(int state) {
    }
}

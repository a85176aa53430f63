// Compile-level stand-in for Material MaterialCalendar (not served here), reached only from merged library code (RowClickListener mode 1).
package com.google.android.material.datepicker;

public class k_2 {
    public p_2 k0_3;
    public c_2 j0;

    public void M(p_2 month) {
    }

    public void N(int selector) {
    }
}

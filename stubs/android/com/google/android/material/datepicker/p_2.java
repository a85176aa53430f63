// Compile-level stand-in for Material's Month (not served here), reached only from merged library code (RowClickListener mode 1).
package com.google.android.material.datepicker;

import java.util.Calendar;

public class p_2 {
    public Calendar n;
    public int o;

    public static p_2 a(int year, int month) {
        return null;
    }
}

// Compile-level stand-in for Material CalendarConstraints (not served here), reached only from merged library code (RowClickListener mode 1).
package com.google.android.material.datepicker;

public class c_2 {
    public p_2 n;
    public p_2 o;
}

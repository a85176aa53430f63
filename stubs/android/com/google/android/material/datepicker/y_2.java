// Compile-level stand-in for Material YearGridAdapter (not served here), reached only from merged library code (RowClickListener mode 1).
package com.google.android.material.datepicker;

public class y_2 {
    public k_2 c;
}

// Compile-level stand-in for androidx FrameworkSQLiteDatabase (not served here), reached only from merged library code (DispatchRunnable case 9).
package o1;

import android.database.sqlite.SQLiteDatabase;

public class b_2 {
    public SQLiteDatabase n;

    public void i() {
    }

    public void A() {
    }

    public void m() {
    }
}

// Compile-level stand-in for a wheel picker adapter (not served here), reached only from merged library code (DispatchRunnable case 13).
package p2;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final List<Object> a = new ArrayList<>();

    public Object a(int index) {
        return a.get(index);
    }
}

// Compile-level stand-in for androidx SafeIterableMap's iterator (not served here), reached only from merged library code (DispatchRunnable case 9).
package l;

import java.util.Iterator;

public class e_2 implements Iterator<Object> {
    @Override
    public boolean hasNext() {
        // This is always false here, so nothing is iterated, whereas SafeIterableMap's iterator
        // walks the map's entries.
        return false;
    }

    @Override
    public Object next() {
        return null;
    }
}

// Compile-level stand-in for Firebase Analytics internals (not served here), reached only from merged library code (DispatchRunnable case 15).
package d4;

import android.os.Bundle;

public class h5_2 {
    public void q(long timestamp, Bundle params, String origin, String name) {
    }
}

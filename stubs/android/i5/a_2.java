// Stand-in for Play Core in-app update (not served here): the install-state listener type.
package i5;

import com.google.android.play.core.install.zza;

public interface a_2 {
    /** Told each install state that the store reports, on the main thread. */
    void a(zza state);
}

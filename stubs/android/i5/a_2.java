// Stand-in for Play Core in-app update (not served here): the install-state listener.
package i5;

import com.google.android.play.core.install.zza;

public interface a_2 {
    void a(zza state);
}

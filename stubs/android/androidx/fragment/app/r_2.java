// Compile-level stand-in for androidx DialogFragment (not served here), reached only from merged library code (DispatchRunnable case 6).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class r_2 {
    public DialogInterface.OnDismissListener k0_3;
    public Dialog s0;
}

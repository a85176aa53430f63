// Stand-in for AppCompat's AlertDialog.Builder (not served here): builds a real
// android.app.AlertDialog with the title, message, icon, cancelable flag, buttons and listeners set.
package f;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialog builder: k sets the title, g the message, j the positive button, h the negative button,
 * i a positive "OK" button, and b creates the dialog. The icon and the cancelable flag live in p.
 */
public final class h_2 {
    public final d_2 p = new d_2();
    private final Context context;
    private String title;
    private String message;
    private String positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private String negativeText;
    private DialogInterface.OnClickListener negativeListener;

    public h_2(Context context) {
        this.context = context;
    }

    public final void k(String title) {
        this.title = title;
    }

    public final void g(String message) {
        this.message = message;
    }

    public final void j(String text, DialogInterface.OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
    }

    public final void h(String text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
    }

    /** Positive button with the label "OK". */
    public final void i(DialogInterface.OnClickListener listener) {
        j("OK", listener);
    }

    /**
     * Builds a framework android.app.AlertDialog, not AppCompat's own dialog class, so AppCompat
     * dialog theming does not apply.
     */
    public final AlertDialog b() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setIcon(p.c);
        builder.setCancelable(p.n);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.create();
    }
}

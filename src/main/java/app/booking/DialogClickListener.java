/*
 * Handles dialog buttons, with the action choosing the effect. Actions 0 to 2 only dismiss the
 * dialog. Action 3 finishes the activity of an UrutanKerjaTask owner and then dismisses. Any other
 * action finishes the screen of an UrutanTambahTask owner and then dismisses. The owner passed in
 * must match the type that its action casts to.
 */
package app.booking;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
    public final int action;
    public final Object owner;
    
    public DialogClickListener(final int action, final Object owner) {
        super();
        this.action = action;
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (this.action) {
            case 0: {
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                dialogInterface.dismiss();
                return;
            }
            case 2: {
                dialogInterface.dismiss();
                return;
            }
            case 3: {
                ((UrutanKerjaTask) this.owner).activity.finish();
                dialogInterface.dismiss();
                return;
            }
            default: {
                ((UrutanTambahTask) this.owner).screen.finish();
                dialogInterface.dismiss();
                return;
            }
        }
    }
}

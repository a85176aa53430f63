// Stand-in for AppCompat's AlertController.AlertParams (not served here): the icon and cancelable
// settings that f.h_2 applies to the dialog it builds.
package f;

/**
 * Parameters of the dialog under construction, reached through the builder's field p.
 */
public final class d_2 {
    /** Icon resource id; 0 means no icon. */
    public int c;
    /** Whether back and outside touches dismiss the dialog. */
    public boolean n = true;
}

// Stand-in for Material Snackbar (not served here): the snackbar manager's callback into one snackbar.
package c5;

public interface h_2 {
    void show();

    void dismiss(int event);
}

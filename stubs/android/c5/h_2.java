// Stand-in for Material Snackbar (not served here): the bar manager's hold on one bar.
package c5;

public interface h_2 {
    /** The manager shows the bar. */
    void a();

    /** The manager takes the bar away; event tells why (1 action, 2 timeout, 4 replaced). */
    void b(int event);
}

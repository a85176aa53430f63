// Stand-in for androidx SwipeRefreshLayout.OnRefreshListener (not served here).
package q1;

public interface j_2 {

    /** onRefresh: the user pulled the page down to refresh it. */
    void b();
}

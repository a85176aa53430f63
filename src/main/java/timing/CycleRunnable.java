/*
 * A posted step that, when run, hands its fixed page index to MainActivity.cycleSlideText; the
 * index is final, so each page shown needs its own instance.
 */
package timing;

import com.elsavo.cabang.MainActivity;

/**
 * Next step of MainActivity's top-sales text cycle: shows the page that index names (0 for
 * entries 1-5, any other value for 6-10), which in turn posts the step after it.
 */
public final class CycleRunnable implements Runnable {
    public final int index;
    public final MainActivity activity;

    public CycleRunnable(int index, int kind, MainActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.cycleSlideText(index);
    }
}

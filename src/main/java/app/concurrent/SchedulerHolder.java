/*
 * Exposes the scheduler read from TaskScheduler.DEFAULT when each holder is constructed.
 */
package app.concurrent;

import scheduling.TaskScheduler;

public final class SchedulerHolder {

    public final TaskScheduler scheduler;

    public SchedulerHolder() {
        this.scheduler = TaskScheduler.DEFAULT;
    }
}

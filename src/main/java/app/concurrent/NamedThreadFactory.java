/*
 * Creates threads that take the name and daemon flag fixed when the factory is constructed, so
 * every thread it makes shares them.
 */
package app.concurrent;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final String name;

    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Each new thread gets this same name, with no counter or suffix to tell threads apart.
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(daemon);
        return thread;
    }
}

// Compile-level stand-in for an AppCompat action (not served here), reached only from merged library code (ClickAction kind 0).
package app.core;

public interface ActionRunner {
    void run();
}

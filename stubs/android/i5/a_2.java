// Compile-level stand-in for Play Core in-app update (not served here): the install-state listener type. The app-store
// stand-in reports no install state (it never has an update), so no listener is ever called.
package i5;

public interface a_2 {
}

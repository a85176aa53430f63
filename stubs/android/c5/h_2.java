// Compile-level stand-in for Material Snackbar (not served here), reached only from app.booking.UpdateSnackbarListener
// once an update has downloaded (install status 11), which the app-store stand-in never reports.
package c5;

public interface h_2 {
}

// Stand-in for the AppCompat activity base AppCompatActivity (not served here): every screen of the
// app extends it and uses only the platform Activity API, so a plain Activity does the work.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Base of every screen. Screens call the plain Activity API (setContentView, findViewById,
 * getIntent, startActivity, finish) and override its lifecycle methods.
 */
public class AppCompatActivity extends Activity {
}

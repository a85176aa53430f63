// Compile-level stand-in for Play services SafeParcelable (not served here), reached only from merged library code (app.model.RangeValue).
package n3;

import android.os.Parcelable;

public interface RangeSpec extends Parcelable {
}

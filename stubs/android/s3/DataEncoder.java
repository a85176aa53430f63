// Compile-level stand-in for Play services SafeParcelWriter (not served here), reached only from merged library code (app.model.RangeValue).
package s3;

import android.os.Parcel;

public final class DataEncoder {
    /**
     * Writes nothing and gives 0 here, whereas SafeParcelWriter writes a header and returns its
     * position.
     */
    public static int beginHeader(Parcel parcel, int id) {
        return 0;
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
    }

    public static void finishHeader(Parcel parcel, int start) {
    }
}

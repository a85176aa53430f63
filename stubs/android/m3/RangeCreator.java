// Compile-level stand-in for a Play services Parcelable.Creator (not served here), reached only from merged library code (app.model.RangeValue).
package m3;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.RangeValue;

public class RangeCreator implements Parcelable.Creator<RangeValue> {
    public RangeCreator(int id) {
    }

    @Override
    public RangeValue createFromParcel(Parcel parcel) {
        // Gives null here, whereas a real creator reads the object from the parcel.
        return null;
    }

    @Override
    public RangeValue[] newArray(int size) {
        return new RangeValue[size];
    }
}

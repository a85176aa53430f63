package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import m3.RangeCreator;

import n3.RangeSpec;

import s3.DataEncoder;

/**
 * Holds an immutable pair of long bounds that can be written to a Parcel through DataEncoder's
 * header scheme, and CREATOR is the object Android uses to rebuild it.
 */
public final class RangeValue implements RangeSpec {
    public static final Parcelable.Creator<RangeValue> CREATOR = new RangeCreator(25);
    public final long rangeEnd;
    public final long rangeStart;

    public RangeValue(long start, long end) {
        this.rangeStart = start;
        this.rangeEnd = end;
    }

    @Override
    public final int describeContents() {
        // Zero reports that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be passed to finishHeader, which closes the block opened by
        // this call.
        int header = DataEncoder.beginHeader(parcel, 20293);
        // each field is written as an 8-byte long behind its own header
        DataEncoder.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.rangeStart);
        // Field ids 1 and 2 identify start and end, so the reader has to use the same ids.
        DataEncoder.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.rangeEnd);
        DataEncoder.finishHeader(parcel, header);
    }
}

/*
 * Rebuilds an IntentHolder from a safe-parcel. It walks the field headers up to the object's end,
 * reads field 1 as an Intent and skips all other fields. ensureAtEnd then checks that reading
 * stopped exactly at that end.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentHolderCreator implements Parcelable.Creator
{
	@Override
    public final Object[] newArray(final int size) {
        return new IntentHolder[size];
    }
    
	@Override
    public final Object createFromParcel(final Parcel parcel) {
        Intent intent = null;
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
            else {
                intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // If field 1 is absent, the holder gets a null Intent; if field 1 repeats, the last one
        // read is kept.
        return new IntentHolder(intent);
    }
}

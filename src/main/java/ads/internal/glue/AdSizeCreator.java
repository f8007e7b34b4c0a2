/*
 * Parcelable creator that rebuilds a zzbnj from a parcel of tagged fields. It reads the header to
 * learn the end position, loops reading field ids and dispatches on each, then checks that reading
 * stopped exactly at that end. Ids 1 to 4 fill the constructor arguments and any other id is
 * skipped; a missing field keeps its default of null, false or 0.
 */
package ads.internal.glue;

import android.os.Parcel;
import android.os.Parcelable;

import support.parcel.ParcelReader;

import com.google.android.gms.internal.ads.zzbnj;

public final class AdSizeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String packageId = null;
        int headId = ParcelReader.validateHeader(parcel);
        int processId = 0;
        String debug = null;
        boolean fullscreen = false;
        while (parcel.dataPosition() < headId) {
            int fieldId = parcel.readInt();
            // The char cast keeps only the low 16 bits for the switch, while the full id is still
            // passed to ParcelReader; e.g. an id of 0x00080003 selects case 3.
            switch ((char) fieldId) {
                case 1:
                    debug = ParcelReader.readString(parcel, fieldId);
                    break;
                case 2:
                    fullscreen = ParcelReader.readBoolean(parcel, fieldId);
                    break;
                case 3:
                    processId = ParcelReader.readInt(parcel, fieldId);
                    break;
                case 4:
                    packageId = ParcelReader.readString(parcel, fieldId);
                    break;
                default:
                    ParcelReader.skipField(parcel, fieldId);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, headId);
        return new zzbnj(debug, fullscreen, processId, packageId);
    }

    @Override
    public final Object[] newArray(int size) {
        // Sized to the requested length with every element null.
        return new zzbnj[size];
    }
}

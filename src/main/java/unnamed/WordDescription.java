/*
 * Parcelable that carries only the illustration id, so a report target can travel in an intent or
 * a bundle.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The word or phrase a report is about; passed to the report screens as "wpDescription". */
public final class WordDescription implements Parcelable {

    public int illustrationId;

    public WordDescription(int illustrationId) {
        this.illustrationId = illustrationId;
    }

    public static final Creator<WordDescription> CREATOR = new Creator<WordDescription>() {
        @Override
        public WordDescription createFromParcel(Parcel in) {
            // Must read in the same order writeToParcel writes; with a single int, the round trip
            // is one readInt.
            return new WordDescription(in.readInt());
        }

        @Override
        public WordDescription[] newArray(int size) {
            return new WordDescription[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(illustrationId);
    }
}

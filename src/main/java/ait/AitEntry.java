/*
 * Holds one parsed entry, a control code paired with a URL, and lets it cross process boundaries
 * as a Parcelable. Writing and reading must use the same field order, url first and then the
 * control code; the creator reads in that order and passes the two values to the constructor.
 */
package ait;

import a7.a0_2;
import a7.h0_2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class AitEntry implements t7.a_2.b_2 {
    public static final Parcelable.Creator<AitEntry> CREATOR = new Parcelable.Creator<AitEntry>() {
        @Override
        public final AitEntry createFromParcel(Parcel parcel) {
            String url = Objects.requireNonNull(parcel.readString());
            int controlCode = parcel.readInt();
            return new AitEntry(controlCode, url);
        }

        @Override
        public final AitEntry[] newArray(int i) {
            return new AitEntry[i];
        }
    };
    public final int controlCode;
    public final String url;

    @Override
    public final String toString() {
        int i = this.controlCode;
        String str = this.url;
        // The 33 covers the fixed text "Ait(controlCode=", ",url=" and ")" (22 characters) plus 11
        // for the longest int, "-2147483648"; for example, a 20-character url gives a capacity of
        // 53.
        int capacity = String.valueOf(str).length() + 33;
        StringBuilder sb = new StringBuilder(capacity);
        sb.append("Ait(controlCode=");
        sb.append(i);
        sb.append(",url=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void p(h0_2.a_2 target) {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.url);
        parcel.writeInt(this.controlCode);
    }

    public AitEntry(int i, String str) {
        this.controlCode = i;
        this.url = str;
    }

    @Override
    public final a0_2 i() {
        return null;
    }

    @Override
    public final byte[] q() {
        return null;
    }
}

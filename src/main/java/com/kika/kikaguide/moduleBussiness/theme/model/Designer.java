/*
 * Parcels only the designer's name: writeToParcel writes that one string and CREATOR reads it back
 * into a new Designer, so any added field must be written and read in the same order.
 */
package com.kika.kikaguide.moduleBussiness.theme.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The maker of a theme.
 */
public class Designer implements Parcelable {
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
    }

    public static final Creator<Designer> CREATOR = new Creator<Designer>() {
        @Override
        public Designer createFromParcel(Parcel in) {
            Designer designer = new Designer();
            designer.name = in.readString();
            return designer;
        }

        @Override
        public Designer[] newArray(int size) {
            return new Designer[size];
        }
    };
}

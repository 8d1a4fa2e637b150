/*
 * A theme's key, package name and display name, passed between screens as a Parcelable; the fields
 * are public and mutable.
 */
package com.bralerix.model.app;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A theme card's identity, handed to the detail screen.
 */
public class Item implements Parcelable {
    public String key;
    public String pkgName;
    public String name;

    public Item(String key, String pkgName, String name) {
        this.key = key;
        this.pkgName = pkgName;
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(key);
        out.writeString(pkgName);
        out.writeString(name);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            // Reads the strings in the order writeToParcel wrote them (key, package name, name);
            // changing either order swaps fields.
            return new Item(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}

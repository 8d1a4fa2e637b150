package com.bralerix.data.model.wallpaper;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A wallpaper of the content service: its key, thumbnail, full image (which may have to be loaded by
 * key), author, and whether it is locked behind a rewarded ad.
 */
public class Wallpaper implements Parcelable, Serializable {
    public String key;
    private String thumbUrl;
    private Content content;
    private Author author;
    public boolean locked;

    public static class Content implements Serializable {
        private String imageUrl;

        public String getImageUrl() {
            // Never null: a missing URL reads as an empty string.
            return imageUrl == null ? "" : imageUrl;
        }
    }

    public Content getContent() {
        // Never null: a missing content gives a new empty Content, which is not stored.
        return content == null ? new Content() : content;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public Author getAuthor() {
        return author;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The whole object goes in as one Serializable, so Content and Author must stay
        // Serializable; createFromParcel reads it back the same way.
        out.writeSerializable(this);
    }

    public static final Creator<Wallpaper> CREATOR = new Creator<Wallpaper>() {
        @Override
        public Wallpaper createFromParcel(Parcel in) {
            return (Wallpaper) in.readSerializable();
        }

        @Override
        public Wallpaper[] newArray(int size) {
            return new Wallpaper[size];
        }
    };
}

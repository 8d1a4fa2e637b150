/*
 * Abstract source of the wizard's per-page arrays and colours, with helpers that read strings,
 * drawables, colours and colour lists from a context for subclasses. It is Parcelable but writes
 * nothing, so a parcel carries none of its state.
 */
package com.android.inputmethod.latin.setup.ui.model.resource;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.core.content.ContextCompat;

import com.ikeyboard.theme.red.lightning.R;

/**
 * The setup wizard's content: one title, text and image per page, and the wizard's colours.
 */
public abstract class SetupResource implements Parcelable {
    /**
     * Index i is page i's image; SetupKeyboardActivity uses the last entry for pages past the end
     * of the array.
     */
    public abstract int[] getImageResIds();

    public abstract String[] getLotties();

    public abstract String[] getTitles();

    public abstract String[] getTexts();

    public abstract Drawable getImageDrawable();

    public abstract Drawable getBackgroundDrawable();

    public abstract int getTitleTextColor();

    public abstract int getContentTextColor();

    public abstract int getPrivacyTextColor();

    public abstract int getPrivacyLinkColor();

    public abstract ColorStateList getBtnTextColorStateList();

    public abstract Drawable getBtnBackgroundDrawable();

    public String getString(Context context, int id) {
        return context.getString(id);
    }

    public Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public ColorStateList getColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    /** Whether the first page promotes the companion app; a setting of the app's resources. */
    public boolean isPromoteSharkie(Context context) {
        // Read from a boolean resource, so the answer can differ by resource qualifiers.
        return context.getResources().getBoolean(R.bool.setup_promote_sharkie);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, hence 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}

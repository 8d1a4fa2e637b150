/*
 * Supplies the setup wizard's resources for the new UI. An anonymous NewSetupResource fills in
 * images, titles, page texts, colors and drawables from app resources, using getString, getColor
 * and getDrawable with the context captured by getSetupResource. NewSetupResource itself returns
 * empty arrays, zero colors and nulls, so the anonymous subclass overrides only what it needs and
 * keeps the null Lottie list.
 */
package com.android.inputmethod.latin.setup.ui.model.resource;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.ikeyboard.theme.red.lightning.R;

public class SetupResourceNewUiFactory extends BaseSetupResourceFactory {
    @Override
    public SetupResource getSetupResource(@NonNull final Context context) {
        return new NewSetupResource() {

            @Override
            public int[] getImageResIds() {
                // Two entries, both the same drawable.
                return new int[]{
                        R.drawable.img_setup,
                        R.drawable.img_setup,
                };
            }

            @Override
            public String[] getTitles() {
                // Each of the three pages shows the app name as its title.
                String title = getString(context, com.kika.modulesystem.R.string.app_name);
                return new String[]{title, title, title};
            }

            @Override
            public String[] getTexts() {
                return new String[]{
                        getString(context, isPromoteSharkie(context) ?
                                R.string.setup_wizard_page_sharkie_content : R.string.setup_wizard1_content),
                        getString(context, R.string.setup_wizard2_content),
                        getString(context, R.string.setup_wizard_page_3_content),

                };
            }

            @Override
            public Drawable getBackgroundDrawable() {
                // A color resource serves as the whole background drawable.
                return getDrawable(context, R.color.neon_window_color);
            }

            @Override
            public Drawable getImageDrawable() {
                // Null, the same as the base class, so no single image drawable is supplied.
                return null;
            }

            @Override
            public int getTitleTextColor() {
                return getColor(context, R.color.text_color_primary);
            }

            @Override
            public int getContentTextColor() {
                return getColor(context, R.color.neon_setup_content_text_color);
            }

            @Override
            public int getPrivacyTextColor() {
                return getColor(context, R.color.setup_wizard_privacy_text);
            }

            @Override
            public int getPrivacyLinkColor() {
                return getColor(context, R.color.primary_color_setup_wizard);
            }

            @Override
            public ColorStateList getBtnTextColorStateList() {
                // A state list, so the button text can take a different color for each button
                // state the resource defines.
                return getColorStateList(context, R.color.setup_wizard_button_text_color);
            }

            @Override
            public Drawable getBtnBackgroundDrawable() {
                return getDrawable(context, R.drawable.setup_wizard_btn_step_background);
            }
        };
    }

    /**
     * Base with neutral defaults: empty arrays, zero colors, null drawables, a null state list and
     * a null Lottie list.
     */
    public static class  NewSetupResource extends SetupResource {

        @Override
        public int[] getImageResIds() {
            return new int[0];
        }

        @Override
        public String[] getLotties() {
            return null;
        }

        @Override
        public String[] getTitles() {
            return new String[0];
        }

        @Override
        public String[] getTexts() {
            return new String[0];
        }

        @Override
        public Drawable getImageDrawable() {
            return null;
        }

        @Override
        public Drawable getBackgroundDrawable() {
            return null;
        }

        @Override
        public int getTitleTextColor() {
            return 0;
        }

        @Override
        public int getContentTextColor() {
            return 0;
        }

        @Override
        public int getPrivacyTextColor() {
            return 0;
        }

        @Override
        public int getPrivacyLinkColor() {
            return 0;
        }

        @Override
        public ColorStateList getBtnTextColorStateList() {
            return null;
        }

        @Override
        public Drawable getBtnBackgroundDrawable() {
            return null;
        }

        /**
         * createFromParcel reads nothing from the parcel and returns a new base instance with the
         * defaults above, so values from a subclass are not rebuilt from a parcel.
         */
        public static final Parcelable.Creator<NewSetupResource> CREATOR = new Parcelable.Creator<NewSetupResource>() {
            @Override
            public NewSetupResource createFromParcel(Parcel parcel) {
                return new NewSetupResource();
            }

            @Override
            public NewSetupResource[] newArray(int i) {
                // Returns an array of i null slots for the framework to fill.
                return new NewSetupResource[i];
            }
        };
    }
}

/*
 * Loads the bundled home background into an image view with Glide, with the request tied to the
 * activity's lifecycle.
 */
package image;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.red.lightning.R;

/**
 * Loads the home screen's background picture.
 */
public final class BackgroundLoader {
    public static void load(Activity activity, ImageView imageView) {
        Glide.with(activity).load(R.drawable.bg_home).into(imageView);
    }
}

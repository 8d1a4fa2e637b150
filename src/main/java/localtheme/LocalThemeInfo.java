package localtheme;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.AppContextHolder;
import theme.ThemeInfo;

/**
 * A theme that ships with the app; its pictures are the app's drawables of the same name.
 */
public class LocalThemeInfo extends ThemeInfo {
    public String localPackageName;

    @Override
    public Drawable loadDrawable(String drawableName) {
        Context context = AppContextHolder.getInstance().getContext();
        // getIdentifier returns 0 for an unknown name, so a missing picture gives null.
        int id = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    @Override
    public Drawable getIcon() {
        Context context = AppContextHolder.getInstance().getContext();
        // Every local theme shows the app's own icon.
        return ContextCompat.getDrawable(context, context.getApplicationInfo().icon);
    }
}

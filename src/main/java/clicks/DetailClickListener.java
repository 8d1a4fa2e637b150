package clicks;

import android.app.Activity;
import android.view.View;

/**
 * Click listener whose kind picks what a click on its owner's view does.
 */
public final class DetailClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public DetailClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The owner's type depends on kind: a WallpaperPreviewViewHolder for 6, an Activity for
        // 10. A wrong pairing throws ClassCastException. Other kinds do nothing.
        switch (kind) {
            case 6:
                // the action of the wallpaper detail's main row
                ((wallpaper.ui.WallpaperPreviewViewHolder) owner).onAction.invoke();
                break;
            case 10:
                // close of the detail screen
                ((Activity) owner).finish();
                break;
            default:
                break;
        }
    }
}

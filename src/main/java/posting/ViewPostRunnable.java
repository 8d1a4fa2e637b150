package posting;

import android.view.View;

import wallpaper.WallpaperSetAsFragment;

/**
 * Task posted to a laid-out view; its kind picks what it does for its owner.
 */
public final class ViewPostRunnable implements Runnable {
    private final Object owner;
    private final View view;
    private final int kind;

    public ViewPostRunnable(Object owner, View view, int kind) {
        this.owner = owner;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every other kind does nothing.
        if (kind == 9) {
            // a tap outside the set-as choices closes them
            WallpaperSetAsFragment fragment = (WallpaperSetAsFragment) owner;
            // The listener must be set after layout, when touchView can be found in the view.
            view.findViewById(com.ikeyboard.theme.red.lightning.R.id.touchView).setOnClickListener(v -> {
                // The fragment may already be gone when the tap comes; then nothing is removed.
                if (fragment.isAdded()) {
                    fragment.getParentFragmentManager().beginTransaction().remove(fragment).commit();
                }
            });
        }
    }
}

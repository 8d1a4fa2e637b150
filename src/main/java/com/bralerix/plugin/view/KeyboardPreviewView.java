package com.bralerix.plugin.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bralerix.plugin.keyboard.KeyboardView;
import com.ikeyboard.theme.red.lightning.R;

import theme.ThemeInfo;
import theme.ThemeManager;

/**
 * A keyboard in a theme's look: the theme's preview picture with the keys drawn over it. The
 * picture is let go while the view is paused or hidden.
 */
public class KeyboardPreviewView extends FrameLayout {
    public String packageName = "";
    public ThemeInfo theme;
    private final ImageView backgroundView;
    private final KeyboardView keyboardView;

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.keyboard_preview_layout, this, true);
        backgroundView = findViewById(R.id.keyboardBackgroundIV);
        keyboardView = findViewById(R.id.keyboardView);
    }

    /** Shows the keyboard of the theme of this package. */
    public void set(String packageName) {
        // null becomes "", so refresh always has a package to look up.
        this.packageName = packageName == null ? "" : packageName;
        refresh();
    }

    public void refresh() {
        // For an unknown package theme becomes null, which clears the picture but keeps the last
        // key colour.
        theme = ThemeManager.ThemeManagerHolder.instance.findTheme(packageName);
        Drawable picture = theme == null ? null : theme.loadDrawable("keyboard_preview");
        backgroundView.setImageDrawable(picture);
        Integer keyColor = theme == null ? null : theme.colors.get("colorKeyText");
        // A theme without colorKeyText leaves the keys in whatever colour they had before.
        if (keyColor != null) {
            keyboardView.setKeyTextColor(keyColor);
        }
    }

    public void pause() {
        // Drops only the picture; packageName stays, so resume and onShown can load it again.
        backgroundView.setImageDrawable(null);
    }

    public void resume() {
        refresh();
    }

    public void onShown() {
        refresh();
    }

    public void onHidden() {
        pause();
    }
}

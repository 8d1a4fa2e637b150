/*
 * Toolbar row for the tryout screen, holding a back button, a theme logo and a theme title. The
 * constructor inflates the child views into this horizontal LinearLayout and wires the back
 * button. showThemePackage and refreshThemeInfo then fill the title and logo from ThemeManager,
 * and both go through setTitle and setIconDrawable. getThemeName reads back whatever title was
 * last shown, and the activity uses it for analytics.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import clicks.NavigationClickListener;
import com.kika.modulesystem.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import localtheme.LocalThemeInfo;
import remotetheme.RemoteThemeInfo;
import theme.ThemeInfo;
import theme.ThemeManager;
import util.ViewUtils;

public final class TryToolBarLayout extends LinearLayout {
    /**
     * Same value as LinearLayout.HORIZONTAL. It is passed to setOrientation so the inflated
     * children sit in one row.
     */
    public static final int HORIZONTAL = 0;
    /**
     * The activity fills this slot with a handler that hides the keyboard and finishes. Nothing in
     * this class calls it directly.
     */
    public Function0<Unit> navigationListener;
    public AppCompatImageView backButton;
    public AppCompatImageView themeLogo;
    public AppCompatTextView titleView;

    /**
     * A null current theme returns early, so the title and logo keep their earlier content. Only a
     * local theme whose package equals this app's own package gets the app name and the bundled
     * icon. Any other theme shows its own name and its "keyboard_preview" drawable, then getIcon
     * when that is null. When both are null the logo is hidden.
     */
    public final void refreshThemeInfo() {
        ThemeInfo themeData = ThemeManager.ThemeManagerHolder.instance.getCurrentTheme(getContext());
        if (themeData == null) {
            return;
        }
        String themePackage = themeData.packageName;
        String themeTitle = themeData.name;
        Drawable appIcon = null;
        if ((themeData instanceof LocalThemeInfo) && getContext().getPackageName().equals(themePackage)) {
            themeTitle = getContext().getString(R.string.app_name);
            appIcon = ContextCompat.getDrawable(getContext(), com.ikeyboard.theme.red.lightning.R.drawable.ic_icon);
        }
        setTitle(themeTitle);
        if (appIcon != null) {
            setIconDrawable(appIcon);
            return;
        }
        Drawable apSubPreview = themeData.loadDrawable("keyboard_preview");
        if (apSubPreview == null) {
            apSubPreview = themeData.getIcon();
        }
        if (apSubPreview != null) {
            setIconDrawable(apSubPreview);
            return;
        }
        setIconDrawable(null);
    }

    public TryToolBarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(HORIZONTAL);
        // attachToRoot is true, so the layout's views become children of this toolbar. The
        // findViewById calls below can only find them after this inflate.
        LayoutInflater.from(context)
                .inflate(com.ikeyboard.theme.red.lightning.R.layout.tryout_toolbar_layout, this, true);
        this.backButton = findViewById(com.ikeyboard.theme.red.lightning.R.id.ivBack);
        this.themeLogo = findViewById(com.ikeyboard.theme.red.lightning.R.id.ivThemeLogo);
        this.titleView = findViewById(com.ikeyboard.theme.red.lightning.R.id.tvTitle);
        // Clicks are handed to NavigationClickListener with this toolbar and the tag 3.
        this.backButton.setOnClickListener(new NavigationClickListener(this, 3));
    }

    /**
     * A null drawable never clears the image here. The logo is hidden instead, and whatever
     * image it had stays in place.
     */
    private final void setIconDrawable(Drawable drawable) {
        if (drawable != null) {
            this.themeLogo.setImageDrawable(drawable);
        } else {
            ViewUtils.hide(this.themeLogo);
        }
    }

    public final Function0<Unit> getNavigationListener() {
        return this.navigationListener;
    }

    public final void setNavigationListener(Function0<Unit> function0) {
        this.navigationListener = function0;
    }

    /**
     * Null is replaced by an empty string before it reaches the view.
     */
    private final void setTitle(CharSequence charSequence) {
        AppCompatTextView appCompatTextView = this.titleView;
        if (charSequence == null) {
            charSequence = "";
        }
        appCompatTextView.setText(charSequence);
    }

    /**
     * The argument must not be null, since length() is called on it. An empty package defers to
     * refreshThemeInfo, and this app's own package gets the app name and the bundled icon. Any
     * other package is looked up as a local, remote, package and then fallback theme, and the
     * first hit wins. With no hit, the title and logo stay as they were.
     */
    public final void showThemePackage(String themePackageName) {
        int isEmpty = 0;
        if (themePackageName.length() == 0) {
            isEmpty = 1;
        }
        if (isEmpty != 0) {
            refreshThemeInfo();
        } else if (getContext().getPackageName().equals(themePackageName)) {
            setTitle(getContext().getString(R.string.app_name));
            this.themeLogo.setImageResource(com.ikeyboard.theme.red.lightning.R.drawable.ic_icon);
        } else {
            ThemeManager themeManager = ThemeManager.ThemeManagerHolder.instance;
            LocalThemeInfo localThemeInfo = themeManager.findLocalTheme(themePackageName);
            if (localThemeInfo != null) {
                setTitle(localThemeInfo.name);
                // A local theme without a "keyboard_preview" drawable hides the logo here. Unlike
                // refreshThemeInfo, there is no fallback to getIcon.
                setIconDrawable(localThemeInfo.loadDrawable("keyboard_preview"));
                return;
            }
            RemoteThemeInfo remoteThemeInfo = themeManager.findRemoteTheme(themePackageName);
            if (remoteThemeInfo != null) {
                setTitle(remoteThemeInfo.name);
                setIconDrawable(remoteThemeInfo.loadRemoteDrawable("keyboard_preview"));
                return;
            }
            ThemeInfo themeDetail = themeManager.findPackageTheme(themePackageName);
            if (themeDetail != null) {
                setTitle(themeDetail.name);
                setIconDrawable(themeDetail.getIcon());
                return;
            }
            ThemeInfo themeDefault = themeManager.findFallbackTheme(themePackageName);
            if (themeDefault != null) {
                setTitle(themeDefault.name);
                setIconDrawable(themeDefault.getIcon());
            }
        }
    }

    /**
     * The value depends on which fill method ran last. Before any of them ran, it is the layout's
     * initial text.
     */
    public final String getThemeName() {
        return this.titleView.getText().toString();
    }
}

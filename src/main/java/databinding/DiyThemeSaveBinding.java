/*
 * Finds each view of diy_theme_save_activity by id in the constructor, so an id missing from the
 * layout leaves its field null. themePreview is not a generated binding but a ViewBinding lambda
 * whose getRoot returns the found preview view, and busy is one static flag shared by every
 * instance and caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.red.lightning.R;

/**
 * Views of diy_theme_save_activity; themePreview is its keyboard preview.
 */
public class DiyThemeSaveBinding implements ViewBinding {
    /** Whether a theme save is in progress. */
    public static boolean busy;
    public final FrameLayout rootView;
    public final AppCompatImageView ivDiyThemeSaveClose;
    public final View bgAdView;
    public final AppCompatTextView tvAdUnlock;
    public final AppCompatTextView tvDiyThemeSaveApply;
    public final FrameLayout themePreviewLayout;
    public final ViewBinding themePreview;
    public final View fabKeyboardPreviewSwitch;
    public final FrameLayout adContainer;
    public final ProgressBar loadingIV;

    public DiyThemeSaveBinding(FrameLayout rootView) {
        this.rootView = rootView;
        ivDiyThemeSaveClose = rootView.findViewById(R.id.iv_diy_theme_save_close);
        bgAdView = rootView.findViewById(R.id.bgAdView);
        tvAdUnlock = rootView.findViewById(R.id.tvAdUnlock);
        tvDiyThemeSaveApply = rootView.findViewById(R.id.tv_diy_theme_save_apply);
        themePreviewLayout = rootView.findViewById(R.id.theme_preview_layout);
        View preview = rootView.findViewById(R.id.theme_preview);
        // The lambda captures the local preview, so getRoot returns that same view each time, or
        // null if the id was missing.
        themePreview = () -> preview;
        fabKeyboardPreviewSwitch = rootView.findViewById(R.id.fabKeyboardPreviewSwitch);
        adContainer = rootView.findViewById(R.id.adContainer);
        loadingIV = rootView.findViewById(R.id.loadingIV);
    }

    public static DiyThemeSaveBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout attributes are not applied and the
        // caller must attach it; the cast needs a FrameLayout root.
        return new DiyThemeSaveBinding((FrameLayout) inflater.inflate(R.layout.diy_theme_save_activity, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

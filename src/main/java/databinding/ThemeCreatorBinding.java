/*
 * Finds the preview, the preview switch, the tab layout and the save text by id inside the root in
 * the constructor, so a missing id leaves its field null; inflate builds the view with no parent,
 * which leaves the caller to attach the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.themecreator.tab_layout.ThemeCreatorTabLayout;
import com.ikeyboard.theme.red.lightning.R;

/**
 * Views of theme_creator_activity; themePreview is its keyboard preview.
 */
public class ThemeCreatorBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * A plain View here, unlike the ViewBinding wrapper that DiyThemeSaveBinding uses for the same
     * id.
     */
    public final View themePreview;
    public final View fabKeyboardPreviewSwitch;
    public final ThemeCreatorTabLayout tabLayout;
    public final AppCompatTextView tvSave;

    public ThemeCreatorBinding(LinearLayout rootView) {
        this.rootView = rootView;
        themePreview = rootView.findViewById(R.id.theme_preview);
        fabKeyboardPreviewSwitch = rootView.findViewById(R.id.fabKeyboardPreviewSwitch);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        tvSave = rootView.findViewById(R.id.tvSave);
    }

    public static ThemeCreatorBinding inflate(LayoutInflater inflater) {
        // The cast requires the layout's root element to be a LinearLayout.
        return new ThemeCreatorBinding((LinearLayout) inflater.inflate(R.layout.theme_creator_activity, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

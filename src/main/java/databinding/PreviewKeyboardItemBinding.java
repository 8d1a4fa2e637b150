/*
 * Binds preview_keyboard_item: inflate builds the view and finds the keyboard preview and the
 * apply button by id, and getRoot returns the stored root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.ikeyboard.theme.red.lightning.R;

/**
 * Views of preview_keyboard_item.
 */
public class PreviewKeyboardItemBinding implements ViewBinding {
    public final View rootView;
    public final KeyboardPreviewView keyboardContainer;
    public final RippleTextView applyV;

    public PreviewKeyboardItemBinding(View rootView, KeyboardPreviewView keyboardContainer, RippleTextView applyV) {
        this.rootView = rootView;
        this.keyboardContainer = keyboardContainer;
        this.applyV = applyV;
    }

    public static PreviewKeyboardItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // When attach is true, inflate returns the parent instead of the item, so rootView is the
        // parent and the ids are searched inside it.
        View view = inflater.inflate(R.layout.preview_keyboard_item, parent, attach);
        return new PreviewKeyboardItemBinding(view, view.findViewById(R.id.keyboardContainer), view.findViewById(R.id.applyV));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

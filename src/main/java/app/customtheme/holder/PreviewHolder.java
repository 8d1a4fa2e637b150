/*
 * Wraps the theme creator's keyboard preview. The constructor looks up the keys, the gesture layer
 * and five setting panels under root. It passes the callback to the blur, opacity and effect
 * controllers, and wires the switch button to activityCallback. Once every field is set, it
 * signals onPreviewReady. showTheme draws a theme's background picture, and setKeyboardShown
 * toggles the keys.
 */
package app.customtheme.holder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ikeyboard.theme.red.lightning.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import customtheme.CustomThemeInfo;

/**
 * The theme creator's keyboard preview: its keys, gesture layer and setting panels (blur, opacity,
 * effect, text colour, sound). The switch button asks the screen for the preview settings.
 */
public final class PreviewHolder {
    /**
     * The six letter keys looked up into keys.
     */
    public static final int[] LETTER_KEYS = {R.id.key_q, R.id.key_w, R.id.key_e, R.id.key_a, R.id.key_s, R.id.key_d};
    public static final int[] BOTTOM_KEYS = {R.id.key_symbols, R.id.key_emoji, R.id.key_enter};
    public final ViewGroup root;
    public final List<View> keys;
    /**
     * Shift and delete; they also appear singly in leftKeys and rightKeys.
     */
    public final List<View> functionKeys;
    public final View space;
    public final List<View> leftKeys;
    public final List<View> rightKeys;
    public final List<View> bottomKeys;
    public final PreviewGesture previewGesture;
    public final BlurSeekBarController blurPanel;
    public final OpacitySeekBarController opacityPanel;
    public final EffectPanelController effectPanel;
    public final Panel textColorPanel;
    public final Panel soundPanel;

    public interface Callback {
        void onPreviewSelected(int position);

        void onPreviewReady();

        void onPreviewPositionChanged(int position);

        void onPreviewOpacityChanged(float dimValue, boolean useTransparent);

        void openPreviewSettings();

        default void hideKeyboard() {
        }

        default void onBlurChanged(float blur, boolean done) {
        }

        default void onOpacityChanged(int opacity) {
        }
    }

    public PreviewHolder(ViewGroup root, View switchButton, Callback callback, Runnable activityCallback) {
        this.root = root;
        keys = find(LETTER_KEYS);
        functionKeys = find(R.id.key_shift, R.id.key_delete);
        space = root.findViewById(R.id.key_space);
        leftKeys = find(R.id.key_shift);
        rightKeys = find(R.id.key_delete);
        bottomKeys = find(BOTTOM_KEYS);
        previewGesture = new PreviewGesture(root.findViewById(R.id.preview_gesture));
        blurPanel = new BlurSeekBarController(root.findViewById(R.id.panel_blur), callback);
        opacityPanel = new OpacitySeekBarController(root.findViewById(R.id.panel_opacity), callback);
        effectPanel = new EffectPanelController(root.findViewById(R.id.panel_effect), callback);
        textColorPanel = new Panel(root.findViewById(R.id.panel_text_color));
        soundPanel = new Panel(root.findViewById(R.id.panel_sound));
        switchButton.setOnClickListener(v -> activityCallback.run());
        // Called last, after every field above is assigned.
        callback.onPreviewReady();
    }

    /**
     * Shows the theme's background picture (a file or content URI), if it has one, over its colour, blurred by
     * scaling it down by the blur amount and back up, at the theme's opacity.
     */
    public void showTheme(CustomThemeInfo theme) {
        Bitmap bitmap = null;
        // Any failure to open or decode the URI, or a stream that decodes to null, leaves the
        // preview as it was.
        if (theme.background != null) {
            try (InputStream in = root.getContext().getContentResolver().openInputStream(Uri.parse(theme.background))) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException | RuntimeException e) {
                bitmap = null;
            }
        }
        if (bitmap == null) {
            return;
        }
        // Blurring scales down and back up. At blur 4 a 1080×720 picture shrinks to 270×180, then
        // returns to 1080×720 with the detail lost. Math.max keeps each side at least 1 even when
        // blur exceeds the picture's size.
        if (theme.blur > 1) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (width / theme.blur)), Math.max(1, (int) (height / theme.blur)), true);
            bitmap = Bitmap.createScaledBitmap(small, width, height, true);
        }
        ImageView background = root.findViewById(R.id.preview_background);
        background.setImageBitmap(bitmap);
        // Opacity runs from 0 to 255; 128 gives an alpha of about 0.5.
        background.setAlpha(theme.opacity / 255f);
        background.setVisibility(View.VISIBLE);
    }

    /** Shows or hides the keys, leaving the background and the panels. */
    public void setKeyboardShown(boolean shown) {
        // leftKeys and rightKeys are not added because shift and delete already come in through
        // functionKeys.
        List<View> all = new ArrayList<>(keys);
        all.addAll(functionKeys);
        all.addAll(bottomKeys);
        all.add(space);
        for (View key : all) {
            // INVISIBLE rather than GONE, so the hidden keys keep their space and the layout does
            // not shift.
            key.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** A view of the DIY save screen's preview. */
    public static View view(Object diyThemeSaveActivity, int id) {
        // Throws ClassCastException unless the object is a DiyThemeSaveActivity.
        return ((com.bralerix.themecreator.DiyThemeSaveActivity) diyThemeSaveActivity).getBinding().themePreview.getRoot().findViewById(id);
    }

    /**
     * Looks up ids in the order given; an id missing under root adds a null.
     */
    private List<View> find(int... ids) {
        List<View> views = new ArrayList<>();
        for (int id : ids) {
            views.add(root.findViewById(id));
        }
        return views;
    }

    /** The layer over the keys that takes the swipe gestures. */
    public static final class PreviewGesture {
        public final View gestureView;

        PreviewGesture(View gestureView) {
            this.gestureView = gestureView;
        }
    }

    /** A setting panel that can be turned off. */
    public static final class Panel {
        public final View view;

        Panel(View view) {
            this.view = view;
        }

        public void disable() {
            view.setEnabled(false);
            view.setAlpha(0.4f);
            // Only the direct children are disabled; deeper views keep their enabled state.
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    ((ViewGroup) view).getChildAt(i).setEnabled(false);
                }
            }
        }
    }
}

/*
 * Holds shared tab text settings and inflates plain text tab views. The color pair comes from
 * DefaultTabColors and is built on the first getTabColorPair call, so the application context must
 * be set by then.
 */
package app.ui.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ikeyboard.theme.red.lightning.R;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.LazyKt;

public final class TabTextHelper {
    /**
     * Both sizes are 14, so tabs styled with this pair keep one size whether selected or not.
     */
    public static final Pair<Float, Float> textSizePair = new Pair<>(14F, 14F);
    public static final Lazy colorPair = LazyKt.lazy(DefaultTabColors.INSTANCE);

    /**
     * 创建普通文本标签 View
     */
    @NonNull
    public static View createTabView(@NonNull Context context, @NonNull CharSequence text) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_tab_text_view, null, false);
        // The layout's root must itself be an AppCompatTextView, because the cast below relies on
        // it.
        Objects.requireNonNull(view, "rootView");
        TextView v = (AppCompatTextView) view;
        v.setText(text);
        return v;
    }

    /**
     * 默认 tab 选中/未选中颜色对 (selected, unselected)
     */
    @NonNull
    public static final Pair<Integer, Integer> getTabColorPair() {
        // The lazy computes the pair once and returns the same instance on every later call.
        return (Pair) colorPair.getValue();
    }
}

/*
 * Supplies the default tab text colors as a zero-argument singleton function that TabTextHelper
 * hands to a Kotlin lazy, so both colors are resolved only once, on first use.
 */
package app.ui.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.ikeyboard.theme.red.lightning.R;

import app.AppContextHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;

public final class DefaultTabColors extends Lambda implements Function0 {
    public static final DefaultTabColors INSTANCE = new DefaultTabColors();

    public DefaultTabColors() {
        super(0);
    }

    /**
     * 默认 "selected" / "unselected" 两种颜色
     */
    @NonNull
    @Override
    public final Object invoke() {
        Context context = AppContextHolder.getInstance().getContext();
        // The pair is (selected, unselected), and its consumers read getFirst for the selected tab
        // and getSecond for the rest.
        return new Pair<>(
                ContextCompat.getColor(context, R.color.tab_text_selected_color),
                ContextCompat.getColor(context, R.color.tab_text_normal_color)
        );
    }
}

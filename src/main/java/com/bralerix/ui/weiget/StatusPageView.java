/*
 * Inflates a status layout into itself and keeps its loading and error views, which callers toggle
 * separately. The two flags are independent, so both views can show at once. The retry button
 * calls whichever listener is set at click time, and with none set a click does nothing.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ikeyboard.theme.red.lightning.R;

import kotlin.jvm.functions.Function0;

/**
 * A page's loading and error states; the error state's retry button runs the retry listener.
 */
public class StatusPageView extends FrameLayout {
    private final View loadingView;
    private final View errorView;
    private Function0<?> retryListener;

    public StatusPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.status_page_view, this, true);
        loadingView = findViewById(R.id.statusLoading);
        errorView = findViewById(R.id.statusError);
        findViewById(R.id.statusRetry).setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.invoke();
            }
        });
    }

    public void setRetryListener(Function0<?> listener) {
        // Replaces any earlier listener; passing null turns retry off.
        retryListener = listener;
    }

    public void setLoadingVisible(boolean visible) {
        loadingView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setErrorVisible(boolean visible) {
        errorView.setVisibility(visible ? VISIBLE : GONE);
    }
}

package app.keyboard.panel;

import android.view.View;

/**
 * A tap on a clipboard row's text hands the text to the panel.
 */
public final class ItemTextClickListener implements View.OnClickListener {
    private final ClipboardPanel.ClipboardAdapter adapter;
    private final String content;

    public ItemTextClickListener(ClipboardPanel.ClipboardAdapter adapter, String content) {
        this.adapter = adapter;
        this.content = content;
    }

    @Override
    public void onClick(View view) {
        // The text rides on the view's tag, so the panel's shared click handler gets it with the
        // view.
        view.setTag(content);
        adapter.getPanel().onClick(view);
    }
}

package com.android.inputmethod.latin;

/**
 * Loads the letters keyboard in the current layout mode.
 */
public final class KeyboardSwitcher {
    private final LatinIME ime;

    KeyboardSwitcher(LatinIME ime) {
        this.ime = ime;
    }

    public void reloadKeyboard() {
        // Before the first onCreateInputView there is no container, so the reload is skipped.
        if (ime.keyboardContainer != null) {
            ime.keyboardContainer.relayout();
        }
    }
}

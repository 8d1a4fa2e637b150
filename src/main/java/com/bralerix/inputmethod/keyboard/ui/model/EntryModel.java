package com.bralerix.inputmethod.keyboard.ui.model;

/**
 * A keyboard strip entry: which shortcut it is.
 */
public class EntryModel {
    /**
     * The shortcut's name; fixed once the entry is made.
     */
    public final String name;

    public EntryModel(String name) {
        this.name = name;
    }
}

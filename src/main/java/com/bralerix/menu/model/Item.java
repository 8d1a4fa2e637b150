package com.bralerix.menu.model;

/**
 * A card of the keyboard's menu rows.
 */
public interface Item {
}

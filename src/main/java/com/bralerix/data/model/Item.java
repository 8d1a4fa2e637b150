package com.bralerix.data.model;

/**
 * A row of the app's mixed lists.
 */
public interface Item {
}

package com.bralerix.data.model;

/** The row that shows more is loading. */
public class LoadingItem implements Item {
}

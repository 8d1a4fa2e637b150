package com.bralerix.ui.tryout;

/**
 * The tryout screen's listener of its native ad.
 */
public class AdListener extends ad.nativeview.AdListener {
}

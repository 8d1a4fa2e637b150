package com.android.inputmethod.latin.setup.ui.model.resource;

import android.content.Context;

/**
 * Supplies the setup wizard's pages and colours.
 */
public abstract class BaseSetupResourceFactory {
    /**
     * Subclasses choose the pages. The wizard needs at least one title, text and image id.
     */
    public abstract SetupResource getSetupResource(Context context);
}

package com.bralerix.zallerio.model;

import java.util.List;

/**
 * A page of cool fonts of the content service.
 */
public class ZalleRioEntity {
    /**
     * No setter: only reflective deserialization fills it, otherwise getList returns null.
     */
    private List<ZalleRioResouce> list;

    public List<ZalleRioResouce> getList() {
        return list;
    }
}

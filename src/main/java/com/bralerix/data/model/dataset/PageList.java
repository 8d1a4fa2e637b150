package com.bralerix.data.model.dataset;

import java.util.List;

/**
 * A page of records of the content service, and whether more pages follow.
 */
public class PageList<T> {
    public List<T> list;
    /**
     * True while another page follows; false on the last page.
     */
    public boolean hasMore;
}

package com.bralerix.model.app;

/**
 * A registered dictionary: its name (the file is name + ".dict"), the locale it serves, its engine
 * and dictionary types, and the size a valid file has.
 */
public class DictLocalInfo {
    public String name;
    public String usingLocale;
    public int engineType;
    public int dictType;
    /**
     * The length a file of this dictionary must have to count as valid.
     */
    public long size;
}

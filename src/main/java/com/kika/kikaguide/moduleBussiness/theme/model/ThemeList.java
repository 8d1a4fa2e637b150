/*
 * Gson target for a JSON object whose "list" array fills themeList with Theme objects.
 */
package com.kika.kikaguide.moduleBussiness.theme.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThemeList {
    @SerializedName("list")
    public List<Theme> themeList;
}

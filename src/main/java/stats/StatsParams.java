/*
 * Event parameters; fromContext ignores the context and returns new default parameters.
 */
package stats;

import android.content.Context;

public class StatsParams extends event.EventData.Params {
    public static StatsParams fromContext(Context context) {
        return new StatsParams();
    }
}

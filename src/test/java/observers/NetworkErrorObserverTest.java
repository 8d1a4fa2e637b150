/*
 * Checks that two observers with the same simple name, one in this package and one in app.network,
 * ignore false and show the network-error toast for true. ShadowToast records every toast shown in
 * the test, so a count of two after both true calls means each observer toasted once.
 */
package observers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import com.ikeyboard.theme.red.lightning.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkErrorObserverTest {

    @Test
    public void bothObserversToastOnTrueOnly() {
        String message = RuntimeEnvironment.getApplication().getString(R.string.connection_error_network);

        NetworkErrorObserver.instance.onChanged(false);
        app.network.NetworkErrorObserver.instance.onChanged(false);
        assertNull(ShadowToast.getLatestToast());

        NetworkErrorObserver.instance.onChanged(true);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        app.network.NetworkErrorObserver.instance.onChanged(true);
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}

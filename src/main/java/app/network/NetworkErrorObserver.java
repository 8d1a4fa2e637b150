/*
 * Shows a short network-error toast through the application context each time the observed Boolean
 * is true. The single shared instance keeps no state, so it can observe several sources.
 */
package app.network;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.red.lightning.R;

import app.AppContextHolder;

public final class NetworkErrorObserver implements Observer {
    public final static NetworkErrorObserver instance = new NetworkErrorObserver();

    @Override
    public final void onChanged(Object value) {
        Boolean dataError = (Boolean) value;
        if (dataError) {
            Toast.makeText(AppContextHolder.getInstance().getContext(), R.string.connection_error_network,
                    Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Shared singleton LiveData observer that shows a short network error toast through the
 * application context whenever it receives true; false is ignored, and the value must be a
 * Boolean.
 */
package observers;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ikeyboard.theme.red.lightning.R;

import app.AppContextHolder;

public final class NetworkErrorObserver implements Observer {
    public static final NetworkErrorObserver instance = new NetworkErrorObserver();

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool.booleanValue()) {
            Toast.makeText(AppContextHolder.getInstance().getContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
        }
    }
}

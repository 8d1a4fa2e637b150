package app.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import state.LoadState;

/**
 * The home screen's load: its state and the tabs it got.
 */
public class KeyboardHomeViewModel extends ViewModel {
    /**
     * The load's state: LOADING, then SUCCESS or ERROR.
     */
    public final MutableLiveData<LoadState> pageData = new MutableLiveData<>();
    /**
     * The tabs, as HomeTabProvider's own list object.
     */
    public final MutableLiveData<List<HomeTabProvider.Tab>> pageState = new MutableLiveData<>();
}

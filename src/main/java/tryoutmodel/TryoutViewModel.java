package tryoutmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bralerix.data.model.Multiple;

import java.util.List;

/**
 * State of the tryout screen: whether the requested theme was applied, and the chat list with its
 * events (a new row, a whole new list, a status message).
 */
public class TryoutViewModel extends ViewModel {
    /**
     * An observer that is not active gets only the latest value, so an earlier event set meanwhile
     * is never seen.
     */
    public final MutableLiveData<Boolean> themeApplied = new MutableLiveData<>();
    public final MutableLiveData<List<Multiple>> items = new MutableLiveData<>();
    /**
     * itemEvent carries one row to add; refreshEvent carries a whole list to replace.
     */
    public final MutableLiveData<Multiple> itemEvent = new MutableLiveData<>();
    public final MutableLiveData<List<Multiple>> refreshEvent = new MutableLiveData<>();
    public final MutableLiveData<Integer> statusEvent = new MutableLiveData<>();
}

package dialog;

import androidx.lifecycle.ViewModel;

/**
 * The detail screen's second view model; it holds nothing of its own yet.
 */
public class DetailSecondaryViewModel extends ViewModel {
}

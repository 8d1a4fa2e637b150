/*
 * Used as a two-argument function: invoking it turns the loading flag on and asks the content
 * service for the theme with the given key, without waiting. The callback then hands the theme to
 * the view model, or turns loading off and sets an error message.
 */
package dialog;

import com.bralerix.model.app.Item;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import http.HttpResponse;

/**
 * Loads the detail screen's theme for its key from the content service.
 */
public final class LoadThemeCoroutine implements Function2<Object, Object, Object> {
    private final ThemeDetailViewModel viewModel;
    private final String key;

    public LoadThemeCoroutine(ThemeDetailViewModel viewModel, String key, Item item, Object continuation) {
        this.viewModel = viewModel;
        this.key = key;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Set before the request, so observers show loading until a callback clears it; on
        // success, loadTheme clears it.
        viewModel.loadingState.setValue(true);
        RequestManager.getInstance().getApi().getTheme(key).enqueue(new RequestManager.Callback() {
            @Override
            public void onSuccess(HttpResponse response, Object data) {
                // The data is taken to be a ResultData of Theme; a null theme inside it still ends
                // loading, because loadTheme clears the flag first.
                viewModel.loadTheme(((ResultData<Theme>) data).data);
            }

            @Override
            public void onServerError(http.HttpResponse response, String msg) {
                viewModel.loadingState.setValue(false);
                viewModel.errorData.setValue(msg);
            }

            @Override
            public void onFailure() {
                viewModel.loadingState.setValue(false);
                // A network failure carries no server message, so the error shown is the app's own
                // connection error string.
                viewModel.errorData.setValue(com.bralerix.plugin.manager.App.getContext().getString(
                        com.ikeyboard.theme.red.lightning.R.string.connection_error_network));
            }
        });
        // Returned at once; the callbacks run later, when the request ends.
        return Unit.INSTANCE;
    }
}

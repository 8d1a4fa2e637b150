/*
 * Runs the home screen's tab load. It marks the view model loading and queues the categories
 * request. On success it stores the tabs in the shared HomeTabProvider, publishes them and marks
 * success; a failed request marks error instead.
 */
package app.home;

import com.bralerix.data.model.dataset.PageList;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import http.HttpResponse;
import state.LoadState;

/**
 * Loads the home screen's tabs from the content service.
 */
public final class LoadKeyboardHomeBlock implements Function2<Object, Object, Object> {
    private final KeyboardHomeViewModel viewModel;

    public LoadKeyboardHomeBlock(KeyboardHomeViewModel viewModel, Object continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        viewModel.pageData.setValue(LoadState.LOADING);
        RequestManager.getInstance().getApi().getCategories().enqueue(new RequestManager.Callback() {
            @Override
            public void onSuccess(HttpResponse response, Object data) {
                PageList<HomeTabProvider.Tab> page = ((ResultData<PageList<HomeTabProvider.Tab>>) data).data;
                // A missing page clears the shared tabs, because setTabs empties the list when
                // given null.
                HomeTabProvider.INSTANCE.setTabs(page == null ? null : page.list);
                // The published list is the provider's own instance, not a copy.
                viewModel.pageState.setValue(HomeTabProvider.INSTANCE.tabs);
                viewModel.pageData.setValue(LoadState.SUCCESS);
            }

            @Override
            public void onFailure() {
                viewModel.pageData.setValue(LoadState.ERROR);
            }
        });
        // Returns Unit at once, and the results arrive later through the callback.
        return Unit.INSTANCE;
    }
}

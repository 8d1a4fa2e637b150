/*
 * Shows a two-column grid of theme items for one tab, loaded through a PreviewHolder view model.
 * initViews reads the request key and tab name from the arguments, hands the key to the view
 * model, starts the first load and sets up the RecyclerView with a span size lookup and a scroll
 * listener. initObservers attaches three LiveData observers to the view lifecycle, installs the
 * item click handler that opens theme detail and logs an event, and sets the retry action, which
 * clears the load-more flag and loads again. onResume logs a tab view event with the tab name.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import analytics.EventReporter;

import base.BindingFragment;

import callbacks.ItemListObserver;
import callbacks.LoadMoreObserver;
import callbacks.StateObserver;

import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.ui.themes.detail.ThemeDetailActivity;
import com.bralerix.ui.weiget.StatusPageView;

import kotlin.Unit;

import databinding.ThemeHomeBinding;

import event.EventData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ui.ThemeListAdapter;

import util.ContextExtensions;

public final class ThemeHomeFragment extends BindingFragment {

    public static final Companion Companion = new Companion();

    /**
     * Resolved on the first getViewModel call and shared by every caller after that.
     */
    public final kotlin.Lazy viewModelLazy;

    /**
     * Stays empty until initViews reads the tab_name argument. It is sent with the detail intent
     * and with both events.
     */
    public String tabName;
    /**
     * Created once per fragment instance, so a rebuilt view reuses the same adapter. initObservers
     * replaces its click listener.
     */
    public final ThemeListAdapter adapter;

    public static final class Companion {
    }

    /**
     * Sets loadingMore to false before calling loadData, so the retry leaves the load-more flag
     * cleared.
     */
    private final class RetryAction extends Lambda implements Function0 {
        public RetryAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            PreviewHolder viewModel = ThemeHomeFragment.this.getViewModel();
            viewModel.loadingMore.setValue(Boolean.FALSE);
            viewModel.loadData();
            return Unit.INSTANCE;
        }
    }

    public ThemeHomeFragment() {
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PreviewHolder.class), new ThemeHomeViewModelStore(new ThemeHomeOwner(this)), null);
        this.tabName = "";
        this.adapter = new ThemeListAdapter();
    }

    public final PreviewHolder getViewModel() {
        return (PreviewHolder) this.viewModelLazy.getValue();
    }

    /**
     * Works like the keyboard page's lookup: id follows the view being checked, so the exception
     * names the missing one. The root must be a FrameLayout.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.fragment_theme_home, viewGroup, false);
        int id = R.id.recyclerList;
        RecyclerView recyclerList = ViewBindings.findChildViewById(view, R.id.recyclerList);
        if (recyclerList != null) {
            id = R.id.statusPage;
            StatusPageView statusPage = ViewBindings.findChildViewById(view, R.id.statusPage);
            if (statusPage != null) {
                return new ThemeHomeBinding((FrameLayout) view, recyclerList, statusPage);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initObservers() {
        PreviewHolder viewModel = this.getViewModel();

        // All three observers use the view lifecycle owner, so they stop with the view.
        viewModel.pageItems.observe(getViewLifecycleOwner(), new ItemListObserver(this, 5));
        viewModel.viewState.observe(getViewLifecycleOwner(), new StateObserver(this, 5));
        viewModel.loadMoreState.observe(getViewLifecycleOwner(), new LoadMoreObserver(this, 6));
        // Casts the clicked value to ThemePageItem, so the adapter must pass that type; any other
        // type throws ClassCastException. The detail intent carries the source "more_apps", the
        // current tab name, 0 and an empty string.
        final class OpenThemeDetail extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                ThemePageItem themePageItem = (ThemePageItem) value;
                ThemeHomeFragment themeHomeFragment = ThemeHomeFragment.this;
                PageItem pageItem = themePageItem.getPageItem();
                ThemeDetailActivity.IntentFactory detailCompanion = ThemeDetailActivity.intentFactory;
                FragmentActivity activity = themeHomeFragment.requireActivity();
                Intent intent = detailCompanion.createItemIntent(activity, pageItem.toItem(), "more_apps", themeHomeFragment.tabName, 0, "");
                // setFlags replaces any flags the factory set on the intent instead of adding to
                // them.
                intent.setFlags(67108864);
                themeHomeFragment.requireActivity().startActivity(intent);
                Context context = themeHomeFragment.requireContext();
                EventData.Params params = ContextExtensions.eventParams(context);
                // A null title is reported as an empty name. The key parameter is always empty,
                // and the tab comes from the arguments.
                String title = pageItem.getTitle();
                if (title == null) {
                    title = "";
                }
                params.put("name", title);
                params.put("key", "");
                params.put("tab", themeHomeFragment.tabName);
                EventReporter.report(themeHomeFragment.requireActivity(), "keyboard_page", "card_click", params);
                return Unit.INSTANCE;
            }

            public OpenThemeDetail() {
                super(1);
            }
        }
        this.adapter.itemClickListener = new OpenThemeDetail();
        ((ThemeHomeBinding) this.binding).statusPage.setRetryListener(new RetryAction());
    }

    @Override
    public final void initViews() {
        // Missing arguments or missing keys become empty strings, so the view model never receives
        // a null request key.
        Bundle arguments = getArguments();
        String requestKey = arguments != null ? arguments.getString("request_api_key") : null;
        if (requestKey == null) {
            requestKey = "";
        }
        String tabName = arguments != null ? arguments.getString("tab_name") : null;
        this.tabName = tabName != null ? tabName : "";
        PreviewHolder viewModel = this.getViewModel();
        // The key is set on the view model before loadData is called.
        viewModel.requestKey = requestKey;
        viewModel.loadData();
        RecyclerView recyclerView = ((ThemeHomeBinding) this.binding).recyclerList;
        // The layout manager read back below is this grid, so the span size lookup and the span
        // count of 2 are applied to it.
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(), 2, GridLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(this.adapter);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        GridLayoutManager gridLayoutManager = layoutManager instanceof GridLayoutManager ? (GridLayoutManager) layoutManager : null;
        if (gridLayoutManager != null) {
            gridLayoutManager.setSpanCount(2);
            gridLayoutManager.setSpanSizeLookup(new ThemeSpanSizeLookup(this));
        }
        recyclerView.addOnScrollListener(new ThemeScrollListener(this));
    }

    /**
     * Reports the tab view on every resume, including a return from the detail screen, and not
     * only on the first display.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Context context = requireContext();
        EventData.Params params = ContextExtensions.eventParams(context);
        params.put("tab", this.tabName);
        EventReporter.report(requireActivity(), "keyboard_page", "tab_show", params);
    }
}

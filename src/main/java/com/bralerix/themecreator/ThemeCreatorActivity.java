/*
 * Builds a custom keyboard theme while a live preview shows it. initUi creates the theme and wires
 * the preview holder. It also fills three adapters (background, button, effect) whose lists grow
 * when asynchronous API loads finish, and builds a tab row whose clicks go to onPreviewSelected.
 * Picking a background, blur, effect or opacity changes the one shared theme object, and the
 * preview is redrawn from it. The tab in use decides which preview panels show, and Save copies
 * the selected button id into the theme before handing it to the save screen.
 */
package com.bralerix.themecreator;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.dataset.PageList;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.bralerix.themecreator.tab_layout.ThemeCreatorTabLayout;
import com.ikeyboard.theme.red.lightning.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import adapter.ButtonAdapter;
import adapter.CreatorItemAdapter;
import app.customtheme.holder.PreviewHolder;
import app.network.DiyImageSource;
import app.network.NetworkErrorObserver;
import app.ui.util.TabLayoutHelper;
import base.BindingActivity;
import customtheme.CustomThemeInfo;
import databinding.ThemeCreatorBinding;
import fragment.BaseFragment;
import http.HttpCall;
import http.HttpResponse;

/**
 * The theme creator: a live keyboard preview, and tabs for the background (the user's own picture
 * or an online one, blur, opacity), the key buttons and the button effect. Save opens the DIY save
 * screen with the theme built here.
 */
public class ThemeCreatorActivity extends BindingActivity<ThemeCreatorBinding> implements PreviewHolder.Callback {
    /**
     * Created in initUi and changed in place by every handler below, so the save intent carries
     * all choices made so far.
     */
    public CustomThemeInfo theme;
    public PreviewHolder previewHolder;
    /**
     * Fragments in tab order: 0 background, 1 button, 2 effect. bindTab and onPreviewSelected both
     * rely on this order.
     */
    public final BaseFragment[] tabs = {new BaseFragment(), new BaseFragment(), new BaseFragment()};
    /**
     * Kept so openPreviewSettings can restore this tab's panels.
     */
    public int currentTab;
    public CreatorItemAdapter backgroundAdapter;
    public ButtonAdapter buttonAdapter;
    public CreatorItemAdapter effectAdapter;
    /**
     * Any failed list load sets this to true, and the shared network error observer reacts to it.
     */
    public final MutableLiveData<Boolean> loadError = new MutableLiveData<>();
    /**
     * Registered as a field so it exists before the activity starts, as the activity result API
     * requires. A cancelled pick gives a null uri and leaves the background unchanged.
     */
    private final ActivityResultLauncher<String> pickPicture = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            // An own picture has no online URL, so DiyImageSource.imageUrl becomes null.
            setBackground(uri.toString(), null);
        }
    });

    @Override
    public ThemeCreatorBinding getViewBinding() {
        return ThemeCreatorBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initUi() {
        theme = CustomThemeInfo.create(this);
        // Starts the static URL empty; setBackground sets it again for each background chosen.
        DiyImageSource.imageUrl = null;
        // This activity is the preview's callback, and openPreviewSettings is passed separately as
        // the switch button's action.
        previewHolder = new PreviewHolder((ViewGroup) binding.themePreview, binding.fabKeyboardPreviewSwitch, this, this::openPreviewSettings);
        // nothing takes the preview's gestures here, and its full-size layer would stretch the preview
        previewHolder.previewGesture.gestureView.setVisibility(View.GONE);
        previewHolder.textColorPanel.disable();
        previewHolder.soundPanel.disable();
        // The slider starts at the theme's opacity, which onOpacityChanged writes back.
        previewHolder.opacityPanel.seekBar.setProgress(theme.opacity);
        File dir = new File(getFilesDir(), "diy");
        // A tapped online background is shown from its local file as a file URI, and its URL is
        // kept. The second listener opens the image picker.
        backgroundAdapter = new CreatorItemAdapter(dir, false, item -> setBackground(Uri.fromFile(item.file).toString(), item.url),
                v -> pickPicture.launch("image/*"));
        // The list starts with a title, the own-picture entry and a second title, and online
        // backgrounds are appended after them. The String titles span both grid columns in
        // bindTab.
        backgroundAdapter.items.addAll(Arrays.asList(getString(R.string.diy_own_picture), CreatorItemAdapter.OWN_PICTURE, getString(R.string.diy_online_pictures)));
        // Each pick replaces the theme's effect with a new one holding the item's type and id. No
        // second action is passed, since effects have no picker.
        effectAdapter = new CreatorItemAdapter(dir, true, item -> {
            theme.buttonEffect = new CustomThemeInfo.ButtonEffect();
            theme.buttonEffect.type = item.type;
            theme.buttonEffect.id = item.id;
        }, null);
        buttonAdapter = new ButtonAdapter(tabs[1]);
        loadError.observe(this, NetworkErrorObserver.instance);
        // The three requests run at once and may finish in any order. Each appends to its own list
        // and refreshes its adapter, or sets loadError.
        RequestManager.Api api = RequestManager.getInstance().getApi();
        load(api.getBackgrounds(), backgroundAdapter.items, backgroundAdapter);
        load(api.getButtons(), buttonAdapter.items, buttonAdapter);
        load(api.getEffects(), effectAdapter.items, effectAdapter);

        // Titles follow the order of tabs, so the tab at position i selects tabs[i].
        int[] names = {R.string.diy_tab_background, R.string.diy_tab_button, R.string.diy_tab_effect};
        for (int i = 0; i < names.length; i++) {
            ThemeCreatorTabLayout.Tab tab = binding.tabLayout.new Tab();
            tab.customView = getLayoutInflater().inflate(R.layout.theme_creator_tab, binding.tabLayout, false);
            ((TextView) tab.customView.findViewById(android.R.id.text1)).setText(names[i]);
            // Copied so that each click listener captures its own index.
            int position = i;
            tab.customView.setOnClickListener(v -> onPreviewSelected(position));
            binding.tabLayout.tabs.add(tab);
            // Views are added in the same order as the Tab list, so getTabAt(i) matches the i-th
            // view.
            binding.tabLayout.addView(tab.customView);
        }
        binding.tvSave.setOnClickListener(v -> {
            // With no button selected, the theme's button is null.
            theme.button = buttonAdapter.selected == null ? null : buttonAdapter.selected.getId();
            // The theme goes in as a serializable extra, and DiyThemeSaveViewModel reads it back
            // under the same key.
            startActivity(new Intent(this, DiyThemeSaveActivity.class).putExtra("custom_theme", theme));
        });
        // Opening on the background tab also adds all three fragments.
        onPreviewSelected(0);
    }

    /**
     * The page items are appended to a list that takes a supertype of T, which lets the background
     * list hold title strings as well.
     */
    private <T> void load(HttpCall<ResultData<PageList<T>>> call, List<? super T> items, RecyclerView.Adapter<?> adapter) {
        call.enqueue(new RequestManager.Callback() {
            @Override
            public void onSuccess(HttpResponse response, Object data) {
                // This is an unchecked cast: data arrives as Object, while the call's type says it
                // holds a page list of T.
                items.addAll(((ResultData<PageList<T>>) data).data.list);
                // A full refresh, since the number of appended items is not tracked.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                loadError.setValue(true);
            }
        });
    }

    /** Shows the tab's list in its fragment: the background grid has full-width group titles. */
    public void bindTab(BaseFragment fragment, RecyclerView list) {
        // A fragment missing from tabs gives -1, matches neither 0 nor 1, and so gets the effect
        // adapter below.
        int tab = Arrays.asList(tabs).indexOf(fragment);
        // Backgrounds use two columns; the other tabs use four.
        GridLayoutManager grid = new GridLayoutManager(this, tab == 0 ? 2 : 4);
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // In the background grid a String item, such as the two titles added in initUi,
                // spans both columns. Every other item takes one cell.
                return tab == 0 && backgroundAdapter.items.get(position) instanceof String ? 2 : 1;
            }
        });
        list.setLayoutManager(grid);
        list.setAdapter(tab == 0 ? backgroundAdapter : tab == 1 ? buttonAdapter : effectAdapter);
    }

    private void setBackground(String uri, String url) {
        // The theme changes before the redraw, so the preview shows the new background.
        theme.background = uri;
        DiyImageSource.imageUrl = url;
        previewHolder.showTheme(theme);
        previewHolder.opacityPanel.applyEnabledColor();
    }

    @Override
    public void onPreviewSelected(int position) {
        currentTab = position;
        binding.tabLayout.selectedTab = binding.tabLayout.getTabAt(position);
        TabLayoutHelper.updateTabIndicators(binding.tabLayout);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (BaseFragment tab : tabs) {
            // The first call adds every fragment to the container; later calls only show one and
            // hide the others, which keeps each fragment's state.
            if (!tab.isAdded()) {
                transaction.add(R.id.tabContent, tab);
            }
            if (tab == tabs[position]) {
                transaction.show(tab);
            } else {
                transaction.hide(tab);
            }
        }
        // Applied at once, before the panels are switched below.
        transaction.commitNow();
        onPreviewPositionChanged(position);
    }

    @Override
    public void onPreviewReady() {
    }

    /** The preview's panels of the tab: blur and opacity for the background, the effect panel for effects. */
    @Override
    public void onPreviewPositionChanged(int position) {
        // The background tab shows the blur and opacity panels, and the effect tab shows the
        // effect panel. The button tab shows neither.
        int background = position == 0 ? View.VISIBLE : View.GONE;
        previewHolder.blurPanel.rootView.setVisibility(background);
        previewHolder.opacityPanel.rootView.setVisibility(background);
        previewHolder.effectPanel.rootView.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPreviewOpacityChanged(float dimValue, boolean useTransparent) {
        // Transparent mode hides the background layer; otherwise its alpha is the dim value from 0
        // to 1.
        previewHolder.root.findViewById(R.id.preview_background).setAlpha(useTransparent ? 0 : dimValue);
    }

    /** The switch button brings the keys back with the tab's panels. */
    @Override
    public void openPreviewSettings() {
        previewHolder.setKeyboardShown(true);
        // Reapplies the current tab's panels after the keys are shown again.
        onPreviewPositionChanged(currentTab);
    }

    @Override
    public void hideKeyboard() {
        previewHolder.setKeyboardShown(false);
    }

    @Override
    public void onBlurChanged(float blur, boolean done) {
        // Every change is stored, but the preview is redrawn only once the change is done.
        theme.blur = blur;
        if (done) {
            previewHolder.showTheme(theme);
        }
    }

    @Override
    public void onOpacityChanged(int opacity) {
        theme.opacity = opacity;
        // Opacity runs from 0 to 255 and becomes an alpha; for example, 128 gives 128/255 ≈ 0.5.
        onPreviewOpacityChanged(opacity / 255f, false);
    }
}

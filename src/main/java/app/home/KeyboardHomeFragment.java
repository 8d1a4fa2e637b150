/*
 * Runs the keyboard home page: a keyboard preview with apply and preview actions, a collapsing app
 * bar over a background image, and a ViewPager2 of tabs linked to a TabLayout. createBinding
 * inflates the layout and checks that every required view exists. initViews wires the app bar,
 * background, pager and tabs, and initObservers wires the clicks, the retry action and two
 * LiveData observers, then starts a load in the view model's scope. Taps on the preview or the
 * apply button both go through onPreviewClick, which sends the user either to keyboard setup or to
 * the tryout screen and then reports an event. Visibility changes are passed on to the preview
 * view.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import actions.ViewClickAction;

import adapter.HomePagerAdapter;

import analytics.EventReporter;

import app.ui.util.TabColorSelectionListener;
import app.ui.util.TabTextHelper;

import base.BindingFragment;

import click.ClickListenerWrapper;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import clicks.EntryClickListener;
import clicks.DismissClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.bralerix.ui.weiget.StatusPageView;

import kotlin.Unit;

import databinding.KeyboardHomeBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import image.BackgroundLoader;

import ime.ImeStatus;

import observers.DataObserver;
import observers.ViewStateObserver;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import setup.SetupExtras;

import util.ContextExtensions;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class KeyboardHomeFragment extends BindingFragment {

    public static final Companion Companion = new Companion();

    /**
     * Registered in the constructor because AndroidX allows registerForActivityResult only before
     * the fragment reaches the CREATED state, and registering later throws. Its result goes to
     * KeyboardSetupResultCallback.
     */
    public final ActivityResultLauncher<Intent> setupLauncher;
    public HomePagerAdapter homePagerAdapter;
    public TabLayoutMediator tabLayoutMediator;
    /**
     * Set in initViews from resources, together with the two colors below, before the app bar
     * offset listener is added.
     */
    public Drawable expandedTabBackground;
    @ColorInt
    public int expandedColor;
    @ColorInt
    public int neonColor;
    public int appBarState;
    /**
     * Resolved on the first getViewModel call, and the same instance is returned afterwards, so
     * every caller shares one view model.
     */
    public final kotlin.Lazy viewModelLazy;
    public final DismissClickListener pendingTask;

    public static final class Companion {
    }

    /**
     * Passed to the status view as its retry action. It launches the same load block that
     * initObservers starts, so a retry repeats the first load.
     */
    private final class RetryListener extends Lambda implements Function0 {
        public RetryListener() {
            super(0);
        }

        @Override
        public final Object invoke() {
            KeyboardHomeViewModel viewModel = KeyboardHomeFragment.this.getViewModel();
            // Reloads the home data in the view model's scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new LoadKeyboardHomeBlock(viewModel, null));
            return Unit.INSTANCE;
        }
    }

    /**
     * Builds the result launcher, the lazy view model and the dismiss listener as field
     * initialisation, so each exists before any lifecycle callback runs.
     */
    public KeyboardHomeFragment() {
        this.setupLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new KeyboardSetupResultCallback(this));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(KeyboardHomeViewModel.class), new KeyboardHomeViewModelStore(new KeyboardHomeFragmentOwner(this)), null);
        this.pendingTask = new DismissClickListener(this, 4);
    }

    /**
     * Static so that both click lambdas can call it with the fragment. The apply flag changes only
     * the event name: true reports "apply_click" and false reports "preview_click". The event is
     * sent after either branch, so it is logged whether setup was launched or the tryout screen
     * opened.
     */
    public static final void onPreviewClick(KeyboardHomeFragment fragment, boolean apply) {
        // When the input method still needs setup, the setup screen is launched for a result
        // instead of opening the tryout screen.
        if (ImeStatus.needsSetup(fragment.requireActivity())) {
            Bundle bundle = SetupExtras.create();
            FragmentActivity activity = fragment.requireActivity();
            Intent intent = SetupKeyboardActivity.Companion.newIntent(activity, bundle);
            ContextExtensions.launchSafely(fragment.setupLauncher, intent);
        } else {
            fragment.openTryout();
        }

        String s = apply ? "apply_click" : "preview_click";
        // getContext may be null if the fragment is detached, but the next line's requireContext
        // would throw in that state anyway, so the report only runs while the fragment is
        // attached.
        Context context = fragment.getContext();
        Context requiredContext = fragment.requireContext();
        EventReporter.report(context, "keyboard_page", s, ContextExtensions.eventParams(requiredContext));
    }

    public final KeyboardHomeViewModel getViewModel() {
        return (KeyboardHomeViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Opens the tryout activity for this app's own theme. A null package name is replaced with an
     * empty string before the intent is built.
     */
    public final void openTryout() {
        FragmentActivity activity = requireActivity();
        String packageName = requireContext().getPackageName();
        if (packageName == null) {
            packageName = "";
        }
        startActivity(TryoutKeyboardActivity.Companion.buildForLocalTheme(activity, packageName, "keyboard"));
    }

    /**
     * Each view is looked up in a fixed order, and id is updated just before each lookup. When a
     * lookup returns null, id still holds that view's id, so the exception names exactly the
     * missing view; for example, a missing tabLayout leaves id at R.id.tabLayout. Several views
     * are only checked and are not passed to the binding. The root must be a CoordinatorLayout,
     * and it is inflated without attaching to the parent.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.fragment_keyboard_home, viewGroup, false);
        int id = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardContainer = ViewBindings.findChildViewById(view, R.id.KeyboardContainer);
        if (keyboardContainer != null) {
            id = R.id.appActionBar;
            AppBarLayout appActionBar = ViewBindings.findChildViewById(view, R.id.appActionBar);
            if (appActionBar != null) {
                id = R.id.app_more;
                AppCompatImageView appMore = ViewBindings.findChildViewById(view, R.id.app_more);
                if (appMore != null) {
                    id = R.id.applyV;
                    RippleTextView applyV = ViewBindings.findChildViewById(view, R.id.applyV);
                    if (applyV != null) {
                        id = R.id.bgIV;
                        AppCompatImageView bgIV = ViewBindings.findChildViewById(view, R.id.bgIV);
                        if (bgIV != null) {
                            id = R.id.categoryStatusView;
                            StatusPageView categoryStatusView = ViewBindings.findChildViewById(view, R.id.categoryStatusView);
                            if (categoryStatusView != null) {
                                id = R.id.collapsingToolBar;
                                if ((CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.collapsingToolBar) != null) {
                                    id = R.id.diyFloatAction;
                                    AppCompatImageView diyFloatAction = ViewBindings.findChildViewById(view, R.id.diyFloatAction);
                                    if (diyFloatAction != null) {
                                        id = R.id.keyPopupTV;
                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.keyPopupTV) != null) {
                                            id = R.id.keyboardBackgroundIV;
                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.keyboardBackgroundIV) != null) {
                                                id = R.id.keyboardView;
                                                if ((KeyboardView) ViewBindings.findChildViewById(view, R.id.keyboardView) != null) {
                                                    id = R.id.moreOptionIV;
                                                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.moreOptionIV) != null) {
                                                        id = R.id.splash_install_view;
                                                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.splash_install_view) != null) {
                                                            id = R.id.stickerIV;
                                                            if ((ImageView) ViewBindings.findChildViewById(view, R.id.stickerIV) != null) {
                                                                id = R.id.stripeView;
                                                                FrameLayout stripeView = ViewBindings.findChildViewById(view, R.id.stripeView);
                                                                if (stripeView != null) {
                                                                    id = R.id.tabLayout;
                                                                    TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout);
                                                                    if (tabLayout != null) {
                                                                        id = R.id.toolBar;
                                                                        FrameLayout toolBar = ViewBindings.findChildViewById(view, R.id.toolBar);
                                                                        if (toolBar != null) {
                                                                            id = R.id.viewPager2;
                                                                            ViewPager2 viewPager2 = ViewBindings.findChildViewById(view, R.id.viewPager2);
                                                                            if (viewPager2 != null) {
                                                                                return new KeyboardHomeBinding((CoordinatorLayout) view, keyboardContainer,
                                                                                        appActionBar, appMore, applyV, bgIV, categoryStatusView,
                                                                                        diyFloatAction, stripeView, tabLayout, toolBar, viewPager2);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initObservers() {
        // Gives the preview view this app's package name before any click handlers are attached.
        KeyboardPreviewView previewView = ((KeyboardHomeBinding) this.binding).KeyboardContainer;
        String packageName = requireContext().getPackageName();
        previewView.set(packageName);

        View applyView = ((KeyboardHomeBinding) this.binding).applyV;
        final class ApplyClickAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                KeyboardHomeFragment.onPreviewClick(KeyboardHomeFragment.this, true);
                return Unit.INSTANCE;
            }

            public ApplyClickAction() {
                super(1);
            }
        }
        // Apply and preview taps share onPreviewClick and differ only in the flag they pass.
        applyView.setOnClickListener(new ClickListenerWrapper(new ApplyClickAction()));

        View containerView = ((KeyboardHomeBinding) this.binding).KeyboardContainer;
        final class PreviewClickAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                KeyboardHomeFragment.onPreviewClick(KeyboardHomeFragment.this, false);
                return Unit.INSTANCE;
            }

            public PreviewClickAction() {
                super(1);
            }
        }
        containerView.setOnClickListener(new ClickListenerWrapper(new PreviewClickAction()));

        ((KeyboardHomeBinding) this.binding).categoryStatusView.setRetryListener(new RetryListener());
        // Both observers use the view lifecycle owner, so they go with the view and a rebuilt view
        // gets one pair of its own.
        getViewModel().pageData.observe(getViewLifecycleOwner(), new ViewStateObserver(this, 3));
        getViewModel().pageState.observe(getViewLifecycleOwner(), new DataObserver(this, 4));
        // Starts a load every time this method runs, in addition to any load started through the
        // retry listener.
        KeyboardHomeViewModel viewModel = getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new LoadKeyboardHomeBlock(viewModel, null));
    }

    @Override
    public final void initViews() {
        // Reads the binding produced by createBinding, so it must run after createBinding.
        KeyboardHomeBinding binding = (KeyboardHomeBinding) this.binding;
        binding.appMore.setOnClickListener(new EntryClickListener(this, 4));
        binding.diyFloatAction.setOnClickListener(new ViewClickAction(this, 7));
        Context context = requireContext();
        this.expandedTabBackground = ContextCompat.getDrawable(context, R.drawable.bg_shape_home_tablayout_expanded);
        this.expandedColor = ContextCompat.getColor(context, R.color.bg_home_expanded_color);
        this.neonColor = ContextCompat.getColor(context, R.color.neon_bg_color);
        // Registered after the tab background and colors are loaded, since the callback receives
        // this fragment.
        binding.appActionBar.addOnOffsetChangedListener(new HomePageChangeCallback(this));
        BackgroundLoader.load(requireActivity(), binding.bgIV);

        HomeTabProvider tabProvider = HomeTabProvider.INSTANCE;
        this.homePagerAdapter = new HomePagerAdapter(this, tabProvider);

        // The adapter must be set before attach, because TabLayoutMediator.attach throws when the
        // ViewPager2 has no adapter.
        binding.viewPager2.setAdapter(this.homePagerAdapter);

        this.tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager2, new HomeTabConfiguration(this));

        // Added before attach, so this selection listener is in place before the mediator creates
        // the tabs.
        binding.tabLayout.addOnTabSelectedListener(new TabColorSelectionListener(binding.tabLayout, TabTextHelper.getTabColorPair()));
        this.tabLayoutMediator.attach();
    }

    /**
     * Starts or stops the preview to match the page's visibility.
     */
    @Override
    public final void onVisibleChanged(boolean isVisible) {
        if (isVisible) {
            ((KeyboardHomeBinding) this.binding).KeyboardContainer.onShown();
        } else {
            ((KeyboardHomeBinding) this.binding).KeyboardContainer.onHidden();
        }
    }
}

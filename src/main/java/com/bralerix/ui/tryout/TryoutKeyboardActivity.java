/*
 * Activity where the user tries a keyboard theme in a text field, with a live or static keyboard
 * preview. Callers build its intent through IntentFactory, which encodes the theme kind as a
 * tryout type along with package, source and target extras. initFromIntent reads those extras,
 * sets up the message list, starts the init coroutine, fills the toolbar, applies or previews the
 * theme and reports a page event. initUi seeds the list, attaches the keyboard scaler with its
 * rate-prompt callback, subscribes to the view model and loads banner ads. The lifecycle callbacks
 * pause and resume the preview for types 1 and 3, preload ads, and show the "apply" ad on finish.
 */
package com.bralerix.ui.tryout;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import actions.PreviewOrStoreAction;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import ads.AdInstance;
import ads.AdLoader;

import analytics.EventBuilderFactory;

import base.BindingActivity;

import clicks.ButtonClickListener;

import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.data.model.Multiple;
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.manager.App;
import com.bralerix.plugin.view.KeyboardPreviewView;

import customtheme.CustomThemeInfo;

import databinding.TryoutKeyboardBinding;

import events.EventParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import keyboard.KeyboardStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import layout.KeyboardScaler;

import localtheme.LocalThemeInfo;

import observers.ListObserver;
import observers.ValueObserver;

import onlinetheme.OnlineThemeInfo;

import org.greenrobot.eventbus.EventBus;

import prefs.PreferenceHelper;

import rating.RateHelper;

import remotetheme.RemoteThemeInfo;

import result.ResultCallback;

import stats.EventLogger;

import app.ui.util.StatusBarHelper;

import theme.ThemeInfo;
import theme.ThemeManager;

import tryoutmodel.InitCoroutine;
import tryoutmodel.TryoutListAdapter;
import tryoutmodel.TryoutObservers;
import tryoutmodel.TryoutViewModel;

import utils.InputUtils;
import utils.ScreenUtils;
import analytics.EventReporter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.ViewUtils;
import event.ClipboardEvent;
import ad.nativeview.AdListener;

public final class TryoutKeyboardActivity extends BindingActivity<TryoutKeyboardBinding> {
    public static final IntentFactory Companion = new IntentFactory();
    public final ActivityResultLauncher<Intent> resultLauncher;
    /**
     * The view model is created on the first getViewModel call, not in the constructor. Both the
     * factory and the store provider are bound to this activity.
     */
    public final ViewModelLazy viewModel$delegate;

    public KeyboardScaler keyboardScaler;
    public final TryoutListAdapter listAdapter = new TryoutListAdapter();
    /**
     * These defaults ("" here, 1 for tryoutType) match what initFromIntent uses for missing
     * extras, so the string fields are never null.
     */
    public String packageName = "";
    public String source = "";
    public String target = "";
    public int tryoutType = 1;
    /**
     * showPreview posts this runnable with a 200 ms delay.
     */
    public final PreviewOrStoreAction showPreviewTask = new PreviewOrStoreAction(this, 6);
    public final AdListener adListener = new AdListener();
    /**
     * Registered on the KeyboardScaler in initUi. Each completed setup raises a stored counter
     * that stops at 2, and the rate dialog appears only on the step to 2, when canShowRate allows
     * it. Example: a stored 0 becomes 1 with no dialog. A stored 1 becomes 2, shows the dialog,
     * sets the rate flag and logs the event. A stored 2 returns at once. While canShowRate is
     * false, the counter does not move.
     */
    public final KeyboardScaler.Callback setupCompleteListener = new KeyboardScaler.Callback() {
        @Override
        public final void onSetupComplete() {
            TryoutKeyboardActivity tryoutKeyboardActivity = TryoutKeyboardActivity.this;
            RateHelper rateHelper = new RateHelper(tryoutKeyboardActivity);
            boolean canShowRate = rateHelper.canShowRate();
            int completeCount = rateHelper.prefs.getInt("setup_keyboard_complete_count", 0);
            if (completeCount >= 2 || !canShowRate) {
                return;
            }
            int counter = completeCount + 1;
            if (counter == 2) {
                rateHelper.showRateDialog(tryoutKeyboardActivity, null);
                rateHelper.prefs.edit().putBoolean("com.kikatech.theme.shared.preference.key.RATE", true).apply();
                EventLogger.log(tryoutKeyboardActivity, "theme_rate_dialog", "rate_dialog_show");
            }
            rateHelper.prefs.edit().putInt("setup_keyboard_complete_count", counter).apply();
        }

        @Override
        public final void onSetupCanceled() {
            // Nothing to do when the setup is canceled.
        }
    };

    /**
     * Builds launch intents. The tryout types in use are 1 for local, 3 for remote, 4 for online,
     * 5 for custom, and 15 for any other theme or null. Every intent carries "key_source". An
     * intent from buildWithType alone has no package extra, so initFromIntent reads the package as
     * "".
     */
    public static final class IntentFactory {
        public final Intent buildForLocalTheme(Context context, String packageName, String source) {
            Intent intent = buildWithType(context, 1, source);
            intent.putExtra("key_package_name", packageName);
            return intent;
        }

        /**
         * Carries the same extras as buildWithType with type 3, plus the package, but builds the
         * intent directly.
         */
        public final Intent buildForRemoteTheme(Context context, String packageName, String source) {
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", 3);
            intent.putExtra("key_package_name", packageName);
            intent.putExtra("key_source", source);
            return intent;
        }

        public final Intent buildWithType(Context context, int tryoutType, String source) {
            Intent intent = new Intent(context, TryoutKeyboardActivity.class);
            intent.putExtra("key_tryout_type", tryoutType);
            intent.putExtra("key_source", source);
            return intent;
        }

        /**
         * Dispatch goes by runtime type in the order shown. A null themeInfo fails every
         * instanceof test and lands in the type 15 branch with an empty package, which is how
         * createIntent builds its intent. Local and remote themes pass their own package fields
         * (localPackageName, remotePackageName) rather than packageName.
         */
        public final Intent buildForTheme(Context context, String source, ThemeInfo themeInfo) {
            String packageId;
            Intent intent;
            if (themeInfo instanceof OnlineThemeInfo) {
                intent = buildWithType(context, 4, source);
                packageId = ((OnlineThemeInfo) themeInfo).packageName;
            } else if (themeInfo instanceof LocalThemeInfo) {
                LocalThemeInfo localThemeInfo = (LocalThemeInfo) themeInfo;
                String localPackage = localThemeInfo.localPackageName;
                return buildForLocalTheme(context, localPackage, source);
            } else if (themeInfo instanceof RemoteThemeInfo) {
                RemoteThemeInfo remoteThemeInfo = (RemoteThemeInfo) themeInfo;
                String remotePackage = remoteThemeInfo.remotePackageName;
                return buildForRemoteTheme(context, remotePackage, source);
            } else if (!(themeInfo instanceof CustomThemeInfo)) {
                return new Intent(context, TryoutKeyboardActivity.class).putExtra("key_tryout_type", 15).putExtra("key_package_name", "").putExtra("key_source", source);
            } else {
                intent = buildWithType(context, 5, source);
                packageId = ((CustomThemeInfo) themeInfo).packageName;
            }
            intent.putExtra("key_package_name", packageId);
            return intent;
        }
    }

    public TryoutKeyboardActivity() {
        // The launcher is registered in the constructor, before the activity starts, as
        // ActivityResultLauncher registration requires.
        ActivityResultLauncher<Intent> registerForActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(this, 1));
        this.resultLauncher = registerForActivityResult;
        TryoutViewModelFactory tryoutViewModelFactory = new TryoutViewModelFactory(this);
        this.viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TryoutViewModel.class), new TryoutViewModelStoreProvider(this), tryoutViewModelFactory);
    }

    public static final Intent createIntent(Context context) {
        return Companion.buildForTheme(context, "", null);
    }

    /**
     * Tries local, then remote, then the online list matched on packageName, then the fallback
     * lookup. The first non-null result is applied and themeApplied becomes true. With no match,
     * nothing is applied and themeApplied becomes false. Every online entry is cast to
     * OnlineThemeInfo, so that list must hold only that type.
     */
    public final void checkInstalledTheme() {
        TryoutViewModel viewModel = getViewModel();
        String themePath = this.packageName;
        ThemeManager themeManager = ThemeManager.ThemeManagerHolder.instance;
        ThemeInfo info = themeManager.findLocalTheme(themePath);
        if (info == null) {
            info = themeManager.findRemoteTheme(themePath);
        }
        if (info == null) {
            // With no installed match, an online theme of this package is the one applied.
            for (Object onlineTheme : themeManager.getOnlineThemes()) {
                if (Intrinsics.areEqual(((OnlineThemeInfo) onlineTheme).packageName, themePath)) {
                    info = (OnlineThemeInfo) onlineTheme;
                    break;
                }
            }
        }
        if (info == null) {
            info = ThemeManager.ThemeManagerHolder.instance.findFallbackTheme(themePath);
        }
        if (info == null) {
            viewModel.themeApplied.setValue(Boolean.FALSE);
            return;
        }
        ThemeManager.ThemeManagerHolder.instance.applyTheme(info);
        viewModel.themeApplied.setValue(Boolean.TRUE);
    }

    public final TryoutViewModel getViewModel() {
        return (TryoutViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * The static preview takes over only when showSoftInput on the try field returns false.
     */
    public final void ensurePreviewShown() {
        if (InputUtils.showSoftInput(this, getBinding().etKeyboardTry)) {
            return;
        }
        showPreview();
    }

    @Override
    public final String getLogTag() {
        return "TryoutKeyboardActivity";
    }

    @Override
    public final void initFromIntent() {
        // A null intent leaves the field defaults in place: type 1 and empty strings.
        Intent intent = getIntent();
        if (intent != null) {
            this.tryoutType = intent.getIntExtra("key_tryout_type", 1);
            String packageName = intent.getStringExtra("key_package_name");
            this.packageName = packageName == null ? "" : packageName;
            String source = intent.getStringExtra("key_source");
            this.source = source == null ? "" : source;
            String target = intent.getStringExtra("key_target");
            this.target = target == null ? "" : target;
        }
        // Only local and remote tryouts load the package into the preview container. The pause and
        // resume calls check isThemeTryout in the same way.
        if (isThemeTryout()) {
            getBinding().keyboardContainer.set(this.packageName);
        }
        RecyclerView recyclerView = getBinding().recyclerList;
        // 1 is the vertical orientation, and items are not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        recyclerView.setAdapter(this.listAdapter);
        // Runs in the lifecycle scope, so the coroutine is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitCoroutine(this, null));
        getBinding().toolBar.showThemePackage(this.packageName);
        String currentPackage = this.packageName;
        // With a non-empty package, nothing is shown or applied here while the keyboard still
        // needs setup (isEnabled answers that). With an empty package, the preview is always attempted.
        if (!(currentPackage.length() == 0)) {
            boolean isEnabled = KeyboardStatus.isEnabled(this);
            boolean isApplied = ThemeManager.ThemeManagerHolder.instance.isThemeApplied(this.packageName);
            // Example: with a non-empty package and isEnabled false, an already applied theme goes
            // straight to the preview. An unapplied theme goes to checkInstalledTheme, which
            // applies it and only updates themeApplied.
            if (!isEnabled) {
                if (!isApplied) {
                    checkInstalledTheme();
                } else {
                    ensurePreviewShown();
                }
            }
        } else {
            ensurePreviewShown();
        }
        // This handler hides the soft keyboard before finishing, so the "apply" ad in finish
        // appears without the keyboard open.
        final class CloseListener extends Lambda<Unit> implements Function0<Unit> {
            CloseListener() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                InputUtils.hideSoftInput(TryoutKeyboardActivity.this);
                TryoutKeyboardActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        getBinding().toolBar.setNavigationListener(new CloseListener());
        getBinding().tvActivate.setOnClickListener(new ButtonClickListener(this, 8));
        // Type 15 reports only the check-out layout event and returns, skipping the theme page
        // event and its parameters.
        if (this.tryoutType == 15) {
            Context context = App.getContext();
            EventParams.Builder params = EventBuilderFactory.newBuilder(context);
            EventReporter.report(App.getContext(), "check_out_activity_layout", "check_out_activity_layout_kb_open", params);
            return;
        }
        Context context2 = App.getContext();
        EventParams.Builder params2 = EventBuilderFactory.newBuilder(context2);
        // getTryoutName can fall back to the toolbar title, so this must run after
        // showThemePackage has set it.
        params2.put("name", getTryoutName());
        params2.put("key", getTryoutKey());
        // n is the stored apply count, sent as a string.
        params2.put("n", String.valueOf(PreferenceHelper.getApplyCount(this)));
        params2.put("source", this.source);
        EventReporter.report(App.getContext(), "theme_apply_page", "show", params2);
    }

    @Override
    public final void initUi() {
        // Seeds the list, sizes the keyboard area and subscribes to view model events.
        TryoutViewModel viewModel = getViewModel();
        KeyboardStatus.isEnabled(this);
        ArrayList<Multiple> arrayList = new ArrayList<>(2);
        // The first list entry is a title stamped with the current time, for example "09:05". The
        // list has room for two entries, but only this one is added here.
        String currentTime = new SimpleDateFormat("HH:mm").format(new Date());
        arrayList.add(new TryoutKeyboardTitle(0, currentTime));
        viewModel.items.setValue(arrayList);
        // The scaler is kept in a field so onDestroy can detach it from its target view's tree
        // observer.
        KeyboardScaler keyboardScaler = new KeyboardScaler(getBinding().rootLayout, ScreenUtils.getScreenHeight(this));
        this.keyboardScaler = keyboardScaler;
        KeyboardScaler.Callback callback = this.setupCompleteListener;
        keyboardScaler.callbacks.add(callback);
        // Each observer is bound to this activity as its lifecycle owner.
        getViewModel().itemEvent.observe(this, new ValueObserver(this, 10));
        getViewModel().refreshEvent.observe(this, new ListObserver(this, 8));
        getViewModel().statusEvent.observe(this, TryoutObservers.instance);
        FrameLayout frameLayout = getBinding().adContainer;
        AdLoader adLoader = AdLoader.instance;
        // Shows the banner now and preloads another for the same placement.
        adLoader.showBanner(frameLayout, "max_banner", null, this);
        adLoader.preload(this, "max_banner", null);
    }

    /**
     * True only for types 1 and 3, the local and remote tryouts that use the preview container.
     */
    public final boolean isThemeTryout() {
        int type = this.tryoutType;
        return type == 1 || type == 3;
    }

    public final String getTryoutKey() {
        // "more_keyboard" reports the target extra, "diy" and "keyboard" report themselves, and
        // any other source reports the package name. source is never null here because
        // initFromIntent replaces a missing extra with "". A null value would throw in this string
        // switch.
        switch (this.source) {
            case "more_keyboard":
                return this.target;
            case "diy":
                return "diy";
            case "keyboard":
                return "keyboard";
        }
        return this.packageName;
    }

    @Override
    public final TryoutKeyboardBinding inflateBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.tryout_keyboard_activity, null, false);
        int viewId = R.id.KeyboardContainer;
        KeyboardPreviewView keyboardPreviewView = (KeyboardPreviewView) ViewBindings.findChildViewById(inflate, R.id.KeyboardContainer);
        if (keyboardPreviewView != null) {
            viewId = R.id.adContainer;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.adContainer);
            if (frameLayout != null) {
                viewId = R.id.bgIV;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.bgIV);
                if (appCompatImageView != null) {
                    viewId = R.id.et_keyboard_try;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.et_keyboard_try);
                    if (appCompatEditText != null) {
                        viewId = R.id.flActivate;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.flActivate);
                        if (frameLayout2 != null) {
                            viewId = R.id.flPreview;
                            FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.flPreview);
                            if (frameLayout3 != null) {
                                viewId = R.id.inputView;
                                View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.inputView);
                                if (findChildViewById != null) {
                                    viewId = R.id.ivEmojiAction;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.ivEmojiAction);
                                    if (appCompatImageView2 != null) {
                                        viewId = R.id.keyPopupTV;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.keyPopupTV);
                                        if (textView != null) {
                                            viewId = R.id.keyboardBackgroundIV;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.keyboardBackgroundIV);
                                            if (imageView != null) {
                                                viewId = R.id.keyboardParent;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.keyboardParent);
                                                if (constraintLayout != null) {
                                                    viewId = R.id.keyboardView;
                                                    KeyboardView keyboardView = (KeyboardView) ViewBindings.findChildViewById(inflate, R.id.keyboardView);
                                                    if (keyboardView != null) {
                                                        viewId = R.id.moreOptionIV;
                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.moreOptionIV);
                                                        if (imageView2 != null) {
                                                            viewId = R.id.recyclerList;
                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerList);
                                                            if (recyclerView != null) {
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                                                viewId = R.id.stickerIV;
                                                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.stickerIV);
                                                                if (imageView3 != null) {
                                                                    viewId = R.id.stripeView;
                                                                    FrameLayout frameLayout4 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.stripeView);
                                                                    if (frameLayout4 != null) {
                                                                        viewId = R.id.toolBar;
                                                                        TryToolBarLayout tryToolBarLayout = (TryToolBarLayout) ViewBindings.findChildViewById(inflate, R.id.toolBar);
                                                                        if (tryToolBarLayout != null) {
                                                                            viewId = R.id.tvActivate;
                                                                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvActivate);
                                                                            if (appCompatTextView != null) {
                                                                                return new TryoutKeyboardBinding(constraintLayout2, keyboardPreviewView, frameLayout, appCompatImageView, appCompatEditText, frameLayout2, frameLayout3, findChildViewById, recyclerView, constraintLayout2, frameLayout4, tryToolBarLayout, appCompatTextView);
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
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void finish() {
        // Every finish path, including the toolbar close handler, first shows the "apply" ad when
        // getAd returns one. onResume preloads that ad.
        AdInstance applyAd = AdLoader.instance.getAd("apply");
        if (applyAd != null) {
            applyAd.show(this);
        }
        super.finish();
    }

    @Override
    public final void onDestroy() {
        // Detaches this activity's listener from the native ad before the base teardown runs.
        AdListener adListener = this.adListener;
        AdInstance nativeAd = AdLoader.instance.getAd("native4");
        if (nativeAd != null) {
            nativeAd.removeListener(adListener);
        }
        KeyboardScaler keyboardScaler = this.keyboardScaler;
        // Null when initUi never ran, so there is no layout listener to remove.
        if (keyboardScaler != null) {
            keyboardScaler.targetView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardScaler);
        }
        // Posts a ClipboardEvent with code 23 and no payload on the default EventBus as the
        // activity goes away.
        EventBus.getDefault().post(new ClipboardEvent(23, null));
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (isThemeTryout()) {
            // The container is paused and resumed only for the same tryout types that received
            // set() in initFromIntent.
            getBinding().keyboardContainer.pause();
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        // While the keyboard still needs setup (isEnabled answers that), nothing happens on resume.
        // Otherwise the real keyboard is tried first and the static preview is the fallback.
        if (KeyboardStatus.isEnabled(this) || InputUtils.showSoftInput(this, getBinding().etKeyboardTry)) {
            return;
        }
        showPreview();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AdLoader adLoader = AdLoader.instance;
        // Preloading here keeps "native4" and "apply" ready for onDestroy and finish, which only
        // act on ads that getAd returns.
        adLoader.preload(this, "native4", null);
        adLoader.preload(this, "apply", null);
        if (isThemeTryout()) {
            getBinding().keyboardContainer.resume();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The foreground flag stays true from onStart to onStop, the span in which the activity is
        // visible.
        PreferenceHelper.setInForeground(true);
    }

    @Override
    public final void onStop() {
        super.onStop();
        PreferenceHelper.setInForeground(false);
    }

    /**
     * Hides the preview frame and the activate button, then posts showPreviewTask to the try field
     * 200 ms later. The task therefore runs on the UI thread after a short delay, not inside this
     * call.
     */
    public final void showPreview() {
        FrameLayout frameLayout = getBinding().flPreview;
        ViewUtils.hide(frameLayout);
        AppCompatTextView appCompatTextView = getBinding().tvActivate;
        ViewUtils.hide(appCompatTextView);
        getBinding().etKeyboardTry.postDelayed(this.showPreviewTask, 200L);
    }

    @Override
    public final void onInitComplete() {
        // The bar colour is applied after the base class finishes its own initialization.
        super.onInitComplete();
        StatusBarHelper.applyDefaultBarColor(this);
    }

    public final String getTryoutName() {
        // Uses the same source mapping as getTryoutKey, except that the default is the toolbar's
        // displayed title rather than the package. It therefore reflects whatever showThemePackage
        // last set.
        switch (this.source) {
            case "more_keyboard":
                return this.target;
            case "diy":
                return "diy";
            case "keyboard":
                return "keyboard";
        }
        return getBinding().toolBar.getThemeName();
    }
}

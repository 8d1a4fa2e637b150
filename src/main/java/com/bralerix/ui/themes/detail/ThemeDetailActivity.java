/*
 * Shows a theme's detail as a translucent dialog-style screen, either to download and try a theme
 * or, when the launch intent marks it as the setup flow, to prompt keyboard setup. loadIntentData
 * copies the launch extras into ThemeDetailViewModel and starts loading the theme. initViews
 * registers a local broadcast receiver for download progress and status, attaches LiveData
 * observers and wires both action buttons to handleActionClick. handleActionClick then starts the
 * download service, the setup activity or the tryout screen, depending on the flow and the current
 * download state. detailsType, stored by loadIntentData, decides the flow everywhere else, so
 * isSetupFlow only reflects the intent once loadIntentData has run.
 */
package com.bralerix.ui.themes.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ads.AdInstance;
import ads.AdLoader;

import analytics.EventLogger;

import base.BindingActivity;

import bundles.SetupBundles;

import clicks.ClickListenerWrapper;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.ikeyboard.theme.red.lightning.R;
import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.model.app.Item;
import com.bralerix.plugin.manager.App;
import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;

import app.AppContextHolder;

import databinding.ThemeDetailBinding;

import dialog.ActivityResultHandler;
import dialog.DetailSecondaryViewModel;
import dialog.DownloadResultListener;
import dialog.DownloadState;
import dialog.LoadThemeCoroutine;
import dialog.ThemeDetailViewModel;

import events.ThemeCallback;
import events.ThemeEvents;

import kotlin.jvm.functions.Function1;

import helpers.IntentHelper;

import java.util.Objects;

import livedata.StateObserver;
import livedata.ThemeObserver;

import observers.TitleObserver;
import observers.ViewStateObserver;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Reflection;

import kotlin.Unit;

import ime.ImeStatus;

import strings.StringUtils;

import tracking.Tracker;

import uistate.ErrorObserver;
import uistate.PreviewObserver;
import uistate.ProgressObserver;
import analytics.EventReporter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.ViewUtils;
import event.ClipboardEvent;

public final class ThemeDetailActivity extends BindingActivity<ThemeDetailBinding> {

    /**
     * Builds launch intents: createIntent sets only the source extra, and createItemIntent layers
     * the item and its list context on top of it.
     */
    public static final class IntentFactory {

        public final Intent createItemIntent(
            Context context, Item item, String source,
            String category, int position, String previewHint
        ) {
            // The extra keys are spelled exactly as written, including "key_postion", so any
            // reader must use the same strings.
            Intent intent = createIntent(context, source);
            intent.putExtra("key_item", item);
            intent.putExtra("key_category_name", category);
            intent.putExtra("key_postion", position);
            intent.putExtra("key_preview_hint", previewHint);
            return intent;
        }

        public final Intent createIntent(Context context, String source) {
            Intent intent = new Intent(context, ThemeDetailActivity.class);
            intent.putExtra("key_source", source);
            return intent;
        }

    }

    /**
     * Shared stateless factory; createThemeIntent also goes through it so every launch intent
     * carries "key_source".
     */
    public static final IntentFactory intentFactory = new IntentFactory();

    /**
     * Read from "theme_details_type" with default 0; only the value 1 selects the setup flow, and
     * any other value means the download flow.
     */
    public int detailsType;
    /**
     * Both view models are created lazily on the first getValue through the store provider and
     * factory producer, so repeated getViewModel calls return the same instance for this
     * activity's store.
     */
    public final ViewModelLazy viewModel;
    public final ViewModelLazy secondaryViewModel;
    public final ActivityResultLauncher<Intent> resultLauncher;

    public ThemeDetailActivity() {
        ViewModelFactory viewModelFactoryProducer = new ViewModelFactory(this);
        this.viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(ThemeDetailViewModel.class),
            new ViewModelStoreProvider(this),
            viewModelFactoryProducer
        );

        SecondaryViewModelFactory secondaryFactoryProducer = new SecondaryViewModelFactory(this);
        this.secondaryViewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(DetailSecondaryViewModel.class),
            new SecondaryViewModelStoreProvider(this),
            secondaryFactoryProducer
        );

        // Registered in the constructor because AndroidX requires result launchers to be
        // registered before the activity is started; results go to ActivityResultHandler.
        ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultHandler(this));
        this.resultLauncher = launcher;
    }

    /**
     * The theme goes in as a Serializable under "key_theme", matching the getSerializableExtra
     * read in loadIntentData.
     */
    public static final Intent createThemeIntent(Context context, Theme theme, String source) {
        Intent intent = intentFactory.createIntent(context, source);
        intent.putExtra("key_theme", theme);
        return intent;
    }

    public final DetailSecondaryViewModel getSecondaryViewModel() {
        return (DetailSecondaryViewModel) this.secondaryViewModel.getValue();
    }

    public final ThemeDetailViewModel getViewModel() {
        return (ThemeDetailViewModel) this.viewModel.getValue();
    }

    public final boolean isSetupFlow() {
        return this.detailsType == 1;
    }

    /**
     * Shared by the tvAction and tvDownload click handlers. In the setup flow it launches keyboard
     * setup through resultLauncher while the IME still needs setup, and otherwise opens the tryout
     * directly; in the download flow the outcome depends on the current download state.
     */
    public static final void handleActionClick(ThemeDetailActivity activity) {
        if (activity.isSetupFlow()) {
            if (ImeStatus.needsSetup(activity)) {
                Bundle bundle = SetupBundles.createBundle();
                Intent intent = new Intent(activity, SetupKeyboardActivity.class);
                intent.putExtra("extra_bundle", bundle);
                IntentHelper.launch(activity.resultLauncher, intent);
            } else {
                activity.launchTryout();
            }
        } else {
            // A null status means the view model has not published a state yet, so the click does
            // nothing.
            DownloadState downloadState = (DownloadState) activity.getViewModel()
                .downloadStatus.getValue();
            if (downloadState != null) {
                // Installed and applied themes open the tryout; new and failed ones start the download.
                if (downloadState != DownloadState.INSTALLED && downloadState != DownloadState.APPLIED) {
                    if (downloadState != DownloadState.NONE && downloadState != DownloadState.FAILED) {
                        // Any other state, such as one still downloading, returns here, so
                        // repeated taps cannot start a second download.
                        return;
                    }
                    if (activity.isSetupFlow()) {
                        activity.launchTryout();
                    } else {
                        ThemeDetailViewModel viewModel = activity.getViewModel();
                        String downloadUrl = viewModel.downloadUrl;
                        // The download starts only when both the URL and the package name are
                        // non-blank; otherwise the tap silently does nothing.
                        if (downloadUrl != null && !StringUtils.isBlank(
                            downloadUrl) && !StringUtils.isBlank(
                            viewModel.themePackageName)) {
                            // downloading is set before the service starts, so observers switch to
                            // the downloading state even if the first progress broadcast arrives
                            // late.
                            viewModel.downloading.setValue(true);
                            Tracker.getInstance()
                                .onDownloadStarted(viewModel.themePackageName);
                            Context context = AppContextHolder.getInstance()
                                .getContext();
                            Theme theme = viewModel.themeData.getValue();
                            // Falls back to an empty title when the theme data has not loaded yet.
                            String title = theme != null ? theme.name : null;
                            if (title == null) {
                                title = "";
                            }
                            PackThemeDownloadService.startDownload(
                                context,
                                title,
                                downloadUrl,
                                viewModel.themePackageName);
                            Context appContext = App.getContext();
                            // The analytics "name" and "key" come from themeData, not from
                            // themePackageName, so "key" is empty whenever the theme has not
                            // loaded, even though the download itself used a non-blank package
                            // name.
                            EventLogger.EventParams params =
                                IntentHelper.createEventParams(appContext);
                            Theme theme2 = viewModel.themeData.getValue();
                            String themeName = theme2 != null ? theme2.name : null;
                            params.put(
                                "name",
                                themeName == null ? "" : themeName);
                            String themePackage = theme2 != null ? theme2.pkg_name : null;
                            params.put(
                                "key",
                                themePackage == null ? "" : themePackage);
                            params.put(
                                "source",
                                viewModel.source);
                            EventReporter.report(App.getContext(), "theme_detail_page", "download", params);
                        }
                    }
                } else {
                    // Installed or applied themes open the tryout with this theme's package name
                    // and the original source.
                    activity.launchTryoutFromSource("dialog");
                }
            }
        }
    }

    /**
     * Used by the setup flow, which has no download and therefore no percentage to show.
     */
    public final void hideProgressViews() {
        ViewUtils.hide(getBinding().pbDownloadPercent);
        ViewUtils.hide(getBinding().tvDownloadPercent);
    }

    /**
     * Opens the tryout for this app's own package with tryout type 1 and source "keyboard",
     * records the start with key "dialog", and then finishes so that back from the tryout does not
     * return to this screen.
     */
    public final void launchTryout() {
        String pkgName = getPackageName();
        // getPackageName is defaulted to an empty string so the extra is never null.
        String packageName = pkgName == null ? "" : pkgName;
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 1);
        intent.putExtra("key_source", "keyboard");
        intent.putExtra("key_package_name", packageName);
        startActivity(intent);
        ThemeDetailViewModel viewModel = getViewModel();
        Context applicationContext = getApplicationContext();
        viewModel.startTryout(applicationContext, "dialog", isSetupFlow());
        finish();
    }

    /**
     * Like launchTryout, but uses the selected theme's package name, tryout type 3 and the
     * caller's key for the tryout record.
     */
    public final void launchTryoutFromSource(String key) {
        String packageName = getViewModel().themePackageName;
        String source = getViewModel().source;
        Intent intent = new Intent(this, TryoutKeyboardActivity.class);
        intent.putExtra("key_tryout_type", 3);
        intent.putExtra("key_package_name", packageName);
        intent.putExtra("key_source", source);
        startActivity(intent);
        ThemeDetailViewModel viewModel = getViewModel();
        Context applicationContext = getApplicationContext();
        viewModel.startTryout(applicationContext, key, isSetupFlow());
        finish();
    }

    /**
     * Handles both download actions, but only for broadcasts whose "url" extra equals downloadUrl.
     * TextUtils.equals treats two nulls as equal, so with no downloadUrl set, a broadcast lacking
     * a url extra still matches.
     */
    public final BroadcastReceiver downloadStatusReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            // Late broadcasts that arrive once destroyed is set are dropped before the view model
            // is touched.
            if (ThemeDetailActivity.this.destroyed) {
                return;
            }
            ThemeDetailViewModel viewModel = ThemeDetailActivity.this.getViewModel();
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.equals(intent.getStringExtra("url"), viewModel.downloadUrl)) {
                if (Objects.equals(
                    action,
                    "com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED")) {
                    // A missing progress extra is published as -1.
                    viewModel.downloadProgress.setValue(
                        intent.getIntExtra("progress", -1));
                } else if (Objects.equals(
                    action,
                    "com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED")) {
                    // A missing status becomes -1, which matches neither branch below, but refresh
                    // still runs.
                    int intExtra = intent.getIntExtra("status", -1);
                    boolean booleanExtra =
                        intent.getBooleanExtra("show_tip", false);
                    // Status 1 notifies the ThemeEvents callback when one is set and posts a
                    // ClipboardEvent with code 46 on the default EventBus.
                    if (intExtra == 1) {
                        ThemeCallback callback = ThemeEvents.Holder.INSTANCE.callback;
                        if (callback != null) {
                            callback.onEvent(null);
                        }
                        EventBus.getDefault().post(new ClipboardEvent(46, null));
                    } else if (intExtra == 3 && booleanExtra) {
                        viewModel.downloadFinished.setValue(true);
                    }
                    // Any status broadcast for this URL, whatever its value, makes the view model
                    // reload its state.
                    viewModel.refresh();
                }
            }
        }
    };

    @Override
    public final String getPageName() {
        return "ThemeDetailActivity";
    }

    // Binds the inflated layout; a missing view is reported by its resource name.
    @Override
    public final ViewBinding createBinding() {
        // Inflated with no parent and no attach, so the root becomes the binding's
        // ConstraintLayout root.
        View view = getLayoutInflater().inflate(R.layout.theme_detail_activity, null, false);
        // id is advanced just before each lookup, so on failure it names the first view not found;
        // for example, if closeIV is absent, the loop stops with id equal to R.id.closeIV.
        int id = R.id.adContainer;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.adContainer);
        if (adContainer != null) {
            id = R.id.closeIV;
            AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.closeIV);
            if (closeIV != null) {
                id = R.id.contentLayout;
                // contentLayout must exist but is not passed into the binding.
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.contentLayout) != null) {
                    id = R.id.descTV;
                    AppCompatTextView descTV = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.descTV);
                    if (descTV != null) {
                        id = R.id.iconIV;
                        AppCompatImageView iconIV = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iconIV);
                        if (iconIV != null) {
                            id = R.id.ivDownloadComplete;
                            AppCompatImageView ivDownloadComplete = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                R.id.ivDownloadComplete);
                            if (ivDownloadComplete != null) {
                                id = R.id.loadingBar;
                                ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loadingBar);
                                if (loadingBar != null) {
                                    id = R.id.nameTV;
                                    AppCompatTextView nameTV = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.nameTV);
                                    if (nameTV != null) {
                                        id = R.id.pbDownloadPercent;
                                        ProgressBar pbDownloadPercent = (ProgressBar) ViewBindings.findChildViewById(view,
                                            R.id.pbDownloadPercent);
                                        if (pbDownloadPercent != null) {
                                            id = R.id.promotionIV;
                                            AppCompatImageView promotionIV = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                R.id.promotionIV);
                                            if (promotionIV != null) {
                                                id = R.id.tvAction;
                                                AppCompatTextView tvAction = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                    R.id.tvAction);
                                                if (tvAction != null) {
                                                    id = R.id.tvDownload;
                                                    AppCompatImageView tvDownload = (AppCompatImageView) ViewBindings.findChildViewById(view,
                                                        R.id.tvDownload);
                                                    if (tvDownload != null) {
                                                        id = R.id.tvDownloadPercent;
                                                        AppCompatTextView tvDownloadPercent = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                                            R.id.tvDownloadPercent);
                                                        if (tvDownloadPercent != null) {
                                                            return new ThemeDetailBinding((ConstraintLayout) view, adContainer, closeIV,
                                                                descTV, iconIV, ivDownloadComplete, loadingBar, nameTV, pbDownloadPercent,
                                                                promotionIV, tvAction, tvDownload, tvDownloadPercent);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void loadIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            this.detailsType = intent.getIntExtra("theme_details_type", 0);
            ThemeDetailViewModel viewModel = getViewModel();
            boolean isSetup = isSetupFlow();
            // The theme's identity comes from the first source present: the Theme extra, then the
            // Item, then the plain "key" and "package_name" strings. Every null field becomes an
            // empty string.
            Item item = (Item) intent.getParcelableExtra("key_item");
            Theme theme = (Theme) intent.getSerializableExtra("key_theme");
            String source = intent.getStringExtra("key_source");
            // source is never null afterwards, which the analytics params and the "push" check
            // rely on.
            viewModel.source = source == null ? "" : source;
            String key = "";
            String packageName = "";
            if (theme != null) {
                String key2 = theme.key;
                if (key2 == null) {
                    key2 = "";
                }
                String packageName2 = theme.pkg_name;
                if (packageName2 == null) {
                    packageName2 = "";
                }
                key = key2;
                packageName = packageName2;
            } else if (item != null) {
                String key3 = item.key;
                if (key3 == null) {
                    key3 = "";
                }
                String packageName3 = item.pkgName;
                if (packageName3 == null) {
                    packageName3 = "";
                }
                key = key3;
                packageName = packageName3;
            } else {
                String key4 = intent.getStringExtra("key");
                if (key4 == null) {
                    key4 = "";
                }
                String packageName4 = intent.getStringExtra("package_name");
                if (packageName4 == null) {
                    packageName4 = "";
                }
                key = key4;
                packageName = packageName4;
            }
            viewModel.themePackageName = packageName;
            viewModel.forVip = intent.getBooleanExtra("key_for_vip", false);
            Designer designer =
                (Designer) intent.getParcelableExtra("key_designer");
            // The setup flow loads with null regardless of key. A blank key only raises
            // invalidKey. Otherwise the load runs as a coroutine in viewModelScope, so it is
            // cancelled when the view model is cleared.
            if (isSetup) {
                viewModel.loadTheme(null);
            } else if (StringUtils.isBlank(key)) {
                viewModel.invalidKey.setValue(true);
            } else {
                LoadThemeCoroutine loadBlock =
                    new LoadThemeCoroutine(
                        viewModel, key, item, null);
                BuildersKt.launch(
                    ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadBlock);
            }
        }
        // This runs even when the intent is null, and then compares whatever source the view model
        // already holds.
        boolean isPush = Objects.equals(
            getViewModel().source,
            "push");
        // The splash ad is shown only in the download flow and never for launches from "push".
        if (!isSetupFlow() &&
            !isPush) {
            AdInstance ad = AdLoader.INSTANCE.getAd("splash");
            if (ad != null) {
                ad.show(this);
            }
        }
        // Resets the download progress to 0% and hides the percentage text until progress arrives.
        getBinding().pbDownloadPercent.setProgress(0);
        getBinding().tvDownloadPercent.setText("0%");
        AppCompatTextView textView = getBinding().tvDownloadPercent;
        ViewUtils.hide(textView);
    }

    @Override
    public final void initViews() {
        // Both actions go through the app-context LocalBroadcastManager, the same instance
        // onDestroy unregisters from.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_STATUS_CHANGED");
        intentFilter.addAction("com.kikatech.action.PACK_THEME_DOWNLOAD_PROGRESS_CHANGED");
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(
            this.downloadStatusReceiver, intentFilter);
        // Results posted under "request_code_download" reach DownloadResultListener only while
        // this activity's lifecycle is active.
        getSupportFragmentManager().setFragmentResultListener("request_code_download",
            this,
            new DownloadResultListener(this));
        FrameLayout frameLayout = getBinding().adContainer;
        AdLoader adLoader = AdLoader.INSTANCE;
        // The native banner is attached to adContainer and preloaded in the same step.
        adLoader.attach(frameLayout, "native_banner", null, this);
        adLoader.preload(this, "native_banner", null);
        getViewModel().loadingState.observe(this,
            new ViewStateObserver(this, 5));
        getViewModel().themeData.observe(this,
            new TitleObserver(this, 6));
        getViewModel().titleData.observe(this,
            new ThemeObserver(this, 4));
        getViewModel().downloadStatus.observe(this,
            new StateObserver(this, 5));
        getViewModel().progressData.observe(this,
            new ProgressObserver(this, 7));
        getViewModel().errorData.observe(this,
            new ErrorObserver(this, 9));
        getViewModel().previewData.observe(this,
            new PreviewObserver(this, 9));
        getBinding().closeIV.setOnClickListener(new clicks.DetailClickListener(this, 10));

        View tvAction = getBinding().tvAction;
        // Both buttons share handleActionClick, so the action button and the download icon behave
        // the same in every state.
        Function1 actionHandler = view -> {
            ThemeDetailActivity.handleActionClick(ThemeDetailActivity.this);
            return Unit.INSTANCE;
        };
        tvAction.setOnClickListener(new ClickListenerWrapper(actionHandler));
        View tvDownload = getBinding().tvDownload;
        Function1 downloadHandler = view -> {
            ThemeDetailActivity.handleActionClick(ThemeDetailActivity.this);
            return Unit.INSTANCE;
        };
        tvDownload.setOnClickListener(new ClickListenerWrapper(downloadHandler));
        // The setup flow replaces the theme content with static keyboard drawables and strings,
        // shows only the download icon, and hides the action text and the progress views.
        if (isSetupFlow()) {
            getBinding().iconIV.setImageDrawable(ContextCompat.getDrawable(
                this, R.drawable.ic_notif));
            getBinding().promotionIV.setImageDrawable(ContextCompat.getDrawable(
                this,
                R.drawable.keyboard_preview));
            getBinding().nameTV.setText(
                getString(com.kika.modulesystem.R.string.app_name));
            AppCompatTextView textView = getBinding().descTV;
            textView.setText(
                getString(R.string.kb_setup_title_theme_name,
                getString(R.string.ime_name)));
            textView.setVisibility(View.VISIBLE);
            getBinding().tvDownload.setImageDrawable(ContextCompat.getDrawable(
                this, R.drawable.bg_theme_download_active));
            getBinding().tvDownload.setVisibility(View.VISIBLE);
            ViewUtils.hide(getBinding().tvAction);
            hideProgressViews();
        }
    }

    @Override
    public final void onBackPressed() {
        // In the setup flow, back opens the tryout, which finishes this screen, instead of simply
        // closing it.
        if (isSetupFlow()) {
            launchTryout();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The window is configured before super.onCreate, giving a half-transparent background and
        // a transparent status bar.
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent_50);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(bundle);
        // The orientation is fixed only on API levels below 26.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(1);
        }
        View decorView = window.getDecorView();
        decorView.setBackgroundColor(0);
    }

    @Override
    public final void onDestroy() {
        // Unregisters the same receiver instance from the same manager used in initViews, so
        // broadcasts stop before teardown continues.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(
            this.downloadStatusReceiver);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The "native" ad is preloaded again on every resume.
        AdLoader.INSTANCE.preload(this, "native", null);
    }
}

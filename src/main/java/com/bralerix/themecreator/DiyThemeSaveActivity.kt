/*
 * Shows a display-only keyboard preview of a custom theme, lets the user unlock it by watching a
 * rewarded ad, and then lets them apply it. onCreate wires the click handlers, builds a
 * PreviewHolder with its setting panels hidden or disabled, adjusts key margins and subscribes
 * observers to the view model's LiveData. The unlock path runs through the rewarded-ad listener:
 * onRewardEarned saves the theme through ThemeManager, keeps the result in the view model and sets
 * the view config to APPLY. Applying needs keyboard setup first; if setup is required, a setup
 * activity is launched and this page finishes only when that activity returns RESULT_OK.
 */
package com.bralerix.themecreator

import theme.ThemeManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import base.BindingActivity
import app.ui.util.StatusBarHelper
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.ikeyboard.theme.red.lightning.R
import com.bralerix.event.app.EventTracker
import com.bralerix.plugin.manager.App
import purchase.PurchaseState
import ads.AdLoader
import setup.KeyboardSetupUtils
import sound.KeySoundPlayer
import sound.SoundPackLoader
import observers.BottomBtnColorObserver
import observers.LayoutConfigObserver
import observers.ViewStateObserver
import ad.nativeview.AdListener
import observers.ImageKeysObserver
import observers.VectorKeysObserver
import databinding.DiyThemeSaveBinding
import observers.EmojiStateObserver
import observers.ImageNumberObserver
import observers.VectorModeObserver
import util.ContextExtensions
import settings.SettingsManager
import com.bralerix.themecreator.IntentViewModelFactory
import service.ServiceRegistry
import service.ServiceType
import app.network.ButtonStateObserver
import app.network.DiyImageSource
import app.network.KeyDecorObserver
import app.network.NetworkErrorObserver
import app.customtheme.holder.PreviewHolder
import analytics.EventReporter
import util.ViewUtils

/**
 * Acts as the single click listener for every tappable view and as the preview holder's callback,
 * though only openPreviewSettings has a body.
 */
class DiyThemeSaveActivity : BindingActivity<DiyThemeSaveBinding>(), View.OnClickListener, PreviewHolder.Callback {

    /**
     * The factory receives the launching intent. customTheme, savedTheme and every LiveData
     * observed below live in this view model, so they survive configuration changes.
     */
    private val viewModel: DiyThemeSaveViewModel by viewModels { IntentViewModelFactory(intent, 1) }
    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mPreviewHolder: PreviewHolder
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. It is used only for keyboard setup: RESULT_OK closes this page, and any
     * other result leaves it open so the user can tap apply again.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun getViewBinding(): DiyThemeSaveBinding = DiyThemeSaveBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivDiyThemeSaveClose.setOnClickListener(this)
        binding.bgAdView.setOnClickListener(this)
        binding.tvAdUnlock.setOnClickListener(this)
        binding.tvDiyThemeSaveApply.setOnClickListener(this)
        binding.themePreviewLayout.setOnClickListener(this)

        mPreviewHolder = PreviewHolder(
            binding.themePreview.root as ViewGroup,
            binding.fabKeyboardPreviewSwitch,
            this,
            ActivityCallback(this, 1)
        )
        mPreviewHolder.previewGesture.gestureView.isVisible = false
        // The save page only shows the keyboard preview, not its setting panels.
        mPreviewHolder.blurPanel.hide()
        mPreviewHolder.opacityPanel.hide()
        // Text color and sound panels are disabled rather than hidden, unlike the blur and opacity
        // panels above.
        mPreviewHolder.textColorPanel.disable()
        mPreviewHolder.soundPanel.disable()
        // Shows the same customTheme object that onRewardEarned later saves, so the previewed
        // theme is the one that gets stored.
        mPreviewHolder.showTheme(viewModel.customTheme)

        // This one pixel value drives every margin below. Ordinary keys, function keys and space
        // get it on both sides, while edge keys get double on their outer side only. For example,
        // a 3px dimension gives 3px beside each key and 6px at the left, right and bottom edges.
        val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.custom_keyboard_key_margin)
        for (view in mPreviewHolder.keys) {
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = dimensionPixelSize
                layoutParams.rightMargin = dimensionPixelSize
            }
            // Reassigning the params, even the same object, makes the view request a new layout;
            // mutating the margins alone would not.
            view.layoutParams = layoutParams
        }
        for (view in mPreviewHolder.functionKeys) {
            // Color 0 is fully transparent ARGB, so function keys and the edge keys below lose any
            // background color.
            view.setBackgroundColor(0)
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = dimensionPixelSize
                layoutParams.rightMargin = dimensionPixelSize
            }
            view.layoutParams = layoutParams
        }
        val spaceView = mPreviewHolder.space
        val spaceLayoutParams = spaceView.layoutParams
        if (spaceLayoutParams is ViewGroup.MarginLayoutParams) {
            spaceLayoutParams.leftMargin = dimensionPixelSize
            spaceLayoutParams.rightMargin = dimensionPixelSize
        }
        spaceView.layoutParams = spaceLayoutParams
        for (view in mPreviewHolder.leftKeys) {
            view.setBackgroundColor(0)
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.leftMargin = dimensionPixelSize * 2
            }
            view.layoutParams = layoutParams
        }
        for (view in mPreviewHolder.rightKeys) {
            view.setBackgroundColor(0)
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.rightMargin = dimensionPixelSize * 2
            }
            view.layoutParams = layoutParams
        }
        for (view in mPreviewHolder.bottomKeys) {
            view.setBackgroundColor(0)
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.bottomMargin = dimensionPixelSize * 2
            }
            view.layoutParams = layoutParams
        }

        // Observers are bound to this activity's lifecycle, so they stop receiving updates once it
        // is destroyed and need no manual removal. The same observer class is reused with
        // different int arguments for different states, such as KeyDecorObserver for key tags and
        // for delete button bounds.
        viewModel.toastId.observe(this, NetworkErrorObserver.instance)
        viewModel.viewConfig.observe(this, ViewStateObserver(this, 1))
        viewModel.layoutConfig.observe(this, LayoutConfigObserver(this, 1))
        viewModel.vectorKeysState.observe(this, VectorKeysObserver(this, 2))
        viewModel.imageKeysState.observe(this, ImageKeysObserver(this, 2))
        viewModel.emojiState.observe(this, EmojiStateObserver(this, 2))
        viewModel.imageNumberState.observe(this, ImageNumberObserver(this, 3))
        viewModel.vectorModeState.observe(this, VectorModeObserver(this, 2))
        viewModel.keyTagState.observe(this, KeyDecorObserver(this, 1))
        viewModel.textBtnTitleState.observe(this, ButtonStateObserver(this, 1))
        viewModel.deleteBtnBoundsState.observe(this, KeyDecorObserver(this, 0))
        viewModel.bottomBtnBgState.observe(this, ButtonStateObserver(this, 0))
        viewModel.bottomBtnBgColorState.observe(this, BottomBtnColorObserver(this, 1))

        // The ? operator means nothing is shown or registered if requestAd returns null.
        // adListener is registered on the rewarded ad before its load is requested.
        AdLoader.loadAdOrDelayed(binding.adContainer, "native3", null, this)
        AdLoader.loadAd(this, "native3", null)
        AdLoader.requestAd("splash")
            ?.displayOrCache(this)
        AdLoader.requestAd("general_rewarded")
            ?.registerAdListener(adListener)
        AdLoader.loadAd(this, "general_rewarded", null)
        // Reports the page view on each onCreate, including recreations after a configuration
        // change.
        val context = App.getContext()
        val params = ContextExtensions.eventParams(context)
        EventReporter.report(App.getContext(), "diy_finish_page", "show", params)
    }

    override fun onPreviewSelected(position: Int) {
    }

    override fun onPreviewReady() {
    }

    override fun onPreviewPositionChanged(position: Int) {
    }

    override fun onPreviewOpacityChanged(dimValue: Float, useTransparent: Boolean) {
    }

    /**
     * Resets the status bar to the default color when the preview asks to open its settings.
     */
    override fun openPreviewSettings() {
        StatusBarHelper.applyDefaultBarColor(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Close and back follow the same path: viewModel.onClose, then finish.
            R.id.iv_diy_theme_save_close -> {
                viewModel.onClose()
                finish()
            }
            // The ad background, the unlock label and the preview itself all start the unlock
            // flow.
            R.id.bgAdView, R.id.tvAdUnlock, R.id.theme_preview_layout -> {
                onUnlockClick()
            }
            R.id.tv_diy_theme_save_apply -> {
                // Setup comes first. The bundle tags the setup launch with the fixed value diy for
                // name, key and source.
                if (KeyboardSetupUtils.isSetupRequired(this)) {
                    val bundle = Bundle(3).apply {
                        putString("name", "diy")
                        putString("key", "diy")
                        putString("source", "diy")
                    }
                    val intent = Intent(this, SetupKeyboardActivity::class.java)
                    intent.putExtra("extra_bundle", bundle)
                    ContextExtensions.launchSafely(resultLauncher, intent)
                } else {
                    // In this activity savedTheme is set only in onRewardEarned, so before the
                    // reward nothing is applied, but the apply click is still reported.
                    val savedTheme = viewModel.savedTheme
                    if (savedTheme != null) {
                        ThemeManager.Holder.instance.applyTheme(savedTheme)
                        // applyEvent is set only when a theme was actually applied.
                        viewModel.applyEvent.value = true
                    }
                    val context = App.getContext()
                    val params = ContextExtensions.eventParams(context)
                    EventReporter.report(App.getContext(), "diy_finish_page", "apply_click", params)
                }
            }
        }
    }

    /**
     * Acts only while the view config equals PurchaseState.PURCHASE; in any other state, such as
     * APPLY after the reward, the tap does nothing. A ready rewarded ad is shown. Otherwise a new
     * load starts and the ad views are refreshed. The unlock click is reported in both cases.
     */
    fun onUnlockClick() {
        if (viewModel.viewConfig.value == PurchaseState.PURCHASE) {
            if (AdLoader.requestAd("general_rewarded")
                    ?.isAdReady(null) == true
            ) {
                AdLoader.requestAd("general_rewarded")
                    ?.displayOrCache(this)
            } else {
                AdLoader.loadAd(this, "general_rewarded", null)
                refreshAdViews()
            }
            val context = App.getContext()
            val params = ContextExtensions.eventParams(context)
            EventReporter.report(App.getContext(), "diy_finish_page", "unlock_click", params)
        }
    }

    /**
     * Registered on the rewarded ad in onCreate and unregistered in onDestroy.
     */
    private val adListener = object : AdListener() {
        override fun onRewardEarned(oid: String) {
            super.onRewardEarned(oid)
            // The reward unlocks the theme: save it and switch the page to apply mode.
            val model = viewModel
            val serviceType = ServiceType.SERVICE_SETTING
            val customTheme = model.customTheme
            if (customTheme != null) {
                // The sound is touched only when the theme has one. A pack that loads gets the
                // current key sound volume and custom sound is enabled. A pack that fails to load
                // clears the player and turns custom sound off. A theme without a sound leaves the
                // current setting unchanged.
                if (customTheme.sound != null) {
                    val soundPack = SoundPackLoader.load(customTheme.sound)
                    // The cast requires the registry to return a SettingsManager for
                    // SERVICE_SETTING; any other type throws ClassCastException.
                    val settings = ServiceRegistry.getService(serviceType) as SettingsManager
                    if (soundPack != null) {
                        soundPack.setVolume(settings.getKeySoundVolume())
                        KeySoundPlayer.getInstance().setSoundPack(soundPack)
                        settings.setCustomSoundEnabled(true)
                    } else {
                        KeySoundPlayer.getInstance().setSoundPack(null)
                        settings.setCustomSoundEnabled(false)
                    }
                }
                val themeManager = ThemeManager.Holder.instance
                // The steps run in order. The added theme is kept in savedTheme for the apply
                // button, then all themes are persisted, then the theme observers are notified.
                model.savedTheme = themeManager.addCustomTheme(customTheme)
                themeManager.saveThemes()
                themeManager.themeObservers.notifyChanged()
                customTheme.isSaved = true
                App.getInstance()
                val extra = EventTracker.Extra()
                val imageUrl = DiyImageSource.imageUrl
                // A null DiyImageSource.imageUrl is reported as own_pic.
                extra.bundle.putString("url", imageUrl ?: "own_pic")
                EventTracker.reportEvent("theme_customized_save", "success", "item", extra)
                val buttonEffect = customTheme.buttonEffect
                if (buttonEffect != null && buttonEffect.type != 0) {
                    val id = buttonEffect.id
                    val bundle = Bundle()
                    bundle.putString("pkgName", App.getContext().packageName)
                    bundle.putString("themeVersion", "20180126")
                    bundle.putString("button_effect_id", id.toString())
                }
            }
            // This runs even when customTheme is null, so the page always moves to APPLY and
            // onUnlockClick ignores later taps.
            model.mutableViewConfig.value = PurchaseState.APPLY
        }

        // Every rewarded ad load refreshes the unlock area.
        override fun onAdLoaded(oid: String) {
            refreshAdViews()
        }
    }

    /**
     * Does nothing once the activity is finishing, so views of a closing page are left alone.
     * bgAdView is shown in both branches. When a rewarded ad is present, tvAdUnlock is hidden and
     * loadingIV shown; otherwise loadingIV is hidden and tvAdUnlock shown.
     */
    fun refreshAdViews() {
        if (isFinishing) return
        val targetView: View
        if (AdLoader.requestAd("general_rewarded")
                ?.hasAd(null) == true
        ) {
            ViewUtils.hide(binding.tvAdUnlock)
            ViewUtils.show(binding.bgAdView)
            targetView = binding.loadingIV
        } else {
            ViewUtils.hide(binding.loadingIV)
            ViewUtils.show(binding.bgAdView)
            targetView = binding.tvAdUnlock
        }
        ViewUtils.show(targetView)
    }

    /**
     * Removes the listener registered in onCreate before the activity is torn down.
     */
    override fun onDestroy() {
        AdLoader.requestAd("general_rewarded")
            ?.unregisterAdListener(adListener)
        super.onDestroy()
    }

    /**
     * Mirrors the close button, so back and close both call viewModel.onClose before finishing.
     */
    override fun onBackPressed() {
        viewModel.onClose()
        finish()
    }

    override fun getPageName(): String {
        return "DiyThemeSaveActivity"
    }
}

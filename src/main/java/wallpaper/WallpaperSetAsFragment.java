/*
 * Fragment offering choices for where to apply a wallpaper and starting the apply work when one is
 * tapped. initViews fills views with the options shown for the API level, and initListeners routes
 * their clicks to onClick, which maps the choice to an apply type and calls applyWallpaper. That
 * method hides the options, shows the progress bar and gets a bitmap in one of three ways. Glide
 * loads it from the image URL, a lifecycle-scoped WallpaperLoadJob takes over when the URL is
 * empty, and a bundled resource is used when no wallpaper argument exists. Each direct bitmap goes
 * to a BitmapWallpaperTask run on its own single-thread executor.
 */
package wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.data.model.wallpaper.Wallpaper;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.AdLoader;

import databinding.WallpaperSetAsFragmentBinding;

import fragments.BaseBindingFragment;

import localwallpaper.WallpaperResources;

import posting.ViewPostRunnable;

import tasks.BitmapWallpaperTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WallpaperSetAsFragment extends BaseBindingFragment implements View.OnClickListener {
    public static final Companion companion = new Companion();
    /**
     * Set in onAttach only when the host context implements Callback; otherwise it stays null.
     */
    public Callback listener;
    /**
     * Option views filled by initViews. applyWallpaper hides exactly these, so it hides nothing if
     * initViews has not run.
     */
    public final ArrayList<View> views = new ArrayList<>();

    /**
     * Contract a host context implements so that onAttach stores it as listener.
     */
    public interface Callback {
        void onSetAsSelected(Integer num);
    }

    public static final class Companion {
    }

    /**
     * Loads the URL as a Bitmap with Glide bound to this fragment and, once it is ready, hands it
     * with applyType to the bitmap task.
     */
    public final void loadWallpaperImage(String url, Integer applyType) {
        RequestBuilder<Bitmap> request = Glide.with(this).asBitmap().load(url);
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // A bitmap arriving after the fragment is detached is dropped, so no task is
                // started for a detached fragment.
                if (WallpaperSetAsFragment.this.isAdded()) {
                    WallpaperSetAsFragment fragment = WallpaperSetAsFragment.this;
                    Integer integer = applyType;
                    Companion fragmentCompanion = WallpaperSetAsFragment.companion;
                    Objects.requireNonNull(fragment);
                    // A new single-thread executor is made for each apply, which keeps bitmap work
                    // off the main thread; it is shut down so its thread ends with the task.
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.submit(new BitmapWallpaperTask(fragment, bitmap, integer, 1));
                    executor.shutdown();
                }
            }

            // The bitmap is not kept outside onResourceReady, so there is nothing to release here.
            @Override
            public final void onLoadCleared(Drawable drawable) {
            }
        });
    }

    /**
     * The apply type is 1 for the home screen option and 2 for lock screen. It is null for the
     * both option and for every option below API 24. It is passed unchanged to whichever path
     * produces the bitmap.
     */
    public final void applyWallpaper(Integer num) {
        Wallpaper wallpaper;
        for (View view : this.views) {
            view.setVisibility(View.INVISIBLE);
        }
        ((WallpaperSetAsFragmentBinding) binding).progressBar.setVisibility(View.VISIBLE);
        // The wallpaper comes from the parcelable wallpaper argument. Missing arguments or a
        // missing key give null and select the bundled-resource path.
        Bundle arguments = getArguments();
        if (arguments != null) {
            wallpaper = (Wallpaper) arguments.getParcelable("wallpaper");
        } else {
            wallpaper = null;
        }
        if (wallpaper != null) {
            if (wallpaper.getContent().getImageUrl().length() > 0) {
                loadWallpaperImage(wallpaper.getContent().getImageUrl(), num);
            } else {
                // no direct image url: let the load job fetch the wallpaper first
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WallpaperLoadJob(wallpaper, this, num, null));
            }
        } else {
            // Decoded on the calling thread, using the resource id that WallpaperResources picks
            // from these resources.
            Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), WallpaperResources.getLocalWallpaperResId(getResources()));
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new BitmapWallpaperTask(this, decodeResource, num, 1));
            executor.shutdown();
        }
    }

    @Override
    public final void initViews() {
        // Shows the native2 ad in the frame and starts another load of the same placement.
        CardView adFrame = ((WallpaperSetAsFragmentBinding) binding).adFrame;
        FragmentActivity activity = requireActivity();
        AdLoader adLoader = AdLoader.instance;
        adLoader.showNative(adFrame, "native2", null, activity);
        adLoader.load(activity, "native2", null);
        // API 24 and up lists all three options with their dividers. Older levels list only the
        // single wallpaper option, and onClick passes null there.
        if (Build.VERSION.SDK_INT >= 24) {
            this.views.add(((WallpaperSetAsFragmentBinding) binding).setAsWallpaperTV);
            this.views.add(((WallpaperSetAsFragmentBinding) binding).setAsLockscreenDivider);
            this.views.add(((WallpaperSetAsFragmentBinding) binding).setAsLockscreenTV);
            this.views.add(((WallpaperSetAsFragmentBinding) binding).setAsBothDivider);
            this.views.add(((WallpaperSetAsFragmentBinding) binding).setAsBothTV);
        } else {
            this.views.add(((WallpaperSetAsFragmentBinding) binding).setAsWallpaperTV);
        }
        // Every listed option is made visible, undoing any earlier hide by applyWallpaper.
        for (View view : this.views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final ViewBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Required children are checked in layout order, and missingId is advanced before each
        // lookup so the exception names the first one that is absent.
        View inflate = layoutInflater.inflate(R.layout.wallpaper_set_as_fragment, viewGroup, false);
        int missingId = R.id.adFrame;
        CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, R.id.adFrame);
        if (cardView != null) {
            missingId = R.id.bottomSpace;
            if (((Space) ViewBindings.findChildViewById(inflate, R.id.bottomSpace)) != null) {
                // The progress bar id is resolved from another package's R class rather than this
                // app's.
                missingId = com.mbridge.msdk.reward.R.id.progressBar;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, com.mbridge.msdk.reward.R.id.progressBar);
                if (frameLayout != null) {
                    missingId = R.id.setAsBothDivider;
                    View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.setAsBothDivider);
                    if (findChildViewById != null) {
                        missingId = R.id.setAsBothTV;
                        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.setAsBothTV);
                        if (textView != null) {
                            missingId = R.id.setAsLockscreenDivider;
                            View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.setAsLockscreenDivider);
                            if (findChildViewById2 != null) {
                                missingId = R.id.setAsLockscreenTV;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.setAsLockscreenTV);
                                if (textView2 != null) {
                                    missingId = R.id.setAsWallpaperTV;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.setAsWallpaperTV);
                                    if (textView3 != null) {
                                        missingId = R.id.topSpace;
                                        if (((Space) ViewBindings.findChildViewById(inflate, R.id.topSpace)) != null) {
                                            missingId = R.id.touchView;
                                            View findChildViewById3 = ViewBindings.findChildViewById(inflate, R.id.touchView);
                                            if (findChildViewById3 != null) {
                                                return new WallpaperSetAsFragmentBinding((RelativeLayout) inflate, cardView, frameLayout, findChildViewById, textView, findChildViewById2, textView2, textView3, findChildViewById3);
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement Callback leaves listener unchanged.
        if (context instanceof Callback) {
            this.listener = (Callback) context;
        }
    }

    @Override
    public final void onClick(View view) {
        Integer num;
        // Views are matched by equality against the bound option views. For example, tapping the
        // lock screen option applies type 2 on API 24 and null on API 23. The both option always
        // applies null.
        if (Objects.equals(view, ((WallpaperSetAsFragmentBinding) binding).setAsWallpaperTV)) {
            if (Build.VERSION.SDK_INT >= 24) {
                num = 1;
                applyWallpaper(num);
                return;
            }
            applyWallpaper(null);
        } else if (Objects.equals(view, ((WallpaperSetAsFragmentBinding) binding).setAsLockscreenTV)) {
            if (Build.VERSION.SDK_INT >= 24) {
                num = 2;
                applyWallpaper(num);
                return;
            }
            applyWallpaper(null);
        } else if (Objects.equals(view, ((WallpaperSetAsFragmentBinding) binding).setAsBothTV)) {
            applyWallpaper(null);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Posting defers the runnable until after this callback returns and the view is attached.
        view.post(new ViewPostRunnable(this, view, 9));
    }

    @Override
    public final void initListeners() {
        ((WallpaperSetAsFragmentBinding) binding).setAsWallpaperTV.setOnClickListener(this);
        ((WallpaperSetAsFragmentBinding) binding).setAsLockscreenTV.setOnClickListener(this);
        ((WallpaperSetAsFragmentBinding) binding).setAsBothTV.setOnClickListener(this);
    }
}

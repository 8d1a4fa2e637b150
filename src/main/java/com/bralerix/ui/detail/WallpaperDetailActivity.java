/*
 * Shows one wallpaper, from the "wallpaper" parcelable extra, as the first list item, and below it
 * more wallpapers loaded from the API under a title. onAction either raises an unlock request,
 * which its observer handles, or opens the set-as fragment. A rewarded-ad listener, registered in
 * onCreate and removed in onDestroy, unlocks the wallpaper when the reward is earned and opens
 * set-as. Tapping another wallpaper starts a new instance of this screen for it. Choosing a set-as
 * option shows a toast, reports an event and removes the fragment.
 */
package com.bralerix.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.data.model.TitleItem;
import com.bralerix.data.model.WallpaperItem;
import com.bralerix.data.model.dataset.PageList;
import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.data.model.wallpaper.WallpaperKt;
import com.bralerix.data.model.wallpaper.WallpaperPreviewItem;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.ikeyboard.theme.red.lightning.R;

import java.util.HashMap;
import java.util.Map;

import ad.nativeview.AdListener;
import ads.AdInstance;
import ads.AdLoader;
import kotlin.Unit;
import observers.ViewStateObserver;
import http.HttpResponse;
import wallpaper.WallpaperSetAsFragment;
import wallpaper.ui.WallpaperPreviewAdapter;

/**
 * A wallpaper (the "wallpaper" extra; none means the bundled one) on the home and lock screens, more
 * wallpapers below it, and its action: apply offers the set-as choices; a locked wallpaper is
 * unlocked first by a rewarded ad.
 */
public class WallpaperDetailActivity extends AppCompatActivity implements WallpaperSetAsFragment.Callback {
    /**
     * A static holder of the intent builder, used when another wallpaper in the list is tapped.
     */
    public static final Companion companion = new Companion();
    /**
     * These are plain objects, not framework view models, so each activity instance starts with
     * fresh ones.
     */
    private final DetailViewModel detailViewModel = new DetailViewModel();
    private final AdViewModel adViewModel = new AdViewModel();
    public final WallpaperPreviewAdapter adapter = new WallpaperPreviewAdapter();
    public Wallpaper wallpaper;
    /**
     * Set only by an earned reward; from then on onAction goes straight to set-as in this
     * instance.
     */
    public boolean unlocked;
    private final AdListener rewardListener = new AdListener() {
        @Override
        public void onRewardEarned(String oid) {
            // The reward unlocks the wallpaper, hides the loading view and opens set-as at once.
            unlocked = true;
            adViewModel.loading.setValue(false);
            showSetAs();
        }

        @Override
        public void onAdLoaded(String oid) {
            adViewModel.loading.setValue(false);
            // The ad is shown on load only while a request is pending. The flag is cleared first,
            // so a later load does not show the ad again.
            if (detailViewModel.rewardRequested) {
                detailViewModel.rewardRequested = false;
                AdLoader.instance.getAd("general_rewarded").show(WallpaperDetailActivity.this);
            }
        }
    };

    public static final class Companion {
        public Intent newIntent(Context context, Wallpaper wallpaper) {
            // The cast selects putExtra's Parcelable overload, which matches getParcelableExtra in
            // onCreate.
            return new Intent(context, WallpaperDetailActivity.class).putExtra("wallpaper", (android.os.Parcelable) wallpaper);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallpaper_detail_activity);
        // This is null when no extra is given, and getReportParams then reports "local".
        wallpaper = getIntent().getParcelableExtra("wallpaper");
        // The main wallpaper is item 0; loadMore appends after it.
        adapter.items.add(new WallpaperPreviewItem(wallpaper));
        // Retrying from the list runs the main action again. Both callbacks return Unit because
        // the adapter takes Kotlin functions.
        adapter.retryCallback = () -> {
            onAction();
            return Unit.INSTANCE;
        };
        adapter.onWallpaperClick = w -> {
            startActivity(companion.newIntent(this, w));
            return Unit.INSTANCE;
        };
        RecyclerView list = findViewById(R.id.wallpaperList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        detailViewModel.unlockRequest.observe(this, new ViewStateObserver(this, 2));
        adViewModel.loading.observe(this, loading -> findViewById(R.id.adLoading).setVisibility(loading ? View.VISIBLE : View.GONE));
        detailViewModel.loadError.observe(this, observers.NetworkErrorObserver.instance);
        // The rewarded ad may be absent; then no listener is registered and no ad can unlock the
        // wallpaper.
        AdInstance rewarded = AdLoader.instance.getAd("general_rewarded");
        if (rewarded != null) {
            rewarded.registerAdListener(rewardListener);
        }
        loadMore();
    }

    private void loadMore() {
        RequestManager.getInstance().getApi().getWallpapers().enqueue(new RequestManager.Callback() {
            @Override
            public void onSuccess(HttpResponse response, Object data) {
                // The title is added only after a successful load, so a failure adds nothing and
                // only sets loadError.
                adapter.items.add(new TitleItem(getString(R.string.more_wallpapers)));
                for (Wallpaper more : ((ResultData<PageList<Wallpaper>>) data).data.list) {
                    adapter.items.add(new WallpaperItem(more));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                detailViewModel.loadError.setValue(true);
            }
        });
    }

    /** The main row's action: unlock a locked wallpaper, else offer the set-as choices. */
    public void onAction() {
        // isLocked is checked on every call, but an earned reward lets this instance skip it.
        if (WallpaperKt.isLocked(wallpaper) && !unlocked) {
            detailViewModel.unlockRequest.setValue(true);
        } else {
            showSetAs();
        }
    }

    public void showSetAs() {
        WallpaperSetAsFragment fragment = new WallpaperSetAsFragment();
        Bundle args = new Bundle();
        args.putParcelable("wallpaper", wallpaper);
        fragment.setArguments(args);
        // Replacing under the set_as tag keeps a single set-as fragment, which onSetAsSelected
        // later finds by that tag.
        getSupportFragmentManager().beginTransaction().replace(R.id.setAsContainer, fragment, "set_as").commit();
    }

    @Override
    public void onSetAsSelected(Integer which) {
        Toast.makeText(this, R.string.wallpaper_set, Toast.LENGTH_SHORT).show();
        analytics.EventReporter.report(this, "wallpaper_detail_page", "set_as", getReportParams());
        // With no set-as fragment shown, the selection only gives the toast and the report.
        if (getSupportFragmentManager().findFragmentByTag("set_as") != null) {
            getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentByTag("set_as")).commit();
        }
    }

    @Override
    protected void onDestroy() {
        // The same ad key as in onCreate, so the listener registered there is removed before the
        // activity goes.
        AdInstance rewarded = AdLoader.instance.getAd("general_rewarded");
        if (rewarded != null) {
            rewarded.unregisterAdListener(rewardListener);
        }
        super.onDestroy();
    }

    public DetailViewModel getDetailViewModel() {
        return detailViewModel;
    }

    public AdViewModel getAdViewModel() {
        return adViewModel;
    }

    public Map<String, String> getReportParams() {
        Map<String, String> params = new HashMap<>();
        params.put("key", wallpaper == null ? "local" : wallpaper.key);
        return params;
    }

    public static final class DetailViewModel {
        public boolean rewardRequested;
        public final MutableLiveData<Boolean> unlockRequest = new MutableLiveData<>();
        public final MutableLiveData<Boolean> loadError = new MutableLiveData<>();
    }

    public static final class AdViewModel {
        public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    }
}

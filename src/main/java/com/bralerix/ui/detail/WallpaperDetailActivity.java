package com.bralerix.ui.detail;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * Wallpaper detail screen.
 */
public class WallpaperDetailActivity extends AppCompatActivity {
    public static final Companion companion = new Companion();
    private final DetailViewModel detailViewModel = new DetailViewModel();
    private final AdViewModel adViewModel = new AdViewModel();

    public static final class Companion {
    }

    public DetailViewModel getDetailViewModel() {
        return detailViewModel;
    }

    public AdViewModel getAdViewModel() {
        return adViewModel;
    }

    public Map<String, String> getReportParams() {
        return new HashMap<>();
    }

    public static final class DetailViewModel {
        public boolean rewardRequested;
    }

    public static final class AdViewModel {
        public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    }
}

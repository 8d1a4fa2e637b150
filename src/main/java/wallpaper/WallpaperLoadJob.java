/*
 * Coroutine body that asks the API for a wallpaper by its key. On a reply it passes the loaded
 * image address, with the which value, to the fragment's loadWallpaperImage. A reply with an empty
 * image address, or one that arrives after the fragment has detached, takes the failure path
 * instead. That path hides the progress bar, shows the fragment's choice views again and shows a
 * network error toast.
 */
package wallpaper;

import android.view.View;
import android.widget.Toast;

import com.bralerix.data.model.wallpaper.Wallpaper;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.ikeyboard.theme.red.lightning.R;

import databinding.WallpaperSetAsFragmentBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import http.HttpResponse;

/**
 * Loads a wallpaper that came without its image address from the content service, then sets it.
 */
public final class WallpaperLoadJob implements Function2<Object, Object, Object> {
    private final Wallpaper wallpaper;
    private final WallpaperSetAsFragment fragment;
    private final Integer which;

    public WallpaperLoadJob(Wallpaper wallpaper, WallpaperSetAsFragment fragment, Integer which, Object continuation) {
        this.wallpaper = wallpaper;
        this.fragment = fragment;
        this.which = which;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        RequestManager.getInstance().getApi().getWallpaper(wallpaper.key).enqueue(new RequestManager.Callback() {
            @Override
            public void onSuccess(HttpResponse response, Object data) {
                Wallpaper loaded = ((ResultData<Wallpaper>) data).data;
                // The image loads only for an added fragment with a non-empty address; if either
                // check fails, control falls through to onFailure.
                if (fragment.isAdded() && !loaded.getContent().getImageUrl().isEmpty()) {
                    fragment.loadWallpaperImage(loaded.getContent().getImageUrl(), which);
                } else {
                    onFailure();
                }
            }

            @Override
            public void onFailure() {
                // A detached fragment has no views or context left to update, so nothing is shown.
                if (!fragment.isAdded()) {
                    return;
                }
                // the choices come back so the user can try again
                WallpaperSetAsFragmentBinding binding = (WallpaperSetAsFragmentBinding) fragment.binding;
                binding.progressBar.setVisibility(View.GONE);
                for (View view : fragment.views) {
                    view.setVisibility(View.VISIBLE);
                }
                Toast.makeText(fragment.requireContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
            }
        });
        // Returns at once; the result arrives later through the enqueue callback rather than by
        // suspending.
        return Unit.INSTANCE;
    }
}

/*
 * Fills the more-apps dialog: invoking it sends one request for the app list and returns at once.
 * On success, each record becomes a list item, ad records only when an ad is ready, and the items
 * go into a three-column grid whose taps open the app's store page. On failure, the spinner goes
 * away and a network error toast shows. Both paths touch the dialog's binding only while the
 * dialog is still added.
 */
package dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.data.model.dataset.PageItem;
import com.bralerix.data.model.dataset.PageList;
import com.bralerix.model.app.ResultData;
import com.bralerix.request.RequestManager;
import com.ikeyboard.theme.red.lightning.R;

import java.util.ArrayList;
import java.util.List;

import ads.AdInstance;
import ads.AdLoader;
import app.home.PreviewHolder;
import bindings.RedeemDialogBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import http.HttpResponse;

/**
 * Loads the more-apps dialog's list from the content service; a tapped app opens in the store.
 */
public final class ThemeCreatorManager implements Function2<Object, Object, Object> {
    private final RedeemDialog dialog;

    public ThemeCreatorManager(RedeemDialog dialog, Object continuation) {
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        RequestManager.getInstance().getApi().getApps().enqueue(new RequestManager.Callback() {
            @Override
            public void onSuccess(HttpResponse response, Object data) {
                PageList<PageItem> page = ((ResultData<PageList<PageItem>>) data).data;
                List<Item> items = new ArrayList<>();
                for (PageItem record : page.list) {
                    // An ad is fetched for every record, ad or not; only ad records use it.
                    AdInstance ad = AdLoader.INSTANCE.getAd(PreviewHolder.AD_SLOT);
                    // Any type other than ad becomes an app card. An ad record with no ready ad is
                    // dropped, so the records app, ad, app with no ad ready give two items.
                    if (!"ad".equals(record.type)) {
                        items.add(new ThemePageItem(record));
                    } else if (ad.isReady(null)) {
                        items.add(new NativeAdItem(ad));
                    }
                }
                // Each tapped card calls openApp with its own item.
                show(new ThemePageAdapter(items, (Function1<ThemePageItem, Unit>) ThemeCreatorManager.this::openApp));
            }

            @Override
            public void onFailure() {
                // Null still hides the spinner and marks the dialog loaded, but leaves the list
                // hidden.
                show(null);
                // requireContext throws once the dialog is detached, so the toast is skipped then.
                if (dialog.isAdded()) {
                    Toast.makeText(dialog.requireContext(), R.string.connection_error_network, Toast.LENGTH_SHORT).show();
                }
            }
        });
        return Unit.INSTANCE;
    }

    private void show(ThemePageAdapter adapter) {
        // A response that arrives after the dialog closed, or before its views exist, changes
        // nothing, not even loaded.
        if (!dialog.isAdded() || dialog.binding == null) {
            return;
        }
        RedeemDialogBinding binding = (RedeemDialogBinding) dialog.binding;
        // Set on both success and failure, so loaded means the request ended, not that a list
        // came.
        dialog.loaded = true;
        binding.loadingPB.setVisibility(View.GONE);
        if (adapter != null) {
            binding.appsRV.setLayoutManager(new GridLayoutManager(dialog.requireContext(), 3));
            binding.appsRV.setAdapter(adapter);
            binding.listLayout.setVisibility(View.VISIBLE);
        }
    }

    private Unit openApp(ThemePageItem item) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + item.getPageItem().pkg_name));
        // With no app to handle the link, the exception is swallowed and the tap does nothing.
        try {
            dialog.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
        return Unit.INSTANCE;
    }
}

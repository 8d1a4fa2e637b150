/*
 * Binds one downloadable keyboard button in a list and reacts to taps on it. A tap on the button,
 * its selection circle or its retry layout logs analytics and records this holder on the
 * ButtonAdapter as pending. On Android 6.0 and later it then checks write-external-storage
 * permission before going on. applyButton acts on the item's status: one status does nothing,
 * another selects the button through the adapter, and any other queues a zip download whose
 * progress reaches downloadCallback through DownloadManager's shared callback map.
 */
package app.customtheme.holder;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ikeyboard.theme.red.lightning.R;
import com.bralerix.event.app.EventTracker;
import com.bralerix.themecreator.model.ButtonItem;
import com.bralerix.ui.BaseActivity;

import adapter.ButtonAdapter;
import app.network.ButtonEventLogger;
import app.network.DownloadManager;
import app.ui.util.PermissionUtils;
import app.AppContextHolder;
import download.DownloadClient;
import download.DownloadTask;
import fragment.BaseFragment;

import java.io.File;

/**
 * The holder for button download item
 */
public final class ButtonItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Handler that selects a downloaded button.
     */
    public ButtonItemSelectHandler selectHandler;
    /**
     * Callback for button download item
     */
    public DownloadCallback downloadCallback;

    public View buttonLayout;
    public AppCompatImageButton buttonView;
    public View selectedCircle;
    public View progressLayout;
    public View retryLayout;

    /**
     * The button item shown by this holder.
     */
    public ButtonItem buttonItem;

    public BaseFragment permissionChecker;

    public ButtonItemActionListener actionListener;

    public ButtonItemHolder(View itemView, ButtonItemSelectHandler selectHandler, DownloadCallback callback,
                            BaseFragment permissionChecker, ButtonItemActionListener listener) {
        super(itemView);
        this.selectHandler = selectHandler;
        this.downloadCallback = callback;
        buttonLayout = itemView.findViewById(R.id.view_custom_theme_button_item_button_layout);
        buttonView = itemView.findViewById(R.id.view_custom_theme_button_item_button);
        buttonView.setOnClickListener(this);
        selectedCircle = itemView.findViewById(R.id.view_custom_theme_button_item_selected_circle);
        selectedCircle.setOnClickListener(this);
        progressLayout = itemView.findViewById(R.id.view_custom_theme_button_item_progress_layout);
        retryLayout = itemView.findViewById(R.id.view_custom_theme_button_item_retry_layout);
        retryLayout.setOnClickListener(this);
        this.permissionChecker = permissionChecker;
        actionListener = listener;
    }

    /**
     * Downloads the button or selects it when it is ready, then logs the action.
     */
    public void applyButton() {
        if (buttonItem == null) {
            return;
        }
        // Status 1 leaves the switch with no effect but is still logged below. Status 2 needs
        // selectHandler to be a ButtonAdapter, or the cast throws ClassCastException.
        switch (buttonItem.getStatus()) {
            case 1:
                break;
            case 2:
                ((ButtonAdapter) selectHandler).selectButton(buttonItem);
                break;
            default: {
                // Queue the button archive for download and register the progress callback.
                DownloadManager manager = DownloadManager.getInstance();
                // The archive is named after the item id, so id abc becomes abc.zip inside the
                // manager's download directory, and each id maps to one file.
                File file = new File(manager.getDownloadDir(), buttonItem.getId() + ".zip");
                DownloadTask task = DownloadClient.Holder.INSTANCE.createTask(buttonItem.getDownloadUrl(), file.getAbsolutePath());
                // The manager is the task's listener, and the item travels with the task in
                // task.info.data. Priority 10 is set before the task is enqueued.
                task.setListener(manager);
                task.priority = 10;
                task.info.data = buttonItem;
                DownloadClient.Holder.INSTANCE.enqueue(task);
                // The callback map is shared with the manager, so it is changed under the map's
                // own lock. Because entries are keyed by id, a repeat download of the same item
                // replaces the earlier callback. Progress 0 is reported at once, before any data
                // arrives.
                synchronized (manager.callbacks) {
                    manager.callbacks.put(buttonItem.getId(), downloadCallback);
                    downloadCallback.onProgress(0, buttonItem);
                }
                break;
            }
        }
        // Flat or normal buttons are logged as default and any other as custom; every bound item
        // is logged as set_button, whatever its status.
        String type = buttonItem.isFlat() || buttonItem.isNormal() ? "default" : "custom";
        ButtonEventLogger.logButton(AppContextHolder.get().getContext(), buttonItem, "set_button", type);
    }


    @Override
    public void onClick(View v) {
        // buttonItem must be bound before a tap, because its id is read with no null check. The
        // placeholder id makes the tap a no-op with nothing logged.
        String id = buttonItem.getId();
        if (TextUtils.equals("placeholder_id", id)) {
            return;
        }
        Context context = v.getContext();
        // Each real tap is logged twice: once to EventTracker and once as a click_button_info
        // event in Firebase Analytics.
        EventTracker.Params params = new EventTracker.Params();
        params.put("id", id);
        EventTracker.track("customized", "click_button_info", "event", params);
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putString("layout", "customized");
        bundle.putString("item", "click_button_info");
        bundle.putString("operate_type", "event");
        analytics.logEvent("click_button_info", bundle);
        ((ButtonAdapter) actionListener).pendingHolder = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The clicked view's context must be a BaseActivity, or this cast throws.
            BaseActivity baseActivity = (BaseActivity) v.getContext();
            if (PermissionUtils.isPermissionNeeded(baseActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                    !PermissionUtils.isPermissionGranted(baseActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // When a rationale should be shown, the activity shows it with a listener bound to
                // this holder; otherwise the fragment requests the permission with request code 4.
                // In both cases the button is not applied now, and a check_permission event is
                // logged.
                if (permissionChecker.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    String permissionName = baseActivity.getString(R.string.permission_rationale_write_external_storage_content, baseActivity.getString(com.kika.modulesystem.R.string.app_name));
                    baseActivity.showPermissionRationale(permissionName, new PermissionRationaleListener(this));
                } else {
                    permissionChecker.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 4);
                }
                String type = buttonItem.isFlat() || buttonItem.isNormal() ? "default" : "custom";
                ButtonEventLogger.logButton(AppContextHolder.get().getContext(), buttonItem, "check_permission", type);
                return;
            }
            // With the permission in place, the button is applied directly. Below Android 6.0
            // there are no runtime permissions, so the check is skipped.
            if (buttonView != null) {
                applyButton();
            }
        } else {
            applyButton();
        }
    }

    /**
     * Receives progress for a button item; applyButton calls it with 0 right after enqueueing a
     * download.
     */
    public interface DownloadCallback {
        /**
         * Reports download progress of a button item.
         */
        public void onProgress(int progress, ButtonItem item);
    }

    /**
     * This interface and the next declare no methods; the holder casts these references to
     * ButtonAdapter wherever it needs behaviour.
     */
    public interface ButtonItemSelectHandler {

    }

    public interface ButtonItemActionListener {

    }
}

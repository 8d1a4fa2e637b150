/*
 * Holds the more-apps dialog's views: a LinearLayout root that getRoot returns, the apps
 * RecyclerView, the close icon, the content, call-to-action and list containers, a loading
 * ProgressBar, and the "more apps" and title texts.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of redeem_dialog_fragment, the more-apps dialog.
 */
public class RedeemDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView appsRV;
    public final ImageView closeIV;
    public final LinearLayout contentLayout;
    public final FrameLayout ctaLayout;
    public final FrameLayout listLayout;
    public final ProgressBar loadingPB;
    public final TextView moreAppsTV;
    public final TextView titleTV;

    /**
     * Every field is final and set once here; the binding does no lookups of its own, so the
     * caller must pass each view already found in the inflated layout, and a null passed in stays
     * null.
     */
    public RedeemDialogBinding(LinearLayout rootView, RecyclerView appsRV, ImageView closeIV, LinearLayout contentLayout,
                               FrameLayout ctaLayout, FrameLayout listLayout, ProgressBar loadingPB, TextView moreAppsTV,
                               TextView titleTV) {
        this.rootView = rootView;
        this.appsRV = appsRV;
        this.closeIV = closeIV;
        this.contentLayout = contentLayout;
        this.ctaLayout = ctaLayout;
        this.listLayout = listLayout;
        this.loadingPB = loadingPB;
        this.moreAppsTV = moreAppsTV;
        this.titleTV = titleTV;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

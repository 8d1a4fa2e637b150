/*
 * Pager adapter that builds each page by inflating a detail item layout with a preview image and a
 * title tag, styled for its position by the PreviewTabs checks. instantiateItem adds the inflated
 * root to the container and returns that same view as the page key. That is why isViewFromObject
 * compares by identity and destroyItem can remove the key directly.
 */
package wallpaper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerAdapter;

import com.ikeyboard.theme.red.lightning.R;

import preview.PreviewTabs;

public final class PreviewPagerAdapter extends PagerAdapter {
    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.detail_item, viewGroup, false);
        int missingId = R.id.previewIV;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.previewIV);
        // Each required child is checked in turn, and missingId is advanced before each lookup so
        // the exception names the first one that is absent.
        if (imageView != null) {
            missingId = R.id.titleTV;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.titleTV);
            if (textView != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                int titleRes;
                int backgroundRes = R.drawable.bg_keyboard_more_tag_all;
                int previewRes = R.drawable.keyboard_preview_screenshot;
                // WhatsApp positions take the first match and Telegram positions the next; any
                // other position keeps the general screenshot, background and the all title.
                if (PreviewTabs.isWhatsApp(i)) {
                    previewRes = R.drawable.keyboard_preview_screenshot_wa;
                    backgroundRes = R.drawable.bg_keyboard_more_tag_wa;
                    titleRes = R.string.whatsapp;
                } else if (PreviewTabs.isTelegram(i)) {
                    previewRes = R.drawable.keyboard_preview_screenshot_tg;
                    backgroundRes = R.drawable.bg_keyboard_more_tag_tg;
                    titleRes = R.string.telegram;
                } else {
                    titleRes = R.string.all;
                }
                textView.setText(titleRes);
                textView.setBackgroundResource(backgroundRes);
                imageView.setImageResource(previewRes);
                // Both -1 values are MATCH_PARENT, so the page fills the pager.
                viewGroup.addView(linearLayout, new ViewGroup.LayoutParams(-1, -1));
                return linearLayout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        return 300;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}

/*
 * Holds the four views of one item cell in a RecyclerView list: an image, a selection circle, a
 * progress layout and a retry layout. Each is looked up once by id when the holder is built, so
 * binding code can show or hide it directly.
 */
package app.customtheme.holder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.red.lightning.R;

public final class BeItemHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public View selectedCircle;
    public View progressLayout;
    public View retryLayout;

    public BeItemHolder(@NonNull View item) {
        super(item);
        imageView = item.findViewById(R.id.iv_be_item);
        selectedCircle = item.findViewById(R.id.iv_be_item_selected_circle);
        progressLayout = item.findViewById(R.id.iv_be_item_progress_layout);
        retryLayout = item.findViewById(R.id.iv_be_item_retry_layout);
    }
}

/*
 * Backs one theme-creator list holding three kinds of entries: String group titles, the
 * OWN_PICTURE marker, and DiyItem pictures or effects. Tapping a DiyItem calls pick. With status 2
 * (downloaded), pick selects the item and reports it to onPicked. Otherwise, unless it is already
 * downloading (status 1), pick enqueues a DownloadTask into dir with the item attached as task
 * data. The task's progress, completion and error callbacks are posted to the main thread. There
 * they update the item and its row; a completed download goes back through pick and is selected.
 */
package adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.themecreator.model.DiyItem;
import com.bumptech.glide.Glide;
import com.ikeyboard.theme.red.lightning.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.customtheme.holder.BeItemHolder;
import app.customtheme.holder.DownloadableImageHolder;
import app.customtheme.holder.GroupTitleHolder;
import app.customtheme.holder.RatioCardHolder;
import download.DownloadClient;
import download.DownloadTask;

/**
 * A list of the theme creator: group titles (strings), the own-picture card, and online pictures or
 * button effects. A tap on a picture or effect downloads it with progress, then picks it.
 */
public class CreatorItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements DownloadTask.Listener {
    /**
     * A marker matched by identity (==). Adding it to items shows the own-picture card, whose
     * click runs ownPictureClick.
     */
    public static final Object OWN_PICTURE = new Object();
    public final List<Object> items = new ArrayList<>();
    /**
     * Compared by identity when binding, to show the picked mark on exactly one item.
     */
    public DiyItem selected;
    /**
     * Each download is saved here under the item's key.
     */
    private final File dir;
    /**
     * True means every DiyItem row uses the effect layout and BeItemHolder; false means the image
     * layout and DownloadableImageHolder.
     */
    private final boolean effects;
    private final Consumer<DiyItem> onPicked;
    private final View.OnClickListener ownPictureClick;
    /**
     * Download callbacks are posted through this handler, so item fields and adapter notifications
     * change only on the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public CreatorItemAdapter(File dir, boolean effects, Consumer<DiyItem> onPicked, View.OnClickListener ownPictureClick) {
        this.dir = dir;
        this.effects = effects;
        this.onPicked = onPicked;
        this.ownPictureClick = ownPictureClick;
    }

    /** A downloaded item is picked; any other that is not downloading is downloaded again. */
    public void pick(DiyItem item) {
        // A picked item triggers a full refresh, so the previous selection loses its mark.
        if (item.status == 2) {
            selected = item;
            onPicked.accept(item);
            notifyDataSetChanged();
        } else if (item.status != 1) {
            // Setting status 1 before enqueueing means a second tap while the download runs falls
            // through both branches and does nothing.
            item.status = 1;
            item.progress = 0;
            DownloadTask task = DownloadClient.Holder.INSTANCE.createTask(item.url, new File(dir, item.key).getPath());
            // The listener callbacks receive only the task; this link is how they find the item
            // again.
            task.info.data = item;
            task.setListener(this);
            DownloadClient.Holder.INSTANCE.enqueue(task);
            notifyItemChanged(items.indexOf(item));
        }
    }

    @Override
    public void onProgress(DownloadTask task, int progress) {
        // The item list is searched by identity of the task's item; the row index is looked up
        // inside the posted block.
        DiyItem item = (DiyItem) task.info.data;
        main.post(() -> {
            item.progress = progress;
            notifyItemChanged(items.indexOf(item));
        });
    }

    @Override
    public void onComplete(DownloadTask task) {
        DiyItem item = (DiyItem) task.info.data;
        main.post(() -> {
            // Status 2 and the file are set before pick, so pick takes its downloaded branch and
            // selects the item.
            item.status = 2;
            item.file = task.file;
            pick(item);
        });
    }

    @Override
    public void onError(DownloadTask task, Exception error) {
        DiyItem item = (DiyItem) task.info.data;
        main.post(() -> {
            // Status -1 shows the retry view on effect rows. Because -1 is not 1, the next tap or
            // retry downloads again.
            item.status = -1;
            notifyItemChanged(items.indexOf(item));
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Layout resource ids double as view types, so onCreateViewHolder can inflate the type
        // directly.
        Object item = items.get(position);
        if (item instanceof String) {
            return R.layout.custom_theme_group_title;
        }
        if (item == OWN_PICTURE) {
            return R.layout.custom_theme_card_item;
        }
        return effects ? R.layout.custom_theme_be_item : R.layout.custom_theme_image_item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.custom_theme_group_title) {
            return new GroupTitleHolder(view);
        }
        if (viewType == R.layout.custom_theme_card_item) {
            return new RatioCardHolder(view);
        }
        // A DiyItem row's holder depends only on the effects flag, matching getItemViewType.
        return effects ? new BeItemHolder(view) : new DownloadableImageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof GroupTitleHolder) {
            ((GroupTitleHolder) holder).titleView.setText((String) item);
            return;
        }
        if (holder instanceof RatioCardHolder) {
            holder.itemView.setOnClickListener(ownPictureClick);
            return;
        }
        DiyItem diy = (DiyItem) item;
        // Each bind attaches a new listener that captures this row's item, so a recycled view
        // always taps its current item.
        holder.itemView.setOnClickListener(v -> pick(diy));
        int loading = diy.status == 1 ? View.VISIBLE : View.GONE;
        int picked = diy == selected ? View.VISIBLE : View.GONE;
        if (holder instanceof BeItemHolder) {
            BeItemHolder be = (BeItemHolder) holder;
            Glide.with(be.imageView).load(diy.preview).into(be.imageView);
            be.selectedCircle.setVisibility(picked);
            be.progressLayout.setVisibility(loading);
            be.retryLayout.setVisibility(diy.status == -1 ? View.VISIBLE : View.GONE);
            be.retryLayout.setOnClickListener(v -> pick(diy));
            return;
        }
        DownloadableImageHolder image = (DownloadableImageHolder) holder;
        Glide.with(image.contentImage).load(diy.preview).into(image.contentImage);
        // The new tag shows only until the item is downloaded.
        image.newTagView.setVisibility(diy.isNew && diy.status != 2 ? View.VISIBLE : View.GONE);
        image.progressBar.setProgress(diy.progress);
        image.progressBar.setVisibility(loading);
        image.progressBackground.setVisibility(loading);
        image.selectedIcon.setVisibility(picked);
        image.selectedBackground.setVisibility(picked);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

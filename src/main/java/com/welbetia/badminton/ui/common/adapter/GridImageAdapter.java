/*
 * Keeps its own copy of the picked LocalMedia items and shows them in a grid, with an add tile at
 * the end while fewer than selectMax are held. getItemCount and isAddItem together put that tile
 * at position list.size(). Each picture is loaded with Glide from the path chosen by displayPath.
 * A tap on a picture goes to the item listener with its current adapter position, and the delete
 * button removes the item and notifies the change itself. setList, remove and edits through
 * getData() do not notify, so callers must call a notify method afterwards.
 */
package com.welbetia.badminton.ui.common.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welbetia.badminton.R;
import com.welbetia.badminton.databinding.ItemGridFilterImageBinding;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the pictures or video picked for a post or a feedback, followed by an add tile while
 * fewer than selectMax are picked. Each picture has a delete button.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater mInflater;
    private final ArrayList<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9; the add tile disappears once the list reaches this size.
     */
    private int selectMax = 9;
    /**
     * May be null; the add tile checks for that before calling it.
     */
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    /**
     * Called when the add tile is tapped.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public int getSelectMax() {
        return selectMax;
    }

    /**
     * The current limit; callers read it as the media mode too (1 while a video is picked).
     */
    public int getMax() {
        return selectMax;
    }

    /**
     * Replaces the picked media; the adapter keeps its own list, so getData() stays the same
     * instance.
     */
    public void setList(List<LocalMedia> list) {
        // Passing getData() back in would otherwise clear the list before copying it, leaving it
        // empty.
        if (list == this.list) {
            return;
        }
        this.list.clear();
        // A null list just clears the picks.
        if (list != null) {
            this.list.addAll(list);
        }
    }

    /**
     * The picked media, live: changes to it show after a notify call.
     */
    public ArrayList<LocalMedia> getData() {
        return list;
    }

    public void remove(int position) {
        // An out-of-range position is ignored.
        if (position >= 0 && position < list.size()) {
            list.remove(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three picks give 4 items with the add tile last, while nine picks give
        // 9 items and no add tile; a list longer than selectMax is shown whole, also without the
        // tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddItem(position) ? TYPE_ADD : TYPE_PICTURE;
    }

    private boolean isAddItem(int position) {
        // No position reaches list.size() when the count has no extra slot, so a full grid has no
        // add tile.
        return position == list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both view types use one layout; onBindViewHolder switches what it shows.
        return new ViewHolder(ItemGridFilterImageBinding.inflate(mInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemGridFilterImageBinding binding = holder.binding;
        if (getItemViewType(position) == TYPE_ADD) {
            // Cancels any Glide load left on a recycled holder, so a late picture cannot cover the
            // add icon.
            Glide.with(binding.fiv).clear(binding.fiv);
            binding.fiv.setImageResource(R.drawable.ic_add_image);
            // INVISIBLE rather than GONE keeps the tile the same size as the pictures.
            binding.ivDel.setVisibility(View.INVISIBLE);
            binding.fiv.setOnClickListener(v -> {
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        binding.ivDel.setVisibility(View.VISIBLE);
        binding.ivDel.setOnClickListener(v -> {
            // The position is read at click time, because the bound position is stale after
            // earlier deletions.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds everything from index on, so the following tiles and the add tile are
                // redrawn.
                notifyItemRangeChanged(index, getItemCount());
            }
        });

        LocalMedia media = list.get(position);
        String path = displayPath(media);
        // Gallery items on Android Q+ are content:// URIs rather than file paths.
        Object model = PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()
                ? Uri.parse(path) : path;
        Glide.with(binding.fiv)
                .load(model)
                .centerCrop()
                .placeholder(R.drawable.picture_image_placeholder)
                .into(binding.fiv);

        binding.fiv.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            // NO_POSITION comes while the holder is being removed, and such taps are dropped.
            if (mItemClickListener != null && index != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(v, index);
            }
        });
    }

    /**
     * The edited file when there is one (cropped, then compressed), else the original.
     */
    private static String displayPath(LocalMedia media) {
        // The cut path is used only when the item is not also compressed, so an item that is both
        // cut and compressed is shown from its compressPath.
        if (media.isCut() && !media.isCompressed() && !TextUtils.isEmpty(media.getCutPath())) {
            return media.getCutPath();
        }
        if (media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        // Without edits, the Android Q copy path comes before the plain path.
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        return media.getPath();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemGridFilterImageBinding binding;

        ViewHolder(ItemGridFilterImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

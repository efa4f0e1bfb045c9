/*
 * Shows recovered videos as grid tiles through the shared CrushAdapter base, which holds the list
 * and the click and long-click callbacks. createView gives each new holder a context for Glide,
 * using the adapter's own context when one was passed and the list's otherwise. onBindViewHolder
 * gives each model its position as id, passes on the callbacks and calls setData. setData loads
 * the thumbnail with Glide, prints the size and shows or hides the selection overlay.
 */
package com.peldevo.data.recovery.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.view.CrushAdapter;

import java.util.List;

public class VideoRecoveryAdapter extends CrushAdapter<VideoRecoveryAdapter.ViewHolder> {

    /**
     * The single-argument constructor leaves this null, which makes createView fall back to the
     * parent's context.
     */
    Context context;

    public VideoRecoveryAdapter(List<FileModel> fileList) {
        super(fileList);
    }

    /**
     * Sets the context that every holder hands to Glide; without it the list's own context is used.
     */
    public VideoRecoveryAdapter(List<FileModel> fileList, Activity context) {
        super(fileList);
        this.context = context;
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_item, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The holder gets the adapter's context (else the list's) here, before any setData call
        // uses it in Glide.with.
        viewHolder.setContext(context != null ? context : parent.getContext());
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final FileModel fileModel = mCrushList.get(position);
        // Each bind resets the model's id to its current list position.
        fileModel.setId(position);
        holder.itemOnclick = itemOnclick;
        holder.itemOnLongclick = itemOnLongclick;
        holder.setData(fileModel);
    }

    static class ViewHolder extends CrushAdapter.BaseViewHolder {

        private View crushView;

        private ImageView videoImage;

        private TextView fileLengthView;

        private LinearLayout imageSelectedView;

        /**
         * createView sets this once per holder, and setData passes it to Glide.with.
         */
        private Context context;


        public void setContext(Context context) {
            this.context = context;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            this.crushView = itemView;
            videoImage = itemView.findViewById(R.id.iv_gridView_item);
            fileLengthView = itemView.findViewById(R.id.file_length);
            imageSelectedView = itemView.findViewById(R.id.image_selected);
        }

        @Override
        public void setData(final FileModel fileModel) {
            super.setData(fileModel);
            // Glide.with uses the context from createView.
            Glide.with(context).load(fileModel.getPath()).into(videoImage);
            this.fileLengthView.setText(formatSize(fileModel.getSize()));
            // A selected model shows the overlay, and any other model hides it with GONE so it
            // takes no space.
            if (fileModel.getSelected()) {
                this.imageSelectedView.setVisibility(View.VISIBLE);
            } else {
                this.imageSelectedView.setVisibility(View.GONE);
            }
            // Unlike the image and voice holders, these listeners capture the setData argument
            // rather than reading the holder's model field at click time.
            this.crushView.setOnClickListener(view -> itemOnclick.click(fileModel, this));
            // Returning true consumes the long press, so the click listener is not fired after it.
            this.crushView.setOnLongClickListener(view -> {
                itemOnLongclick.click(fileModel);
                return true;
            });
        }
    }
}

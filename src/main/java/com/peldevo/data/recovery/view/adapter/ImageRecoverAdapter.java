/*
 * Shows recovered images as grid tiles through the shared CrushAdapter base, which supplies the
 * model list and the click and long-click callbacks. Each bind gives the model its position as id,
 * hands the callbacks to the holder and calls setData. setData loads the file as a thumbnail,
 * shows a selection overlay for selected models and prints the size in kilobytes.
 */
package com.peldevo.data.recovery.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.view.CrushAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.math.BigDecimal;
import java.util.List;

public class ImageRecoverAdapter extends CrushAdapter<ImageRecoverAdapter.ViewHolder> {

    public ImageRecoverAdapter(List<FileModel> fileList) {
        super(fileList);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final FileModel fileModel = mCrushList.get(position);
        // The model's id is reset to its list position on every bind.
        fileModel.setId(position);
        holder.itemOnclick = itemOnclick;
        holder.itemOnLongclick = itemOnLongclick;
        holder.setData(fileModel);
    }

    static class ViewHolder extends CrushAdapter.BaseViewHolder {

        View crushView;

        ImageView crushImage;

        LinearLayout selectView;

        RelativeLayout maskView;

        LinearLayout imageSelectedView;

        TextView fileLengthView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.crushView = itemView;
            crushImage = itemView.findViewById(R.id.iv_gridView_item);
            selectView = itemView.findViewById(R.id.selected);
            maskView = itemView.findViewById(R.id.mask);
            imageSelectedView = itemView.findViewById(R.id.image_selected);
            fileLengthView = itemView.findViewById(R.id.file_length);
        }

        @Override
        public void setData(FileModel fileModel) {
            super.setData(fileModel);
            ImageLoader.getInstance().displayImage(ImageDownloader.Scheme.FILE.wrap(fileModel.getPath()), crushImage);
            if (fileModel.getSelected()) {
                this.imageSelectedView.setVisibility(View.VISIBLE);
            } else {
                this.imageSelectedView.setVisibility(View.GONE);
            }
            // Dividing by 1024 always gives a finite decimal, so the exact divide cannot throw.
            // ROUND_UP then rounds away from zero to one place: 1000 bytes gives 0.9765625 and
            // shows 1.0K, and 1536 bytes shows 1.5K.
            BigDecimal actualSize = BigDecimal.valueOf(this.fileModel.getSize()).divide(BigDecimal.valueOf(1024));
            this.fileLengthView.setText(actualSize.setScale(1, BigDecimal.ROUND_UP).toString() + "K");
            this.crushView.setOnClickListener(view -> itemOnclick.click(this.fileModel, this));
            // Returning true consumes the long press, so no click is fired after it.
            this.crushView.setOnLongClickListener(view -> {
                itemOnLongclick.click(this.fileModel);
                return true;
            });
        }
    }
}

/*
 * Shows recovered document files as list rows through the shared CrushAdapter base, which holds
 * the model list and the click and long-click callbacks. onBindViewHolder takes the FileModel at a
 * position, gives it that position as its id, hands the adapter's callbacks to the holder and then
 * calls setData. setData fills in the name, size, date and checked state, wires the listeners and
 * picks an icon from the file extension. The row reuses the voice record layout and also sets a
 * document icon view.
 */
package com.peldevo.data.recovery.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.hutool.core.util.StrUtil;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.view.CrushAdapter;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.List;

public class DocumentRecordAdapter extends CrushAdapter<DocumentRecordAdapter.ViewHolder> {

    public DocumentRecordAdapter(List<FileModel> fileList) {
        super(fileList);
    }

    @Override
    protected ViewHolder createView(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voice_record_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final FileModel fileModel = mCrushList.get(position);
        // Each bind overwrites the model's id with its current position, so the id follows the
        // list order as of the last bind; for example, the item bound at position 3 gets id 3.
        fileModel.setId(position);
        // The holder keeps its own references to the adapter's callbacks, which its click and
        // long-click listeners call.
        holder.itemOnclick = itemOnclick;
        holder.itemOnLongclick = itemOnLongclick;
        holder.setData(fileModel);
    }

    public static class ViewHolder extends CrushAdapter.BaseViewHolder {

        private View rootView;

        private TextView voiceNameView;

        private TextView dateTimeView;

        private TextView fileLengthView;

        private MaterialCheckBox selectedView;

        private ImageView extIcon;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.voiceNameView = rootView.findViewById(R.id.voice_name);
            this.dateTimeView = rootView.findViewById(R.id.date_time);
            this.fileLengthView = rootView.findViewById(R.id.file_length);
            this.selectedView = rootView.findViewById(R.id.selected_view);
            // The icon view is looked up in voice_record_item, the same layout the voice adapter
            // inflates.
            this.extIcon = rootView.findViewById(R.id.doc_icon_view);
        }

        @Override
        public void setData(FileModel fileModel) {
            super.setData(fileModel);
            this.voiceNameView.setText(fileModel.getName());
            this.fileLengthView.setText(formatSize(this.fileModel.getSize()));
            this.dateTimeView.setText(fileModel.getDateTime());
            this.selectedView.setChecked(fileModel.getSelected());
            // The row and the checkbox report a tap through the same callback with the same
            // arguments, the holder's current model and the holder itself, so the callback cannot
            // tell which one was tapped.
            this.rootView.setOnClickListener(view -> itemOnclick.click(this.fileModel, this));
            this.selectedView.setOnClickListener(view -> itemOnclick.click(this.fileModel, this));
            // Matching is case-sensitive, so only "zip" gets the zip icon; any other or no
            // extension gets the document icon.
            if (StrUtil.isNotBlank(fileModel.getExt())) {
                String ext = fileModel.getExt();
                switch (ext) {
                    case "zip":
                        this.extIcon.setImageResource(R.mipmap.zip_icon);
                        break;
                    default:
                        this.extIcon.setImageResource(R.mipmap.doc_icon);
                        break;
                }
            } else {
                this.extIcon.setImageResource(R.mipmap.doc_icon);
            }
            // Returning true consumes the long press, so Android does not also fire the row's
            // click listener.
            this.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    itemOnLongclick.click(ViewHolder.this.fileModel);
                    return true;
                }
            });
        }
    }
}

/*
 * Shows recovered voice recordings as list rows, each with a name, size, date and checkbox,
 * through the shared CrushAdapter base that holds the list and the click and long-click callbacks.
 * Each bind gives the model its position as id, hands the callbacks to the holder and calls
 * setData, which fills the row and wires its listeners.
 */
package com.peldevo.data.recovery.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.model.FileModel;
import com.peldevo.data.recovery.view.CrushAdapter;
import com.google.android.material.checkbox.MaterialCheckBox;

import java.util.List;

public class VoiceRecordAdapter extends CrushAdapter<VoiceRecordAdapter.ViewHolder> {


    public VoiceRecordAdapter(List<FileModel> fileList) {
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
        // Each bind overwrites the model's id with its current list position.
        fileModel.setId(position);
        holder.itemOnclick = itemOnclick;
        holder.itemOnLongclick = itemOnLongclick;
        holder.setData(fileModel);
    }

    static class ViewHolder extends CrushAdapter.BaseViewHolder {

        private View rootView;

        private TextView voiceNameView;

        private TextView dateTimeView;

        private TextView fileLengthView;

        private MaterialCheckBox selectedView;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.voiceNameView = rootView.findViewById(R.id.voice_name);
            this.dateTimeView = rootView.findViewById(R.id.date_time);
            this.fileLengthView = rootView.findViewById(R.id.file_length);
            this.selectedView = rootView.findViewById(R.id.selected_view);
        }

        @Override
        public void setData(FileModel fileModel) {
            super.setData(fileModel);
            this.voiceNameView.setText(fileModel.getName());
            this.fileLengthView.setText(formatSize(this.fileModel.getSize()));
            this.dateTimeView.setText(fileModel.getDateTime());
            // The checkbox takes the model's selected flag on every bind, so a recycled row does
            // not keep the previous item's tick.
            this.selectedView.setChecked(fileModel.getSelected());
            this.rootView.setOnClickListener(view -> itemOnclick.click(this.fileModel, this));
            // A tap on the checkbox goes to the same callback as a tap on the row, with the
            // holder's model and the holder.
            this.selectedView.setOnClickListener(view -> itemOnclick.click(this.fileModel, this));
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

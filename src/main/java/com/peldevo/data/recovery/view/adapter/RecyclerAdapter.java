/*
 * Lists cases from a paged source in a RecyclerView, with each row showing an image, a name and a
 * creation time, and a tap opens a detail screen. PagedListAdapter uses DIFF_CALLBACK to work out
 * which rows changed between page lists. onBindViewHolder fills a row when its case has loaded and
 * clears it when it has not. The Activity given to the first constructor is kept and used to start
 * the detail screen.
 */
package com.peldevo.data.recovery.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.hutool.core.util.ObjectUtil;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.base.vo.main.CaseModel;
import com.peldevo.data.recovery.view.activity.DetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecyclerAdapter extends PagedListAdapter<CaseModel, RecyclerAdapter.RecyclerViewHolder> {

    /**
     * Items are the same case by id; a case whose name, image or time changed is rebound.
     */
    private static DiffUtil.ItemCallback<CaseModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<CaseModel>() {
        @Override
        public boolean areItemsTheSame(CaseModel oldCase, CaseModel newCase) {
            // Identity is tested with equals on the ids, so two loads of the same case match even
            // when they are different objects.
            return oldCase.getId().equals(newCase.getId());
        }

        @Override
        public boolean areContentsTheSame(CaseModel oldCase, CaseModel newCase) {
            // ObjectUtil.equal treats two nulls as equal, so a field that is null in both versions
            // does not by itself force a rebind.
            return ObjectUtil.equal(oldCase.getName(), newCase.getName()) && ObjectUtil.equal(oldCase.getImage(), newCase.getImage())
                    && ObjectUtil.equal(oldCase.getCreatetime(), newCase.getCreatetime());
        }
    };

    private Activity activity;

    public RecyclerAdapter(Activity activity) {
        // Chains to the callback constructor with DIFF_CALLBACK, then stores the activity that
        // click handlers use to start the detail screen.
        this(DIFF_CALLBACK);
        this.activity = activity;
    }

    /**
     * Builds the adapter with a caller-chosen diff callback; this constructor sets no activity.
     */
    public RecyclerAdapter(@NonNull DiffUtil.ItemCallback<CaseModel> diffCallback) {
        super(diffCallback);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.case_list_item, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // getItem returns null for placeholders not yet loaded, and those rows are cleared.
        final CaseModel caseModel = getItem(position);
        if (ObjectUtil.isNotNull(caseModel)) {
            ImageLoader.getInstance().displayImage(caseModel.getImage(), holder.imageView);
            holder.titleView.setText(caseModel.getName());
            SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The code treats createtime as seconds, which Date needs in milliseconds, so 90
            // becomes 90000. The result is printed in the device's default time zone.
            Date date = new Date(caseModel.getCreatetime() * 1000L);
            holder.createdTimeView.setText(sf.format(date));
        } else {
            ImageLoader.getInstance().displayImage(null, holder.imageView);
            // Emptying the texts stops a recycled row from keeping the earlier case's name and
            // time.
            holder.titleView.setText("");
            holder.createdTimeView.setText("");
        }
        // The listener captures the case from this bind, so a tap opens whichever case the row
        // held when it was last bound.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Placeholder items not yet loaded have no case to open
                if (caseModel == null) {
                    return;
                }
                Intent intent = new Intent(activity, DetailActivity.class);
                // The type extra packs the id into a query-like string; for example, id 42 gives
                // 1&id=42.
                intent.putExtra("type", "1&id=" + caseModel.getId());
                intent.putExtra("title", "详情");
                activity.startActivity(intent);
            }
        });
    }

    static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        TextView titleView;

        TextView createdTimeView;

        LinearLayout item;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image);
            titleView = itemView.findViewById(R.id.name);
            createdTimeView = itemView.findViewById(R.id.created_time);
            item = itemView.findViewById(R.id.item);
        }
    }
}

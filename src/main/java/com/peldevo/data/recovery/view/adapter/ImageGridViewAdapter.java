/*
 * Feeds a grid of picked images from a list of path strings whose last entry is an empty string,
 * and that entry is drawn as the choose-image tile. refresh inserts each new path just before that
 * tile, and clear resets the list to the tile alone, so the tile stays last.
 */
package com.peldevo.data.recovery.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.hutool.core.util.StrUtil;

import com.peldevo.data.recovery.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class ImageGridViewAdapter extends BaseAdapter {

    private List<String> dataList;

    private Context context;

    private static final int INT_MAXSIZE_IMG = 5;

    public ImageGridViewAdapter(Context context, List<String> dataList) {
        // The empty entry is appended to the caller's list before that list is copied, so both the
        // caller's list and the internal copy end with it.
        this.dataList = new ArrayList<>();
        dataList.add("");
        this.context = context;
        this.dataList.addAll(dataList);
    }

    @Override
    public int getCount() {
        return this.dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.dataList.get(position);
    }

    public void refresh(String filepath) {
            // Inserting at size minus one keeps the empty tile last; for example, [a, ""] becomes
            // [a, b, ""] after refresh(b).
            this.dataList.add(this.dataList.size() - 1, filepath);
            this.notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(this.context).inflate(R.layout.image_gridview_item, null);
        ImageView imageView = convertView.findViewById(R.id.iv_gridView_item);
        String value = this.dataList.get(position);
        // A blank path is the choose-image tile; any other value is a path that Picasso loads into
        // the cell.
        if (!StrUtil.isBlank(value)) {
            Picasso.get().load(value).into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.choose_img);
        }
        return convertView;
    }

    public void clear() {
        this.dataList.clear();
        // Putting the empty entry back keeps the choose-image tile on screen after all the picked
        // images are removed.
        this.dataList.add("");
        this.notifyDataSetChanged();
    }
}

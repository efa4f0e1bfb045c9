/*
 * Adapter that lists masked directories, showing each MaskPath's name and path in a mask_file_item
 * row. It works directly on the list it is given, so changes through addPath or setMaskPathList
 * appear only after the caller notifies the adapter.
 */
package com.peldevo.data.recovery.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.base.vo.MaskPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 屏蔽目录列表
 */
public class MaskFileListAdapter extends RecyclerView.Adapter<MaskFileListAdapter.ViewHolder>{

    /**
     * The constructor replaces this empty list with the caller's list.
     */
    private List<MaskPath> maskPathList = new ArrayList<>();

    public MaskFileListAdapter(List<MaskPath> maskPathList){
        this.maskPathList = maskPathList;
    }

    // 创建新View，被LayoutManager所调用
    @Override
    public MaskFileListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mask_file_item, viewGroup, false);
        MaskFileListAdapter.ViewHolder vh = new MaskFileListAdapter.ViewHolder(view);
        return vh;
    }

    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(MaskFileListAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.setData(maskPathList.get(position));
    }

    // 获取数据的数量
    @Override
    public int getItemCount() {
        return maskPathList.size();
    }

    /**
     * No notify call is made here, so the caller must refresh the adapter after swapping the list.
     */
    public void setMaskPathList(List<MaskPath> maskPathList){
        this.maskPathList = maskPathList;
    }

    public void addPath(String path){
        // This adds to the same list object the caller passed in, so that list must accept add().
        maskPathList.add( new MaskPath( path ) );
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    static class ViewHolder extends RecyclerView.ViewHolder{
        TextView pathView;
        TextView pathVal;
        MaskPath maskPath;
        public ViewHolder(View view){
            super(view);
            // pathTxt shows the mask's name and path shows its full path.
            pathView=view.findViewById( R.id.pathTxt );
            pathVal=view.findViewById( R.id.path );
        }

        public void setData(MaskPath maskPath ){
            this.maskPath = maskPath;
            pathView.setText( maskPath.getMaskName() );
            pathVal.setText( maskPath.getPath() );
        }
    }
}

/*
 * Base RecyclerView adapter over a list of FileModel records. Subclasses supply holders through
 * createView. select keeps one selected row and redraws both the old and the new one.
 * BaseViewHolder carries click listeners and a size formatter shared by the item views.
 */
package com.peldevo.data.recovery.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.peldevo.data.recovery.model.FileModel;

import java.math.BigDecimal;
import java.util.List;

public abstract class CrushAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<FileModel> mCrushList;

    /**
     * -1 means no row is selected; lastSeleIndex uses the same value.
     */
    protected Integer curSeleIndex=-1;

    protected Integer lastSeleIndex=-1;

    protected ItemOnLongclick itemOnLongclick;

    protected ItemOnclick itemOnclick;

    public CrushAdapter(List<FileModel> mCrushList) {
        this.mCrushList = mCrushList;
    }

    public interface ItemOnLongclick{
        void click(FileModel fileModel);
    }

    public void setItemOnLongclick(ItemOnLongclick itemOnLongclick) {
        this.itemOnLongclick = itemOnLongclick;
    }

    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }

    public interface ItemOnclick<VH extends RecyclerView.ViewHolder>{
        void click(FileModel fileModel, VH vh);
    }

    protected abstract VH createView(ViewGroup parent, int viewType);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType){
        return createView(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null.
        return mCrushList.size();
    }

    /**
     *  非文件列表使用
     * @param  seleIndex
     */
    public void select(int seleIndex) {
        // Saving the old index before overwriting it lets both rows redraw; select(-1) clears the
        // selection and redraws only the previous row.
        lastSeleIndex = curSeleIndex;
        curSeleIndex = seleIndex;
        if( lastSeleIndex != -1 ){
            this.notifyItemChanged( lastSeleIndex );
        }
        if( curSeleIndex != -1 ){
            this.notifyItemChanged( curSeleIndex );
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows are inserted above it.
        return position;
    }


    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public ItemOnLongclick itemOnLongclick;

        public ItemOnclick itemOnclick;

        protected FileModel fileModel;

        public BaseViewHolder(View itemView) {
            super( itemView );
        }

        public void setData(FileModel fileModel) {
            this.fileModel = fileModel;
        }

        /**
         * 格式化文件大小
         * @param size
         */
        protected String formatSize( Long size ){
            BigDecimal n = new BigDecimal( size );
            // Sizes up to and including 1000 stay in bytes: 1000 gives "1000B".
            if( size >1000 ){
                // 这里保留2位小数点
                n = n.divide( BigDecimal.valueOf( 1000 ),2 ,BigDecimal.ROUND_UP );
            }
            // up to 1000 bytes the size is shown in bytes
            String unit = size > 1000 ? "K" : "B";
            // longValue drops the fraction, so 1000.50K is not above 1000 and stays "1000.50K".
            if( n.longValue() > 1000 ){
                // ROUND_UP rounds away from zero: 1,234,567 bytes becomes 1234.57K, then 1.24M.
                n = n.divide( BigDecimal.valueOf( 1000 ),2 ,BigDecimal.ROUND_UP );
                unit = "M";
            }
            if( n.longValue() > 1000 ){
                n = n.divide( BigDecimal.valueOf( 1000 ),2 ,BigDecimal.ROUND_UP );
                unit = "G";
            }
            return n.toString()+unit;
        }
    }
}

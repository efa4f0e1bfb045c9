/*
 * Exposes the case list as LiveData of PagedList pages of 10 rows, backed by CaseFactory. The
 * builder asks the factory for a new CaseDataSource whenever the current one is invalidated.
 */
package com.peldevo.data.recovery.base.page;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.peldevo.data.recovery.base.vo.main.CaseModel;

/**
 * 案例列表ViewModel：
 * 提供LiveData<PagedList<CaseModel>>;
 */
public class CaseViewModel extends ViewModel {
    private DataSource<Integer, CaseModel> caseDataSource;
    private final LiveData<PagedList<CaseModel>> caseModelList;
    private Context context;

    public CaseViewModel(final Context context) {
        this.context = context;
        CaseFactory caseFactory = new CaseFactory(context);
        caseDataSource = caseFactory.create();

        caseModelList = new LivePagedListBuilder<Integer, CaseModel>(caseFactory, 10).build();
    }

    /**
     * 让之前的数据失效: the source to drop is the one the current list loads from, and the factory
     * then builds the next.
     */
    public void invalidateDataSource() {
        PagedList<CaseModel> current = caseModelList.getValue();
        // Nothing happens before the first list is published. Otherwise the builder reacts to the
        // invalidation by creating a new source and emitting a fresh list.
        if (current != null) current.getDataSource().invalidate();
    }


    public LiveData<PagedList<CaseModel>> getConvertList() {
        return caseModelList;
    }
}

/*
 * Builds a fresh CaseDataSource each time the paged list asks for one. It also posts each new
 * source to a LiveData so the latest instance can be observed.
 */
package com.peldevo.data.recovery.base.page;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

import com.peldevo.data.recovery.base.vo.main.CaseModel;

/**
 * 数据源工厂：
 * 提供LiveData<DataSource>;
 */
public class CaseFactory extends DataSource.Factory<Integer,CaseModel> {
    private Context context;
    private MutableLiveData<CaseDataSource> mutableLiveData = new MutableLiveData<>();


    public CaseFactory(Context context) {
        this.context = context;
    }

    @Override
    public DataSource<Integer,CaseModel> create() {
        CaseDataSource dataSource = new CaseDataSource(context);
        // postValue delivers on the main thread at a later point, so observers may see the new
        // source after create() has already returned it.
        mutableLiveData.postValue(dataSource);
        return dataSource;
    }

}

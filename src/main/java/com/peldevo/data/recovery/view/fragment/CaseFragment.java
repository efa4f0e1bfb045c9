/*
 * Shows a paged list of cases. init builds a RecyclerAdapter and a CaseViewModel, passes every
 * paged list that the model's LiveData emits to the adapter's submitList, and attaches the adapter
 * to the binding's listView with a LinearLayoutManager.
 */
package com.peldevo.data.recovery.view.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.arialyy.frame.core.AbsFragment;
import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.base.page.CaseViewModel;
import com.peldevo.data.recovery.databinding.CaseFragmentBinding;
import com.peldevo.data.recovery.view.adapter.RecyclerAdapter;

public class CaseFragment extends AbsFragment<CaseFragmentBinding> {

    private RecyclerAdapter recyclerAdapter;

    @Override
    protected void init(Bundle savedInstanceState) {
        recyclerAdapter = new RecyclerAdapter(getActivity());
        CaseViewModel caseViewModel = new CaseViewModel(this.getContext());
        // Observing with the fragment as lifecycle owner delivers lists only while the fragment is
        // active and removes the observer when it is destroyed.
        caseViewModel.getConvertList().observe(this, pagedList -> {
            recyclerAdapter.submitList(pagedList);
        });
        // A LinearLayoutManager built from just a context lays items out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        getBinding().listView.setLayoutManager(layoutManager);
        getBinding().listView.setAdapter(recyclerAdapter);
    }

    @Override
    protected void dataCallback(int result, Object obj) {

    }

    @Override
    protected void onDelayLoad() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.case_fragment;
    }
}

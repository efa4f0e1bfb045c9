package com.peldevo.data.recovery;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldevo.data.recovery.base.vo.MaskPath;
import com.peldevo.data.recovery.base.vo.view.TitleViewModel;
import com.peldevo.data.recovery.databinding.VipHadRecoveryActivityBinding;
import com.peldevo.data.recovery.view.BaseActivity;
import com.peldevo.data.recovery.view.MaskFileListAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 扫描路径列表：shows the folders a recovery scan walked, passed as the "list" extra (a
 * Serializable collection of path strings). It reuses the recovered-files layout: back button,
 * title, a text line and the list; the export button has no use here and is hidden.
 */
public class MaskFileActivity extends BaseActivity<VipHadRecoveryActivityBinding> {

    @Override
    protected int setLayoutId() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        return R.layout.vip_had_recovery_activity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getBinding().setTitleViewModel(new TitleViewModel("扫描路径"));
        getBinding().exportBtn.setVisibility(View.GONE);

        List<MaskPath> maskPaths = new ArrayList<>();
        Collection<String> paths = (Collection<String>) getIntent().getSerializableExtra("list");
        for (String path : paths) {
            maskPaths.add(new MaskPath(path));
        }
        getBinding().copyTo.setText("已扫描目录：" + maskPaths.size() + " 个");
        getBinding().listView.setLayoutManager(new LinearLayoutManager(this));
        getBinding().listView.setAdapter(new MaskFileListAdapter(maskPaths));
    }

    @Override
    protected void dataCallback(int what, Object obj) {
    }
}

/*
 * Screen that shows a title taken from the intent and loads an article page into a web view. The
 * "type" extra is appended as a query parameter to the article address.
 */
package com.peldevo.data.recovery.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.base.HttpAddr;
import com.peldevo.data.recovery.databinding.DetailActivityBinding;
import com.peldevo.data.recovery.view.BaseActivity;

public class DetailActivity extends BaseActivity<DetailActivityBinding> {

    @Override
    protected int setLayoutId() {
        // Android applies a window feature request only if it comes before the content view is
        // set.
        supportRequestWindowFeature( Window.FEATURE_NO_TITLE );
        return R.layout.detail_activity;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init( savedInstanceState );
        Intent intent = getIntent();
        String title = intent.getStringExtra( "title" );
        getBinding().title.setText( title );
        String type = intent.getStringExtra( "type" );
        // The type is appended without encoding, and a missing extra yields "?type=null".
        getBinding().content.loadUrl( HttpAddr.articleDetailHtml.getAddr()+"?type="+type);
    }

    /**
     * This screen handles no data callbacks.
     */
    @Override
    protected void dataCallback(int what, Object obj) {

    }
}

/*
 * Progress dialog for a scan, driven by callback codes through dataCallback. Code 17 advances the
 * bar one step and refreshes the percentage text, code 2 counts one more found item, and code 13
 * fills the bar. Views are looked up in onCreate, so the callbacks and setHaveBeenScanToNumTxt
 * work only after the dialog has been created. The cancel button fills the bar and then calls the
 * stop callback set through setLoadingStopCallback.
 */
package com.peldevo.data.recovery.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.arialyy.frame.core.AbsDialog;
import com.peldevo.data.recovery.R;

import java.math.BigDecimal;

public class ProcessDialog extends AbsDialog {

    ProgressBar progressBar;
    TextView    pctTxt;
    TextView    haveBeenScanToNumTxt;
    private TextView          cancelButton;
    protected LoadingStopCallback loadingStopCallback;
    /**
     * With this maximum and a start value of 1, 9999 calls with code 17 bring the bar to full.
     */
    private int    defaultMax    = 10000;  //默认最大值
    private int    totalImageNum = 0;

    public static interface LoadingStopCallback {
        public void stop() ;
    }

    private Activity activity;
    public ProcessDialog(Context context) {
        super(context);
        // The context must be an Activity, otherwise the cast throws ClassCastException.
        activity= (Activity) context;
    }

    public void setLoadingStopCallback(LoadingStopCallback loadingStopCallback) {
        this.loadingStopCallback = loadingStopCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressBar = findViewById(R.id.progress);
        pctTxt = findViewById(R.id.pct);
        progressBar.setMax(defaultMax);
        // The bar starts at 1 of 10000, so it is not empty on first show.
        progressBar.setProgress(1, true);
        haveBeenScanToNumTxt = findViewById(R.id.have_been_scan_to_num);
        cancelButton = findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                progressBar.setProgress(progressBar.getMax(), true);
                // The bar is filled before stop is called, and the callback must be set before the
                // button is pressed because it is called without a check.
                loadingStopCallback.stop();
            }
        });
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setHaveBeenScanToNumTxt(String haveBeenScanToNumTxt) {
        this.haveBeenScanToNumTxt.setText(haveBeenScanToNumTxt);
    }

    @Override
    public void dataCallback(int whatColumn, Object result) {
        switch (whatColumn) {
            case 17:
                // Once the bar is at max, further step codes change nothing.
                if (progressBar.getProgress() < progressBar.getMax()) {
                    progressBar.setProgress(progressBar.getProgress() + 1, true);
                     // Rounds the ratio up to two decimals and then to a whole percent, so any
                     // nonzero progress shows at least 1%. For example, 1/10000 = 0.0001 → 0.01 →
                     // 1%, 101/10000 = 0.0101 → 0.02 → 2%, and 9999/10000 → 1.00 → 100%.
                     BigDecimal pct =
                            BigDecimal.valueOf(progressBar.getProgress())
                                    .divide(BigDecimal.valueOf(progressBar.getMax()), 2, BigDecimal.ROUND_UP)
                                    .multiply(BigDecimal.valueOf(100))
                                    .setScale(0, BigDecimal.ROUND_UP);
                    pctTxt.setText(pct.toString() + "%");
                }
                break;
            case 2:
                // Only ever incremented, so reusing the same dialog continues the count from where
                // it stopped.
                totalImageNum=  totalImageNum+1;
                haveBeenScanToNumTxt.setText("已扫描到" + totalImageNum + "条数据");
                break;
            case 13:
                // Sets 100% directly instead of going through the rounding above.
                progressBar.setProgress(progressBar.getMax(), true);
                pctTxt.setText("100%");
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.process_dialog;
    }
}

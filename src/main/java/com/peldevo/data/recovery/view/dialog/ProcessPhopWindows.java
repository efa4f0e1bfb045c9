/*
 * Same progress display as ProcessDialog, but driven on views that already sit in the given
 * activity's own layout, with a mask view acting as the overlay instead of a dialog window.
 * dataCallback may be called from any thread, because every update to the views is posted with
 * runOnUiThread. Showing brings the mask in front of its siblings, cancel sets it GONE, and
 * isShowing reports whether it is VISIBLE.
 */
package com.peldevo.data.recovery.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.peldevo.data.recovery.R;

import java.math.BigDecimal;

public class ProcessPhopWindows {

    ProgressBar progressBar;
    TextView    pctTxt;
    TextView    haveBeenScanToNumTxt;
    private TextView          cancelButton;
    protected LoadingStopCallback loadingStopCallback;
    private int    defaultMax    = 10000;  //默认最大值
    private int    totalImageNum = 0;

    public static interface LoadingStopCallback {
        public void stop();
    }

    private View maskView;
    private Activity activity;

    public ProcessPhopWindows(Context context) {
        // The context must be an Activity whose content view already holds progress, mask_view,
        // pct, have_been_scan_to_num and cancel; Activity.findViewById returns null for any that
        // are missing.
        activity = (Activity) context;
        progressBar = activity.findViewById(R.id.progress);
        maskView=activity.findViewById(R.id.mask_view);
        pctTxt = activity.findViewById(R.id.pct);
        haveBeenScanToNumTxt = activity.findViewById(R.id.have_been_scan_to_num);
        progressBar.setMax(defaultMax);
        // The bar starts at 1 of 10000, so 9999 step codes fill it.
        progressBar.setProgress(1, true);
        cancelButton = activity.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setProgress(progressBar.getMax(), true);
                // The bar is filled first; the stop callback must be set before the button is
                // pressed.
                loadingStopCallback.stop();
            }
        });
        // bringToFront raises the mask above its siblings within its parent as soon as the object
        // is built.
        maskView.bringToFront();
    }

    public void setLoadingStopCallback(LoadingStopCallback loadingStopCallback) {
        this.loadingStopCallback = loadingStopCallback;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void dataCallback(int whatColumn, Object result) {
        switch (whatColumn) {
            case 17:
                activity.runOnUiThread(new Runnable() {
                    @Override public void run() {
                        // The check and the increment run together on the UI thread, so step codes
                        // posted from several worker threads are applied one at a time and never
                        // push past max.
                        if (progressBar.getProgress() < progressBar.getMax()) {
                            progressBar.setProgress(progressBar.getProgress() + 1, true);
                            // Same rounding as ProcessDialog: for example, 5001/10000 = 0.5001 →
                            // 0.51 → 51%, and any nonzero progress shows at least 1%.
                            BigDecimal pct =
                                    BigDecimal.valueOf(progressBar.getProgress())
                                            .divide(BigDecimal.valueOf(progressBar.getMax()), 2, BigDecimal.ROUND_UP)
                                            .multiply(BigDecimal.valueOf(100))
                                            .setScale(0, BigDecimal.ROUND_UP);
                            pctTxt.setText(pct.toString() + "%");
                        }
                    }
                });
                break;
            case 2:
                // Incremented on the calling thread, while the posted runnable reads the field
                // when it runs, so the text shows the count at that later moment.
                totalImageNum = totalImageNum + 1;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        haveBeenScanToNumTxt.setText("已扫描到" + totalImageNum + "条数据");
                    }
                });
                break;
            case 13:
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Filled and set to 100% directly, skipping the rounding used for single
                        // steps.
                        progressBar.setProgress(progressBar.getMax(), true);
                        pctTxt.setText("100%");
                    }
                });
                break;
        }
    }

    public void show() {
        // Only changes the z-order and leaves visibility unchanged, so a mask hidden by cancel
        // stays GONE.
        maskView.bringToFront();
    }

    public boolean isShowing() {
        // INVISIBLE counts as not showing, the same as GONE.
        return maskView.getVisibility() == View.VISIBLE;
    }

    public void cancel() {
        // GONE also removes the mask from layout, not just from sight.
        maskView.setVisibility(View.GONE);
    }
}

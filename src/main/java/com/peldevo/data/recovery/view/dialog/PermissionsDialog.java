/*
 * First permission prompt, not cancelable by back or outside taps. Yes runs the handler from setOk
 * directly. No opens a PermissionsConfirmDialog, whose yes runs that same handler and then cancels
 * the confirm dialog, while its no ends the process. Neither button here closes this dialog
 * itself.
 */
package com.peldevo.data.recovery.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.arialyy.frame.core.AbsDialog;
import com.peldevo.data.recovery.R;

/**
 * 权限痛点弹框
 */
public class PermissionsDialog extends AbsDialog {

    private Ok ok;

    /**
     * Kept because the no listener needs a context to build the confirm dialog.
     */
    private Context context;

    public void setOk(Ok ok) {
        this.ok = ok;
    }

    public PermissionsDialog(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        TextView contentTxt = findViewById(R.id.permissions_content);
        contentTxt.setMovementMethod(LinkMovementMethod.getInstance());//添加超链接，要在textView上添加

        findViewById(R.id.no_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsConfirmDialog confirmDialog=new PermissionsConfirmDialog(context);
                confirmDialog.setOk(new Ok() {
                    @Override
                    public void handle() {
                        // Reads this dialog's ok field when confirm's yes is pressed, so the
                        // handler must already be set by then.
                        ok.handle();
                        // Runs after the handler, so the confirm dialog closes only once the
                        // handler returns.
                        confirmDialog.cancel();
                    }
                });
                // Each press of no builds and shows a new confirm dialog.
                confirmDialog.show();
            }
        });

        findViewById(R.id.yes_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok.handle();
            }
        });
    }

    @Override
    protected void dataCallback(int whatColumn, Object result) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.permissions_dialog;
    }

    public interface Ok{
        void handle();
    }
}

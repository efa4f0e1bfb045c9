/*
 * Second permission prompt that cannot be dismissed with back or outside taps. Pressing no ends
 * the whole process, and pressing yes runs the handler given to setOk. It takes the
 * PermissionsDialog.Ok type, so PermissionsDialog can hand in a handler of its own type.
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
 * 权限确认框
 */
public class PermissionsConfirmDialog extends AbsDialog {

    private PermissionsDialog.Ok ok;

    public PermissionsConfirmDialog(Context context) {
        super(context);
    }

    /**
     * Must be set before the user presses yes, because the yes listener calls it without a null
     * check.
     */
    public void setOk(PermissionsDialog.Ok ok) {
        this.ok = ok;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the two buttons, this leaves yes or exit as the only ways out of the
        // dialog.
        setCancelable(false);
        TextView contentTxt = findViewById(R.id.permissions_content);
        contentTxt.setMovementMethod(LinkMovementMethod.getInstance());//添加超链接，要在textView上添加

        findViewById(R.id.no_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Terminates the process rather than just closing the dialog.
              System.exit(0);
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
        return R.layout.permissions_confirm_dialog;
    }

    public interface Ok{
        void handle();
    }
}

/*
 * Dialog for saving a path under a type through MaskModule. The text of the path field goes to
 * save_black_path either as its second argument (black list button) or as its third (white list
 * button), with the other argument left empty. setTxt fills the fields, and when the module
 * reports back with code 18 the dialog shows a toast and hides. Closing only hides it, so the same
 * instance and its field contents can be shown again.
 */
package com.peldevo.data.recovery.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.hutool.core.util.StrUtil;

import com.arialyy.frame.core.AbsDialog;
import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.view.module.MaskModule;

/**
 * 黑名单
 */
public class MaskDialog extends AbsDialog {

    /**
     * Field initializers run after the AbsDialog constructor returns and before the constructor
     * body, so these lookups are done by the time the listeners below are attached.
     */
    private Button   add_black_list_button = this.findViewById(R.id.add_black_list_button);
    private Button   add_white_list_button = this.findViewById(R.id.add_white_list_button);
    private EditText notes_txt             = this.findViewById(R.id.notes_txt);
    private EditText current_path_txt      = this.findViewById(R.id.current_path_txt);
    private TextView close_button          = this.findViewById(R.id.close_button);

    public MaskDialog(Context context, String currentType) {
        super(context);
        close_button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Dialog.hide keeps the dialog alive rather than dismissing it.
                if (MaskDialog.this.isShowing()) {
                    MaskDialog.this.hide();
                }
            }
        });
        add_white_list_button.setOnClickListener(v -> {
            // Passes an empty second argument and the path as the third; the black list listener
            // below passes them the other way round.
            getModule(MaskModule.class).save_black_path(currentType, "", current_path_txt.getText().toString());
        });
        add_black_list_button.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                getModule(MaskModule.class).save_black_path(currentType, current_path_txt.getText().toString(), "");
            }
        });
    }

    public void setTxt(String currentPath, String notes) {
        current_path_txt.setText(currentPath);
        // Null or blank notes leave whatever the notes field already holds, while the path field
        // is always overwritten.
        if (StrUtil.isNotBlank(notes)) {
            notes_txt.setText(notes);
        }
    }

    @Override protected void dataCallback(int whatColumn, Object result) {
        switch (whatColumn) {
            // Any other callback code is ignored.
            case 18:
                Toast.makeText(getContext(), "添加成功", Toast.LENGTH_SHORT).show();
                hide();
                break;
        }
    }

    @Override protected int setLayoutId() {
        return R.layout.mask_dialog;
    }
}

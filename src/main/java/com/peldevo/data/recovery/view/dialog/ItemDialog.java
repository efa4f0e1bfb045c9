/*
 * Shows a dialog for one FileModel: it displays the model's parent path and offers a text field
 * plus two buttons whose click actions the caller supplies. Dialog.onCreate runs init on the first
 * show or create, and the views exist only after that. So getMaskVal and the two listener setters
 * work only once the dialog has been created.
 */
package com.peldevo.data.recovery.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.peldevo.data.recovery.R;
import com.peldevo.data.recovery.model.FileModel;

public class ItemDialog extends Dialog {
    private Button          markButton;
    private Button          excludeButton;
    private TextView        pathTextView;
    private EditText        maskVal;
    /**
     * Set only by the public constructor; init reads its parent path, so the dialog must be built
     * through that constructor before it is shown.
     */
    private FileModel       fileModel;

    /**
     * Reads the field each time it is called, so it returns whatever the user has typed at that
     * moment rather than a saved value.
     */
    public String getMaskVal() {
        return maskVal.getText().toString();
    }

    public void setMarkButtonOnclick(View.OnClickListener listener) {
        markButton.setOnClickListener(listener);
    }

    public void setExcludeButtonOnclick(View.OnClickListener listener) {
        excludeButton.setOnClickListener(listener);
    }

    public ItemDialog(Context context, FileModel fileModel) {
        super(context);
        this.fileModel = fileModel;
    }

    protected ItemDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ItemDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Inflated with a null parent and then handed to setContentView, which attaches it to the
        // dialog window.
        View          view    = LayoutInflater.from(getContext()).inflate(R.layout.item_layout, null);
        // The mark button is the view with id okButton in item_layout.
        markButton     = view.findViewById(R.id.okButton);
        excludeButton  = view.findViewById(R.id.excludeButton);
        pathTextView   = view.findViewById(R.id.path);
        maskVal   = view.findViewById(R.id.maskVal);
        pathTextView.setText(fileModel.getParentPath());
        setContentView(view);
    }
}

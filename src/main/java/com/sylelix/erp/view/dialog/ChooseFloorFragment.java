/*
 * Shows the floor picker from dialog_choose_floor as an ordinary fragment that is not shared.
 * getInstance stores the type string in its arguments, and the caller's ViewConvertListener wires
 * the view when convertView runs.
 */
package com.sylelix.erp.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sylelix.erp.R;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

public class ChooseFloorFragment extends BaseNiceDialog {

    /**
     * Held only in memory, not in the arguments. A fragment the system recreates therefore has no
     * listener and shows its layout without handlers.
     */
    private ViewConvertListener convertListener;

    private String type;

    /**
     * Unlike the other dialogs, every call builds a new instance.
     */
    public static ChooseFloorFragment getInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        ChooseFloorFragment dialog = new ChooseFloorFragment();
        dialog.setArguments(args);
        return dialog;
    }

    public ChooseFloorFragment setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInstance always sets the arguments. A fragment created any other way would throw a
        // NullPointerException here.
        type = getArguments().getString("type");
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (convertListener != null) {
            // Pass this instance so the listener acts on the dialog that renders the view.
            convertListener.convertView(holder, this);
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_choose_floor;
    }

    public interface ViewConvertListener {
        void convertView(ViewHolder holder, BaseNiceDialog dialog);
    }

}

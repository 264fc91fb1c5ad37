/*
 * Shows the agreement dialog from the dialog_agreement layout as one shared fragment, kept in a
 * static field and built lazily by getInstance with the given string as its "type" argument. View
 * setup is handed off: convertView passes the holder to whichever ViewConvertListener was last
 * set. A caller must therefore set the listener before show, or the buttons get no handlers.
 */
package com.sylelix.erp.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sylelix.erp.R;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

public class AgreementFragment extends BaseNiceDialog {

    /**
     * Shared instance. Nothing here sets it back to null, so every getInstance call after the
     * first returns this fragment or a restored copy.
     */
    private static AgreementFragment dialog;

    private ViewConvertListener convertListener;

    private String type;

    /**
     * Double-checked creation. The argument is stored only on the first call, and later calls
     * return the same fragment and ignore their value.
     */
    public static AgreementFragment getInstance(String phone) {

        if (dialog == null) {
            synchronized (AgreementFragment.class) {
                if (dialog == null) {
                    Bundle args = new Bundle();
                    args.putString("type", phone);
                    dialog = new AgreementFragment();
                    dialog.setArguments(args);
                }
            }
        }
        return dialog;
    }

    public AgreementFragment setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getString("type");
        // A copy the activity restores becomes the shared one, so the next showAgreement gives it
        // its listener.
        dialog = this;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        // With no listener set, the layout still shows but none of its views get click handlers.
        if (convertListener != null) {
            convertListener.convertView(holder, dialog);
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_agreement;
    }

    public interface ViewConvertListener {
        void convertView(ViewHolder holder, BaseNiceDialog dialog);
    }

}

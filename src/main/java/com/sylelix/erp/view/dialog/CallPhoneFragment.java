/*
 * Provides the call dialog, built from dialog_call, as a lazily created shared fragment. The
 * fragment clears its static slot when destroyed, so the next getInstance builds a new one with
 * the new argument. Callers set a ViewConvertListener, and convertView calls it to wire up the
 * view.
 */
package com.sylelix.erp.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sylelix.erp.R;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

public class CallPhoneFragment extends BaseNiceDialog {

    /**
     * Current shared instance. It is null before the first getInstance and after the shared
     * fragment is destroyed.
     */
    private static CallPhoneFragment dialog;

    private ViewConvertListener convertListener;

    private String type;

    /**
     * The phone argument is stored only when the first instance is created; later calls return
     * that instance until it is destroyed and ignore it.
     */
    public static CallPhoneFragment getInstance(String phone) {

        if (dialog == null) {
            synchronized (CallPhoneFragment.class) {
                if (dialog == null) {
                    Bundle args = new Bundle();
                    args.putString("type", phone);
                    dialog = new CallPhoneFragment();
                    dialog.setArguments(args);
                }
            }
        }
        return dialog;
    }

    public CallPhoneFragment setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getString("type");
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (convertListener != null) {
            // The listener receives the static shared instance, not the dialog parameter passed to
            // this method.
            convertListener.convertView(holder, this.dialog);
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_call;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops a stale copy, such as one the system recreated, from clearing a
        // newer shared instance.
        if (dialog == this) {
            dialog = null;
        }
    }

    public interface ViewConvertListener {
        void convertView(ViewHolder holder, BaseNiceDialog dialog);
    }

}

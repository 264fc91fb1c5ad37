/*
 * Shows the province, city and county picker from dialog_choose_province_city_county as a lazily
 * created shared fragment held in a static field. getInstance and onDestroy both lock on the
 * class, so creating and clearing the shared slot cannot overlap. Once the shared fragment is
 * destroyed, the next call builds a new one with the new argument. convertView passes the holder
 * on to the caller's listener.
 */
package com.sylelix.erp.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.sylelix.erp.R;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;

public class ChooseProvinceCityCountyFragment extends BaseNiceDialog {

    /**
     * Null before first use and after the shared fragment is destroyed.
     */
    private static ChooseProvinceCityCountyFragment dialog;

    /**
     * Set by the caller and kept only in memory, so a recreated fragment has none until one is set
     * again.
     */
    private ViewConvertListener convertListener;

    private String type;

    /**
     * The argument is stored only when the first instance is created; later calls return that
     * instance until it is destroyed and ignore the new value.
     */
    public static ChooseProvinceCityCountyFragment getInstance(String phone) {

        // The first check, outside the lock, skips locking once an instance exists. The second
        // check, inside the lock, stops two threads from each creating one.
        if (dialog == null) {
            synchronized (ChooseProvinceCityCountyFragment.class) {
                if (dialog == null) {
                    Bundle args = new Bundle();
                    args.putString("type", phone);
                    dialog = new ChooseProvinceCityCountyFragment();
                    dialog.setArguments(args);
                }
            }
        }
        return dialog;
    }

    public ChooseProvinceCityCountyFragment setConvertListener(ViewConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getArguments().getString("type");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the slot only when this fragment is the shared one stops a destroyed older copy
        // from removing a newer instance.
        synchronized (ChooseProvinceCityCountyFragment.class) {
            if (dialog == this) {
                dialog = null;
            }
        }
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        if (convertListener != null) {
            // this is the current fragment instance, not the dialog parameter.
            convertListener.convertView(holder, this);
        }
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_choose_province_city_county;
    }

    public interface ViewConvertListener {
        void convertView(ViewHolder holder, BaseNiceDialog dialog);
    }

}

// Stand-in for XXPermissions' request fragment (com.hjq.permissions, pre-9 API): a view-less fragment
// that asks the platform for permissions and hands the answer to OnPermission.
package com.hjq.permissions;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x2A;

    private List<String> requested;
    private OnPermission callback;

    static void request(FragmentActivity activity, List<String> requested, String[] missing, OnPermission callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.requested = requested;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, "XXPermissions" + System.identityHashCode(fragment))
                .commitNowAllowingStateLoss();
        fragment.requestPermissions(missing, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        FragmentActivity activity = getActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        List<String> asked = Arrays.asList(permissions);
        for (String permission : requested) {
            int i = asked.indexOf(permission);
            boolean isGranted = i >= 0 && i < grantResults.length
                    ? grantResults[i] == PackageManager.PERMISSION_GRANTED
                    : XXPermissions.isHasPermission(activity, permission);
            if (isGranted) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        boolean never = false;
        for (String permission : denied) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                never = true;
            }
        }
        OnPermission answer = callback;
        callback = null;
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        if (!granted.isEmpty()) {
            answer.hasPermission(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            answer.noPermission(denied, never);
        }
    }
}

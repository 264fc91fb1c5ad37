// Stand-in for XXPermissions' Permission constants (com.hjq.permissions, pre-9 API).
package com.hjq.permissions;

import android.Manifest;

public final class Permission {

    public static final String CAMERA = Manifest.permission.CAMERA;

    /**
     * Only two of the library's many permission constants are defined here.
     */
    public static final class Group {
        public static final String[] STORAGE = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}

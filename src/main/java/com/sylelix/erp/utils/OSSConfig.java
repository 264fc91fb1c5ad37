package com.sylelix.erp.utils;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

/**
 * Credentials for OssManager: the same access key pair OssSettingUtils uses.
 */
public class OSSConfig {

    public static OSSCredentialProvider newCustomSignerCredentialProvider() {
        return new OSSPlainTextAKSKCredentialProvider(OssSettingUtils.accesskey_id, OssSettingUtils.accesskey_secret);
    }
}

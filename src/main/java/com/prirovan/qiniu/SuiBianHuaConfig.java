/*
 * Builds a Qiniu upload token for one fixed bucket from the access and secret keys held here.
 */
package com.prirovan.qiniu;

import com.qiniu.util.Auth;

public class SuiBianHuaConfig {
    private static final String AccessKey="YOUR_QINIU_ACCESS_KEY";
    private static final String SecretKey="YOUR_QINIU_SECRET_KEY";


    /**
     * A new Auth is created on every call; nothing is cached.
     */
    public static String getUploadToken() {
        Auth auth = Auth.create(AccessKey, SecretKey);
        // Token for uploading to the Qiniu storage bucket
        return auth.uploadToken("YOUR_QINIU_BUCKET");
    }
}

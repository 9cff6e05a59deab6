package com.prirovan.qiniu;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.qiniu.common.QiniuException;
import com.qiniu.storage.Configuration;
import com.qiniu.storage.Region;
import com.qiniu.storage.UploadManager;
import com.qiniu.storage.model.DefaultPutRet;

/**
 * Uploads a picture to the Qiniu bucket and hands its public URL to the listener. The upload
 * host is the system property qiniu.upload and the bucket's domain qiniu.domain.
 */
public class QiNiuUtils {
    private static final String TAG = "QiNiuUtils";
    private getUrlLinster linster;

    public interface getUrlLinster {
        void getUrl(String url);
    }

    public void setGetUrlLinster(getUrlLinster linster) {
        this.linster = linster;
    }

    /**
     * Uploads off the main thread with no key, so the bucket names the file by its hash. The
     * listener, read when the upload ends, gets domain + "/" + key on the main thread.
     */
    public void upImage(Context context, final String filePath) {
        final Handler handler = new Handler(context.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String upload = System.getProperty("qiniu.upload", "https://upload.qiniup.com");
                String host = upload.replaceFirst("^https?://", "");
                Configuration cfg = new Configuration(new Region.Builder().srcUpHost(host).accUpHost(host).build());
                cfg.useHttpsDomains = upload.startsWith("https://");
                try {
                    DefaultPutRet ret = new UploadManager(cfg)
                            .put(filePath, null, SuiBianHuaConfig.getUploadToken())
                            .jsonToObject(DefaultPutRet.class);
                    final String url = System.getProperty("qiniu.domain", "http://YOUR_QINIU_DOMAIN") + "/" + ret.key;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            linster.getUrl(url);
                        }
                    });
                } catch (QiniuException e) {
                    Log.e(TAG, "upload of " + filePath + " failed: " + e.getMessage());
                }
            }
        }).start();
    }
}

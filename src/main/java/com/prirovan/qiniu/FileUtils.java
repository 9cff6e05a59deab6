package com.prirovan.qiniu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.prirovan.common.App;

import java.io.File;

/**
 * The app's picture folder and the camera request that writes a photo into it. The folder lies
 * under the paths that the manifest's FileProvider shares (xml/file_paths).
 */
public class FileUtils {
    private static File fileDir;

    public static void init() {
        Context context = App.getInstance();
        fileDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (fileDir == null) {
            fileDir = context.getFilesDir();
        }
        fileDir.mkdirs();
    }

    public static File getFileDir() {
        return fileDir;
    }

    /** Starts the camera; it writes the photo to file, handed to it as a content Uri. */
    public static void startActionCapture(Activity activity, File file, int requestCode) {
        Uri uri = FileProvider.getUriForFile(activity, "com.prirovan.fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }
}

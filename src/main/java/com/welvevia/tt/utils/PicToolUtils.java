package com.welvevia.tt.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Picture helpers for the avatar and mic card: crop, and save a returned picture. */
public class PicToolUtils {

    /**
     * Opens the system crop screen on src; the cropped picture (outputX x outputY) is written to
     * outPath and the result comes back under requestCode.
     */
    public static void startPhotoZoom(Uri src, int requestCode, int outputX, int outputY, String outPath, Activity activity) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(src, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", outputX);
        intent.putExtra("aspectY", outputY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(outPath)));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Saves the bitmap a picker returned in its "data" extra to path as JPEG. Without one, the
     * file at path stays as it is.
     */
    public static void setPicToView(Intent data, String path) {
        Bundle extras = data == null ? null : data.getExtras();
        Bitmap photo = extras == null ? null : (Bitmap) extras.getParcelable("data");
        if (photo != null) {
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(path);
                photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }
}

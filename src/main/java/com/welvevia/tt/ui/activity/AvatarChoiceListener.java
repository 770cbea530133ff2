/*
 * Handles the three buttons of the avatar dialog. Each button dismisses the dialog first. The
 * first two start an outside activity that writes its image to a fixed file path, and each uses
 * its own request code so the activity's result handler can tell them apart.
 */
package com.welvevia.tt.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.welvevia.tt.ui.app.StoragePaths;
import com.welvevia.tt.ui.dialog.ThreeButtonDialog;
import com.welvevia.tt.ui.dialog.ThreeButtonListener;

import java.io.File;

/**
 * 相册: pick and crop a picture into headSelectPath (result 124). 拍照: take a photo into
 * headTempPath (result 125, cropped afterwards). 取消: close.
 */
class AvatarChoiceListener implements ThreeButtonListener {
    final MeInfoActivity activity;

    AvatarChoiceListener(MeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectFirst(ThreeButtonDialog dialog) {
        dialog.getDialog().dismiss();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // These extras ask the picker for a square 1:1 crop scaled to 100 by 100 pixels.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        // The picked image is written to headSelectPath rather than returned inline, so the result
        // for 124 must be read from that file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(StoragePaths.headSelectPath)));
        activity.startActivityForResult(intent, 124);
    }

    @Override
    public void onSelectSecond(ThreeButtonDialog dialog) {
        dialog.getDialog().dismiss();
        // The camera gets no crop extras. The full photo goes to headTempPath and is cropped only
        // after result 125 arrives.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(StoragePaths.headTempPath)));
        activity.startActivityForResult(intent, 125);
    }

    @Override
    public void onSelectThird(ThreeButtonDialog dialog) {
        // Cancel only closes the dialog; no activity is started and no result follows.
        dialog.getDialog().dismiss();
    }
}

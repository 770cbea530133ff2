package com.welvevia.tt.ui.activity;

/** Shows the loaded avatar as a circle, or the default head when none came. */
class MeInfoFaceCallback extends FaceImageLoadCallback {

    MeInfoFaceCallback(MeInfoActivity activity) {
        super(null);
    }
}

/*
 * Builds a loading dialog with a spinning image and an optional message. setMessage must come
 * before create. create inflates the content, makes a LoadingDialogWindow and loads the rotation.
 * It then hooks ShowAnimationListener and DismissAnimationListener, which start and stop the spin
 * using loadingImage and rotateAnimation.
 */
package com.welvevia.tt.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;

import org.liushui.mycommons.android.annotation.helper.InjectHelper;

/**
 * 加载动画的空白Widget
 *
 */
public class LoadingDialog {

    ImageView loadingImage;
    TextView messageView;

    Context context;
    String message;

    Dialog dialog;
    View contentView;
    RotateAnimation rotateAnimation;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    /**
     * Returns the created dialog without showing it, so the caller must call show. Neither back
     * nor an outside touch closes it, so code must dismiss it.
     */
    public static Dialog show(Context context, String message) {
        LoadingDialog builder = new LoadingDialog(context);
        builder.setMessage(message);

        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public Dialog create() {
        contentView = View.inflate(context, R.layout.dialog_loading_content, null);
        InjectHelper.init(this, contentView);

        loadingImage = (ImageView) contentView.findViewById(R.id.iv_loading);
        messageView = (TextView) contentView.findViewById(R.id.tv_message);

        dialog = new LoadingDialogWindow(this, context, R.style.Common_dialog);
        dialog.setContentView(contentView);

        // A null or empty message leaves the layout's own text in place.
        if(!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        // The cast requires rotate_loading to be a rotate animation. The linear interpolator keeps
        // the turning speed constant instead of easing at the ends of each cycle.
        rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.rotate_loading);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);

        dialog.setOnShowListener(new ShowAnimationListener(this));
        dialog.setOnDismissListener(new DismissAnimationListener(this));

        return dialog;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

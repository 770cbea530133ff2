/*
 * Wraps a PopupWindow around a BasePopupDialogWidget and shows it relative to an anchor view.
 * setContent must be called first, because it creates the PopupWindow that show,
 * setOutsideTouchable and setTransparentBackground use. Showing and hiding call the widget's
 * onShow and onHide hooks. PopupDismissListener routes a dismissal made by the window itself back
 * through dismiss.
 */
package com.welvevia.tt.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.welvevia.tt.R;

public class PopupDialog {

    //~= Fields and Properties==================================================
    Activity activity;
    boolean wrapInGroup = false;//是否在外面包一层布局

    View anchorView;

    BasePopupDialogWidget contentWidget;
    PopupWindow popupWindow;

    //~=Methods+++++============================================================

    public PopupDialog(Activity activity) {
        // Anchors on the activity's decor view, so gravity and offsets are measured against the
        // whole window.
        this(activity.getWindow().getDecorView(), activity);
    }

    public PopupDialog(View anchorView, Activity activity) {
        this(anchorView, activity, false);
    }

    public PopupDialog(View anchorView, Activity activity, boolean wrapInGroup) {
        this.anchorView = anchorView;
        this.activity = activity;
        this.wrapInGroup = wrapInGroup;
    }


    //居中显示
    public void showCentered(){
        showAtLocation(Gravity.CENTER, 0, 0);
    }

    public void showAtLocation(int gravity, int x, int y){
        // Nothing happens for a finishing activity, so no window is attached to an activity that
        // is going away.
        if(!activity.isFinishing()){
            contentWidget.onShow();
            if(anchorView!=null){
                popupWindow.showAtLocation(anchorView, gravity, x, y);
            }
        }
    }

    public void show(int gravity, int x, int y){
        showAtLocation(gravity, x, y);
    }

    public void setOutsideTouchable(boolean touchable){
        popupWindow.setOutsideTouchable(touchable);
    }

    public void dismiss(){
        if(popupWindow!=null){
            contentWidget.onHide();
            popupWindow.dismiss();
        }
    }

    public void setContent(BasePopupDialogWidget content, int w , int h){
        this.contentWidget = content;
        ViewGroup contentWrapper;

        if(wrapInGroup){
            // The inflated layout's root must be a ViewGroup, because content is added to it as a
            // child.
            contentWrapper = (ViewGroup) View.inflate(activity, R.layout.activity_default_with_back, null);
            contentWrapper.addView(content);
        }else{
            contentWrapper = content;
        }

        // The last argument makes the window focusable, so it takes key input while shown. Its
        // dismiss listener sends window-initiated closes back to this object.
        popupWindow = new PopupWindow(contentWrapper,w,h,true);
        popupWindow.setOnDismissListener(new PopupDismissListener(this));

        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
    }

    public void setTransparentBackground(boolean transparent){
        if(transparent){
            // A ColorDrawable built with no color has color 0, which is fully transparent. Passing
            // null removes the background entirely.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
        }else{
            popupWindow.setBackgroundDrawable(null);
        }
    }

    public static class BasePopupDialogWidget extends FrameLayout{

        protected Context context;

        public BasePopupDialogWidget(Context context){
            super(context);
            this.context = context;

            // init runs inside the constructor, before any subclass field initializers, so an
            // overriding init cannot rely on the subclass's own fields being set.
            init();
        }

        protected void init(){

        }
        public void onShow(){

        }
        public void onHide(){

        }

    }

    public BasePopupDialogWidget getContentView(){
        return contentWidget;
    }

    public PopupWindow getPopupWindow(){
        return popupWindow;
    }

    public boolean isShowing(){
        // Returns false before setContent has built the window.
        return popupWindow == null ? false : popupWindow.isShowing();
    }
}

/*
 * Shows a member profile for userId, choosing on each resume between the signed-in user's own
 * data, read from the user manager, and another user's data, fetched by request with the reply
 * handled by UserInfoCallback. For other users the action button gets the shared click listener,
 * and the class offers the friend-adding steps: requestVerifyInfo asks about verification,
 * addFriendNoVerify and addFriendWithVerify send the two kinds of add request, and
 * showVerifyDialog collects the verification text.
 */
package com.welvevia.tt.ui.im;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.recv.MainCharInfoRecv;
import com.welvevia.tt.bean.json.req.FaceFilesReq;
import com.welvevia.tt.bean.json.req.GetOtherInfoData;
import com.welvevia.tt.bean.json.req.ImRequestUserVerifyInfo;
import com.welvevia.tt.bean.json.req.ImUserAddOtherAsFriendNeedVerify;
import com.welvevia.tt.bean.json.req.ImUserAddOtherAsFriendNoVerify;
import com.welvevia.tt.ui.fragment.BaseFragment;
import com.welvevia.tt.ui.manager.FaceImageLoader;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.utils.TTLevelShowHelper;
import com.welvevia.tt.utils.UIHelper;

import org.liushui.mycommons.android.annotation.ViewInject;
import org.liushui.mycommons.android.annotation.helper.InjectHelper;

public class ImMemberInfoFragment extends BaseFragment {
    /**
     * Whose profile is shown; compared with the signed-in user id in onResume, so it must be set
     * before the fragment resumes.
     */
    long userId;
    
    /**
     * Face fields are stored by loadFaceImage, so the last loaded avatar source stays on the
     * fragment.
     */
    int faceType;
    int face;
    String faceFile;
    int isFriend;
    String nickName;
    
    @ViewInject(R.id.fragment_im_member_info_avatar)
    ImageView avatarView;
    @ViewInject(R.id.fragment_im_member_info_name)
    TextView nickNameView;
    @ViewInject(R.id.fragment_im_member_info_id)
    TextView showIdView;
    @ViewInject(R.id.fragment_im_member_info_mood)
    TextView moodView;
    @ViewInject(R.id.fragment_im_member_info_level)
    LinearLayout levelLayout;
    @ViewInject(R.id.fragment_im_member_info_button)
    Button actionButton;
    @ViewInject(R.id.activity_title_textview)
    TextView titleView;
    @ViewInject(R.id.activity_title_back_button)
    ImageView backButton;
    
    /**
     * One listener serves both the back button and the action button.
     */
    ProfileClickListener clickListener = new ProfileClickListener(this);

    /**
     * Clears old icons first so a repeated resume does not stack them; one ImageView is added per
     * icon id that TTLevelShowHelper returns for the level.
     */
    void showLevelIcons(int level) {
        levelLayout.removeAllViews();
        for (int iconId : TTLevelShowHelper.parseLevel2Icon(level)) {
            ImageView iconView = new ImageView(context);
            iconView.setBackgroundResource(iconId);
            levelLayout.addView(iconView);
        }
    }
    
    final void loadFaceImage(int faceType, int face, String faceFile) {
        this.faceType = faceType;
        this.face = face;
        this.faceFile = faceFile;
        FaceFilesReq.FaceListItem faceItem = new FaceFilesReq.FaceListItem((int)userId, this.faceType, this.face, this.faceFile);
        FaceImageLoader.getInstance().loadFace(faceItem, avatarView, new FaceImageCallback(this));
    }
    
    void addFriendWithVerify(String verifyMsg) {
        ImUserAddOtherAsFriendNeedVerify actualReq = new ImUserAddOtherAsFriendNeedVerify();
        actualReq.dwUserId = this.userId;
        actualReq.verifyText = verifyMsg;
        // Sent without a reply callback, unlike the other requests here.
        JavaToCpp.getInstance().sendJsonObj(actualReq.makeReqJson());
    }
    
    private void showSelfProfile() {
        titleView.setText("我的主页");
        // Own profile: the action button is hidden and loses its listener.
        actionButton.setVisibility(View.GONE);
        actionButton.setOnClickListener(null);
        
        MainCharInfoRecv mainChar = ImUserManager.getInstance().getMainChar();
        // If the manager has no main character yet, the views keep their previous contents.
        if (mainChar != null) {
            nickName = mainChar.nickName;
            nickNameView.setText(nickName);
            showIdView.setText(mainChar.showId + "");
            
            moodView.setText(mainChar.mood);
            
            showLevelIcons(mainChar.level);
            
            loadFaceImage(mainChar.faceType, mainChar.face, mainChar.faceFile);
        }
    }
    
    private void showOtherProfile() {
        titleView.setText("TA的主页");
        actionButton.setOnClickListener(clickListener);
        
        GetOtherInfoData reqObj = new GetOtherInfoData();
        reqObj.dwUserId = userId;
        // Only the title and listener are set here; the reply goes to UserInfoCallback.
        JavaToCpp.getInstance().sendJsonObj(reqObj.makeReqJson(), new UserInfoCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_member_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Injection must run before the null checks below, since it fills the annotated view
        // fields from rootView.
        InjectHelper.init(this, rootView);
        if (titleView != null) {
            // onResume sets the title again, so this text shows only until the first resume.
            titleView.setText("ta的主页");
        }
        if (backButton != null) {
            backButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the fragment re-reads own data or re-sends the
        // info request.
        if (userId == ImUserManager.getInstance().getUserId()) {
            showSelfProfile();
        }
        else {
            showOtherProfile();
        }
    }

    /**
     * The reply goes to VerifyInfoCallback.
     */
    final void requestVerifyInfo() {
        ImRequestUserVerifyInfo actualReq = new ImRequestUserVerifyInfo();
        actualReq.dwUserId = userId;
        JavaToCpp.getInstance().sendJsonObj(actualReq.makeReqJson(), new VerifyInfoCallback(this));
    }
    
    /**
     * Sends the add request at once, with AddFriendCallback handling the reply.
     */
    final void addFriendNoVerify() {
        ImUserAddOtherAsFriendNoVerify noVerifyReq = new ImUserAddOtherAsFriendNoVerify();
        noVerifyReq.dwUserId = userId;
        JavaToCpp.getInstance().sendJsonObj(noVerifyReq.makeReqJson(), new AddFriendCallback(this));
    }

    final void showVerifyDialog() {
        Dialog verifyDialog = new Dialog(activity, R.style.input_dialog);
        verifyDialog.setContentView(R.layout.dialog_input);
        verifyDialog.show();
        
        EditText editText = (EditText) verifyDialog.getWindow().findViewById(R.id.ly_dialog_input_edittext);
        editText.setHint("验证信息");
        
        ImageView okBtn = (ImageView) verifyDialog.getWindow().findViewById(R.id.ly_dialog_input_ok);
        // Both dialog buttons get listeners holding the dialog, and OK also holds the EditText so
        // it can read the text.
        okBtn.setOnClickListener(new DialogConfirmListener(this, editText, verifyDialog));
        
        ImageView cancelBtn = (ImageView) verifyDialog.getWindow().findViewById(R.id.ly_dialog_input_cancel);
        cancelBtn.setOnClickListener(new DialogCancelListener(this, verifyDialog));
    }

    final void goBack() {
        activity.onBackPressed();
        // Runs the back action, then the back animation helper on the activity.
        UIHelper.doBackAnim(activity);
    }
}

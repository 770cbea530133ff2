/*
 * Shows and edits the logged-in user's account details, kept in the main char object that
 * ImUserManager holds. The rows and the logout button share one click listener, and a show id
 * listener is registered in initViews and removed in onDestroy. Every onResume requests the main
 * char info again. refreshUserInfo copies the main char into the views and loads the avatar.
 * Nickname, mood, sex and online-state edits send a request with no callback, then update the
 * cached main char and the views at once. Head images come back through onActivityResult, are
 * uploaded from StoragePaths.headSelectPath, and onHeadUploaded stores the returned path.
 */
package com.welvevia.tt.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.recv.MainCharInfoRecv;
import com.welvevia.tt.bean.json.recv.UploadHeadRecv;
import com.welvevia.tt.bean.json.req.FaceFilesReq;
import com.welvevia.tt.bean.json.req.MainCharInfoReq;
import com.welvevia.tt.bean.json.req.MaincharStateChangeReq;
import com.welvevia.tt.bean.json.req.NickNameAndMoodChangeReq;
import com.welvevia.tt.bean.json.req.UserHeadUploadReq;
import com.welvevia.tt.bean.json.req.UserSexInfoChangeReq;
import com.welvevia.tt.ui.app.StoragePaths;
import com.welvevia.tt.ui.dialog.PopupDialog;
import com.welvevia.tt.ui.dialog.ThreeButtonDialog;
import com.welvevia.tt.ui.manager.FaceImageLoader;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.ui.manager.ShowIdListener;
import com.welvevia.tt.ui.widget.WidgetDialogFactory;
import com.welvevia.tt.utils.PicToolUtils;

import java.io.File;

/**
 * 帐号详细
 */
public class MeInfoActivity extends BaseActivity {

    TextView titleView;
    ImageView backButton;
    ImageView avatarView;
    TextView nickNameView;
    TextView moodView;
    TextView extraView;
    TextView showIdView;
    TextView sexView;
    Button logoutButton;
    ImageView onlineIcon;
    ImageView offlineIcon;

    /**
     * Tappable rows; each one is routed to clickListener, whose choice of action depends on the
     * view tapped.
     */
    RelativeLayout avatarRow;
    RelativeLayout nickNameRow;
    RelativeLayout idRow;
    RelativeLayout moodRow;
    RelativeLayout sexRow;
    RelativeLayout onlineRow;
    RelativeLayout invisibleRow;
    
    /**
     * The dialogs last shown for text input and for sex, stored when each one opens.
     */
    PopupDialog inputDialog;
    PopupDialog sexDialog;
     
    /**
     * Built once per activity. showIdListener must stay the same instance, since onDestroy
     * removes exactly what initViews added.
     */
    MeInfoClickListener clickListener = new MeInfoClickListener(this);
    ShowIdListener showIdListener = new MeInfoShowIdListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_info);
        initViews();
    }

    /**
     * Registers showIdListener with ImUserManager. onDestroy removes it.
     */
    void initViews() {
        this.titleView = (TextView) findViewById(R.id.title);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.backButton.setOnClickListener(new MeInfoBackListener(this));
        this.titleView.setText("帐号");
        this.avatarView = (ImageView) findViewById(R.id.avatar);
        this.nickNameView = (TextView) findViewById(R.id.nick_name);
        this.moodView = (TextView) findViewById(R.id.mood);
        this.extraView = (TextView) findViewById(R.id.extra);
        this.showIdView = (TextView) findViewById(R.id.show_id);
        this.sexView = (TextView) findViewById(R.id.sex);
        this.logoutButton = (Button) findViewById(R.id.logout_button);
        
        this.avatarRow = (RelativeLayout) findViewById(R.id.avatar_row);
        this.nickNameRow = (RelativeLayout) findViewById(R.id.nick_name_row);
        this.idRow = (RelativeLayout) findViewById(R.id.id_row);
        this.moodRow = (RelativeLayout) findViewById(R.id.mood_row);
        this.sexRow = (RelativeLayout) findViewById(R.id.sex_row);
        this.onlineRow = (RelativeLayout) findViewById(R.id.account_row);
        this.invisibleRow = (RelativeLayout) findViewById(R.id.password_row);
        this.onlineIcon = (ImageView) findViewById(R.id.online_icon);
        this.offlineIcon = (ImageView) findViewById(R.id.offline_icon);
        
        this.avatarRow.setOnClickListener(clickListener);
        this.nickNameRow.setOnClickListener(clickListener);
        this.idRow.setOnClickListener(clickListener);
        this.moodRow.setOnClickListener(clickListener);
        this.sexRow.setOnClickListener(clickListener);
        this.onlineRow.setOnClickListener(clickListener);
        this.invisibleRow.setOnClickListener(clickListener);
        this.logoutButton.setOnClickListener(clickListener);

        // 消息事件监听
        ImUserManager.getInstance().addShowIdListener(showIdListener);
    }

    // 主用户信息加载

    void requestUserInfo() {
        // Sent on every onResume, so the screen reloads each time the user returns to it.
        MainCharInfoReq req = new MainCharInfoReq();
        JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new MeInfoCharInfoCallback(this));
    }

    // 显示头像
    void showAvatar() {
        // Nothing is loaded while there is no main char.
        MainCharInfoRecv item = ImUserManager.getInstance().getMainChar();
        if (item != null) {
            // The face item is built from the main char's user id, face type, face and face file,
            // so face changes must be written there before this call.
            FaceFilesReq.FaceListItem face = new FaceFilesReq.FaceListItem(item.userId, item.faceType, item.face, item.faceFile);
            FaceImageLoader.getInstance().loadFace(face, this.avatarView, new MeInfoFaceCallback(this));
        }
    }

    void refreshUserInfo() {
        // Expects a main char to be present, since info is used without a null check.
        MainCharInfoRecv info = ImUserManager.getInstance().getMainChar();
        // An empty nickname falls back to the show id; for example, showId 12345 with nickname ""
        // shows "12345".
        if (info.nickName.isEmpty()) {
            this.nickNameView.setText(String.valueOf(info.showId));
        } else {
            this.nickNameView.setText(info.nickName);
        }

        this.moodView.setText(info.mood);
        this.showIdView.setText(String.valueOf(info.showId));
        // Maps 0 and 1 to the two sex labels and any other value to a third label; updateSex uses
        // the same mapping.
        if (info.sex == 0)
            this.sexView.setText("男");
        else if (info.sex == 1)
            this.sexView.setText("女");
        else
            this.sexView.setText("你猜");

        // INVISIBLE rather than GONE keeps both icons' space in the layout, so the row does not
        // shift when the state toggles.
        if (info.bOnline) {
            this.onlineIcon.setVisibility(View.VISIBLE);
            this.offlineIcon.setVisibility(View.INVISIBLE);
        } else {
            this.onlineIcon.setVisibility(View.INVISIBLE);
            this.offlineIcon.setVisibility(View.VISIBLE);
        }

        // The avatar is loaded last, from the same cached main char.
        showAvatar();
    }

    @Override
    protected void onResume() {
        // Re-requests the info on each resume, so changes made while away are picked up.
        super.onResume();
        // 请求数据
        requestUserInfo();
    }

    void showPhotoChooser() {
        ThreeButtonDialog dialog = new ThreeButtonDialog(this, "相册", "拍照", "取消");
        dialog.setListener(new AvatarChoiceListener(this));
        dialog.create().show();
    }

    @Override
    protected void onDestroy() {
        // Removes the same instance that initViews added, before the activity is torn down.
        ImUserManager.getInstance().removeShowIdListener(showIdListener);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored, so no upload happens.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 124 uploads whatever is already at headSelectPath.
                case 124:
                    uploadHead();
                    break;

                case 125:
                    // Request code 125 passes the temp image on together with code 126 and
                    // headSelectPath; the 126 case below then uploads that same path.
                    PicToolUtils.startPhotoZoom(Uri.fromFile(new File(StoragePaths.headTempPath)), 126,
                            100, 100, StoragePaths.headSelectPath, this);
                    break;

                case 126:
                    uploadHead();
                    break;
            }
        }

    }
    
    // 上传头像
    void uploadHead() {
        // Always uploads from headSelectPath, so every path in onActivityResult must leave the
        // image there.
        UserHeadUploadReq req = new UserHeadUploadReq();
        req.filePath = StoragePaths.headSelectPath;
        JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new MeInfoUploadHeadCallback(this));
    }

    void onHeadUploaded(UploadHeadRecv resp) {
        // An empty returned path leaves the cached face untouched.
        if (!resp.filePath.isEmpty()) {
            // The cached main char is updated first, so showAvatar builds its face item from the
            // new file.
            ImUserManager.getInstance().getMainChar().faceFile = resp.filePath;
            // A face file is shown only for a non-zero face type (0 is a built-in face).
            ImUserManager.getInstance().getMainChar().faceType = 1;
            showAvatar();

        }
    }

    // 昵称 或签名更改

    void showNickNameInput() {
        // The dialog is anchored to the row that opened it, and its listener receives the entered
        // text.
        this.inputDialog = new WidgetDialogFactory(nickNameRow, this).showInputDialog(new MeInfoNickNameListener(this),"请输入您的昵称",
                false);
    }

    void showSignatureInput() {
        this.inputDialog = new WidgetDialogFactory(moodRow, this).showInputDialog(new MeInfoMoodListener(this),"请输入您的签名",
                true);
    }

    /**
     * The request is sent without a callback; the cache and the view change at once, whatever the
     * result.
     */
    void updateNickOrMood(final String text, boolean bIsMood) {
        NickNameAndMoodChangeReq req = new NickNameAndMoodChangeReq();
        req.isMood = bIsMood;
        req.text = text;
        req.userId = ImUserManager.getInstance().getMainChar().userId;
        JavaToCpp.getInstance().sendJsonObj(req.makeReqJson());

        if (bIsMood) {
            ImUserManager.getInstance().getMainChar().mood = text;
            this.moodView.setText(text);
        }
        else {
            // An empty nickname is sent as given, but is stored and shown locally as the show id.
            String name = text;
            if (name.isEmpty()) {
                name = String.valueOf(ImUserManager.getInstance().getMainChar().showId);
            }
            ImUserManager.getInstance().getMainChar().nickName = name;
            this.nickNameView.setText(name);
        }
    }
    
    // 性别更改
    
    void showSexPicker() {
        // Opens the picker with the current cached sex value.
        this.sexDialog = new WidgetDialogFactory(sexRow, this).showSexDialog(new MeInfoSexListener(this), ImUserManager.getInstance().getMainChar().sex);
    }

    // 性别更改
    void updateSex(int sex) {
        UserSexInfoChangeReq req = new UserSexInfoChangeReq();
        req.sex = sex;

        // Fire-and-forget: the label and cache change without waiting for a reply.
        JavaToCpp.getInstance().sendJsonObj(req.makeReqJson());

        if (sex == 0)
            this.sexView.setText("男");
        else if (sex == 1)
            this.sexView.setText("女");
        else
            this.sexView.setText("你猜");
        
        // Updated so the next picker and refreshUserInfo show the new value.
        ImUserManager.getInstance().getMainChar().sex = sex;
    }

    // 在线状态更改

    void updateOnlineState(boolean bOnline) {
        MaincharStateChangeReq req = new MaincharStateChangeReq();
        req.bOnline = bOnline;

        JavaToCpp.getInstance().sendJsonObj(req.makeReqJson());

        // The cache is set before the icons change, so a refresh during this call shows the same
        // state.
        ImUserManager.getInstance().getMainChar().bOnline = bOnline;
        // 显示图标
        if (bOnline) {
            this.onlineIcon.setVisibility(View.VISIBLE);
            this.offlineIcon.setVisibility(View.INVISIBLE);
        } else {
            this.onlineIcon.setVisibility(View.INVISIBLE);
            this.offlineIcon.setVisibility(View.VISIBLE);
        }
    }
    
    void loginAsGuest() {
        MeInfoLoginCallback callback = new MeInfoLoginCallback(this);
        // The login call gets a callback bound to this activity, so its result is handled here.
        ImUserManager.getInstance().loginByToken(callback, true);
    }

}

/*
 * Shows and changes how the user handles friend requests, with one row each for allow all, require
 * verification and refuse. On start it sends a main-character info request with a
 * FriendVerifyCallback; updateStatusIcons marks the row matching ImUserManager's stored
 * actionStatus. Tapping a row through FriendVerifyClickListener leads to setActionStatus, which
 * stores the new status locally, redraws the icons and sends it to the server.
 */
package com.welvevia.tt.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.recv.IMUserReturnUserVerifyInfoRecv;
import com.welvevia.tt.bean.json.req.MainCharInfoReq;
import com.welvevia.tt.bean.json.req.UserActionStatusSetReq;
import com.welvevia.tt.ui.manager.ImUserManager;

public class FriendVerifyActivity extends BaseActivity {
    TextView titleView;
    ImageView backButton;
    RelativeLayout allowAllRow;
    RelativeLayout verifyRow;
    RelativeLayout denyRow;
    ImageView allowAllIcon;
    ImageView verifyIcon;
    ImageView denyIcon;
    FriendVerifyClickListener clickListener = new FriendVerifyClickListener(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_verify);
        initViews();
    }
    
    void initViews() {
        // The title reuses the channel_name id from the shared title layout.
        titleView = (TextView) findViewById(R.id.channel_name);
        backButton = (ImageView) findViewById(R.id.friend_verify_back_btn);
        titleView.setText("好友验证");
        allowAllRow = (RelativeLayout) findViewById(R.id.friend_verify_allow_row);
        verifyRow = (RelativeLayout)findViewById(R.id.friend_verify_row);
        denyRow = (RelativeLayout)findViewById(R.id.friend_deny_row);
        allowAllIcon = (ImageView) findViewById(R.id.friend_verify_allow_icon);
        verifyIcon = (ImageView) findViewById(R.id.friend_verify_icon);
        denyIcon = (ImageView) findViewById(R.id.friend_deny_icon);
        backButton.setOnClickListener(clickListener);
        allowAllRow.setOnClickListener(clickListener);
        verifyRow.setOnClickListener(clickListener);
        denyRow.setOnClickListener(clickListener);
        // The info request goes out as soon as the views are wired.
        requestMainInfo();
    }
    
    void requestMainInfo() {
        MainCharInfoReq req = new MainCharInfoReq();
        JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new FriendVerifyCallback(this));
    }

    void updateStatusIcons() {
        // Exactly one of the three icons is shown; an actionStatus matching none of the three
        // constants leaves all icons as they were.
        if (ImUserManager.getInstance().getMainChar().actionStatus == IMUserReturnUserVerifyInfoRecv.VERIFYTYPE_ALLOWANY) {
            allowAllIcon.setVisibility(View.VISIBLE);
            verifyIcon.setVisibility(View.INVISIBLE);
            denyIcon.setVisibility(View.INVISIBLE);
        } else if (ImUserManager.getInstance().getMainChar().actionStatus == IMUserReturnUserVerifyInfoRecv.VERIFYTYPE_VERIFY) {
            allowAllIcon.setVisibility(View.INVISIBLE);
            verifyIcon.setVisibility(View.VISIBLE);
            denyIcon.setVisibility(View.INVISIBLE);
        } else if (ImUserManager.getInstance().getMainChar().actionStatus == IMUserReturnUserVerifyInfoRecv.VERIFYTYPE_REFUSE) {
            allowAllIcon.setVisibility(View.INVISIBLE);
            verifyIcon.setVisibility(View.INVISIBLE);
            denyIcon.setVisibility(View.VISIBLE);
        }
    }

    void setActionStatus(int actionStatus) {
        // The local value and icons change before the request is sent and without waiting for a
        // reply, so the screen shows the new choice even if the server does not accept it.
        ImUserManager.getInstance().getMainChar().actionStatus = actionStatus;
        updateStatusIcons();
        UserActionStatusSetReq request = new UserActionStatusSetReq();
        request.status = actionStatus;
        JavaToCpp.getInstance().sendJsonObj(request.makeReqJson());
    }

    void closePage() {
        // Closing goes through the normal back handling rather than calling finish directly.
        onBackPressed();
    }
}

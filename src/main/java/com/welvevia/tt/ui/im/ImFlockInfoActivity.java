/*
 * Shows a group's name, number and creator, all taken from intent extras. It picks one bottom
 * action from who the user is: dissolve for the creator, quit for a member, join for anyone else.
 * One click listener serves both the back icon and that button. The helper methods send a
 * join-verification text, ask for the group's verification type, or show a quit confirmation.
 */
package com.welvevia.tt.ui.im;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.req.FlockVerifyTypeReq;
import com.welvevia.tt.bean.json.req.SendFlockVerify2ServerReq;
import com.welvevia.tt.ui.activity.BaseActivity;
import com.welvevia.tt.ui.dialog.TwoButtonDialog;
import com.welvevia.tt.ui.manager.ImUserManager;

public class ImFlockInfoActivity extends BaseActivity
{
  /**
   * role uses these values: 1 join, 2 dissolve, 3 quit. loadFlockDetails assigns them.
   */
  private static final int ROLE_DISSOLVE = 2;
  private static final int ROLE_JOIN = 1;
  private static final int ROLE_QUIT = 3;
  ImageView backButton = null;

  Button actionButton = null;
  int flockId = 0;
  int creatorId = 0;
  int isInFlock = 0;
  int role = ROLE_JOIN;
  FlockInfoClickListener clickListener = new FlockInfoClickListener(this);

  /**
   * The creator check runs first, so a creator also flagged IsAlreayIn = 1 still gets dissolve.
   * Example: Creator 42 and own userId 42 give ROLE_DISSOLVE. With no main character, only
   * IsAlreayIn decides: 1 gives quit, anything else gives join.
   */
  private void loadFlockDetails()
  {
    this.creatorId = getIntent().getIntExtra("Creator", 0);
    this.isInFlock = getIntent().getIntExtra("IsAlreayIn", 0);

    // creator may dissolve, members may quit, others may join
    if (ImUserManager.getInstance().getMainChar() != null && this.creatorId == ImUserManager.getInstance().getMainChar().userId)
      this.role = ROLE_DISSOLVE;
    else if (this.isInFlock == 1)
      this.role = ROLE_QUIT;
    else this.role = ROLE_JOIN;

    TextView tx = (TextView)findViewById(R.id.tv_title);
    if (tx != null) {
      tx.setText("详细资料");
    }
    this.backButton = ((ImageView)findViewById(R.id.btn_title_left));
    if (this.backButton != null) {
      this.backButton.setOnClickListener(this.clickListener);
    }
    tx = (TextView)findViewById(R.id.tv_group_name);
    if (tx != null) {
      tx.setText(getIntent().getStringExtra("FlockName"));
    }
    tx = (TextView)findViewById(R.id.tv_group_id);
    if (tx != null) {
      // flockId is read only when tv_group_id exists in the layout; otherwise it stays 0 and later
      // requests carry 0.
      this.flockId = getIntent().getIntExtra("FlockId", 0);
      String text = String.valueOf(this.flockId);
      if (text != null) {
        tx.setText(text);
      }
    }
    tx = (TextView)findViewById(R.id.tv_group_creater);
    if (tx != null) {
      // The creator is shown as its numeric id.
      String text = String.valueOf(getIntent().getIntExtra("Creator", 0));
      if (text != null) {
        tx.setText(text);
      }
    }

    this.actionButton = ((Button)findViewById(R.id.btn_bottom_add));
    if (this.actionButton != null)
    {
      if (ROLE_QUIT == this.role) {
        this.actionButton.setText("退出该群");
      }
      else {
        if (ROLE_DISSOLVE == this.role) {
          this.actionButton.setText("解散该群");
        }
        else {
          this.actionButton.setText("加入该群");
        }
      }
      this.actionButton.setOnClickListener(this.clickListener);
    }
  }

  /**
   * Sends only when a main character is loaded. No callback is passed, so no reply is handled
   * here.
   */
  final void sendJoinVerify(String verifyContent)
  {
    if (ImUserManager.getInstance().getMainChar() != null) {
      SendFlockVerify2ServerReq req = new SendFlockVerify2ServerReq();
      req.FlockId = this.flockId;
      req.VerifyInfo = verifyContent;
      JavaToCpp.getInstance().sendJsonObj(req.makeReqJson());
    }
  }

  final void requestVerifyType() {
    FlockVerifyTypeReq req = new FlockVerifyTypeReq();
    req.FlockId = this.flockId;
    // The answer arrives in FlockVerifyRecvCallback, which holds this activity.
    JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new FlockVerifyRecvCallback(this));
  }

  final void showQuitDialog() {
    TwoButtonDialog dialog = new TwoButtonDialog(this);
    dialog.setButtonTexts("确认", "取消");
    dialog.setTitle("TT提示");
    dialog.setMessage("您确定退出当前群？");
    // The listener receives both the activity and the dialog it belongs to.
    dialog.setListener(new FlockLeaveDialogListener(this, dialog));
    // create is called before show.
    dialog.create();
    dialog.show();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_im_flock_info);

    loadFlockDetails();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}

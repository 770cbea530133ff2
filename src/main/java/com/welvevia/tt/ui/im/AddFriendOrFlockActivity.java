/*
 * Lets the user look up another user by number or a group by number. Either the keyboard action on
 * an input or the matching search icon triggers searchUser or searchFlock. Each method checks that
 * the text is an int, then sends an accurate-search request through JavaToCpp, with a callback
 * object that holds this activity. Searching for one's own number skips the request and opens
 * ImMemberInfoActivity directly.
 */
package com.welvevia.tt.ui.im;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.req.FlockAccurateSearchReq;
import com.welvevia.tt.bean.json.req.IMUserAccurateSearchReq;
import com.welvevia.tt.ui.activity.BaseActivity;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.utils.MyToast;

public class AddFriendOrFlockActivity extends BaseActivity
  implements TextView.OnEditorActionListener
{
  ImageView backButton = null;

  EditText ttNumberInput = null;
  EditText flockNumberInput = null;

  /**
   * Built at field initialisation with a reference to this activity, before any view exists;
   * initViews attaches it to the back icon.
   */
  AddFriendBackClickListener backListener = new AddFriendBackClickListener(this);

  private void initViews()
  {
    TextView nickView = (TextView)findViewById(R.id.tv_title);
    if (nickView != null) {
      nickView.setText("添加好友/群");
    }
    // The title, back icon and search icons are null-checked, but the two inputs are dereferenced
    // directly, so the layout must contain edt_addfriend and edt_addflock.
    this.backButton = ((ImageView)findViewById(R.id.btn_title_left));
    if (this.backButton != null) {
      this.backButton.setOnClickListener(this.backListener);
    }

    this.ttNumberInput = ((EditText)findViewById(R.id.edt_addfriend));
    this.ttNumberInput.setOnEditorActionListener(this);

    this.flockNumberInput = ((EditText)findViewById(R.id.edt_addflock));
    this.flockNumberInput.setOnEditorActionListener(this);

    ImageView searchButton = (ImageView)findViewById(R.id.addfriend_search);
    if (searchButton != null) {
      searchButton.setOnClickListener(new AddFriendOrFlockClickListener(this));
    }
    searchButton = (ImageView)findViewById(R.id.addFlock_search);
    if (searchButton != null)
      searchButton.setOnClickListener(new AddFlockClickListener(this));
  }

  /**
   * Empty text or text that does not parse as an int shows a toast. Own number opens the profile
   * screen. Any other number becomes a request. Example: own id 123 and input "123" opens
   * ImMemberInfoActivity with dwUserId 123; input "456" sends a request with dwUserId 456.
   */
  void searchUser()
  {
    String ttUserId = this.ttNumberInput.getText().toString();
    // A number that is no int (too long for one) is refused like an empty one.
    try {
      if (!TextUtils.isEmpty(ttUserId))
        Integer.parseInt(ttUserId);
    } catch (NumberFormatException e) {
      MyToast.show("请输入TT号.");
      return;
    }
    if (TextUtils.isEmpty(ttUserId)) {
      MyToast.show("请输入TT号.");
    } else if (Integer.valueOf(ttUserId).intValue() == ImUserManager.getInstance().getUserId()) {
      // searching for one's own number opens the own profile
      Intent intent = new Intent(this, ImMemberInfoActivity.class);
      Bundle bundle = new Bundle();
      // "dwUserId" is the key ImMemberInfoActivity reads with getInt.
      bundle.putInt("dwUserId", Integer.valueOf(ttUserId).intValue());
      intent.putExtras(bundle);
      startActivity(intent);
      overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    } else {
      IMUserAccurateSearchReq req = new IMUserAccurateSearchReq();
      req.dwUserId = Integer.valueOf(ttUserId).intValue();
      // The reply is delivered to AddFriendSearchCallback, not handled in this method.
      JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new AddFriendSearchCallback(this));
    }
  }

  /**
   * Checks for empty text first, then parses. Input "abc" or a number beyond int range shows the
   * toast and returns before anything is sent.
   */
  void searchFlock() {
    String flockId = this.flockNumberInput.getText().toString();
    if (TextUtils.isEmpty(flockId)) {
      MyToast.show("请输入群号.");
    } else {
      FlockAccurateSearchReq req = new FlockAccurateSearchReq();
      try {
        req.FlockId = Integer.parseInt(flockId);
      } catch (NumberFormatException e) {
        MyToast.show("请输入群号.");
        return;
      }
      JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new FlockSearchCallback(this));
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The layout must be set before initViews, which looks the views up by id.
    setContentView(R.layout.activity_add_friend_or_flock);

    initViews();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Ignores which view raised the action and the action id, and dispatches on focus instead. It
   * returns true for every action, so the event is consumed even when neither input has focus and
   * nothing runs.
   */
  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    if (this.ttNumberInput.isFocused()) {
      searchUser();
    } else if (this.flockNumberInput.isFocused()) {
      searchFlock();
    }

    return true;
  }
}

package com.welvevia.tt.ui.activity;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.entity.im.HistoryLoginAccount;
import com.welvevia.tt.bean.json.req.FaceFilesReq;
import com.welvevia.tt.bean.json.req.LoginReq;
import com.welvevia.tt.db.ConfigDBInterface;
import com.welvevia.tt.ui.channel.ChannelManager;
import com.welvevia.tt.ui.dialog.PopupDialog;
import com.welvevia.tt.ui.dialog.TwoButtonDialog;
import com.welvevia.tt.ui.manager.AccountManager;
import com.welvevia.tt.ui.manager.FaceImageLoader;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.ui.widget.LoadingRotateLinearLayout;
import com.welvevia.tt.utils.MyToast;
import com.welvevia.tt.utils.UIHelper;

import java.util.ArrayList;

import org.liushui.mycommons.android.helper.SystemHelper;

/**
 * Login screen. It prefills the first saved history account and logs in either with a stored token
 * or with the typed password.
 */
public class LoginActivity extends BaseActivity {

    public LoginActivity() {
    }

    ImageView logoView;
    EditText accountInput;
    EditText passwordInput;

    Button loginButton;
    TextView registerText;
    TextView quickLoginText;
    ImageView onlineToggle;

    ImageView avatarView;

    String account;
    String password;

    ImageView accountsButton;

    PopupDialog accountPopup;
    AccountListPopupWidget accountListPopup;

    ArrayList<HistoryLoginAccount> historyAccounts;

    private LoadingRotateLinearLayout loadingView;

    boolean loginOnline = true;

    HistoryLoginAccount lastAccount = null;

    LinearLayout loginContainer = null;
    LinearLayout formLayout = null;

    /**
     * Built with this activity as the task's owner.
     */
    Runnable delayedAction = new LoginRetryTask(this);

    void showDeleteAccountDialog(final HistoryLoginAccount account) {
        TwoButtonDialog dialog = new TwoButtonDialog(this);
        dialog.setButtonTexts("确认", "取消");
        dialog.setTitle("TT提示");
        dialog.setMessage("确定从列表中删除账号：" + account.account + "吗?");
        dialog.setListener(new LoginDeleteAccountListener(this, account));
        dialog.create();
        dialog.show();
    }

    void initViews() {
        historyAccounts = ConfigDBInterface.instance().getHistoryLoginAccountList();

        logoView = (ImageView) this.findViewById(R.id.logo);
        accountInput = (EditText) this.findViewById(R.id.account);

        loginButton = (Button) this.findViewById(R.id.login);
        registerText = (TextView) this.findViewById(R.id.register);
        quickLoginText = (TextView) this.findViewById(R.id.forget_password);
        onlineToggle = (ImageView) this.findViewById(R.id.show_password);
        passwordInput = (EditText) this.findViewById(R.id.password);
        avatarView = (ImageView) this.findViewById(R.id.logo);
        loadingView = (LoadingRotateLinearLayout) this.findViewById(R.id.loading);
        loginContainer = (LinearLayout) this.findViewById(R.id.login_container);
        formLayout = (LinearLayout) this.findViewById(R.id.form_layout);

        // setFlags replaces the paint's existing flags, leaving only the underline flag set.
        registerText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        quickLoginText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        ImageView closeButton = (ImageView) findViewById(R.id.login_close);
        closeButton.setOnClickListener(new LoginCloseClickListener(this));

        loginButton.setOnClickListener(new LoginSubmitClickListener(this));
        quickLoginText.setOnClickListener(new LoginQuickClickListener(this));
        registerText.setOnClickListener(new LoginRegisterClickListener(this));
        onlineToggle.setOnClickListener(new LoginOnlineClickListener(this));

        accountsButton = (ImageView) findViewById(R.id.delete_account);
        accountsButton.setOnClickListener(new LoginAccountsClickListener(this));

        // Runs after all views are found, because it writes to the inputs, the avatar and the
        // delete button.
        fillLastAccount();
    }

    /**
     * The form and the spinner are always in opposite visibility states.
     */
    void showLoading(boolean bLoading) {
        if (bLoading) {
            formLayout.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            formLayout.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Only the first history entry prefills the fields. The password field gets its stored token,
     * not a typed password. Null or empty history hides the delete button and resets the avatar
     * and fields.
     */
    void fillLastAccount() {
        if (historyAccounts == null || historyAccounts.isEmpty()) {
            accountsButton.setVisibility(View.GONE);
            avatarView.setImageResource(R.drawable.tt_portrait);
            accountInput.setText("");
            passwordInput.setText("");
        } else {
            accountsButton.setVisibility(View.VISIBLE);
            lastAccount = historyAccounts.get(0);
            if (lastAccount != null) {
                accountInput.setText(lastAccount.account);
                passwordInput.setText(lastAccount.token);

                // 加载图像
                FaceFilesReq.FaceListItem faceFile = new FaceFilesReq.FaceListItem(lastAccount.userID, lastAccount.faceType, lastAccount.FaceId, lastAccount.FaceName);

                FaceImageLoader.getInstance().loadFace(faceFile, avatarView, new FaceImageLoadCallback(this));
            }
        }
    }

    /**
     * Only the icon changes here. The flag itself is also sent as bOnline by doLogin and
     * doQuickLogin.
     */
    void toggleLoginOnline() {
        loginOnline = !loginOnline;
        if (loginOnline) {
            onlineToggle.setBackgroundResource(R.drawable.tt_login_password_show);
        } else {
            onlineToggle.setBackgroundResource(R.drawable.tt_login_password_hide);
        }
    }

    /**
     * The list is placed at the anchor's global left/bottom so it drops just below the input row.
     * It is filled after it is shown.
     */
    void showAccountPopup() {
        View anchorView = findViewById(R.id.input_layout);

        accountListPopup = new AccountListPopupWidget(this, this);
        accountListPopup.init();

        accountPopup = new PopupDialog(anchorView, this, false);
        accountPopup.setContent(accountListPopup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        accountPopup.setTransparentBackground(true);
        Rect rect = new Rect();
        anchorView.getGlobalVisibleRect(rect);
        accountPopup.showAtLocation(Gravity.TOP, rect.left, rect.bottom);
        accountListPopup.refreshAccounts();
    }

    void goRegister() {
        UIHelper.gotoRegister(this);
        // Closes the login screen once the register screen is opened.
        this.finish();
    }

    /**
     * checkInput also copies the field texts into account/password. The button stays disabled
     * after this.
     */
    void doLogin() {
        if (checkInput()) {
            loginButton.setEnabled(false);
            boolean useSavedToken = false;
            if (lastAccount != null) {
                String strAccount = accountInput.getText().toString();
                String strPassword = passwordInput.getText().toString();

                // If both fields still equal the stored account and token, the token path below is
                // used instead of sending them as a password.
                if (strAccount.equals(lastAccount.account) && strPassword.equals(lastAccount.token)) {
                    useSavedToken = true;
                }
            }
            showLoading(true);
            // Typed credentials: type 0, forced login, with bOnline taken from the visibility
            // toggle.
            if (useSavedToken == false) {
                // 创建值接收回调
                LoginResultCallback recvCallback = new LoginResultCallback(this);

                // 请求登陆
                LoginReq loginReq = new LoginReq();

                loginReq.nLoginType = LoginReq.LOGIN_TYPE_PASS;
                loginReq.szAccount = account;
                loginReq.szPassWord = password;
                loginReq.forceLogin = 1;
                loginReq.bOnline = loginOnline;

                ImUserManager.getInstance().sendLogin(loginReq, recvCallback);
            } else {
                // 创建值接收回调
                LoginResultCallback recvCallback = new LoginResultCallback(this);
                // 凭token登陆
                ImUserManager.getInstance().loginWithPassword(lastAccount.userID, lastAccount.token, lastAccount.bOnline, recvCallback);
            }

        }
    }

    void doQuickLogin() {
        quickLoginText.setEnabled(false);

        // 创建值接收回调
        LoginGuestRecvCallback recvCallback = new LoginGuestRecvCallback(this);
        // 请求登陆
        ImUserManager.getInstance().loginByToken(recvCallback, loginOnline);
    }

    /**
     * Leaves any channel and logs out the previous account before finishing with RESULT_OK.
     */
    void onLoginSuccess() {
        showLoading(false);

        ChannelManager.getInstance().leaveChannel();

        AccountManager.getInstance().logout();

        setResult(RESULT_OK);

        finish();

        //设置左进右出
        this.overridePendingTransition(R.anim.push_slide_left_in,
                R.anim.push_slide_right_out);
    }

    /**
     * Hides the keyboard first. Only an empty string fails. Spaces pass.
     */
    boolean checkInput() {
        boolean bOK = false;

        //隐藏输入法
        SystemHelper.hideSoftInput(loginButton);

        account = accountInput.getText().toString();
        password = passwordInput.getText().toString();

        if (TextUtils.isEmpty(account)) {
            MyToast.show("账号不能为空");
        } else if (TextUtils.isEmpty(password)) {
            MyToast.show("密码不能为空");
        } else {
            bOK = true;
        }

        return bOK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.login);

        this.initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On every resume, a non-empty "phonenum" extra replaces the account text that
        // fillLastAccount set.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String phoneNum = extras.getString("phonenum");
            if (phoneNum != null && !phoneNum.isEmpty()) {
                accountInput.setText(phoneNum);
            }
        }
    }

}

package com.welvevia.tt.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.entity.im.HistoryLoginAccount;
import com.welvevia.tt.bean.json.req.FaceFilesReq;
import com.welvevia.tt.ui.dialog.PopupDialog;
import com.welvevia.tt.ui.manager.FaceImageLoader;

/**
 * Popup list of the saved login accounts. A row puts its account and token into the form; a row's
 * close icon asks to delete that account.
 */
class AccountListPopupWidget extends PopupDialog.BasePopupDialogWidget implements AdapterView.OnItemClickListener {

    final LoginActivity loginActivity;
    ListView listView;
    AccountListAdapter adapter;

    AccountListPopupWidget(LoginActivity owner, Context context) {
        super(context);
        this.loginActivity = owner;
    }

    /**
     * The base constructor calls this before loginActivity is set; LoginActivity calls it again
     * once it is.
     */
    @Override
    protected void init() {
        if (loginActivity == null) {
            return;
        }
        inflate(context, R.layout.popup_account_list, this);
        listView = (ListView) findViewById(R.id.lv_accountlist);
        adapter = new AccountListAdapter(loginActivity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    void refreshAccounts() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HistoryLoginAccount account = loginActivity.historyAccounts.get(position);
        loginActivity.lastAccount = account;
        loginActivity.accountInput.setText(account.account);
        loginActivity.passwordInput.setText(account.token);
        FaceImageLoader.getInstance().loadFace(new FaceFilesReq.FaceListItem(account.userID, account.faceType, account.FaceId, account.FaceName),
                loginActivity.avatarView, new FaceImageLoadCallback(loginActivity));
        loginActivity.accountPopup.dismiss();
    }
}

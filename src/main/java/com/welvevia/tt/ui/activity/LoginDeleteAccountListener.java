package com.welvevia.tt.ui.activity;

import com.welvevia.tt.bean.entity.im.HistoryLoginAccount;
import com.welvevia.tt.db.ConfigDBInterface;
import com.welvevia.tt.ui.dialog.TwoButtonDialog;
import com.welvevia.tt.ui.dialog.TwoButtonListener;

/**
 * 删除某个账号记录的监听器
 */
class LoginDeleteAccountListener implements TwoButtonListener {

	final LoginActivity loginActivity;

	final HistoryLoginAccount account;

	LoginDeleteAccountListener(LoginActivity a,
			HistoryLoginAccount account) {
		loginActivity = a;
		this.account = account;
	}

	/**
	 * Deletes the account, then reloads the list from the database. Then it refills the last
	 * account and refreshes the list popup. Only when no accounts remain does it call
	 * accountPopup.dismiss().
	 */
	@Override
	public void onLeftBtn(TwoButtonDialog container) {
		ConfigDBInterface.instance().deleteOneLoginAccount(this.account.userID);
		// The list is read again rather than edited in place, so it matches what was stored.
		this.loginActivity.historyAccounts = ConfigDBInterface.instance()
				.getHistoryLoginAccountList();
		this.loginActivity.fillLastAccount();
		if (this.loginActivity.accountListPopup != null) {
			this.loginActivity.accountListPopup.refreshAccounts();
		}
		if (this.loginActivity.historyAccounts == null
				|| this.loginActivity.historyAccounts.isEmpty()) {
			this.loginActivity.accountPopup.dismiss();
		}
		container.dismiss();
	}

	@Override
	public void onRightBtn(TwoButtonDialog container) {
		// Cancel only dismisses; nothing is deleted.
		container.dismiss();
	}

}

/*
 * Reads LoginActivity.historyAccounts directly on every call and keeps no copy. Changes to that
 * list appear once notifyDataSetChanged runs, and one listener instance serves every row's close
 * icon.
 */
package com.welvevia.tt.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.entity.im.HistoryLoginAccount;
import com.welvevia.tt.bean.json.req.FaceFilesReq;
import com.welvevia.tt.ui.manager.FaceImageLoader;

/** Rows of LoginActivity.historyAccounts: avatar, account, and a close icon that deletes it. */
class AccountListAdapter extends BaseAdapter implements View.OnClickListener {
    final LoginActivity loginActivity;

    AccountListAdapter(LoginActivity a) {
        this.loginActivity = a;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are only called once the list
        // exists.
        return loginActivity.historyAccounts == null ? 0 : loginActivity.historyAccounts.size();
    }

    @Override
    public Object getItem(int position) {
        return loginActivity.historyAccounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when an account before it is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so each field below is rebound on every call; otherwise a reused row
        // would show an old account.
        if (convertView == null) {
            convertView = View.inflate(loginActivity, R.layout.item_account_choose, null);
        }
        HistoryLoginAccount account = loginActivity.historyAccounts.get(position);
        ((TextView) convertView.findViewById(R.id.tv_account)).setText(account.account);
        ImageView headView = (ImageView) convertView.findViewById(R.id.img_head);
        // The avatar is requested again on every bind, built from the account's userID, faceType,
        // FaceId and FaceName.
        FaceImageLoader.getInstance().loadFace(new FaceFilesReq.FaceListItem(account.userID, account.faceType, account.FaceId, account.FaceName),
                headView, new FaceImageLoadCallback(loginActivity));
        View closeView = convertView.findViewById(R.id.img_close);
        // The tag carries the row's account because the single listener (this) cannot tell rows
        // apart in any other way.
        closeView.setTag(account);
        closeView.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Deletion is left to the activity's dialog. This adapter never edits the list.
        loginActivity.showDeleteAccountDialog((HistoryLoginAccount) v.getTag());
    }
}

/*
 * Drives the notice edit cycle. Edit enables the field and shows confirm and cancel. Confirm
 * disables the field and calls saveNotice. Cancel disables it and redraws the stored notice
 * through applyNotice.
 */
package com.welvevia.tt.ui.channel;

import android.view.View;

class NoticeClickListener implements View.OnClickListener {
	final ChannelNoticeView owner;
	NoticeClickListener(ChannelNoticeView _owner) {
		this.owner = _owner;
	}

	@Override
	public void onClick(View v) {
		if(v == owner.editButton) {
            owner.editButton.setVisibility(View.INVISIBLE);
            owner.confirmButton.setVisibility(View.VISIBLE);
            owner.cancelButton.setVisibility(View.VISIBLE);

            owner.noticeEdit.setEnabled(true);
            // Clearing the placeholder means the user starts from an empty field; saveNotice
            // treats empty or unchanged text as no change.
            if (owner.noticeEdit.getText().toString().equals(ChannelNoticeView.EMPTY_NOTICE)) {
            	owner.noticeEdit.setText("");
            }
            return;
        }
        if (v == owner.confirmButton) {
        	owner.editButton.setVisibility(View.VISIBLE);
        	owner.confirmButton.setVisibility(View.INVISIBLE);
        	owner.cancelButton.setVisibility(View.INVISIBLE);

            owner.noticeEdit.setEnabled(false);

            owner.saveNotice();
            return;
       }
       if (v == owner.cancelButton) {
    	   owner.editButton.setVisibility(View.VISIBLE);
    	   owner.confirmButton.setVisibility(View.INVISIBLE);
    	   owner.cancelButton.setVisibility(View.INVISIBLE);

           owner.noticeEdit.setEnabled(false);
           // Cancel discards edits by re-rendering noticeRecv, so applyNotice must have run before
           // or this dereferences null.
           owner.applyNotice(owner.noticeRecv);
           return;
       }
	}

}

/*
 * Shows and edits a channel notice. requestNotice sends a ChannelCommentReq, and NoticeCallback
 * passes a successful reply to applyNotice. applyNotice stores it in noticeRecv, may reveal the
 * edit button and renders the text into noticeEdit. NoticeClickListener switches the field between
 * read-only and editing, then calls saveNotice on confirm or applyNotice(noticeRecv) on cancel.
 * applyNotice and setNotice check initialized first, and saveNotice and cancel depend on
 * noticeRecv having been stored by an earlier applyNotice.
 */
package com.welvevia.tt.ui.channel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.recv.ChannelCommentRecv;
import com.welvevia.tt.bean.json.req.ChannelCommentReq;
import com.welvevia.tt.bean.json.req.ModifyChannelCommentReq;

public class ChannelNoticeView {
	/**
	 * Shown whenever the notice is empty. NoticeClickListener and saveNotice compare the field
	 * text against it to tell the placeholder from real content.
	 */
	static String EMPTY_NOTICE = "管理员太懒了，目前还没有公告哦！";
	View view;
	Activity activity;
	Context context;
	ChannelCommentRecv noticeRecv;
	NoticeClickListener clickListener = new NoticeClickListener(this);
	/**
	 * Becomes true only at the end of initViews. It guards applyNotice and setNotice against
	 * running before the views are found.
	 */
	boolean initialized;
	
	EditText noticeEdit;
	TextView editButton;
	TextView confirmButton;
	TextView cancelButton;
	
	public ChannelNoticeView(View v, Activity a) {
		initialized = false;
		view = v;
		context = view.getContext();
		activity = a;
		initViews();
	}
	
	void initViews() {
		noticeEdit = (EditText)view.findViewById(R.id.channel_notice_content_text_view);
		editButton = (TextView)view.findViewById(R.id.channel_notice_edit_button);
		confirmButton = (TextView)view.findViewById(R.id.channel_notice_confirm_button);
		cancelButton = (TextView)view.findViewById(R.id.channel_notice_cancel_button);
		
		editButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		confirmButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		cancelButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		
		editButton.setOnClickListener(clickListener);
		confirmButton.setOnClickListener(clickListener);
		cancelButton.setOnClickListener(clickListener);
		
		// All three buttons start hidden and the field read-only; only updateButtons later shows
		// the edit button.
		editButton.setVisibility(View.GONE);
		confirmButton.setVisibility(View.GONE);
		cancelButton.setVisibility(View.GONE);
		
		noticeEdit.setEnabled(false);
		
		initialized = true;
	}
	
	/**
	 * The edit button is shown for superFlag 1 to 4 or flag 1. No branch hides it, so once shown
	 * it stays visible for later notices.
	 */
	void updateButtons(int flag, int superFlag) {
		if (3 == superFlag ||
	            2 == superFlag ||
	            1 == superFlag ||
	            4 == superFlag ||
	            1 == flag) {
	            editButton.setVisibility(View.VISIBLE);
	            confirmButton.setVisibility(View.INVISIBLE);
	            cancelButton.setVisibility(View.INVISIBLE);
	        }
	}
	
	/**
	 * msg is dereferenced before any null check, so it must be non-null. Rendering keeps only the
	 * text after the first "[/XxT]", turns "&nbsp;" into spaces and "<BR>" into newlines. For
	 * example, "x[/XxT]hi<BR>yo" displays as "hi" and "yo" on two lines.
	 */
	void applyNotice(ChannelCommentRecv msg) {
		if(!initialized) return;
		updateButtons(msg.flag, msg.superFlag);
		
		noticeRecv = msg;
        if (noticeRecv.comment.isEmpty()) {
            noticeEdit.setText(EMPTY_NOTICE);
            return;
        }
        String tmpStr = msg.comment;
        int offset = tmpStr.indexOf("[/XxT]");
        if (-1 != offset) {
            // The 6 is the length of "[/XxT]", so the marker itself is dropped.
            tmpStr = tmpStr.substring(offset + 6);
        }
        tmpStr = tmpStr.replaceAll("&nbsp;", " ");
        tmpStr = tmpStr.replaceAll("<BR>", "\n");

        noticeEdit.setText(tmpStr);
	}
	
	/**
	 * Does nothing until applyNotice has stored a notice in noticeRecv, which this writes into;
	 * opening the notice tab requests it again. The text is rendered the same way as in applyNotice.
	 */
	public void setNotice(String comment) {
		if(!initialized || noticeRecv == null) return;
		noticeRecv.comment = comment;
		
		if (noticeRecv.comment.isEmpty()) {
            noticeEdit.setText(EMPTY_NOTICE);
            return;
        }
		String tmpStr = noticeRecv.comment;
        int offset = tmpStr.indexOf("[/XxT]");
        if (-1 != offset) {
            tmpStr = tmpStr.substring(offset + 6);
        }
        tmpStr = tmpStr.replaceAll("&nbsp;", " ");
        tmpStr = tmpStr.replaceAll("<BR>", "\n");

        noticeEdit.setText(tmpStr);
	}
	
	public void requestNotice() {
		ChannelCommentReq req = new ChannelCommentReq();
		// The reply is handled asynchronously by NoticeCallback and reaches applyNotice only on
		// success.
		JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new NoticeCallback(this));
	}
	
	/**
	 * Newlines go back to <BR>, reversing the display conversion. Empty content shows the
	 * placeholder. The text is compared with the stored notice as applyNotice shows it, where an
	 * empty notice shows the placeholder, and is sent only when they differ.
	 */
	void saveNotice() {
		String content = noticeEdit.getText().toString();
		if(content.isEmpty()) {
			// Only the field is reset; content stays empty, so an emptied notice still goes
			// through the comparison and can be sent as an empty comment.
			noticeEdit.setText(EMPTY_NOTICE);
		}
		int offset = noticeRecv.comment.indexOf("[/XxT]");
		// Rebuilds the displayed form of the stored notice so that an unchanged edit sends
		// nothing. Both the unedited text and an untouched placeholder over an empty notice count
		// as unchanged.
		String shown = noticeRecv.comment.substring(offset == -1 ? 0 : offset + 6).replaceAll("&nbsp;", " ").replaceAll("<BR>", "\n");
		if(!content.equals(shown) && !(shown.isEmpty() && content.equals(EMPTY_NOTICE))) {
			ModifyChannelCommentReq req = new ModifyChannelCommentReq();
			req.comment = content.replaceAll("\n", "<BR>");
			req.size = 1055;
			JavaToCpp.getInstance().sendJsonObj(req.makeReqJson());
		}
	}

}

/*
 * Shows three message notification switches and saves each change as soon as it is made. initViews
 * wires the back button and the three rows to one click listener and then calls loadSettings.
 * loadSettings reads the settings object from LoginPrefs and sets each check icon from it. Each
 * toggle method flips one field, saves the whole object back through LoginPrefs, and updates its
 * icon, so settings must be loaded before any toggle runs.
 */
package com.welvevia.tt.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.db.MsgNoticetable;
import com.welvevia.tt.model.LoginPrefs;

public class MsgNoticeActivity extends BaseActivity {

    TextView titleView;
    ImageView backButton;
    RelativeLayout noticeRow;
    RelativeLayout voiceRow;
    RelativeLayout movesRow;
    
    ImageView voiceIcon;
    ImageView noticeIcon;
    ImageView movesIcon;
    
    /**
     * Null until loadSettings runs; every toggle method dereferences it.
     */
    MsgNoticetable settings = null;
    
    /**
     * The back button shares this listener with the rows, so the listener must tell them apart by
     * view.
     */
    MsgNoticeClickListener clickListener = new MsgNoticeClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_notice);
        initViews();
    }

    void initViews() {
        this.titleView = (TextView) findViewById(R.id.title);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.titleView.setText("消息提醒");
     
        this.noticeRow = (RelativeLayout) findViewById(R.id.notice_row);
        this.voiceRow = (RelativeLayout) findViewById(R.id.voice_row);
        this.movesRow = (RelativeLayout) findViewById(R.id.moves_row);
        this.voiceIcon = (ImageView) findViewById(R.id.voice_icon);
        this.noticeIcon = (ImageView) findViewById(R.id.notice_icon);
        this.movesIcon = (ImageView) findViewById(R.id.moves_icon);
        
        this.backButton.setOnClickListener(clickListener);
        this.noticeRow.setOnClickListener(clickListener);
        this.voiceRow.setOnClickListener(clickListener);
        this.movesRow.setOnClickListener(clickListener);
        
        loadSettings();
    }
    
    void loadSettings() {
        // Loaded once per initViews; the toggles change this same object, so later saves keep all
        // three fields together.
        settings = LoginPrefs.getMsgNotice(this);

        // Reads through the getters, while the toggles write the fields directly.
        if (settings.isRecvMsgNotice()) {
            noticeIcon.setVisibility(View.VISIBLE);
        } else {
            noticeIcon.setVisibility(View.INVISIBLE);
        }

        if (settings.isRecvMsgVoice()) {
            voiceIcon.setVisibility(View.VISIBLE);
        } else {
            voiceIcon.setVisibility(View.INVISIBLE);
        }

        if (settings.isRecvMsgMoves()) {
            movesIcon.setVisibility(View.VISIBLE);
        } else {
            movesIcon.setVisibility(View.INVISIBLE);
        }
    }
    
    void goBack() {
        // Leaves the same way as the system back key.
        this.onBackPressed();
    }
    
    void toggleNotice() {
        // Flipped and then saved at once, so the stored value matches the icon even if the screen
        // closes right away.
        settings.recvMsgNotice = !settings.recvMsgNotice;
        LoginPrefs.saveMsgNotice(this, settings);

        if (!settings.recvMsgNotice) {
            noticeIcon.setVisibility(View.INVISIBLE);
        } else {
            noticeIcon.setVisibility(View.VISIBLE);
        }
    }
    
    void toggleVoice() {
        // Saves the whole settings object, so the other two switches are written again with their
        // current values.
        settings.recvMsgVoice = !settings.recvMsgVoice;
        LoginPrefs.saveMsgNotice(this, settings);

        if (!settings.recvMsgVoice) {
            voiceIcon.setVisibility(View.INVISIBLE);
        } else {
            voiceIcon.setVisibility(View.VISIBLE);
        }
    }
    
    void toggleMoves() {
        // Same flip, save and icon update as the other two switches.
        settings.recvMsgMoves = !settings.recvMsgMoves;
        LoginPrefs.saveMsgNotice(this, settings);

        if (!settings.recvMsgMoves) {
            movesIcon.setVisibility(View.INVISIBLE);
        } else {
            movesIcon.setVisibility(View.VISIBLE);
        }
    }
}

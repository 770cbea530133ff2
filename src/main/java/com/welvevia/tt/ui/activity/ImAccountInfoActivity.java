package com.welvevia.tt.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.recv.MainCharInfoRecv;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.utils.UIHelper;

/**
 * Shows the signed-in user's account details: ID, nickname, coins, flowers, points and level
 * badges.
 */
public class ImAccountInfoActivity extends BaseActivity {

    TextView titleText;
    ImageView backButton;

    TextView showIdText;
    TextView nickNameText;
    LinearLayout levelContainer;
    TextView coinsText;
    TextView flowerText;
    TextView pointsText;

    void initViews() {
        showIdText = (TextView) findViewById(R.id.tt_account);
        nickNameText = (TextView) findViewById(R.id.nick_name);
        coinsText = (TextView) findViewById(R.id.coins_info);
        flowerText = (TextView) findViewById(R.id.flower_info);
        pointsText = (TextView) findViewById(R.id.points_info);
        levelContainer = (LinearLayout) findViewById(R.id.level_info);

        titleText = (TextView) findViewById(R.id.title);
        backButton = (ImageView) findViewById(R.id.title_back_normal);

        backButton.setOnClickListener(new ImAccountInfoClickListener(this));
        titleText.setText("TT帐号");

        // Runs after every view is looked up, so refreshInfo finds all its targets set.
        this.refreshInfo();
    }

    /**
     * Level is clamped to 1..63 and drawn as badges in base 16/4/1. For example, 37 gives 2
     * my_lv3, 1 my_lv2, 1 my_lv1, then the text " 37级". Nothing is drawn when not logged on.
     */
    void showLevel(int nLevel) {
        // Clears the old badges first so repeated refreshes don't stack up.
        levelContainer.removeAllViews();
        if (UIHelper.isLogon()) {
            int level = nLevel;
            if (level > 63) {
                level = 63;
            }
            if (level < 1) {
                level = 1;
            }
            int lv3Count = level / 16;
            int lv2Count = (level % 16) / 4;
            int lv1Count = (level % 16 % 4) / 1;
            int i;
            TextView levelDrawable = null;
            for (i = 0; i < lv3Count; i++) {
                levelDrawable = new TextView(this);
                levelDrawable.setBackgroundResource(R.drawable.my_lv3);
                levelContainer.addView(levelDrawable);
            }
            for (i = 0; i < lv2Count; i++) {
                levelDrawable = new TextView(this);
                levelDrawable.setBackgroundResource(R.drawable.my_lv2);
                levelContainer.addView(levelDrawable);
            }
            for (i = 0; i < lv1Count; i++) {
                levelDrawable = new TextView(this);
                levelDrawable.setBackgroundResource(R.drawable.my_lv1);
                levelContainer.addView(levelDrawable);
            }
            levelDrawable = new TextView(this);
            levelDrawable.setTextColor(getResources().getColor(R.color.tab_text_color_normal));
            levelDrawable.setTextSize(12.0f);
            levelDrawable.setText(" " + level + "级");
            levelContainer.addView(levelDrawable);
        }
    }

    void refreshInfo() {
        MainCharInfoRecv mainChar = ImUserManager.getInstance().getMainChar();
        if (showIdText != null) {
            showIdText.setText(String.valueOf(mainChar.showId));
        }

        if (this.nickNameText != null) {
            // An empty nickname falls back to the numeric show ID.
            if (mainChar.nickName.isEmpty()) {
                this.nickNameText.setText(String.valueOf(mainChar.showId));
            } else {
                this.nickNameText.setText(mainChar.nickName);
            }
        }

        if (coinsText != null) {
            // Coins are held in hundredths. 1234 shows as "12.34币", and 100 shows as "1.0币"
            // because a double is concatenated.
            double fcoin = mainChar.coins / 100.0;
            coinsText.setText(fcoin + "币");
        }

        if (flowerText != null) {
            flowerText.setText(String.valueOf(mainChar.flower));
        }

        if (pointsText != null) {
            pointsText.setText(String.valueOf(mainChar.points));
        }

        // 显示等级
        if (levelContainer != null) {
            this.showLevel(mainChar.level);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.tt_account_activity);

        this.initViews();
    }

}

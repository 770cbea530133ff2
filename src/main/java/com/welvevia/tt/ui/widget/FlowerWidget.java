/*
 * Popup of five flower amounts, 1, 99, 365, 520 and 999, each a text view injected by id. On show
 * it reads the online count from ImUserManager and enables only the amounts that count reaches. A
 * click reports the chosen amount, not a position, to the IndexSelectedListener.
 */
package com.welvevia.tt.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.ui.dialog.PopupDialog.BasePopupDialogWidget;
import com.welvevia.tt.ui.manager.ImUserManager;

import org.liushui.mycommons.android.annotation.ViewInject;
import org.liushui.mycommons.android.annotation.helper.InjectHelper;

public class FlowerWidget extends BasePopupDialogWidget implements View.OnClickListener {
    IndexSelectedListener callback;

    @ViewInject(id = R.id.flower_1_tv)
    TextView button1;
    @ViewInject(id = R.id.flower_2_tv)
    TextView button99;
    @ViewInject(id = R.id.flower_3_tv)
    TextView button365;
    @ViewInject(id = R.id.flower_4_tv)
    TextView button520;
    @ViewInject(id = R.id.flower_5_tv)
    TextView button999;

    public FlowerWidget(Context context) {
        super(context);
    }

    @Override
    protected void init() {
        View.inflate(context, R.layout.view_flower, this);
        InjectHelper.init(this, this);
        button1.setOnClickListener(this);
        button99.setOnClickListener(this);
        button365.setOnClickListener(this);
        button520.setOnClickListener(this);
        button999.setOnClickListener(this);
    }

    @Override
    public void onShow() {
        // Example: an online count of 0 disables all five buttons.
        int canGiveNum = ImUserManager.getInstance().getOnlineCount();
        setFlowerCanGiveNum(canGiveNum);
    }

    public IndexSelectedListener getOnFlowerCallback() {
        return callback;
    }

    /**
     * callback is used without a null check, so setOnFlowerCallback must come before any enabled
     * button can be clicked.
     */
    @Override
    public void onClick(View v) {
        // Example: tapping button365 passes 365.
        if (v == button1) {
            callback.onSelected(1);
        } else if (v == button99) {
            callback.onSelected(99);
        } else if (v == button365) {
            callback.onSelected(365);
        } else if (v == button520) {
            callback.onSelected(520);
        } else if (v == button999) {
            callback.onSelected(999);
        }
    }

    /**
     * Disables every amount above count and enables the rest. Example: count 400 disables 520 and
     * 999, leaving 1, 99 and 365 enabled.
     */
    public void setFlowerCanGiveNum(int count) {
        button999.setEnabled(count >= 999);
        button520.setEnabled(count >= 520);
        button365.setEnabled(count >= 365);
        button99.setEnabled(count >= 99);
        button1.setEnabled(count >= 1);

    }

    public void setOnFlowerCallback(IndexSelectedListener callback) {
        this.callback = callback;
    }

}

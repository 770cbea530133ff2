/*
 * Recharge screen: the user picks or types an amount, sees the total and bonus computed from
 * server rules, and submits an order. initViews wires the views, subscribes to coin balance
 * changes, requests the balance and starts a rules fetch. FetchRulesThread and CommitOrderThread
 * report back through resultHandler, which refreshes the totals or starts payment. During
 * submission, a loading dialog is guarded by a ten-second OrderTimeoutTask. The helper classes
 * read rules, loadingDialog and the views directly as package fields.
 */
package com.welvevia.tt.ui.fillmoney;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.fillmoney.PayActivityRules;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.req.BillMyCoinsReq;
import com.welvevia.tt.ui.activity.BaseActivity;
import com.welvevia.tt.ui.channel.ChannelManager;
import com.welvevia.tt.ui.channel.TCoinChangeListener;
import com.welvevia.tt.ui.dialog.LoadingDialog;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.ui.manager.NetworkMonitor;
import com.welvevia.tt.utils.MyToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FillMoneyActivity  extends BaseActivity{

    static final String TAG = FillMoneyActivity.class.getSimpleName();

    ImageView backButton = null;

    TextView coinView = null;

    EditText amountInput = null;
    GridView amountGrid = null;

    TextView totalView = null;

    LinearLayout bonusLayout = null;
    TextView bonusView = null;

    /**
     * Null until FetchRulesThread fills it. Null rules or empty rows mean no bonus applies.
     */
    PayActivityRules rules = null;

    Dialog loadingDialog;

    BackClickListener backListener = new BackClickListener(this);
    TCoinChangeListener coinListener = new FillMoneyCoinListener(this);

    /**
     * A single instance, so dismissLoading can remove every pending post of it.
     */
    Runnable timeoutTask = new OrderTimeoutTask(this);

    /**
     * Created while the activity is constructed on the main thread, so its messages run there.
     * Background threads send their results through it.
     */
    Handler resultHandler = new PaymentResultHandler(this);

    private void initViews() {

        backButton = (ImageView)findViewById(R.id.iv_back);
        // The header lookups are null-checked, so a layout without these ids does not crash.
        if(backButton!=null) backButton.setOnClickListener(backListener);

        TextView tvTitle = (TextView)findViewById(R.id.tv_title);
        if(tvTitle!=null) tvTitle.setText("充值");

        TextView btnNextStep = (TextView)findViewById(R.id.btn_right);
        if(btnNextStep!=null) {
            btnNextStep.setText("下一步");
            btnNextStep.setOnClickListener(new NextStepClickListener(this));
        }

        TextView tvId = (TextView)findViewById(R.id.tv_id);
        if(tvId!=null) {
            tvId.setText("" + ImUserManager.getInstance().getShowId());
        }

        coinView = (TextView)findViewById(R.id.tv_tcoin);
        amountInput = (EditText) findViewById(R.id.et_fill_money_amount);
        amountGrid = (GridView) findViewById(R.id.gv_fill_money_amount);
        if(amountGrid!=null) {
            // The adapter maps each item's "number" key onto item_name. It also receives the input
            // field and the real-amount array.
            amountGrid.setAdapter(new AmountGridAdapter(this,
                    this,
                    buildAmountItems(),
                    new String[]{"number"},
                    new int[]{R.id.item_name},
                    amountInput,
                    getResources().getStringArray(R.array.fill_money_real_amount_array)));
            amountGrid.setOnItemClickListener(new AmountItemClickListener(this));
        }

        totalView = (TextView) findViewById(R.id.tv_fill_money_total_amount);

        bonusLayout = (LinearLayout) findViewById(R.id.layout_fill_money_bonus);
        bonusView = (TextView) findViewById(R.id.tv_fill_money_bonus_amount);

        // Subscribes before sending the balance request, so an update caused by the reply reaches
        // coinView.
        ChannelManager.getInstance().addTCoinListener(coinListener);
        BillMyCoinsReq billMyCoinsReq = new BillMyCoinsReq();
        JavaToCpp.getInstance().sendJsonObj(billMyCoinsReq.makeReqJson());

        fetchRules();

        refreshTotals();
    }


    /**
     * 提交充值申请
     */
    final void submitRecharge() {
        if (!NetworkMonitor.getInstance().isConnected()) {
            MyToast.show("连接网络失败，请检查网络");
            return;
        }

        String strAmount = amountInput.getText().toString();
        if(strAmount != null && !TextUtils.isEmpty(strAmount)) {
            // parseInt requires the text to be a whole number within int range.
            int amount = Integer.parseInt(strAmount);

            // The loading dialog and its timeout are set up before the thread starts, so even a
            // fast reply finds them to dismiss.
            showLoading();
            // 异步线程提交实际申请至服务器
            CommitOrderThread commitOrderThread = new CommitOrderThread(this, amount);
            commitOrderThread.start();

        }
        else {
            MyToast.show("请选择充值金额");
        }
    }

    /**
     * 更新显示的Bonus, 总量
     */
    final void refreshTotals() {
        updateBonusVisibility();

        String strAmount = amountInput.getText().toString();

        // Without rules, the total is the typed amount, or "0" for empty input, and the bonus text
        // is left unchanged.
        if(rules == null || rules.rows == null || rules.rows.size() <= 0) {
            if(strAmount == null || TextUtils.isEmpty(strAmount)) {
                totalView.setText("0");
            }
            else {
                totalView.setText(strAmount);
            }
        }
        else {
            int amount = 0;
            if(strAmount == null || TextUtils.isEmpty(strAmount)) {
                strAmount = "0";
            }
            amount = Integer.parseInt(strAmount);

            float total = rules.getTotal(amount);
            // Both texts are posted to totalView and applied later on the UI thread, total first
            // and then bonus. Empty input has been treated as 0.
            totalView.post(new TotalTextUpdater(this, total));

            float bonus = rules.getBonus(amount);
            totalView.post(new BonusTextUpdater(this, bonus));
        }

    }

    /**
     * The bonus row shows only when rules have rows and the amount is above 0. INVISIBLE keeps the
     * row's space, so the layout does not shift.
     */
    private void updateBonusVisibility() {
        if(rules == null || rules.rows == null || rules.rows.size() <= 0) {
            bonusLayout.setVisibility(View.INVISIBLE);
        }
        else {
            String strAmount = amountInput.getText().toString();
            if(strAmount == null || TextUtils.isEmpty(strAmount) || Integer.parseInt(strAmount) <= 0) {
                bonusLayout.setVisibility(View.INVISIBLE);
            }
            else {
                bonusLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 抓取充值规则
     */
    final void fetchRules() {
        // Clearing rules first makes refreshTotals take the no-rules path until the new fetch
        // reports back.
        rules = null;

        // 在异步线程中抓取返点规则
        FetchRulesThread fetchRulesThread = new FetchRulesThread(this);
        fetchRulesThread.start();
    }

    /**
     * Builds one map per displayed preset under the key "number", the key the grid adapter reads.
     * The order must match the real-amount array used on tap.
     */
    public final List<HashMap<String, String>> buildAmountItems() {
        List<HashMap<String, String>> datas = new ArrayList<HashMap<String, String>>();

        String[] itemStrings = getResources().getStringArray(R.array.fill_money_show_amount_array);

        for(int i = 0;i < itemStrings.length;i++) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("number", itemStrings[i]);
            datas.add(map);
        }

        return datas;
    }

    void dismissLoading() {
        // The timeout is removed first so it cannot fire after a result has already closed the
        // dialog. The null check covers a dialog that was never created.
        resultHandler.removeCallbacks(timeoutTask);
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    void showLoading() {
        // The dialog is built once and reused across submissions.
        if(loadingDialog == null){
            loadingDialog = LoadingDialog.show(FillMoneyActivity.this, "正在生成订单信息...");
        }

        // 10秒内没有收到确认, 自动关闭, 并显示错误信息
        resultHandler.postDelayed(timeoutTask, 10 * 1000);
        loadingDialog.show();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Android Methods
    ///////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fill_money);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes so coin updates stop reaching a destroyed activity, then closes the dialog
        // and cancels its timeout.
        ChannelManager.getInstance().removeTCoinListener(coinListener);
        dismissLoading();
        super.onDestroy();
    }

}

/*
 * Shows the user's VIP membership screen (coin balance, remaining days, level icons, growth
 * progress and a grid of purchase periods) and sends the open-or-renew purchase. init wires the
 * views, fires the charge-standard request after 100 ms and calls refreshShow, which schedules
 * four status requests at 200 to 500 ms; each reply updates its own views through an update
 * method. Picking a grid period runs showPayTimeTips and calculateMoneyToPay, which set
 * mEPayModel, mOpenOrRenewTime and mNeedToPay. The button reads those fields to build the purchase
 * request and calls refreshShow after a parsed reply. onDestroy removes the coin listener and all
 * pending Handler work.
 */
package com.welvevia.tt.ui.vip;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.RecvJson;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.parser.OnCmdRecvCallback;
import com.welvevia.tt.bean.json.recv.VipChargeStandsList;
import com.welvevia.tt.bean.json.recv.VipMyMoreInfoRecv;
import com.welvevia.tt.bean.json.recv.VipMyStateRecv;
import com.welvevia.tt.bean.json.recv.VipOpenOrRenewRecv;
import com.welvevia.tt.bean.json.recv.VipSurplusDaysRecv;
import com.welvevia.tt.bean.json.req.BillMyCoinsReq;
import com.welvevia.tt.bean.json.req.VipChargeStandardReq;
import com.welvevia.tt.bean.json.req.VipMyMoreInfoReq;
import com.welvevia.tt.bean.json.req.VipMyStateReq;
import com.welvevia.tt.bean.json.req.VipOpenOrRenewReq;
import com.welvevia.tt.bean.json.req.VipSurplusDayReq;
import com.welvevia.tt.ui.activity.BaseActivity;
import com.welvevia.tt.ui.channel.ChannelManager;
import com.welvevia.tt.ui.channel.TCoinChangeListener;
import com.welvevia.tt.ui.manager.ImUserManager;
import com.welvevia.tt.ui.widget.TextProgressBar;
import com.welvevia.tt.utils.BillVipCommonDefiner;
import com.welvevia.tt.utils.GiftHelper;
import com.welvevia.tt.utils.JsonUtils;
import com.welvevia.tt.utils.MyToast;
import com.welvevia.tt.utils.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyVipActivity extends BaseActivity
{

    static final String TAG = MyVipActivity.class.getSimpleName();

    ImageView mBackImg = null;

    TextView mTvTCoins = null;

    GridView mGridView = null;

    TextView mTvExtrPresent = null;

    TextView mTvNeedPay = null;

    TextView mTvOpenOrRenewVip = null;

    TextView mTvYearLeftDays = null;

    TextView mTvTotalLeftDays = null;

    Button mBtnOpenOrRenew = null;

    TextProgressBar mVipGrowProgressBar = null;

    TextView mTvRechargeNow = null;

    ImageView mImgCurrentLevel = null;

    ImageView mImgNextLevel = null;

    ImageView mImgVipLog = null;

    /**
     * True means open mode, false means renew mode; it chooses the toast wording after a purchase
     * and is set only by updateVipStateShow, starting in open mode.
     */
    boolean bOpenVip = true;

    /**
     * Price of the selected period in the same units as ChannelManager.getTCoins(), checked
     * against the balance before a purchase; it stays 0 until calculateMoneyToPay has a price
     * table.
     */
    int mNeedToPay = 0;

    /**
     * Number of pay-model units sent as dwDredgeTime: 1 for 365 days, 6 for 180, 3 for 90 and 1
     * for 30 or any other count.
     */
    int mOpenOrRenewTime = 0;

    VipBackClickListener mClickListener = new VipBackClickListener(this);

    /**
     * Registered in init and removed in onDestroy, this listener is the only code that writes text
     * to mTvTCoins, so the balance shows only after ChannelManager reports a change.
     */
    TCoinChangeListener mTChangeCallBack = new TCoinChangeListener()
    {

        @Override
        public void onTCoinChange()
        {

            if (mTvTCoins != null)
            {
                // post runs the update on the UI thread, whatever thread calls onTCoinChange.
                mTvTCoins.post(new Runnable()
                {

                    @Override
                    public void run()
                    {

                        long coins = ChannelManager.getInstance().getTCoins();
                        // The stored balance is divided by 100 for display, so 1250 shows as 12.5
                        // and 1200 first becomes 12.0.
                        String strCoins = String.valueOf(coins / 100.0);
                        // drop a trailing ".0" so whole amounts show without decimals
                        if (strCoins.endsWith(".0"))
                        {
                            strCoins = strCoins.substring(0, strCoins.length() - 2);
                        }
                        mTvTCoins.setText(strCoins);
                    }
                });
            }
        }
    };

    /**
     * Runs once, 100 ms after init; a successful reply stores the price table and prices the
     * 365-day period to match the default tip from showPayTimeTips(365). A failed reply leaves the
     * table null, so every later calculateMoneyToPay call returns early.
     */
    private Runnable runnableReqVipChargeStandard = new Runnable()
    {

        @Override
        public void run()
        {

            VipChargeStandardReq req = new VipChargeStandardReq();
            JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new OnCmdRecvCallback()
            {

                @Override
                public void onRecvJson(RecvJson json)
                {

                    if (json.isSuccess())
                    {
                        mVipChargeStandardList = JsonUtils.respJsonToJsonObj(json, VipChargeStandsList.class);
                        Log.d(TAG, "sucess recv vip charge standards");

                        calculateMoneyToPay(365);
                    }
                }
            });
        }
    };

    /**
     * These four wrappers exist so that refreshShow can cancel and re-post each request by
     * identity.
     */
    private Runnable runnableReqMyCoins = new Runnable()
    {

        @Override
        public void run()
        {

            requestMyCoins();
        }
    };

    private Runnable runnableReqMyVipState = new Runnable()
    {

        @Override
        public void run()
        {

            requestMyVipState();
        }
    };

    private Runnable runnableReqMyVipSurplusDays = new Runnable()
    {

        @Override
        public void run()
        {

            requestMyVipSurplusDays();
        }
    };

    private Runnable runnableReqMyVipMoreInfo = new Runnable()
    {

        @Override
        public void run()
        {

            requestMyVipMoreInfo();
        }
    };

    /**
     * Created during field setup, so it uses the looper of the thread that builds the activity;
     * every delayed request runs there, and onDestroy clears it.
     */
    private Handler EventHandler = new Handler();

    VipChargeStandsList mVipChargeStandardList;

    /**
     * Pay model sent with the purchase and used as the key into the price table: 2 for 365 days
     * and 1 for every other period.
     */
    int mEPayModel = 1;

    private void init()
    {

        mBackImg = (ImageView) findViewById(R.id.common_title_back_img);
        if (null != mBackImg)
        {
            mBackImg.setOnClickListener(mClickListener);
        }

        TextView tvTitle = (TextView) findViewById(R.id.common_title_text_txt);
        if (tvTitle != null)
        {
            tvTitle.setText("我的会员");
        }

        // 初始化个人信息
        TextView tvUserId = (TextView) findViewById(R.id.list_right_item_id);
        if (null != tvUserId)
        {
            tvUserId.setText("" + ImUserManager.getInstance().getShowId());
        }

        mTvTCoins = (TextView) findViewById(R.id.list_right_item_coin);
        mTvExtrPresent = (TextView) findViewById(R.id.vip_open_year_extra_info);
        mTvNeedPay = (TextView) findViewById(R.id.vip_pay_fee_total_num);
        mTvOpenOrRenewVip = (TextView) findViewById(R.id.vip_open_or_renew_info);
        mTvYearLeftDays = (TextView) findViewById(R.id.vip_left_day_num);
        mTvTotalLeftDays = (TextView) findViewById(R.id.vip_left_day_total_num);
        mImgCurrentLevel = (ImageView) findViewById(R.id.vip_current_level_img);
        mImgNextLevel = (ImageView) findViewById(R.id.vip_next_level_img);
        mImgVipLog = (ImageView) findViewById(R.id.vip_logo_img);

        mTvRechargeNow = (TextView) findViewById(R.id.list_item_recharge_now);
        // Underlined so that the recharge text reads as a link.
        mTvRechargeNow.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvRechargeNow.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                UIHelper.gotoFillMoneyActivity(MyVipActivity.this);
            }
        });

        mBtnOpenOrRenew = (Button) findViewById(R.id.vip_open_or_renew_btn);
        mBtnOpenOrRenew.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                long coins = ChannelManager.getInstance().getTCoins();
                // Both values are in raw balance units; when the balance is short, a toast shows
                // and no request is sent.
                if (coins < mNeedToPay)
                {
                    MyToast.show("您的T币不足，请先充值");
                    return;
                }

                VipOpenOrRenewReq req = new VipOpenOrRenewReq();
                req.dwDredgeUserId = ImUserManager.getInstance().getUserId();
                req.dwDredgeTime = mOpenOrRenewTime;
                req.payModel = mEPayModel;
                req.payway = 0;

                JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new OnCmdRecvCallback()
                {

                    @Override
                    public void onRecvJson(RecvJson json)
                    {
                        if (json.isSuccess())
                        {
                            VipOpenOrRenewRecv recvObj = JsonUtils.respJsonToJsonObj(json, VipOpenOrRenewRecv.class);
                            // The byRet values 0, 7 and 8 all count as success; any other value
                            // shows the failure toast.
                            if (recvObj.byRet == 0 || 8 == recvObj.byRet || 7 == recvObj.byRet)
                            {
                                if (bOpenVip)
                                {
                                    MyToast.show("开通成功");
                                }
                                else
                                {
                                    MyToast.show("续费成功");
                                }
                            }
                            else
                            {
                                if (bOpenVip)
                                {
                                    MyToast.show("开通失败");
                                }
                                else
                                {
                                    MyToast.show("续费失败");
                                }
                            }

                            // Runs for any reply that json.isSuccess() accepts, whatever byRet
                            // says, so the screen reloads either way; a reply that fails that
                            // check shows nothing and refreshes nothing.
                            refreshShow();
                        }
                    }
                });
            }
        });

        mVipGrowProgressBar = (TextProgressBar) findViewById(R.id.vip_next_level_process);

        mGridView = (GridView) findViewById(R.id.vip_open_fee_gridview);
        if (null != mGridView)
        {
            // Labels come from vipOpenTimeShow through getData, while the click handler reads day
            // counts from vipOpenTime at the same position, so both arrays need the same order and
            // length.
            VipTimeGridAdapter mGridAdapter = new VipTimeGridAdapter(this, this, getData(),
                    new String[] { "number" }, new int[] { R.id.tvNumber },
                    getResources().getStringArray(R.array.vipOpenTime));
            mGridView.setAdapter(mGridAdapter);
            mGridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                {

                    String[] integers = getResources().getStringArray(R.array.vipOpenTime);
                    // parseInt throws NumberFormatException if the array entry is not a plain
                    // integer.
                    showPayTimeTips(Integer.parseInt(integers[position]));
                    calculateMoneyToPay(Integer.parseInt(integers[position]));
                }
            });
        }

        ChannelManager.getInstance().addTCoinListener(mTChangeCallBack);
        // Default tip for the 365-day period; its price comes later, from the charge-standard
        // reply.
        showPayTimeTips(365);

        EventHandler.postDelayed(runnableReqVipChargeStandard, 100);

        refreshShow();
    }

    /**
     * Removing each runnable before posting it again keeps a single pending copy, so repeated
     * calls, such as after a purchase, do not stack duplicate requests; the delays space the four
     * requests 100 ms apart.
     */
    final void refreshShow()
    {

        EventHandler.removeCallbacks(runnableReqMyCoins);
        EventHandler.postDelayed(runnableReqMyCoins, 200);

        EventHandler.removeCallbacks(runnableReqMyVipState);
        EventHandler.postDelayed(runnableReqMyVipState, 300);

        EventHandler.removeCallbacks(runnableReqMyVipSurplusDays);
        EventHandler.postDelayed(runnableReqMyVipSurplusDays, 400);

        EventHandler.removeCallbacks(runnableReqMyVipMoreInfo);
        EventHandler.postDelayed(runnableReqMyVipMoreInfo, 500);
    }

    final void requestMyCoins()
    {

        BillMyCoinsReq req = new BillMyCoinsReq();
        // No reply callback is given here; the new balance reaches the screen only through
        // mTChangeCallBack.
        JavaToCpp.getInstance().sendJsonObj(req.makeReqJson());
    }

    final void requestMyVipMoreInfo()
    {

        VipMyMoreInfoReq req = new VipMyMoreInfoReq();
        JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new OnCmdRecvCallback()
        {

            @Override
            public void onRecvJson(RecvJson json)
            {
                if (json.isSuccess())
                {
                    VipMyMoreInfoRecv recvObj = JsonUtils.respJsonToJsonObj(json, VipMyMoreInfoRecv.class);
                    updateVipGrowProgress(recvObj.dwCurrentExp, recvObj.dwLastLevelExp, recvObj.dwNextLevelExp,
                            recvObj.dwNeedDays);
                }
            }
        });
    }

    final void requestMyVipState()
    {

        VipMyStateReq req = new VipMyStateReq();
        JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new OnCmdRecvCallback()
        {

            @Override
            public void onRecvJson(RecvJson json)
            {

                if (json.isSuccess())
                {
                    VipMyStateRecv recvObj = JsonUtils.respJsonToJsonObj(json, VipMyStateRecv.class);

                    boolean bRenew = false;
                    // State 0 selects open mode; any other value selects renew mode and lets
                    // updateVipCurrentNextIcon draw icons.
                    if (recvObj.state == 0)
                    {
                        bRenew = false;
                    }
                    else
                    {
                        bRenew = true;
                    }

                    updateVipStateShow(bRenew);
                    updateVipCurrentNextIcon(recvObj.dwVipLevel, recvObj.state);
                }
            }
        });
    }

    final void requestMyVipSurplusDays()
    {
        VipSurplusDayReq req = new VipSurplusDayReq();
        JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new OnCmdRecvCallback()
        {

            @Override
            public void onRecvJson(RecvJson json)
            {

                if (json.isSuccess())
                {
                    VipSurplusDaysRecv recvObj = JsonUtils.respJsonToJsonObj(json, VipSurplusDaysRecv.class);
                    updateSurplusDays(recvObj.dwTotalSurplus, recvObj.dwYearSurplus);
                }
            }
        });
    }

    final void calculateMoneyToPay(int uiDays)
    {

        // Until the price table arrives, this returns with mEPayModel, mOpenOrRenewTime and
        // mNeedToPay unchanged.
        if (null == mVipChargeStandardList || mTvNeedPay == null)
        {
            return;
        }

        // Day counts that match no branch fall back to pay model 1 with one unit, the same as 30
        // days.
        mOpenOrRenewTime = 1;
        if (365 == uiDays)
        {
            mEPayModel = 2;
            mOpenOrRenewTime = 1;
        }
        else if (180 == uiDays)
        {
            mEPayModel = 1;
            mOpenOrRenewTime = 6;
        }
        else if (90 == uiDays)
        {
            mEPayModel = 1;
            mOpenOrRenewTime = 3;
        }
        else if (30 == uiDays)
        {
            mEPayModel = 1;
            mOpenOrRenewTime = 1;
        }
        else
        {
            mEPayModel = 1;
            mOpenOrRenewTime = 1;
        }

        int payMoney = -1;
        payMoney = mVipChargeStandardList.getPayStandardUnitByType(mEPayModel);
        // A price of -1 means the table has no entry for this model, and the last mNeedToPay and
        // its text are kept.
        if (-1 != payMoney)
        {
            // Example: a unit price of 3000 for model 1 and 180 days gives 3000 × 6 = 18000, shown
            // as 180; integer division drops the remainder, so 18050 also shows 180.
            mNeedToPay = payMoney * mOpenOrRenewTime;

            int displayMoney = mNeedToPay / 100;
            // Concatenating with "" passes a String, because setText given a bare int treats it as
            // a string resource id.
            mTvNeedPay.setText("" + displayMoney);
        }
    }

    final void showPayTimeTips(int uiDays)
    {

        if (365 == uiDays)
        {
            mTvExtrPresent.setText("开通365天TT年会员，另赠送24天年会员");
        }
        else if (180 == uiDays)
        {
            mTvExtrPresent.setText("开通180天TT会员，另赠送12天月会员");
        }
        else if (90 == uiDays)
        {
            mTvExtrPresent.setText("开通90天TT会员，另赠送6天月会员");
        }
        else if (30 == uiDays)
        {
            mTvExtrPresent.setText("开通30天TT会员");
        }
        else
        {
            mTvExtrPresent.setText("");
        }
    }

    final void updateSurplusDays(int uiTotalDays, int uiYearDays)
    {
        // The "" prefix avoids setText's resource-id overload for these ints.
        mTvYearLeftDays.setText("" + uiYearDays);
        mTvTotalLeftDays.setText("" + uiTotalDays);
    }

    final void updateVipCurrentNextIcon(int uiLevel, int state)
    {

        // State 0 leaves the logo and both level icons as they were.
        if (state == 0)
        {
            return;
        }

        if (BillVipCommonDefiner.isVipNow(state))
        {
            mImgVipLog.setVisibility(View.VISIBLE);
            mImgVipLog.setImageResource(GiftHelper.getBillVipShowIcon(uiLevel, state));
        }
        else
        {
            mImgVipLog.setVisibility(View.INVISIBLE);
        }

        // Clamping to 1 through 8 keeps the next-level icon at most 9, so level 0 shows icons 1
        // and 2 and level 12 shows 8 and 9.
        if (uiLevel <= 0)
        {
            uiLevel = 1;
        }
        else if (uiLevel >= 9)
        {
            uiLevel = 8;
        }

        mImgCurrentLevel.setImageResource(GiftHelper.getBillVipLevelIcon(uiLevel));
        mImgNextLevel.setImageResource(GiftHelper.getBillVipLevelIcon(uiLevel + 1));
    }

    final void updateVipGrowProgress(int dwCurrentExp, int dwLastLevelExp, long dwNextLevelExp, int dwNeedDays)
    {

        // Dividing the level span by 100 makes the quotient a percentage: last 1000, next 2000 and
        // current 1500 give a span of 10.0 and a gain of 500, so progress is 50. Experience below
        // the last threshold counts as a gain of 0, and a span of zero or less shows a full bar.
        double dwTotalLevelExp = (dwNextLevelExp - dwLastLevelExp) / 100.0;
        double dwLevelNeedExp = ((dwCurrentExp > dwLastLevelExp) ? dwCurrentExp : dwLastLevelExp) - dwLastLevelExp;

        if (dwTotalLevelExp > 0)
        {
            // The cast truncates, so 49.9 becomes 49.
            mVipGrowProgressBar.setProgress((int) (dwLevelNeedExp / dwTotalLevelExp));
        }
        else
        {
            mVipGrowProgressBar.setProgress(100);
        }
    }

    final void updateVipStateShow(boolean bRenew)
    {

        if (bRenew)
        {
            mTvOpenOrRenewVip.setText("续费会员");
            mBtnOpenOrRenew.setText("续费");
            bOpenVip = false;
        }
        else
        {
            mTvOpenOrRenewVip.setText("开通会员");
            mBtnOpenOrRenew.setText("开通");
            bOpenVip = true;
        }
    }

    /**
     * Builds one map per label under the key "number", which the adapter binds to R.id.tvNumber.
     */
    public final List<HashMap<String, String>> getData()
    {
        List<HashMap<String, String>> mlist = new ArrayList<HashMap<String, String>>();

        String[] integers = getResources().getStringArray(R.array.vipOpenTimeShow);
        for (int i = 0; i < integers.length; i++)
        {

            HashMap<String, String> mItem = new HashMap<String, String>();
            mItem.put("number", integers[i]);
            mlist.add(mItem);
        }

        return mlist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_my_vip);
        init();
    }

    @Override
    protected void onDestroy()
    {
        ChannelManager.getInstance().removeTCoinListener(mTChangeCallBack);
        // Passing null removes every pending runnable, so no delayed request runs after the screen
        // is destroyed.
        EventHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}

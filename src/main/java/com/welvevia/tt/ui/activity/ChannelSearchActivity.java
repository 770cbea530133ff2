/*
 * Lets the user search channels by name or numeric id and pick one to return to the caller. search
 * sends a request through JavaToCpp with a ChannelSearchCallback. showResults turns searchResult
 * into a list for ChannelListAdapter, flipping between the empty panel (child 0) and the list
 * (child 1). Picking a row goes through ChannelSearchItemClickListener, and returnChannel hands
 * the chosen id back as an activity result and closes the page.
 */
package com.welvevia.tt.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.welvevia.tt.R;
import com.welvevia.tt.bean.json.parser.JavaToCpp;
import com.welvevia.tt.bean.json.recv.ChannelSearchResultRecv;
import com.welvevia.tt.bean.json.req.SearchChannelReq;
import com.welvevia.tt.model.MemberInfo;
import com.welvevia.tt.model.RoomAccess;
import com.welvevia.tt.ui.adapter.ChannelListAdapter;
import com.welvevia.tt.utils.MyToast;

import java.util.ArrayList;

import org.liushui.mycommons.android.util.McDimenUtil;

public class ChannelSearchActivity extends BaseActivity {
    ImageView backButton;
    EditText searchInput;
    TextView searchButton;
    LinearLayout emptyPanel;
    ViewFlipper resultFlipper;
    ListView resultList;
    /**
     * Holds the latest search reply; showResults reads it and treats null as no result.
     */
    ChannelSearchResultRecv searchResult;
    ChannelListAdapter resultAdapter;
    ChannelSearchClickListener clickListener = new ChannelSearchClickListener(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_search);
        initViews();
    }
    
    void initViews() {
        backButton = (ImageView) findViewById(R.id.back_btn);
        searchInput = (EditText) findViewById(R.id.channel_search_input);
        searchButton = (TextView) findViewById(R.id.channel_search_button);
        emptyPanel = (LinearLayout) findViewById(R.id.channel_empty_panel);
        resultFlipper = (ViewFlipper) findViewById(R.id.channel_list_flipper);
        resultList = (ListView) findViewById(R.id.channel_list_listview);

        backButton.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);
        prepareSearch();
        // The page opens on the empty panel until results arrive.
        resultFlipper.setDisplayedChild(0);
        resultList.setOnItemClickListener(new ChannelSearchItemClickListener(this));
    }

    void prepareSearch() {
    }

    void search() {
        String sInput = searchInput.getText().toString();
        if (TextUtils.isEmpty(sInput)) {
            MyToast.show("输入内容不能为空.");
        } else {
            // The input is cleared as soon as the request is built, so the same text is not sent
            // twice by a second tap.
            searchInput.setText("");
            SearchChannelReq req = new SearchChannelReq();
            req.name = sInput;
            // Numeric input is searched as a channel id, anything else by name
            if (isNotNumber(sInput)) {
                req.bId = false;
            } else {
                req.bId = true;
                req.id = Integer.parseInt(sInput);
            }
            JavaToCpp.getInstance().sendJsonObj(req.makeReqJson(), new ChannelSearchCallback(this));
        }
    }

    void showResults() {
        // A null or empty result shows the no-result toast and hides the earlier list.
        if (searchResult != null && searchResult.channelList != null && searchResult.channelList.length != 0) {
            ArrayList<MemberInfo> list = new ArrayList<MemberInfo>();
            int i = 0;
            MemberInfo info;
            while (i < searchResult.channelList.length) {
                info = new MemberInfo();
                // The channel id is carried in MemberInfo.channelId and the name in name, for use
                // by ChannelListAdapter.
                info.channelId = searchResult.channelList[i].channelId;
                info.name = searchResult.channelList[i].name;
                list.add(info);
                i++;
            }
            resultFlipper.setDisplayedChild(1);
            // The adapter is created once; later searches swap its list and notify it.
            if (resultAdapter == null) {
                resultAdapter = new ChannelListAdapter();
                resultAdapter.setList(list);
                resultList.setAdapter(resultAdapter);
            } else {
                resultAdapter.setList(list);
                resultAdapter.notifyDataSetChanged();
            }
        } else {
            showNoResultToast();
        }
    }

    void showNoResultToast() {
        // Flipping back to child 0 hides any earlier result list behind the empty panel.
        resultFlipper.setDisplayedChild(0);
        Toast t = new Toast(this);
        View v = View.inflate(this, R.layout.channel_nochannel, null);
        t.setView(v);
        // The custom toast is pinned near the top, 150 dp down, using the no-channel layout.
        t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, McDimenUtil.dp2Px(150));
        t.show();
    }

    /**
     * Hands the chosen channel back to the caller as a RoomAccess under "channelParam" with result
     * code 110, then closes.
     */
    void returnChannel(int channelId) {
        Intent intent = new Intent();
        RoomAccess rp = new RoomAccess();
        rp.channelId = channelId;
        intent.putExtra("channelParam", rp);
        setResult(110, intent);
        finish();
    }

    /**
     * Any exception from Integer.parseInt, including a null or empty string, makes this return
     * true.
     */
    public static boolean isNotNumber(String str) {
        try {
            Integer.parseInt(str);
            return false;
        } catch (Exception e) {
        }
        return true;
    }
}

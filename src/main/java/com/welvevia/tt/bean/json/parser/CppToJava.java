/*
 * Routes each JSON reply string coming from the native side: a non-empty UserParam picks a
 * one-shot callback from CmdCallbackMap, and an empty UserParam sends the reply to RootCmdRouter
 * instead.
 */
package com.welvevia.tt.bean.json.parser;

import android.text.TextUtils;

import com.welvevia.tt.bean.dispatch.RootCmdRouter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 从C获取到JsonString 之后 由这里分配
 * 
 */
public class CppToJava {
    private static CppToJava instance = new CppToJava();

    public static CppToJava getInstance() {
        return instance;
    }

    CmdCallbackMap jsonServer = CmdCallbackMap.getInstance();
    OnCmdRecvCallbackBase defaultCmdCallback = RootCmdRouter.getInstance();

    /** 将 json字符串传递给对应的对象 或通过userParam 回调对象 */
    protected void accept(String recvJson) {
        try {
            String userParam = new JSONObject(recvJson).getString("UserParam");
            if (null != userParam && !TextUtils.isEmpty(userParam)) {
                JsonReqRecvWrap wrap = jsonServer.get(userParam);
                if (null != wrap && null != wrap.onCmdCallback) {
                    // The entry is removed only after doCallback reports the reply as dispatched;
                    // an id with no entry, or a wrap whose callback is null, leaves the map
                    // untouched and the reply goes nowhere.
                    if (wrap.doCallback(recvJson)) {
                        jsonServer.remove(userParam);
                    }
                }
            } else {
                defaultCmdCallback.callback(recvJson);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Sends command JSON to the native layer and, when both a request id and a callback are given,
 * first records them in CmdCallbackMap so that CppToJava can deliver the reply. Every sendJsonObj
 * and sendJsonCmd overload ends in the four-argument sendJsonCmd, which registers the callback and
 * then calls send; the callback type defaults to UI. Request objects are serialized with Gson and
 * logged with any szPassWord value masked.
 */
package com.welvevia.tt.bean.json.parser;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.welvevia.tt.bean.json.ReqJson;
import com.welvevia.tt.ui.app.MyApplication;
import com.welvevia.tt.ui.manager.ConfigManager;

import org.liushui.mycommons.android.log.McLog;
import org.liushui.mycommons.android.thread.ThreadWorker;

/** 由java 接收到的jsonObject 序列化成string 传递给jni */
public class JavaToCpp {

    private static JavaToCpp instance = new JavaToCpp();

    public static JavaToCpp getInstance() {
        return instance;
    }

    private JniHelper jniHelper = new JniHelper();
    private ConfigManager configMgr = new ConfigManager(MyApplication
            .getInstance().getBaseContext());
    private Gson gson = new Gson();

    /** 此对象存储请求与回调监听的map */
    private CmdCallbackMap jsonServer = CmdCallbackMap.getInstance();

    /**
     * Runs once, when the singleton field is initialized. Creating the JniHelper first loads its
     * native libraries in that class's static block, before the native Regist method is called.
     */
    private JavaToCpp() {
        jniHelper.Regist();
        configMgr.OnInit();
    }

    /**
     * Hands the native call to ThreadWorker.execute as a Runnable instead of making it directly;
     * the String overload of sendCmdFromJavaToCpp picks the byte encoding.
     */
    void send(final String reqJson) {
        ThreadWorker.execute(new Runnable() {

            @Override
            public void run() {
                JniHelper.sendCmdFromJavaToCpp(reqJson);
            }
        });
    }

    /**
     * 发送指令
     * 
     * @param reqJson
     *            请求json字符串
     */
    public void sendJsonCmd(String reqJson) {
        sendJsonCmd(null, reqJson, null);
    }

    /**
     * 发送指令
     * 
     * @param userParam
     *            请求id
     * @param reqJson
     *            请求json字符串
     * @param onCmdCallback
     *            响应处理接口
     */
    public void sendJsonCmd(String userParam, String reqJson,
            OnCmdRecvCallbackBase onCmdCallback) {
        sendJsonCmd(userParam, reqJson, onCmdCallback, CallbackType.UI);
    }

    /**
     * 发送指令
     * 
     * @param userParam
     *            请求id
     * @param reqJson
     *            请求json字符串
     * @param onCmdCallback
     *            响应处理接口
     */
    public void sendJsonCmd(String userParam, String reqJson,
            OnCmdRecvCallbackBase onCmdCallback, CallbackType type) {
        // The entry is stored before send, so it is already in the map when the reply arrives.
        // With an empty id or a null callback nothing is stored. Reusing an id replaces the
        // earlier pending wrap, so only the latest callback fires.
        if (!TextUtils.isEmpty(userParam) && null != onCmdCallback) {
            JsonReqRecvWrap wrap = new JsonReqRecvWrap();
            wrap.reqId = userParam;
            wrap.reqJson = reqJson;
            wrap.type = type;
            wrap.recvJson = null;
            wrap.onCmdCallback = onCmdCallback;
            jsonServer.put(userParam, wrap);
        }
        send(reqJson);
    }

    /**
     * 发送指令
     * 
     * @param json
     *            请求json对象
     */
    public void sendJsonObj(ReqJson json) {
        sendJsonObj(json, null);
    }

    /**
     * 发送请求
     * 
     * @param json
     *            请求json对象
     * @param onCmdCallback
     *            响应处理接口
     */
    public void sendJsonObj(ReqJson json, OnCmdRecvCallbackBase onCmdCallback) {
        sendJsonObj(json, onCmdCallback, CallbackType.UI);
    }

    /**
     * 发送请求
     * 
     * @param json
     *            请求json对象
     * @param onCmdCallback
     *            响应处理接口
     */
    public void sendJsonObj(ReqJson json, OnCmdRecvCallbackBase onCmdCallback,
            CallbackType type) {
        McLog.m(this, "sendJsonObj");
        McLog.i(hidePassword("reqJson = " + json));
        String reqJson = gson.toJson(json);
        Log.d("sendJsonObj", hidePassword(reqJson));
        sendJsonCmd(json.userParam, reqJson, onCmdCallback, type);
    }

    /** A login's password (or token) is logged as "***"; the command itself keeps it. */
    private static String hidePassword(String text) {
        // Matches the key and colon with no space between them, as Gson writes them, followed by a
        // quoted value that may contain escaped characters; $1 keeps the key. For example,
        // {"szPassWord":"a\"b","x":1} becomes {"szPassWord":"***","x":1}.
        return text.replaceAll("(\"szPassWord\":)\"(?:[^\"\\\\]|\\\\.)*\"", "$1\"***\"");
    }
}

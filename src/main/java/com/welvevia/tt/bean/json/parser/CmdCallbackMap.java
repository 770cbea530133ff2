/*
 * Process-wide registry that maps a request id (the UserParam) to the wrap holding its pending
 * reply callback; JavaToCpp adds entries before sending, and CppToJava looks them up and removes
 * them once a reply is dispatched.
 */
package com.welvevia.tt.bean.json.parser;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** 接口监听器集合 */
public class CmdCallbackMap {
    static CmdCallbackMap instance = new CmdCallbackMap();

    public static CmdCallbackMap getInstance() {
        return instance;
    }

    Map<String, JsonReqRecvWrap> map = Collections.synchronizedMap(new HashMap<String, JsonReqRecvWrap>());

    public JsonReqRecvWrap get(String key) {
        return map.get(key);
    }

    public JsonReqRecvWrap put(String key, JsonReqRecvWrap value) {
        return map.put(key, value);
    }

    public JsonReqRecvWrap remove(String key) {
        return map.remove(key);
    }
}

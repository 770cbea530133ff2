package com.welvevia.tt.bean.json.parser;

/** 监听返回类型 */
public enum CallbackType {
    /** java层响应 */
    ThREAD,
    /** ui线程层响应 */
    UI,
}

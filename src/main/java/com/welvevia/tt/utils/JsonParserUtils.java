/*
 * Parses JSON reply strings from verification-code and registration requests with org.json. Each
 * method reports failure through a sentinel instead of throwing. The int parsers return -1, and
 * the object parser returns null. This happens for null or empty input, malformed JSON, or a
 * missing key.
 */
package com.welvevia.tt.utils;

import android.text.TextUtils;

import com.welvevia.tt.model.ErrorMessages;

import org.json.JSONObject;

public class JsonParserUtils {
  /**
     * 获取手机验证码json数据解析
     */
    public static int parserGetPhoneVerifyCodeJson(String jsonDate) {
        int isSendCodeflag = -1;
        try {
        
            if(null != jsonDate && !TextUtils.isEmpty(jsonDate)){
            JSONObject jsonObject = new JSONObject(jsonDate);
            // getInt throws when the key is missing or the value is not numeric, and the catch
            // then leaves -1. A numeric string value such as "1" is coerced by org.json.
            isSendCodeflag = jsonObject.getInt("isSendCode");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSendCodeflag;
    }
    
    /**
     * 注册结果json数据解析
     */
    public static int parserRegisterResultJson(String jsonDate) {
        int resultFlag = -1;
        try {
        
            if(null != jsonDate && !TextUtils.isEmpty(jsonDate)){
            JSONObject jsonObject = new JSONObject(jsonDate);
            resultFlag = jsonObject.getInt("state");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultFlag;
    }
    
    /**
     * 注册用户信息json数据解析
     */
    public static ErrorMessages parserRegisterJson(String jsonDate) {
    	ErrorMessages error = null;
        try {
        
            if(null != jsonDate && !TextUtils.isEmpty(jsonDate)){
            	 error= new ErrorMessages();
                JSONObject jsonObject = new JSONObject(jsonDate);
                error.uid = jsonObject.getString("uid");
                error.account = jsonObject.getString("account");
                error.code = jsonObject.getInt("state");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The object is created before parsing starts, so this reset keeps a partly filled
            // result from being returned when, for example, "account" is absent.
            error = null;
        }
        return error;
    }
}

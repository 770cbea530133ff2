/*
 * Runs the account registration request off the UI thread. It URL-encodes the password and builds
 * a GET URL from the activity's phone number, password and code. It then fetches the response,
 * stores the parsed result code on the activity and posts the activity's result task to its
 * handler.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.http.HttpUtils;
import com.welvevia.tt.utils.JsonParserUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class AccountRegisterThread extends Thread {
    final AccountPasswordInputActivity activity;

    AccountRegisterThread(AccountPasswordInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 密码可能含有 & # + 等字符，需编码后再放入 URL
        String password = activity.password;
        // A null password skips encoding, and String.format writes it into the URL as the text
        // null.
        if (password != null) {
            try {
                password = URLEncoder.encode(password, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported
            }
        }
        String url = String.format("http://www.service.example/mobile/mobileRegister.do?regtype=1&account=%s&passwd=%s&code=%s",
                activity.phoneNum, password, activity.sns);
        String json = HttpUtils.getContent(url, null, null);
        // resultCode is set before the result task is posted, so the task reads the value from
        // this request.
        activity.resultCode = JsonParserUtils.parserRegisterResultJson(json);
        activity.getHandler().post(activity.registerResultRunnable);
    }
}

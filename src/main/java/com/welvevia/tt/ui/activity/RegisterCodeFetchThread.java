/*
 * Fetches a phone verification code off the UI thread. It builds the URL from the activity's phone
 * number, stores the parsed status in codeStatus and posts codeResultTask to the activity's
 * handler.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.http.HttpUtils;
import com.welvevia.tt.utils.JsonParserUtils;

class RegisterCodeFetchThread extends Thread {
    final RegisterActivity activity;

    RegisterCodeFetchThread(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String url = String.format("http://www.service.example/mobile/codeGet.do?regtype=1&account=%s",
                activity.phoneNum);
        String json = HttpUtils.getContent(url, null, null);
        activity.codeStatus = JsonParserUtils.parserGetPhoneVerifyCodeJson(json);
        activity.getHandler().post(activity.codeResultTask);
    }
}

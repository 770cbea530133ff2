/*
 * Requests a new verification code off the UI thread using the activity's phone number. It stores
 * the parsed result in status and posts sendResultTask to the activity's handler, which reads the
 * result on that handler's thread.
 */
package com.welvevia.tt.ui.activity;

import com.welvevia.tt.http.HttpUtils;
import com.welvevia.tt.utils.JsonParserUtils;

class SMSCodeFetchThread extends Thread {
    final SMSCodeVerifyActivity activity;

    SMSCodeFetchThread(SMSCodeVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String url = String.format("http://www.service.example/mobile/codeGet.do?regtype=1&account=%s",
                activity.phone);
        String json = HttpUtils.getContent(url, null, null);
        activity.status = JsonParserUtils.parserGetPhoneVerifyCodeJson(json);
        activity.getHandler().post(activity.sendResultTask);
    }
}

// Stand-in for Alipay's auth SDK (com.alipay.sdk), which is not rebuilt here and reaches neither
// the Alipay app nor its server: authV2 answers at once as Alipay does after the user agrees:
// resultStatus "9000" and, in "result", a new auth_code. The "alipay.result" setting gives another
// resultStatus (e.g. "6001", the user cancelled), which carries no auth code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /** The auth's answer: resultStatus, result ("success=true&result_code=200&auth_code=..."), memo. */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        String status = System.getProperty("alipay.result", "9000");
        boolean ok = "9000".equals(status);
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", status);
        answer.put("result", ok ? "success=true&result_code=200&auth_code=" + UUID.randomUUID().toString().replace("-", "") : "");
        answer.put("memo", ok ? "" : "用户取消");
        return answer;
    }
}

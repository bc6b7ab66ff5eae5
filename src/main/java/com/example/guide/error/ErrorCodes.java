/*
 * Static lookup table of known error codes, filled once when the class loads. Each ErrorEntry
 * pairs a code with an optional server message key and request URL and carries the text to show
 * the user; the same code often appears under several URLs with different texts, so matching has
 * to use key and source, not the code alone.
 */
package com.example.guide.error;

import com.example.guide.network.ApiUrls;

import java.util.ArrayList;
import java.util.List;

public final class ErrorCodes {

    /**
     * Kept in insertion order; entries with an empty key or source act as wildcards in
     * ErrorEntry.matches.
     */
    public static final List<ErrorEntry> errorList = new ArrayList<ErrorEntry>();

    static {

        // Errors of the captcha request. Example: a query (12301501, "err phone format",
        // loginCaptchaUrl) fails this entry on source and matches the one under loginCaptchaUrl
        // below.
        errorList.add(new ErrorEntry(12301501, "err phone format", ApiUrls.captchaUrl,
                "号码格式错误"));
        errorList.add(new ErrorEntry(12301502, "send sms fail", ApiUrls.captchaUrl,
                "短信验证码发送失败"));
        errorList.add(new ErrorEntry(12301503, "user type must be number, and range from 2 to 5", ApiUrls.captchaUrl,
                "用户类别错误"));
        errorList.add(new ErrorEntry(12301505, "user not exists", ApiUrls.captchaUrl,
                "该用户不存在"));

        // Errors of captcha login; 12301502 and 12301505 here carry different keys and texts than
        // under captchaUrl.
        errorList.add(new ErrorEntry(12301500, "captcha must be exists", ApiUrls.loginCaptchaUrl,
                "验证码不能为空"));
        errorList.add(new ErrorEntry(12301501, "err phone format", ApiUrls.loginCaptchaUrl,
                "号码格式错误"));
        errorList.add(new ErrorEntry(12301502, "auth error", ApiUrls.loginCaptchaUrl,
                "该用户不存在,登录失败"));
        errorList.add(new ErrorEntry(12301503, "user type must be number, and range from 2 to 5", ApiUrls.loginCaptchaUrl,
                "用户类别错误"));
        errorList.add(new ErrorEntry(12301504, "service busy, try again later", ApiUrls.loginCaptchaUrl,
                "系统错误"));
        errorList.add(new ErrorEntry(12301505, "can not login, only authorized guide is allowed", ApiUrls.loginCaptchaUrl,
                "未通过审核的导游禁止登录"));
        errorList.add(new ErrorEntry(12301506, "permission denied, tipstaff allowed only", ApiUrls.loginCaptchaUrl,
                "非执法人员禁止登录"));
        errorList.add(new ErrorEntry(12301507, "sms code does not exists", ApiUrls.loginCaptchaUrl,
                "验证码不存在"));
        // Key required, any source: matches only when the key equals error_msg ignoring case.
        errorList.add(new ErrorEntry(12301211, "error_msg", null,
                "您已登录超时"));


        errorList.add(new ErrorEntry(12301501, "invalid username format must be mobile or id card", ApiUrls.loginUrl,
                "用户名必须是手机号码或者身份证号"));
        errorList.add(new ErrorEntry(12301502, "auth error", ApiUrls.loginUrl,
                "用户名或者密码错误"));
        errorList.add(new ErrorEntry(12301503, "user type must be number, and range from 2 to 5", ApiUrls.loginUrl,
                "用户类别错误"));
        errorList.add(new ErrorEntry(12301504, "service busy, try again later", ApiUrls.loginUrl,
                "系统错误"));
        errorList.add(new ErrorEntry(12301505, "can not login, only authorized guide is allowed", ApiUrls.loginUrl,
                "未通过审核的导游禁止登录"));
        errorList.add(new ErrorEntry(12301506, "permission denied, tipstaff allowed only", ApiUrls.loginUrl,
                "非执法人员禁止登录"));
        // Entries without key or source match on the code alone.
        errorList.add(new ErrorEntry(12301101, null, null,
                "用户登录过期"));

        // With this entry, code 12301211 matches even when the earlier error_msg entry rejects the
        // key.
        errorList.add(new ErrorEntry(12301211,null, null,
                "用户登录过期"));
        errorList.add(new ErrorEntry(1002,null, null,
                "没有可用的网络连接"));
        // 404 and 500 reuse HTTP status numbers; this text begins with a no-break space, U+00A0.
        errorList.add(new ErrorEntry(404,null, null,
                "\u00a0路径错误"));
        errorList.add(new ErrorEntry(500,null, null,
                "服务器产生异常"));
        errorList.add(new ErrorEntry(600,null, null,
                "服务器错误"));

        errorList.add(new ErrorEntry(12301105,null, null,
                "此用户在其他设备上登录"));


    }
}

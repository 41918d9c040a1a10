// Stand-in for the REST server's sign-in endpoints: api/checkcode and api/userlogin.
package com.evrolio.yifeng.backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * api/checkcode sends (keeps in State) a six-digit code for a phone of the users table;
 * api/userlogin succeeds only with the code sent to that phone, and uses it up.
 */
public class UserApi {
    public static final String UNKNOWN_PHONE = "该手机号码未注册";
    public static final String WRONG_CODE = "验证码错误";
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Backend backend) {
        backend.on("api/checkcode", (request, state) -> {
            String phone = string(request, "phone");
            if (state.find("users", "phone", phone) == null) {
                throw new Backend.Fail("3001", UNKNOWN_PHONE);
            }
            state.putSentCode(phone, String.valueOf(100000 + RANDOM.nextInt(900000)));
            return null;
        });
        backend.on("api/userlogin", (request, state) -> {
            String phone = string(request, "username");
            JsonObject user = state.find("users", "phone", phone);
            if (user == null) {
                throw new Backend.Fail("3001", UNKNOWN_PHONE);
            }
            String code = state.sentCode(phone);
            if (code == null || !code.equals(string(request, "checkcode"))) {
                throw new Backend.Fail("3002", WRONG_CODE);
            }
            state.putSentCode(phone, null);
            user.addProperty("sessionkey", UUID.randomUUID().toString());
            return user;
        });
    }

    static String string(JsonObject request, String field) {
        return request.has(field) && !request.get(field).isJsonNull() ? request.get(field).getAsString() : null;
    }
}

/*
 * Part of the backend stand-in (see MokuServer): the answers of the account, web and push screens.
 * Accounts live in the Store with their passwords; an SMS code is made here for each number,
 * printed to the log, and must come back with the next register, reset, code login or phone
 * change. A refusal is a failed answer with the reason as its message.
 */
package server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.ThreadLocalRandom;

class AccountApi {

    static void register(final MokuServer server) throws java.io.IOException {
        final Store store = server.store;
        // password login; an account last signed in on another device must confirm by SMS (loginState 2)
        server.route("/UserApi/newLogin.json", call -> {
            JsonObject user = store.userByMobile(call.param("mobile"));
            if (user == null) {
                return MokuServer.fail(1001, "该手机号尚未注册");
            }
            String password = call.param("password");
            if (password == null || password.isEmpty() || !user.get("password").getAsString().equals(password)) {
                return MokuServer.fail(1002, "密码错误");
            }
            JsonObject answer = StartApi.withoutPassword(user);
            if (user.has("device_no") && !user.get("device_no").getAsString().equals(call.param("device_no"))) {
                answer.addProperty("loginState", 2);
            } else {
                user.addProperty("device_no", call.param("device_no"));
            }
            return MokuServer.ok(answer);
        });
        MokuServer.Route sendSms = call -> {
            String mobile = call.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                return MokuServer.fail(1003, "手机号格式不正确");
            }
            String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
            store.smsCodes.put(mobile, code);
            System.out.println("[moku-server] SMS code for " + mobile + ": " + code);
            return answer(0, "发送成功", null);
        };
        server.route("/sms_sender_api/smsSendNew.json", sendSms);
        server.route("/sms_sender_api/smsSend.json", sendSms);
        server.route("/sms_sender_api/checkCaptcha.json", call -> call.param("mobile") == null || call.param("mobile").isEmpty()
                ? MokuServer.fail(1003, "手机号不能为空") : answer(0, "验证通过", null));
        server.route("/UserApi/register.json", call -> {
            String mobile = call.param("mobile");
            String refused = useCode(store, mobile, call.param("code"));
            if (refused != null) {
                return MokuServer.fail(1004, refused);
            }
            if (store.userByMobile(mobile) != null) {
                return MokuServer.fail(1005, "该手机号已注册");
            }
            JsonObject user = store.addUser(mobile, call.param("password"));
            user.addProperty("device_no", call.param("device_no"));
            return answer(0, "注册成功", user);
        });
        server.route("/UserApi/resetPasswords.json", call -> {
            String mobile = call.param("mobile");
            String refused = useCode(store, mobile, call.param("code"));
            JsonObject user = store.userByMobile(mobile);
            if (refused != null || user == null) {
                return MokuServer.fail(1004, refused != null ? refused : "该手机号尚未注册");
            }
            user.addProperty("password", call.param("newPassword"));
            user.addProperty("device_no", call.param("device_no"));
            return answer(0, "重置成功", user);
        });
        server.route("/UserApi/checkLoginAuth.json", call -> {
            String mobile = call.param("mobile");
            String refused = useCode(store, mobile, call.param("code"));
            JsonObject user = store.userByMobile(mobile);
            if (refused != null || user == null) {
                return MokuServer.fail(1004, refused != null ? refused : "该手机号尚未注册");
            }
            user.addProperty("device_no", call.param("device_no"));
            return answer(0, "登录成功", user);
        });
        server.route("/user_api/bindMobile.json", call -> {
            String mobile = call.param("mobile");
            String refused = useCode(store, mobile, call.param("code"));
            JsonObject user = store.user(call.intParam("userid"));
            JsonObject owner = store.userByMobile(mobile);
            if (refused == null && owner != null && owner != user) {
                refused = "该手机号已绑定其他账号";
            }
            if (refused != null || user == null) {
                return MokuServer.fail(1004, refused != null ? refused : "账号不存在");
            }
            user.addProperty("moblie", mobile);
            JsonObject body = answer(user);
            body.addProperty("userid", user.get("userid").getAsInt());
            return MokuServer.json(body);
        });
        server.route("/UserApi/resetMobile.json", call -> {
            String mobile = call.param("newMobile");
            String refused = useCode(store, mobile, call.param("code"));
            JsonObject user = store.user(call.intParam("userId"));
            if (refused == null && (user == null || !user.has("moblie") || !user.get("moblie").getAsString().equals(call.param("mobile")))) {
                refused = "账号与原手机号不符";
            }
            if (refused == null && store.userByMobile(mobile) != null) {
                refused = "该手机号已绑定其他账号";
            }
            if (refused != null) {
                return MokuServer.fail(1004, refused);
            }
            user.addProperty("moblie", mobile);
            return answer(0, "更换成功", user);
        });
        server.route("/user_api/update_user.json", call -> {
            JsonObject user = store.user(call.intParam("userid"));
            if (user == null) {
                return MokuServer.fail(1006, "请先登录");
            }
            String nickname = call.param("nickname");
            if (nickname == null || nickname.trim().isEmpty()) {
                return MokuServer.fail(1007, "昵称不能为空");
            }
            for (String field : new String[]{"nickname", "userheadimgurl", "location", "weixinnumber"}) {
                if (call.param(field) != null) {
                    user.addProperty(field, call.param(field));
                }
            }
            if (call.param("gender") != null) {
                user.addProperty("gender", call.intParam("gender"));
            }
            return MokuServer.ok(StartApi.withoutPassword(user));
        });
        server.route("/user_api/newLogout.json", call -> store.user(call.intParam("userid")) == null
                ? MokuServer.fail(1006, "请先登录") : MokuServer.ok(new JsonObject()));
        // feedback: at most 100 characters from a known account
        server.route("/user_api/add_view.json", call -> {
            String content = call.param("content");
            if (store.user(call.intParam("userid")) == null || content == null || content.trim().isEmpty() || content.length() > 100) {
                return MokuServer.fail(1008, "反馈内容无效");
            }
            System.out.println("[moku-server] feedback from " + call.param("userid") + ": " + content);
            store.feedback.add(content);
            return MokuServer.ok(new JsonObject());
        });
        // the partner finance page: its address and what to post to it, for the account's phone
        MokuServer.Route partner = call -> {
            String phone = call.param("phone");
            JsonObject user = phone == null ? null : store.userByMobile(phone);
            if (user == null) {
                return MokuServer.fail(1006, "请先登录");
            }
            String t = String.valueOf(System.currentTimeMillis() / 1000);
            JsonObject param = new JsonObject();
            param.addProperty("phone", phone);
            param.addProperty("t", t);
            param.addProperty("et", md5(phone + t));
            param.addProperty("vip", user.get("vip").getAsString());
            JsonObject page = new JsonObject();
            page.addProperty("url", "https://finance.example/hc/index.htm");
            page.addProperty("param", param.toString());
            return MokuServer.ok(page);
        };
        server.route("/hcjf/HJ_public_api/loginOrRegister.json", partner);
        server.route("/partner/partner_public_api/loginOrRegister.json", partner);

        // the older screens (RestClient): getCode, register by code, login with the password's MD5
        server.route("/user/getCode", call -> {
            boolean sent = new String(sendSms.handle(call).body, StandardCharsets.UTF_8).contains("\"success\"");
            JsonObject body = new JsonObject();
            body.addProperty("code", sent ? "0" : "1");
            if (!sent) {
                body.addProperty("type", "2");
                body.addProperty("message", "手机号格式不正确");
            }
            return MokuServer.json(body);
        });
        server.route("/user/register", call -> {
            String mobile = call.param("mobile");
            String refused = useCode(store, mobile, call.param("code"));
            JsonObject body = new JsonObject();
            if (refused != null) {
                body.addProperty("type", "2");
                body.addProperty("message", refused);
            } else {
                JsonObject user = store.userByMobile(mobile);
                body.addProperty("uid", String.valueOf((user != null ? user : store.addUser(mobile, "")).get("userid").getAsInt()));
            }
            return MokuServer.json(body);
        });
        server.route("/user/pwLogin", call -> {
            JsonObject user = store.userByMobile(call.param("usr"));
            JsonObject body = new JsonObject();
            if (user == null || !md5(user.get("password").getAsString()).equals(call.param("pwd"))) {
                body.addProperty("message", "账号或密码错误");
            } else {
                body.addProperty("uid", user.get("userid").getAsString());
                body.addProperty("nickname", user.get("nickname").getAsString());
                body.addProperty("mobile", user.get("moblie").getAsString());
            }
            return MokuServer.json(body);
        });
    }

    /** Checks and uses up the code last sent to the number; the reason for a refusal, or null. */
    private static String useCode(Store store, String mobile, String code) {
        if (code == null || code.isEmpty()) {
            return "请输入验证码";
        }
        if (mobile == null || !code.equals(store.smsCodes.get(mobile))) {
            return "验证码错误";
        }
        store.smsCodes.remove(mobile);
        return null;
    }

    /** The account answers' form: the envelope with code, message and result {userId, userName}. */
    private static MokuServer.Answer answer(int code, String message, JsonObject user) {
        JsonObject body = answer(user);
        body.addProperty("code", code);
        body.addProperty("message", message);
        return MokuServer.json(body);
    }

    private static JsonObject answer(JsonObject user) {
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.addProperty("errorCode", 0);
        body.addProperty("code", 0);
        if (user != null) {
            JsonObject result = new JsonObject();
            result.addProperty("userId", user.get("userid").getAsString());
            result.addProperty("userName", user.get("moblie").getAsString());
            body.add("result", result);
        }
        return body;
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}

/*
 * Wraps one raw answer body and reads it with Gson. The constructor pulls status, errorCode, code,
 * message and result out of the envelope. The data getters convert the envelope's data, or the
 * whole body when there is no envelope, into typed objects. envelope() and data() re-parse the
 * body on every call, so nothing parsed is kept beyond the public fields. NetWorkUtils builds one
 * per answer, checks isSuccess, then hands it to its listener.
 */
package com.jalrodex.moku.network;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One answer of the app's server. Its envelope is {status, errorCode, data}; an answer without that
 * envelope (a plain JSON file) is its own data.
 */
public class ResponseMessage {
    /**
     * A Gson instance is thread-safe, so one shared converter serves every answer.
     */
    private static final Gson GSON = new Gson();

    private final String response;
    public String status;
    public int errorCode;
    /** The account answers' own fields: code (0 is success), message and result. */
    public int code;
    public String message;
    public Result result;

    /** The account a register, code login or reset answer names. */
    public static class Result {
        public String userId;
        public String userName;
    }

    public ResponseMessage(String response) {
        this.response = response;
        JsonObject envelope = envelope();
        if (envelope != null) {
            status = envelope.get("status").getAsString();
            // A missing errorCode counts as 0.
            errorCode = envelope.has("errorCode") ? envelope.get("errorCode").getAsInt() : 0;
            JsonElement codeElement = envelope.get("code");
            // code falls back to errorCode when the envelope has no numeric code, e.g.
            // {"status":"fail","errorCode":3} gives code 3.
            code = codeElement != null && codeElement.isJsonPrimitive() && codeElement.getAsJsonPrimitive().isNumber()
                    ? codeElement.getAsInt() : errorCode;
            JsonElement messageElement = envelope.get("message");
            message = messageElement != null && messageElement.isJsonPrimitive() ? messageElement.getAsString() : null;
            if (envelope.has("result") && envelope.get("result").isJsonObject()) {
                result = GSON.fromJson(envelope.get("result"), Result.class);
            }
        }
    }

    /** The raw body. */
    public String getResponse() {
        return response;
    }

    public boolean isSuccess() {
        // A body with no envelope has no status, so it counts as a success.
        return status == null || "success".equals(status);
    }

    /** The server's text for a failed answer: its "message", else its "data" when that is text. */
    public String getErrorMessage() {
        JsonObject envelope = envelope();
        if (envelope != null && envelope.has("message")) {
            return envelope.get("message").getAsString();
        }
        // For {"status":"fail","data":"bad"} this returns "bad"; data that is an object or array,
        // or absent, falls to the fixed text.
        JsonElement data = data();
        return data != null && data.isJsonPrimitive() ? data.getAsString() : "请求失败";
    }

    public <T> T getSimpleData(Class<T> cls) {
        return GSON.fromJson(data(), cls);
    }

    public <T> List<T> getListData(Class<T> cls) {
        List<T> list = new ArrayList<>();
        JsonElement data = data();
        // Data that is not an array, or is absent, yields an empty list rather than null.
        if (data != null && data.isJsonArray()) {
            for (JsonElement item : data.getAsJsonArray()) {
                list.add(GSON.fromJson(item, cls));
            }
        }
        return list;
    }

    public JSONObject getDataJson() throws JSONException {
        JsonElement data = data();
        // Absent data becomes an empty object.
        return new JSONObject(data == null ? "{}" : data.toString());
    }

    private JsonObject envelope() {
        try {
            JsonElement root = JsonParser.parseString(response);
            // Only an object holding status counts as an envelope; a plain JSON file, or a body
            // that does not parse, yields null.
            if (root.isJsonObject() && root.getAsJsonObject().has("status")) {
                return root.getAsJsonObject();
            }
        } catch (RuntimeException e) {
            // not JSON: no envelope
        }
        return null;
    }

    private JsonElement data() {
        JsonObject envelope = envelope();
        if (envelope != null) {
            return envelope.get("data");
        }
        try {
            return JsonParser.parseString(response);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return response;
    }
}

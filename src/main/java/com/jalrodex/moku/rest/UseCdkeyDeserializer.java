/*
 * Parses the response to using a cdkey into a UseCdkeyResult that holds either error fields or a
 * Template parsed by TemplateDeserializer.
 */
package com.jalrodex.moku.rest;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.jalrodex.moku.model.Template;
import com.jalrodex.moku.model.UseCdkeyResult;

import java.lang.reflect.Type;

public class UseCdkeyDeserializer extends TemplateDeserializer {


    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The data object must be present, or the has call below throws a NullPointerException.
        JsonObject jsonObject = json.getAsJsonObject().getAsJsonObject("data");
        UseCdkeyResult result = new UseCdkeyResult();
        // 带有message时表示使用cdkey失败
        if (jsonObject.has("message")) {
            // When message is present, error and type must be present too, with type as an
            // integer.
            result.error = jsonObject.get("error").getAsString();
            result.message = jsonObject.get("message").getAsString();
            result.type = jsonObject.get("type").getAsInt();
        } else {
            // Passes the whole response, not only data, because TemplateDeserializer unwraps data
            // and reads ver itself.
            result.template = (Template) super.deserialize(json, typeOfT, context);
        }
        return result;
    }
}

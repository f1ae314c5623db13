/*
 * Turns a login reply into LoginResult by taking its nested data object and deserializing that
 * through the context.
 */
package com.jalrodex.moku.rest;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.jalrodex.moku.model.LoginResult;

import java.lang.reflect.Type;

public class LoginResutDeserializer implements JsonDeserializer<LoginResult> {
    @Override
    public LoginResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsJsonObject throws unless the reply is a JSON object. A missing data member gives
        // null, which the context turns into a null result, and a non-object data value throws
        // ClassCastException.
        JsonObject object = json.getAsJsonObject();
        JsonObject data = object.getAsJsonObject("data");

        return context.deserialize(data, LoginResult.class);
    }
}

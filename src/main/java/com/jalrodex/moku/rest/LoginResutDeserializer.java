package com.jalrodex.moku.rest;

import com.b.a.JsonDeserializationContext;
import com.b.a.JsonDeserializer;
import com.b.a.JsonElement;
import com.b.a.JsonObject;
import com.b.a.JsonParseException;
import com.jalrodex.moku.model.LoginResult;

import java.lang.reflect.Type;

public class LoginResutDeserializer implements JsonDeserializer<LoginResult> {
    @Override
    public LoginResult deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // The top level must be an object. Only its "data" object is mapped, and sibling members
        // are ignored.
        JsonObject object = json.getAsJsonObject();
        JsonObject data = object.getAsJsonObject("data");

        return context.deserialize(data, LoginResult.class);
    }
}

package com.jalrodex.moku.rest;

import com.b.a.aa;
import com.b.a.ab;
import com.b.a.v;
import com.b.a.x;
import com.jalrodex.moku.model.Template;
import com.jalrodex.moku.model.UseCdkeyResult;

import java.lang.reflect.Type;

public class UseCdkeyDeserializer extends TemplateDeserializer {


    @Override
    public Object deserialize(x json, Type typeOfT, v context) throws ab {
        aa jsonObject = json.t().f("data");
        UseCdkeyResult result = new UseCdkeyResult();
        // 带有message时表示使用cdkey失败
        if (jsonObject.b("message")) {
            result.error = jsonObject.c("error").d();
            result.message = jsonObject.c("message").d();
            result.type = jsonObject.c("type").j();
        } else {
            result.template = (Template) super.deserialize(json, typeOfT, context);
        }
        return result;
    }
}

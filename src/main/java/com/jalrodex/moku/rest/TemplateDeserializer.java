/*
 * Builds a Template from the template catalogue using the same class, projects and templates join
 * as the sticker catalogue, and stores each template's key on its item. It accepts either the full
 * response, taking ver from data, or the bare template object.
 */
package com.jalrodex.moku.rest;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.jalrodex.moku.model.Template;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TemplateDeserializer implements JsonDeserializer {
/**template-json
 * "data": {"ver": "Test0.3.0", "template": {
 * 		"class": [{"name": "电影","desc": "看电影啦，看电影啦","t":"0,1"}, {"name": "体育","desc": "射进啊","t":"0,1"}]
 * 		, "projects": {
 * 			"电影": ["100001", "100002"],
 * 			"体育": ["100001", "100002"]
 * 		}
 * 		, "templates": {
 * 			"100001": {"n": "电影","c": "电影","d": "电影","ver": "10"},
 * 			"100002": {"n": "体育","c": "体育","d": "体育","ver": "1"}
 * 		}
 * 	}
 * }
 * 没有"data"时直接按template对象解析
 * 返回<Template "data">对象解析
 * */

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Template data = new Template();
        JsonObject jsonObject = json.getAsJsonObject();
        // Without a data key, the object itself must hold class, projects and templates, and ver
        // stays unset.
        if (jsonObject.get("data") != null) {
            jsonObject = jsonObject.get("data").getAsJsonObject();
            data.setVer(jsonObject.get("ver").getAsString());
            jsonObject = jsonObject.get("template").getAsJsonObject();
        }
        //解析下载类别///////////////////////templateType//////////////////////////////////////
        Template.TemplateTypeItem[] templateTypes = (Template.TemplateTypeItem[]) context.deserialize(jsonObject.get("class"), Template.TemplateTypeItem[].class);
        //解析templatesAll////////////////////////////////templates//////////////////////////////////////
        List<Template.TemplateItem> allTemplateItems = new ArrayList<>();
        //projects
        JsonObject projectJsonObject = jsonObject.get("projects").getAsJsonObject();
        //templates
        JsonObject templatesJsonObject = jsonObject.get("templates").getAsJsonObject();
        // With the sample above, both categories list 100001 and 100002, so each gets two items
        // and allTemplateItems holds four, two separate objects per key.
        if (templateTypes != null && templateTypes.length > 0) {
            for (Template.TemplateTypeItem typeItem : templateTypes) {
                if (!TextUtils.isEmpty(typeItem.getName())) {
                    List<Template.TemplateItem> templateItems = new ArrayList<>();
                    String[] name2 = (String[]) context.deserialize(projectJsonObject.get(typeItem.getName()), String[].class);
                    if (name2 != null && name2.length > 0) {
                        for (String templateName : name2) {
                            if (!TextUtils.isEmpty(templateName)) {
                                // Every key listed in projects must exist in templates: a missing
                                // one deserializes to null, and setTemplateName on it then fails
                                // the whole parse.
                                JsonElement jsonElement2 = templatesJsonObject.get(templateName);

                                Template.TemplateItem templateItem = (Template.TemplateItem) context.deserialize(jsonElement2, Template.TemplateItem.class);
                                // Stores the key from projects on the item, so callers can find a
                                // template by that key.
                                templateItem.setTemplateName(templateName);
                                allTemplateItems.add(templateItem);
                                templateItems.add(templateItem);
                            }
                        }
                    }
                    typeItem.setTemplateItems(templateItems);
                }
            }
        }

        // Requires the class array; when it is absent, templateTypes is null and Arrays.asList
        // throws.
        data.setTemplateTypes(Arrays.asList(templateTypes));
        data.setAllTemplateItems(allTemplateItems);
        return data;
    }
}

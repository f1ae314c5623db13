package com.jalrodex.moku.rest;

import android.text.TextUtils;

import com.b.a.aa;
import com.b.a.ab;
import com.b.a.v;
import com.b.a.w;
import com.b.a.x;
import com.jalrodex.moku.model.Template;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TemplateDeserializer implements w {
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
    public Object deserialize(x json, Type typeOfT, v context) throws ab {
        Template data = new Template();
        aa jsonObject = json.t();
        if (jsonObject.c("data") != null) {
            jsonObject = jsonObject.c("data").t();
            data.setVer(jsonObject.c("ver").d());
            jsonObject = jsonObject.c("template").t();
        }
        //解析下载类别///////////////////////templateType//////////////////////////////////////
        Template.TemplateTypeItem[] templateTypes = (Template.TemplateTypeItem[]) context.a(jsonObject.c("class"), Template.TemplateTypeItem[].class);
        //解析templatesAll////////////////////////////////templates//////////////////////////////////////
        List<Template.TemplateItem> allTemplateItems = new ArrayList<>();
        //projects
        aa projectJsonObject = jsonObject.c("projects").t();
        //templates
        aa templatesJsonObject = jsonObject.c("templates").t();
        if (templateTypes != null && templateTypes.length > 0) {
            for (Template.TemplateTypeItem typeItem : templateTypes) {
                if (!TextUtils.isEmpty(typeItem.getName())) {
                    List<Template.TemplateItem> templateItems = new ArrayList<>();
                    String[] name2 = (String[]) context.a(projectJsonObject.c(typeItem.getName()), String[].class);
                    if (name2 != null && name2.length > 0) {
                        for (String templateName : name2) {
                            if (!TextUtils.isEmpty(templateName)) {
                                x jsonElement2 = templatesJsonObject.c(templateName);

                                Template.TemplateItem templateItem = (Template.TemplateItem) context.a(jsonElement2, Template.TemplateItem.class);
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

        data.setTemplateTypes(Arrays.asList(templateTypes));
        data.setAllTemplateItems(allTemplateItems);
        return data;
    }
}

/*
 * Checks that UseCdkeyDeserializer turns the server's redeem answers into a UseCdkeyResult. A
 * success body yields a Template whose items are grouped by class, and an error body yields the
 * error fields with no template.
 */
package com.jalrodex.moku.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jalrodex.moku.model.Template;
import com.jalrodex.moku.model.UseCdkeyResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UseCdkeyDeserializerTest {

    /**
     * Registered only for UseCdkeyResult, so each fromJson of that class in these tests goes
     * through the deserializer.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(UseCdkeyResult.class, new UseCdkeyDeserializer())
            .create();

    @Test
    public void redeemedCodeGivesItsTemplatesGroupedByClass() {
        // Class 电影 lists 100001 and 100002, and class 体育 lists 100002 again. So the first group
        // holds 2 items, the second group's first item is 100002, and the flat list counts 3,
        // keeping the shared template once per class.
        String answer = "{\"data\":{\"ver\":\"0.3.0\",\"template\":{"
                + "\"class\":[{\"name\":\"电影\"},{\"name\":\"体育\"}],"
                + "\"projects\":{\"电影\":[\"100001\",\"100002\"],\"体育\":[\"100002\"]},"
                + "\"templates\":{\"100001\":{\"name\":\"a\"},\"100002\":{\"name\":\"b\"}}}}}";
        UseCdkeyResult result = gson.fromJson(answer, UseCdkeyResult.class);

        // The success body carries no message key, so message must stay null.
        assertNull(result.message);
        Template template = result.template;
        assertEquals("0.3.0", template.getVer());
        assertEquals(2, template.getTemplateList().get(0).getTemplateItems().size());
        assertEquals("100002", template.getTemplateList().get(1).getTemplateItems().get(0).getTemplateName());
        assertEquals(3, template.getAllTemplateItems().size());
    }

    @Test
    public void refusedCodeGivesTheServersErrorAndNoTemplate() {
        String answer = "{\"data\":{\"error\":\"1002\",\"message\":\"兑换码已使用\",\"type\":2}}";
        UseCdkeyResult result = gson.fromJson(answer, UseCdkeyResult.class);

        assertEquals("1002", result.error);
        assertEquals("兑换码已使用", result.message);
        assertEquals(2, result.type);
        assertNull(result.template);
    }
}

/*
 * A category id and name with a list of nested template entries whose sizes are ints and whose
 * prices are Strings.
 */
package com.jalrodex.moku.bean;

import java.util.List;

/**
 * Function: 模板界面
 */
public class TemplatesBean {

    public String id;
    public String categoryName;
    public List<TemplateBean> template;

    /**
     * Same fields as ExclusiveBean.TemplatBean, but a separate type.
     */
    public class TemplateBean {

        public String id;
        public int width;
        public int height;
        public String thumbnailUrl;
        public String downloadUrl;
        public int groupuserid;
        public String chargeMode;
        public String sellPrice;
        public String vipPrice;

        public int hasModule;//0表示是模板，1表示可拼接模板
    }
}

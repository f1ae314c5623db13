/*
 * templet is a list of lists, so reaching one TemplatBean needs an outer and an inner index, and
 * prices are kept as Strings.
 */
package com.jalrodex.moku.bean;

import java.util.List;

public class ExclusiveBean {

    public List<List<TemplatBean>> templet;

    public class TemplatBean {

        public String id;
        public int width;
        public int height;
        public String thumbnailUrl;
        public String downloadUrl;
        public int groupuserid;
        public String chargeMode;
        public String sellPrice;
        public String vipPrice;
        public int hasModule;
    }
}

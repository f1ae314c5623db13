package com.jalrodex.moku.bean;

import java.util.List;

/**
 * A team's cloud group categories.
 */
public class CloudFirstBean {

    public List<GroupingBean> grouping;

    /**
     * One group category: its id and name.
     */
    public static class GroupingBean {
        public int groupcategoryid;
        public String groupcategoryname;
    }
}

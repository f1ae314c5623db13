/*
 * Public-field holder mixing int and String ids with a list of nested category id and name pairs;
 * no logic.
 */
package com.jalrodex.moku.bean;

import java.util.List;

public class CloudTeamMsgBean {

    public int mygroupuserid;
    public String groupname;
    public String id;
    public int identity;
    public String headimgurl;
    public String invitationCode;
    public String memberIdentity;
    public List<GroupingBean> grouping;

    /**
     * Non-static inner class, so each instance is tied to an enclosing CloudTeamMsgBean.
     */
    public class GroupingBean {

        public int groupcategoryid;
        public String groupcategoryname;
    }
}

/*
 * A totalCount plus a list of members; totalCount is kept apart from data.size(), so the two need
 * not match.
 */
package com.jalrodex.moku.bean;

import java.util.List;

public class TeamMemberBean {

    public int totalCount;
    public List<TeamMember> data;

    public class TeamMember {

        public String nickName;
        public String userId;
        public double contribution;
        public double historyContribution;
        public String userHeadImgurl;
        public boolean isExist;
        public int identity;

    }
}

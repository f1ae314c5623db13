package com.jalrodex.moku.rest.model;

import java.util.List;

/**
 * Password login answer: the user, or no uid and a message. Its fields are copied by name and
 * type into LoginUser by LoginSession.setLoginUserObj, so they match LoginUser's.
 */
public class UserLoginResult extends BaseResult {
    public String uid;
    public boolean isNew;
    public String nickname;
    public String mobile;
    public String gender;
    public List<String> location;
    public String time;
    public String type;
    public String openId;
}

/*
 * Lazily creates one LoginSession on the first call and returns that same instance afterwards.
 */
package com.jalrodex.moku.rest;

public class LoginSessionClient {
    private static LoginSession loginSession;
    public static LoginSession getInstance(){
        if(loginSession == null){
            loginSession = new LoginSession();
        }
        return loginSession;
    }
}

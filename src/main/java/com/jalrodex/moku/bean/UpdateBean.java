/*
 * Four String fields and one int AndroidVersionCode, with no methods.
 */
package com.jalrodex.moku.bean;

public class UpdateBean {

    public String updateVer;
    public String cdkeyVer;
    public String AndroidUpdateContent;
    public int AndroidVersionCode;
    public String AndroidUpdateUrl;
}

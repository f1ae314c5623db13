/*
 * Upload metadata strings; FeedsBusiness.upload serializes it into the multipart data part.
 */
package com.jalrodex.moku.model;

public class UploadIn {
    public String text;
    public String name;
    public String mobile;
    public String uid;
    public String team;
    public String gid;
}

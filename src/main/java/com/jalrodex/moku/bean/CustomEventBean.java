/*
 * Row type for the afinal SQLite table custom_event: @Table names the table and @Id makes _id its
 * key column. Every field is private and reached only through the getter and setter pairs below.
 * Ten of the twelve fields are ints, and type and fileurl are Strings.
 */
package com.jalrodex.moku.bean;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "custom_event")
public class CustomEventBean{

    /**
     * Key mapped to column _id; as an int it reads 0 until set.
     */
    @Id(column = "_id")
    private int _id;

    /**
     * The remaining fields carry no annotation, so how they become columns is left to the afinal
     * library.
     */
    private int categoryid;

    /**
     * Counters start at 0 on a new instance; nothing here adds to them.
     */
    private int clickcount;

    private int downloadcount;

    private String fileurl;

    private int groupuserid;

    private int homeconfigid;

    private int savecount;

    private int sharecount;

    private int toolfeedsid;

    private String type;

    private int usecount;


    /**
     * Accessors only read and write the field, with no increment or range check, so callers must
     * work out new counts and write them back through the setters before saving.
     */
    public int getCategoryid() {
        return categoryid;
    }

    public int getClickcount() {
        return clickcount;
    }

    public int getDownloadcount() {
        return downloadcount;
    }

    public String getFileurl() {
        return fileurl;
    }

    public int getGroupuserid() {
        return groupuserid;
    }

    public int getHomeconfigid() {
        return homeconfigid;
    }

    public int getSavecount() {
        return savecount;
    }

    public int getSharecount() {
        return sharecount;
    }

    public int getToolfeedsid() {
        return toolfeedsid;
    }

    public String getType() {
        return type;
    }

    public int getUsecount() {
        return usecount;
    }

    /**
     * The key accessors keep the underscore in their names, matching the field _id.
     */
    public int get_id() {
        return _id;
    }

    public void setCategoryid(int categoryid) {
        this.categoryid = categoryid;
    }

    public void setClickcount(int clickcount) {
        this.clickcount = clickcount;
    }

    public void setDownloadcount(int downloadcount) {
        this.downloadcount = downloadcount;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    public void setGroupuserid(int groupuserid) {
        this.groupuserid = groupuserid;
    }

    public void setHomeconfigid(int homeconfigid) {
        this.homeconfigid = homeconfigid;
    }

    public void setSavecount(int savecount) {
        this.savecount = savecount;
    }

    public void setSharecount(int sharecount) {
        this.sharecount = sharecount;
    }

    public void setToolfeedsid(int toolfeedsid) {
        this.toolfeedsid = toolfeedsid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUsecount(int usecount) {
        this.usecount = usecount;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}

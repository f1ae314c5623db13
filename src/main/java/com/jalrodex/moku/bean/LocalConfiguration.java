package com.jalrodex.moku.bean;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * One row of the watermark info editor (avatar, title or a contact) and what the user typed in
 * it. Stored in the local_configuration table so the rows come back on the next visit.
 */
@Table(name = "local_configuration")
public class LocalConfiguration {

    @Id(column = "_id")
    private int _id;

    private String optionName;
    private String optionInfo;
    /**
     * The watermark item type this row fills, e.g. "title" or "wxcontact".
     */
    private String type;
    /**
     * The icon item that goes with a contact, e.g. "wxicon", and its picture, e.g. "wechat.png".
     */
    private String iconType;
    private String src;
    private boolean checked;

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionInfo() {
        return optionInfo;
    }

    public void setOptionInfo(String optionInfo) {
        this.optionInfo = optionInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

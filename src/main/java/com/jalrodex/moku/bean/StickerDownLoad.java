/*
 * afinal table row whose only field is stickerid, a String key marked by @Id, with a getter and
 * setter.
 */
package com.jalrodex.moku.bean;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 功能表情
 */
@Table(name = "StickerDownLoad")
public class StickerDownLoad {
    
    @Id(column = "stickerid")
    private String stickerid;
    
    
    public String getStickerid() {
        return stickerid;
    }
    
    public void setStickerid(String stickerid) {
        this.stickerid = stickerid;
    }
}

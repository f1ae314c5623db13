package com.jalrodex.moku.bean;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * A QR code picture the user made, by its file path. Stored in the qr_code table.
 */
@Table(name = "qr_code")
public class QRCodeBean {

    @Id(column = "id")
    private int id;

    private String bitmapPath;

    public int getId() {
        return id;
    }

    public String getBitmapPath() {
        return bitmapPath;
    }

    public void setBitmapPath(String bitmapPath) {
        this.bitmapPath = bitmapPath;
    }
}

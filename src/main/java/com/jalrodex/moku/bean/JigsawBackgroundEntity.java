/*
 * Three public strings: an id and two image URLs.
 */
package com.jalrodex.moku.bean;

/**
 * Function: 拼吧背景图
 */
public class JigsawBackgroundEntity {

    public String id;
    public String thumbnailUrl;
    public String originalUrl;
}

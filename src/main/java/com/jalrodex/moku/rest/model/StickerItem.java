package com.jalrodex.moku.rest.model;

/**
 * Sticker Items
 *
 */
public class StickerItem {

}

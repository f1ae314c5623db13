package com.jalrodex.moku.template;

/**
 * One element of a template page, as written in the template's JSON ("items" of a page). Sizes and
 * positions are in the units of the theme face image; MokuPageLayout scales them to the screen.
 * type is "image", "title", "text" or "tag".
 */
public class MatItemDetail {

    public String type;
    public String text;
    /** 1 shows the element, any other value hides it; null leaves it as created. */
    public Integer display;
    public Float x;
    public Float y;
    public Float width;
    public Float height;
    public int zindex;
    /** Text size. */
    public Float size;
    public String font;
    /** "left", "right" or "center". */
    public String align;
    /** Index into the theme's colour palette (title and text). */
    public Integer colorId;
    /** Tag pointer side: "left" or "right". */
    public String direction;
    public ImageInfo imageInfo;
    public Integer rotate;
    public Integer scale;

    public static class ImageInfo {
        /** A path, or a file name under the template's User/UserImage folder. */
        public String src;
    }

    /**
     * A new shown tag at (x, y) on layer zindex, with the default tag text.
     */
    public static MatItemDetail createNewTagMat(int x, int y, int zindex) {
        MatItemDetail item = new MatItemDetail();
        item.type = "tag";
        item.text = "标签";
        item.display = 1;
        item.x = (float) x;
        item.y = (float) y;
        item.zindex = zindex;
        item.direction = "left";
        return item;
    }
}

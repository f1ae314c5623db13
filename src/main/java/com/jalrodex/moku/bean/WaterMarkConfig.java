package com.jalrodex.moku.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A seller watermark's layout as the watermark JSON gives it: its id, the picture it sits on, the
 * font, and one Config per item drawn on it (avatar, title, "...contact" texts, "...icon" icons).
 */
public class WaterMarkConfig implements Serializable {

    private String waterid;
    private String originalUrl;
    private String typeface;
    private List<Config> config;

    public String getWaterid() {
        return waterid;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getTypeface() {
        return typeface;
    }

    public void setTypeface(String typeface) {
        this.typeface = typeface;
    }

    public List<Config> getConfig() {
        if (config == null) {
            config = new ArrayList<>();
        }
        return config;
    }

    /**
     * The contact text items of this watermark, i.e. the number of contacts it has room for.
     */
    public List<Config> getAllContacts() {
        List<Config> contacts = new ArrayList<>();
        for (Config item : getConfig()) {
            if (item.getType() != null && item.getType().endsWith("contact")) {
                contacts.add(item);
            }
        }
        return contacts;
    }

    /**
     * The item of the given type in contacts, or null.
     */
    public Config isContainsContact(List<Config> contacts, String type) {
        if (contacts == null || type == null) {
            return null;
        }
        for (Config item : contacts) {
            if (type.equals(item.getType())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Removes every item of the given type.
     */
    public void deleteConfig(String type) {
        for (int i = getConfig().size() - 1; i >= 0; i--) {
            if (config.get(i).getType() != null && config.get(i).getType().equals(type)) {
                config.remove(i);
            }
        }
    }

    /**
     * Sets the value of every item of the given type: the picture of the avatar and of icons,
     * the text of the others.
     */
    public void updateConfig(String type, String value) {
        for (Config item : getConfig()) {
            if (item.getType() != null && item.getType().equals(type)) {
                if (type.equals("avatar") || type.endsWith("icon")) {
                    item.setSrc(value);
                } else {
                    item.setText(value);
                }
            }
        }
    }

    @Override
    public String toString() {
        return "WaterMarkConfig{waterid='" + waterid + "', originalUrl='" + originalUrl + "', typeface='" + typeface
                + "', config=" + config + '}';
    }

    /**
     * One item of the watermark. x and y are its centre; colour is hex text such as "FFFFFF".
     * Two items are equal when all their values are.
     */
    public static class Config implements Serializable {
        private String type;
        private String text;
        private String src;
        private String color;
        private String font;
        private String align;
        private String arrange;
        private float x;
        private float y;
        private float width;
        private float height;
        private float size;
        private float space;
        private float radius;
        private int zIndex;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public String getAlign() {
            return align;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public float getWidth() {
            return width;
        }

        public float getHeight() {
            return height;
        }

        public float getSize() {
            return size;
        }

        public float getRadius() {
            return radius;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Config)) {
                return false;
            }
            Config c = (Config) o;
            return Float.compare(x, c.x) == 0 && Float.compare(y, c.y) == 0 && Float.compare(width, c.width) == 0
                    && Float.compare(height, c.height) == 0 && Float.compare(size, c.size) == 0
                    && Float.compare(space, c.space) == 0 && Float.compare(radius, c.radius) == 0 && zIndex == c.zIndex
                    && Objects.equals(type, c.type) && Objects.equals(text, c.text) && Objects.equals(src, c.src)
                    && Objects.equals(color, c.color) && Objects.equals(font, c.font) && Objects.equals(align, c.align)
                    && Objects.equals(arrange, c.arrange);
        }

        @Override
        public int hashCode() {
            return Objects.hash(type, text, src, color, font, align, arrange, x, y, width, height, size, space, radius, zIndex);
        }

        @Override
        public String toString() {
            return "Config{type='" + type + "', text='" + text + "', src='" + src + "', color='" + color + "', x=" + x
                    + ", y=" + y + ", width=" + width + ", height=" + height + ", size=" + size + '}';
        }
    }
}

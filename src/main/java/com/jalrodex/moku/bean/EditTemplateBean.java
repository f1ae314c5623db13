/*
 * Nested public-field model: a status string and errorCode wrap one DataBean, which holds a
 * modelID, a bottom model, a template and a list of modules. Each of those three carries an int
 * width and height, a list of URL strings and a list of ConfigBean entries giving position, size,
 * zIndex, source, text styling, alpha, spacing, radius and colour. The three ConfigBean classes
 * have identical fields but are distinct types, so an entry from one list cannot be put into
 * another.
 */
package com.jalrodex.moku.bean;

import java.util.List;

public class EditTemplateBean {

    public String status;
    public int errorCode;
    public DataBean data;

    /**
     * Every nested class here is non-static, so each instance belongs to an instance of its outer
     * class.
     */
    public class DataBean {

        public int modelID;
        public BottomModelBean bottomModel;
        public TemplateBean template;
        public List<ModulesBean> modules;

        public class BottomModelBean {

            public int modelW;
            public int modelH;
            public List<String> originalUrl;
            public List<ConfigBean> config;

            /**
             * Position and size are ints, so fractional values have to be rounded before they are
             * stored.
             */
            public class ConfigBean {

                public int x;
                public int y;
                public int width;
                public int height;
                public int zIndex;
                public String src;
                /**
                 * type, align, arrange and color are free Strings; no set of allowed values is
                 * enforced here.
                 */
                public String type;
                public String text;
                public String font;
                public int size;
                public int alpha;
                public String align;
                public int space;
                public String arrange;
                public int radius;
                public String color;

            }
        }

        /**
         * Same shape as BottomModelBean; a field added to one ConfigBean must be repeated in the
         * other two to keep the three in step.
         */
        public class TemplateBean {

            public int modelW;
            public int modelH;
            public List<String> originalUrl;
            public List<ConfigBean> config;

            public class ConfigBean {

                public int x;
                public int y;
                public int width;
                public int height;
                public int zIndex;
                public String src;
                public String type;
                public String text;
                public String font;
                public int size;
                public int alpha;
                public String align;
                public int space;
                public String arrange;
                public int radius;
                public String color;

            }
        }

        /**
         * modules is a list, so DataBean can carry any number of these, including none.
         */
        public class ModulesBean {

            public int modelW;
            public int modelH;
            public List<String> originalUrl;
            public List<ConfigBean> config;

            public class ConfigBean {

                public int x;
                public int y;
                public int width;
                public int height;
                public int zIndex;
                public String src;
                public String type;
                public String text;
                public String font;
                public int size;
                public int alpha;
                public String align;
                public int space;
                public String arrange;
                public int radius;
                public String color;

            }
        }
    }
}

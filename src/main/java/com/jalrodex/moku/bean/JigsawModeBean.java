/*
 * Public-field template model: charge and prices as Strings, a photo size of int w and h, and a
 * list of entries each holding a frame rectangle and a list of points.
 */
package com.jalrodex.moku.bean;

import java.util.List;

/**
 * Function: 拼吧模板
 */
public class JigsawModeBean {

    public String id;
    public String downloadUrl;
    public PhotoSizeBean photoSize;
    public String charge;
    public String memberPrice;
    public String generalPrice;
    public List<OriginalUrlBean> originalUrl;

    public class PhotoSizeBean {

        public int w;
        public int h;
    }

    public class OriginalUrlBean {

        public ModelFrameBean modelFrame;
        public List<PointListBean> pointList;

        /**
         * Frame fields are ints declared in the order Y, W, X, H.
         */
        public class ModelFrameBean {

            public int modelY;
            public int modelW;
            public int modelX;
            public int modelH;
        }

        /**
         * Points are int x and y pairs; their coordinate space is set by the code that fills them.
         */
        public class PointListBean {

            public int x;
            public int y;
        }
    }
}

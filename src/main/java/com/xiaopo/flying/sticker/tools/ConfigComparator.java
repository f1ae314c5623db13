// Orders a watermark's items for drawing. The avatar goes last, because drawing it tints everything
// drawn before it and keeps its own colours; the others keep their order (the sort is stable).
package com.xiaopo.flying.sticker.tools;

import com.jalrodex.moku.bean.WaterMarkConfig;

import java.util.Comparator;

class ConfigComparator implements Comparator<WaterMarkConfig.Config> {
    ConfigComparator(BubbleSellerWaterMarker marker) {
    }

    @Override
    public int compare(WaterMarkConfig.Config a, WaterMarkConfig.Config b) {
        return Boolean.compare("avatar".equals(a.getType()), "avatar".equals(b.getType()));
    }
}

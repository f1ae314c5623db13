/*
 * Subclass of ImageViewTouch that adds nothing except the constructor used when inflating from XML
 * layouts.
 */
package com.jalrodex.moku.template.pagestyle.view;

import android.content.Context;
import android.util.AttributeSet;

import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

public class MatImageView extends ImageViewTouch
{
    public MatImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

}

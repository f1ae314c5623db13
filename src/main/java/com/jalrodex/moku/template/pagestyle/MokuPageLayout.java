/*
 * Lays out one template page: a scaled theme image plus one view for each item, stacked by zindex.
 * Call setConfig and setMaxSize first, then applyTheme, which sets the page size and creates the
 * theme image view, and then inflater, which creates the elements and orders them. The scale and
 * the theme bitmap are static, so all page instances share them until clearThemeBitmap resets
 * them. addMatItem, removeMatItem and removeMatElement keep the page's item list, element list and
 * child views matched to each other.
 */
package com.jalrodex.moku.template.pagestyle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalrodex.moku.template.Config;
import com.jalrodex.moku.template.MatItemDetail;
import com.jalrodex.moku.template.UserConfig;
import com.jalrodex.moku.util.Ln;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MokuPageLayout extends FrameLayout implements Comparator<MatElement> {

    /**
     * Shared between pages: -1 means no scale has been worked out yet.
     */
    private static float sScale = -1;
    private static Bitmap sThemeBitmap;
    private Config mModel;
    private int mMaxHeight;
    private int mMaxWidth;
    private int mHeight;
    private int mWidth;

    private ImageView mThemeFace;
    private ViewGroup mPager;
    private List<MatElement> mElements;
    /**
     * Maps each item to its element, so the same item is never given a second element.
     */
    private Map<MatItemDetail, MatElement> mMatElementMap = new HashMap<>();
    private UserConfig mUserConfig;
    private UserConfig.PageInfo mPageInfo;
    private MatElement mTitleMatElement;
    private MatElement mDescriptionMatElement;
    /**
     * After each ordering pass, this holds the zindex of the last tag in ascending order, the
     * highest one.
     */
    private int mLastTagZIndex = 0;

    public MokuPageLayout(Context context) {
        super(context);
    }

    public void setConfig(UserConfig user, Config model) {
        mUserConfig = user;
        mModel = model;
    }

    public void setMaxSize(int w, int h) {
        mMaxWidth = w;
        mMaxHeight = h;
    }

    public void applyTheme() {
        Config.ThemeItem themeItem = (Config.ThemeItem) mModel.getTheme().get(mUserConfig.getTheme());
        if (mThemeFace == null) {
            mThemeFace = new ImageView(getContext());
        }
        // A cached bitmap that has not been recycled sets the page size, and the file is not
        // decoded again.
        if (sThemeBitmap != null && !sThemeBitmap.isRecycled()) {
            mWidth = sThemeBitmap.getWidth();
            mHeight = sThemeBitmap.getHeight();
        } else {
            String face = Environment.getExternalStorageDirectory()
                    + "/Moku/template/" + mUserConfig.getModel() + "/Model/ModelImage/" + themeItem.face;
            Bitmap originalBitmap = BitmapFactory.decodeFile(face);
            // If decoding fails or no maximum size has been set, the method returns without
            // changing the layout or the colors.
            if (originalBitmap != null && mMaxWidth != 0 && mMaxHeight != 0) {
                if (sScale <= 0 || getLayoutParams() == null || getLayoutParams().width <= 0 || getLayoutParams().height <= 0) {
                    float wScale = (float) mMaxWidth / (float) originalBitmap.getWidth();
                    float hScale = (float) mMaxHeight / (float) originalBitmap.getHeight();
                    // The image is fitted inside the maximum size: a maximum of 1000x1000 and an
                    // image of 500x800 give wScale 2 and hScale 1.25, so the scale is 1.25 and the
                    // page is 625x1000.
                    sScale = Math.min(wScale, hScale);
                    mWidth = (int) (originalBitmap.getWidth() * sScale);
                    mHeight = (int) (originalBitmap.getHeight() * sScale);
                }

                // A scaled copy is cached when the page size differs from the original image;
                // otherwise the original image is cached.
                if (mWidth != originalBitmap.getWidth() || mHeight != originalBitmap.getHeight()) {
                    sThemeBitmap = Bitmap.createScaledBitmap(originalBitmap, mWidth, mHeight, false);
                } else {
                    sThemeBitmap = originalBitmap;
                }
            } else {
                return;
            }
        }
        // The page and the theme image get the same size and are centered in the parent.
        setLayoutParams(new LayoutParams(mWidth, mHeight, Gravity.CENTER));

        mThemeFace.setLayoutParams(new FrameLayout.LayoutParams(mWidth, mHeight, Gravity.CENTER));
        mThemeFace.setImageBitmap(sThemeBitmap);
        mThemeFace.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Elements that already exist get the new theme's colors again.
        if (mElements != null && !mElements.isEmpty()) {
            for (MatElement matElement : mElements) {
                if (TextUtils.equals("title", matElement.getMatItem().type)
                        || TextUtils.equals("text", matElement.getMatItem().type)) {
                    ((MatTextElement) matElement).applyColor(themeItem);
                }
            }
        }

    }

    public void setViewPager(ViewGroup pager) {
        this.mPager = pager;
    }

    private int mTagCount = 0;

    public void inflater(UserConfig.PageInfo pageInfo, MatImageElement.ImageViewSelector themeSelector) {
        mPageInfo = pageInfo;
        Ln.d("inflater =================================");
        Config.ThemeItem themeItem = (Config.ThemeItem) mModel.getTheme().get(mUserConfig.getTheme());
        if (null != mThemeFace) {
            // The theme view may still be attached to another parent, and a view can have only one
            // parent, so it is removed before being added here.
            if (null != mThemeFace.getParent()) {
                ((ViewGroup) mThemeFace.getParent()).removeView(mThemeFace);
            }
            addView(mThemeFace);
        }

        // The element list is rebuilt, but items already in the map are skipped, so only unmapped
        // items get new elements.
        mElements = new ArrayList<>(mPageInfo.getMatItemDetailList().size());
        for (MatItemDetail item : mPageInfo.getMatItemDetailList()) {
            if (!mMatElementMap.containsKey(item)) {
                MatElement element = createAndLayoutMatItem(item);
                if (TextUtils.equals("title", item.type)) {
                    mTitleMatElement = element;
                    ((MatTextElement) element).applyColor(themeItem);
                } else if (TextUtils.equals("text", item.type)) {
                    mDescriptionMatElement = element;
                    ((MatTextElement) element).applyColor(themeItem);
                }
                if (element instanceof MatImageElement) {
                    ((MatImageElement) element).setImageViewSelector(themeSelector);
                }
            }
        }
        Ln.d("inflater >> order ====");
        orderMatItems();
    }

    private MatElement createAndLayoutMatItem(MatItemDetail item) {
        // The element's view is added, registered, measured against the page size and then
        // positioned.
        MatElement element = MatElement.createMatElement(getContext(), mUserConfig, item, sScale);
        addView(element.getView());
        mElements.add(element);
        mMatElementMap.put(item, element);
        element.setViewPager(mPager);

        // Measuring comes before setPosition, because positioning falls back to the measured size
        // when the item has no width or height.
        element.measure(mWidth, mHeight);
        Ln.d("inflater >> Element(%s) x=%s, y=%s, width=%s, height=%s",
                String.valueOf(element), String.valueOf(item.x), String.valueOf(item.y), String.valueOf(item.width), String.valueOf(item.height));
        element.setPosition(item.x, item.y, item.width, item.height);
        return element;
    }

    private void orderMatItems() {
        List<MatElement> list = new ArrayList<>();
        list.addAll(mElements);
        // The elements are sorted by ascending zindex and each view is brought to the front in
        // turn, so the highest zindex ends up on top.
        Collections.sort(list, this);

        int tagCount = 0;
        for (MatElement element : list) {
            bringChildToFront(element.getView());
            Ln.d("inflater >> order " + element.getClass().getSimpleName());
            if (element instanceof MatImageElement) {
                // The theme image is brought above each image element, so it covers the pictures
                // but stays under the elements that come later in the order; for example, with an
                // image at 1, a text at 3 and a tag at 5 the stack from the bottom is image,
                // theme, text, tag.
                bringChildToFront(mThemeFace);
            }
            if (element instanceof MatTagElement) {
                mLastTagZIndex = element.getMatItem().zindex;
                // Only tags that are displayed are counted.
                tagCount += element.isDisplay()? 1:0;
            }
        }
        mTagCount = tagCount;
    }

    public void addMatItem(MatItemDetail item) {
        // A duplicate item is ignored; a new one is added to the page's item list before its
        // element is made.
        if (!mMatElementMap.containsKey(item)) {
            mPageInfo.getMatItemDetailList().add(item);
            createAndLayoutMatItem(item);
            orderMatItems();
        }
    }

    public void removeMatItem(MatItemDetail item) {
        MatElement element = mMatElementMap.remove(item);
        if (element != null) {
            removeMatElement(element);
        }
        // Ordering is refreshed even when the item had no element.
        orderMatItems();
    }

    public void removeMatElement(MatElement element) {
        mElements.remove(element);
        mPageInfo.getMatItemDetailList().remove(element.getMatItem());
        removeView(element.getView());
    }

    public List<Rect> getHintRects() {
        Rect rect = new Rect();
        getGlobalVisibleRect(rect);
        Point offset = new Point(-rect.left, -rect.top);

        List<Rect> hintRects = new ArrayList<>();
        // Only displayed elements get hint rectangles, each in page coordinates.
        for (MatElement element : mElements) {
            if (element.isDisplay()) {
                hintRects.add(element.getHintRect(offset));
            }
        }
        return hintRects;
    }

    public Bitmap createHintImage() {
        // The page's layout params have to be set, as applyTheme does, before this is called.
        return createHintImage(getContext(), getHintRects(), getLayoutParams().width, getLayoutParams().height);
    }

    public static Bitmap createHintImage(Context context, List<Rect> hintRects, int w, int h) {
        //绘制虚虚实实的框
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Dashed outlines 2dip wide, with 15dip dashes, 5dip gaps and a phase of 1, drawn onto a
        // transparent ARGB_4444 bitmap of the page size.
        float swidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm);
        float dash1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);
        float dash2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
        Bitmap hintBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(hintBitmap);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(context.getResources().getColor(android.R.color.holo_orange_dark));
        paint.setStrokeWidth(swidth);
        paint.setPathEffect(new DashPathEffect(new float[]{dash1, dash2}, 1));
        for (Rect rect : hintRects) {
            canvas.drawRect(rect, paint);
        }

        return hintBitmap;
    }

    public List<MatElement> getMatElements() {
        return mElements;
    }

    public int getLastTagZIndex(){
        return mLastTagZIndex;
    }

    public int getTagCount(){
        return mTagCount;
    }

    public MatElement getTitleMatElement() {
        return mTitleMatElement;
    }

    public MatElement getDescriptionMatElement() {
        return mDescriptionMatElement;
    }

    @Override
    public int compare(MatElement lhs, MatElement rhs) {
        // The elements are ordered by ascending zindex.
        return lhs.mMatItem.zindex - rhs.mMatItem.zindex;
    }

    private int scaledValue(Float value) {
        return value == null ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (value * sScale);
    }

    public static Bitmap getThemeBitmap() {
        return sThemeBitmap;
    }

    public static void clearThemeBitmap() {
        // Resetting the scale and the cache makes the next applyTheme decode the image and work
        // out the scale again; the field is cleared before the bitmap is recycled, so
        // getThemeBitmap does not return the bitmap being recycled.
        sScale = -1;
        if (sThemeBitmap != null) {
            Bitmap bitmap = sThemeBitmap;
            sThemeBitmap = null;
            bitmap.recycle();
        }
    }
}

/*
 * Lets the user compose a styled QR code image. initData2 builds a row of background-style
 * thumbnails, and each thumbnail swaps the background of the container that holds the code. A tap
 * on the code image opens the picker, and the picked result is handled by a background task. The
 * create button snapshots the container view to a file, adds the path to MainActivity's shared
 * store and returns it to the caller. cropQRCodeArea finds a QR code in a bitmap with ZXing and
 * crops around it.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.qrcode.detector.Detector;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.QRCodeBean;

public class CreateQRCodeActivity extends BaseActivity {
    @BindView(R.id.qrcode_image)
    ImageView qrcodeImage;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_qrcode;
    }

    @BindView(R.id.qrcode_bg)
    LinearLayout qrcodeBg;
    @BindView(R.id.type_linear)
    LinearLayout typeLinear;

    /**
     * The thumbnails are shown in this order, and the tag of entry i is the drawable qrcode_type0
     * followed by i+1. A new thumbnail therefore needs a matching qrcode_type drawable, and a
     * tenth entry would look up qrcode_type010.
     */
    private static int[] thumbnailResIds = new int[]{
            R.drawable.qrthumbnail_01,
            R.drawable.qrthumbnail_02,
            R.drawable.qrthumbnail_03,
            R.drawable.qrthumbnail_04,
            R.drawable.qrthumbnail_05,
            R.drawable.qrthumbnail_06,
            R.drawable.qrthumbnail_07,
            R.drawable.qrthumbnail_08
    };

    @Override
    protected void initData2() {
        super.initData2();
        titleBar.setViewsVisible(true, true, true,
                true);
        titleBar.setTitle("创建二维码");
        //添加图片背景
        for (int i = 0; i < thumbnailResIds.length; i++) {
            // The item is inflated with a null parent, so its size comes from the LayoutParams
            // passed to addView below.
            View view = getLayoutInflater().inflate(R.layout.item_qrcode_layout, null);
            View view1 = view.findViewById(R.id.item_root);
            ImageView topImage = view.findViewById(R.id.iv_top);

            ImageView bgImage = view.findViewById(R.id.iv_bottom);
            topImage.setImageResource(R.drawable.qrcode_selected_bg_selector);
            bgImage.setImageResource(thumbnailResIds[i]);
            // getIdentifier returns 0 when no drawable has that name; the tag is later passed to
            // setBackgroundResource as a resource id.
            view1.setTag(getResources().getIdentifier("qrcode_type0" + (i + 1), "drawable", getPackageName()));
            view1.setOnClickListener(new CreateQRCodeTypeClickListener(this));
            // Each thumbnail is a 72dp square, converted to pixels for this screen.
            typeLinear.addView(view, new LinearLayout.LayoutParams(ScreenUtils.dp2px(activity, 72.0F), ScreenUtils.dp2px(activity, 72.0F)));

            // This runs on every pass of the loop but always targets child 0, so the result is
            // that the first style is applied and marked selected by default.
            qrcodeBg.setBackgroundResource((Integer) typeLinear.getChildAt(0).getTag());
            typeLinear.getChildAt(0).setSelected(true);
        }
    }

    @Override
    @OnClick({R.id.qrcode_image, R.id.create_btn, R.id.tv_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qrcode_image:
                // The result arrives in onActivityResult below, which only acts on request code
                // 188.
                PictureHelper.openImagePicker(activity, 1);
                break;
            case R.id.tv_info:
                //输入文字
                com.xiaopo.flying.sticker.tools.h dialog = new com.xiaopo.flying.sticker.tools.h(this);
                dialog.a(tvInfo);
                dialog.a(new CreateQRCodeTextFiller(this));
                dialog.show();
                break;
            case R.id.create_btn:
                // Without a drawable there is no code to save, so the user is prompted instead.
                if (qrcodeImage.getDrawable() == null) {
                    MessageUtils.showToast("请选择一张二维码图片");
                    return;
                }
                //保存
                String path = saveQRCodeBitmap();
                QRCodeBean qrCodeBean = new QRCodeBean();
                qrCodeBean.setBitmapPath(path);
                // The path goes both into the static store shared through MainActivity and back to
                // the caller under the "bitmapPath" extra.
                MainActivity.qrCodeStore.add(qrCodeBean);
                Intent intent = new Intent();
                intent.putExtra("bitmapPath", path);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 starts decoding. The decode task runs on
        // the shared thread pool executor, so it does not block the UI thread.
        if (resultCode == RESULT_OK && requestCode == 188) {
            new CreateQRCodeDecodeTask(this, data).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    public String saveQRCodeBitmap() {
        // Captures the container at its laid-out size, background and code together. createBitmap
        // throws if the width or height is 0, for example before layout.
        Bitmap bitmap = Bitmap.createBitmap(qrcodeBg.getWidth(), qrcodeBg.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        qrcodeBg.draw(canvas);
        String path = com.xiaopo.flying.sticker.tools.a.c.a(bitmap, this);
        return path;
    }

    /**
     * Returns null when no code is detected or the crop fails, since every exception is caught
     * below.
     */
    Bitmap cropQRCodeArea(Bitmap mBitmapClear) {
        int width = mBitmapClear.getWidth();
        int height = mBitmapClear.getHeight();
        int[] pixels = new int[width * height];
        mBitmapClear.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new com.google.zxing.common.HybridBinarizer(source));
        try {
            // Passing null means detection runs with no hints; if no code is found it throws, and
            // the exception is caught below.
            DetectorResult detectorResult = new Detector(binaryBitmap.getBlackMatrix()).detect(null);
            ResultPoint[] points = detectorResult.getPoints();
            // moduleSize is the width of the sampled bit matrix. It is used below as a pixel
            // margin.
            int moduleSize = detectorResult.getBits().getWidth();
            float r = 0;
            float a = 0, b = 0, c = 0;
            // The loop finds the bounding box of all result points. a and b are the minimum x and
            // y, seeded from the first point; c and r are the maximum x and y, starting from 0.
            for (int i = 0; i < points.length; i++) {
                if (i == 0) {
                    a = points[i].getX();
                    b = points[i].getY();
                }
                if (a > points[i].getX()) {
                    a = points[i].getX();
                }
                if (b > points[i].getY()) {
                    b = points[i].getY();
                }
                if (c < points[i].getX()) {
                    c = points[i].getX();
                }
                if (r < points[i].getY()) {
                    r = points[i].getY();
                }
            }
            // 以定位点为界，四周各留出半个模块和 10 像素的边距
            int left = (int) (a - moduleSize / 2) - 10;
            // Example: with a=100, b=120 and moduleSize=25, the integer half is 12, so left =
            // 88-10 = 78 and top = 108-10 = 98.
            int top = (int) (b - moduleSize / 2) - 10;
            float size = moduleSize;
            // Continuing the example with c=300 and r=320: right = 78 + 225 + 20 = 323 and bottom
            // = 98 + 225 + 20 = 343, each capped at the bitmap size. Both are computed from left
            // and top before those are clamped to 0.
            int right = Math.min(width, left + (int) (c - a + size) + 20);
            int bottom = Math.min(height, top + (int) (r - b + size) + 20);
            // Clamping happens after right and bottom are fixed, so a point near the edge only
            // narrows the crop.
            left = Math.max(0, left);
            top = Math.max(0, top);
            Bitmap cropBitmap = Bitmap.createBitmap(mBitmapClear, left, top, right - left, bottom - top);
            return cropBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

}

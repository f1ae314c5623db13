/*
 * Wraps the UMeng share panel and the WeChat SDK for one activity. Each share method builds its
 * media, limits the panel to a set of platforms and attaches the shared ShareCallback. That
 * callback reads the title and team ids stored by shareWebPage. sendImageToWeChat skips the panel
 * and sends an image request straight to WeChat. getInstance keeps one shared helper, bound to the
 * context of its first call.
 */
package com.jalrodex.moku.Utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jalrodex.moku.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareHelper {
    /**
     * Created lazily by getInstance. Later calls return it whatever context they pass.
     */
    private static ShareHelper instance;
    private Activity activity;
    /**
     * One listener is shared by every share. It reads shareTitleId and shareTeamId from this
     * helper when a share succeeds.
     */
    private UMShareListener shareListener = new ShareCallback(this);
    /**
     * Only shareWebPage sets these two ids. The other share methods leave them unchanged.
     */
    String shareTitleId;
    String shareTeamId;
    
	public ShareHelper(Activity paramActivity) {
		this.activity = paramActivity;
	}
	
	/**
	 * Double-checked lazy setup: the outer check skips the lock once the instance exists, and the
	 * inner check stops two threads from both creating one. The context must be an Activity, or
	 * the cast throws ClassCastException.
	 */
	public static ShareHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ShareHelper.class) {
                if (instance == null) {
                    instance = new ShareHelper((Activity)context);
                }
            }
        }
        return instance;
    }

    public void shareWebPage(String title, String content, String linkUrl, String titleId, String teamId) {
        // The ids are stored before the panel opens so that the success callback can log them.
        shareTitleId = titleId;
        shareTeamId = teamId;
        UMWeb web = new UMWeb(linkUrl);
        web.setTitle(title);
        // The thumbnail is always the app logo drawable.
        web.setThumb(new UMImage(activity, R.drawable.pic_logo));
        web.setDescription(content);
        // The panel offers five platforms: WeChat chat, WeChat moments, Sina, QQ and QZone.
        ShareAction action = new ShareAction(activity).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE);
        action.setCallback(shareListener).open();
    }

    /**
     * Shares plain text through the same five-platform panel and callback.
     */
    public void shareText(String paramString) {
    	 ShareAction action = new ShareAction(this.activity).withText(paramString).setDisplayList(new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE});
         action.setCallback(this.shareListener).open();
    }

    /**
     * The panel offers Sina, QQ and QZone. The first argument is the link and the second is its
     * title.
     */
    public void shareWebPageToSina(String paramString1, String paramString2) {
    	UMWeb web = new UMWeb(paramString1);
        web.setTitle(paramString2);

    	ShareAction action = new ShareAction(this.activity).withMedia(web).setDisplayList(new SHARE_MEDIA[]{SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE});
        action.setCallback(this.shareListener).open();
    }

    /**
     * The first bitmap is the shared image and the second is its thumbnail.
     */
    public void shareImage(Bitmap bitmap, Bitmap bitmap2) {
    	 UMImage image = new UMImage(activity, bitmap);
         image.setThumb(new UMImage(activity, bitmap2));//缩略图
    	new ShareAction(this.activity).withMedia(image)//分享内容
    	
        .setDisplayList(new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE})
        .setCallback(this.shareListener)
        .open();
    }

    /**
     * Returns what IWXAPI.sendReq returns. The int picks the WeChat scene, and the description is
     * set only when it is non-null.
     */
    public boolean sendImageToWeChat(String imgPath, String paramString2, int paramInt) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this.activity, "YOUR_WECHAT_APP_ID");
        WXImageObject localWXImageObject = new WXImageObject();
        localWXImageObject.setImagePath(imgPath);
        WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXImageObject);
        BitmapFactory.Options localOptions = new BitmapFactory.Options();
        // decodeFile returns null for a file it cannot decode. In that case no thumbnail is
        // attached, but the image is still sent by path.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, localOptions);
        if (paramString2 != null)
            localWXMediaMessage.description = paramString2;
        if ((bitmap != null) && (localOptions.outWidth > 0) && (localOptions.outHeight > 0))
            localWXMediaMessage.thumbData = BitmapUtils.bitmapToByteArray(Bitmap.createScaledBitmap(bitmap, 60, 60, true), true);
        SendMessageToWX.Req localReq = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id.
        localReq.transaction = String.valueOf(System.currentTimeMillis());
        localReq.message = localWXMediaMessage;
        localReq.scene = paramInt;
        if (iwxapi.sendReq(localReq)){
        	return true;
        }else{
        	return false;
        }

    }
}

/*
 * Applies a jigsaw menu choice, which arrives as a position and a tag, to the fragment it belongs
 * to. It first stores the position on every menu entry with that tag, then dispatches on the tag
 * to border width, border color, template style, background or color index handling. Template
 * style choices check the template's charge, the user's puzzle list and the member price before
 * the template is applied, and ask a logged-out user to log in.
 */
package com.jalrodex.moku.activity;

import android.os.Build;

import androidx.core.content.ContextCompat;

import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.LoginDialogHelper;
import com.jalrodex.moku.bean.TemplateThumbnailBean;
import com.jalrodex.moku.callback.StringListener;

class JigsawSelectionListener implements StringListener {
    final JigsawActivity activity;

    JigsawSelectionListener(JigsawActivity activity) {
        this.activity = activity;
    }

    /**
     * onSuccess and onMessage are left empty; selections arrive only through onFailure.
     */
    @Override
    public void onSuccess(String value) {

    }

    @Override
    public void onFailure(int position, String value) {
        // Every matching entry is updated, so entries that share a tag all take the new position.
        for (int i = 0; i < activity.menuSelections.size(); i++) {
            if (activity.menuSelections.get(i).tag.equals(value)) {
                activity.menuSelections.get(i).position = position;
            }
        }

        if ("BorderWidth".equals(value) || "ASS_BorderWidth".equals(value) || "BorderWidthBackgroud".equals(value)) {
            // Positions 1, 2 and 3 give widths 10, 15 and 20; position 0, or any other value,
            // gives 0.
            int borderWidth = 0;
            if (position == 3) {
                borderWidth = 20;
            } else if (position == 2) {
                borderWidth = 15;
            } else if (position == 1) {
                borderWidth = 10;
            }
            if ("BorderWidth".equals(value)) {
                if (activity.freeFragment != null) {
                    activity.freeFragment.onPageMoved(borderWidth);
                }
            } else if ("BorderWidthBackgroud".equals(value)) {
                if (activity.templateFragment != null) {
                    activity.templateFragment.setPaintWidth(borderWidth);
                }
            } else if ("ASS_BorderWidth".equals(value)) {
                if (activity.spliceFragment != null) {
                    activity.spliceFragment.onPageMoved(borderWidth);
                }
            }
        } else if ("BorderColor".equals(value)) {
            if (activity.freeFragment != null) {
                // position indexes colorResIds directly, so it must fall within that array.
                activity.freeFragment.onPageRemoved(ContextCompat.getColor(activity, activity.colorResIds[position]));
            }
        } else if ("ASS_BorderWidth_Color".equals(value)) {
            if (activity.spliceFragment != null) {
                activity.spliceFragment.onPageRemoved(ContextCompat.getColor(activity, activity.colorResIds[position]));
            }
        } else if ("TemplateStyle".equals(value)) {
            if (activity.templateFragment != null) {
                // With one image, position 0 is not a thumbnail; with more images, positions 0 and
                // 1 are not. Those positions load points directly, with no charge check.
                if ((activity.imagePaths.size() == 1 && position > 0)
                        || (activity.imagePaths.size() > 1 && position > 1)) {
                    int tempPos = 0;
                    if (activity.imagePaths.size() == 1) {
                        // For example, three images and position 4 give tempPos 2, the third
                        // thumbnail.
                        tempPos = position - 1;
                    } else if (activity.imagePaths.size() > 1) {
                        tempPos = position - 2;
                    }
                    TemplateThumbnailBean bean = activity.templateThumbnails.get(tempPos);
                    // A template charged "FREE" is applied at once, whether or not the user is
                    // logged in.
                    if ("FREE".equals(bean.charge)) {
                        activity.loadPointGroups(position);
                        activity.templateFragment.setPoints(activity.pointGroups);
                    } else if (AppConfig.isLoggedIn()) {
                        // The id must contain an underscore; the part after the first one is
                        // looked up in puzzleList, and a match applies the template.
                        String tempId = bean.id.split("_")[1];
                        if (activity.puzzleList.contains(tempId)) {
                            activity.loadPointGroups(position);
                            activity.templateFragment.setPoints(activity.pointGroups);
                        } else if (activity.unusedFlag) {
                            if ("0.00".equals(bean.memberPrice)) {
                                activity.loadPointGroups(position);
                                activity.templateFragment.setPoints(activity.pointGroups);
                            } else {
                                activity.shareImage(activity, bean.generalPrice, bean.memberPrice, bean.id, activity.puzzleStyleTag);
                            }
                        } else {
                            activity.shareImage(activity, bean.generalPrice, bean.memberPrice, bean.id, activity.puzzleStyleTag);
                        }
                    } else {
                        // A logged-out user who picks a non-free template gets the login dialog,
                        // and the template is not applied.
                        LoginDialogHelper.showLoginDialog(activity);
                    }
                } else {
                    activity.loadPointGroups(position);
                    activity.templateFragment.setPoints(activity.pointGroups);
                }
            }
        } else if ("BackGroundActivity".equals(value)) {
            // Runs only on API level 16 (Jelly Bean) and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                activity.freeFragment.onPageSelected(position);
            }
        } else if ("Abb_BorderWidth".equals(value)) {
            if (activity.templateFragment != null) {
                // Passes the resource id itself, not a resolved color, unlike the border color
                // branches.
                activity.templateFragment.setColorIndex(activity.colorResIds[position]);
            }
        }
    }

    @Override
    public void onMessage(String message) {}
}

/*
 * Wraps list data for a multi-type adapter, where getItemType returns itemType to pick the row
 * layout. The NewsContentEntity constructor first clamps the entity's description and title line
 * counts in place. It then picks itemType and isTag from the model id, style and picstyle, plus
 * the thumb_align setting from InterfaceManagement. The no-arg constructor leaves itemType at 0 so
 * callers can fill the section lists. The static helpers use the same modelid and picstyle rules
 * to choose the thumbnail list, the single-image flag and the image size.
 */
package com.drabetro.zswz.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.drabetro.zswz.R;
import com.drabetro.zswz.service.InterfaceManagement;

import java.util.ArrayList;
import java.util.List;

public class NewItemEntity implements MultiItemEntity {

    /**
     * 文章首页类型
     */
    public static final int FRONT_PAGE_TYPE = 1;
    /**
     * 文字类型
     */
    public static final int TEXT_TYPE = 2;
    /**
     * Banner轮播图类型
     */
    public static final int BANNER_TYPE = 3;
    /**
     * 广告banner
     */
    public static final int ADV_BANNER_TYPE = 4;
    /**
     * 菜单类型
     */
    public static final int MENU_TYPE = 5;
    public static final int PROGRAMME_TYPE = 6;
    /**
     * 左图右文字类型
     */
    public static final int ARTICLE_LEFT_TYPE = 7;
    /**
     * 左文字右图类型
     */
    public static final int ARTICLE_RIGHT_TYPE = 8;
    public static final int ARTICLE_THREE_TYPE = 9;
    public static final int ARTICLE_CROSS_TYPE = 10;
    /**
     * 图在上面文字在下面
     */
    public static final int ARTICLE_TOP_IMG_TYPE = 11;
    public static final int CARD_DATA_TYPE = 12;
    /**
     * 文章为视频类型
     */
    public static final int VIDEO_TYPE = 13;

    /**
     * 文章为引言类型
     */
    public static final int QUOTATION_TYPE = 14;

    public static final int VIDEO_BIG_PICTURE_TYPE = 15;
    public NewsContentEntity entity;
    public int itemType;
    public List<NewsContentEntity> entityList;
    /**
     * 是首页列表 还是其他
     */
    public boolean isFrontPage;
    /**
     * 标题是否需要标签样式
     */
    public boolean isTag;


    /**
     * These lists hold section data for rows that are not articles. Callers fill them, since
     * neither constructor sets them.
     */
    public List<HomeDataEntity.ListadBean> adBeanList;
    public List<HomeDataEntity.ListmenuBean> listMenu;
    public List<HomeMomentEntity> momentEntities;
    public List<BannerEntity> mBannerEntities;
    public List<HomeDataEntity.CategorysBean> categorys;

    public NewItemEntity() {
    }

    /**
     * This constructor rewrites descriptionNumber and titleNumber on the passed entity, so any
     * other holder of that same entity sees the clamped values.
     */
    public NewItemEntity(NewsContentEntity entity) {
        this.entity = entity;
        itemType = TEXT_TYPE;
        boolean imgLeft = !"right".equals(InterfaceManagement.getInterfaceEntity().thumb_align);
        boolean isList = TextUtils.equals(entity.style, "list");
        // Clamps descriptionNumber to the range 0 to 2; for example, 5 becomes 2 and -1 becomes 0.
        if (entity.descriptionNumber > 2) {
            entity.descriptionNumber = 2;
        } else if (entity.descriptionNumber < 0) {
            entity.descriptionNumber = 0;
        }
        // The description gets 0 lines when it is empty, when descriptionOpen is anything other
        // than 1, or when the clamped count is already 0.
        if (TextUtils.isEmpty(entity.description)
                || entity.descriptionOpen != 1 || entity.descriptionNumber == 0) {
            entity.descriptionNumber = 0;
        }
        // Title lines are kept between 1 and 3, so 0 becomes 1 and 4 becomes 3.
        if (entity.titleNumber > 3) {
            entity.titleNumber = 3;
        } else if (entity.titleNumber < 1) {
            entity.titleNumber = 1;
        }
        // Model id 4 always takes the image path. Other models take the text path only when style
        // is exactly "list".
        if (entity.getModelid() == 4) {
            getContentImage(isList, imgLeft);
        } else if (isList) {
            getContentText(isList, imgLeft);
        } else {
            getContentImage(isList, imgLeft);
        }
    }

    /**
     * Every branch sets isTag to true and itemType to VIDEO_BIG_PICTURE_TYPE, so the result does
     * not depend on picstyle, isList or imgLeft.
     */
    private void getContentImage(boolean isList, boolean imgLeft) {
        if (TextUtils.equals(entity.picstyle, "banner")) {
            isTag = true;
            itemType = VIDEO_BIG_PICTURE_TYPE;
        } else if (TextUtils.equals(entity.picstyle, "big")) {
            isTag = true;
            itemType = VIDEO_BIG_PICTURE_TYPE;
        } else if (TextUtils.equals(entity.picstyle, "half")) {
            isTag = true;
            itemType = VIDEO_BIG_PICTURE_TYPE;
        } else if (TextUtils.equals(entity.picstyle, "multi")) {
            isTag = true;
            itemType = VIDEO_BIG_PICTURE_TYPE;
        } else {
            isTag = true;
            itemType = VIDEO_BIG_PICTURE_TYPE;
        }

    }

    /**
     * Only picstyle "big" gets a tag. "half" and "multi" get the big-picture type without a tag.
     * Any other picstyle falls to a left or right article row based on imgLeft; for example, a
     * null picstyle with thumb_align "right" gives ARTICLE_RIGHT_TYPE.
     */
    private void getContentText(boolean isList, boolean imgLeft) {
        if (TextUtils.equals(entity.picstyle, "big")) {
            isTag = true;
            itemType = VIDEO_BIG_PICTURE_TYPE;
        } else if (TextUtils.equals(entity.picstyle, "half")) {
            isTag = false;
            itemType = VIDEO_BIG_PICTURE_TYPE;
        } else if (TextUtils.equals(entity.picstyle, "multi")) {
            isTag = false;
            itemType = VIDEO_BIG_PICTURE_TYPE;
        } else if (imgLeft) {
            isTag = false;
            itemType = ARTICLE_LEFT_TYPE;
        } else {
            isTag = false;
            itemType = ARTICLE_RIGHT_TYPE;
        }
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Starts from entity.thumbs when that list has items, and hands back that same list object.
     * Otherwise it builds a new one-element list holding entity.thumb, which may be null.
     */
    public static List<String> getThumbs(NewsContentEntity entity) {
        List<String> thumbs = new ArrayList<>();
        if (null != entity.thumbs
                && entity.thumbs.size() != 0) {
            thumbs = entity.thumbs;
        } else {
            thumbs.add(entity.thumb);
        }
        if (entity.modelid == 4) {
            return thumbs;
        }
        // An empty picstyle or the literal text "null" counts as unset. For big, half and multi
        // the result is entity.multithumb, even when that is null.
        if (entity.picstyle != null && !entity.picstyle.equals("") && !entity.picstyle.equals("null")) {
            if (entity.picstyle.equals("big")) {
                return entity.multithumb;
            } else if (entity.picstyle.equals("half")) {
                return entity.multithumb;
            } else if (entity.picstyle.equals("multi")) {
                return entity.multithumb;
            } else {
                return thumbs;
            }
        } else {
            return thumbs;
        }
    }

    /**
     * Model 4 returns true before picstyle is checked. Otherwise the result is false only for
     * picstyle "multi", or for model 2 when picstyle is unset (null, empty or "null").
     */
    public static boolean getSingle(NewsContentEntity entity) {
        if (entity.modelid == 4) {
            return true;
        }
        if (entity.picstyle != null && !entity.picstyle.equals("") && !entity.picstyle.equals("null")) {
            if (entity.picstyle.equals("big")) {
                return true;
            } else if (entity.picstyle.equals("half")) {
                return true;
            } else if (entity.picstyle.equals("multi")) {
                return false;
            }else {
                return true;
            }

        } else {
            if (entity.modelid == 2) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * The usable width is the screen width minus twice margin_10. The params start at 0 by 0 and
     * receive that width as their weight, not their width.
     */
    public static LinearLayout.LayoutParams getSingleParams(Context context, NewsContentEntity entity) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = manager.getDefaultDisplay().getWidth();
        int width = (int) (screenWidth - context.getResources().getDimension(R.dimen.margin_10) * 2);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
        // Model 4 uses a 16:9 ratio; for example, a width of 1000 gives 562.5, which is truncated
        // to 562.
        if (entity.modelid == 4) {
            params.weight = width;
            params.height = (int) (width * 9d / 16d);
            return params;
        }
        // "big" and any unset or unknown picstyle use a quarter of the width (1000 gives 250), and
        // "half" uses half (1000 gives 500). "multi" keeps weight 0 and height 0.
        if (entity.picstyle != null && !entity.picstyle.equals("") && !entity.picstyle.equals("null")) {
            if (entity.picstyle.equals("big")) {
                params.weight = width;
                params.height = (int) (width * 0.25);
            } else if (entity.picstyle.equals("half")) {
                params.weight = width;
                params.height = (int) (width * 0.5);
            } else if (entity.picstyle.equals("multi")) {
                // multi-image layouts keep the empty params
            } else {
                params.weight = width;
                params.height = (int) (width * 0.25);
            }
        } else {
            params.weight = width;
            params.height = (int) (width * 0.25);
        }
        return params;
    }
}

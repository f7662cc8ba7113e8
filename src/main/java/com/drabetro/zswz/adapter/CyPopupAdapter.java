/*
 * Lists share platforms in a popup. Each row's display name and logo are looked up among ShareSDK
 * resources using the platform's name, not read from the Platform object. A null platform or a
 * null name gives an empty label and a null icon.
 */
package com.drabetro.zswz.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.utils.ShareSDKR;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;

import java.util.List;

public class CyPopupAdapter extends BaseQuickAdapter<Platform, BaseViewHolder> {

    public CyPopupAdapter(List<Platform> data) {
        super(R.layout.item_pop_cy_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Platform item) {
        helper.setText(R.id.tvAppName, getName(item));
        helper.setImageBitmap(R.id.ivAppIcon, getIcon(item));
    }

    private String getName(Platform platform) {
        if (platform == null) {
            return "";
        }
        if (platform.getName() == null) {
            return "";
        }
        // The platform name is used as a string resource name, and the id found is then resolved
        // to the label text through the adapter's context.
        int ssdkStringId = ShareSDKR.getStringRes(mContext, platform.getName());
        return mContext.getResources().getString(ssdkStringId);
    }

    private Bitmap getIcon(Platform platform) {
        if (platform == null) {
            return null;
        }
        if (platform.getName() == null) {
            return null;
        }
        // Logo resources follow the pattern logo_ plus the platform name, so a platform named X
        // uses the bitmap resource logo_X.
        String ssdkBitmapId = new StringBuilder().append("logo_").append(platform.getName()).toString();
        int bitMapId = ShareSDKR.getBitmapRes(mContext, ssdkBitmapId);
        return BitmapFactory.decodeResource(mContext.getResources(), bitMapId);

    }
}

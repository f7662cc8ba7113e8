/*
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), served only from its vendor's own
 * repository, not by the registry: the one-call share. show() builds the share (title, link, text,
 * image), lets the customize callback change it, and sends it to the chosen platform. Every platform
 * shares through its own app, which is not installed on this device, so the share fails and a toast
 * says so; without a chosen platform there is nothing to pick from, with the same result.
 */
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    private ShareContentCustomizeCallback customizeCallback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    /** A local image file; shared in place of an image url. */
    public void setImagePath(String imagePath) {
        params.setImageUrl(imagePath);
    }

    // The link, comment, site and venue only go to platforms that show them, and the silent flag only
    // skips the edit page: none of that changes what happens here.
    public void setUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void setVenueName(String venueName) {
    }

    public void setVenueDescription(String venueDescription) {
    }

    public void setSilent(boolean silent) {
    }

    public void setActivity(Activity activity) {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.customizeCallback = callback;
    }

    public void show(Context context) {
        Platform target = TextUtils.isEmpty(platform) ? null : ShareSDK.getPlatform(platform);
        if (target == null) {
            Toast.makeText(context, "Share failed: no share app is installed", Toast.LENGTH_SHORT).show();
            return;
        }
        if (customizeCallback != null) {
            customizeCallback.onShare(target, params);
        }
        target.share(params);
        Toast.makeText(context, "Share failed: " + target.getName() + " is not installed", Toast.LENGTH_SHORT).show();
    }
}

/*
 * Shows one report that is handed over as JSON in the "item" extra. initViews decodes it once,
 * fills the author avatar, name, time and content, lists any replies in a vertical RecyclerView,
 * and colors a two-step progress indicator from the report's status. Nothing is fetched here: no
 * presenter class is supplied, and every value on screen comes from that single extra.
 */
package com.drabetro.zswz.ui.feed;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.ReportingReplyAdapter;
import com.drabetro.zswz.databinding.ActivityFeedDetailsBinding;
import com.drabetro.zswz.entity.ReportingEntity;
import com.drabetro.zswz.utils.ColorUtils;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.StatusBarUtil;

public class FeedDetailsActivity extends BaseActivity {
    private ActivityFeedDetailsBinding mBinding;

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected void initViews() {
        mBinding = ActivityFeedDetailsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(view -> finish());
        mBinding.titleBar.titleText.setText("");
        mBinding.titleBar.rightBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        // The extra must hold the JSON of a ReportingEntity, as written by GsonUtils.toJson in the
        // item click handlers of the feed list screens. Every later line dereferences the decoded
        // entity.
        String itemEntity = getIntent().getStringExtra("item");
        ReportingEntity entity = GsonUtils.getInstance().fromJson(itemEntity, ReportingEntity.class);
        HImageLoader.loadCircleCrop(mContext, entity.avatar, mBinding.ivHeadImage);
        mBinding.tvContent.setText(entity.content == null ? "" : entity.content);
        mBinding.tvTime.setText(entity.time == null ? "" : entity.time);
        mBinding.tvUserName.setText(entity.username == null ? "" : entity.username);
        // The reply block and its adapter are set up only when at least one reply exists. A null
        // or empty list hides the whole block and attaches no adapter.
        if (entity.reply != null && !entity.reply.isEmpty()) {
            mBinding.llReplyData.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mBinding.rvReply.setLayoutManager(linearLayoutManager);
            ReportingReplyAdapter adapter = new ReportingReplyAdapter(entity.reply);
            mBinding.rvReply.setAdapter(adapter);
        } else {
            mBinding.llReplyData.setVisibility(View.GONE);
        }

        // Both lines, icons and labels start in the highlighted color. Statuses 4 and 5, and any
        // value above 5, keep these defaults, because their branches never touch colors.
        mBinding.viewLeftLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e9605b));
        mBinding.viewRightLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e9605b));
        mBinding.ivProceed.setImageResource(R.mipmap.icon_feed_select);
        mBinding.ivFinish.setImageResource(R.mipmap.icon_feed_select);
        mBinding.tvProceed.setTextColor(ContextCompat.getColor(mContext, R.color.color_e9605b));
        mBinding.tvFinish.setTextColor(ContextCompat.getColor(mContext, R.color.color_e9605b));
        // A status of 0 or 1, or a negative one, grays both steps. Status 2 or 3 lights only the
        // left line and the proceed step. For example, status 3 gives a highlighted left line and
        // a gray right line with an unselected finish icon.
        if (entity.status <= 1) {
            mBinding.viewLeftLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_999999));
            mBinding.viewRightLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_999999));
            mBinding.ivProceed.setImageResource(R.mipmap.icon_feed_un_select);
            mBinding.ivFinish.setImageResource(R.mipmap.icon_feed_un_select);
            mBinding.tvProceed.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
            mBinding.tvFinish.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        } else if (entity.status == 2 || entity.status == 3) {
            mBinding.viewLeftLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e9605b));
            mBinding.viewRightLine.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_999999));
            mBinding.ivProceed.setImageResource(R.mipmap.icon_feed_select);
            mBinding.ivFinish.setImageResource(R.mipmap.icon_feed_un_select);
            mBinding.tvProceed.setTextColor(ContextCompat.getColor(mContext, R.color.color_e9605b));
            mBinding.tvFinish.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        } else if (entity.status == 4) {
            // Statuses 4 and 5 keep the fully highlighted defaults and only replace the finish
            // label text.
            mBinding.tvFinish.setText("待采纳");
        } else if (entity.status == 5) {
            mBinding.tvFinish.setText("已采纳");
        }
        // Only the exact string "0" hides the schedule row. Null or any other value shows it,
        // since TextUtils.equals treats null as unequal to "0".
        if (TextUtils.equals("0", entity.isSchedule)) {
            mBinding.rlSchedule.setVisibility(View.GONE);
        } else {
            mBinding.rlSchedule.setVisibility(View.VISIBLE);
        }
        mBinding.rvImageView.setVisibility(View.GONE);
        // The media view is shown when either the image or the video string is non-empty, and it
        // then receives the whole entity to render from.
        if (TextUtils.isEmpty(entity.img) && TextUtils.isEmpty(entity.video)) {
            mBinding.rvImageView.setVisibility(View.GONE);
        } else {
            mBinding.rvImageView.setVisibility(View.VISIBLE);
            mBinding.rvImageView.setReportingEntity(entity);
        }
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    protected void initStatusBar() {
        // Status bar styling runs before any view is filled, so any exception it throws is caught
        // and dropped to let initViews finish populating the screen.
        try {
            StatusBarUtil.setColorForSwipeBack(this,
                    ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {

        }
    }
}

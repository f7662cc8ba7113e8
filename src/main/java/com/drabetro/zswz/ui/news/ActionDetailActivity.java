/*
 * Shows the detail page for one item whose id arrives as the "contentid" intent extra. initViews
 * sizes the layout, records the item as read in a local table, and asks ActionDetailPresenter for
 * the details. The presenter returns them through setActionContent, which fills the image, texts,
 * HTML body and buttons. It also decides from the sign-up end time whether signing up is closed.
 * onClick then uses the stored entity for sharing or for opening ActionSignUpDetailActivity. Every
 * resume after the first one requests the data again, so the page stays current after returning
 * from the sign-up screen.
 */
package com.drabetro.zswz.ui.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drabetro.zswz.HImageLoader;
import com.drabetro.zswz.R;
import com.drabetro.zswz.database.NewsDealDBHelper;
import com.drabetro.zswz.databinding.ActivityActionDetailBinding;
import com.drabetro.zswz.entity.ActionContentEntity;
import com.drabetro.zswz.entity.NewsDealEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.news.ActionDetailPresenter;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.FileUtils;
import com.drabetro.zswz.utils.FontUtils;
import com.drabetro.zswz.utils.ShareUtils;
import com.drabetro.zswz.widget.CustomDialog;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class ActionDetailActivity extends BaseActivity<ActionDetailPresenter, ActionDetailPresenter.View> implements ActionDetailPresenter.View, View.OnClickListener {

    /**
     * Set true in initViews and cleared by the first onResume. This stops that first resume from
     * repeating the request initViews has just sent.
     */
    private boolean createHas;

    /**
     * Starts as an empty entity so clicks before the data arrives have an object to read.
     * setActionContent replaces it with the loaded one.
     */
    private ActionContentEntity actionContent;
    /**
     * 当前新闻ID
     */
    private int contentid;
    /**
     * Set true by setActionContent once the sign-up end time has passed. onClick then shows a
     * notice instead of opening the sign-up screen.
     */
    private boolean isStoped;
    private ActivityActionDetailBinding mBinding;

    @Override
    protected void initViews() {
        mBinding = ActivityActionDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        createHas = true;
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.actionSignUpBtn.setBackgroundColor(ColorUtils.getThemeColor());
        actionContent = new ActionContentEntity();
        FontUtils.setTextBgIcon(mContext, mBinding.titleBar.rightBtn, R.string.txicon_share_btn, R.color.color_ffffff);
        mBinding.titleBar.rightBtn.setOnClickListener(this);
        mBinding.titleBar.llBack.setOnClickListener(this);
        mBinding.titleBar.titleText.setText(getString(R.string.text_action_sign_up_dec));
        /** 根据屏幕宽度，图片高度为宽度的3/4*/
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.actionImage.getLayoutParams();
        params.width = ScreenUtil.getScreenWidth(this);
        // Keeps a 4:3 cover image. For example, a screen 1080 pixels wide gives 1080 * 3 / 4 = 810
        // pixels of height.
        params.height = params.width * 3 / 4;
        mBinding.actionImage.setLayoutParams(params);
        mBinding.actionTitleEnd.setVisibility(View.GONE);

        mBinding.actionSignUpBtn.setOnClickListener(this);
        mBinding.actionMapBtn.setOnClickListener(this);
        // A missing extra reads as 0, which this screen treats as "no id". contentid then keeps
        // its default 0 and the else branch below shows an error toast.
        if (getIntent().getIntExtra("contentid", 0) != 0) {
            contentid = getIntent().getIntExtra("contentid", 0);
        }

        if (contentid != 0) {
            NewsDealEntity newsDealEntity = new NewsDealEntity();
            newsDealEntity.setContentid(contentid);
            newsDealEntity.setDealSuccess(0);
            newsDealEntity.setIsRead(1);
            NewsDealDBHelper db = new NewsDealDBHelper(mContext);
            // The Exist check keeps one row per id, so reopening the same item adds no duplicate.
            // The new row is marked read (isRead 1) with dealSuccess 0.
            if (!db.Exist(contentid)) {//去重
                db.SynchronyData2DB(newsDealEntity);
            }
            // The helper is created per call, so it is closed here right after the write.
            db.Close();
            // 获取活动详情
            if (GlobalConfig.isNetworkReachable(mContext)) {
                // The response arrives asynchronously through setActionContent. Until then the
                // views keep their layout defaults.
                mPresenter.requestActionNewsDetail(contentid);
            } else {
                toast(getString(R.string.net_isnot_response));
            }
        } else {
            toast(getString(R.string.wrong_data_null));
        }
    }

    @Override
    protected void initStatusBar() {
        // Status bar styling failures are swallowed, so the screen still opens if the utility
        // throws.
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        try {
            actionContent.getTitle();
            actionContent.getShareurl();
            actionContent.getDescription();
        } catch (Exception e) {
        }
        switch (v.getId()) {
            case R.id.right_btn:
                // The share uses the entity's share URL, thumbnail and title. With contentid 0,
                // nothing was loaded, so the user gets a toast instead.
                if (contentid != 0 && actionContent != null) {
                    ShareUtils.showShare(mContext, false, null, "", actionContent.getShareurl(), actionContent.getThumb(), actionContent.getTitle());
                } else {
                    toast(R.string.function_cant_be_used);
                }
                break;
            case R.id.action_sign_up_btn:
                if (isStoped) {
                    // A single-button reminder dialog. Its button only dismisses it, so the user
                    // stays on this page.
                    new CustomDialog.Builder(mContext).setTitle(R.string.warm_reminder)
                            .setMessage(getString(R.string.text_action_had_stop))
                            .setSingleButton(true)
                            .setNegativeButton(getString(R.string.submit_text),
                                    (dialog, which) -> {
                                        dialog.dismiss();
                                    })
                            .create().show();
                } else {
                    Intent intent = new Intent(mContext, ActionSignUpDetailActivity.class);
                    // The extras are taken from the loaded entity, not from the contentid field.
                    // They are the values the sign-up screen needs.
                    intent.putExtra("contentid", actionContent.getContentid());
                    intent.putExtra("Title", actionContent.getTitle());
                    intent.putExtra("Total", actionContent.getTotal());
                    intent.putExtra("Topicid", actionContent.getTopicid());
                    intent.putExtra("Signstart", actionContent.getSignstart());
                    intent.putExtra("Signend", actionContent.getSignend());
                    startActivity(intent);
                }
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * 设置详情
     */
    @Override
    public void setActionContent(ActionContentEntity actionContent) {
        if (actionContent != null) {
            this.actionContent = actionContent;
            //显示封面图片
            try {
                // A thumb string containing "http" is loaded remotely by Glide, with loading and
                // error placeholders. Any other value is treated as a local file path and decoded
                // as a compressed bitmap. A null thumb makes contains throw, and the catch below
                // falls back to Glide.
                if (actionContent.getThumb().contains("http")){
                    HImageLoader.glideLoadImage(mContext, this.actionContent.getThumb(),
                            mBinding.actionImage, true, ImageView.ScaleType.FIT_XY,
                            R.mipmap.image_loading_ing, R.mipmap.image_loading_error);
                }else {
                    File file=new File(this.actionContent.getThumb());
                    if (file.exists()){
                        Bitmap bitmap = FileUtils.compressPicToBitmap(file);
                        mBinding.actionImage.setImageBitmap(bitmap);
                    }
                }
            } catch (Exception e) {
                HImageLoader.glideLoadImage(mContext, this.actionContent.getThumb(),
                        mBinding.actionImage, true, ImageView.ScaleType.FIT_XY,
                        R.mipmap.image_loading_ing, R.mipmap.image_loading_error);
            }
            // signend is in seconds, so the current time is divided by 1000 before comparing. A
            // signend of 0 means no deadline. For example, with signend 1000 and a current time of
            // 1001 s, sign-up is closed: the end label shows and the button hides.
            long signend = this.actionContent.getSignend();
            if (((System.currentTimeMillis() / 1000) > signend) && (signend != 0)) {
                mBinding.actionTitleEnd.setVisibility(View.VISIBLE);
                mBinding.actionSignUpBtn.setVisibility(View.GONE);
                isStoped = true;
            } else {
                mBinding.actionTitleEnd.setVisibility(View.GONE);
                mBinding.actionSignUpBtn.setVisibility(View.VISIBLE);
            }
            mBinding.actionTitle.setText(this.actionContent.getTitle());
            // Shows the sign-up count inside a fixed label. For example, a total of 12 reads "已
            // 12人报名".
            mBinding.jionTotal.setText("已 " + String.valueOf(this.actionContent.getTotal()) + "人报名");
            mBinding.actionDescriptionDetail.setText(this.actionContent.getDescription());
            mBinding.actionAdressDetail.setText(this.actionContent.getAddress());
            mBinding.limitText.setText(this.actionContent.getGenderString());
            mBinding.numberText.setText(this.actionContent.getMaxJoin());
            mBinding.typeText.setText(this.actionContent.getType());
            // The HTML body is rendered with no base URL. Relative links therefore do not resolve,
            // and "about:blank" is used as the history URL.
            mBinding.actionWb.loadDataWithBaseURL(null, this.actionContent.getContent(), "text/html", "UTF-8", "about:blank");
            // The map button appears only when the entity reports coordinates.
            if (this.actionContent.isHasLatOrLng()) {
                mBinding.actionMapBtn.setVisibility(View.VISIBLE);
            } else {
                mBinding.actionMapBtn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        // The first resume follows initViews, which already sent the request. Later resumes, such
        // as returning from the sign-up screen, reload so the count and the closed state reflect
        // any change.
        if (this.createHas) {
            this.createHas = false;
        } else {
            if (GlobalConfig.isNetworkReachable(mContext)) {
                mPresenter.requestActionNewsDetail(contentid);
            } else {
                toast(getString(R.string.net_isnot_response));
            }
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Key code 4 is the back key. Other keys go to the default handling.
            case KeyEvent.KEYCODE_BACK:
                // Finishing here and returning true consumes the back key, so the default handling
                // does not run for it.
                this.finish();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected Class<ActionDetailPresenter> getPresenterClass() {
        return ActionDetailPresenter.class;
    }

    @Override
    protected Class<ActionDetailPresenter.View> getViewClass() {
        return ActionDetailPresenter.View.class;
    }
}

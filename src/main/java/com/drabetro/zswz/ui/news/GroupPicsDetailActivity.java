/*
 * Shows one picture-gallery news item as a non-looping swipeable banner of images, with a title
 * bar and a bottom toolbar for back, favorite, share and comment. initViews reads the item id, the
 * offline flag and an optional NewsContentEntity from the launching Intent, sets up the toolbar,
 * then initLoadData marks the item as read and loads the gallery either from a locally saved JSON
 * file or through the presenter. Both load paths end in setGroupPicEntity, which stores the entity
 * that the comment, favorite and share actions depend on; until a non-null entity arrives those
 * actions toast or do nothing. contentid must be read before initLayoutView runs, because the
 * favorite icon state is looked up by that id.
 */
package com.drabetro.zswz.ui.news;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.GroupPicsDetailsAdapter;
import com.drabetro.zswz.database.FavDBHelper;
import com.drabetro.zswz.database.NewsDealDBHelper;
import com.drabetro.zswz.database.OfflineDBHelper;
import com.drabetro.zswz.databinding.ActivityGroupPicsDetailBinding;
import com.drabetro.zswz.entity.FavdataEntity;
import com.drabetro.zswz.entity.GroupPicEntity;
import com.drabetro.zswz.entity.GroupPicSingleEntity;
import com.drabetro.zswz.entity.InterfaceEntity;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.entity.NewsDealEntity;
import com.drabetro.zswz.entity.OfflineDataInfoEntity;
import com.drabetro.zswz.presenter.news.GroupPicsDetailPresenter;
import com.drabetro.zswz.service.InterfaceManagement;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.DialogUtils;
import com.drabetro.zswz.utils.FontUtils;
import com.drabetro.zswz.utils.ShareUtils;
import com.drabetro.zswz.utils.TimeUtil;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupPicsDetailActivity extends BaseActivity<GroupPicsDetailPresenter, GroupPicsDetailPresenter.View> implements GroupPicsDetailPresenter.View {

    /**
     * Stays 0 when the Intent carries no id; 0 means "no item" and blocks loading, commenting and
     * favoriting.
     */
    private int contentid;
    /**
     * Image list taken from the loaded entity; replaced by an empty list when the entity has none,
     * so the banner always receives a list.
     */
    private ArrayList<GroupPicSingleEntity> groupPicSingles;
    /**
     * Null until setGroupPicEntity receives a loaded entity; comment, favorite and share check it
     * before acting.
     */
    private GroupPicEntity groupPicEntity;
    /**
     * True only when the "offlilne" extra is true; it selects the local-file load path instead of
     * the presenter request.
     */
    private boolean offline;
    /**
     * Used as the source of the favorite record; stays null if the extra is absent or is not a
     * NewsContentEntity.
     */
    private NewsContentEntity mNewsContentEntity;//非离线情况下接收的数据
    private ActivityGroupPicsDetailBinding mBinding;

    @Override
    protected void initViews() {
        mBinding = ActivityGroupPicsDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.backBtn.setOnClickListener(this::onClick);
        mBinding.titleBar.llBack.setOnClickListener(this::onClick);
        if (getIntent().getIntExtra("contentid", 0) != 0) {
            contentid = getIntent().getIntExtra("contentid", 0);
        }
        if (getIntent().getBooleanExtra("offlilne", false)) {
            offline = getIntent().getBooleanExtra("offlilne", false);
        }
        // A Serializable extra of another type makes the cast throw ClassCastException, which is
        // caught and leaves the field null.
        try {
            mNewsContentEntity = (NewsContentEntity) getIntent().getSerializableExtra("newsContentEntity");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after contentid is set, since the favorite icon is chosen by looking up that id.
        initLayoutView();
        initLoadData();
    }

    private void initLoadData() {
        // Loading state shown first; setGroupPicEntity later dismisses it on success or switches
        // to afterLoading on a null result.
        mBinding.loadRender.inLoading();
        //把当前新闻设置为已读新闻
        if (contentid != 0) {
            NewsDealEntity entity = new NewsDealEntity();
            entity.setContentid(contentid);
            entity.setDealSuccess(0);
            entity.setIsRead(1);
            NewsDealDBHelper helper = new NewsDealDBHelper(mContext);
            // The Exist check keeps a single read record per contentid, so reopening an item does
            // not insert it again.
            if (!helper.Exist(contentid)) {
                helper.SynchronyData2DB(entity);
            }
            helper.Close();
            //展示新闻数据，分两种情况。第一种是加载离线数据，第二种是加载网络数据
            if (offline) {//离线情况下的数据加载,首先去读取离线数据,然后设置给recycleview进行显示
                try {
                    OfflineDBHelper offlineHelper = new OfflineDBHelper(this);
                    OfflineDataInfoEntity offlineInfo = offlineHelper.GetFavEntity(contentid);
                    offlineHelper.Close();//关闭数据库
                    // The offline record supplies both the saved JSON file path and the image
                    // path; only the "data" object of that JSON is turned into the entity.
                    String jsonStr = GsonUtils.readText(offlineInfo.getContentFilePath());
                    JSONObject objStr = new JSONObject(jsonStr);
                    JSONObject objData = objStr.getJSONObject("data");
                    // Offline data goes through the same setGroupPicEntity path as network data; a
                    // JSONException shows the error state.
                    setGroupPicEntity(new GroupPicEntity(objData, offlineInfo.getImagePath()));
                } catch (JSONException e1) {
                    e1.printStackTrace();
                    setGroupPicEntity(null);
                }
            } else {
                mPresenter.requestGroupPicsContent(contentid);
            }

        } else {
            // With no id nothing is loaded and no result callback follows.
            toast(R.string.wrong_data_null);
        }
    }

    private void initLayoutView() {
        mBinding.bottomToolLayout.toolBackImgBtn.setOnClickListener(this::onClick);
        mBinding.bottomToolLayout.toolFavoriteImgBtn.setOnClickListener(this::onClick);
        mBinding.bottomToolLayout.toolFreeImgBtn.setOnClickListener(this::onClick);
        mBinding.bottomToolLayout.toolCommentDownload.setOnClickListener(this::onClick);
        mBinding.bottomToolLayout.toolCommentImgBtn.setOnClickListener(this::onClick);
        FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolCommentDownload, R.string.txicon_download_btn, R.color.color_666666);
        FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolBackImgBtn, R.string.txicon_goback_btn, R.color.color_666666);
        FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolFreeImgBtn, R.string.txicon_share_btn, R.color.color_666666);
        FavDBHelper favDBHelper = new FavDBHelper(mContext);
        // Icon reflects whether a favorite row already exists for this id, so the button shows the
        // current state on entry.
        if (favDBHelper.Exist(contentid)) {
            FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolFavoriteImgBtn, R.string.txicon_favorited, R.color.color_666666);
        } else {
            FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolFavoriteImgBtn, R.string.txicon_to_favorite, R.color.color_666666);
        }
        favDBHelper.Close();
    }


    @Override
    protected void initStatusBar() {
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception ignored) {

        }
    }

    @Override
    protected Class<GroupPicsDetailPresenter> getPresenterClass() {
        return GroupPicsDetailPresenter.class;
    }

    @Override
    protected Class<GroupPicsDetailPresenter.View> getViewClass() {
        return GroupPicsDetailPresenter.View.class;
    }

    /**
     * Single click handler for the title-bar back controls and every toolbar button, dispatched on
     * the view id.
     */
    public void onClick(View v) {
        // The launching Intent itself is reused for the comment screen, so its existing extras
        // travel along with the title and topicid added below.
        Intent intent = getIntent();
        if (v.getId() == R.id.tool_comment_imgBtn) {
            //评论操作
            if (contentid == 0 || groupPicEntity == null) {
                toast(R.string.function_cant_be_used);
            } else {
                InterfaceEntity interfaceEntity = InterfaceManagement.getInterfaceEntity();
                // Commenting is refused with a dialog when the item disallows comments, the
                // interface settings have isOpen 0, or the topic id is 0.
                if (groupPicEntity.getAllowcomment() == 0 || interfaceEntity.isOpen == 0 || groupPicEntity.getTopicid() == 0) {
                    DialogUtils.showSureDialog(mContext, getString(R.string.warm_reminder), getString(R.string.text_cant_comment));
                } else {
                    // A non-zero sohu_changyan setting opens CyCommentActivity; 0 opens
                    // CommentActivity.
                    if (interfaceEntity.sohu_changyan != 0) {
                        intent.setClass(mContext, CyCommentActivity.class);
                    } else {
                        intent.setClass(mContext, CommentActivity.class);
                    }
                    intent.putExtra("title", groupPicEntity.getTitle());
                    intent.putExtra("topicid", groupPicEntity.getTopicid());
                    startActivity(intent);
                }
            }
        } else if (v.getId() == R.id.tool_back_imgBtn || v.getId() == R.id.ll_back) {
            finish();
        } else if (v.getId() == R.id.tool_favorite_imgBtn) {
            //收藏操作
            if (contentid == 0 || groupPicEntity == null) {
                toast(R.string.function_cant_be_used);
            } else {
                // Record starts from the received NewsContentEntity, then contentid and modelid
                // are set explicitly, modelid fixed to 2.
                FavdataEntity favDataEntity = new FavdataEntity(mNewsContentEntity);
                favDataEntity.setContentid(contentid);
                favDataEntity.setModelid(2);
                // A formatting failure is swallowed, leaving the time unset while the favorite is
                // still saved.
                try {
                    favDataEntity.setTime(TimeUtil.fmtShortEnu(new Date()));
                } catch (Exception e1) {

                }
                FavDBHelper favDBHelper = new FavDBHelper(mContext);
                // Acts as a toggle: an existing row is deleted, otherwise one is inserted; the
                // icon and toast change only when the database call reports success.
                if (favDBHelper.Exist(contentid)) {
                    //删除收藏
                    if (favDBHelper.Delete(contentid)) {
                        toast(R.string.text_un_fav);
                        FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolFavoriteImgBtn, R.string.txicon_to_favorite, R.color.color_666666);
                    }
                } else {
                    //添加收藏
                    if (favDBHelper.SynchronyData2DB(favDataEntity)) {
                        toast(R.string.text_to_fav);
                        FontUtils.setTextBgIcon(mContext, mBinding.bottomToolLayout.toolFavoriteImgBtn, R.string.txicon_favorited, R.color.color_666666);
                    }
                }
                favDBHelper.Close();
            }
        } else if (v.getId() == R.id.tool_free_imgBtn) {
            //分享功能
            if (groupPicEntity == null) {
                // Share is silently ignored until the gallery has loaded.
                return;
            }
            ShareUtils.showShare(mContext, false, null, "", groupPicEntity.getShareurl(), groupPicEntity.getThumb(), groupPicEntity.getTitle());
        }
    }

    @Override
    public void setGroupPicEntity(GroupPicEntity groupPicEntity) {
        // A null entity signals a failed load, from either the offline JSON parse or the network
        // path, and switches the view to its after-loading state.
        if (groupPicEntity != null) {
            mBinding.loadRender.dismissLoad();
            this.groupPicEntity = groupPicEntity;
            groupPicSingles = groupPicEntity.getImages();
            if (groupPicSingles == null)
                groupPicSingles = new ArrayList<>();
            mBinding.titleBar.titleText.setText(groupPicEntity.getTitle());
            // Banner is non-looping and ignores clicks; the indicator uses the normal and selected
            // drawables set below.
            mBinding.mzBannerView.setCanLoop(false);//是否循环播放
            mBinding.mzBannerView.setIndicatorVisible(true);
            mBinding.mzBannerView.setClickable(false);//是否响应点击事件
            //设置背景颜色
            mBinding.mzBannerView.setBackgroundResource(R.color.transparent);
            mBinding.mzBannerView.setIndicatorRes(R.drawable.indicator_normal, R.drawable.indicator_selected);
            // The factory lambda creates a new GroupPicsDetailsAdapter each time the banner asks
            // for a holder.
            mBinding.mzBannerView.setPages(groupPicSingles, () -> new GroupPicsDetailsAdapter());
            mBinding.mzBannerView.start();
        } else {
            mBinding.loadRender.afterLoading();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen; other keys reach the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // Analytics resume is recorded before super.onResume, while onPause records the pause
        // after super.onPause.
        MobclickAgent.onResume(this);
        super.onResume();
    }
}

/*
 * Shows a paged list of comments for one user, either "评论我的" or "我的回帖", chosen by the commentType
 * extra. It also offers a popup menu to support, reply to or report a comment, and a bottom input
 * box. initViews reads the extras and sets the title. initViewLayout wires the input box and the
 * popup, and initRefreshLayout sets up pull-to-refresh, load-more and the adapter, then starts the
 * first load through requestCommentDetail. Presenter results come back through setCommentsMeList,
 * setRequestFail, setRequestToComment, setSupportComment and setReportComment. pageIndex and
 * isLoadMore are shared state: refresh resets the page to 1, load-more increments it, and page 1
 * replaces the list while later pages append to it.
 */
package com.drabetro.zswz.ui.center;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.CommentsMeListAdapter;
import com.drabetro.zswz.databinding.ActivityCommentMeBinding;
import com.drabetro.zswz.entity.CommentEntity;
import com.drabetro.zswz.entity.CommentsMeEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.center.CommentMePresenter;
import com.drabetro.zswz.service.InterfaceManagement;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.login.NewLoginActivity;
import com.drabetro.zswz.utils.ActivityTool;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.widget.CustomDialog;
import com.drabetro.zswz.widget.PopupWindowMenu;
import com.drabetro.zswz.widget.load.LoadRenderLayout;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 评论我的  点赞列表页面 CommentMeActivity
 */

public class CommentMeActivity extends BaseActivity<CommentMePresenter, CommentMePresenter.View> implements CommentMePresenter.View {

    private ActivityCommentMeBinding mBinding;


    /**
     * Holds the commentType extra. "COMMENT_ME" selects the title, every list request and the
     * adapter receive it, and an empty value stops loading and shows a dialog instead.
     */
    private String topicid;                                //评论类型
    private String userid;                                 //用户ID
    /**
     * Set from each list response. When false, the next load-more gesture turns load-more off
     * instead of requesting a page.
     */
    private boolean isLoadMore;
    /**
     * One-based page number. Page 1 replaces the adapter data and higher pages append to it.
     */
    private int pageIndex = 1;
    /**
     * Id of the comment being replied to. It is set from the popup's reply item and reset to 0
     * when the bottom box is opened directly or a comment succeeds.
     */
    private int followCommentId;                                //评论ID


    /**
     * Copied from the comment chosen for reply. It is forced to 0 on send when isCommentLogin is
     * not 1.
     */
    private int isAanonymous;
    private PopupWindowMenu mPopupWindowMenu;
    private CommentsMeListAdapter commentsListAdapter;

    @Override
    protected void initViews() {
        mBinding = ActivityCommentMeBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.llBack.setOnClickListener(this::onClick);
        topicid = getIntent().getStringExtra("commentType");
        userid = getIntent().getStringExtra("userId");

        if ("COMMENT_ME".equals(topicid)) {
            mBinding.titleBar.titleText.setText("评论我的");
        } else {
            mBinding.titleBar.titleText.setText("我的回帖");
        }

        initViewLayout();
        initRefreshLayout();
    }


    //设置输入评论框显示 隐藏
    private void initViewLayout() {
        // 点击底部输入编辑框
        mBinding.inputCommentEdit.setOnClickListener(this::onClick);
        mBinding.inputCommentEditLayout.setVisibility(View.GONE);

        //取消评论输入框
        mBinding.bottomCommentLayout.commentBottomCancelBtn.setOnClickListener(this::onClick);
        mBinding.bottomCommentLayout.commentBottomSendBtn.setOnClickListener(this::onClick);

        //异常操作
        mBinding.commentBlankImageBtn.setVisibility(View.GONE);
        mBinding.commentBlankImageBtn.setOnClickListener(this::onClick);

        //隐藏右上角分享按钮
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);

        mBinding.loadRender.inLoading();
        mBinding.loadRender.setOnIReloadData(new LoadRenderLayout.IReloadData() {
            @Override
            public void onReloadData() {
                // 重新刷新
                requestCommentDetail();
            }
        });
        // The popup is three quarters of the screen width, for example 810 px on a screen 1080 px
        // wide.
        mPopupWindowMenu = new PopupWindowMenu(this, ScreenUtil.getScreenWidthPix(this) * 3 / 4);


        //弹框菜单项及点击监听
        mPopupWindowMenu.addItems(new String[]{"顶", "回复", "举报"});
        mPopupWindowMenu.setOnItemClickListener((adapter, view, position) -> {

            // The comment attached to the popup is read once. Positions 0 to 2 follow the order of
            // the items added above.
            CommentEntity commentAction = mPopupWindowMenu.getComment();
            switch (position) {
                case 0://顶
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mBinding.bottomCommentLayout.commentBottomContent.getWindowToken(), 0);
                    mPresenter.requestSupportComment(commentAction.commentid);
                    break;

                case 1://回复
                    mBinding.inputCommentEditLayout.setVisibility(View.GONE);
                    mBinding.bottomCommentLayout.rlContent.setVisibility(View.VISIBLE);
                    InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Reply swaps the placeholder bar for the full input box, forces the keyboard
                    // open and records the target comment and its anonymous flag.
                    m.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    followCommentId = mPopupWindowMenu.getComment().commentid;
                    isAanonymous = mPopupWindowMenu.getComment().anonymous;
                    break;

                case 2://举报
                    InputMethodManager imm1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm1.hideSoftInputFromWindow(mBinding.bottomCommentLayout.commentBottomContent.getWindowToken(), 0);
                    mPresenter.requestReportComment(commentAction.commentid);
                    break;
            }
            // The popup is dismissed after any item is chosen.
            mPopupWindowMenu.dismiss();
        });
    }

    private void onClick(View view) {

        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (view.getId() == R.id.input_comment_edit) {// 点击底部输入编辑框
            mBinding.inputCommentEditLayout.setVisibility(View.GONE);//输入框隐藏
            mBinding.bottomCommentLayout.rlContent.setVisibility(View.VISIBLE);//输入框显示
            mBinding.bottomCommentLayout.commentBottomContent.requestFocus();//光标 点击输入框
            followCommentId = 0;
            m.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        } else if (view.getId() == R.id.comment_blank_image_btn) {// 异常
            requestCommentDetail();

        } else if (view.getId() == R.id.comment_bottom_send_btn) {// 发送评论
            // When commenting requires login and the user has no userauth, the current intent,
            // with this screen's extras, is retargeted to NewLoginActivity and the send stops
            // there.
            if (InterfaceManagement.getInterfaceEntity().isCommentLogin == 1) {
                if (TextUtils.isEmpty(UserInfoManager.getUser().userauth)) {
                    Intent intent = getIntent();
                    intent.setClass(mContext, NewLoginActivity.class);
                    intent.putExtra("isRegistActivity", 0);
                    startActivity(intent);
                    return;
                }
            } else {
                isAanonymous = 0;
            }

            // The content is not trimmed, so any non-empty text passes the check. Empty text shows
            // a toast and refocuses the box; otherwise the upload progress bar is shown, and
            // setRequestToComment hides it.
            String content = mBinding.bottomCommentLayout.commentBottomContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                toast(R.string.text_comment_content_not_null);
                mBinding.bottomCommentLayout.commentBottomContent.requestFocus();
            } else {
                mBinding.progressBarUp.setVisibility(View.VISIBLE);
            }

        } else if (view.getId() == R.id.ll_back) {// 点击返回按钮
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.bottomCommentLayout.commentBottomContent.getWindowToken(), 0);
            finish();

        } else if (view.getId() == R.id.comment_bottom_cancel_btn) {// 点击取消评论按钮
            mBinding.inputCommentEditLayout.setVisibility(View.VISIBLE);
            mBinding.bottomCommentLayout.rlContent.setVisibility(View.GONE);
            // Cancel restores the placeholder bar and discards the typed text.
            mBinding.bottomCommentLayout.commentBottomContent.setText("");
        }
    }


    private void initRefreshLayout() {
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setEnableOverScrollBounce(false);//是否启用越界回弹
        mBinding.refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        mBinding.refreshLayout.setEnableAutoLoadMore(false);//是否在列表滚动到底部时自动加载更多

        // 获取列表内容
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh starts again at page 1 and clears isLoadMore until the response sets it.
            pageIndex = 1;
            isLoadMore = false;
            mPresenter.requestCommentsMeList(topicid, userid, pageIndex, "");//请求当前评论数据
        });

        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // When the last response reported no more pages, load-more is switched off and its
            // animation ended without a request. setCommentsMeList switches it back on once a
            // response reports more.
            if (!isLoadMore) {
                mBinding.refreshLayout.setEnableLoadMore(false);
                mBinding.refreshLayout.finishLoadMore();
                return;
            }
            pageIndex++;
            mPresenter.requestCommentsMeList(topicid, userid, pageIndex, "");
        });

        //设置recycleView 布局
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLinearLayoutManager);//设置类型
        commentsListAdapter = new CommentsMeListAdapter(new ArrayList<CommentsMeEntity>(), topicid, userid);
        mBinding.recyclerView.setAdapter(commentsListAdapter);

        commentsListAdapter.setOnItemClickListener((adapter, view, position) -> {

            Intent intent = new Intent();
            CommentsMeEntity commentsMe = commentsListAdapter.getItem(position);
            intent.putExtra("contentid", commentsMe.contentid);
            // A row opens only when both contentid and modelid are positive, and only when the
            // network is reachable. modelid decides the target screen in
            // ActivityTool.jumpActivity.
            if (commentsMe.contentid > 0 && commentsMe.modelid > 0) {
                if (GlobalConfig.isNetworkReachable(mContext)) {
                    ActivityTool.jumpActivity(mContext, intent, commentsMe.modelid);
                } else {
                    toast("网络不给力，请稍后重试");
                }
            } else {
                toast("数据源有误，稍后重试");
            }
        });

        requestCommentDetail();
    }


    //请求评论相关数据
    public void requestCommentDetail() {

        // Resets to page 1 so the response replaces the list. This is also the reload path for the
        // error view and for a successful support action.
        pageIndex = 1;
        if (!TextUtils.isEmpty(topicid)) {
            mBinding.loadRender.inLoading();
            mPresenter.requestCommentsMeList(topicid, userid, pageIndex, "");//请求评论数据
        } else {
            // With no topicid no request is made: the loading view ends, the blank button is
            // hidden and a one-button warning dialog appears.
            mBinding.loadRender.afterLoading();
            mBinding.commentBlankImageBtn.setVisibility(View.GONE);
            showSureDialog();
        }
    }

    private void showSureDialog() {
        // Single-button dialog whose only button dismisses it.
        new CustomDialog.Builder(this).setTitle(getString(R.string.warm_reminder)).setMessage(getString(R.string.wrong_data_null)).setNegativeButton(getResources().getString(R.string.text_submit), (dialog, which) -> dialog.dismiss()).setSingleButton(true).create().show();
    }


    @Override
    protected void initStatusBar() {
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
        }
    }

    @Override
    protected Class<CommentMePresenter> getPresenterClass() {
        return CommentMePresenter.class;
    }

    @Override
    protected Class<CommentMePresenter.View> getViewClass() {
        return CommentMePresenter.View.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng session tracking, paired with the onResume call below.
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }


    @Override
    public void setRequestFail(int type) {
        // Type 0 always shows the after-loading state. Any other type shows it only when the
        // adapter holds no rows, for example 0 rows gives afterLoading and 5 rows gives
        // dismissLoad, so existing rows stay visible.
        if (type == 0) {
            mBinding.loadRender.afterLoading();
        } else {
            List<CommentsMeEntity> commentsListEntityList = commentsListAdapter.getData();
            if (commentsListEntityList == null || commentsListEntityList.isEmpty()) {
                mBinding.loadRender.afterLoading();
            } else {
                mBinding.loadRender.dismissLoad();
            }
        }
    }

    @Override
    public void setCommentsMeList(List<CommentsMeEntity> commentsListEntityList, boolean isLoadMoreNews) {

        // Stores whether the server reports more pages. The load-more listener reads this on the
        // next gesture.
        isLoadMore = isLoadMoreNews;
        //完成动画
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();

        // 首次加载 | 返回数据
        mBinding.loadRender.dismissLoad();
        mBinding.refreshLayout.setVisibility(View.VISIBLE);//页面可见

        if (isLoadMore) {// 加载更多
            mBinding.refreshLayout.setEnableLoadMore(true);
        }

        // 刷新列表
        if (pageIndex == 1) {
            commentsListAdapter.setNewData(commentsListEntityList);
        } else {
            commentsListAdapter.addData(commentsListEntityList);
        }
        commentsListAdapter.notifyDataSetChanged();
    }


    //评论 CommentMePresenter.View
    @Override
    public void setRequestToComment(ResponseBean entity) {
        // On success the list is emptied and page 1 is requested again. The input UI then returns
        // to the placeholder bar, and setRequestFail(1) sees the emptied adapter and takes the
        // afterLoading branch unless rows have already arrived.
        if (entity.state) {
            followCommentId = 0;

            List<CommentsMeEntity> commentsListEntityList = new ArrayList<>();
            commentsListAdapter.setNewData(commentsListEntityList);//清空列表
            commentsListAdapter.notifyDataSetChanged();
            pageIndex = 1;
            mPresenter.requestCommentsMeList(topicid, userid, pageIndex, "");

            mBinding.progressBarUp.setVisibility(View.GONE);
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mBinding.bottomCommentLayout.commentBottomContent.getWindowToken(), 0);
            mBinding.bottomCommentLayout.commentBottomContent.setText("");
            mBinding.inputCommentEditLayout.setVisibility(View.VISIBLE);
            mBinding.bottomCommentLayout.rlContent.setVisibility(View.GONE);
            commentsListAdapter.notifyDataSetChanged();
            setRequestFail(1);
            toast(getString(R.string.text_comment_success));
        } else {
            mBinding.progressBarUp.setVisibility(View.GONE);
            // An empty server message falls back to the generic failure string.
            if (TextUtils.isEmpty(entity.message)) {
                toast(getString(R.string.text_comment_faliure));
            } else {
                toast(entity.message);
            }
        }
    }


    //点赞
    @Override
    public void setSupportComment(ResponseBean entity) {
        // A null response and a false state both show a failure toast and redraw the current rows.
        // Success reloads from page 1 through requestCommentDetail.
        if (entity == null) {
            toast(R.string.text_support_failure);
            commentsListAdapter.notifyDataSetChanged();
            setRequestFail(1);
        } else if (entity.state) {
            toast(R.string.text_support_success);
            requestCommentDetail();
        } else {
            toast(R.string.text_had_support_failure);
            commentsListAdapter.notifyDataSetChanged();
            setRequestFail(1);
        }
    }

    //举报
    @Override
    public void setReportComment(ResponseBean entity) {
        // A null response and a false state show different toasts. Only success redraws the list
        // and settles the loading view.
        if (entity == null) {
            toast(R.string.text_report_ju_failure);
        } else if (entity.state) {
            toast(R.string.text_report_ju_success);
            commentsListAdapter.notifyDataSetChanged();
            setRequestFail(1);
        } else {
            toast(R.string.text_had_report_ju_failure);
        }
    }


}

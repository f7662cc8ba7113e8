/*
 * Shows a paged list of comments for one news item and lets the user post, reply to and upvote
 * them through the Cyan SDK. Startup reads the news id from the intent and asks the SDK to load
 * the matching topic. Only when that succeeds is the SDK topic id stored and page 1 requested
 * through the presenter. Each page comes back in setCyCommentList, which either replaces or
 * appends the adapter data. The popup menu, the input bar and the login sheet share
 * selectCyComment, followCommentId and isAanonymous, which must be set before setSubmitComment or
 * setTop runs, and both reload page 1 on success.
 */
package com.drabetro.zswz.ui.news;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.CyCommentsListAdapter;
import com.drabetro.zswz.adapter.CyPopupAdapter;
import com.drabetro.zswz.database.DbUsingHelp;
import com.drabetro.zswz.databinding.ActivityCyCommentBinding;
import com.drabetro.zswz.entity.CommentEntity;
import com.drabetro.zswz.entity.CommentReportEntity;
import com.drabetro.zswz.entity.CyCommentEntity;
import com.drabetro.zswz.entity.CyCommentListEntity;
import com.drabetro.zswz.entity.InterfaceEntity;
import com.drabetro.zswz.entity.NewsDealEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.news.CommentPresenter;
import com.drabetro.zswz.service.InterfaceManagement;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.CyanSdkUtils;
import com.drabetro.zswz.widget.PopupWindowMenu;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.sohu.cyan.android.sdk.api.CallBack;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.CommentActionResp;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：畅言评论列表
 */
public class CyCommentActivity extends BaseActivity<CommentPresenter, CommentPresenter.View>
        implements CommentPresenter.View, View.OnClickListener {

    private ActivityCyCommentBinding mBinding;
    private CyanSdk sdk;
    private InterfaceEntity splashData;
    private int topicid;//新闻的id
    /**
     * Filled only in the loadTopic success callback and stays 0 until then, yet every submit and
     * every upvote sends it.
     */
    private long topicId;//畅言的topic id
    /**
     * Set right before each setSubmitComment call: 0 selects anonymousSubmitComment and any other
     * value selects submitComment.
     */
    private int isAanonymous;  // 是否匿名 0:匿名,1:不匿名
    /**
     * 0 means a top-level comment. The "回复" menu item sets it to the tapped comment's id, and both
     * "说两句" entry points reset it to 0.
     */
    private long followCommentId;//回复的评论id
    private CyCommentsListAdapter commentsListAdapter;
    /**
     * Derived from the size of the last non-empty page. When it is false, the load-more listener
     * stops without sending a request.
     */
    private boolean isLoadMore;

    // 每页刷新的数量
    private int pageSize = 10;//每页请求的评论数，比如10,20,30
    /**
     * One-based. It is raised before a load-more request and lowered by one again when that page
     * comes back empty.
     */
    private int curPageNo = 1;//当前的页码，比如第一页

    /**
     * A row tap sets it, the menu handler and setTop read it, and it is cleared after every menu
     * choice, so each action needs a fresh tap.
     */
    private CyCommentEntity selectCyComment;//选择评论的信息

    /**
     * 顶 回复
     */
    private PopupWindowMenu commentPopMenu;

    /**
     * 微信 微博
     */
    private CyPopupAdapter mCyPopupAdapter;

    @Override
    protected void initViews() {
        mBinding = ActivityCyCommentBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        // Supplies the app id for every list request and the isCommentLogin flag read when
        // sending.
        splashData = InterfaceManagement.getInterfaceEntity();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.titleText.setText(getString(R.string.text_comments_list));
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(this);
        // The menu is half the screen width wide.
        commentPopMenu = new PopupWindowMenu(mContext, ScreenUtil.getScreenWidth(mContext) / 2);
        commentPopMenu.addItems(new String[]{"顶", "回复"});
        // Position 0 is "顶" and position 1 is "回复", matching the order of the items added above.
        commentPopMenu.setOnItemClickListener((adapter, view1, position) -> {
            // A menu tap with no row selected does nothing, not even dismiss the menu.
            if (selectCyComment == null) {
                return;
            }
            switch (position) {
                case 0:// 顶一下
                    setTop();
                    break;
                case 1:// 回复
                    mBinding.bottomCommentLayout.commentBottomContent.requestFocus();//输入框获取焦点
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputmanger.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    mBinding.bottomCommentLayout.rlContent.setVisibility(View.VISIBLE);
                    mBinding.inputCommentEditLayout.setVisibility(View.GONE);
                    mBinding.bottomCommentLayout.commentBottomContent.requestFocus();
                    // Stored so the next send goes out as a reply to this comment instead of a new
                    // top-level one.
                    followCommentId = selectCyComment.comment_id;
                    break;
            }
            commentPopMenu.dismiss();
            selectCyComment = null;
        });
        mBinding.inputCommentEdit.setOnClickListener(this);
        /**空白页*/
        mBinding.commentBlankImageBtn.setVisibility(View.GONE);
        mBinding.commentBlankImageBtn.setOnClickListener(this);
        /**回复*/
        mBinding.bottomCommentLayout.commentBottomCancelBtn.setOnClickListener(this);
        mBinding.bottomCommentLayout.commentBottomSendBtn.setOnClickListener(this);
        /**第三方登录弹窗*/
        mBinding.popCommentLayout.rlPopComment.setVisibility(View.GONE);
        mBinding.popCommentLayout.rlPopComment.setOnClickListener(this);
        mBinding.popCommentLayout.cancelPop.setOnClickListener(this);
        // A missing extra yields 0, which is handled just below.
        topicid = getIntent().getIntExtra("topicid", 0);
        /**
         * topicid = 是我们自己的新闻id（十进制）
         */
        if (topicid == 0) {
            toast("数据有误，无法评论");
            finish();
        }
        // The title is passed to loadTopic. The list request waits for that callback, because
        // submits need the topic id it returns.
        initCyanSdk(getIntent().getStringExtra("title"));
        initRefreshLayout();
        initPopupComment();
        /**加载数据*/
        mBinding.loadRender.inLoading();
        // Retrying from the load view goes back to page 1 through loadData.
        mBinding.loadRender.setOnIReloadData(() -> {
            mBinding.loadRender.inLoading();
            loadData();
        });
    }

    /**
     * 请求数据 初次进入或者刷新
     */
    public void loadData() {
        // Resetting to page 1 makes setCyCommentList replace the adapter data instead of appending
        // to it.
        curPageNo = 1;
        // The response arrives asynchronously through setCyCommentList.
        mPresenter.requestCYCommentsList(splashData.sohu_changyan_appid, topicid, curPageNo, pageSize);
    }

    private void initRefreshLayout() {
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setEnableOverScrollBounce(false);
        mBinding.refreshLayout.setEnableOverScrollDrag(false);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadData();
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // isLoadMore is false after a short or empty page, so the pull only closes the footer
            // and turns load-more off.
            if (!isLoadMore) {
                mBinding.refreshLayout.setEnableLoadMore(false);
                mBinding.refreshLayout.finishLoadMore();
                return;
            }
            // For example, after a full page 2 a pull requests page 3. If page 3 comes back empty,
            // setCyCommentList steps back to 2.
            curPageNo = curPageNo + 1;
            mPresenter.requestCYCommentsList(splashData.sohu_changyan_appid, topicid, curPageNo, pageSize);
        });
        commentsListAdapter = new CyCommentsListAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(commentsListAdapter);
        commentsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembers the tapped row and passes its view and position to the popup menu,
                // whose item handler then acts on this comment.
                selectCyComment = commentsListAdapter.getItem(position);
                commentPopMenu.setViewBg(view, position);
            }
        });
    }


    /**
     * 创建畅言实例
     */
    private void initCyanSdk(String title) {
        // The SDK is configured from splashData before getInstance is called, so the instance
        // fetched next uses that setup.
        CyanSdkUtils.initCy(mContext, splashData);
        sdk = CyanSdk.getInstance(this);
        /**首先是加载topic*/
        sdk.loadTopic("" + topicid, " ", title, "",
                pageSize, 1, "", 1, 10,
                new CyanRequestListener<TopicLoadResp>() {
                    @Override
                    public void onRequestSucceeded(TopicLoadResp response) {
                        // topicId must be stored before loadData so later submits and "顶" target
                        // this topic; a failure shows its message and dismisses the loading view.
                        curPageNo = 1;
                        topicId = response.topic_id;
                        mBinding.loadRender.inLoading();
                        loadData();
                    }

                    @Override
                    public void onRequestFailed(CyanException e) {
                        toast(e.error_msg);
                        mBinding.loadRender.dismissLoad();
                    }
                });
    }

    /**
     * 初始化第三方登录平台弹窗
     */
    private void initPopupComment() {
        // 创建网格布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        // 设置布局管理器
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.popCommentLayout.popCommentGridview.setLayoutManager(gridLayoutManager);
        mCyPopupAdapter = new CyPopupAdapter(new ArrayList<>());
        mBinding.popCommentLayout.popCommentGridview.setAdapter(mCyPopupAdapter);
        mCyPopupAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The listener is attached before the cached user is checked, so a fresh authorisation
            // started by showUser below reports back through onComplete.
            Platform platform = mCyPopupAdapter.getItem(position);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform authPlatform, int action, HashMap<String, Object> res) {
                    Log.e("onComplete-->", authPlatform.getDb().getUserId());
                    Log.e("onComplete-->", authPlatform.getDb().getUserName());
                    mBinding.popCommentLayout.rlPopComment.setVisibility(View.GONE);
                    // Appending "" turns a null id or name into the text "null" instead of passing
                    // null to goToLogionCy.
                    goToLogionCy(authPlatform.getDb().getUserId() + "", authPlatform.getDb().getUserName() + "");
                }

                @Override
                public void onError(Platform authPlatform, int action, Throwable throwable) {
                    // onError and onCancel only log, so the sheet stays in whatever state it was
                    // in and nothing is submitted.
                    Log.e("onError-->", authPlatform.getDb().getUserId());
                    Log.e("onError-->", authPlatform.getDb().getUserName());
                }

                @Override
                public void onCancel(Platform authPlatform, int action) {
                    Log.e("onCancel-->", authPlatform.getDb().getUserId());
                    Log.e("onCancel-->", authPlatform.getDb().getUserName());
                }
            });
            String userName = platform.getDb().getUserName();
            String userId = platform.getDb().getUserId();
            // With no cached id or name, showUser starts authorisation on the platform and the
            // flow continues in onComplete. Otherwise the cached identity goes straight to the
            // Cyan login.
            if (userId == null || userName == null) {
                platform.showUser(null);
                mBinding.popCommentLayout.rlPopComment.setVisibility(View.GONE);
            } else {
                mBinding.popCommentLayout.rlPopComment.setVisibility(View.GONE);
                goToLogionCy(userId, userName);
            }
        });
    }

    /**
     * 说两句
     */
    @Override
    public void onClick(View view) {
        // Fetched once so that every branch below can show or hide the keyboard.
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.ll_back:
                /**回退， 隐藏软件盘*/
                inputmanger.hideSoftInputFromWindow(mBinding.bottomCommentLayout.commentBottomContent.getWindowToken(), 0);
                finish();
                break;
            // A new top-level comment, so followCommentId is cleared before the input bar opens.
            case R.id.input_comment_edit:
                /**点击说两句， 输入框显示*/
                mBinding.inputCommentEditLayout.setVisibility(View.GONE);
                mBinding.bottomCommentLayout.rlContent.setVisibility(View.VISIBLE);
                mBinding.bottomCommentLayout.commentBottomContent.requestFocus();
                followCommentId = 0;
                inputmanger.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                break;
            case R.id.comment_blank_imageBtn:
                // Only this blank-list entry point checks the network before opening the input
                // bar.
                if (!GlobalConfig.isNetworkReachable(mContext)) {
                    toast(R.string.net_isnot_response);
                    return;
                }
                /**点击说两句， 输入框显示*/
                mBinding.inputCommentEditLayout.setVisibility(View.GONE);
                mBinding.bottomCommentLayout.rlContent.setVisibility(View.VISIBLE);
                followCommentId = 0;
                mBinding.bottomCommentLayout.commentBottomContent.requestFocus();
                inputmanger.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                break;
            case R.id.comment_bottom_cancel_btn:
                // Cancelling restores the prompt and clears the text but leaves followCommentId
                // unchanged. Both entry points and the reply item set it again.
                mBinding.inputCommentEditLayout.setVisibility(View.VISIBLE);
                mBinding.bottomCommentLayout.rlContent.setVisibility(View.GONE);
                mBinding.bottomCommentLayout.commentBottomContent.setText("");
                break;
            case R.id.comment_bottom_send_btn:
                String contentStr = mBinding.bottomCommentLayout.commentBottomContent.getText().toString();
                // Whitespace-only text is rejected and focus returns to the input.
                if (contentStr == null || contentStr.trim().equals("")) {
                    toast(R.string.text_comment_content_not_null);
                    mBinding.bottomCommentLayout.commentBottomContent.requestFocus();
                    return;
                }
                // With isCommentLogin equal to 1, the user picks a login platform when any are
                // offered. getPlatform returns null, so this branch also submits anonymously.
                if (splashData.isCommentLogin == 1) {
                    //跳转第三方登录
                    List<Platform> platform = getPlatform();
                    if (platform == null || platform.size() == 0) {
                        isAanonymous = 0;
                        setSubmitComment();
                    } else {
                        inputmanger.hideSoftInputFromWindow(mBinding.bottomCommentLayout.commentBottomContent.getWindowToken(), 0);
                        mBinding.popCommentLayout.rlPopComment.setVisibility(View.VISIBLE);
                        // Fills the sheet grid with the offered platforms. A pick is handled in
                        // initPopupComment.
                        mCyPopupAdapter.setNewData(platform);
                        mCyPopupAdapter.notifyDataSetChanged();
                    }
                } else {
                    //匿名登录
                    isAanonymous = 0;
                    setSubmitComment();
                }
                break;
            case R.id.pop_comment_layout:
                mBinding.popCommentLayout.rlPopComment.setVisibility(View.GONE);
                break;
            case R.id.cancel_pop:
                mBinding.popCommentLayout.rlPopComment.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回事件时
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Unlike the title-bar back button, this path closes the screen without hiding the
            // keyboard first.
            finish();
            return true;
        }
        // BACK closes the screen; every other key goes to default handling.
        return super.onKeyDown(keyCode, event);
    }


    //-----------------------跳转第三方登录  未用-------------------------------------

    public List<Platform> getPlatform() {
        // Builds a list and discards it, then returns null, so onClick always takes its
        // no-platform branch.
        new ArrayList<Platform>();
        return null;
    }

    public void goToLogionCy(String isv_refer_id, String nickname) {
        AccountInfo accountInfo = sdk.getAccountInfo();
        // The current SDK account is reused only when both the id and the nickname match.
        // Otherwise a new account is set, and the submit waits for its success callback.
        if (accountInfo != null && isv_refer_id.equals(accountInfo.isv_refer_id) && nickname.equals(accountInfo.nickname)) {
            // A non-zero value routes setSubmitComment to the logged-in submit.
            isAanonymous = 1;
            setSubmitComment();
        } else {
            final AccountInfo accountInfo_ = new AccountInfo();
            accountInfo_.isv_refer_id = isv_refer_id;
            accountInfo_.nickname = nickname;
            sdk.setAccountInfo(accountInfo_, new CallBack() {
                @Override
                public void success() {
                    toast("登录成功");
                    isAanonymous = 1;
                    setSubmitComment();
                }

                @Override
                public void error(CyanException e) {
                    // On login failure only a toast is shown, and the typed text stays in the
                    // input for another try.
                    toast(e.error_msg);
                }
            });
        }
    }


    // ------------------------------发表评论--------------------------------------------

    /**
     * 发送评论
     */
    public void setSubmitComment() {
        // The text is read at send time, so after a login round trip the input's current content
        // is what gets sent.
        String contentStr = mBinding.bottomCommentLayout.commentBottomContent.getText().toString();
        try {
            // On success the listener hides the sheet and input bar, brings back the prompt,
            // clears the text and reloads page 1. On failure it only shows a toast, keeping the
            // text.
            CyanRequestListener<SubmitResp> listener = new CyanRequestListener<SubmitResp>() {
                @Override
                public void onRequestSucceeded(SubmitResp response) {
                    toast("发表成功,id:" + response.id);
                    mBinding.popCommentLayout.rlPopComment.setVisibility(View.GONE);
                    mBinding.bottomCommentLayout.rlContent.setVisibility(View.GONE);
                    mBinding.inputCommentEditLayout.setVisibility(View.VISIBLE);
                    mBinding.bottomCommentLayout.commentBottomContent.setText("");
                    loadData();
                }

                @Override
                public void onRequestFailed(CyanException e) {
                    toast(e.error_msg);
                }
            };
            if (isAanonymous == 0) {
                // 发表匿名评论
                sdk.anonymousSubmitComment(topicId, contentStr, followCommentId, "", 42, 0.0f, "metadata", "", listener);
            } else {
                sdk.submitComment(topicId, contentStr, followCommentId, "", 42, 0.0f, "metadata", listener);
            }
        } catch (CyanException e) {
            toast(e.error_msg);
        }
    }

    /**
     * 顶
     */
    public void setTop() {
        try {
            // Past upvotes are kept in a local database keyed by an int. The cast keeps only the
            // low 32 bits of the long comment id.
            if (DbUsingHelp.isExitCommentDealInfo(mContext, (int) selectCyComment.comment_id)) {
                toast("已经顶过");
            } else {
                // Kept for the answer: the menu clears selectCyComment before it arrives.
                int commentid = (int) selectCyComment.comment_id;
                sdk.commentAction(topicId, selectCyComment.comment_id, CyanSdk.CommentActionType.DING, new CyanRequestListener<CommentActionResp>() {
                    @Override
                    public void onRequestSucceeded(CommentActionResp response) {
                        toast("顶数" + response.count);
                        // Recording the upvote locally makes the next "顶" on the same comment stop
                        // at the check above without a request.
                        DbUsingHelp.updateCommentDealInfo(mContext, new NewsDealEntity(commentid, 1));
                        curPageNo = 1;
                        // Reloads page 1 directly so the refreshed counts replace the current
                        // rows.
                        mPresenter.requestCYCommentsList(splashData.sohu_changyan_appid, topicid, curPageNo, pageSize);
                    }

                    @Override
                    public void onRequestFailed(CyanException e) {
                        toast("不能顶了");
                    }
                });
            }
        } catch (Exception e) {
            toast("不能顶了");
        }
    }

    //---------------mvp----------------------------


    /**
     * 初始化状态栏
     */
    @Override
    protected void initStatusBar() {
        try {
            // Errors while styling the status bar are swallowed, so the screen still opens.
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
        }
    }

    @Override
    protected Class<CommentPresenter> getPresenterClass() {
        // Returned to the base class along with the view interface below.
        return CommentPresenter.class;
    }

    @Override
    protected Class<CommentPresenter.View> getViewClass() {
        return CommentPresenter.View.class;
    }

    /**
     * 畅言评论列表
     *
     * @param cyCommentListEntity
     */
    @Override
    public void setCyCommentList(CyCommentListEntity cyCommentListEntity) {
        // Both indicators are closed because this one callback serves refresh and load-more
        // responses alike.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        // An empty or null page means no more data. Load-more stays enabled so the next pull
        // reaches the guard in initRefreshLayout, which then disables it. This path dismisses the
        // loading view and shows the blank button when the list is empty.
        if (cyCommentListEntity == null || cyCommentListEntity.comments == null || cyCommentListEntity.comments.isEmpty()) {
            isLoadMore = false;
            mBinding.refreshLayout.setEnableLoadMore(true);
            // For example, an empty page 3 brings curPageNo back to 2 and keeps the rows already
            // shown.
            if (curPageNo > 1) {
                curPageNo = curPageNo - 1;
            } else {
                // An empty first page clears any rows left from an earlier load.
                commentsListAdapter.setNewData(new ArrayList<>());
            }
            mBinding.loadRender.dismissLoad();
            if (commentsListAdapter.getData().isEmpty()) {
                mBinding.commentBlankImageBtn.setVisibility(View.VISIBLE);
            }
            return;
        }
        // With pageSize 10, a page of 7 rows is taken as the last one and load-more is turned off,
        // while a page of exactly 10 leaves it on.
        if (cyCommentListEntity.comments.size() < pageSize) {
            isLoadMore = false;
            mBinding.refreshLayout.setEnableLoadMore(false);
        } else {
            isLoadMore = true;
            mBinding.refreshLayout.setEnableLoadMore(true);
        }
        // Page 1 replaces the data, and any later page is appended to it.
        if (curPageNo == 1) {
            commentsListAdapter.setNewData(cyCommentListEntity.comments);
        } else {
            commentsListAdapter.addData(cyCommentListEntity.comments);
        }
        commentsListAdapter.notifyDataSetChanged();
        mBinding.loadRender.dismissLoad();
        /**第一次空布局视不视 */
        if (commentsListAdapter.getData().size() > 0) {
            mBinding.commentBlankImageBtn.setVisibility(View.GONE);
        } else {
            mBinding.commentBlankImageBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Part of CommentPresenter.View. This screen fills its list only through setCyCommentList, so
     * this callback does nothing.
     */
    @Override
    public void setCommentsList(List<CommentEntity> list, boolean isRefresh) {

    }

    /**
     * Does nothing on this screen; upvotes go through setTop and the SDK instead.
     */
    @Override
    public void setSupportComment(int position, String type, CommentReportEntity commentReportEntity) {

    }

    /**
     * Does nothing on this screen; comments are posted through setSubmitComment and the SDK.
     */
    @Override
    public void setRequestToComment(ResponseBean responseBean) {

    }

    /**
     * Does nothing with the message it receives.
     */
    @Override
    public void setRequestFail(String msg) {

    }


}

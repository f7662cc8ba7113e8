/*
 * Shows the comments for one article id taken from the Intent as a paged list, and lets the user
 * like a comment, reply to one, or post a top-level comment with an optional emoji panel.
 * initViews reads the id and asks CommentPresenter for page 1. The presenter answers through
 * setCommentsList, setRequestToComment, setSupportComment and setRequestFail. The page number, the
 * load-more flag and the reply target are fields shared between the click handlers and these
 * callbacks. The page field must be set before each list request, because setCommentsList reads it
 * to choose between replacing and appending the rows.
 */
package com.drabetro.zswz.ui.news;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.CommentsListAdapter;
import com.drabetro.zswz.databinding.ActivityCommentBinding;
import com.drabetro.zswz.entity.CommentEntity;
import com.drabetro.zswz.entity.CommentReportEntity;
import com.drabetro.zswz.entity.CyCommentListEntity;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.news.CommentPresenter;
import com.drabetro.zswz.service.InterfaceManagement;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.ui.login.NewLoginActivity;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.DialogUtils;
import com.drabetro.zswz.widget.emoji.ExpandGridView;
import com.drabetro.zswz.widget.emoji.ExpressionAdapter;
import com.drabetro.zswz.widget.emoji.ExpressionPagerAdapter;
import com.drabetro.zswz.widget.emoji.SmileUtils;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.bean.ResponseBean;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 评论
 */
public class CommentActivity extends BaseActivity<CommentPresenter, CommentPresenter.View>
        implements CommentPresenter.View, View.OnClickListener {
    /**
     * Created in initViews; every view access goes through it, so it is null until initViews has
     * run.
     */
    private ActivityCommentBinding mBinding;
    // 页码
    private int page = 1;
    /**
     * Created with an empty list in initRefreshLayout; setCommentsList replaces its data on page 1
     * and appends on later pages.
     */
    private CommentsListAdapter commentsListAdapter;
    // 稿件ID
    private int topicid;
    /**
     * 评论时，是否是要盖楼的评论ID，默认是直接评论
     */
    private int followCommentId;
    //是否匿名
    private int isAanonymous;
    /**
     * Copied from the presenter by each setCommentsList call; when false, the load-more listener
     * switches load-more off instead of requesting another page.
     */
    private boolean isLoadMore;
    /**
     * Loaded once in initViews and reused for every like animation.
     */
    private Animation animationUp;
    /**
     * Expression names from SmileUtils that back the single emoji grid page.
     */
    private List<String> reslist;
    private InputMethodManager mInputManager;    // 软键盘管理类
    private ClipboardManager clipboard;

    /**
     * initRefreshLayout runs before topicid is read, but its listeners read the field only when
     * they fire, so they see the Intent value.
     */
    @Override
    protected void initViews() {
        mBinding = ActivityCommentBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar(); // 更改状态样式
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.titleText.setText(getString(R.string.text_comments_list));
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(this);
        animationUp = AnimationUtils.loadAnimation(mContext, R.anim.zan_up);
        mBinding.loadRender.inLoading();
        // Reload resets page to 1 so the response replaces the list instead of appending to it.
        mBinding.loadRender.setOnIReloadData(() -> {
            mBinding.loadRender.inLoading();
            page = 1;
            mPresenter.requestCommentsList(topicid, page, "");
        });
        initRefreshLayout();
        // A missing extra yields 0, which counts as invalid: no request is made, the loading view
        // is closed and a warning dialog is shown.
        topicid = getIntent().getIntExtra("topicid", 0);
        if (topicid != 0) {
            mPresenter.requestCommentsList(topicid, 1, "");
        } else {
            mBinding.loadRender.afterLoading();
            mBinding.commentBlankImageBtn.setVisibility(View.GONE);
            DialogUtils.showSureDialog(mContext, getString(R.string.warm_reminder), getString(R.string.wrong_data_null));
        }
        mBinding.commentBlankImageBtn.setOnClickListener(this);
        // Hidden here; the presenter callbacks set it again from the adapter's item count.
        mBinding.commentBlankImageBtn.setVisibility(View.GONE);
        mBinding.inputCommentEdit.setOnClickListener(this);
        mBinding.bottomCommentLayout.commentBottomCancelBtn.setOnClickListener(this);
        mBinding.bottomCommentLayout.commentBottomSendBtn.setOnClickListener(this);
        mBinding.bottomCommentLayout.ivEmoticonsNormal.setVisibility(View.VISIBLE);
        mBinding.bottomCommentLayout.ivEmoticonsChecked.setVisibility(View.INVISIBLE);
        // 表情管理器
        reslist = SmileUtils.getExpressionRes(27);
        List<View> lv = new ArrayList<>();
        lv.add(getGridChildView(1));
        mBinding.bottomCommentLayout.vPager.setAdapter(new ExpressionPagerAdapter(lv));
        // 点击信息列表 隐藏表情等
        mBinding.bottomCommentLayout.commentBottomContent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                mBinding.bottomCommentLayout.more.setVisibility(View.GONE);
                mBinding.bottomCommentLayout.ivEmoticonsNormal.setVisibility(View.VISIBLE);
                mBinding.bottomCommentLayout.ivEmoticonsChecked.setVisibility(View.INVISIBLE);
                mBinding.bottomCommentLayout.llFaceContainer.setVisibility(View.GONE);
            }
        });
        mBinding.bottomCommentLayout.ivEmoticonsNormal.setOnClickListener(this);
        mBinding.bottomCommentLayout.ivEmoticonsChecked.setOnClickListener(this);
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        mInputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    //设置刷新
    private void initRefreshLayout() {
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setEnableOverScrollBounce(false);
        mBinding.refreshLayout.setEnableOverScrollDrag(false);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        // Pull-to-refresh resets page to 1 so setCommentsList replaces the rows.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.requestCommentsList(topicid, page, "");
        });
        // When the last response said there are no more pages, load-more is disabled and the
        // footer closed with no request. Otherwise page is incremented first, so for example after
        // page 1 a pull-up asks for page 2 and its rows are appended.
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!isLoadMore) {
                mBinding.refreshLayout.setEnableLoadMore(false);
                mBinding.refreshLayout.finishLoadMore();
                return;
            }
            page++;
            mPresenter.requestCommentsList(topicid, page, "");
        });

        commentsListAdapter = new CommentsListAdapter(new ArrayList<>());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager(manager);
        mBinding.recyclerView.setAdapter(commentsListAdapter);
        commentsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter data; the same index goes to the presenter and
                // comes back to setSupportComment to find the row to update.
                CommentEntity entity = commentsListAdapter.getItem(position);
                if (view.getId() == R.id.news_list_item_ding_image) {
                    //点赞
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(mBinding.bottomCommentLayout.commentBottomContent.getWindowToken(), 0);
                    // isSup is set locally in setSupportComment after a successful like, so a
                    // second tap on the same row is stopped here without a request.
                    if (entity.isSup()) {
                        toast("已经顶过了");
                    } else {
                        //将评论ID和下标传过去，通过下标改变数值并刷新
                        mPresenter.requestSupportComment(position, entity.getCommentid());
                    }
                } else if (view.getId() == R.id.news_list_item_comment) {
                    //回复
                    mBinding.inputCommentEditLayout.setVisibility(View.GONE);
                    // Opens the bottom editor as a reply. followCommentId and isAanonymous are
                    // copied from the tapped comment and stay set until a successful post or a
                    // top-level open resets them.
                    mBinding.bottomCommentLayout.rlContent.setVisibility(View.VISIBLE);
                    mBinding.bottomCommentLayout.commentBottomContent.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                    followCommentId = entity.getCommentid();
                    isAanonymous = entity.getAnonymous();
                }
            }
        });
    }


    /**
     * Closes both the refresh and load-more indicators whichever one triggered the request. A null
     * or empty page only ends the loading state and leaves existing rows in place, so an empty
     * later page keeps the earlier ones.
     */
    @Override
    public void setCommentsList(List<CommentEntity> commentsList, boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        if (commentsList == null || commentsList.isEmpty()) {
            // 空页面
            mBinding.loadRender.afterLoading();
        } else {
            mBinding.loadRender.dismissLoad();
            mBinding.loadRender.setVisibility(View.GONE);
            mBinding.refreshLayout.setVisibility(View.VISIBLE);
            // Load-more is only switched back on here; switching it off happens in the load-more
            // listener.
            if (isLoadMore) {
                mBinding.refreshLayout.setEnableLoadMore(true);
            }
            // Example: a response that arrives while page is 3 is appended after the existing
            // rows, while page 1 replaces them.
            if (page == 1) {
                commentsListAdapter.setNewData(commentsList);
            } else {
                commentsListAdapter.addData(commentsList);
            }
            commentsListAdapter.notifyDataSetChanged();
            if (commentsListAdapter.getData().size() > 0) {
                mBinding.commentBlankImageBtn.setVisibility(View.GONE);
            } else {
                mBinding.commentBlankImageBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setCyCommentList(CyCommentListEntity cyCommentListEntity) {

    }

    /**
     * On success the reply target is cleared so the next post is top-level, page 1 is reloaded,
     * and the editor is emptied and collapsed. A failed state goes through setRequestFail, which
     * also hides the progress bar.
     */
    @Override
    public void setRequestToComment(ResponseBean responseBean) {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (responseBean.state) {
            followCommentId = 0;
            // 重新请求评论列表
            page = 1;
            mPresenter.requestCommentsList(topicid, page, "");
            mBinding.progressBarUp.setVisibility(View.GONE);
            inputMethodManager.hideSoftInputFromWindow(mBinding.bottomCommentLayout.commentBottomContent.getWindowToken(), 0);
            mBinding.bottomCommentLayout.commentBottomContent.setText("");
            mBinding.inputCommentEditLayout.setVisibility(View.VISIBLE);
            mBinding.bottomCommentLayout.rlContent.setVisibility(View.GONE);
            commentsListAdapter.notifyDataSetChanged();
            toast(R.string.text_comment_success);
        } else {
            this.setRequestFail(responseBean.message);
        }
    }

    @Override
    public void setRequestFail(String msg) {
        mBinding.progressBarUp.setVisibility(View.GONE);
        // An empty or null message falls back to the generic comment-failure string.
        if (TextUtils.isEmpty(msg)) {
            toast(R.string.text_comment_faliure);
        } else {
            toast(msg);
        }
    }


    /**
     * Handles three outcomes: a null response shows msg or a default failure text, a false state
     * shows the already-liked text, and a true state updates the row in place.
     */
    @Override
    public void setSupportComment(int index, String msg, CommentReportEntity responseBean) {
        if (responseBean == null) {
            if (TextUtils.isEmpty(msg)) {
                toast(R.string.text_support_failure);
            } else {
                toast(msg);
            }
            commentsListAdapter.notifyDataSetChanged();
            mBinding.loadRender.dismissLoad();
            if (commentsListAdapter.getData().size() > 0) {
                mBinding.commentBlankImageBtn.setVisibility(View.GONE);
            } else {
                mBinding.commentBlankImageBtn.setVisibility(View.VISIBLE);
            }

        } else {
            if (responseBean.isState()) {
                try {
                    //更改
                    CommentEntity entity = commentsListAdapter.getData().get(index);
                    //修改Item
                    View itemView = commentsListAdapter.getViewByPosition(index, R.id.tool_zan_imgBtn_anmi);
                    itemView.setVisibility(View.VISIBLE);
                    itemView.startAnimation(animationUp);
                    // The count and flag change only in the local entity; notifyDataSetChanged
                    // below redraws the row without fetching it again.
                    entity.setSupports(entity.supports + 1);
                    entity.setSup(true);
                    // The animated view is hidden again 1000 ms later.
                    new Handler().postDelayed(() -> itemView.setVisibility(View.GONE), 1000L);
                    if (commentsListAdapter.getData().size() > 0) {
                        mBinding.commentBlankImageBtn.setVisibility(View.GONE);
                    } else {
                        mBinding.commentBlankImageBtn.setVisibility(View.VISIBLE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                commentsListAdapter.notifyDataSetChanged();
            } else {
                toast(R.string.text_had_support_failure);
                commentsListAdapter.notifyDataSetChanged();
                if (commentsListAdapter.getData().size() > 0) {
                    mBinding.commentBlankImageBtn.setVisibility(View.GONE);
                } else {
                    mBinding.commentBlankImageBtn.setVisibility(View.VISIBLE);
                }
            }

        }
    }


    /**
     * One listener serves back, the collapsed input field, cancel, send, the blank-page button and
     * both emoji toggles.
     */
    @Override
    public void onClick(View v) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.ll_back: {// 返回按钮
                inputManager.hideSoftInputFromWindow(mBinding.bottomCommentLayout.commentBottomContent.getWindowToken(), 0);
                finish();
                break;
            }
            // Opens the editor for a top-level comment, so the reply target and anonymity are
            // reset to 0.
            case R.id.input_comment_edit: {
                mBinding.inputCommentEditLayout.setVisibility(View.GONE);
                mBinding.bottomCommentLayout.rlContent.setVisibility(View.VISIBLE);
                mBinding.bottomCommentLayout.commentBottomContent.requestFocus();
                followCommentId = 0;
                isAanonymous = 0;
                InputMethodManager inputManager2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager2.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                break;
            }
            // Cancel clears the text and collapses the editor but leaves followCommentId and
            // isAanonymous as they were.
            case R.id.comment_bottom_cancel_btn: {
                mBinding.inputCommentEditLayout.setVisibility(View.VISIBLE);
                mBinding.bottomCommentLayout.rlContent.setVisibility(View.GONE);
                mBinding.bottomCommentLayout.commentBottomContent.setText("");
                break;
            }
            case R.id.comment_bottom_send_btn: {
                // When isCommentLogin is 1 a logged-out user is sent to login and nothing is
                // posted. A logged-in user keeps the anonymity value set when the editor was
                // opened. When login is not required, anonymity is forced to 0.
                if (InterfaceManagement.getInterfaceEntity().isCommentLogin == 1) {
                    // 需要登录
                    if (!UserInfoManager.isLogin()) {
                        inputManager.hideSoftInputFromWindow(mBinding.bottomCommentLayout.commentBottomContent.getWindowToken(), 0);
                        // 登录
                        Intent intent = getIntent();
                        intent.setClass(mContext, NewLoginActivity.class);
                        intent.putExtra("isRegistActivity", 0);
                        startActivity(intent);
                        break;
                    }
                } else {
                    isAanonymous = 0;
                }
                String msgContent = mBinding.bottomCommentLayout.commentBottomContent.getText().toString();
                // TextUtils.isEmpty checks length only, so whitespace-only text passes; empty text
                // shows a toast and returns without the progress bar.
                if (TextUtils.isEmpty(msgContent)) {
                    toast(R.string.text_comment_content_not_null);
                    mBinding.bottomCommentLayout.commentBottomContent.requestFocus();
                    return;
                } else {
                    // The progress bar stays visible until setRequestToComment or setRequestFail
                    // hides it.
                    mBinding.progressBarUp.setVisibility(View.VISIBLE);
                    //评论
                    mPresenter.requestToComment(topicid, followCommentId, msgContent, isAanonymous);
                }
                break;
            }
            case R.id.comment_blank_imageBtn: {
                // 空页面点击事件：可进行评论，弹出键盘
                if (!GlobalConfig.isNetworkReachable(mContext)) {
                    toast(R.string.net_isnot_response);
                    return;
                }
                mBinding.inputCommentEditLayout.setVisibility(View.GONE);
                mBinding.bottomCommentLayout.rlContent.setVisibility(View.VISIBLE);
                followCommentId = 0;
                isAanonymous = 0;
                mBinding.bottomCommentLayout.commentBottomContent.requestFocus();
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                break;
            }
            //表情按钮
            case R.id.iv_emoticons_normal:
                // Opening the emoji panel also hides the keyboard so the two do not overlap.
                mBinding.bottomCommentLayout.more.setVisibility(View.VISIBLE);
                mBinding.bottomCommentLayout.ivEmoticonsNormal.setVisibility(View.INVISIBLE);
                mBinding.bottomCommentLayout.ivEmoticonsChecked.setVisibility(View.VISIBLE);
                mBinding.bottomCommentLayout.llFaceContainer.setVisibility(View.VISIBLE);
                inputManager.hideSoftInputFromWindow(mBinding.bottomCommentLayout.commentBottomContent.getWindowToken(), 0);
                break;
            // Hides the panel without bringing the keyboard back.
            case R.id.iv_emoticons_checked: // 隐藏表情选择框
                mBinding.bottomCommentLayout.ivEmoticonsNormal.setVisibility(View.VISIBLE);
                mBinding.bottomCommentLayout.ivEmoticonsChecked.setVisibility(View.INVISIBLE);
                mBinding.bottomCommentLayout.llFaceContainer.setVisibility(View.GONE);
                mBinding.bottomCommentLayout.more.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 友盟统计从start到end
     */
    @Override
    public void onPause() {
        // super runs before the MobclickAgent report on pause, while onResume reports before
        // calling super.
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through onBackPressed. Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true marks the key as handled, so the default back handling does not run
            // again after onBackPressed.
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 创建表情网格页，包含最后的删除按钮
     */
    private View getGridChildView(int position) {
        //这里就是为了加上最后的删除按钮  4*7
        View view = View.inflate(this, R.layout.expression_gridview, null);
        ExpandGridView gv = view.findViewById(R.id.gridview);
        final ExpressionAdapter expressionAdapter = new ExpressionAdapter(this, 1, reslist);
        gv.setAdapter(expressionAdapter);
        gv.setOnItemClickListener((parent, view1, position1, id) -> {
            String filename = expressionAdapter.getItem(position1);
            try {
                if (filename != "delete_expression") {// 不是删除键，显示表情
                    // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                    Class clz = Class.forName("com.drabetro.zswz.widget.emoji.SmileUtils");
                    // getField finds only public fields, and field.get(null) reads it as static; a
                    // missing name throws and is ignored by the empty catch.
                    Field field = clz.getField(filename);
                    mBinding.bottomCommentLayout.commentBottomContent.append(SmileUtils.getSmiledText(mContext, (String) field.get(null)));
                } else { // 删除文字或者表情
                    if (!TextUtils.isEmpty(mBinding.bottomCommentLayout.commentBottomContent.getText())) {

                        // Example: for "hi[abc]" with the cursor at 7, the last '[' is at 2. If
                        // "[abc]" is a SmileUtils key, characters 2 to 7 are removed, leaving
                        // "hi"; otherwise only the final character is removed. With the cursor at
                        // 0 nothing is deleted.
                        int selectionStart = mBinding.bottomCommentLayout.commentBottomContent.getSelectionStart();// 获取光标的位置
                        if (selectionStart > 0) {
                            String body = mBinding.bottomCommentLayout.commentBottomContent.getText().toString();
                            String tempStr = body.substring(0, selectionStart);
                            int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
                            if (i != -1) {
                                CharSequence cs = tempStr.substring(i, selectionStart);
                                if (SmileUtils.containsKey(cs.toString())) {
                                    mBinding.bottomCommentLayout.commentBottomContent.getEditableText().delete(i, selectionStart);
                                } else {
                                    mBinding.bottomCommentLayout.commentBottomContent.getEditableText().delete(selectionStart - 1, selectionStart);
                                }
                            } else {
                                mBinding.bottomCommentLayout.commentBottomContent.getEditableText().delete(selectionStart - 1, selectionStart);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        });
        return view;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Hides the keyboard only when the window's soft input mode is not STATE_HIDDEN and some
        // view has focus, using HIDE_NOT_ALWAYS.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                mInputManager.hideSoftInputFromWindow(mBinding.bottomCommentLayout.commentBottomContent.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onBackPressed() {
        if (mBinding.bottomCommentLayout.more.getVisibility() == View.VISIBLE) {
            mBinding.bottomCommentLayout.more.setVisibility(View.GONE);
            mBinding.bottomCommentLayout.ivEmoticonsNormal.setVisibility(View.VISIBLE);
            mBinding.bottomCommentLayout.ivEmoticonsChecked.setVisibility(View.INVISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void initStatusBar() {
        // Any error while styling the status bar is ignored, so it cannot stop the screen from
        // opening.
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception ex) {
            // 异常不处理
        }
    }

    @Override
    protected Class<CommentPresenter> getPresenterClass() {
        // Tells BaseActivity which presenter class pairs with this screen.
        return CommentPresenter.class;
    }

    @Override
    protected Class<CommentPresenter.View> getViewClass() {
        // Tells BaseActivity which view interface this screen implements for the presenter's
        // callbacks.
        return CommentPresenter.View.class;
    }
}

/*
 * Shows one vote item and lets the user vote on it or see its results. initViews records the item
 * as read in the local news table and asks the presenter for the vote detail. The presenter calls
 * back setVoteContentEntity, which works out whether voting has started or stopped and fills two
 * matching headers. It shows either the voting list or the result list. On submit, onClick joins
 * the chosen option ids into a bracketed string and opens a code dialog; the dialog's listener
 * sends the vote, and setToVoteSuccess switches the screen to results.
 */
package com.drabetro.zswz.ui.news;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.VoteOptionsAdapter;
import com.drabetro.zswz.adapter.VoteOptionsResultAdapter;
import com.drabetro.zswz.database.NewsDealDBHelper;
import com.drabetro.zswz.databinding.ActivityVoteDetailBinding;
import com.drabetro.zswz.entity.NewsDealEntity;
import com.drabetro.zswz.entity.VoteCodeEntity;
import com.drabetro.zswz.entity.VoteContentEntity;
import com.drabetro.zswz.entity.VoteOption;
import com.drabetro.zswz.model.GlobalConfig;
import com.drabetro.zswz.presenter.news.VoteDetailPresenter;
import com.drabetro.zswz.service.UserInfoManager;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.DialogUtils;
import com.drabetro.zswz.utils.FontUtils;
import com.drabetro.zswz.utils.ShareUtils;
import com.drabetro.zswz.utils.TimeUtil;
import com.drabetro.zswz.widget.VoteCodeDialog;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VoteDetailActivity extends BaseActivity<VoteDetailPresenter, VoteDetailPresenter.View> implements VoteDetailPresenter.View, View.OnClickListener {

    /**
     * Taken from the "contentid" intent extra; 0 means no id was passed, which stops loading and
     * disables sharing.
     */
    private int contentid;// 投票ID
    /**
     * The detail and result headers are inflated from the same layout, one for each list, and
     * every setter writes both so whichever list is visible shows the same title, total and time
     * text.
     */
    private View headDetailView;
    private View headResultView;
    private TextView newsTitle;
    private TextView jionTotal;
    private TextView jionWhat;
    private TextView endTimeTv;
    private TextView newsTitleResult;
    private TextView jionTotalResult;
    private TextView jionWhatResult;
    private TextView endTimeResult;
    private TextView descriptionTv;
    private TextView descriptionTvResult;
    private boolean isPingXuanType;
    /**
     * These flags are written by setVoteContentEntity and setToVoteSuccess and read by the submit
     * checks in onClick.
     */
    private boolean isStarted;
    private boolean isStoped;
    private boolean isVoteSuccess;

    private VoteContentEntity voteContent;

    private Button signSendBtn;

    private VoteOptionsAdapter mVoteOptionsAdapter;
    private VoteOptionsResultAdapter mVoteOptionsResultAdapter;
    private VoteCodeDialog mVoteCodeDialog;
    private ArrayList<VoteOption> voteOptions;
    private ActivityVoteDetailBinding mBinding;
    /**
     * Holds the option id string from the latest submit; the dialog listener reads it when the
     * code is entered, so a dialog created once still sends the current selection.
     */
    private String mVoteGetParam;

    @Override
    protected void initViews() {
        // 加载布局
        mBinding = ActivityVoteDetailBinding.inflate(getLayoutInflater());
        // The content view must be set before initStatusBar and any use of the binding's child
        // views below.
        setContentView(mBinding.getRoot());
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        voteContent = new VoteContentEntity();

        // init base views
        FontUtils.setTextBgIcon(mContext, mBinding.titleBar.rightBtn, R.string.txicon_share_btn, R.color.color_ffffff);
        mBinding.titleBar.rightBtn.setOnClickListener(this);
        mBinding.titleBar.backBtn.setOnClickListener(this);
        mBinding.titleBar.titleText.setText(getString(R.string.text_tou_piao_app));

        headDetailView = LayoutInflater.from(this).inflate(R.layout.layout_vote_head_detail, null);
        mBinding.voteChoiceList.setVisibility(View.VISIBLE);
        LinearLayoutManager managerDetail = new LinearLayoutManager(mContext);
        managerDetail.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.voteChoiceList.setLayoutManager(managerDetail);
        mVoteOptionsAdapter = new VoteOptionsAdapter(new ArrayList<VoteOption>());
        // The header is added before the footer, so the header sits above the option rows and the
        // submit button sits below them.
        mVoteOptionsAdapter.addHeaderView(headDetailView);

        View mFooterView = LayoutInflater.from(mContext).inflate(R.layout.layout_vote_item_button, null);
        // The submit button lives in the footer row, so it scrolls with the options and is hidden
        // by setting its visibility rather than removing the footer.
        signSendBtn = mFooterView.findViewById(R.id.signSendBtn);
        signSendBtn.setOnClickListener(this);
        signSendBtn.setText(getString(R.string.SubmitBaoliao));
        mVoteOptionsAdapter.addFooterView(mFooterView);
        signSendBtn.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.voteChoiceList.setAdapter(mVoteOptionsAdapter);

        //result
        headResultView = LayoutInflater.from(this).inflate(R.layout.layout_vote_head_detail, null);
        mBinding.showResultChoiceList.setVisibility(View.VISIBLE);
        LinearLayoutManager managerResult = new LinearLayoutManager(mContext);
        managerResult.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.showResultChoiceList.setLayoutManager(managerResult);
        mVoteOptionsResultAdapter = new VoteOptionsResultAdapter(new ArrayList<VoteOption>());
        mVoteOptionsResultAdapter.addHeaderView(headResultView);
        mBinding.showResultChoiceList.setAdapter(mVoteOptionsResultAdapter);
        newsTitle = headDetailView.findViewById(R.id.news_title);
        jionTotal = headDetailView.findViewById(R.id.jion_total);
        jionWhat = headDetailView.findViewById(R.id.jion_what);
        jionWhat.setText(getString(R.string.text_jion_vote));
        endTimeTv = headDetailView.findViewById(R.id.endtime);
        descriptionTv = headDetailView.findViewById(R.id.description_tv);

        newsTitleResult = headResultView.findViewById(R.id.news_title);
        jionTotalResult = headResultView.findViewById(R.id.jion_total);
        jionWhatResult = headResultView.findViewById(R.id.jion_what);
        jionWhatResult.setText(getString(R.string.text_jion_vote));
        endTimeResult = headResultView.findViewById(R.id.endtime);
        descriptionTvResult = headResultView.findViewById(R.id.description_tv);

        // A missing extra reads as the default 0, so contentid keeps its initial 0 in that case.
        if (getIntent().getIntExtra("contentid", 0) != 0) {
            contentid = getIntent().getIntExtra("contentid", 0);
        }
        // The loading indicator started here is ended by each failure branch below, or by
        // dismissLoad in setVoteContentEntity on success.
        mBinding.loadRender.inLoading();

        // A read record (dealSuccess 0, isRead 1) is inserted only when no row for this id exists,
        // so an existing row keeps its stored values; the helper is closed before the network
        // request starts.
        if (contentid != 0) {
            NewsDealEntity mEntity = new NewsDealEntity();
            mEntity.setContentid(contentid);
            mEntity.setDealSuccess(0);
            mEntity.setIsRead(1);
            NewsDealDBHelper mDBHelper = new NewsDealDBHelper(VoteDetailActivity.this);
            if (!mDBHelper.Exist(contentid)) {
                mDBHelper.SynchronyData2DB(mEntity);
            }
            mDBHelper.Close();
            if (GlobalConfig.isNetworkReachable(mContext)) {
                // The list area stays hidden until setVoteContentEntity receives data and makes it
                // visible.
                mBinding.listviewLayout.setVisibility(View.GONE);
                mPresenter.requestVoteNewsDetail(contentid);
            } else {
                mBinding.loadRender.afterLoading();
                mBinding.listviewLayout.setVisibility(View.GONE);
                toast(R.string.net_isnot_response);
            }
        } else {
            mBinding.loadRender.afterLoading();
            toast(R.string.wrong_data_null);
        }

    }

    /**
     * Paints the status bar in the theme color with light-mode icons off; any exception from the
     * utility is swallowed so view setup carries on.
     */
    @Override
    protected void initStatusBar() {
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        try {
            voteContent.getTitle();
            voteContent.getShareurl();
            voteContent.getDescription();
        } catch (Exception e) {
        }

        // Clicks are routed by view id: the title-bar back button, the title-bar share button and
        // the footer submit button.
        int id = view.getId();
        if (id == R.id.back_btn) {//返回
            finish();
        } else if (id == R.id.right_btn) {//分享
            // voteContent is created in initViews and only ever replaced by non-null values, so
            // before the detail arrives sharing passes an empty entity's url, thumb and title.
            if (contentid != 0 && voteContent != null) {
                ShareUtils.showShare(mContext,//
                        false, null, "", voteContent.getShareurl(),//
                        voteContent.getThumb(), voteContent.getTitle());
            } else {
                toast(R.string.function_cant_be_used);
            }
        } else if (id == R.id.signSendBtn) {//参与投票
            UserInfoManager.getUser();
            // The checks run in this order and the first match wins: already voted, not yet
            // started, already stopped, then whether any option is in the adapter's back list.
            if (isVoteSuccess) {
                DialogUtils.showSureDialog(mContext,//
                        getString(R.string.warm_reminder),//
                        getString(R.string.text_tou_piao_app_had_success));
            } else if (!isStarted) {
                DialogUtils.showSureDialog(mContext,//
                        getString(R.string.warm_reminder),//
                        getString(R.string.text_tou_piao_app_not_start));
            } else if (isStoped) {
                DialogUtils.showSureDialog(mContext,//
                        getString(R.string.warm_reminder),//
                        getString(R.string.text_tou_piao_app_had_stop));
            } else if (mVoteOptionsAdapter != null && mVoteOptionsAdapter.getBackList().size() != 0) {
                String getid = "";
                List<VoteOption> backList = mVoteOptionsAdapter.getBackList();
                // A single id gets both brackets at once, e.g. 7 becomes "[7]", because the loop
                // below only closes the bracket on a last index that is not also the first.
                if (backList.size() == 1) {
                    getid = "[" + backList.get(0).getOptionid() + "]";
                } else {
                    StringBuilder mStringBuilder = new StringBuilder();
                    // For ids 3, 5, 9: index 0 appends "[3", index 1 appends ",5", and index 2,
                    // the last, appends ",9]", giving "[3,5,9]".
                    for (int i = 0, temp = backList.size(); i < temp; i++) {
                        if (i == 0) {
                            mStringBuilder.append("[" + backList.get(i).getOptionid());
                        } else if (i == (backList.size() - 1)) {
                            mStringBuilder.append("," + backList.get(i).getOptionid() + "]");
                        } else {
                            mStringBuilder.append("," + backList.get(i).getOptionid());
                        }
                    }
                    getid = mStringBuilder.toString();
                }
                if (TextUtils.isEmpty(getid)) {
                    toast(R.string.text_had_bot_choose_item);
                } else {
                    mVoteGetParam = getid;
                    // The dialog is built once with this contentid and reused on later taps; its
                    // listener forwards the entered value and id to the vote request and forwards
                    // code refreshes to the presenter.
                    if (mVoteCodeDialog == null) {
                        mVoteCodeDialog = new VoteCodeDialog(mContext, new VoteCodeDialog.VoteCodeListener() {
                            @Override
                            public void toComment(String value, String id) {
                                mPresenter.requestToVote(contentid, mVoteGetParam, value, id);
                            }

                            @Override
                            public void requestVoteCode(int id) {
                                mPresenter.requestVoteCode(id);
                            }
                        }, contentid);
                    }
                    // A new code is requested only when the dialog actually opens, so repeated
                    // taps while it is showing send no extra requests.
                    if (!mVoteCodeDialog.isShowing()) {
                        mVoteCodeDialog.show();
                        mPresenter.requestVoteCode(contentid);
                    }
                }
            } else {
                toast(R.string.text_had_bot_choose_item);
            }
        }
    }

    @Override
    public void setVoteContentEntity(VoteContentEntity mVoteContent) {
        if (mVoteContent != null) {
            voteContent = mVoteContent;
            mBinding.loadRender.dismissLoad();
            mBinding.listviewLayout.setVisibility(View.VISIBLE);
            long startTime = voteContent.getStarttime();
            long endTime = voteContent.getEndtime();
            // Start and end times are compared in seconds, so the current millisecond clock is
            // divided by 1000.
            long currentTime = System.currentTimeMillis() / 1000;
            // A start time of 0 means no start limit, so the vote counts as started; e.g. start
            // 1000 with now 900 marks it not started.
            if (startTime != 0 && currentTime < startTime) {
                isStarted = false;//表示还没开始
                endTimeTv.setText(getString(R.string.text_tou_piao_app_not_start));
                endTimeResult.setText(getString(R.string.text_tou_piao_app_not_start));
            } else {
                isStarted = true;
            }

            // An end time of 0 means no deadline, so the end label is left blank.
            if (isStarted && endTime == 0) {
                endTimeTv.setText(" ");
                endTimeResult.setText(" ");
            }

            // With end 2000 and now 1500 the label shows the formatted end time (seconds times
            // 1000 for Date) plus the end suffix; with now 2500 the next block marks it stopped.
            if (isStarted && currentTime <= endTime && endTime != 0) {
                endTimeTv.setText(TimeUtil.fmtLongEnu(new Date(endTime * 1000)) + getString(R.string.text_had_end));
                endTimeResult.setText(TimeUtil.fmtLongEnu(new Date(endTime * 1000)) + getString(R.string.text_had_end));
                isStarted = true;
                isStoped = false;
            }

            if (isStarted && currentTime > endTime && endTime != 0) {
                endTimeTv.setText(getString(R.string.text_tou_piao_app_had_stop));
                endTimeResult.setText(getString(R.string.text_tou_piao_app_had_stop));
                // isStoped becomes true only here; a vote that is not started keeps its stopped
                // flag as it was.
                isStoped = true;
            }

            newsTitle.setText(voteContent.getTitle());
            newsTitleResult.setText(voteContent.getTitle());
            jionTotal.setText(String.valueOf(voteContent.getTotal()));
            jionTotalResult.setText(String.valueOf(voteContent.getTotal()));
            descriptionTv.setText(voteContent.getDescription());
            descriptionTvResult.setText(voteContent.getDescription());
            newsTitle.setText(voteContent.getTitle());
            newsTitleResult.setText(voteContent.getTitle());

            // When the server marks the vote as ended, the button and voting list are hidden and
            // the options go to the result adapter; otherwise the voting list is shown.
            voteOptions = voteContent.getOptions();
            if (voteContent.isIsend()) {
                signSendBtn.setVisibility(View.GONE);
                mBinding.showResultChoiceList.setVisibility(View.VISIBLE);
                mBinding.voteChoiceList.setVisibility(View.GONE);
                mVoteOptionsResultAdapter.setNewData(voteOptions);
                mVoteOptionsResultAdapter.notifyDataSetChanged();
            } else {
                signSendBtn.setVisibility(View.VISIBLE);
                mBinding.showResultChoiceList.setVisibility(View.GONE);
                mBinding.voteChoiceList.setVisibility(View.VISIBLE);

                // Display type "thumb" sets isPingXuanType and passes true as the adapter's last
                // argument; other types pass false.
                if (TextUtils.equals("thumb", voteContent.getDisplay())) {//表示是评选
                    isPingXuanType = true;
                    // A maxoptions of 0 means no limit, so the option count is passed as the
                    // limit, e.g. 5 options allow 5 choices.
                    if (voteContent.getMaxoptions() == 0) {// 不限制选项数目
                        mVoteOptionsAdapter.setVoteOptionsData(voteOptions, voteOptions.size(), isStoped, true);
                    } else {
                        mVoteOptionsAdapter.setVoteOptionsData(voteOptions, voteContent.getMaxoptions(), isStoped, true);
                    }
                } else {
                    if (voteContent.getMaxoptions() == 0) {// 不限制选项数目
                        mVoteOptionsAdapter.setVoteOptionsData(voteOptions, voteOptions.size(), isStoped, false);
                    } else {
                        mVoteOptionsAdapter.setVoteOptionsData(voteOptions, voteContent.getMaxoptions(), isStoped, false);
                    }
                }
            }

        } else {
            mBinding.loadRender.afterLoading();
            toast(getString(R.string.wrong_data_null));
        }
    }

    @Override
    public void setVoteCode(VoteCodeEntity value) {
        if (mVoteCodeDialog != null) {
            mVoteCodeDialog.setVoteCode(value);
        }

    }

    @Override
    public void setToVoteSuccess(VoteContentEntity value) {
        if (value != null) {
            voteContent = value;
            isVoteSuccess = true;
            toast(getString(R.string.text_tou_piao_app_success));
            newsTitle.setText(voteContent.getTitle());
            newsTitleResult.setText(voteContent.getTitle());
            jionTotal.setText(String.valueOf(voteContent.getTotal()));
            jionTotalResult.setText(String.valueOf(voteContent.getTotal()));
            descriptionTv.setText(voteContent.getDescription());
            descriptionTvResult.setText(voteContent.getDescription());
            newsTitle.setText(voteContent.getTitle());
            newsTitleResult.setText(voteContent.getTitle());
            // The button is made unclickable as well as hidden, so no second vote can be started
            // from it.
            signSendBtn.setClickable(false);
            signSendBtn.setVisibility(View.GONE);
            voteOptions = voteContent.getOptions();
            // The screen switches to the result list only when the returned entity carries
            // options; otherwise the current list stays visible.
            if (voteOptions != null) {
                mBinding.showResultChoiceList.setVisibility(View.VISIBLE);
                mBinding.voteChoiceList.setVisibility(View.GONE);
                mVoteOptionsResultAdapter.setNewData(voteOptions);
                mVoteOptionsResultAdapter.notifyDataSetChanged();
            }
        } else {
            // A null result ends the loading state and shows the same empty-data toast as a failed
            // detail load.
            mBinding.loadRender.afterLoading();
            toast(getString(R.string.wrong_data_null));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Umeng page tracking: onPause here pairs with onResume below so time on this screen is
        // counted.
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
        // Back closes the screen directly; other keys go to default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected Class<VoteDetailPresenter> getPresenterClass() {
        return VoteDetailPresenter.class;
    }

    @Override
    protected Class<VoteDetailPresenter.View> getViewClass() {
        return VoteDetailPresenter.View.class;
    }
}

/*
 * Runs a news search screen: a grid of hot keywords, a paged list of search results, voice
 * dictation that fills the search box, and speech synthesis that reads result articles aloud. A
 * typed keyword, a tapped hot keyword or a finished dictation all go through selectKey, which
 * resets to page 1 and asks the presenter; the presenter answers through setSearchNewsList, which
 * replaces or appends by page. Tapping a result's play icon calls xunFeiSay, which asks the
 * presenter for the article; setArticleContent then starts synthesis, and onCompleted moves on to
 * the next eligible item. The synthesizer is created during initViews, but the recognizer is
 * created only after microphone permission is granted.
 */
package com.drabetro.zswz.ui.news;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.HotListViewAdapter;
import com.drabetro.zswz.adapter.NewsFirstAdapter;
import com.drabetro.zswz.databinding.ActivitySearchNewsBinding;
import com.drabetro.zswz.entity.ArticleEntity;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.entity.NewsContentEntity;
import com.drabetro.zswz.presenter.news.SearchNewsPresenter;
import com.drabetro.zswz.utils.ColorUtils;
import com.drabetro.zswz.utils.FontUtils;
import com.drabetro.zswz.utils.JsonParser;
import com.drabetro.zswz.utils.PermissionUtils;
import com.drabetro.zswz.utils.RegularUtils;
import com.drabetro.zswz.widget.CustomDialog;
import com.drabetro.zswz.widget.ItemDecorationPowerful;
import com.drabetro.zswz.widget.permission.CheckPermissionDialog;
import com.drabetro.zswz.widget.permission.PermissionEntity;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.ScreenUtil;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the presenter's view, as the click listener for the search and dictation buttons, and
 * as the listener for synthesis callbacks, so playback events come back to the methods near the
 * end of this class.
 */
public class SearchNewsActivity extends BaseActivity<SearchNewsPresenter, SearchNewsPresenter.View> implements SearchNewsPresenter.View, View.OnClickListener, SynthesizerListener {

    private ActivitySearchNewsBinding mBinding;
    private InputMethodManager imm;
    private HotListViewAdapter mHotListViewAdapter;

    // 讯飞部分
    private SpeechRecognizer mIat;// 语音听写对象
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();
    /**
     * Set from the recognizer's volume callback and reset to 0 whenever a dictation result
     * arrives.
     */
    private int nowVolumeChanged;
    private SpeechSynthesizer mTts;//语音合成对象
    /**
     * Adapter position of the item being read aloud; the previous, next and auto-advance logic all
     * scan from here.
     */
    private int nowPlayIndex;

    private NewsFirstAdapter mNewsFirstAdapter;

    /**
     * Last submitted keyword. Refresh and load-more reuse it, so they still work after a
     * hot-keyword tap has cleared the edit box.
     */
    private String curSearchContent;
    /**
     * 1-based page of search results, raised by load-more and reset to 1 by refresh and by every
     * new search.
     */
    private int page = 1;
    /**
     * True only when the last page held at least 10 items, meaning another page may exist.
     */
    private boolean isLoadMore = false;


    @Override
    protected void initViews() {
        // The binding has to be inflated first, because every init helper below reads views from
        // mBinding.
        mBinding = ActivitySearchNewsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        initHotAdapter();
        initListView();

        initViewLayout();
        // Creates the synthesizer that closeXunFeiPlay uses, so it must run before any lifecycle
        // callback or click calls that method.
        initXunFeiSay();
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The isXunFei extra opens voice input at once, after the permission step on first use.
            if (getIntent().getExtras().getBoolean("isXunFei", false)) {
                startXunFei();
            }
        }
        // The loading view stays visible until setHotData reports either a list or a failure.
        mBinding.loadRender.inLoading();
        mPresenter.getSelectHot();
    }

    private void initListView() {
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setEnableOverScrollBounce(false);
        mBinding.refreshLayout.setEnableOverScrollDrag(false);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);

        // Pull-to-refresh runs the current keyword again from page 1. The 0 and empty-string
        // arguments are passed unchanged on every search call in this class.
        mBinding.refreshLayout.setOnRefreshListener(view -> {
            page = 1;
            mPresenter.requestSearchNewsList(0, page, curSearchContent, "");
        });

        mBinding.refreshLayout.setOnLoadMoreListener(view -> {
            // When the last page was short, load-more is turned off and its spinner is finished
            // without sending a request.
            if (!isLoadMore) {
                mBinding.refreshLayout.setEnableLoadMore(false);
                mBinding.refreshLayout.finishLoadMore();
                return;
            } else {
                // The page is raised before the request is sent; setSearchNewsList lowers it again
                // if that page comes back empty.
                page += 1;
                mPresenter.requestSearchNewsList(0, page, curSearchContent, "");
            }
        });

        mNewsFirstAdapter = new NewsFirstAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(mNewsFirstAdapter);
        // Only the play icon inside a row starts reading; other child clicks are ignored here.
        mNewsFirstAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_play) {
                xunFeiSay(mNewsFirstAdapter.getData(), position);
            }
        });
    }

    private void initViewLayout() {
        mBinding.cancelBtn.setOnClickListener(this);
        FontUtils.setTextBgIcon(mContext, mBinding.cancelBtn,
                R.string.txicon_goback_btn,
                R.color.color_333333);
        mBinding.sendBtn.setTextColor(ColorUtils.getThemeColor());
        mBinding.sendBtn.setOnClickListener(this);
        mBinding.xunfeiBtn.setOnClickListener(this);
        mBinding.xunfeiView.setOnClickListener(this);
        mBinding.xunfeiCloseBtn.setOnClickListener(this);
        mBinding.xunfeiActionBtn.setOnClickListener(this);
        mBinding.hotView.setVisibility(View.VISIBLE);
        mBinding.xunfeiView.setVisibility(View.GONE);


        mBinding.searchEditer.clearFocus();
    }

    private void initHotAdapter() {
        // Two-column grid of hot keywords.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);

        // The spacing decoration is added only when none is present, so running this again does
        // not double the gaps.
        if (mBinding.rvHotList.getItemDecorationCount() == 0) {

            ItemDecorationPowerful itemDecorationPowerful =
                    new ItemDecorationPowerful(ItemDecorationPowerful.GRID_DIV, mContext.getResources().getColor(R.color.transparent)
                            , ScreenUtil.dip2px(mContext, 5.0F));
            mBinding.rvHotList.addItemDecoration(itemDecorationPowerful);
        }
        mBinding.rvHotList.setLayoutManager(layoutManager);
        mHotListViewAdapter = new HotListViewAdapter(new ArrayList<>());
        mBinding.rvHotList.setAdapter(mHotListViewAdapter);
        // Puts the tapped keyword into the box, runs the search, and then empties the box again.
        // The keyword survives in curSearchContent for paging.
        mHotListViewAdapter.setOnItemClickListener((adapter, view, position) -> {
            String key = mHotListViewAdapter.getItem(position);
            mBinding.searchEditer.setText(key);
            selectKey();
            mBinding.searchEditer.setText("");
        });
    }

    private void selectKey() {
        // Hides the keyboard first, so it also closes when the box is empty and the search is
        // refused.
        imm.hideSoftInputFromWindow(mBinding.searchEditer.getWindowToken(), 0);
        if (mBinding.searchEditer.getText().toString().equals("")) {
            Toast.makeText(SearchNewsActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        // The hot-keyword panel is hidden once a real search starts and is not shown again on this
        // screen.
        mBinding.hotView.setVisibility(View.GONE);
        mBinding.searchEditer.clearFocus();
        curSearchContent = mBinding.searchEditer.getText().toString();
        page = 1;
        // Shows the progress indicator and restarts paging at 1 before the presenter is asked for
        // results.
        showProgress();
        mPresenter.requestSearchNewsList(0, page, curSearchContent, "");
    }

    @Override
    protected void initStatusBar() {
        // Any exception from the status bar helpers is swallowed, so screen setup goes on even if
        // styling fails.
        try {
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this, false);
        } catch (Exception ex) {

        }
    }

    @Override
    protected Class<SearchNewsPresenter> getPresenterClass() {
        return SearchNewsPresenter.class;
    }

    @Override
    protected Class<SearchNewsPresenter.View> getViewClass() {
        return SearchNewsPresenter.View.class;
    }

    /**
     * Creates the dictation recognizer and sets cloud recognition with JSON results in Mandarin.
     * The timeouts are in milliseconds: at most 10 seconds of speech, and 2 seconds of silence at
     * the start or end ends the session.
     */
    private void initXunFei() {
        //获取语音听写对象
        mIat = SpeechRecognizer.createRecognizer(this, new InitListener() {
            @Override
            public void onInit(int code) {
            }
        });

        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        // 设置语言
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语言区域
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");
        // 设置录音超时时间
        mIat.setParameter(SpeechConstant.KEY_SPEECH_TIMEOUT, "10000");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, "2000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, "2000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, "0");
        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // The recording is written under external storage, unlike the synthesis output, which goes
        // to the app's private files directory.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * Hides the playback bar, wires its previous, next, close and play controls, and creates and
     * configures the synthesizer.
     */
    private void initXunFeiSay() {
        mBinding.bottomXunfeiLayout.setVisibility(View.GONE);
        mBinding.bottomXunfeiLeftImg.setOnClickListener((v) -> {
            // Scans backward from the item before the current one and reads the first item whose
            // entity is non-null with modelid 1. For example, with nowPlayIndex 3, item 2 failing
            // the check and item 1 passing, item 1 is read. If nothing qualifies, nothing happens;
            // the toast appears only at index 0.
            if (nowPlayIndex > 0) {
                for (int i = nowPlayIndex - 1; i >= 0; i--) {
                    NewsContentEntity newsEntity = mNewsFirstAdapter.getData().get(i).entity;
                    if (newsEntity != null && newsEntity.modelid == 1) {
                        xunFeiSay(mNewsFirstAdapter.getData(), i);
                        return;
                    }
                }
            } else {
                Toast.makeText(mContext, "没有啦", Toast.LENGTH_SHORT).show();
            }
        });

        mBinding.bottomXunfeiRightImg.setOnClickListener((v) -> {
            // Mirror of the previous button: scans forward for the next eligible item, and shows
            // the toast only when the current item is already the last one.
            if (nowPlayIndex < mNewsFirstAdapter.getData().size() - 1) {
                for (int i = nowPlayIndex + 1; i < mNewsFirstAdapter.getData().size(); i++) {
                    NewsContentEntity newsEntity = mNewsFirstAdapter.getData().get(i).entity;
                    if (newsEntity != null && newsEntity.modelid == 1) {
                        xunFeiSay(mNewsFirstAdapter.getData(), i);
                        return;
                    }
                }
            } else {
                Toast.makeText(mContext, "没有啦", Toast.LENGTH_SHORT).show();
            }
        });

        mBinding.bottomXunfeiCloseImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeXunFeiPlay();
            }
        });
        mBinding.bottomXunfeiPlayBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playXunFeiPlay();
            }
        });
        //1.创建SpeechSynthesizer对象, 第二个参数：本地合成时传InitListener
        mTts = SpeechSynthesizer.createSynthesizer(this, new InitListener() {
            @Override
            public void onInit(int code) {
                if (code != ErrorCode.SUCCESS) {
                    System.out.println("初始化失败,错误码：" + code);
                }
            }
        });

        //2.合成参数设置
        mTts.setParameter(SpeechConstant.PARAMS, null);
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);//设置使用云端引擎
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");//设置合成语音名
        mTts.setParameter(SpeechConstant.SPEED, "50");//设置合成语速
        mTts.setParameter(SpeechConstant.PITCH, "50");//设置合成音调
        mTts.setParameter(SpeechConstant.VOLUME, "50");//设置合成音量
        mTts.setParameter(SpeechConstant.STREAM_TYPE, "3");//设置播放器音频流类型
        mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");

        // 设置音频保存路径，保存音频格式支持pcm、wav
        mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // Synthesized audio is saved in the app's internal files directory.
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, getFilesDir() + "/msc/tts.wav");
        System.out.println("==================================================讯飞存储路径" + getFilesDir() + "/msc/tts.wav");


    }

    private void startXunFei() {
        // Without a recognizer, the permission check runs first; once access is granted it creates
        // one and comes back here to listen.
        if (mIat == null) {
            initXunFeiPermissions();
            return;
        }
        // Focus is cleared and the keyboard hidden before the dictation overlay appears over the
        // screen.
        mBinding.searchEditer.clearFocus();
        imm.hideSoftInputFromWindow(mBinding.searchEditer.getWindowToken(), 0);
        mBinding.xunfeiView.setVisibility(View.VISIBLE);
        int ret = mIat.startListening(new RecognizerListener() {
            @Override
            public void onBeginOfSpeech() {
                // The overlay title follows the session: recording, then recognizing, then ended
                // or failed.
                mBinding.xunfeiTitleText.setText("正在录制，请说话");
            }

            @Override
            public void onError(SpeechError error) {
                mBinding.xunfeiTitleText.setText("语音识别失败");
            }

            @Override
            public void onEndOfSpeech() {
                mBinding.xunfeiTitleText.setText("正在识别语音");
            }

            // 听写结果按sn拼接后作为搜索关键字
            @Override
            public void onResult(RecognizerResult results, boolean isLast) {
                // Each callback updates the search box; the search runs and the session closes
                // only once isLast is set.
                nowVolumeChanged = 0;
                // The recognized text and the sn value are both taken from the same result JSON
                // string.
                String text = JsonParser.parseIatResult(results.getResultString());
                String sn = null;
                // 读取json结果中的sn字段
                try {
                    JSONObject resultJson = new JSONObject(results.getResultString());
                    sn = resultJson.optString("sn");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Results are keyed by sn, so a result with a known sn replaces its earlier text
                // in place and a new sn is appended. For example, sn 1 with "北京" and then sn 2
                // with "天气" fill the box with "北京天气".
                mIatResults.put(sn, text);

                StringBuffer resultBuffer = new StringBuffer();
                for (String key : mIatResults.keySet()) {
                    resultBuffer.append(mIatResults.get(key));
                }
                mBinding.searchEditer.setText(resultBuffer.toString());

                // selectKey reads the box that was just filled, and closeXunFei then hides the
                // overlay and cancels the session.
                if (isLast) {
                    mBinding.xunfeiTitleText.setText("语音识别结束");
                    selectKey();
                    closeXunFei();
                }
            }

            @Override
            public void onVolumeChanged(int volume, byte[] data) {
                nowVolumeChanged = volume;
            }

            @Override
            public void onEvent(int i, int i1, int i2, Bundle bundle) {
            }
        });
        // On a start failure only the toast is shown; the overlay made visible above stays on
        // screen until it is closed.
        if (ret != ErrorCode.SUCCESS) {
            Toast.makeText(SearchNewsActivity.this, "启动识别服务失败，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    private void stopXunFei() {
        // Ends recording early; the recognizer can still return its final result through onResult.
        mIat.stopListening();
    }

    private void closeXunFei() {
        mBinding.xunfeiView.setVisibility(View.GONE);
        // Cancel drops the session, so no further results reach the listener.
        mIat.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops and its bar is hidden whenever the screen leaves the foreground.
        closeXunFeiPlay();
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);    //统计时长
        super.onResume();
        // Any playback is also stopped on return, so reading never carries over a pause and
        // resume.
        closeXunFeiPlay();
    }

    @Override
    protected void onDestroy() {
        closeXunFeiPlay();
        // The recognizer exists only if dictation was started with permission granted, so it is
        // destroyed only when set.
        if (mIat != null) {
            mIat.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key and is consumed here. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void closeXunFeiPlay() {
        // Hides the playback bar and stops speaking. xunFeiSay calls this before each new article,
        // so a previous reading never overlaps the next.
        mBinding.bottomXunfeiLayout.setVisibility(View.GONE);
        mTts.stopSpeaking();
    }

    public void playXunFeiPlay() {
        // The check box has already flipped on click: unchecked means pause, checked means resume.
        // The pause and resume callbacks then set the box to match the engine.
        if (!mBinding.bottomXunfeiPlayBox.isChecked()) {
            mTts.pauseSpeaking();
        } else {
            mTts.resumeSpeaking();
        }
    }


    /**
     * Stores the index for the prev, next and auto-advance logic, stops any current reading, and
     * requests the article by content id. The text arrives later in setArticleContent.
     */
    public void xunFeiSay(List<NewItemEntity> newsList, int nowPlayIndex) {
        this.nowPlayIndex = nowPlayIndex;
        closeXunFeiPlay();

        NewItemEntity newItemEntity = newsList.get(nowPlayIndex);

        NewsContentEntity entity = newItemEntity.entity;
        mPresenter.requestArticleContent(entity.getContentid());
    }

    @Override
    public void setHotData(List<String> hotList) {
        // A null list shows the failure state of the loader; any non-null list, even an empty one,
        // dismisses it.
        if (hotList != null) {
            mBinding.loadRender.dismissLoad();
            mHotListViewAdapter.setNewData(hotList);
            mHotListViewAdapter.notifyDataSetChanged();
        } else {
            mBinding.loadRender.afterLoading();
        }
    }

    @Override
    public void setArticleContent(ArticleEntity entity) {
        if (entity != null) {
            // The bar is shown with the title and a checked play box before the content is parsed,
            // so it stays visible even when no speech starts.
            mBinding.bottomXunfeiTitleText.setText(entity.getTitle());
            mBinding.bottomXunfeiPlayBox.setChecked(true);
            mBinding.bottomXunfeiLayout.setVisibility(View.VISIBLE);
            String content = entity.getContent();
            // Only the part from this content container onward is read; if the marker is absent,
            // nothing is spoken.
            int start = content.indexOf("<div id=\"content-show\" class=\"ui-contents\">");
            if (start < 0) {
                return;
            }
            content = content.substring(start);
            if (content == null || content.length() == 0) {
                return;
            }
            //开始合成
            //收到onCompleted 回调时，合成结束
            int code = mTts.startSpeaking(entity.getTitle() + RegularUtils.delHTMLTag(content), SearchNewsActivity.this);
            if (code != ErrorCode.SUCCESS) {
                System.out.println("语音合成失败,错误码: " + code);
            }
        } else {
            // A failed article load shows a toast and hides the playback bar.
            Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
            closeXunFeiPlay();
        }
    }

    @Override
    public void setSearchNewsList(List<NewItemEntity> newItemEntities) {
        // Both spinners are finished first, so a refresh or load-more never stays stuck, whatever
        // the result.
        mBinding.refreshLayout.finishLoadMore();
        mBinding.refreshLayout.finishRefresh();
        if (newItemEntities != null && !newItemEntities.isEmpty()) {
            mBinding.refreshLayout.setVisibility(View.VISIBLE);
            // A page with fewer than 10 items is treated as the last one. For example, 7 results
            // turn load-more off, while 10 keep it on.
            if (newItemEntities.size() < 10) {
                isLoadMore = false;
                mBinding.refreshLayout.setEnableLoadMore(false);
            } else {
                isLoadMore = true;
                mBinding.refreshLayout.setEnableLoadMore(true);
            }
            // Page 1 replaces the list, so a new search or refresh drops older results; later
            // pages are appended.
            if (page == 1) {
                mNewsFirstAdapter.setNewData(newItemEntities);
            } else {
                mNewsFirstAdapter.addData(newItemEntities);
            }
            mNewsFirstAdapter.notifyDataSetChanged();
        } else {
            isLoadMore = false;
            // An empty later page rolls the counter back, so the next load-more asks for the same
            // page again. For example, if page 3 comes back empty, page returns to 2. An empty
            // first page clears the list.
            if (page > 1) {
                page = page - 1;
            } else {
                mNewsFirstAdapter.setNewData(new ArrayList<>());
                mNewsFirstAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void onClick(View v) {
        // Both the overlay background and its close button cancel dictation, while the action
        // button only stops recording so that the final result still arrives.
        switch (v.getId()) {
            case R.id.cancel_btn:
                imm.hideSoftInputFromWindow(mBinding.searchEditer.getWindowToken(), 0);
                finish();
                break;
            case R.id.send_btn:
                selectKey();
                break;
            case R.id.xunfei_btn:
                startXunFei();
                break;
            case R.id.xunfei_close_btn:
            case R.id.xunfei_view:
                closeXunFei();
                break;
            case R.id.xunfei_action_btn:
                stopXunFei();
                break;

        }
    }

    //设置开启讯飞服务需要的RECORD_AUDIO权限
    public void initXunFeiPermissions() {
        // When access is granted, the recognizer is created and startXunFei runs again, now
        // getting past its null check.
        PermissionUtils.checkMorePermissions(mContext, new String[]{Manifest.permission.RECORD_AUDIO},
                new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        initXunFei();
                        startXunFei();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        // After a plain refusal, a dialog is shown; its negative button opens the
                        // app settings and its positive button only dismisses.
                        new CustomDialog.Builder(mContext)
                                .setTitle(getString(R.string.text_permission_apply))
                                .setMessage(getString(R.string.text_audio))
                                .setNegativeButton(getString(R.string.text_submit), (dialog, which) -> {
                                    PermissionUtils.toAppSetting(mContext);
                                    dialog.dismiss();
                                })
                                .setPositiveButton(getString(R.string.text_cancel), (dialog, which) -> dialog.dismiss())
                                .create().show();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        // When the user has refused and chosen not to be asked again, a permission
                        // dialog is built and kept in mCheckPermissionDialog, and the request is
                        // sent again with code 1991.
                        mCheckPermissionDialog = new CheckPermissionDialog.Builder(mContext)
                                .setEntityList(PermissionEntity.getPermission(new String[]{Manifest.permission.RECORD_AUDIO}))
                                .create();
                        PermissionUtils.requestMorePermissions(mContext, new String[]{Manifest.permission.RECORD_AUDIO}, 1991);
                    }
                });
    }

    /**
     * Dismissed in onRequestPermissionsResult once the system answers a request.
     */
    private CheckPermissionDialog mCheckPermissionDialog;

    //讯飞播放回调：
    @Override
    public void onSpeakBegin() {
        // The begin, pause and resume callbacks keep the play box in step with the engine's state.
        mBinding.bottomXunfeiPlayBox.setChecked(true);
    }

    @Override
    public void onBufferProgress(int i, int i1, int i2, String s) {

    }

    @Override
    public void onSpeakPaused() {
        mBinding.bottomXunfeiPlayBox.setChecked(false);
    }

    @Override
    public void onSpeakResumed() {
        mBinding.bottomXunfeiPlayBox.setChecked(true);
    }

    @Override
    public void onSpeakProgress(int i, int i1, int i2) {

    }

    @Override
    public void onCompleted(SpeechError speechError) {
        // Success and error both fall through to the auto-advance below, so a failed article still
        // moves on to the next one.
        if (speechError == null) {
            System.out.println("播放完成");
        } else if (speechError != null) {
            System.out.println(speechError.getPlainDescription(true));
        }
        // Reads the next item whose entity is non-null with modelid 1, the same rule as the next
        // button, and shows the toast only when the current item is the last in the list.
        if (nowPlayIndex < mNewsFirstAdapter.getData().size() - 1) {
            for (int i = nowPlayIndex + 1; i < mNewsFirstAdapter.getData().size(); i++) {
                NewsContentEntity newsEntity = mNewsFirstAdapter.getData().get(i).entity;
                if (newsEntity != null && newsEntity.modelid == 1) {
                    xunFeiSay(mNewsFirstAdapter.getData(), i);
                    return;
                }
            }
        } else {
            Toast.makeText(mContext, "没有啦", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dialog is dismissed for any request code and result; dictation is not restarted from
        // here.
        if (mCheckPermissionDialog != null) {
            mCheckPermissionDialog.dismiss();
        }
    }
}

/*
 * Reads articles aloud with the iFlytek speech synthesizer and shows a bottom bar with a title, a
 * play/pause box, and previous, next and close controls. initTts must run first, because close,
 * play and setArticleContent all return early while mTts is null. xunFeiSay records the list and
 * index, stops playback, and asks the host through IRequestArticleContentListener to load the
 * article. The host then passes the loaded ArticleEntity to setArticleContent, which shows the bar
 * and starts speaking. The synthesizer callbacks keep the play box in step with the engine, and
 * onCompleted moves on to the next item whose entity has modelid 1.
 */
package com.drabetro.zswz.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.ArticleEntity;
import com.drabetro.zswz.entity.NewItemEntity;
import com.drabetro.zswz.utils.RegularUtils;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

import java.util.ArrayList;
import java.util.List;

public class SpeechSynthesisRelativeLayout extends RelativeLayout implements SynthesizerListener {
    // 语音合成对象
    private com.iflytek.cloud.SpeechSynthesizer mTts;

    private LinearLayout bottomXunfeiLayout;
    private CheckBox bottomXunfeiPlayBox;
    private MarqueTextView bottomXunfeiTitleText;

    /**
     * Index into dataList of the item being read. It stays 0 until xunFeiSay sets it.
     */
    private int nowPlayIndex;
    /**
     * Replaced by reference on each xunFeiSay call. The previous and next buttons and onCompleted
     * all scan this list.
     */
    private List<NewItemEntity> dataList = new ArrayList<>();

    private Context context;

    public SpeechSynthesisRelativeLayout(Context context) {
        super(context);
        initView(context);
    }

    public SpeechSynthesisRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SpeechSynthesisRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private IRequestArticleContentListener iRequestArticleContentListener;

    public void setIRequestArticleContentListener(IRequestArticleContentListener iRequestArticleContentListener) {
        this.iRequestArticleContentListener = iRequestArticleContentListener;
    }

    /**
     * 初始化View
     *
     * @param context
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = layoutInflater.inflate(R.layout.layout_speech_synthesis, this);
        bottomXunfeiLayout = contentView.findViewById(R.id.bottom_xunfei_layout);
        View bottomXunfeiCloseImg = contentView.findViewById(R.id.bottom_xunfei_close_img);
        View bottomXunfeiLeftImg = contentView.findViewById(R.id.bottom_xunfei_left_img);
        View bottomXunfeiRightImg = contentView.findViewById(R.id.bottom_xunfei_right_img);

        bottomXunfeiCloseImg.setOnClickListener(v->{
            closeXunFeiPlay();
        });

        bottomXunfeiLeftImg.setOnClickListener(v->{
            // Walks back from the item before the current one and plays the nearest item whose
            // entity has modelid 1. If none qualifies, nothing happens; the toast appears only
            // when the current index is already 0.
            if (nowPlayIndex > 0) {
                for (int index = nowPlayIndex - 1; index >= 0; index--) {
                    NewItemEntity item = dataList.get(index);
                    if (item.entity != null && item.entity.modelid == 1) {
                        xunFeiSay(dataList, index);
                        break;
                    }
                }
            }else{
                Toast.makeText(context,"没有啦", Toast.LENGTH_SHORT).show();
            }
        });

        bottomXunfeiRightImg.setOnClickListener(v->{
            // Mirrors the previous button going forward. The toast shows only when the current
            // item is the last one; otherwise the next item with modelid 1 is played, or nothing
            // happens if none follows.
            if (nowPlayIndex < dataList.size() - 1) {
                for (int index = nowPlayIndex + 1; index < dataList.size(); index++) {
                    NewItemEntity item = dataList.get(index);
                    if (item.entity != null && item.entity.modelid == 1) {
                        xunFeiSay(dataList, index);
                        break;
                    }
                }
            }else{
                Toast.makeText(context,"没有啦", Toast.LENGTH_SHORT).show();
            }
        });

        bottomXunfeiPlayBox = contentView.findViewById(R.id.bottom_xunfei_play_box);
        // The click has already toggled the box, so playXunFeiPlay reads the new checked state to
        // choose between pause and resume.
        bottomXunfeiPlayBox.setOnClickListener(v->{
            playXunFeiPlay();
        });

        bottomXunfeiTitleText = contentView.findViewById(R.id.bottom_xunfei_title_text);
    }

    public void initTts() {
        mTts = com.iflytek.cloud.SpeechSynthesizer.createSynthesizer(context, new InitListener() {
            @Override
            public void onInit(int code) {
                // A failed initialisation is only printed; the parameters below are still applied.
                if (code != ErrorCode.SUCCESS) {
                    System.out.println("初始化失败,错误码：" + code);
                }
            }
        });

        // Passing null first clears any earlier parameters. The calls that follow set the cloud
        // engine, voice, speed, pitch, volume, audio-focus request and wav output. The synthesized
        // audio is also written to msc/tts.wav under the app's files directory.
        mTts.setParameter(SpeechConstant.PARAMS, null);
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        mTts.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
        mTts.setParameter(SpeechConstant.SPEED, "50");
        mTts.setParameter(SpeechConstant.PITCH, "50");
        mTts.setParameter(SpeechConstant.VOLUME, "50");
        mTts.setParameter(SpeechConstant.STREAM_TYPE, "3");
        mTts.setParameter(SpeechConstant.KEY_REQUEST_FOCUS, "true");
        mTts.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        mTts.setParameter(SpeechConstant.TTS_AUDIO_PATH, context.getFilesDir() + "/msc/tts.wav");
    }

    /**
     * 讯飞语音播放模块
     */
    public void xunFeiSay(List<NewItemEntity> dataList, int nowPlayIndex) {
        // The list and index are stored before anything else, so the previous, next and
        // onCompleted logic work from the new position even if the content request never returns.
        this.dataList = dataList;
        this.nowPlayIndex = nowPlayIndex;
        // When the synthesizer exists, this stops speech, hides the bar and calls the host's
        // closeXunFeiPlay before the new article is requested. The bar reappears only when
        // setArticleContent runs.
        closeXunFeiPlay();
        NewItemEntity itemEntity = dataList.get(nowPlayIndex);
        // An item without an entity becomes the current position, but no content is requested for
        // it.
        if (itemEntity.entity != null) {
            if (iRequestArticleContentListener != null) {
                iRequestArticleContentListener.requestArticleContent(itemEntity.entity.contentid);
            }
        }
    }

    public void closeXunFeiPlay() {
        if (mTts == null) {
            return;
        }
        bottomXunfeiLayout.setVisibility(GONE);
        mTts.stopSpeaking();
        if (iRequestArticleContentListener != null) {
            iRequestArticleContentListener.closeXunFeiPlay();
        }
    }

    public void playXunFeiPlay() {
        if (mTts == null) {
            return;
        }
        // Unchecked means pause. The engine's onSpeakPaused and onSpeakResumed callbacks then set
        // the box again.
        if (!bottomXunfeiPlayBox.isChecked()) {
            mTts.pauseSpeaking();
        } else {
            mTts.resumeSpeaking();
        }
    }

    public void setArticleContent(ArticleEntity entity) {
        if (mTts == null) {
            return;
        }
        if (entity != null) {
            bottomXunfeiTitleText.setText(entity.getTitle());
            // The bar is shown and the box checked before the content is parsed. As a result, the
            // bar stays visible with the title even when the marker div is missing and nothing is
            // spoken.
            bottomXunfeiPlayBox.setChecked(true);
            bottomXunfeiLayout.setVisibility(View.VISIBLE);
            String articleContent = entity.getContent();
            // Only the text from this marker div onward is spoken, prefixed with the title. The
            // marker tag itself is part of the substring passed to RegularUtils.delHTMLTag.
            int contentStart = articleContent.indexOf("<div id=\"content-show\" class=\"ui-contents\">");
            if (contentStart < 0) {
                return;
            }
            String resultContent = articleContent.substring(contentStart);
            if (resultContent == null || resultContent.length() == 0) {
                return;
            }
            int code = mTts.startSpeaking(entity.getTitle() + RegularUtils.delHTMLTag(resultContent), this);
            if (code != ErrorCode.SUCCESS) {
                System.out.println("语音合成失败,错误码: " + code);
            }
        } else {
            // A null entity means loading failed: the user sees a toast and playback is closed.
            Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
            closeXunFeiPlay();
        }
    }

    @Override
    public void onSpeakBegin() {
        // The begin, pause and resume callbacks set the box so that it matches the engine's state,
        // including pauses the box did not start.
        bottomXunfeiPlayBox.setChecked(true);
    }

    @Override
    public void onSpeakPaused() {
        bottomXunfeiPlayBox.setChecked(false);
    }

    @Override
    public void onSpeakResumed() {
        bottomXunfeiPlayBox.setChecked(true);
    }

    @Override
    public void onBufferProgress(int progress, int beginPos, int endPos, String infos) {
        // 合成进度
    }

    @Override
    public void onSpeakProgress(int progress, int beginPos, int endPos) {
        //播放进度
    }

    @Override
    public void onCompleted(SpeechError error) {
        if (error == null) {
            System.out.println("播放完成");
        } else if (error != null) {
            System.out.println(error.getPlainDescription(true));
        }
        // Runs after both normal completion and errors, so a failed article still advances. For
        // items 0 (modelid 1), 1 (modelid 2) and 2 (modelid 1), finishing item 0 skips item 1 and
        // plays item 2.
        if (nowPlayIndex < dataList.size() - 1) {
            for (int index = nowPlayIndex + 1; index < dataList.size(); index++) {
                NewItemEntity item = dataList.get(index);
                if (item.entity != null && item.entity.modelid == 1) {
                    xunFeiSay(dataList, index);
                    break;
                }
            }
        }else{
            Toast.makeText(context,"没有啦", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
    }

    /**
     * Implemented by the host. requestArticleContent should load the article for the given content
     * id and hand it to setArticleContent. closeXunFeiPlay is called each time this view stops
     * playback through its own closeXunFeiPlay.
     */
    public interface IRequestArticleContentListener {
        void requestArticleContent(int contentId);

        void closeXunFeiPlay();
    }
}

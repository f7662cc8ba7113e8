/*
 * Shows a vertical, page-snapping list of videos handed over in the launching intent, starts at a
 * given index, plays the page the layout manager reports as selected and pauses the one it
 * releases. Each row shows a thumbnail, title, like count and comment count, and shows the liked
 * icon when the item's content id is in a comma-separated id list kept through SPUtils. Like,
 * comment and share taps make network calls on background threads and post the results to one
 * Handler. The Handler then opens the comment screen, shows the share sheet, or updates the like
 * count, the stored id list and the visible row. Every player is released whenever the activity
 * resumes, pauses or is destroyed.
 */
package com.drabetro.newfile.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.android.DrabeTro;
import com.drabetro.android.DrabeTroComment;
import com.drabetro.exception.ApiException;
import com.drabetro.model.DrabeTroItemBase;
import com.drabetro.model.VideoNewsDetail;
import com.drabetro.model.ZanNews;
import com.drabetro.newfile.openview.BottomShareView;
import com.drabetro.newfile.openview.SlideGSYVideoPlayer;
import com.drabetro.newfile.util.SPUtils;
import com.drabetro.tool.ActivityTool;
import com.drabetro.zswz.R;
import com.drabetro.zswz.widget.ZLinearLayoutManager;
import com.shuyu.gsyvideoplayer.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.List;

public class SlideVideoActivity extends Activity {
    RecyclerView recyclerView;
    List<DrabeTroItemBase> listData;
    /**
     * Index of the row to autoplay on its first bind; set back to -1 once used, so a recycled
     * rebind of that row does not start it again.
     */
    int firstPlayIndex = -1;
    ImageView backIV;
    BottomShareView bottomShareView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slide_video);
        bottomShareView = findViewById(R.id.bottom_share_view);
        recyclerView = findViewById(R.id.recycler_view);
        ZLinearLayoutManager myLinearLayoutManager = new ZLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(myLinearLayoutManager);

        // The layout manager drives playback through these callbacks: a page leaving the screen is
        // paused through releaseVideo, and the page that snaps in is started through playVideo.
        myLinearLayoutManager.setOnViewPagerListener(new ZLinearLayoutManager.OnViewPagerListener() {
            @Override
            public void onInitComplete() {
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                releaseVideo(position);
            }

            @Override
            public void onPageSelected(int position, boolean isNext) {
                playVideo(position);
            }
        });

        // getExtras() must be non-null here; the same index is the scroll target set after the
        // adapter, and it picks the row that autoplays.
        int slidListPlayIndex = getIntent().getExtras().getInt("new_list_play_index");
        firstPlayIndex = slidListPlayIndex;
        // The adapter, releaseVideo, playVideo and the like handler all index into this list by
        // adapter position, so it must hold one entry per page.
        listData = (ArrayList<DrabeTroItemBase>) getIntent().getSerializableExtra("new_list");
        recyclerView.setAdapter(new RecyclerView.Adapter() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_slide_video_item, parent, false);
                return new ViewHolder(view);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
                final ViewHolder holder = (ViewHolder) viewHolder;
                final DrabeTroItemBase drabeTroItemBase = listData.get(position);
                // A static GSYVideoPlayer setting, set again on every bind, so it applies to all
                // players in the list.
                GSYVideoType.setShowType(0);
                holder.gsyVideoPlayer.showSlideBigIV(drabeTroItemBase.getThumb());
                holder.titleTV.setText(drabeTroItemBase.getTitle());
                holder.gsyVideoPlayer.setPlayPosition(position);
                holder.gsyVideoPlayer.setUp(drabeTroItemBase.getVideourl(), true, "");
                // Only the first bind of the start row plays here. Later rows play through
                // onPageSelected, and rows that scroll away are paused through onPageRelease.
                if (position == firstPlayIndex) {
                    firstPlayIndex = -1;
                    holder.gsyVideoPlayer.startPlayLogic();
                }
                // A supports value that is null or the literal text "null" shows the fixed label
                // instead of a number; a comment count of zero or less likewise shows a label.
                holder.zanNumTV.setText(drabeTroItemBase.getSupports() == null || drabeTroItemBase.getSupports().equals("null") ? "点赞" : "" + drabeTroItemBase.getSupports());
                holder.commentNumTV.setText(drabeTroItemBase.getComments() > 0 ? "" + drabeTroItemBase.getComments() : "评论");
                // Holders are recycled, so the unliked icon is set first; otherwise a liked icon
                // from an earlier row could stay on this one.
                holder.zanIV.setImageResource(R.drawable.slide_zan_ic);
                // Example: stored "12,40" and contentid 40 split into "12" and "40", and the
                // second entry switches to the liked icon. An empty stored string splits into one
                // empty entry, which the length check skips.
                String oldIds = (String) SPUtils.get(SlideVideoActivity.this, SPUtils.ZanContentids, "");
                String[] strings = oldIds.split(",");
                if (strings != null && strings.length > 0) {
                    for (int i = 0; i < strings.length; i++) {
                        String isZanStr = strings[i];
                        if (isZanStr != null && isZanStr.length() > 0) {
                            if (Integer.valueOf(isZanStr) == drabeTroItemBase.getContentid()) {
                                holder.zanIV.setImageResource(R.drawable.slide_zan_1_ic);
                                break;
                            }

                        }
                    }
                }
                // Built per bind so the detail screen opens for the item currently shown in this
                // holder.
                View.OnClickListener onClickListener = new GoInfoOnClickListener(drabeTroItemBase);
                holder.zanLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request runs off the main thread; the result carries the content id
                        // and the row position (in its tag), so the handler can update both the
                        // list data and the visible row.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ZanNews zan = DrabeTro.getApi().requestSurportArticle(SlideVideoActivity.this, drabeTroItemBase.getContentid(), 1, true);
                                    zan.setContentid(drabeTroItemBase.getContentid());
                                    zan.setTag(position);
                                    Message message = new Message();
                                    message.what = 3;
                                    message.obj = zan;
                                    shareHandler.sendMessage(message);
                                } catch (ApiException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                });
                holder.commentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                VideoNewsDetail detail;
                                try {
                                    // The detail supplies the title and topic id that the comment
                                    // screen needs; it goes to the handler as message 1.
                                    detail = DrabeTro.getApi().requestVideoNewsDetail(drabeTroItemBase.getContentid());
                                    bottomShareView.loadShareImgUrl(String.valueOf(drabeTroItemBase.getContentid()));
                                    Message msg = new Message();
                                    msg.what = 1;
                                    msg.obj = detail;
                                    shareHandler.sendMessage(msg);
                                } catch (ApiException e) {
                                    e.printStackTrace();
                                }
                            }

                            ;
                        }.start();
                    }
                });
                holder.shareLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                VideoNewsDetail detail;
                                try {
                                    // The share count is reported before the detail is fetched; if
                                    // either call throws, no message is sent and the share sheet
                                    // does not appear.
                                    DrabeTro.getApi().shareAddCount(getApplicationContext(), String.valueOf(drabeTroItemBase.getContentid()), SPUtils.getDeviceID(getApplicationContext()));
                                    detail = DrabeTro.getApi().requestVideoNewsDetail(drabeTroItemBase.getContentid());
                                    bottomShareView.loadShareImgUrl(String.valueOf(drabeTroItemBase.getContentid()));
                                    Message msg = new Message();
                                    msg.what = 2;
                                    msg.obj = detail;
                                    shareHandler.sendMessage(msg);
                                } catch (ApiException e) {
                                    e.printStackTrace();
                                }
                            }

                            ;
                        }.start();
                    }
                });
                holder.infoBtn.setOnClickListener(onClickListener);
            }

            // Created while the adapter is built in onCreate on the main thread, so handleMessage
            // runs there: 1 opens comments, 2 shows the share sheet, 3 applies a like.
            Handler shareHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case 1:
                            VideoNewsDetail detail = (VideoNewsDetail) msg.obj;
                            // Reuses this activity's own intent, so its extras, including the
                            // video list and start index, travel to the comment screen together
                            // with title and topicid.
                            Intent intent = getIntent();
                            intent.setClass(SlideVideoActivity.this, DrabeTroComment.class);
                            intent.putExtra("title", detail.getTitle());
                            intent.putExtra("topicid", detail.getTopicid());
                            startActivity(intent);
                            ActivityTool.setAcitiityAnimation(SlideVideoActivity.this, 0);
                            break;
                        case 2:
                            detail = (VideoNewsDetail) msg.obj;
                            String shareContent = "";
                            try {
                                String joined = detail.getTitle() + "###" + detail.getShareurl() + "###" + detail.getDescription();
                                shareContent = "";
                            } catch (Exception e) {

                            }
                            // The share sheet receives the title, share URL and thumbnail from the
                            // freshly loaded detail.
                            bottomShareView.show(SlideVideoActivity.this, detail.getTitle(), shareContent, detail.getShareurl(), detail.getThumb());
                            break;
                        case 3:
                            ZanNews zan = (ZanNews) msg.obj;
                            // Updating the backing list keeps the new count when the row is bound
                            // again later.
                            for (DrabeTroItemBase listBean : listData) {
                                if (listBean.getContentid() == zan.getContentid()) {
                                    listBean.setSupports("" + zan.getZans());
                                    break;
                                }
                            }
                            // findViewByPosition returns null when the row is no longer laid out;
                            // then only the list data and stored ids change, and the next bind
                            // draws the liked state.
                            View itemView = recyclerView.getLayoutManager().findViewByPosition(zan.getTag());
                            String oldIds = (String) SPUtils.get(SlideVideoActivity.this, SPUtils.ZanContentids, "");
                            // Appends the id: stored "12" and contentid 40 give "12,40", and an
                            // empty store gives "40".
                            if (oldIds != null && oldIds.length() != 0) {
                                oldIds += "," + zan.getContentid();
                            } else {
                                oldIds = "" + zan.getContentid();
                            }
                            SPUtils.put(SlideVideoActivity.this, SPUtils.ZanContentids, oldIds);
                            if (itemView != null) {
                                TextView zanNumTV = itemView.findViewById(R.id.zan_tv);
                                ImageView zanIV = itemView.findViewById(R.id.zan_iv);
                                zanIV.setImageResource(R.drawable.slide_zan_1_ic);
                                zanNumTV.setText("" + zan.getZans());
                            }
                            break;
                    }
                }
            };

            @Override
            public int getItemCount() {
                return listData.size();
            }

            class ViewHolder extends RecyclerView.ViewHolder {
                SlideGSYVideoPlayer gsyVideoPlayer;
                Button infoBtn;
                LinearLayout zanLayout, commentLayout, shareLayout;
                ImageView zanIV;
                TextView zanNumTV, titleTV, commentNumTV;

                public ViewHolder(View view) {
                    super(view);
                    gsyVideoPlayer = view.findViewById(R.id.video_item_player);
                    infoBtn = view.findViewById(R.id.info_btn);
                    zanLayout = view.findViewById(R.id.zan_layout);
                    commentLayout = view.findViewById(R.id.comment_layout);
                    shareLayout = view.findViewById(R.id.share_layout);
                    zanIV = view.findViewById(R.id.zan_iv);
                    titleTV = view.findViewById(R.id.title_tv);
                    zanNumTV = view.findViewById(R.id.zan_tv);
                    commentNumTV = view.findViewById(R.id.comment_tv);
                }
            }

            // Opens the item's detail screen; ActivityTool picks the target from the item's model
            // id, and the item and its content id go along as extras.
            class GoInfoOnClickListener implements View.OnClickListener {
                DrabeTroItemBase drabeTroItemBase;

                GoInfoOnClickListener(DrabeTroItemBase drabeTroItemBase) {
                    this.drabeTroItemBase = drabeTroItemBase;
                }

                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("contentid", drabeTroItemBase.getContentid());
                    intent.putExtra("mDrabeTroItemBase", drabeTroItemBase);
                    ActivityTool.JumpActivity(SlideVideoActivity.this, intent, drabeTroItemBase.getModelid());
                    ActivityTool.setAcitiityAnimation(SlideVideoActivity.this, 0);
                }
            }
        });
        // Scrolling to the start index makes that row bind first, and the firstPlayIndex check in
        // onBindViewHolder starts its video.
        recyclerView.scrollToPosition(slidListPlayIndex);
        backIV = findViewById(R.id.back_iv);
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The row at position must still be laid out, because its view comes from the layout manager;
     * the thumbnail is shown again before the pause.
     */
    private void releaseVideo(int position) {
        System.out.println("=========释放" + position);
        DrabeTroItemBase drabeTroItemBase = listData.get(position);
        View item = recyclerView.getLayoutManager().findViewByPosition(position);
        SlideGSYVideoPlayer slideGSYVideoPlayer = item.findViewById(R.id.video_item_player);
        slideGSYVideoPlayer.showSlideBigIV(drabeTroItemBase.getThumb());
        slideGSYVideoPlayer.onVideoPause();
    }

    /**
     * Same lookup as releaseVideo, with the same need for the row to be laid out; it shows the
     * thumbnail and then starts the player.
     */
    private void playVideo(int position) {
        System.out.println("=========播放" + position);
        DrabeTroItemBase drabeTroItemBase = listData.get(position);
        View item = recyclerView.getLayoutManager().findViewByPosition(position);
        SlideGSYVideoPlayer slideGSYVideoPlayer = item.findViewById(R.id.video_item_player);
        slideGSYVideoPlayer.showSlideBigIV(drabeTroItemBase.getThumb());
        slideGSYVideoPlayer.startPlayLogic();
        slideGSYVideoPlayer.setMTouchingProgressBar(false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Any running player is released, and nothing here restarts playback; the next page
        // selection or the first-bind autoplay starts a video again.
        GSYVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoPlayer.releaseAllVideos();
    }
}

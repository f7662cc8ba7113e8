/*
 * Expandable list adapter whose group titles sit in groups and whose child news lists sit in
 * childs, matched by the same index. Child rows come from NewsItemUtils with the thumbnail side
 * chosen by initData from the splash data. Each title is styled read or unread from the database.
 * Tapping a child records it as read, builds an intent with the content id, news object and an
 * offline flag, and opens a screen chosen by modelid. Group headers are inflated fresh on each
 * call and only show the title text.
 */
package com.drabetro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabetro.cmsview.second.CmsLinearLayout;
import com.drabetro.db.DbUsingHelp;
import com.drabetro.model.News;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.NewsItemUtils;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

import java.util.ArrayList;

public class ExpandableAdapter extends BaseExpandableListAdapter {

    ArrayList<String> groups;
    ArrayList<ArrayList<News>> childs;

    LayoutInflater inflater;
    private Activity activity;

    /**
     * initData runs here so isLeft is set before any child view is built.
     */
    public ExpandableAdapter(Activity activity, ArrayList<String> groups, ArrayList<ArrayList<News>> childs) {
        this.groups = groups;
        this.childs = childs;
        this.activity = activity;
        inflater = activity.getLayoutInflater();
        initData();
    }

    boolean isLeft = true;

    public void initData() {
        // Only the exact value "right" moves thumbnails to the right. A null or any other value
        // keeps them left, since equals is called on the literal.
        if ("right".equals(Tool.fetchSplashData(activity).thumb_align)) {
            isLeft = false;
        } else {
            isLeft = true;
        }
    }

    /**
     * Appends the titles to the existing ones and refreshes the list, so child lists must be
     * appended in the same order to keep indexes matched.
     */
    public void setGroupData(ArrayList<String> list) {
        groups.addAll(list);
        notifyDataSetChanged();
    }

    public void setChildData(ArrayList<ArrayList<News>> childs) {
        this.childs.addAll(childs);
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int BroupPosition, int ChildPosition) {
        Object childObj = null;
        try {
            // An index out of range, or a missing group list, is swallowed and yields null.
            childObj = childs.get(BroupPosition).get(ChildPosition);
        } catch (Exception ex) {
        }
        return childObj;
    }

    @Override
    public long getChildId(int BroupPosition, int ChildPosition) {
        return ChildPosition;
    }

    private class Holder {
        ImageView imageHeader;
        TextView textTitle;
        TextView textContent;
        TextView textgentie;
        RelativeLayout news_content_header_layout;
        TextView gentie_mark;
    }

    @Override
    public View getChildView(int BroupPosition, int ChildPosition,
                             boolean isLastChild, View convertView, ViewGroup viewgroup) {
        final News news = (News) getChild(BroupPosition, ChildPosition);

        // The recycled view is passed in so NewsItemUtils can reuse it, and the result must be a
        // CmsLinearLayout for the cast to hold.
        CmsLinearLayout mCmsLinearLayout = (CmsLinearLayout) NewsItemUtils
                .getNewsItemView(activity, news, convertView, true, isLeft);
        final TextView tv = mCmsLinearLayout.getTextView();
        // Read state comes from the database by contentid and decides the title style.
        boolean isRead = DbUsingHelp.checkIsRead(activity, news.getContentid());
        BgTool.setTextViewTitle(activity, isRead, tv);

        mCmsLinearLayout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The read record is written before navigation, so it is stored even when the
                // network check below stops the jump.
                DbUsingHelp
                        .DeleteAndInsertReadNews(activity, news);
                Intent intent = new Intent();


                // Checks run in order, so a thumb with both "http" and "offline" gets false. Only
                // an "offline" path without "http" gets true, and the key is spelled "offlilne",
                // which the receiving screen must match.
                if (news.getThumb().contains("http")) {
                    intent.putExtra("offlilne", false);
                } else if (news.getThumb().contains("offline")) {
                    intent.putExtra("offlilne", true);
                } else {
                    intent.putExtra("offlilne", false);

                }
                intent.putExtra("contentid",
                        news.getContentid());
                intent.putExtra("mDrabeTroItemBase",
                        news);
                // modelid 1 opens without a network check; any other model needs a connection or
                // only shows the toast.
                if (news.getModelid() == 1) {
                    ActivityTool.JumpActivity(activity, intent, news.getModelid());
                    ActivityTool.setAcitiityAnimation(activity, 0);
                } else {
                    if (Tool.isInternet(activity)) {
                        ActivityTool.JumpActivity(activity, intent, news.getModelid());
                        ActivityTool.setAcitiityAnimation(activity, 0);
                    } else {
                        Tool.ShowToast(activity, "网络不给力，请稍后重试");
                    }
                }
                // The title is restyled as read after every tap, even when the network toast
                // blocked the jump.
                BgTool.setTextViewTitle(activity, true, tv);
            }
        });
        return mCmsLinearLayout;
    }

    @Override
    public int getChildrenCount(int BroupPosition) {
        int broupCount = 0;
        try {
            // A missing or null group list counts as zero children instead of throwing.
            broupCount = childs.get(BroupPosition).size();
        } catch (Exception ex) {

        }
        return broupCount;
    }

    @Override
    public Object getGroup(int BroupPosition) {
        return groups.get(BroupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int BroupPosition) {
        return BroupPosition;
    }

    @Override
    public View getGroupView(int BroupPosition, boolean bln, View view,
                             ViewGroup viewgroup) {
        String broup = groups.get(BroupPosition);
        LayoutInflater infalInflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The supplied view is ignored and a new group layout is inflated on each call.
        view = infalInflater.inflate(R.layout.group, null);
        view.setClickable(false);
        Button titile = view.findViewById(R.id.header_text);
        titile.setText(broup);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int broupPosition, int childPosition) {
        // Children are not selectable, so taps reach only the click listener set in getChildView.
        return false;
    }
}

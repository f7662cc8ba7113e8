/*
 * Menu dialog that shows six fixed actions in a three-column grid; tapping one starts the matching
 * screen and then closes the dialog. The titles, the icons and the click targets are all matched
 * by position alone. So the order of the data.add calls must stay in step with both the icon
 * branches in convert and the branches in the click listener. No presenter or view interface is
 * supplied; all content is built in initView.
 */
package com.drabetro.zswz.ui.fragment.soking;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.ui.soking.MyCircleActivity;
import com.drabetro.zswz.ui.soking.MyTopicActivity;
import com.drabetro.zswz.ui.soking.ReleaseCircleActivity;
import com.drabetro.zswz.ui.soking.ReleaseTextActivity;
import com.drabetro.zswz.ui.soking.ReleaseTopicActivity;
import com.lanlalix.common.base.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentSokingMenuDialog extends BaseDialogFragment {

    public static FragmentSokingMenuDialog newInstance() {
        return new FragmentSokingMenuDialog();
    }

    @Override
    protected Class getPresenterClass() {
        // No presenter class is given, because the dialog handles its taps directly.
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_soking_menu_dialog;
    }

    @Override
    protected void initView() {
        mRootView.findViewById(R.id.topic_menu_close).setOnClickListener(v -> {
            dismiss();
        });
        RecyclerView rvList = mRootView.findViewById(R.id.rv_list);
        // With three columns, the six entries fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvList.setLayoutManager(gridLayoutManager);
        BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_soking_menu) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_title, item);
                // The icon is chosen by layout position, not by the title text. A position above 5
                // has no branch and leaves the image view as it was.
                if (helper.getLayoutPosition() == 0) {
                    helper.setImageResource(R.id.iv_menu_image, R.mipmap.icon_release_text);
                } else if (helper.getLayoutPosition() == 1) {
                    helper.setImageResource(R.id.iv_menu_image, R.mipmap.icon_release_video);
                } else if (helper.getLayoutPosition() == 2) {
                    helper.setImageResource(R.id.iv_menu_image, R.mipmap.icon_release_topic);
                } else if (helper.getLayoutPosition() == 3) {
                    helper.setImageResource(R.id.iv_menu_image, R.mipmap.icon_release_circle);
                } else if (helper.getLayoutPosition() == 4) {
                    helper.setImageResource(R.id.iv_menu_image, R.mipmap.icon_my_topic);
                } else if (helper.getLayoutPosition() == 5) {
                    helper.setImageResource(R.id.iv_menu_image, R.mipmap.icon_my_circle);
                }
            }
        };
        rvList.setAdapter(baseQuickAdapter);
        // The list order defines the meaning of each position: 0 and 1 release, 2 and 3 start new
        // items, 4 and 5 open the user's own lists.
        List<String> data = new ArrayList<>();
        data.add("发布图文");
        data.add("发布视频");
        data.add("发起话题");
        data.add("发起圈子");
        data.add("我的话题");
        data.add("我的圈子");
        baseQuickAdapter.setNewData(data);
        baseQuickAdapter.notifyDataSetChanged();
        baseQuickAdapter.setOnItemClickListener(((adapter, view, position) -> {
            if (position == 0) {
                // Positions 0 and 1 open the same ReleaseTextActivity; only the "type" extra, 0 or
                // 1, tells them apart.
                Intent intent = new Intent(getContext(), ReleaseTextActivity.class);
                intent.putExtra("type", 0);
                getContext().startActivity(intent);
            } else if (position == 1) {
                Intent intent = new Intent(getContext(), ReleaseTextActivity.class);
                intent.putExtra("type", 1);
                getContext().startActivity(intent);
            } else if (position == 2) {
                Intent intent = new Intent(getContext(), ReleaseTopicActivity.class);
                getContext().startActivity(intent);
            } else if (position == 3) {
                Intent intent = new Intent(getContext(), ReleaseCircleActivity.class);
                getContext().startActivity(intent);
            } else if (position == 4) {
                Intent intent = new Intent(getContext(), MyTopicActivity.class);
                getContext().startActivity(intent);
            } else if (position == 5) {
                Intent intent = new Intent(getContext(), MyCircleActivity.class);
                getContext().startActivity(intent);
            }
            // The dialog is dismissed after every tap, including a position with no branch.
            dismiss();
        }));
    }

    @Override
    protected void initData() {

    }
}

/*
 * Lets the user pick one of four text sizes and keeps the choice in shared preferences. Each row
 * shows a label from fontSize drawn at the matching value in size. Every bind reads the stored
 * index "textSizePositon" to decide which row shows its selection button. Tapping a row saves the
 * index and the size (under "textSize"), then rebinds all rows so the mark moves. The finish and
 * back buttons only close the screen, because the choice is already saved when the row is tapped.
 */
package com.drabetro.zswz.ui.center;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.ActivitySettingTextBinding;
import com.drabetro.zswz.presenter.center.SettingTextPresenter;
import com.drabetro.zswz.utils.ColorUtils;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.SharedPreferencesHelper;
import com.lanlalix.common.uitls.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置里面的字体大小
 */
public class SettingTextActivity
        extends BaseActivity<SettingTextPresenter, SettingTextPresenter.View>
        implements SettingTextPresenter.View {
    private ActivitySettingTextBinding mBinding;
    private BaseQuickAdapter<String, BaseViewHolder> mBaseQuickAdapter;
    /**
     * Row labels, index-aligned with size. Both must have the same length, because convert and the
     * click handler index size by row position.
     */
    private List<String> fontSize;
    /**
     * Sizes for the small, medium, large and extra-large rows; TextView.setTextSize with one
     * argument treats them as sp.
     */
    private int[] size = new int[]{18, 22, 24, 26};

    @Override
    protected void initViews() {
        mBinding = ActivitySettingTextBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());// 标题区的背景颜色
        mBinding.titleBar.backTextBtn.setVisibility(View.GONE);// 左侧返回的文字
        mBinding.titleBar.titleText.setText(getText(R.string.text_setting_text_size));
        mBinding.titleBar.backBtn.setOnClickListener(this::goBack);
        mBinding.titleBar.rightBtn.setOnClickListener(this::sendClick);
        mBinding.titleBar.rightBtn.setText(getString(R.string.text_finish));
        mBinding.titleBar.rightBtn.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvSettingTextfont.setLayoutManager(linearLayoutManager);
        mBaseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_setting_text) {
            @Override
            protected void convert(BaseViewHolder holder, String item) {
                // convert reads the label from fontSize by layout position instead of using the
                // item argument, so fontSize must already be filled when binding starts.
                holder.setText(R.id.setting_selectd_text, fontSize.get(holder.getLayoutPosition()));
                TextView selectdText = holder.getView(R.id.setting_selectd_text);
                selectdText.setTextSize(size[holder.getLayoutPosition()]);
                // The stored index defaults to 0, so when nothing has been saved yet the first row
                // is the marked one.
                int position = SharedPreferencesHelper.getInstance().getInt("textSizePositon", 0);
                if (position == holder.getLayoutPosition()) {
                    holder.setGone(R.id.setting_selectd_btn, true);
                } else {
                    holder.setGone(R.id.setting_selectd_btn, false);
                }
            }
        };
        mBinding.rvSettingTextfont.setAdapter(mBaseQuickAdapter);
        // The labels are built after the adapter is attached but before setNewData, which is the
        // call that starts binding rows.
        fontSize = new ArrayList<>();
        fontSize.add("小");
        fontSize.add("中");
        fontSize.add("大");
        fontSize.add("超大");

        mBaseQuickAdapter.setNewData(fontSize);
        mBaseQuickAdapter.notifyDataSetChanged();
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // For example, tapping the third row stores position 2 and size 24.
            SharedPreferencesHelper.getInstance().put("textSizePositon",position);
            SharedPreferencesHelper.getInstance().put("textSize",size[position]);
            // A full rebind is needed so that the old row loses its mark and the newly chosen row
            // gains it.
            mBaseQuickAdapter.notifyDataSetChanged();
        });
    }

    /**
     * Nothing is saved here because the row click has already stored the choice.
     */
    private void sendClick(View view) {
        finish();
    }

    private void goBack(View view) {
        finish();
    }

    @Override
    protected void initStatusBar() {
        try {
            // The status bar is tinted with the theme colour, and any failure is ignored so the
            // screen still opens.
            StatusBarUtil.setColorForSwipeBack(this, ColorUtils.getThemeColor(), 0);
            StatusBarUtil.StatusBarLightMode(this,false);
        } catch (Exception e) {
        }
    }

    @Override
    protected Class<SettingTextPresenter> getPresenterClass() {
        return SettingTextPresenter.class;
    }

    @Override
    protected Class<SettingTextPresenter.View> getViewClass() {
        return SettingTextPresenter.View.class;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the pause to the Umeng analytics agent. onResume reports the resume before
        // calling the base class.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
    }
}

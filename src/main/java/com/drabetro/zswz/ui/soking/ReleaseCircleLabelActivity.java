/*
 * Lets the user pick labels from a three-column grid and hands the picks back to the caller. The
 * caller's earlier choice arrives as a JSON list under the "selectLabel" extra and is parsed into
 * labelList. initViews then asks the presenter for all labels, and the view callback setLabelList
 * pre-ticks each label whose id appears in that earlier list. A tap flips an entry's select flag,
 * and submit writes the adapter's selected labels back under the same key with result code 1001.
 */
package com.drabetro.zswz.ui.soking;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.adapter.ReleaseCircleLabelAdapter;
import com.drabetro.zswz.databinding.ActivityReleaseCircleLabelBinding;
import com.drabetro.zswz.entity.LabelEntity;
import com.drabetro.zswz.presenter.soking.ReleaseCircleLabelPresenter;
import com.drabetro.zswz.utils.ColorUtils;
import com.google.gson.reflect.TypeToken;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ReleaseCircleLabelActivity extends BaseActivity<ReleaseCircleLabelPresenter, ReleaseCircleLabelPresenter.View> implements ReleaseCircleLabelPresenter.View {
    private ActivityReleaseCircleLabelBinding mBinding;
    private ReleaseCircleLabelAdapter mReleaseCircleLabelAdapter;
    /**
     * Labels the caller had already chosen. It stays null when the extra is missing or cannot be
     * parsed, and then no entry is pre-ticked.
     */
    private List<LabelEntity> labelList;

    @Override
    protected void initViews() {
        mBinding = ActivityReleaseCircleLabelBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(view -> {
            finish();
        });
        // Any failure here, such as absent extras or bad JSON, is swallowed, so the screen still
        // opens with nothing pre-selected.
        try {
            labelList = GsonUtils.getInstance().fromJson(getIntent().getExtras().getString("selectLabel"), new TypeToken<List<LabelEntity>>() {
            }.getType());
        } catch (Exception ignored) {

        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvList.setLayoutManager(gridLayoutManager);
        // Starts empty; the real list arrives later through setLabelList.
        mReleaseCircleLabelAdapter = new ReleaseCircleLabelAdapter(new ArrayList<>());
        mBinding.rvList.setAdapter(mReleaseCircleLabelAdapter);

        mReleaseCircleLabelAdapter.setOnItemClickListener((adapter, view, position) -> {
            LabelEntity labelEntity = mReleaseCircleLabelAdapter.getItem(position);
            // Flips the flag on the adapter's own item, so it lasts until submit reads the
            // selection through getSelectLabel.
            labelEntity.select = !labelEntity.select;
            mReleaseCircleLabelAdapter.notifyDataSetChanged();
        });

        mPresenter.getLabelList();
        mBinding.tvSubmit.setOnClickListener(view->{
            Intent intent = getIntent();
            // Reuses the launching intent, so the caller also gets back its other extras along
            // with the new "selectLabel" JSON.
            intent.putExtra("selectLabel", GsonUtils.getInstance().toJson(mReleaseCircleLabelAdapter.getSelectLabel()));
            setResult(1001, intent);
            finish();
        });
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
    protected Class<ReleaseCircleLabelPresenter> getPresenterClass() {
        return ReleaseCircleLabelPresenter.class;
    }

    @Override
    protected Class<ReleaseCircleLabelPresenter.View> getViewClass() {
        return ReleaseCircleLabelPresenter.View.class;
    }

    @Override
    public void setLabelList(List<LabelEntity> list) {
        // Ticks each incoming label whose id matches one in labelList, and TextUtils.equals counts
        // two null ids as equal. Example: earlier ids 3 and 7 against incoming 1, 3, 5, 7 leave 3
        // and 7 ticked.
        if (list != null && labelList != null && !labelList.isEmpty()) {
            for (LabelEntity labelEntity : list) {
                for (LabelEntity keyLabel : labelList) {
                    if (TextUtils.equals(labelEntity.id, keyLabel.id)) {
                        labelEntity.select = true;
                        break;
                    }
                }
            }
        }
        mReleaseCircleLabelAdapter.setNewData(list);
        mReleaseCircleLabelAdapter.notifyDataSetChanged();
    }

}

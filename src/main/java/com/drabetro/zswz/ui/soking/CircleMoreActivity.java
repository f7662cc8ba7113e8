/*
 * Screen that lists circles in a three-column grid, filtered by a left-hand type menu and a search
 * box, with pull-to-refresh and paged loading. The tap, refresh, load-more and search handlers all
 * call getCircleList on the presenter with the current page, type_id and search text. Results come
 * back through the View callbacks: setTypeList fills the menu, setCircleEntity fills or extends
 * the grid, and setUserAddCircle updates a follow button. The fields page, type_id and isLoadData
 * are shared between these handlers and callbacks, so each request must reset or advance them
 * consistently.
 */
package com.drabetro.zswz.ui.soking;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.ReferralCircleAdapter;
import com.drabetro.zswz.databinding.ActivityCircleMoreBinding;
import com.drabetro.zswz.entity.CircleTypeEntity;
import com.drabetro.zswz.entity.HotCircleEntity;
import com.drabetro.zswz.presenter.soking.CircleMorePresenter;
import com.drabetro.zswz.utils.ColorUtils;
import com.lanlalix.common.base.BaseActivity;
import com.lanlalix.common.uitls.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class CircleMoreActivity extends BaseActivity<CircleMorePresenter, CircleMorePresenter.View>
        implements CircleMorePresenter.View {

    /**
     * Page number of the next or last requested list page, starting at 1. It is reset to 1
     * whenever the filter or the search changes, and rolled back in setCircleEntity when a later
     * page comes back empty.
     */
    private int page = 1;
    /**
     * Starts as "-1", the id setTypeList gives the preselected "我的" entry, so the first request
     * matches the menu highlight.
     */
    private String type_id = "-1";
    private BaseQuickAdapter<CircleTypeEntity, BaseViewHolder> mMenuLeftAdapter;
    private ReferralCircleAdapter mReferralCircleAdapter;
    /**
     * True only when the last non-empty page held at least 10 items, which is taken to mean more
     * pages may exist.
     */
    private boolean isLoadData = false;

    private ActivityCircleMoreBinding mBinding;

    @Override
    protected void initViews() {
        mBinding = ActivityCircleMoreBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initStatusBar();
        mBinding.titleBar.rlBarView.setBackgroundColor(ColorUtils.getThemeColor());
        mBinding.titleBar.rightBtn.setVisibility(View.GONE);
        mBinding.titleBar.llBack.setOnClickListener(view -> finish());
        mBinding.titleBar.titleText.setText("");

        mPresenter.getTypeList();
        // First page for the initial type with whatever text the search box holds.
        mPresenter.getCircleList(page, type_id, mBinding.etContent.getText().toString());
        initMenuLeftViews();
        initMenuDataRight();

        mBinding.etContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mReferralCircleAdapter.setNewData(new ArrayList<>());
                mReferralCircleAdapter.notifyDataSetChanged();
                page = 1;
                // setPosition only reloads when the type changes, so reload here if "all" is already selected
                boolean noMenu = mMenuLeftAdapter.getData().size() < 2;
                // Entry 1 is the "全部" entry that setTypeList inserts, so this checks whether the
                // list is already filtered by it.
                boolean sameType = noMenu || TextUtils.equals(type_id, mMenuLeftAdapter.getData().get(1).id);
                // The menu has fewer than two entries only before setTypeList has run, because
                // that method always inserts two entries.
                if (noMenu) {
                    // Without the type menu the search still covers all circles, as "全部" does.
                    type_id = "-2";
                } else {
                    setPosition(1);
                }
                if (sameType) {
                    // Covers the cases where setPosition issued no request: no menu yet, or the
                    // "全部" type was already active.
                    mPresenter.getCircleList(page, type_id, mBinding.etContent.getText().toString());
                }
                return true;
            }
            return false;
        });
    }

    /**
     * 初始圈子
     */
    private void initMenuDataRight() {
        mBinding.refreshLayout.setEnableRefresh(true);
        mBinding.refreshLayout.setEnableLoadMore(true);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);
        mBinding.refreshLayout.setEnableOverScrollBounce(false);
        mBinding.refreshLayout.setEnableOverScrollDrag(false);
        mBinding.refreshLayout.setEnableAutoLoadMore(false);

        // Refresh reloads page 1 of the current type and search text. setCircleEntity then
        // replaces the grid rather than appending.
        mBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mPresenter.getCircleList(page, type_id, mBinding.etContent.getText().toString());
        });
        mBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // When the last page was short, load-more stops the spinner and turns itself off
            // instead of requesting a page that is expected to be empty.
            if (isLoadData) {
                page += 1;
                mPresenter.getCircleList(page, type_id, mBinding.etContent.getText().toString());
            } else {
                mBinding.refreshLayout.finishLoadMore();
                mBinding.refreshLayout.setEnableLoadMore(false);
            }
        });

        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mBinding.rvDataRight.setLayoutManager(mLayoutManager);
        mReferralCircleAdapter = new ReferralCircleAdapter(new ArrayList<>());
        mBinding.rvDataRight.setAdapter(mReferralCircleAdapter);
        mReferralCircleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the follow icon inside a cell triggers a follow request. The row position is
            // sent along so the matching item can be updated later.
            if (view.getId() == R.id.iv_add_follow) {
                HotCircleEntity.ListBean mListBean = mReferralCircleAdapter.getItem(position);
                mPresenter.userAddCircle(position, mListBean.id);
            }
        });
        mReferralCircleAdapter.setOnItemClickListener((adapter, view, position) -> {
            HotCircleEntity.ListBean mListBean = mReferralCircleAdapter.getItem(position);
            Intent intent = new Intent(mContext, CircleDetailsActivity.class);
            // The circle's id is passed to the details screen under the "topicId" key.
            intent.putExtra("topicId", mListBean.id);
            startActivity(intent);
        });
    }

    /**
     * 初始圈子类型
     */
    private void initMenuLeftViews() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvMenuLeft.setLayoutManager(mLayoutManager);
        mMenuLeftAdapter = new BaseQuickAdapter<CircleTypeEntity, BaseViewHolder>(R.layout.item_circle_menu_item) {
            @Override
            protected void convert(BaseViewHolder helper, CircleTypeEntity item) {
                helper.setText(R.id.tv_title, item.name == null ? "" : item.name);
                TextView tv_title = helper.getView(R.id.tv_title);
                // The selected entry is drawn with an indicator line and bold 18dp dark text.
                // Other entries use normal 14dp grey text. Every row is rebound on
                // notifyDataSetChanged, so both branches must set every property.
                if (item.isSelect) {
                    helper.setVisible(R.id.view_line, true);
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_333333));
                    helper.setTypeface(R.id.tv_title, Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                } else {
                    helper.setVisible(R.id.view_line, false);
                    helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, R.color.color_999999));
                    helper.setTypeface(R.id.tv_title, Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                }
            }
        };
        mBinding.rvMenuLeft.setAdapter(mMenuLeftAdapter);
        mMenuLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Picking any type other than the "全部" entry clears the search text, so the keyword
            // only carries over into that type.
            if (position != 1) {
                mBinding.etContent.setText("");
            }
            setPosition(position);
        });
    }


    /**
     * Moves the highlight to the given menu index and reloads only if that entry's id differs from
     * type_id. Example: with type_id "-1", tapping index 1 (id "-2") clears the grid, sets type_id
     * to "-2" and page to 1, and requests page 1. Tapping index 1 again does nothing beyond
     * redrawing the menu.
     */
    public void setPosition(int position) {
        List<CircleTypeEntity> dataBean = mMenuLeftAdapter.getData();
        for (CircleTypeEntity bean : dataBean) {
            bean.isSelect = false;
        }
        dataBean.get(position).isSelect = true;
        mMenuLeftAdapter.notifyDataSetChanged();
        if (!TextUtils.equals(type_id, dataBean.get(position).id)) {
            mReferralCircleAdapter.setNewData(new ArrayList<>());
            mReferralCircleAdapter.notifyDataSetChanged();
            type_id = dataBean.get(position).id;
            page = 1;
            mPresenter.getCircleList(page, type_id, mBinding.etContent.getText().toString());
        }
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
    protected Class<CircleMorePresenter> getPresenterClass() {
        return CircleMorePresenter.class;
    }

    @Override
    protected Class<CircleMorePresenter.View> getViewClass() {
        return CircleMorePresenter.View.class;
    }

    @Override
    public void setUserAddCircle(int position) {
        HotCircleEntity.ListBean mListBean = mReferralCircleAdapter.getItem(position);
        // A value of 1 means followed. The count moves by one with the flag, so a count of 5 while
        // followed becomes 4 and the flag becomes 0.
        if (mListBean.isFollow == 1) {
            mListBean.count--;
            mListBean.isFollow = 0;
        } else {
            mListBean.count++;
            mListBean.isFollow = 1;
        }
        mReferralCircleAdapter.notifyDataSetChanged();
    }

    /**
     * Prepends two fixed entries to the server types: "我的" with id "-1" at index 0, preselected,
     * and "全部" with id "-2" at index 1. The search handler and the menu click rule rely on "全部"
     * being at index 1. A null list is treated as empty, so the menu always has at least these
     * two.
     */
    @Override
    public void setTypeList(List<CircleTypeEntity> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        CircleTypeEntity myBean = new CircleTypeEntity();
        myBean.id = "-1";
        myBean.name = "我的";
        myBean.isSelect = true;
        data.add(0, myBean);
        CircleTypeEntity allBean = new CircleTypeEntity();
        allBean.id = "-2";
        allBean.name = "全部";
        allBean.isSelect = false;
        data.add(1, allBean);
        mMenuLeftAdapter.setNewData(data);
        mMenuLeftAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCircleEntity(List<HotCircleEntity.ListBean> data) {
        // Both indicators are stopped first because this callback answers refresh, load-more, menu
        // and search requests alike.
        mBinding.refreshLayout.finishRefresh();
        mBinding.refreshLayout.finishLoadMore();
        if (data != null && !data.isEmpty()) {
            // Page size threshold: a page of 10 or more keeps load-more on, while 7 items turns it
            // off.
            if (data.size() < 10) {
                isLoadData = false;
            } else {
                isLoadData = true;
            }
            mBinding.refreshLayout.setEnableLoadMore(isLoadData);
            // Page 1 replaces the grid, while later pages append to it.
            if (page == 1) {
                mReferralCircleAdapter.setNewData(data);
            } else {
                mReferralCircleAdapter.addData(data);
            }
            mReferralCircleAdapter.notifyDataSetChanged();
        } else {
            // An empty later page rolls the counter back. For example, if page 3 is empty, page
            // returns to 2, so the next load-more asks for 3 again. An empty first page clears the
            // grid instead.
            if (page > 1) {
                page -= 1;
            } else {
                mReferralCircleAdapter.setNewData(new ArrayList<>());
                mReferralCircleAdapter.notifyDataSetChanged();
            }
            isLoadData = false;
            mBinding.refreshLayout.setEnableLoadMore(false);
        }
    }
}

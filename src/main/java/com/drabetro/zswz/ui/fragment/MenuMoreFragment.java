/*
 * Lets the user edit the channel tabs in a dialog with two four-column grids, one for selected
 * tabs and one for unselected tabs. Both lists are read as JSON from SharedPreferences, and a
 * missing key gives an empty list. Tapping an item moves it to the end of the other grid, while
 * the first selected tab stays fixed. The close button saves both adapters' data as JSON and posts
 * MenuUpdateEvent, which makes MainFragment request its tabs again.
 */
package com.drabetro.zswz.ui.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.adapter.MoreSelectDataAdapter;
import com.drabetro.zswz.entity.NewsTagEntity;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.widget.ZItemTouchHelperCallBack;
import com.google.gson.reflect.TypeToken;
import com.lanlalix.common.base.BaseDialogFragment;
import com.lanlalix.common.uitls.GsonUtils;
import com.lanlalix.common.uitls.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MenuMoreFragment extends BaseDialogFragment {
    private MoreSelectDataAdapter moreSelectDataAdapter;
    private MoreSelectDataAdapter moreDeleteDataAdapter;
    /**
     * These are the preference keys under which the two tab lists are stored as JSON arrays.
     */
    private String SelectNewsTagNSArray = "SelectNewsTagNSArray";
    private String DeleteNewsTagNSArray = "DeleteNewsTagNSArray";
    public static MenuMoreFragment newInstance() {
        return new MenuMoreFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu_more;
    }

    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }

    @Override
    protected void initView() {
        // Back and outside taps cannot close the dialog, so the close button, which also saves, is
        // the only way out here.
        setCancelable(false);
        String deleteN= SharedPreferencesHelper.getInstance().getString(DeleteNewsTagNSArray,null);
        String selectN= SharedPreferencesHelper.getInstance().getString(SelectNewsTagNSArray,null);

        List<NewsTagEntity.NewsBean> selectUseList;
        if (selectN == null){
            selectUseList = new ArrayList<>();
        }else {
            selectUseList = GsonUtils.getInstance().fromJson(selectN,new TypeToken<List<NewsTagEntity.NewsBean>>() {
            }.getType());
        }

        RecyclerView gridview_use = mRootView.findViewById(R.id.gridview_use);
        gridview_use.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Each adapter starts with an empty list and is then given the parsed list; the click
        // handlers keep changing these same local lists and handing them back.
        moreSelectDataAdapter = new MoreSelectDataAdapter(new ArrayList<NewsTagEntity.NewsBean>());
        gridview_use.setAdapter(moreSelectDataAdapter);
        moreSelectDataAdapter.setNewData(selectUseList);
        moreSelectDataAdapter.notifyDataSetChanged();
        // Drag handling is attached only to the selected grid.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ZItemTouchHelperCallBack());
        itemTouchHelper.attachToRecyclerView(gridview_use);

        List<NewsTagEntity.NewsBean> unSelectUseList;
        if (deleteN == null){
            unSelectUseList = new ArrayList<>();
        }else {
            unSelectUseList = GsonUtils.getInstance().fromJson(deleteN,new TypeToken<List<NewsTagEntity.NewsBean>>() {
            }.getType());
        }

        RecyclerView gridview_unuse = mRootView.findViewById(R.id.gridview_unuse);
        gridview_unuse.setLayoutManager(new GridLayoutManager(getContext(), 4));
        moreDeleteDataAdapter = new MoreSelectDataAdapter(new ArrayList<NewsTagEntity.NewsBean>());
        gridview_unuse.setAdapter(moreDeleteDataAdapter);
        moreDeleteDataAdapter.setNewData(unSelectUseList);
        moreDeleteDataAdapter.notifyDataSetChanged();

        // the first selected tab is fixed and cannot be moved out
        moreSelectDataAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position != 0 ) {
                // The item is added to the other list before it is removed, while its index is
                // still valid. For example, selected [A,B,C] with a tap on position 2 gives
                // unselected [..,C] and selected [A,B].
                unSelectUseList.add(selectUseList.get(position));
                selectUseList.remove(position);
                moreSelectDataAdapter.setNewData(selectUseList);
                moreSelectDataAdapter.notifyDataSetChanged();

                moreDeleteDataAdapter.setNewData(unSelectUseList);
                moreDeleteDataAdapter.notifyDataSetChanged();
            }
        });


        moreDeleteDataAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Any unselected item can move back, and it is appended after the last selected tab.
            selectUseList.add(unSelectUseList.get(position));
            unSelectUseList.remove(position);
            moreSelectDataAdapter.setNewData(selectUseList);
            moreSelectDataAdapter.notifyDataSetChanged();

            moreDeleteDataAdapter.setNewData(unSelectUseList);
            moreDeleteDataAdapter.notifyDataSetChanged();
        });

        mRootView.findViewById(R.id.above_close_btn).setOnClickListener(v -> {
            // Saving reads the adapters' current data, so any reordering done in the selected grid
            // is stored. The update event is posted only after both lists are written.
            SharedPreferencesHelper.getInstance().put(DeleteNewsTagNSArray,GsonUtils.getInstance().toJson(moreDeleteDataAdapter.getData()));
            SharedPreferencesHelper.getInstance().put(SelectNewsTagNSArray,GsonUtils.getInstance().toJson(moreSelectDataAdapter.getData()));
            EventBus.getDefault().post(new DrabeTroEvent.MenuUpdateEvent());
            dismiss();
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}

/*
 * Supplies the fragment for each main tab. The menu entry's type chooses the fragment class, and
 * each built fragment is cached by position. The behavior flag passed to FragmentPagerAdapter
 * resumes only the current page. The page count follows the menu list, and a null list gives zero
 * pages.
 */
package com.drabetro.zswz.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.drabetro.zswz.entity.AppMenu;
import com.drabetro.zswz.ui.fragment.BeUseFragment;
import com.drabetro.zswz.ui.fragment.LivestreamFragment;
import com.drabetro.zswz.ui.fragment.MainFragment;
import com.drabetro.zswz.ui.fragment.MyFragment;
import com.drabetro.zswz.ui.fragment.SokeFragment;
import com.drabetro.zswz.ui.fragment.VideoFragment;
import com.drabetro.zswz.ui.fragment.WenzhouTrainFragment;

import java.util.List;

/**
 * 首页fragment适配器.
 */
public class MainTabAdapter extends FragmentPagerAdapter {

    /**
     * Built fragments keyed by position, so later getItem calls for a position return the same
     * instance.
     */
    private final SparseArray<Fragment> fs = new SparseArray<>();
    /**
     * Menu entries in page order; position n uses entry n for both its type and the fragment's
     * argument.
     */
    private List<AppMenu> menuTypes;

    public MainTabAdapter(FragmentManager fm, List<AppMenu> menuTypes) {
        // Only the visible page is resumed; the other attached pages stay in the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.menuTypes = menuTypes;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment f = fs.get(position);
        int type = menuTypes.get(position).getType();
        if (f == null) {
            // Types 0 to 6 each select one fragment class, and each fragment is built from the
            // same menu entry.
            switch (type) {
                case 0:
                    f = MainFragment.newInstance(menuTypes.get(position));
                    break;
                case 1:
                    f = LivestreamFragment.newInstance(menuTypes.get(position));
                    break;
                case 2:
                    f = WenzhouTrainFragment.newInstance(menuTypes.get(position));
                    break;
                case 3:
                    f = BeUseFragment.newInstance(menuTypes.get(position));
                    break;
                case 4:
                    f = MyFragment.newInstance(menuTypes.get(position));
                    break;
                case 5:
                    f = VideoFragment.newInstance(menuTypes.get(position));
                    break;
                case 6:
                    f = SokeFragment.newInstance(menuTypes.get(position));
                    break;
            }
        }
        // Storing the result keeps later calls for this position from building the fragment again.
        fs.put(position, f);
        return f;
    }

    @Override
    public int getCount() {
        // A null menu list is treated as empty.
        return menuTypes == null ? 0 : menuTypes.size();
    }
}

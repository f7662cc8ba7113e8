package com.drabetro.slidemenu;

import android.view.View;

/**
 * The home's side menus, left and right (secondary): showing one hides the other. The current home has none, so
 * DrabeTro.getMySlidingMenu() is set only where a home makes one.
 */
public class SlidingMenu {
    private final View menu, secondaryMenu;

    public SlidingMenu(View menu, View secondaryMenu) {
        this.menu = menu;
        this.secondaryMenu = secondaryMenu;
    }

    public void showMenu() {
        menu.setVisibility(View.VISIBLE);
        secondaryMenu.setVisibility(View.GONE);
    }

    public void showSecondaryMenu() {
        secondaryMenu.setVisibility(View.VISIBLE);
        menu.setVisibility(View.GONE);
    }
}

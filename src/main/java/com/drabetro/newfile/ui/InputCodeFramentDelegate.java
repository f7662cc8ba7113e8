/*
 * Callback a page uses to ask its host to switch pages.
 */
package com.drabetro.newfile.ui;

interface InputCodeFramentDelegate {
    void selectIndex(int index);
}

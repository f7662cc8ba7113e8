/*
 * Builds and shows a themed dialog that lists PermissionEntity rows in a vertical RecyclerView.
 * Callers give a Builder the entity list and then call create(). create() inflates the layout,
 * binds the list through CheckPermissionAdapter, shows the dialog and returns it already visible.
 * Callers therefore keep the returned reference mainly so they can dismiss the dialog later.
 */
package com.drabetro.zswz.widget.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.zswz.R;
import com.lanlalix.common.uitls.ScreenUtil;

import java.util.List;

public class CheckPermissionDialog extends Dialog {

    public CheckPermissionDialog(Context context) {
        super(context);
    }

    public CheckPermissionDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private Context context;
        private List<PermissionEntity> entityList;
        private DialogInterface.OnClickListener positiveButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setEntityList(List<PermissionEntity> data) {
            this.entityList = data;
            return this;
        }

        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public CheckPermissionDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CheckPermissionDialog dialog = new CheckPermissionDialog(context, R.style.DialogTheme);
            View dialogLayout = inflater.inflate(R.layout.dialog_check_permission, null);

            // The content is two-thirds of the screen width in pixels, so a 1080 px screen gives
            // 720. setContentView below reuses these same params through getLayoutParams.
            dialog.addContentView(dialogLayout, new LinearLayout.LayoutParams(
                    ScreenUtil.getScreenWidthPix(context) * 2 / 3,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(dialogLayout, dialogLayout.getLayoutParams());

            RecyclerView recyclerView = dialogLayout.findViewById(R.id.rv_data);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayout.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            CheckPermissionAdapter adapter = new CheckPermissionAdapter();
            recyclerView.setAdapter(adapter);
            // Whatever list was set before create(), including null, is handed straight to the
            // adapter.
            adapter.setNewData(entityList);
            adapter.notifyDataSetChanged();

            Window dialogWindow = dialog.getWindow();
            // The window fills the width and is centred vertically for the first show. After
            // show() the gravity moves to TOP, so the order of these calls decides where the
            // dialog finally sits.
            dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
            dialogWindow.setWindowAnimations(R.style.BottomAnimStyle);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();

            dialogWindow.setGravity(Gravity.TOP);
            return dialog;
        }
    }

}

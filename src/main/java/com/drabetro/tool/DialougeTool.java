/*
 * Builds the app's dialogs, and works in two modes. The static progress-dialog methods keep one
 * CustomProgressDialog in static fields. They reuse it while the caller passes the same Context,
 * and drop it on close. The instance builders need getInstance(context) first, which stores that
 * context on a shared singleton. Each builder inflates its layout with whichever context was
 * stored last, so call getInstance with the current context right before building. The alert
 * builders return an unshown Dialog for the caller to show, while the option menus show
 * themselves. showIsWifi stands apart and uses the platform AlertDialog.Builder directly.
 */
package com.drabetro.tool;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.view.widget.CustomProgressDialog;
import com.drabetro.zswz.R;

/**
 * 提示框工具类
 *
 */
public class DialougeTool {
    /**
     * Single shared instance created lazily by getInstance.
     */
    private static DialougeTool dialogUtils;
    /**
     * Overwritten on every getInstance call; every instance builder inflates and constructs its
     * Dialog with this context.
     */
    private Context context;
    // 读取进度条Dialog
    protected static CustomProgressDialog dialog;
    /**
     * Records which context the cached progress dialog was built for; showProgressDialog compares
     * it by reference to decide between reuse and rebuild.
     */
    private static Context dialogContext;

    private DialougeTool() {

    }


    /**
     * The instance is created on the first call only, but its context is replaced on every call,
     * so the returned object always uses the argument just given.
     */
    public static DialougeTool getInstance(Context context) {
        if (dialogUtils == null) {
            dialogUtils = new DialougeTool();
        }
        dialogUtils.context = context;
        return dialogUtils;
    }

    /**
     * 显示加载框
     */
    public static void showProgressDialog(Context context, String content) {
        try {
            // Rebuilds when no dialog is cached or the caller's context differs. For example,
            // showing from activity A and then from activity B creates a new dialog for B, while a
            // second call from B only swaps the text.
            if (dialog == null || dialogContext != context) {
                dialog = DialougeTool.createProgressDialog(context, content);
                dialogContext = context;
            } else {
                dialog.setContent(content);
            }
            dialog.show();
        } catch (Exception e) {
            // Any exception while creating or showing is logged through Tool.SystemOut and
            // swallowed, so callers get no failure signal.
            Tool.SystemOut(e.toString());
        }
    }

    public static void closeProgressDialog() {
        // The cache is cleared only when the dialog is showing; an unshown cached dialog stays and
        // is reused by the next call with the same context.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
            dialogContext = null;
        }
    }

    /**
     * Static factory for the cached CustomProgressDialog, separate from the instance
     * createProgressDialog(String), which builds a plain Dialog from a layout.
     */
    private static CustomProgressDialog createProgressDialog(Context context, String content) {
        return new CustomProgressDialog(context, content);
    }

    /**
     * 进度加载框，带有自定义文字显示
     *
     * @param message
     * @return
     */
    public Dialog createProgressDialog(String message) {
        // Inflated with no parent, using the context from the latest getInstance call.
        View customerView = LayoutInflater.from(context).inflate(R.layout.view_progressdialog, null);

        TextView messageTv = (TextView) customerView.findViewById(R.id.progressdialog_message);
        // A null or whitespace-only message hides the text; for example " " trims to "" and the
        // TextView is set to GONE.
        if (message != null && !message.trim().equals("")) {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(message);
        } else {
            messageTv.setVisibility(View.GONE);
        }
        Dialog dialog = new Dialog(context, R.style.custom_dialog);
        // Neither back nor outside touches close it, so the caller must dismiss it explicitly.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(customerView);

        return dialog;
    }

    /**
     * 警告对话框
     *
     * @param title                对话框标题
     * @param message              对话框消息，为空时不显示
     * @param positive             确定按钮文字
     * @param negative             取消按钮文字
     * @param onAlertDialogListener 对话框按键事件回调
     * @return
     */
    public Dialog createAlertDialog(String title, String message,
                                    String positive, String negative,
                                    final OnAlertDialogListener onAlertDialogListener) {
        View customerView = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);

        // Set dialog content and title
        TextView titleTv = (TextView) customerView.findViewById(R.id.alertdialog_title);
        TextView messageTv = (TextView) customerView.findViewById(R.id.alertdialog_message);
        TextView cancelTv = (TextView) customerView.findViewById(R.id.alertdialog_cancel);
        TextView certainTv = (TextView) customerView.findViewById(R.id.alertdialog_certain);

        // A blank title or button label keeps the text defined in the layout; only the message is
        // hidden when blank.
        if (title != null && !title.trim().equals("")) {
            titleTv.setText(title);
        }
        if (message != null && !message.trim().equals("")) {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(message);
        } else {
            messageTv.setVisibility(View.GONE);
        }
        if (positive != null && !positive.trim().equals("")) {
            certainTv.setText(positive);
        }
        if (negative != null && !negative.trim().equals("")) {
            cancelTv.setText(negative);
        }

        // Declared final so the click listeners can dismiss it; the dialog is returned unshown.
        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(customerView);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With a listener, dismissing is left to the listener; without one, the button
                // only closes the dialog.
                if (onAlertDialogListener != null) {
                    onAlertDialogListener.onNegativeClick(dialog, v);
                } else if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        certainTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (onAlertDialogListener != null) {
                    onAlertDialogListener.onPositiveClick(dialog, v);
                } else if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        return dialog;
    }

    /**
     * 警告对话框
     *
     * @param title                对话框标题
     * @param message              对话框消息，为空时不显示
     * @param positive             确定按钮文字
     * @param onAlertDialogListener 对话框按键事件回调
     * @return
     */
    public Dialog createAlertDialogSingleButton(String title, String message,
                                                String positive,
                                                final OnAlertDialogListener onAlertDialogListener) {
        View customerView = LayoutInflater.from(context).inflate(R.layout.view_alertdialog, null);

        // Set dialog content and title
        TextView titleTv = (TextView) customerView.findViewById(R.id.alertdialog_title);
        TextView messageTv = (TextView) customerView.findViewById(R.id.alertdialog_message);
        TextView certainTv = (TextView) customerView.findViewById(R.id.alertdialog_certain);

        // Hides the cancel button and the alertdialog_line view so only the confirm button
        // remains.
        customerView.findViewById(R.id.alertdialog_cancel).setVisibility(View.GONE);    // 隐藏cancel 按钮
        customerView.findViewById(R.id.alertdialog_line).setVisibility(View.GONE);

        if (title != null && !title.trim().equals("")) {
            titleTv.setText(title);
        }
        if (message != null && !message.trim().equals("")) {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(message);
        } else {
            messageTv.setVisibility(View.GONE);
        }
        if (positive != null && !positive.trim().equals("")) {
            certainTv.setText(positive);
        }

        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(customerView);

        // Same rule as the two-button variant: a listener takes over dismissal, and no listener
        // means the button just closes the dialog.
        certainTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (onAlertDialogListener != null) {
                    onAlertDialogListener.onPositiveClick(dialog, v);
                } else if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        return dialog;
    }


    /**
     * 对话框选择回调
     */
    public interface OnAlertDialogListener {

        /**
         * 确定按钮事件回调
         *
         * @param dialog
         * @param v
         */
        public void onPositiveClick(Dialog dialog, View v);

        /**
         * 取消按钮事件回调
         *
         * @param dialog
         * @param v
         */
        public void onNegativeClick(Dialog dialog, View v);

    }

    /**
     * Receives the zero-based index of the chosen option: 0, 1 or 2 depending on the menu.
     */
    public interface OnAlertDialogOptionListener {

        //0：第一个选项，1：第二个选项，2：第三个选项
        public void onClickOption(int position);


    }

    /**
     * 显示两栏选项菜单
     */
    public void showAlertDialogOption(String oneOptionTitle, String twoOptionTitle, final OnAlertDialogOptionListener listener) {
        View customerView = LayoutInflater.from(context).inflate(R.layout.view_alertdialog_two_option, null);

        LinearLayout oneOptionLinearLayout = (LinearLayout) customerView.findViewById(R.id.alertdialog_option_one);


        TextView oneOptionTitleTv = (TextView) customerView.findViewById(R.id.alertdialog_option_one_text);
        oneOptionTitleTv.setText(oneOptionTitle);

        LinearLayout twoOptionLinearLayout = (LinearLayout) customerView.findViewById(R.id.alertdialog_option_two);

        TextView cancelTv = (TextView) customerView.findViewById(R.id.alertdialog_option_cancel);

        TextView twoOptionTitleTv = (TextView) customerView.findViewById(R.id.alertdialog_option_two_text);
        twoOptionTitleTv.setText(twoOptionTitle);


        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(customerView);
        // The cancel row closes the menu without calling the listener.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        oneOptionLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs; listener must be non-null,
                // since it is called without a check.
                dialog.dismiss();
                listener.onClickOption(0);

            }
        });
        twoOptionLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickOption(1);
            }
        });
        dialog.show();
    }

    //只有一个按钮．
    public void showAlertDialogOptionTwo(String oneOptionTitle, String twoOptionTitle, final OnAlertDialogOptionListener listener) {
        View customerView = LayoutInflater.from(context).inflate(R.layout.view_alertdialog_two_option, null);

        LinearLayout oneLinearLayout = (LinearLayout) customerView.findViewById(R.id.alertdialog_option_one);


        TextView oneTitleTv = (TextView) customerView.findViewById(R.id.alertdialog_option_one_text);
        oneTitleTv.setText(oneOptionTitle);

        LinearLayout twoLinearLayout = (LinearLayout) customerView.findViewById(R.id.alertdialog_option_two);

        TextView cancelTv = (TextView) customerView.findViewById(R.id.alertdialog_option_cancel);
        // The cancel row is relabelled and becomes the only active control.
        cancelTv.setText("确定");

        TextView twoTitleTv = (TextView) customerView.findViewById(R.id.alertdialog_option_two_text);
        twoTitleTv.setText(twoOptionTitle);


        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(customerView);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                // Reports 0 on confirm, the same index the first option reports in the other
                // menus.
                listener.onClickOption(0);

            }
        });
        // Both option rows are made non-clickable, so they only display their titles.
        oneLinearLayout.setClickable(false);
        twoLinearLayout.setClickable(false);

        dialog.show();
    }

    /**
     * 显示三栏选项菜单
     */
    public void showAlertDialogOptionThree(String oneOptionTitle, String twoOptionTitle, String threeOptionTitle, final OnAlertDialogOptionListener listener) {
        // Same pattern as the two-option menu with a third row that reports index 2.
        View customerView = LayoutInflater.from(context).inflate(R.layout.view_alertdialog_three_option, null);

        LinearLayout oneOptionLinearLayout = (LinearLayout) customerView.findViewById(R.id.alertdialog_option_one);


        TextView oneOptionTitleTv = (TextView) customerView.findViewById(R.id.alertdialog_option_one_text);
        oneOptionTitleTv.setText(oneOptionTitle);

        LinearLayout twoOptionLinearLayout = (LinearLayout) customerView.findViewById(R.id.alertdialog_option_two);

        TextView cancelTv = (TextView) customerView.findViewById(R.id.alertdialog_option_cancel);

        TextView twoOptionTitleTv = (TextView) customerView.findViewById(R.id.alertdialog_option_two_text);
        twoOptionTitleTv.setText(twoOptionTitle);

        LinearLayout threeOptionLinearLayout = (LinearLayout) customerView.findViewById(R.id.alertdialog_option_three);

        TextView threeOptionTitleTv = (TextView) customerView.findViewById(R.id.alertdialog_option_three_text);
        threeOptionTitleTv.setText(threeOptionTitle);

        final Dialog dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(customerView);
        // Cancel closes the menu with no callback, so the listener hears only about real choices.
        cancelTv.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        oneOptionLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickOption(0);

            }
        });
        twoOptionLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickOption(1);
            }
        });
        threeOptionLinearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClickOption(2);
            }
        });
        dialog.show();
    }

    /**
     * 是否wifi对话框
     *
     * @param context
     * @param title
     * @param message
     * @param l
     * @param cancel
     */
    public static void showIsWifi(final Context context, String title,
                                  String message, DialogInterface.OnClickListener l,
                                  DialogInterface.OnClickListener cancel) {
        // Button labels come from string resources; the platform dialog closes itself after either
        // button, whatever the listeners do.
        Dialog mDialog = new AlertDialog.Builder(context).setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.lib_sureTitle, l)
                .setNegativeButton(R.string.lib_cancelTitle, cancel).create();
        if (mDialog != null && !mDialog.isShowing()) {
            // Shown immediately; nothing is returned, so the caller cannot dismiss it
            // programmatically.
            mDialog.show();
        }
    }
}

/*
 * A bottom-anchored dialog that collects a verification code before VoteCodeListener.toComment is
 * called. The host builds it with the three-argument Activity constructor, shows it, fetches a
 * code image and passes it to setVoteCode; until then the progress bar stays visible. The confirm
 * button sends the typed text and the code's session id to toComment. The refresh button asks the
 * listener for a new code for the same content id. The views are looked up in onCreate, so
 * setVoteCode can only be used once the dialog has been created.
 */
package com.drabetro.zswz.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.VoteCodeEntity;
import com.lanlalix.common.uitls.ScreenUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class VoteCodeDialog extends Dialog {
    public VoteCodeListener mListener;
    /**
     * The last code received. A failed setVoteCode leaves the previous code in place, and confirm
     * refuses to proceed until a code exists.
     */
    private VoteCodeEntity mVoteCodeEntity;
    private WebView code_im;
    private TextView image_tip;
    private Activity mContext;
    public EditText comment_text;
    private ProgressBar vote_loading_progressBar;
    private int contentid;

    public VoteCodeDialog(Context context) {
        super(context);
    }

    public VoteCodeDialog(Context context, int theme) {
        super(context, theme);
    }

    protected VoteCodeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public VoteCodeDialog(Activity context, VoteCodeListener mListener, int contentid) {
        super(context, R.style.no_title_dialog);
        this.mContext = context;
        this.mListener = mListener;
        this.contentid = contentid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window resizes for the keyboard and opens with the keyboard hidden, even though the
        // input field requests focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        RelativeLayout mPopWindow = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_vote_popup_window, null);
        comment_text = mPopWindow.findViewById(R.id.comment_text);
        comment_text.requestFocus();
        code_im = mPopWindow.findViewById(R.id.code_im);
        WebSettings settings = code_im.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        vote_loading_progressBar = mPopWindow.findViewById(R.id.vote_loading_progressBar);
        image_tip = mPopWindow.findViewById(R.id.image_tip);
        vote_loading_progressBar.setVisibility(View.VISIBLE);
        // Confirm checks the text first and the code second. Empty text shows one toast, a missing
        // code shows another, and otherwise toComment receives the text and session id and the
        // dialog closes. With no listener, the button does nothing.
        mPopWindow.findViewById(R.id.sure_btn).setOnClickListener(v -> {
            if (mListener != null) {
                if (TextUtils.isEmpty(comment_text.getText().toString())) {
                    Toast.makeText(mContext, "验证码内容不能为空", Toast.LENGTH_SHORT).show();
                } else if (mVoteCodeEntity == null) {
                    Toast.makeText(mContext, "获取验证码失败,请重试", Toast.LENGTH_SHORT).show();
                } else {
                    mListener.toComment(comment_text.getText().toString(), mVoteCodeEntity.getSessionid());
                    dismiss();
                }
            }
        });
        // Shows the spinner again; it is hidden only when the host calls setVoteCode with the
        // result.
        mPopWindow.findViewById(R.id.changecode).setOnClickListener(v -> {
            vote_loading_progressBar.setVisibility(View.VISIBLE);
            mListener.requestVoteCode(contentid);
        });
        mPopWindow.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
            dismiss();
        });
        // Clicks on the root layout itself, rather than on child views that handle their own
        // clicks, dismiss the dialog.
        mPopWindow.setOnClickListener(v -> {
            dismiss();
        });
        // The content spans the full screen width and is pinned to the bottom by the gravity set
        // below.
        setContentView(mPopWindow, new ViewGroup.LayoutParams(ScreenUtil.getScreenWidthPix(mContext),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setWindowAnimations(R.style.window_anim1);
    }


    public void setVoteCode(VoteCodeEntity voteCode) {
        // A null code or an empty image URL counts as a failure: the spinner is hidden and a toast
        // asks the user to retry.
        if (voteCode == null || TextUtils.isEmpty(voteCode.getImage())) {
            vote_loading_progressBar.setVisibility(View.GONE);
            Toast.makeText(mContext, "获取验证码失败,请重试", Toast.LENGTH_SHORT).show();
        } else {
            mVoteCodeEntity = voteCode;
            vote_loading_progressBar.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) code_im.getLayoutParams();
            // With no colour hint text, the tip is hidden and the image is 80dp wide. With a hint,
            // the tip shows that text and the image widens to 250dp.
            if (TextUtils.isEmpty(voteCode.getColortxt())) {
                image_tip.setVisibility(View.GONE);
                layoutParams.width = ScreenUtil.dip2px(mContext, 80);
                code_im.setLayoutParams(layoutParams);
            } else {
                image_tip.setVisibility(View.VISIBLE);
                image_tip.setText(voteCode.getColortxt());
                layoutParams.width = ScreenUtil.dip2px(mContext, 250);
                code_im.setLayoutParams(layoutParams);
            }
            // The image is loaded by URL into the WebView, whose single-column layout was set in
            // onCreate.
            code_im.loadUrl(voteCode.getImage());
        }
    }

    public interface VoteCodeListener {
        void toComment(String code, String sessionId);
        void requestVoteCode(int contentId);
    }
}

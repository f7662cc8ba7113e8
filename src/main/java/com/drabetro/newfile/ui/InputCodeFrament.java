/*
 * Shows an invitation-code entry page that first asks the server whether the user already has a
 * bound code, then lets them submit one. Both network calls run on new threads and report back
 * through one Handler with message codes 0 (status check), 1 (bind result) and 401 (ApiException).
 * The handler switches which views are visible. After a submit the status is loaded again, and the
 * share button hands control to the host through the delegate set by the static factory.
 */
package com.drabetro.newfile.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drabetro.api.Api;
import com.drabetro.exception.ApiException;
import com.drabetro.newfile.base.BaseFragment;
import com.drabetro.newfile.entity.BaseEntity;
import com.drabetro.zswz.R;

public class InputCodeFrament extends BaseFragment {

    /**
     * Static factory and the only place in this code where the delegate is assigned;
     * InvitationCodeActivity passes a callback that moves its ViewPager.
     */
    public static InputCodeFrament InputCodeFrament(InputCodeFramentDelegate delegate) {
        InputCodeFrament inputCodeFrament = new InputCodeFrament();
        inputCodeFrament.delegate = delegate;
        return inputCodeFrament;
    }

    private InputCodeFramentDelegate delegate;

    private Button submit_btn, share_btn;
    private EditText code_edit;
    private ImageView code_icon;
    private View line;
    private TextView bind_text;

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_invitationcode_inout_fragment, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        submit_btn = (Button) view.findViewById(R.id.submit_btn);
        submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected here; a value of just spaces passes and is
                // trimmed to empty in submitData before it is sent.
                if (code_edit.getText().length() == 0) {
                    Toast.makeText(getActivity(), "未输入邀请码", Toast.LENGTH_SHORT).show();
                } else {
                    submitData();
                }
            }
        });
        code_edit = (EditText) view.findViewById(R.id.code_edit);
        code_icon = (ImageView) view.findViewById(R.id.code_icon);
        line = view.findViewById(R.id.line);
        bind_text = (TextView) view.findViewById(R.id.bind_text);
        share_btn = (Button) view.findViewById(R.id.share_btn);
        share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In InvitationCodeActivity, index 1 selects the second pager page, the one
                // holding MyCodeFrament.
                delegate.selectIndex(1);
            }
        });
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // Clearing the inherited isFirst flag limits the status check to the first time the page
        // becomes visible.
        if (isVisible && isFirst) {
            isFirst = false;
            loadData();
        }
    }

    private void loadData() {
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                // The result or the ApiException is packed into a Message, so the view changes
                // happen in handleMessage rather than on this worker thread.
                Message msg = new Message();
                try {
                    BaseEntity baseEntity = Api.getInstance(context).checkUserCode(getActivity());
                    msg.what = 0;
                    msg.obj = baseEntity;
                } catch (ApiException e) {
                    msg.what = 401;
                    msg.obj = e;
                }
                handler.sendMessage(msg);
            }
        }.start();
    }

    private void submitData() {
        loadingDialog.show();
        new Thread() {
            @Override
            public void run() {
                Message msg = new Message();
                try {
                    // The field text is read and trimmed on the worker thread, and code 1 carries
                    // back the server's BaseEntity.
                    BaseEntity baseEntity = Api.getInstance(context).bindCode(getActivity(), code_edit.getText().toString().trim());
                    msg.what = 1;
                    msg.obj = baseEntity;
                } catch (ApiException e) {
                    msg.what = 401;
                    msg.obj = e;
                }
                handler.sendMessage(msg);
            }
        }.start();
    }

    /**
     * Created when the fragment is constructed, so it binds to that thread's Looper, and every
     * message is handled there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            loadingDialog.dismiss();
            // The dialog is dismissed before this check, so it closes even when the fragment has
            // lost its activity; the view updates and toasts are then skipped.
            if (getActivity() == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    BaseEntity baseEntity = (BaseEntity) msg.obj;
                    // Only a state of exactly "true" shows the bound layout (server message and
                    // share button); any other value restores the input group.
                    if (baseEntity.getState().equals("true")) {
                        code_edit.setVisibility(View.INVISIBLE);
                        code_icon.setVisibility(View.INVISIBLE);
                        line.setVisibility(View.INVISIBLE);
                        submit_btn.setVisibility(View.GONE);
                        bind_text.setVisibility(View.VISIBLE);
                        bind_text.setText(baseEntity.getMessage());
                        share_btn.setVisibility(View.VISIBLE);
                    } else {
                        code_edit.setVisibility(View.VISIBLE);
                        code_icon.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        submit_btn.setVisibility(View.VISIBLE);
                        bind_text.setVisibility(View.INVISIBLE);
                        share_btn.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    BaseEntity result = (BaseEntity) msg.obj;
                    Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                    // Whatever the bind result, its message is shown and the status is reloaded,
                    // so case 0 rebuilds the layout from the server's answer.
                    loadData();
                    break;
                case 401:
                    // Shared by both requests; the views stay as they were.
                    ApiException apiException = (ApiException) msg.obj;
                    Toast.makeText(getActivity(), apiException.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
}

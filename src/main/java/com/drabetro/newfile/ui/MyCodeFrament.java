/*
 * Shows the signed-in user's invitation code and lets the share button send the share data that
 * comes with it. The first time the fragment becomes visible, loadData shows the loading dialog
 * and fetches a UserCodeEntity on a worker thread. It then posts a message to handler, which runs
 * on the main thread, dismisses the dialog and fills the views through showData. Tapping the code
 * text runs the same fetch again, so it also serves as the retry action after a failure.
 */
package com.drabetro.newfile.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.drabetro.api.Api;
import com.drabetro.exception.ApiException;
import com.drabetro.newfile.base.BaseFragment;
import com.drabetro.newfile.entity.UserCodeEntity;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

public class MyCodeFrament extends BaseFragment {

    private ImageView code_img;
    private TextView code_text;
    private Button share_btn;

    /**
     * Starts as a fresh entity, which is what showData reads if the first fetch fails; each
     * successful fetch replaces it.
     */
    private UserCodeEntity entity = new UserCodeEntity();

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_invitationcode_my_fragment, null);
        initView(view);

        return view;
    }
    private void initView(View view) {
        code_img = (ImageView) view.findViewById(R.id.code_img);
        code_text = (TextView) view.findViewById(R.id.code_text);
        code_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        share_btn = (Button) view.findViewById(R.id.share_btn);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // isFirst, inherited from the base class, limits the automatic fetch to the first time the
        // fragment is shown; later loads come only from tapping the code text.
        if(isVisible && isFirst){
            isFirst = false;
            loadData();
        }
    }
    private void loadData(){
        loadingDialog.show();
        new Thread(){
            public void run(){
                Message msg = new Message();
                try {
                    // On ApiException, entity keeps its previous value and the exception travels
                    // to handler in msg.obj under what 401.
                    entity = Api.getInstance(context).userCode(getActivity());
                    msg.what = 0;
                } catch (ApiException e) {
                    msg.what = 401;
                    msg.obj = e;
                }

                handler.sendMessage(msg);
            }
        }.start();
    }
    private Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            loadingDialog.dismiss();
            switch (msg.what){
                case 0:
                    showData();
                    break;
                case 401:
                    // showData runs first so the share button still gets its listener; the code
                    // text is then overwritten with the retry prompt, and the error toast is shown
                    // only while the fragment is attached.
                    showData();
                    ApiException apiException = (ApiException) msg.obj;
                    code_text.setText("加载失败，点击重试");
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), apiException.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };
    private void showData(){
        code_text.setText(entity.getCode());
        // Setting the listener here rather than in initView means share_btn does nothing until the
        // first response arrives; entity is read at click time, so the latest fetch is what gets
        // shared.
        share_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Tool.showShare(getActivity(), false, null, entity.getShareContext(), entity.getShareUrl(), entity.getShareImg(), entity.getShareTitle());
            }
        });
    }
}

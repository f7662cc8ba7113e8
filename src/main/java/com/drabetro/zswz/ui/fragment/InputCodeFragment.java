/*
 * Lets the user enter an invitation code and shows whether one is already bound. On first
 * visibility initData asks the presenter for the bound state, and setCheckUserCode then shows
 * either the input field and submit button or the bound message and share button. Submitting calls
 * bindCode, and setBindCode toasts the result and checks the state again, so the screen switches
 * once binding succeeds. The share button only posts an InvitationCodeEvent on the default
 * EventBus.
 */
package com.drabetro.zswz.ui.fragment;

import android.view.View;

import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.FragmentInputCodeBinding;
import com.drabetro.zswz.entity.BindCodeEntity;
import com.drabetro.zswz.model.DrabeTroEvent;
import com.drabetro.zswz.presenter.center.FragmentInputCodePresenter;
import com.lanlalix.common.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;

public class InputCodeFragment extends BaseFragment<FragmentInputCodeBinding, FragmentInputCodePresenter, FragmentInputCodePresenter.View> implements FragmentInputCodePresenter.View {
    public static final InputCodeFragment newInstance(){
        return  new InputCodeFragment();
    }
    private FragmentInputCodeBinding mBindView;
    @Override
    protected void initView(FragmentInputCodeBinding bindView) {
        this.mBindView = bindView;
        mBindView.submitBtn.setOnClickListener((v)->{
            // An empty field is stopped here with a toast and no request; any other text, spaces
            // included, is sent as typed.
            if(mBindView.codeEdit.getText().length() == 0){
                toast("未输入邀请码");
            }else{
                mPresenter.bindCode(mBindView.codeEdit.getText().toString());
            }
        });
        mBindView.shareBtn.setOnClickListener((v)->{
            EventBus.getDefault().post(new DrabeTroEvent.InvitationCodeEvent());
        });

    }
    /**
     * Limits the state check to the first time the fragment becomes visible; later checks come
     * only after a bind attempt.
     */
    private boolean  isFirst = true;
    @Override
    protected void initData(boolean isVisibleToUser) {
        if(isVisibleToUser && isFirst) {
            isFirst = false;
            mPresenter.checkUserCode();
        }
    }

    @Override
    protected Class<FragmentInputCodePresenter> getPresenterClass() {
        return FragmentInputCodePresenter.class;
    }

    @Override
    protected Class<FragmentInputCodePresenter.View> getViewClass() {
        return FragmentInputCodePresenter.View.class;
    }

    @Override
    public void setBindCode(BindCodeEntity bindCode) {
        toast(bindCode.message);
        // Checks again whatever the bind message says, so the layout follows the state the
        // presenter reports rather than this response.
        mPresenter.checkUserCode();
    }

    @Override
    public void setCheckUserCode(BindCodeEntity checkUserCode) {
        // state is compared as the string "true"; any other value shows the input form. The input
        // views go INVISIBLE rather than GONE, so they keep their space in the layout while the
        // message shows.
        if(checkUserCode.state.equals("true")){
            mBindView.codeEdit.setVisibility(View.INVISIBLE);
            mBindView.codeIcon.setVisibility(View.INVISIBLE);
            mBindView.line.setVisibility(View.INVISIBLE);
            mBindView.submitBtn.setVisibility(View.GONE);
            mBindView.bindText.setVisibility(View.VISIBLE);
            mBindView.bindText.setText(checkUserCode.message);
            mBindView.shareBtn.setVisibility(View.VISIBLE);
        }else{
            mBindView.codeEdit.setVisibility(View.VISIBLE);
            mBindView.codeIcon.setVisibility(View.VISIBLE);
            mBindView.line.setVisibility(View.VISIBLE);
            mBindView.submitBtn.setVisibility(View.VISIBLE);
            mBindView.bindText.setVisibility(View.INVISIBLE);
            mBindView.shareBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_input_code;
    }

}

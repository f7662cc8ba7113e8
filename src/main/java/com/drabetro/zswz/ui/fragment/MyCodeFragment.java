/*
 * Shows the current user's code and lets the user share it. The code is requested when the view is
 * created and again on each tap of the code text, which is how a failed load is retried. A
 * successful result fills in the text and attaches the share action, and a failure shows a
 * load-error prompt.
 */
package com.drabetro.zswz.ui.fragment;

import android.view.View;

import com.drabetro.zswz.R;
import com.drabetro.zswz.databinding.FragmentMyCodeBinding;
import com.drabetro.zswz.entity.UserCodeEntity;
import com.drabetro.zswz.presenter.center.FragmentMyCodePresenter;
import com.drabetro.zswz.utils.ShareUtils;
import com.lanlalix.common.base.BaseFragment;

public class MyCodeFragment extends BaseFragment<FragmentMyCodeBinding, FragmentMyCodePresenter, FragmentMyCodePresenter.View>
        implements FragmentMyCodePresenter.View {

    private FragmentMyCodeBinding mBindView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_code;
    }

    public static final MyCodeFragment newInstance() {
        return new MyCodeFragment();
    }

    @Override
    protected void initView(FragmentMyCodeBinding bindView) {
        mBindView = bindView;
        // Tapping the code re-requests it, which acts as the retry after userCodeFail.
        mBindView.codeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getUserCode();
            }
        });

        mPresenter.getUserCode();

    }

    @Override
    protected void initData(boolean isInit) {}

    @Override
    protected Class<FragmentMyCodePresenter> getPresenterClass() {
        return FragmentMyCodePresenter.class;
    }

    @Override
    protected Class<FragmentMyCodePresenter.View> getViewClass() {
        return FragmentMyCodePresenter.View.class;
    }

    @Override
    public void setUserCode(UserCodeEntity userItemEntity) {
        mBindView.codeText.setText(userItemEntity.code);
        // The share action is attached only after a successful load, and each new result replaces
        // it with that result's title, text, URL and image.
        mBindView.shareBtn.setOnClickListener(v -> {
            ShareUtils.showShare(getActivity(),false,null,userItemEntity.shareContext, userItemEntity.getShareUrl(),userItemEntity.shareImg,userItemEntity.shareTitle);
        });
    }

    @Override
    public void userCodeFail() {
        // The error text asks for a tap, and that tap runs the click handler set in initView.
        mBindView.codeText.setText(getString(R.string.text_load_error_click));
    }
}

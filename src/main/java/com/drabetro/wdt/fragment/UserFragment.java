/*
 * Shows the logged-in user's avatar, nickname, balance and bonus, with entries leading to wallet,
 * publishing and certified newspaper publishing. `loadData` first checks the locally stored user
 * and shows an error view tagged 0 (retry) or 1 (open login) when no user id or phone is present.
 * Otherwise a background thread logs in by phone to get a vid, fetches the user info for that vid,
 * stores the vid, and posts message 1 (show data) or 0 (show error) to the main-thread handler.
 * Data is reloaded on every `onResume` and on the first time the fragment becomes visible.
 */
package com.drabetro.wdt.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drabetro.android.DrabeTro;
import com.drabetro.api.Api;
import com.drabetro.model.User;
import com.drabetro.newfile.base.BaseFragment;
import com.drabetro.newfile.ui.NewLoginActivity;
import com.drabetro.newfile.util.DensityUtil;
import com.drabetro.tool.Tool;
import com.drabetro.view.RoundImageView;
import com.drabetro.wdt.entity.WdtUserEntity;
import com.drabetro.wdt.entity.WdtUserLoginEntity;
import com.drabetro.wdt.tool.SPUtil;
import com.drabetro.wdt.ui.MyWalletActivity;
import com.drabetro.wdt.ui.PublishInfoActivity;
import com.drabetro.wdt.ui.WebActivity;
import com.drabetro.zswz.R;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class UserFragment extends BaseFragment implements View.OnClickListener {
    private boolean haveNav;
    private RoundImageView iv_head;
    private RelativeLayout nav_layout;
    private TextView tv_nick_name;
    private TextView tv_balance;
    private TextView tv_bonus;

    /**
     * Receives the worker thread's result on the main thread: 0 shows a retry error view, 1
     * renders `wdtUserEntity`.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showErrorView(R.drawable.error_icon, "加载失败", "点击重试", 0);
                    break;
                case 1:
                    showData();
                    break;
            }
        }
    };
    private WdtUserLoginEntity wdtUserLoginEntity;
    private WdtUserEntity wdtUserEntity;

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // `isFirst` limits this visibility-triggered load to the first time the fragment is shown.
        if (isVisible && isFirst) {
            isFirst = false;
            loadData();
        }
    }

    /**
     * The flag travels in the arguments bundle and is read back in `initView` to show or hide
     * `nav_layout`.
     */
    public static final UserFragment newInstance(boolean haveNav) {
        UserFragment f = new UserFragment();
        Bundle args = new Bundle();
        args.putBoolean("haveNav", haveNav);
        f.setArguments(args);
        return f;
    }

    @Override
    protected View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wdt_userfragment, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means data is fetched again after returning from another
        // screen, such as login.
        loadData();

    }

    private void initView(View view) {
        nav_layout = (RelativeLayout) view.findViewById(R.id.nav_layout);
        view.findViewById(R.id.mywallet_ll_back).setOnClickListener(this);
        view.findViewById(R.id.me_ll_wallet).setOnClickListener(this);
        view.findViewById(R.id.me_ll_reportinfor).setOnClickListener(this);
        view.findViewById(R.id.information_ll_report).setOnClickListener(this);
        iv_head = (RoundImageView) view.findViewById(R.id.iv_head);
        tv_nick_name = (TextView) view.findViewById(R.id.tv_nick_name);
        tv_balance = (TextView) view.findViewById(R.id.tv_balance);
        tv_bonus = (TextView) view.findViewById(R.id.tv_bonus);
        // Missing arguments count as no navigation bar.
        haveNav = getArguments() != null && getArguments().getBoolean("haveNav");
        nav_layout.setVisibility(haveNav ? View.VISIBLE : View.GONE);
        // The corner radius is half the pixel size of 70dp, which makes a 70dp image round; at a
        // 3x density that is 210 / 2 = 105 px.
        iv_head.setRectAdius(DensityUtil.dp2px(getActivity(), 70) / 2);
        initErrorView(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag matches the last argument passed to `showErrorView` in this class: 0
                // retries the load, 1 opens `NewLoginActivity`.
                if ((Integer) view.getTag() == 0) {
                    loadData();
                } else if ((Integer) view.getTag() == 1) {
                    Intent intent = new Intent(getActivity(), NewLoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void loadData() {
        User user = Tool.fetchUserInfo(getActivity());

        if (user.getUserid() == 0 || "".equals(user.getUserid())) {
            showErrorView(R.mipmap.wdt_logo_icon, "未登录", "点击登录", 1);
        } else {
            // A user with an id but no phone cannot go further, because the login call below is
            // made with the phone number.
            if (user.getUserphone() == null || user.getUserphone().length() == 0) {
                showErrorView(R.mipmap.wdt_logo_icon, "当前账号未绑定手机", "点击绑定手机", 1);
            } else {
                hiddeErrorView();
                // The two calls run in order on a plain thread because the info request needs the
                // vid returned by the login request. Any exception from either call, including a
                // null `getData()`, ends as message 0.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        try {
                            wdtUserLoginEntity = Api.getInstance(context).getWdtUserLogin(getActivity(), Tool.fetchUserInfo(getActivity()).getUserphone());

                            wdtUserEntity = Api.getInstance(context).getWdtUserInfo(getActivity(), wdtUserLoginEntity.getData().getVid());
                            // The vid is stored through `SPUtil` under the key "vid" for use by
                            // other screens.
                            SPUtil.set(DrabeTro.getContext(), "vid", wdtUserLoginEntity.getData().getVid());
                            handler.sendEmptyMessage(1);
                        } catch (Exception e) {
                            handler.sendEmptyMessage(0);
                        }
                    }
                }.start();

            }
        }
    }

    private void showData() {
        // The handler message can arrive after the fragment has left its activity, in which case
        // nothing is drawn.
        if (getActivity() == null) {
            return;
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.head_default_circle);
        options.error(R.drawable.head_default_circle);
        options = options.apply(RequestOptions.bitmapTransform(new CropCircleTransformation(getActivity())));
        Glide.with(this).load(wdtUserEntity.getData().getLogo()).apply(options).into(iv_head);
        Tool.showBitmap(Tool.getImageLoader(), wdtUserEntity.getData().getLogo(), iv_head, Tool.getOptions(R.drawable.default_user_image));
        tv_nick_name.setText(wdtUserEntity.getData().getNickname());
        // Credit is shown as the balance and gold as the bonus, each prefixed with a yen sign.
        tv_balance.setText("余额：¥" + wdtUserEntity.getData().getCredit());
        tv_bonus.setText("赏银：¥" + wdtUserEntity.getData().getGold());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mywallet_ll_back:
                getActivity().finish();
                break;
            case R.id.me_ll_wallet:
                MyWalletActivity.actionStart(context);
                break;
            case R.id.me_ll_reportinfor:
                PublishInfoActivity.actionStart(context);
                break;
            case R.id.information_ll_report:
                // Ignored until both entities have loaded, because the URL and the certification
                // check depend on them.
                if (wdtUserEntity == null || wdtUserLoginEntity == null) {
                    break;
                }
                // Only `is_certified` equal to "1" opens the publishing web page with the user's
                // vid; any other value shows a toast.
                if (wdtUserEntity.getData().getIs_certified().equals("1")) {
                    WebActivity.actionStart(context, "发布登报", "http://service.example/lsbshtml/publish_newspaper.html?vid=" + wdtUserLoginEntity.getData().getVid());
                } else {
                    Toast.makeText(getActivity(), "请先认证", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}

/*
 * Shows the member's wallet balance and records. startLoading posts the vid to the wallet host's
 * my_wallet address with this fragment as the listener, so the reply returns through onSuccess or
 * onError. onSuccess parses the reply with Gson into WalletBalanceBean. On ret 1001 it writes the
 * credit followed by 元 and hands the records to a new WalletBalanceAdapter; any other ret shows
 * the reply's code as a toast. initView and onSuccess use views that only onCreateView finds, so
 * they depend on it having run first.
 */
package com.drabetro.wdt.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.wdt.adapter.WalletBalanceAdapter;
import com.drabetro.wdt.base.BaseFragment;
import com.drabetro.wdt.entity.WalletBalanceBean;
import com.drabetro.wdt.http.OnRequestListener;
import com.drabetro.wdt.http.RequestPostModel;
import com.drabetro.wdt.http.RequestPostModelImpl;
import com.drabetro.wdt.tool.ToastTool;
import com.drabetro.zswz.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * The wallet's "余额" page: the member's balance and its records, from the wallet host.
 */
public class WalletBalanceFragment extends BaseFragment implements OnRequestListener {
    /**
     * Request id passed to RequestPost. This is the only request made here, and the callbacks
     * never check the id.
     */
    private final int WALLET_POST_ID = 0;
    private RequestPostModel postModel = new RequestPostModelImpl();
    private TextView tvBalance;
    private RecyclerView rvRecords;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet_balance, container, false);
        tvBalance = view.findViewById(R.id.wallet_tv_balance);
        rvRecords = view.findViewById(R.id.wallet_rv_records);
        return view;
    }

    @Override
    protected void initView() {
        rvRecords.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void startLoading() {
        Map<String, String> params = new HashMap<>();
        params.put("vid", vid);
        postModel.RequestPost(WALLET_POST_ID, "https://wallet.service.example/Wallet/my_wallet", params, this);
    }

    @Override
    public void onSuccess(int id, String result) {
        WalletBalanceBean bean = new Gson().fromJson(result, WalletBalanceBean.class);
        // Example: ret "1001" with credit "12.50" shows 12.50元, while ret "1002" shows that
        // reply's code as a toast instead.
        if (bean.getRet().equals("1001")) {
            tvBalance.setText(bean.getCredit() + "元");
            rvRecords.setAdapter(new WalletBalanceAdapter(context, bean.getData()));
        } else {
            ToastTool.showToast(context, bean.getCode());
        }
    }

    @Override
    public void onError(int id, String error) {
        // Every failed request, whatever its id or error text, shows the same network-error toast,
        // and the error itself is dropped.
        ToastTool.showToast(context, "网络异常");
    }
}

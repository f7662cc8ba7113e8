/*
 * Shows wallet balance records in a RecyclerView, one row each with title, creation time and
 * amount. Each row view gets one click listener when its holder is created; the listener shows a
 * toast with the row's position.
 */
package com.drabetro.wdt.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabetro.wdt.entity.WalletBalanceBean;
import com.drabetro.wdt.tool.ToastTool;
import com.drabetro.zswz.R;

import java.util.List;

public class WalletBalanceAdapter extends RecyclerView.Adapter<WalletBalanceAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds the caller's list by reference; nothing here changes it.
     */
    private List<WalletBalanceBean.DataBean> mBalanceList;

    public WalletBalanceAdapter(Context context, List<WalletBalanceBean.DataBean> balanceList) {
        this.context = context;
        mBalanceList = balanceList;

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private View wallet_balance_view;
        private TextView wallet_balance_tv_money, wallet_balance_tv_title, wallet_balance_tv_time;

        public ViewHolder(View view) {
            super(view);
            wallet_balance_view = view;
            wallet_balance_tv_money = view.findViewById(R.id.balance_tv_money);
            wallet_balance_tv_title = view.findViewById(R.id.balance_tv_title);
            wallet_balance_tv_time = view.findViewById(R.id.balance_tv_time);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_balance, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // One listener per holder, attached at creation, so each tap reads the position at the
        // moment of the click.
        holder.wallet_balance_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toast shows the zero-based position, so tapping the third row shows "2".
                ToastTool.showToast(view.getContext(),holder.getAdapterPosition()+"");

            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WalletBalanceBean.DataBean bean = mBalanceList.get(position);
        holder.wallet_balance_tv_title.setText(bean.getTitle());
        holder.wallet_balance_tv_time.setText(bean.getCreate_time());
        // The amount is followed by 元, so a c_credit of 20 displays as "20元".
        holder.wallet_balance_tv_money.setText(bean.getC_credit()+"元");
    }

    @Override
    public int getItemCount() {
        return mBalanceList.size();
    }
}

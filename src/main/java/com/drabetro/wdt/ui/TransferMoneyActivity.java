/*
 * Shows the wallet balance available for transfer and sends a chosen amount to another member
 * after the user confirms it. startLoading posts the balance request, and onSuccess turns the
 * reply into mBalance and the amount label. The next-step click checks the typed amount against
 * mBalance and the recipient, then opens a confirmation dialog. The dialog's positive button calls
 * httpRequest. Both requests report back through onSuccess and onError, and the request id tells
 * the two replies apart.
 */
package com.drabetro.wdt.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabetro.wdt.base.BaseActivity;
import com.drabetro.wdt.entity.WalletBalanceBean;
import com.drabetro.wdt.http.OnRequestListener;
import com.drabetro.wdt.http.RequestPostModel;
import com.drabetro.wdt.http.RequestPostModelImpl;
import com.drabetro.wdt.tool.ToastTool;
import com.drabetro.zswz.R;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferMoneyActivity extends BaseActivity implements OnRequestListener
{

    @BindView(R.id.transfer_money_ll_back)
    LinearLayout transferMoneyLlBack;
    @BindView(R.id.transfer_money_tv_money)
    TextView     transferMoneyTvMoney;
    @BindView(R.id.transfer_money_ll_member)
    LinearLayout transferMoneyLlMember;
    @BindView(R.id.transfer_money_et_money)
    EditText     transferMoneyEtMoney;
    @BindView(R.id.transfer_money_tv_next)
    TextView     transferMoneyTvNext;
    /**
     * Not bound by annotation but looked up in initView; initData writes to it, so initView has to
     * run before initData.
     */
    private TextView transferMoneyTvName;
    /**
     * Filled from the launch extras; both stay null when the screen is opened through actionStart,
     * which blocks the transfer until a recipient is set.
     */
    private String  member_id;
    private String  member_name;
    /**
     * These ids are passed to RequestPost and handed back to onSuccess and onError, where the
     * switch uses them to pick the handler.
     */
    private final int TRANSFERMONEY_POST_ID            = 0;
    private final int TRANSFERINFO_ID                  = 1;
    private final int TRANSFERMONEY_TOMEMBER_POST_ID   = 2;
    private       Gson           gson  = new Gson();
    private       RequestPostModel postModel = new RequestPostModelImpl();
    private WalletBalanceBean mBean;
    /**
     * Upper bound for the transfer amount. It starts at 0 until the balance reply arrives, so any
     * positive amount entered earlier is rejected as exceeding the balance.
     */
    private Float mBalance=0.0f;
    @BindView(R.id.tv_yhje)
    TextView tv_yhje;

    public static void actionStart(Context context)
    {
        Intent intent = new Intent(context, TransferMoneyActivity.class);
        context.startActivity(intent);
    }

    /**
     * The extra keys used here must match the ones initData reads back.
     */
    public static void actionStartHaveData(Context context, String memberid, String nickname)
    {
        Intent intent = new Intent(context, TransferMoneyActivity.class);
        intent.putExtra("member_id", memberid);
        intent.putExtra("nickname", nickname);
        context.startActivity(intent);
    }

    @Override
    protected void initView()
    {
        setContentView(R.layout.activity_transfer_money);
        ButterKnife.bind(this);
        transferMoneyTvName = findViewById(R.id.transfer_money_tv_name);
    }

    @Override
    protected void initEvent()
    {

    }

    @Override
    protected void initData()
    {
        Intent intent = getIntent();
        member_id = intent.getStringExtra("member_id");
        member_name = intent.getStringExtra("nickname");
        transferMoneyTvName.setText(member_name);
    }

    @Override
    protected void startLoading()
    {
        //请求钱包余额
        initDialog();
        // The dialog opened here is closed by the balance branch of onSuccess or by onError.
        Map<String, String> params = new HashMap<>();
        params.put("vid", vid);
        params.put("member_id",member_id);
        postModel.RequestPost(TRANSFERMONEY_POST_ID, 
                "https://wallet.service.example/Wallet/my_wallet", 
                params, this);
    }

    @Override
    public void onSuccess(int id, String result)
    {
        switch (id)
        {
            case TRANSFERMONEY_POST_ID://请求钱包余额

                dismissDialog();
                // A ret of "1001" counts as success; any other value shows the reply's code field
                // as the toast text.
                mBean = gson.fromJson(result, WalletBalanceBean.class);
                if (mBean.getRet().equals("1001"))
                {

                    // A full_transfer of 1 shows the whole credit and hides tv_yhje. Otherwise
                    // tv_yhje is shown, and the first discount entry, if present, is taken off the
                    // credit.
                    if (mBean.getFull_transfer() == 1) {
                        tv_yhje.setVisibility(View.INVISIBLE);
                        mBalance = Float.parseFloat(mBean.getCredit());
                        transferMoneyTvMoney.setText(mBalance + "元");
                    } else {
                        tv_yhje.setVisibility(View.VISIBLE);
                        if(mBean.getDiscount()==null||mBean.getDiscount().size()==0) {
                            mBalance = Float.parseFloat(mBean.getCredit());
                            transferMoneyTvMoney.setText(mBalance + "元");
                        }else {
                            // The subtraction uses BigDecimal built from the strings before
                            // converting to float, e.g. credit "100.50" minus balance "20.25"
                            // gives 80.25, shown as "80.25元".
                            mBalance = new BigDecimal(mBean.getCredit()).subtract(new BigDecimal(mBean.getDiscount().get(0).getBalance())).floatValue();

                            transferMoneyTvMoney.setText(mBalance + "元");
                        }

                    }
                } else
                {
                    ToastTool.showToast(context, mBean.getCode());
                }




                break;
            case TRANSFERMONEY_TOMEMBER_POST_ID:


                try
                {
                    // The transfer reply is read field by field. Its code text is shown either
                    // way, but the screen closes only when ret is "1001", so a failed transfer
                    // leaves the form open for another try; malformed JSON is only logged.
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("ret").equals("1001"))
                    {

                        ToastTool.showToast(context,jsonObject.getString("code"));
                        finish();
                    } else
                    {
                        ToastTool.showToast(context,jsonObject.getString("code"));
                    }

                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(int id, String error)
    {
        // Every request id is handled the same way here: the loading dialog closes and no message
        // is shown.
        dismissDialog();
    }

    @OnClick({R.id.transfer_money_ll_back, R.id.transfer_money_ll_member, R.id.transfer_money_tv_next})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.transfer_money_ll_back:
                finish();
                break;
            case R.id.transfer_money_tv_next:
                final String money = transferMoneyEtMoney.getText().toString().trim();
                // The checks run in order: empty amount, then unreadable amount, then amount
                // above mBalance, then no recipient. An amount equal to the balance passes.
                if(money.equals(""))
                {
                    ToastTool.showToast(context,"请输入金额");
                }else if(!isNumber(money))
                {
                    ToastTool.showToast(context,"请输入金额");
                }else if(Float.parseFloat(money)>mBalance)
                {
                    ToastTool.showToast(context,"余额不足");
                }else if(member_name==null)
                {
                    ToastTool.showToast(context,"请选择接收人");
                }else
                {

                    showDialog(money);
                }


                break;
        }
    }

    /**
     * Returns true for any text Float.parseFloat can read, including exponent forms such as "1e2",
     * and false when it throws.
     */
    private boolean isNumber(String s)
    {
        try
        {
            Float.parseFloat(s);
            return true;
        } catch (NumberFormatException e)
        {
            return false;
        }
    }

    /**
     * Nothing is sent until the user presses the positive button; cancelling only closes the
     * dialog.
     */
    private void showDialog(final String money)
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("确认划拨?");
        dialog.setMessage("将从余额扣款"+money+"元,用于划拨");
        dialog.setPositiveButton("划拨", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                httpRequest(money);
            }
        });
        dialog.setNegativeButton("取消划拨", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });
        dialog.create().show();

    }

    /**
     * The amount is sent exactly as typed and trimmed, not reformatted. The reply comes back to
     * onSuccess under TRANSFERMONEY_TOMEMBER_POST_ID.
     */
    private void httpRequest(String money)
    {
        Map<String, String> params = new HashMap<>();
        params.put("vid", vid);
        params.put("member_id", member_id);
        params.put("money", money);
        postModel.RequestPost(TRANSFERMONEY_TOMEMBER_POST_ID, 
                "https://wallet.service.example/SeniorMember/transfer_money", 
                params, this);
    }
}

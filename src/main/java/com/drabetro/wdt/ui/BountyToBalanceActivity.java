/*
 * Screen for exchanging silver (赏银) into balance. initData sets a small input hint and posts a
 * profile request, and onSuccess shows the available amount in titleText. Tapping to_btn checks
 * that the amount is a multiple of 100 and posts the exchange request, whose reply is shown as a
 * toast. This activity is the listener for both requests, and the request id returned as the code
 * tells the replies apart. postModel is created in initData, so exchange taps rely on initData
 * having run.
 */
package com.drabetro.wdt.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drabetro.wdt.base.BaseActivity;
import com.drabetro.wdt.entity.PersonalDataBean;
import com.drabetro.wdt.http.OnRequestListener;
import com.drabetro.wdt.http.RequestPostModel;
import com.drabetro.wdt.http.RequestPostModelImpl;
import com.drabetro.wdt.tool.ToastTool;
import com.drabetro.zswz.R;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BountyToBalanceActivity extends BaseActivity implements OnRequestListener, View.OnClickListener {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.to_btn)
    Button toBtn;
    @BindView(R.id.gold_edit)
    EditText goldEdit;
    @BindView(R.id.back_layout)
    LinearLayout backLayout;
    protected RequestPostModel postModel;
    /**
     * Request ids passed to RequestPost and returned as the code in onSuccess, so one listener can
     * route both replies.
     */
    private final int PERSONAL_DATA_POST_ID = 10001;
    private final int GOLD_DATA_POST_ID = 10002;


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, BountyToBalanceActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_bountytobalance);
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {
        SpannableString ss = new SpannableString("请输入兑换赏银数量(100的倍数)");
        // The true flag makes the size 12dp. It is applied as a span so that only the hint is
        // smaller, not the typed text.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(12,true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        goldEdit.setHint(ss);
        postModel = new RequestPostModelImpl();
        Map<String, String> map = new HashMap<>();
        map.put("vid", vid);
        postModel.RequestPost(PERSONAL_DATA_POST_ID, "http://api.example/Member/index", map, this);
    }

    @Override
    protected void startLoading() {

    }

    @Override
    public void onSuccess(int code, String data) {
        switch (code) {
            case PERSONAL_DATA_POST_ID:
                PersonalDataBean personalDataBean = new Gson().fromJson(data, PersonalDataBean.class);
                // Only a ret of "1001" shows the amount. Any other ret shows getCode() as a toast
                // instead.
                if (personalDataBean.getRet().equals("1001")) {
                    Spannable spannable = new SpannableString("当前可供兑换的赏银为:" + personalDataBean.getData().getGold());
                    // Index 11 is the length of the prefix "当前可供兑换的赏银为:", so the prefix is grey
                    // and the amount that follows is red.
                    spannable.setSpan(new ForegroundColorSpan(Color.GRAY), 0, 11, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(Color.RED), 11, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    // Without the dip flag, AbsoluteSizeSpan takes pixels, so 14dp is converted
                    // with dp2px first.
                    spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dp2px(context,14)), 0, spannable.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    titleText.setText(spannable);
                } else {
                    ToastTool.showToast(context, personalDataBean.getCode());
                }
                break;
            case GOLD_DATA_POST_ID:
                try {
                    // Shows the reply's "data" string. If the body is not JSON, the raw body is
                    // shown instead.
                    JSONObject jsonObject = new JSONObject(data);
                    ToastTool.showToast(context, jsonObject.optString("data"));
                } catch (Exception e) {
                    ToastTool.showToast(context, data);
                }
                break;
        }
    }

    @Override
    public void onError(int code, String data) {
        // Both request ids get the same message because code is not inspected.
        ToastTool.showToast(context, "网络异常");
    }

    @OnClick({R.id.back_layout, R.id.to_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.to_btn:
                if (isValidGold(goldEdit.getText().toString().trim())) {
                    Map<String, String> map = new HashMap<>();
                    map.put("vid", vid);
                    map.put("gold", goldEdit.getText().toString());
                    postModel.RequestPost(GOLD_DATA_POST_ID, "http://api.example/Wallet/exchangeGold", map, this);
                } else {
                    ToastTool.showToast(context, "请正确填写兑换赏银");
                }
                break;
        }
    }

    /**
     * Long.parseLong rejects non-digits and values beyond the long range, which throw and give
     * false. E.g. "300" passes, "250" fails and "abc" fails; "0" also passes the check.
     */
    private boolean isValidGold(String text) {
        try {
            return text.length() != 0 && Long.parseLong(text) % 100 == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

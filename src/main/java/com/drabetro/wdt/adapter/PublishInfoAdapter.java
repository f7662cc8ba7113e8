/*
 * Shows a user's publish records in a RecyclerView and wires each row's buttons to web pages or
 * server requests. Binding fills a row's text from its data bean, and a type of "2" swaps the
 * in-progress action area for the history one. Page buttons open UserWebActivity with a query
 * built from the stored "vid" and the row's ids. The expand and delete buttons instead send POST
 * requests through RequestPostModel, whose replies reach onSuccess tagged with a request id. A
 * successful delete removes the row from the list given to the constructor, which this adapter
 * changes in place, at the index that the per-request delete listener stores in position just
 * before.
 */
package com.drabetro.wdt.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.drabetro.android.DrabeTro;
import com.drabetro.wdt.entity.PublishInfoBean;
import com.drabetro.wdt.entity.SimpleBean;
import com.drabetro.wdt.http.OnRequestListener;
import com.drabetro.wdt.http.RequestPostModel;
import com.drabetro.wdt.http.RequestPostModelImpl;
import com.drabetro.wdt.tool.MLog;
import com.drabetro.wdt.tool.SPUtil;
import com.drabetro.wdt.tool.ToastTool;
import com.drabetro.zswz.ui.center.UserWebActivity;
import com.drabetro.zswz.R;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishInfoAdapter extends RecyclerView.Adapter<PublishInfoAdapter.ViewHolder> implements OnRequestListener {


    /**
     * The caller's list is held without a copy: deletes remove from it directly, and every click
     * handler reads it at the moment of the click.
     */
    private List<PublishInfoBean.DataBean> mPublishINfoList;

    /**
     * Request ids passed to RequestPost and matched in onSuccess to tell which kind of reply has
     * arrived.
     */
    private static final int PUBLISH_INFO_DEL = 0;
    private static final int PUBLISH_INFO_FILLING = 1;
    /**
     * "2" selects the history action area in every bound row; any other value selects the
     * in-progress area.
     */
    private String type;
    private RequestPostModel postModel;
    /**
     * Reused to parse every delete reply into a SimpleBean.
     */
    private Gson gson;
    /**
     * Row to remove when a delete succeeds; set from that request's row just before its reply is
     * handled, or -1 if the row is no longer listed.
     */
    private int position;
    private Context context;

    public PublishInfoAdapter(Context context, List<PublishInfoBean.DataBean> publishInfoList, String type) {
        this.postModel = new RequestPostModelImpl();
        this.gson = new Gson();
        this.mPublishINfoList = publishInfoList;
        this.type = type;
        this.context = context;
    }

    @Override
    public void onSuccess(int id, String response) {

        // Replies to both request kinds land here. The delete reply is read with Gson and the
        // expand reply with org.json.
        switch (id) {
            case PUBLISH_INFO_DEL:
                SimpleBean simpleBean = gson.fromJson(response, SimpleBean.class);
                // Only a ret of "1001" counts as success. Any other value shows the reply's code
                // field as a toast and keeps the row.
                if (simpleBean.getRet().equals("1001")) {
                    // delListener set position from the row object, so -1 means the row is no
                    // longer listed and nothing is removed. notifyDataSetChanged redraws every row
                    // in both cases.
                    if (position >= 0) mPublishINfoList.remove(position);
                    notifyDataSetChanged();
                    ToastTool.showToast(context, "删除成功");


                } else {
                    ToastTool.showToast(context, simpleBean.getCode());
                }
                break;
            case PUBLISH_INFO_FILLING:
                try {
                    // getString throws JSONException when "ret", "url" or "code" is missing. The
                    // exception is only printed, so the user sees nothing.
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("ret").equals("1001")) {
                        String url = jsonObject.getString("url");
                        // Opens the url returned by the server in UserWebActivity.
                        UserWebActivity.actionStart(context, "扩充信息", url, "0");
                    } else {
                        ToastTool.showToast(context, jsonObject.getString("code"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

    /**
     * Failures of either request end here and change nothing: the list and the screen stay as they
     * were.
     */
    @Override
    public void onError(int id, String message) {

    }

    /**
     * Keeps the row object rather than its index, so the index is found when the reply arrives. If
     * the row was at index 3 when confirmed and row 1 was removed before the reply, indexOf
     * returns 2 and the right row is removed. indexOf matches with equals, and position is written
     * immediately before onSuccess reads it, within the same call.
     */
    private OnRequestListener delListener(final PublishInfoBean.DataBean row) {
        return new OnRequestListener() {
            @Override
            public void onSuccess(int id, String response) {
                position = mPublishINfoList.indexOf(row);
                PublishInfoAdapter.this.onSuccess(id, response);
            }

            @Override
            public void onError(int id, String message) {
                PublishInfoAdapter.this.onError(id, message);
            }
        };
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Click listeners are set once per holder here, not in onBindViewHolder. Each reads
        // holder.getAdapterPosition() when clicked, so it acts on whichever row the recycled
        // holder currently shows.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_publishinfo, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        holder.publishinfo_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole row opens the detail page, keyed by the stored "vid" ("-1" if none is
                // saved) and the row's publish_id.
                UserWebActivity.actionStart(context, "登报详情", "http://publish.example/lsbshtml/html/details/details_newspaper.html?vid=" + (String) SPUtil.get(DrabeTro.getContext(), "vid", "-1") + "&&publish_id=" + mPublishINfoList.get(holder.getAdapterPosition()).getPublish_id(), "0");
            }
        });
        holder.publishinfo_item_tv_expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This adapter is passed as the listener, so the reply goes straight to onSuccess
                // and position is not touched.
                Map<String, String> paramsFilling = new HashMap<>();
                paramsFilling.put("vid", (String) SPUtil.get(DrabeTro.getContext(), "vid", "-1"));
                paramsFilling.put("publish_id", mPublishINfoList.get(holder.getAdapterPosition()).getPublish_id());
                postModel.RequestPost(PUBLISH_INFO_FILLING, "http://publish.example/publish/qrcodeediturl", paramsFilling, PublishInfoAdapter.this);
            }
        });

        holder.publishinfo_item_tv_shortcut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same query as the edit page below, plus fast_type=1.
                UserWebActivity.actionStart(context, "快捷登报", "http://publish.example/lsbshtml/publish_newspaper.html?vid=" + (String) SPUtil.get(DrabeTro.getContext(), "vid", "-1") + "&&publish_id=" + mPublishINfoList.get(holder.getAdapterPosition()).getPublish_id() + "&&product_type=" + mPublishINfoList.get(holder.getAdapterPosition()).getProduct_type() + "&&product_id=" + mPublishINfoList.get(holder.getAdapterPosition()).getProduct_id() + "&&fast_type=1", "0");
            }
        });
        holder.publishinfo_item_tv_ed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A status exactly equal to "审核成功" blocks editing with a toast; every other status
                // opens the edit page.
                if (mPublishINfoList.get(holder.getAdapterPosition()).getStatus().equals("审核成功")) {
                    ToastTool.showToast(context, "当前状态不可操作");
                } else {
                    //编辑登报
                    UserWebActivity.actionStart(context, "修改登报", "http://publish.example/lsbshtml/publish_newspaper.html?vid=" + (String) SPUtil.get(DrabeTro.getContext(), "vid", "-1") + "&&publish_id=" + mPublishINfoList.get(holder.getAdapterPosition()).getPublish_id() + "&&product_type=" + mPublishINfoList.get(holder.getAdapterPosition()).getProduct_type() + "&&product_id=" + mPublishINfoList.get(holder.getAdapterPosition()).getProduct_id(), "0");

                    // Logs the same URL that was just opened.
                    MLog.i("URL", "onClick: " + "http://publish.example/lsbshtml/publish_newspaper.html?vid=" + (String) SPUtil.get(DrabeTro.getContext(), "vid", "-1") + "&&publish_id=" + mPublishINfoList.get(holder.getAdapterPosition()).getPublish_id() + "&&product_type=" + mPublishINfoList.get(holder.getAdapterPosition()).getProduct_type() + "&&product_id=" + mPublishINfoList.get(holder.getAdapterPosition()).getProduct_id());

                }

            }
        });
        holder.publishinfo_item_tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same status guard as edit; otherwise the delete waits for confirmation in a
                // SweetAlertDialog.
                if (mPublishINfoList.get(holder.getAdapterPosition()).getStatus().equals("审核成功")) {
                    ToastTool.showToast(context, "当前状态不可操作");
                } else {
                    SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                            .setTitleText("删除后将无法还原，是否删除")
                            .setCancelText("取消")
                            .setConfirmText("确定")
                            .showCancelButton(true)
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // Cancel only closes the dialog; no request is sent.
                                    sDialog.cancel();

                                }
                            })
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // The row is read again at confirm time, so a change to the
                                    // list while the dialog was open is picked up here.
                                    sDialog.cancel();
                                    Map<String, String> paramsDel = new HashMap<String, String>();
                                    paramsDel.put("vid", (String) SPUtil.get(DrabeTro.getContext(), "vid", "-1"));
                                    paramsDel.put("publish_id", mPublishINfoList.get(holder.getAdapterPosition()).getPublish_id());
                                    // onSuccess removes this row when the delete returns ret "1001".
                                    postModel.RequestPost(PUBLISH_INFO_DEL, "http://publish.example/publish/delPublish", paramsDel, delListener(mPublishINfoList.get(holder.getAdapterPosition())));

                                }
                            });
                    pDialog.show();

                }

            }
        });
        // A second delete button with the same dialog and request, but without the status check.
        holder.publishinfo_item_tv_dell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                        .setTitleText("删除后将无法还原，是否删除")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();

                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                                Map<String, String> paramsDel = new HashMap<String, String>();
                                paramsDel.put("vid", (String) SPUtil.get(DrabeTro.getContext(), "vid", "-1"));
                                // Logs the holder's adapter position at the moment of
                                // confirmation.
                                Log.d("aaa", "" + holder.getAdapterPosition());
                                paramsDel.put("publish_id", mPublishINfoList.get(holder.getAdapterPosition()).getPublish_id());
                                // onSuccess removes this row on ret "1001".
                                postModel.RequestPost(PUBLISH_INFO_DEL, "http://publish.example/publish/delPublish", paramsDel, delListener(mPublishINfoList.get(holder.getAdapterPosition())));
                                // Redraws the list as soon as the request is sent, before any
                                // reply arrives; the row itself is removed only later, in
                                // onSuccess.
                                notifyDataSetChanged();
                            }
                        });
                pDialog.show();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position here is the index of the row being bound, not the field of the same name that
        // the delete path uses.
        PublishInfoBean.DataBean dataBean = mPublishINfoList.get(position);
        //加入判断，如果是已完成界面，就把操作区域隐藏掉
        if (type.equals("2")) {
            holder.publishinfo_item_ll_ing.setVisibility(View.GONE);
            holder.publishinfo_item_ll_history.setVisibility(View.VISIBLE);
        } else {
            holder.publishinfo_item_ll_ing.setVisibility(View.VISIBLE);
            holder.publishinfo_item_ll_history.setVisibility(View.GONE);
        }
        // Turns the string form of getTimes into a space-separated list. Text such as "[a, b]"
        // becomes "a  b", with two spaces, because only the comma is replaced.
        String times = (dataBean.getTimes() + "").replace("[", "").replace("]", "").replace(",", " ");
        holder.publish_item_tv_start_time.setText("见报时间：" + times);
        holder.publish_item_tv_create_time.setText("创建时间：" + dataBean.getCreate_time());
        holder.publish_item_tv_title.setText(dataBean.getTitle());
        holder.publishinfo_item_tv_status.setText(dataBean.getStatus());
        holder.publish_item_tv_category_name.setText(dataBean.getCategories());
        holder.publish_item_tv_content.setText(dataBean.getContent());
    }

    @Override
    public int getItemCount() {
        return mPublishINfoList.size();
    }

    /**
     * Looks up each child view once per inflated row so that binds and click handlers reuse the
     * references; publishinfo_view is the row's root and carries the detail click.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private View publishinfo_view;
        private TextView publish_item_tv_title;
        private TextView publish_item_tv_start_time;
        private TextView publish_item_tv_create_time;
        private TextView publish_item_tv_category_name;
        private TextView publishinfo_item_tv_status;
        private LinearLayout publishinfo_item_ll_qr;
        private TextView publish_item_tv_content;
        private TextView publishinfo_item_tv_ed;
        private TextView publishinfo_item_tv_del;
        private TextView publishinfo_item_tv_dell;
        private LinearLayout publishinfo_item_ll_ing;
        private LinearLayout publishinfo_item_ll_history;
        private TextView publishinfo_item_tv_expand;
        private TextView publishinfo_item_tv_shortcut;

        public ViewHolder(View itemView) {
            super(itemView);
            publishinfo_view = itemView;
            publish_item_tv_title = itemView.findViewById(R.id.publish_item_tv_title);
            publish_item_tv_start_time = itemView.findViewById(R.id.publish_item_tv_start_time);
            publish_item_tv_create_time = itemView.findViewById(R.id.publish_item_tv_create_time);
            publish_item_tv_category_name = itemView.findViewById(R.id.publish_item_tv_category_name);
            publishinfo_item_tv_status = itemView.findViewById(R.id.publishinfo_item_tv_status);
            publishinfo_item_ll_qr = itemView.findViewById(R.id.publishinfo_item_ll_qr);
            publish_item_tv_content = itemView.findViewById(R.id.publish_item_tv_content);
            publishinfo_item_tv_ed = itemView.findViewById(R.id.publishinfo_item_tv_ed);
            publishinfo_item_tv_del = itemView.findViewById(R.id.publishinfo_item_tv_del);
            publishinfo_item_tv_dell = itemView.findViewById(R.id.publishinfo_item_tv_dell);
            publishinfo_item_ll_ing = itemView.findViewById(R.id.publishinfo_item_ll_ing);
            publishinfo_item_ll_history = itemView.findViewById(R.id.publishinfo_item_ll_history);
            publishinfo_item_tv_expand = itemView.findViewById(R.id.publishinfo_item_tv_expand);
            publishinfo_item_tv_shortcut = itemView.findViewById(R.id.publishinfo_item_tv_shortcut);
        }
    }
}

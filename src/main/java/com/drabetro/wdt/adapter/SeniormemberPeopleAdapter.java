/*
 * Shows a list of members in a RecyclerView, one row each with name, credit, recruit count and
 * house count, plus two buttons. The cancel button posts the stored vid and the row member's
 * agent_vid to the server. The reply comes back through an inner listener, which records the
 * member's current position in the shared index field and then hands over to this adapter's own
 * onSuccess, where a "1001" ret removes that row. The transfer button opens TransferMoneyActivity
 * for the member. addData and setData let the owner append to or replace the list.
 */
package com.drabetro.wdt.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabetro.android.DrabeTro;
import com.drabetro.wdt.tool.SPUtil;
import com.drabetro.wdt.entity.SeniormemberPeopleBean;
import com.drabetro.wdt.http.OnRequestListener;
import com.drabetro.wdt.http.RequestPostModel;
import com.drabetro.wdt.http.RequestPostModelImpl;
import com.drabetro.wdt.tool.ToastTool;
import com.drabetro.wdt.ui.TransferMoneyActivity;
import com.drabetro.zswz.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SeniormemberPeopleAdapter extends RecyclerView.Adapter<SeniormemberPeopleAdapter.ViewHolder>implements OnRequestListener{
    private Context context;
    /**
     * Holds the caller's list by reference, so removals here and additions by the caller change
     * the same list until setData swaps it.
     */
    private List<SeniormemberPeopleBean.DataBean> mlist;
    private String type;
    /**
     * Request id sent with the cancel call and matched in onSuccess's switch.
     */
    private final int SENIORMEMBERINFO_CANCEL = 0;
    private RequestPostModel postModel = new RequestPostModelImpl();
    /**
     * Read once, when the adapter is created, from SPUtil under key "vid", with "" as the default.
     */
    private String vid = (String) SPUtil.get(DrabeTro.getContext(), "vid", "");
    /**
     * Row to remove when a cancel request succeeds; set from that request's member just before
     * its reply is handled, or -1 if the member is no longer listed.
     */
    private int index;
    /**
     * Stores the list without copying it.
     */
    public SeniormemberPeopleAdapter(List<SeniormemberPeopleBean.DataBean> seniormemberPeopleList, Context context, String type) {
         this.type = type;
         mlist = seniormemberPeopleList;
         this.context = context;
    }
    @Override
    public void onSuccess(int id, String result) {
        // Only the cancel request id is handled; replies with any other id are ignored.
        switch (id) {
            case SENIORMEMBERINFO_CANCEL:
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A ret of "1001" counts as success; any other value shows the reply's "code"
                    // string as the toast text. A missing key throws JSONException, which the
                    // catch below handles.
                    if (jsonObject.getString("ret").equals("1001")){
                        ToastTool.showToast(context,"成功");
                        // Removes the position the request's member holds when the reply arrives.
                        if (index >= 0) mlist.remove(index);
                        notifyDataSetChanged();
                    }else {
                        ToastTool.showToast(context,jsonObject.getString("code"));
                    }

                } catch (JSONException e) {
                    // A reply that cannot be parsed is only logged: the list stays unchanged and
                    // no toast appears.
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onError(int id, String error) {

    }

    /**
     * Looks up the row's views once so binding does not repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        private View seniorMemberPeopleItem;
        private TextView seniorMemberPeopleName,seniorMemberPeopleHouse,seniorMemberPeopleRecruit,seniorMemberPeopleTransfer,seniormember_people_tv_cancel;
        private TextView seniorMemberPeopleBalance;
        public ViewHolder(View view){
            super(view);
            seniorMemberPeopleItem = view;
            seniorMemberPeopleName = view.findViewById(R.id.seniormember_people_tv_name);
            seniorMemberPeopleHouse = view.findViewById(R.id.seniormember_people_tv_house);
            seniorMemberPeopleRecruit = view.findViewById(R.id.seniormember_people_tv_recruit);
            seniorMemberPeopleBalance = view.findViewById(R.id.seniormember_people_tv_balance);
            seniorMemberPeopleTransfer = view.findViewById(R.id.seniormember_people_tv_transfer);
            seniormember_people_tv_cancel = view.findViewById(R.id.seniormember_people_tv_cancel);
        }
    }

    @Override
    public SeniormemberPeopleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seniormember_people,parent,false);
        final ViewHolder holder = new ViewHolder(view);
        // Listeners are attached once per holder, not per bind, so each click reads the holder's
        // current adapter position rather than the position it was first bound to.
        holder.seniormember_people_tv_cancel.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The clicked member is captured so the reply can find it again even if rows shift
               // first. For example, if row 3 is clicked and row 1 is removed before the reply,
               // indexOf returns 2.
               final SeniormemberPeopleBean.DataBean bean = mlist.get(holder.getAdapterPosition());
               Map<String, String> params = new HashMap<>();
               params.put("vid", vid);
               params.put("member_vid",mlist.get(holder.getAdapterPosition()).getAgent_vid());
               postModel.RequestPost(SENIORMEMBERINFO_CANCEL, "http://server.example/SeniorMember/break_member", params, new OnRequestListener() {
                   @Override
                   public void onSuccess(int id, String result) {
                       // Set immediately before delegating, so onSuccess always sees the position
                       // that belongs to this reply.
                       index = mlist.indexOf(bean);
                       SeniormemberPeopleAdapter.this.onSuccess(id, result);
                   }

                   @Override
                   public void onError(int id, String error) {
                       SeniormemberPeopleAdapter.this.onError(id, error);
                   }
               });
           }
        });
        holder.seniorMemberPeopleTransfer.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Passes the clicked row's member id and nickname to the transfer screen.
               TransferMoneyActivity.actionStartHaveData(context,
                       mlist.get(holder.getAdapterPosition()).getMember_id(), mlist.get(holder.getAdapterPosition()).getNickname());
           }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SeniormemberPeopleBean.DataBean bean = mlist.get(position);
        holder.seniorMemberPeopleName.setText(bean.getNickname()); //  姓名
        // The credit is shown after a ¥ sign, so a credit of 50 displays as "¥50".
        holder.seniorMemberPeopleBalance.setText("¥"+bean.getCredit()); //  信用额度
        // The count goes inside full-width brackets, so 3 recruits displays as "招聘（3）".
        holder.seniorMemberPeopleRecruit.setText("招聘（"+bean.getRecruit_count()+"）"); //  招聘数量
        holder.seniorMemberPeopleHouse.setText("房产（"+bean.getHouse_count()+"）"); //      房产数量

    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    //追加数据
    public void addData(List<SeniormemberPeopleBean.DataBean> list){
        // A null list is ignored; otherwise the items are appended to the current list and every
        // row is redrawn.
        if(list != null) {
            mlist.addAll(list);
            notifyDataSetChanged();
        }
    }
    //替换为新数据
    public void setData(List<SeniormemberPeopleBean.DataBean> list){
        if(list != null){
            // Swaps in the given list by reference, so later addData calls and cancel removals act
            // on this new list.
            mlist = list;
            notifyDataSetChanged();
        }
    }
}

/*
 * Shows the user center as sections. Each element of the outer list is one row, drawn either as an
 * empty spacer layout or as an ExpandGridView backed by a UserGridViewAdapter holding that
 * section's entries. Rows are recycled by view type, with holders kept in view tags. Each inflated
 * grid row gets its adapter and click listener once, and on reuse it is pointed at the new section
 * through the holder's position. A tapped cell goes to itemOnClick. That method maps the entry's
 * numeric type to a target screen, then sends the user to login or phone binding instead when the
 * entry requires these and the user lacks them.
 */
package com.drabetro.newfile.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.drabetro.android.DrabeTroChangPhone;
import com.drabetro.android.DrabeTroCommentMe;
import com.drabetro.android.DrabeTroReadNews;
import com.drabetro.model.User;
import com.drabetro.newfile.entity.UserItemEntity;
import com.drabetro.newfile.ui.ARActivity;
import com.drabetro.newfile.ui.InvitationCodeActivity;
import com.drabetro.newfile.ui.NewLoginActivity;
import com.drabetro.newfile.ui.WebViewActivity;
import com.drabetro.newfile.ui.YaoYiYaoActivity;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.Tool;
import com.drabetro.view.emoji.ExpandGridView;
import com.drabetro.wdt.ui.UserFragmentActivity;
import com.drabetro.zswz.R;

import java.util.List;

/**
 *用户中心ListViewAdapter
 */

public class UserListViewAdapter extends BaseAdapter {
    private Context context;
    private List<List<UserItemEntity>> list;

    /**
     * Only swaps the reference and does not call notifyDataSetChanged, so the new sections appear
     * only when the list is next redrawn or the caller notifies.
     */
    public void setList(List<List<UserItemEntity>> list) {
        this.list = list;
    }

    public UserListViewAdapter(Context context, List<List<UserItemEntity>> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Two row layouts, so getItemViewType must return 0 or 1; TYPE_GRID is 0 and TYPE_NULL is 1.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    private int TYPE_NULL = 1;
    private int TYPE_GRID=0;

    @Override
    public int getItemViewType(int position) {
        // A section with no entries is drawn as the spacer row instead of a grid.
        if(list.get(position).size()==0){
            return TYPE_NULL;
        }else{
            return TYPE_GRID;
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup vg) {
        int type= getItemViewType(position);
        ItemViewHolder itemHolder=null;
        NullViewHolder nullHolder=null;
        // Because getItemViewType is overridden, a recycled convertView always comes from a row of
        // the same type, so the tag casts below match the holder class.
        if(convertView==null){
            if(type==TYPE_GRID){
                itemHolder= new ItemViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.user_listview_item_view, null);
                itemHolder.gridView=(ExpandGridView)convertView.findViewById(R.id.gridview);
                convertView.setTag(itemHolder);
            }else{
                nullHolder=new NullViewHolder();
                convertView=LayoutInflater.from(context).inflate(R.layout.user_listview_item_null_view,null);
                convertView.setTag(nullHolder);
            }

        }else{
            if(type==TYPE_GRID){
                itemHolder=(ItemViewHolder)convertView.getTag();
            }else{
                nullHolder=(NullViewHolder)convertView.getTag();
            }
        }
        //避免重复添加adapter
        if(type==TYPE_GRID){
            // the row may be recycled, so the listener reads the current row from the holder
            itemHolder.position = position;
            // The grid adapter and listener are created only when this row view is first bound.
            // For example, a view inflated for position 0 and reused for position 3 gets
            // holder.position set to 3 and its grid list swapped to section 3, and taps then read
            // section 3.
            if(itemHolder.userGridViewAdapter==null){
                // The listener captures the holder rather than the position argument, so it reads
                // the row's current position at tap time.
                final ItemViewHolder holder = itemHolder;
                itemHolder.userGridViewAdapter = new UserGridViewAdapter(context, list.get(position));
                itemHolder.gridView.setAdapter(itemHolder.userGridViewAdapter);
                itemHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int gridPosition, long id) {
                        //跳转
                        itemOnClick(list.get(holder.position).get(gridPosition));
                    }
                });
            }
            // Rebinds the grid to this row's section on every call, because a reused view may have
            // last shown another section.
            itemHolder.userGridViewAdapter.setList(list.get(position));
        }

        return convertView;
    }

    //每个item点击事件
    private void itemOnClick(UserItemEntity entity){
        Intent intent = new Intent();
        // The user is read up front because cases 4 and 5 use the user id and the checks after the
        // switch use both the id and the phone.
        User user = Tool.fetchUserInfo(context);
        // The type string is parsed as an integer, and a non-number throws NumberFormatException.
        // Types 1, 10 and 11 all open WebViewActivity with the entry URL. Type 6 and any unlisted
        // value show an update notice and return without starting anything.
        switch (Integer.valueOf(entity.getType())){
            case 1:
                intent.setClass(context, WebViewActivity.class);
                intent.putExtra("urlStr", entity.getUrl());
                break;
            case 2:
                intent.setClass(context, InvitationCodeActivity.class);
                break;
            case 3:
                intent.setClass(context, DrabeTroReadNews.class);
                break;
            case 4:
                intent.setClass(context, DrabeTroCommentMe.class);
                intent.putExtra("commentType", "COMMENT_BY_ME");
                intent.putExtra("userid", user.getUserid());
                break;
            case 5:
                intent.setClass(context, DrabeTroCommentMe.class);
                intent.putExtra("userid",  user.getUserid());
                intent.putExtra("commentType", "COMMENT_ME");
                break;
            case 7:
                intent.setClass(context, YaoYiYaoActivity.class);
                break;
            case 8:
                intent.setClass(context, UserFragmentActivity.class);
                break;
            case 9:
                intent.setClass(context, ARActivity.class);
                intent.putExtra("ar_key", "");
                intent.putExtra("ar_type", 7);
                // This launch alone adds FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 10:
                intent.setClass(context, WebViewActivity.class);
                intent.putExtra("urlStr", entity.getUrl());
                break;
            case 11:
                intent.setClass(context, WebViewActivity.class);
                intent.putExtra("urlStr", entity.getUrl());
                break;
            default:
                Toast.makeText(context, "该版本不支持此功能，请更新至最新版本", Toast.LENGTH_SHORT).show();
                return;
        }

        // The login check runs before the phone check, and a user id of 0 counts as not logged in.
        // The target class is replaced but the extras stay on the intent. For example, type 4 with
        // islogin "1" and id 0 opens NewLoginActivity still carrying commentType and userid.
        if(entity.getIslogin().equals("1") && user.getUserid() == 0) {//需要登录
            if (intent.getComponent().getShortClassName().equals(YaoYiYaoActivity.class.getName()))
                Toast.makeText(context, "使用“摇一摇”请先登录", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
            intent.setClass(context, NewLoginActivity.class);
            intent.putExtra("isRegistActivity", 0);
            context.startActivity(intent);
        } else if (entity.getIsmobile().equals("1")
                && (user.getUserphone() == null || user.getUserphone().length() == 0)){//需要验证手机
            if (intent.getComponent().getShortClassName().equals(YaoYiYaoActivity.class.getName()))
                Toast.makeText(context, "完善手机号码即可参与“摇一摇”", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(context, "完善手机号码即可参与", Toast.LENGTH_SHORT).show();
            // Reached only when the user is logged in or login is not required, and the entry
            // needs a phone number that is null or empty.
            intent.setClass(context, DrabeTroChangPhone.class);
            context.startActivity(intent);
        } else {
            context.startActivity(intent);
            // Only the normal path plays the transition animation. The cast needs context to be an
            // Activity, or it throws ClassCastException.
            ActivityTool.setAcitiityAnimation((Activity)context, 0);
        }

    }

    /**
     * One per grid row; position is updated on every bind so the listener created earlier follows
     * the row's current section.
     */
    class ItemViewHolder{
        private ExpandGridView gridView;
        private UserGridViewAdapter userGridViewAdapter;
        private int position;
    }
    /**
     * Carries no views; it exists so spacer rows also keep a holder in their tag.
     */
    class NullViewHolder{

    }
}

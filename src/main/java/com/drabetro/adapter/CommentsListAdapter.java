/*
 * Shows a topic's comments, each row with avatar, name, date, emoji-rendered text, support count
 * and any follow-up comments, and loads those comments page by page through the Api. Row actions
 * are not handled here: tapping the comment or support button passes the comment and its row views
 * to the IChangeView given to the constructor. refreshHeader and refreshNew reload page 1 for
 * topicid, while refreshFooter loads from a page counter starting at 2, and only when the stored
 * publish info for the topic says more comments exist. Elements of the list must be Comment
 * instances, because each read casts to that type.
 */
package com.drabetro.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabetro.android.DrabeTro;
import com.drabetro.api.Api;
import com.drabetro.cmsview.DrabeTroCommentItem;
import com.drabetro.exception.ApiException;
import com.drabetro.model.DrabetroItem;
import com.drabetro.model.Comment;
import com.drabetro.model.NewslistPublishInfo;
import com.drabetro.tool.Tool;
import com.drabetro.view.emoji.SmileUtils;
import com.drabetro.zswz.R;

import java.util.ArrayList;
import java.util.List;

public class CommentsListAdapter extends DrabeTroListAdapter {

	Api api;
	private List<DrabetroItem> commentList;
	Activity activity;
	private int page = 2;
	int topicid;
	Comment myCurrentComment;
	View mtool_zan_imgBtn_anmi, mnews_list_item_ding_image;
	int mypo;
	TextView ding;
	CommentsListAdapter commentsListAdapter;
	IChangeView mIChangeView;
	private Context context;

	/**
	 * api stays null here, so the refresh methods need the other constructor. activity is taken
	 * from context when context is an Activity.
	 */
	public CommentsListAdapter(Context context, List<DrabetroItem> commentList) {
		super();
		this.context = context;
		this.commentList = commentList;
		if (context instanceof Activity) {
			this.activity = (Activity) context;
		}
	}

	public CommentsListAdapter(Activity activity, Context context,
			List<DrabetroItem> commentList, int topicid,
			IChangeView mIChangeView) {
		super();
		this.context = context;
		this.commentList = commentList;
		this.activity = activity;
		api = DrabeTro.getApi();
		this.topicid = topicid;
		this.commentsListAdapter=this;
		this.mIChangeView = mIChangeView;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View view = convertView;
		Holder holder;
		final Comment comment;
		final int xx = position;
		comment = (Comment) commentList.get(position);
		if (view == null) {
			holder = new Holder();

			view = LayoutInflater.from(context).inflate(
					R.layout.activity_comment_item, null);
			holder.imageHeader = (ImageView) view
					.findViewById(R.id.news_content_header);
			holder.textName = (TextView) view
					.findViewById(R.id.comment_list_item_name);
			holder.textContent = (TextView) view
					.findViewById(R.id.comment_item_content);
			holder.textDing = (TextView) view
					.findViewById(R.id.news_list_item_ding);
			holder.news_list_item_time = (TextView) view
					.findViewById(R.id.news_list_item_time);
			holder.news_list_item_ding_image = (TextView) view
					.findViewById(R.id.news_list_item_ding_image);
			holder.tool_zan_imgBtn_anmi = (TextView) view
					.findViewById(R.id.tool_zan_imgBtn_anmi);
			holder.news_list_item_comment = (TextView) view
					.findViewById(R.id.news_list_item_comment);
			holder.view = (LinearLayout) view.findViewById(R.id.sub_item);

			view.setTag(holder);
		} else {
			holder = (Holder) view.getTag();
		}
		holder.textDing.setText(comment.getSupports() + " ");
		holder.news_list_item_comment
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mIChangeView != null) {
							mIChangeView.toComment(comment);
						}

					}
				});

		// Already-supported comments get the filled icon and have their click handler removed; the
		// removal matters because a recycled row may still hold the handler bound for an earlier
		// comment.
		if (comment.isSup()) {
			holder.news_list_item_ding_image
					.setBackgroundResource(R.drawable.plitemding_b);
			holder.news_list_item_ding_image.setOnClickListener(null);
		} else {
			holder.news_list_item_ding_image
					.setBackgroundResource(R.drawable.plitemding);
			// The row's views are copied into finals for the click handler, which hands them to
			// toDing with the position so the callback can reach this row's animation view, icon
			// and count text.
			final View mtool_zan_imgBtn_anmi = holder.tool_zan_imgBtn_anmi;
			final View mnews_list_item_ding_image = holder.news_list_item_ding_image;
			final TextView ding = holder.textDing;
			holder.news_list_item_ding_image
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (mIChangeView != null) {
								mIChangeView.toDing(comment,
										mtool_zan_imgBtn_anmi,
										mnews_list_item_ding_image, xx, ding);
							}

						}
					});
		}
		// Empty photo values fall back to the default picture, which is set explicitly so a
		// recycled row does not keep another user's avatar.
		if (!Tool.isStringDataNull(comment.getPhoto())) {

			Tool.showBitmap(Tool.getImageLoader(), comment.getPhoto(),
					holder.imageHeader,
					Tool.getOptions(R.drawable.weibo_default_pic));

		} else {
			holder.imageHeader.setImageResource(R.drawable.weibo_default_pic);
		}

		holder.news_list_item_time.setText(comment.getDate());
		holder.textContent.setText(SmileUtils.getSmiledText(context,
				comment.getContent()));
		holder.textName.setText(comment.getNickname());
		if (Tool.isObjectDataNull(comment.getFollowComment())) {
			holder.view.setVisibility(View.GONE);
		} else {
			// Clearing first keeps a recycled row from stacking the previous follow-up views under
			// the new ones.
			holder.view.removeAllViews();

			holder.view.setVisibility(View.VISIBLE);
			int length = comment.getFollowComment().size();
			// 追加评论按倒序显示，最后一条标记为末项
			for (int i = 0; i < length; i++) {

				// i runs forward while the index runs backward, e.g. with 3 follow-ups i=0 shows
				// index 2 and i=2 shows index 0, the one passed true; horizontal padding grows by
				// 2 pixels per step (0, 2, 4).
				final Comment subComment = (Comment) comment.getFollowComment().get(
						length - 1 - i);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				View subview = null;
				if (i == length - 1) {
					subview = new DrabeTroCommentItem(activity, null, subComment,
							i, true);
				} else {
					subview = new DrabeTroCommentItem(activity, null, subComment,
							i, false);
				}
				subview.setPadding(i * 2, 0, i * 2, 0);
				holder.view.addView(subview, lp);
			}
		}

		return view;
	}

	/**
	 * 用来显示追加评论
	 */
	private class FollowCommentAdapter extends BaseAdapter {

		ArrayList<Comment> followComments;

		public FollowCommentAdapter(ArrayList<Comment> followComments) {

			this.followComments = followComments;
		}

		@Override
		public int getCount() {

			return followComments.size();
		}

		@Override
		public Comment getItem(int position) {
			return followComments.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Binds name, date, plain text and support count with its label; unlike the main rows it
		 * shows no avatar or emoji and sets no click handlers.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			View view = convertView;
			FollowHolder holder;
			final Comment comment;
			final int xx = position;
			comment = followComments.get(position);
			if (view == null) {
				holder = new FollowHolder();

				view = LayoutInflater.from(context).inflate(
						R.layout.activity_follow_comment_item, null);
				holder.textName = (TextView) view
						.findViewById(R.id.comment_list_item_name);
				holder.textContent = (TextView) view
						.findViewById(R.id.comment_item_content);
				holder.textDing = (TextView) view
						.findViewById(R.id.news_list_item_ding);
				holder.news_list_item_time = (TextView) view
						.findViewById(R.id.news_list_item_time);

				view.setTag(holder);
			} else {
				holder = (FollowHolder) view.getTag();
			}
			holder.textDing.setText(comment.getSupports() + " "
					+ activity.getString(R.string.Surport));
			holder.news_list_item_time.setText(comment.getDate());
			holder.textContent.setText(comment.getContent());
			holder.textName.setText(comment.getNickname());

			return view;
		}

		private class FollowHolder {

			TextView textName, textContent, textDing, news_list_item_time;

		}
	}

	private class Holder {

		TextView textName, textContent, textDing, news_list_item_time,
				news_list_item_ding_image, tool_zan_imgBtn_anmi,
				news_list_item_comment;
		LinearLayout view;
		ImageView imageHeader;

	}

	@Override
	public int getCount() {

		return this.commentList.size();
	}

	@Override
	public Comment getItem(int position) {

		return (Comment) this.commentList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public List<DrabetroItem> refreshHeader(DrabetroItem obj)
			throws ApiException {
		// Header and new refreshes both ask for page 1 and leave page unchanged, so the next
		// footer load continues from wherever the counter stood.
		return api.requestCommentsList(activity, topicid,
				1, "");
	}

	@Override
	public List<DrabetroItem> refreshFooter(DrabetroItem obj)
			throws ApiException {
		// Stays null when the publish info reports no more comments, so callers get null rather
		// than an empty list.
		List<DrabetroItem> commentlist = null;
		// Whether more comments exist comes from publish info stored for this topic id, not from
		// the size of the last page.
		NewslistPublishInfo newsListPublishInfo = Tool
				.getNewsListPublishInfoByContentid(activity, -6, topicid + "");
		System.out.println("执行");
		if (newsListPublishInfo.isMoreNews()) {
			// The counter advances after every request that returns, even one with no comments.
			commentlist = api.requestCommentsList(activity, topicid, page, "");
			page++;
		}
		return commentlist;
	}

	@Override
	public List<DrabetroItem> refreshNew(DrabetroItem obj) throws ApiException {
		System.out.println("执行222");
		return api.requestCommentsList(activity,topicid, 1, "");
	}

	/**
	 * Lets callers read or reset the footer counter, e.g. setPage(2) makes the next footer load
	 * request page 2 again.
	 */
	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	/**
	 * These accessors only store and return values for callers; getView uses local variables of
	 * the same names and never touches these fields.
	 */
	public Comment getMyCurrentComment() {
		return myCurrentComment;
	}

	public void setMyCurrentComment(Comment myCurrentComment) {
		this.myCurrentComment = myCurrentComment;
	}

	public View getMtool_zan_imgBtn_anmi() {
		return mtool_zan_imgBtn_anmi;
	}

	public void setMtool_zan_imgBtn_anmi(View mtool_zan_imgBtn_anmi) {
		this.mtool_zan_imgBtn_anmi = mtool_zan_imgBtn_anmi;
	}

	public View getMnews_list_item_ding_image() {
		return mnews_list_item_ding_image;
	}

	public void setMnews_list_item_ding_image(View mnews_list_item_ding_image) {
		this.mnews_list_item_ding_image = mnews_list_item_ding_image;
	}

	public int getMypo() {
		return mypo;
	}

	public void setMypo(int mypo) {
		this.mypo = mypo;
	}

	public TextView getDing() {
		return ding;
	}

	public void setDing(TextView ding) {
		this.ding = ding;
	}

	/**
	 * Callback the host supplies for row actions: toComment gets the tapped comment, and toDing
	 * gets it with the animation view, the support icon, the row position and the count text so
	 * the host can reach that row's views.
	 */
	public interface IChangeView {
		public void toComment(Comment currentComment);

		public void toDing(Comment currentComment, View mtool_zan_imgBtn_anmi,
				View mnews_list_item_ding_image, int mypo, TextView ding);
	}

}

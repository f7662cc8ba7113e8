/*
 * Shows a bottom dialog for typing a comment or a reply on a topic and sends it through
 * DialogCommentPresenter. newInstance stores topicId and parentId in the fragment arguments, and
 * initData reads them back so the send button can pass both to userAddComment. The emoji icon
 * toggles an emoji grid. Tapping an emoji appends its text to the edit field, and the grid's
 * delete entry removes the emoji code or the single character before the cursor. When the
 * presenter reports success through setUserAddComment the dialog dismisses itself; the list
 * callback does nothing in this dialog.
 */
package com.drabetro.zswz.ui.fragment.soking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.SokingCommentEntity;
import com.drabetro.zswz.presenter.soking.DialogCommentPresenter;
import com.drabetro.zswz.widget.emoji.ExpandGridView;
import com.drabetro.zswz.widget.emoji.ExpressionAdapter;
import com.drabetro.zswz.widget.emoji.SmileUtils;
import com.drabetro.zswz.widget.openview.ExtendEditText;
import com.lanlalix.common.base.BaseDialogFragment;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Implements DialogCommentPresenter.View so the presenter can call back into this dialog.
 * getPresenterClass and getViewClass hand the base class the two types it is parameterised with.
 */
public class FragmentCommentInput extends BaseDialogFragment<DialogCommentPresenter, DialogCommentPresenter.View> implements DialogCommentPresenter.View {

    private ExtendEditText extendEditText;
    private ExpandGridView commentEmojiGridview;
    private ExpressionAdapter commentEmojiGridviewAdapter;

    private String topicId;//话题ID
    /**
     * Empty for a new top-level comment. Set to the replied comment's id when opened from a reply
     * button in FragmentCommentList.
     */
    private String parentId;//评论ID

    /**
     * Values go into the arguments Bundle rather than fields so they survive the fragment being
     * re-created by the framework; initData reads them back under the same two keys.
     */
    public static FragmentCommentInput newInstance(String topicId, String parentId) {

        FragmentCommentInput fragment = new FragmentCommentInput();
        Bundle bundle = new Bundle();
        bundle.putString("topicId", topicId);
        bundle.putString("parentId", parentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment_input;
    }

    @Override
    protected Class<DialogCommentPresenter> getPresenterClass() {
        return DialogCommentPresenter.class;
    }

    @Override
    protected Class<DialogCommentPresenter.View> getViewClass() {
        return DialogCommentPresenter.View.class;
    }

    @Override
    protected void initView() {
        ImageView imageView = mRootView.findViewById(R.id.comment_emoji_img);
        commentEmojiGridview = mRootView.findViewById(R.id.comment_emoji_gridview);
        extendEditText = mRootView.findViewById(R.id.extend_edit_text);
        // Each tap flips the emoji grid between VISIBLE and GONE, so the grid takes no space while
        // hidden.
        imageView.setOnClickListener(v -> {
            if (commentEmojiGridview.getVisibility() == View.VISIBLE) {
                commentEmojiGridview.setVisibility(View.GONE);
            } else {
                commentEmojiGridview.setVisibility(View.VISIBLE);
            }
        });

        mRootView.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });

        mRootView.findViewById(R.id.tv_send).setOnClickListener(v -> {
            // Trimming first means input made only of spaces or newlines counts as empty, shows
            // the toast and sends nothing.
            String speakEditStr = extendEditText.getText().toString().trim();
            if (TextUtils.isEmpty(speakEditStr)) {
                toast("请输入评论内容");
                return;
            }
            // The dialog stays open until the presenter calls setUserAddComment, which dismisses
            // it.
            mPresenter.userAddComment(speakEditStr, topicId, parentId);
        });
        initEmojiGridview();

    }

    private void initEmojiGridview() {
        commentEmojiGridviewAdapter = new ExpressionAdapter(
                getContext(), 1, SmileUtils.getExpressionRes(27));
        commentEmojiGridview.setAdapter(commentEmojiGridviewAdapter);
        commentEmojiGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String filename = commentEmojiGridviewAdapter.getItem(position);
                try {
                    // Any entry other than the delete entry is taken as the name of a public
                    // static String field on SmileUtils. That field is read by reflection and
                    // turned into emoji text by getSmiledText. A name with no such field throws,
                    // and the empty catch below turns the tap into a no-op.
                    if (filename != "delete_expression") {
                        // 表情选择
                        Field field = Class.forName("com.drabetro.zswz.widget.emoji.SmileUtils").getField(filename);
                        extendEditText.append(SmileUtils.getSmiledText(getContext(), (String) field.get(null)));
                    } else {
                        // 删除文字或者表情
                        if (!TextUtils.isEmpty(extendEditText.getText())) {
                            // Deletion works back from the cursor: it finds the last '[' before it
                            // and tests whether the text from there to the cursor is a known emoji
                            // key. For example, with text "ab[xy]" and the cursor at 6, tempStart
                            // is 2 and cs is "[xy]". If SmileUtils knows that key, characters 2 to
                            // 6 are removed together; otherwise only the character at 5 is
                            // removed.
                            int selectionStart = extendEditText.getSelectionStart();
                            // With the cursor at 0 there is nothing before it, so the delete tap
                            // does nothing.
                            if (selectionStart > 0) {
                                String body = extendEditText.getText().toString().substring(0, selectionStart);
                                int tempStart = body.lastIndexOf("[");// 获取最后一个表情的位置
                                if (tempStart != -1) {
                                    CharSequence cs = body.substring(tempStart, selectionStart);
                                    if (SmileUtils.containsKey(cs.toString())) {
                                        // 删除最后一个表情
                                        extendEditText.getEditableText().delete(tempStart, selectionStart);
                                    } else {
                                        // 删除文字或者关键字
                                        extendEditText.getEditableText().delete(selectionStart - 1, selectionStart);
                                    }
                                } else {
                                    // 删除文字或者关键字
                                    extendEditText.getEditableText().delete(selectionStart - 1, selectionStart);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Absent keys fall back to "", so topicId and parentId are never null when passed to
        // userAddComment.
        topicId = getArguments().getString("topicId", "");
        parentId = getArguments().getString("parentId", "");
    }

    @Override
    public void setSokingCommentEntityList(List<SokingCommentEntity> list) {

    }


    @Override
    public void setUserAddComment() {
        dismiss();
    }
}

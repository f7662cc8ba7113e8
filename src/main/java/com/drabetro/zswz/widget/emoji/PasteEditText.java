/*
 * Edit text whose paste action inserts clipboard text through SmileUtils. Bracketed names that
 * SmileUtils recognizes appear as emoji images instead of plain text. Other context-menu actions
 * fall back to the normal handling, as do pastes when the clipboard is unavailable or empty.
 */
package com.drabetro.zswz.widget.emoji;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 评论输入框：粘贴的文字里有 [表情] 时显示成表情
 */
public class PasteEditText extends AppCompatEditText {

    public PasteEditText(Context context) {
        super(context);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                // coerceToText also turns URI or intent clip items into text.
                CharSequence text = clip.getItemAt(0).coerceToText(getContext());
                // Selection indexes are -1 when there is no cursor, so they are clamped to 0. min
                // and max order them, because a backwards selection has start after end. The
                // selected range is replaced, or the text is inserted at the cursor when start
                // equals end.
                int start = Math.max(getSelectionStart(), 0);
                int end = Math.max(getSelectionEnd(), 0);
                getEditableText().replace(Math.min(start, end), Math.max(start, end), SmileUtils.getSmiledText(getContext(), text));
                // Returning true marks the paste as handled, so super does not paste a second
                // time.
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }
}

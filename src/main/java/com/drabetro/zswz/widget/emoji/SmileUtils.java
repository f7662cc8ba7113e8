/*
 * Maps the 27 bracketed emoji names in ee_1 to ee_27 to glyph characters, and turns text into
 * spans that draw those glyphs. KEYS and GLYPHS are parallel arrays joined by index in the static
 * block, so each entry must stay paired. getSmiledText scans text for bracketed tokens and looks
 * them up. getExpressionRes lists the panel cell keys, and getExpressionDrawable turns a cell key
 * back into a glyph by its number. GlyphDrawable renders one character centered in its bounds,
 * sized from the bounds' height.
 */
package com.drabetro.zswz.widget.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 评论表情：文字里的 [名称] 显示为表情。字段 ee_N 的值是表情的文字写法（界面按字段名反射取值），
 * 表情图用对应的 Unicode 表情字符画出。
 */
public class SmileUtils {
    public static final String ee_1 = "[微笑]";
    public static final String ee_2 = "[大笑]";
    public static final String ee_3 = "[眨眼]";
    public static final String ee_4 = "[惊讶]";
    public static final String ee_5 = "[吐舌]";
    public static final String ee_6 = "[酷]";
    public static final String ee_7 = "[生气]";
    public static final String ee_8 = "[困惑]";
    public static final String ee_9 = "[害羞]";
    public static final String ee_10 = "[难过]";
    public static final String ee_11 = "[大哭]";
    public static final String ee_12 = "[无语]";
    public static final String ee_13 = "[天使]";
    public static final String ee_14 = "[发呆]";
    public static final String ee_15 = "[睡觉]";
    public static final String ee_16 = "[流汗]";
    public static final String ee_17 = "[晕]";
    public static final String ee_18 = "[鬼脸]";
    public static final String ee_19 = "[思考]";
    public static final String ee_20 = "[闭嘴]";
    public static final String ee_21 = "[亲亲]";
    public static final String ee_22 = "[偷笑]";
    public static final String ee_23 = "[再见]";
    public static final String ee_24 = "[强]";
    public static final String ee_25 = "[弱]";
    public static final String ee_26 = "[握手]";
    public static final String ee_27 = "[爱心]";

    /**
     * Key of the last panel cell, which getExpressionDrawable draws as a delete symbol.
     */
    private static final String DELETE = "delete_expression";
    /**
     * Order matters: index i here pairs with GLYPHS[i] and with the panel key ee_(i+1).
     */
    private static final String[] KEYS = {ee_1, ee_2, ee_3, ee_4, ee_5, ee_6, ee_7, ee_8, ee_9, ee_10,
            ee_11, ee_12, ee_13, ee_14, ee_15, ee_16, ee_17, ee_18, ee_19, ee_20,
            ee_21, ee_22, ee_23, ee_24, ee_25, ee_26, ee_27};
    private static final String[] GLYPHS = {"😊", "😄", "😉", "😮", "😛", "😎", "😠", "😕", "😳", "😞",
            "😭", "😐", "😇", "😲", "😴", "😓", "😵", "😜", "🤔", "🤐",
            "😘", "🤭", "👋", "👍", "👎", "🤝", "❤"};
    /**
     * Filled once in the static initializer and only read afterwards.
     */
    private static final Map<String, String> emoticons = new HashMap<>();
    /**
     * Matches '[' followed by one or more non-bracket characters and then ']'. So in "[[微笑]" the
     * match is "[微笑]", and "[]" matches nothing.
     */
    private static final Pattern PATTERN = Pattern.compile("\\[[^\\[\\]]+]");

    static {
        for (int i = 0; i < KEYS.length; i++) {
            emoticons.put(KEYS[i], GLYPHS[i]);
        }
    }

    /**
     * Expects the bracketed text form, such as "[微笑]", not the ee_N field name.
     */
    public static boolean containsKey(String key) {
        return emoticons.containsKey(key);
    }

    /**
     * 表情面板的格子：ee_1 … ee_count，最后一格是删除键 "delete_expression"
     */
    public static List<String> getExpressionRes(int count) {
        List<String> list = new ArrayList<>();
        // count is capped at 27, so asking for 30 still yields ee_1 to ee_27 plus the delete key.
        // A count of zero or less yields only the delete key.
        for (int i = 1; i <= Math.min(count, KEYS.length); i++) {
            list.add("ee_" + i);
        }
        list.add(DELETE);
        return list;
    }

    public static Spannable getSmiledText(Context context, CharSequence text) {
        Spannable spannable = new SpannableString(text == null ? "" : text);
        Matcher matcher = PATTERN.matcher(spannable);
        // Converts 20 dp to pixels; at density 3.0 each glyph box is 60 by 60.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        while (matcher.find()) {
            String glyph = emoticons.get(matcher.group());
            // Bracketed tokens that are not in the table stay plain text.
            if (glyph != null) {
                Drawable drawable = new GlyphDrawable(glyph);
                drawable.setBounds(0, 0, size, size);
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed right next to the token outside the
                // image span.
                spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * 面板格子的图：ee_N 为第 N 个表情，删除键为 ⌫
     */
    static Drawable getExpressionDrawable(String filename) {
        if (filename.startsWith("ee_")) {
            // "ee_5" parses to 5 and maps to GLYPHS[4]. Any name not starting with "ee_" gets the
            // delete glyph.
            return new GlyphDrawable(GLYPHS[Integer.parseInt(filename.substring(3)) - 1]);
        }
        return new GlyphDrawable("⌫");
    }

    /** 在边框里居中画一个字符 */
    private static class GlyphDrawable extends Drawable {
        private final String glyph;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GlyphDrawable(String glyph) {
            this.glyph = glyph;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Text size is 80% of the bounds height, so a 60px box draws 48px text.
            paint.setTextSize(getBounds().height() * 0.8f);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifts the baseline so the midpoint between ascent and descent lands on the bounds'
            // vertical center. Ascent is negative, so the baseline usually moves below center.
            float baseline = getBounds().exactCenterY() - (fm.ascent + fm.descent) / 2;
            canvas.drawText(glyph, getBounds().exactCenterX(), baseline, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because only the glyph's pixels are painted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}

/*
 * Static, stateless string helpers: validators built on a length check, regular expressions and a
 * strict SimpleDateFormat, plus unescape, which decodes percent-encoded UTF-8, and delHTMLTag,
 * which strips markup down to text. Every method except isDate throws on a null argument.
 */
package com.drabetro.zswz.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则表达式工具类
 */
public class RegularUtils {

    public static boolean checkPhoneNum(String pone) {
        // Only the length is checked, so any 11 characters pass, digits or not.
        return pone.length() == 11 ? true : false;
    }

    public static boolean isNiceqq(String qq) {
        // Needs a leading 1-9 followed by at least four digits, so "10000" passes while "01234"
        // and "1234" fail.
        return qq.matches("[1-9]\\d{4,}");
    }

    /**
     * 验证日期格式
     * @param strDate
     * @param formatString
     * @return
     */
    public static boolean isDate(String strDate,String formatString) {
        // Non-lenient parsing rejects out-of-range fields, such as month 13, instead of rolling
        // them over; empty input or any parse error gives false.
        if (!TextUtils.isEmpty(strDate)) {
            SimpleDateFormat sdf = new SimpleDateFormat(formatString);
            sdf.setLenient(false);
            try {
                sdf.format(sdf.parse(strDate));
                return true;
            } catch (Exception e) {
                return false;
            }
        }else{
            return false;
        }
    }

    public static boolean checkProtocol(String value) {

        String protocol = "(\\w+|\\d+)://(\\d+,\\d+)";
        Pattern p = Pattern.compile(protocol, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(value);
        return m.matches();
    }

    /**
     * 检查文件名的合法性
     *
     * @param value
     * @return
     */
    public static boolean isNiceFileName(String value) {
        // Needs a name without < > * ? | " { }, a dot, then an extension without / \ < > * ? | ",
        // so "report.pdf" passes and "report" fails.
        return value.matches("[^<>\\*\\?\\|\"\\{\\}]+\\.[^/\\\\<>*?|\"]+");
    }

    /**
     * 接受符串，将其中所有的encode过的字符回归,支持的字符集为UTF-8
     */
    public static String unescape(String s) {
        // Bytes from %XX escapes feed a UTF-8 decoder whose state, cp and ret, carries across
        // iterations. A lead byte stores its payload bits and the count of continuation bytes;
        // each continuation byte adds six bits, and when ret reaches zero the code point is
        // appended. For "%C3%A9": 0xC3 sets cp 0x03 and ret 1, then 0xA9 makes cp (0x03 << 6) |
        // 0x29 = 0xE9, appended as é.
        StringBuffer sbuf = new StringBuffer();
        int ret = -1; // 多字节字符尚待读取的字节数
        int cp = 0; // 存放Unicode码点值
        int l = s.length();
        for (int i = 0; i < l; i++) {
            int ch = s.charAt(i);
            if (ch == '%') {
                // 将形如%AB，%A6之类的超文本字符转换成对应字与字节
                int b; // 存放转换字节值
                // Each '%' must be followed by two characters. Each maps to four bits: a digit
                // directly, a letter as lowercase minus 'a' plus 10, so 'A' gives 10.
                char ch1 = s.charAt(++i);
                b = (Character.isDigit(ch1) ? ch1 - '0' : (Character
                        .toLowerCase(ch1) + 10 - 'a')) & 0xF;
                b <<= 4;
                char ch2 = s.charAt(++i);
                b |= (Character.isDigit(ch2) ? ch2 - '0' : (Character
                        .toLowerCase(ch2) + 10 - 'a')) & 0xF;
                ch = b;
            } else if (ch == '+') {
                // '+' 表示空格
                ch = ' ';
            } else if (ch > 0x7F) {
                // 未编码的非ASCII字符直接保留
                sbuf.append((char) ch);
                // Raw non-ASCII characters bypass the byte decoder, which would otherwise read
                // them as UTF-8 lead or continuation bytes.
                continue;
            }
            if ((ch & 0xC0) == 0x80) {
                // 这是对应字多个字节的情况
                cp = (cp << 6) | (ch & 0x3F);
                if (--ret == 0) {
                    if (Character.isValidCodePoint(cp)) {
                        sbuf.appendCodePoint(cp);
                    } else {
                        sbuf.append((char) cp);
                    }
                }
            } else if ((ch & 0x80) == 0) {
                // 这种情况是对应字包含一个字节的
                sbuf.append((char) ch);
            } else if ((ch & 0xE0) == 0xC0) {
                // Unicode码点值的5个比特
                cp = ch & 0x1F;
                // 保存本字符所占字节数减1的值
                ret = 1;
            } else if ((ch & 0xF0) == 0xE0) {
                // Unicode码点值的4个比特
                cp = ch & 0x0F;
                ret = 2;
            } else if ((ch & 0xF8) == 0xF0) {
                // Unicode码点值的3个比特
                cp = ch & 0x07;
                ret = 3;
            } else if ((ch & 0xFC) == 0xF8) {
                // Unicode码点值的2个比特
                cp = ch & 0x03;
                ret = 4;
            } else {
                // Unicode码点值的1个比特
                cp = ch & 0x01;
                ret = 5;
            }
        }
        return sbuf.toString();
    }

    //定义HTML标签的正则表达式
    private static final String REGEX_HTML = "<[^>]+>";

    // 定义script的正则表达式
    private static final String REGEX_SCRIPT = "<script[^>]*?>[\\s\\S]*?<\\/script>";
    // 定义style的正则表达式
    private static final String REGEX_STYLE = "<style[^>]*?>[\\s\\S]*?<\\/style>";
    // 定义空格回车换行符
    private static final String REGEX_SPACE = "\\s*|\t|\r|\n";

    /**
     * 基于正则表达式来删除HTML中的标签
     *
     * @param htmlStr HTML字符串
     * @return
     */
    public static String delHTMLTag(String htmlStr) {
        // Script and style blocks are removed with their contents first; the generic tag pattern
        // alone would drop only the tags and leave the code text behind.
        Pattern script = Pattern.compile(REGEX_SCRIPT, Pattern.CASE_INSENSITIVE);
        Matcher scriptMatcher = script.matcher(htmlStr);
        htmlStr = scriptMatcher.replaceAll("");

        Pattern style = Pattern.compile(REGEX_STYLE, Pattern.CASE_INSENSITIVE);
        Matcher styleMatcher = style.matcher(htmlStr);
        htmlStr = styleMatcher.replaceAll("");

        Pattern html = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);
        Matcher htmlMatcher = html.matcher(htmlStr);
        htmlStr = htmlMatcher.replaceAll("");

        Pattern regEx_space = Pattern.compile(REGEX_SPACE, Pattern.CASE_INSENSITIVE);
        Matcher spaceMatcher = regEx_space.matcher(htmlStr);
        // Every whitespace run is removed, so "a b" becomes "ab".
        htmlStr = spaceMatcher.replaceAll("");

        return htmlStr.trim(); // 返回文本字符串
    }
}

package com.lanlalix.common.uitls;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's shared Gson, plus two text helpers.
 */
public class GsonUtils {
    /**
     * Numbers parsed into Object fields (ResponseBean.data) keep their written form, so a
     * payload serialised again reads 5 where the server sent 5, not 5.0.
     */
    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER)
            .create();

    private GsonUtils() {
    }

    public static Gson getInstance() {
        return GSON;
    }

    /**
     * Reads a whole UTF-8 text file, such as an offline content file. A file that cannot be read
     * gives "", which the callers' JSON parsing then rejects with a JSONException.
     */
    public static String readText(String filePath) {
        if (filePath == null) {
            return "";
        }
        try (InputStream in = new FileInputStream(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Turns each \\uXXXX escape into its character; other text is kept as it is.
     */
    public static String decodeUnicode(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            if (text.startsWith("\\u", i) && i + 6 <= text.length()) {
                try {
                    sb.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException ignored) {
                    // not an escape: copied as it is
                }
            }
            sb.append(text.charAt(i++));
        }
        return sb.toString();
    }
}

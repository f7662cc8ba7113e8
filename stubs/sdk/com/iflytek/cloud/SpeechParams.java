/*
 * Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), a vendor jar with native code that no registry serves:
 * the parameters of an engine. PARAMS with null clears them all.
 */
package com.iflytek.cloud;

import java.util.HashMap;
import java.util.Map;

class SpeechParams {

    private final Map<String, String> values = new HashMap<>();

    boolean set(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            values.clear();
        } else if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
        return true;
    }

    int getInt(String key, int fallback) {
        try {
            return Integer.parseInt(values.get(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}

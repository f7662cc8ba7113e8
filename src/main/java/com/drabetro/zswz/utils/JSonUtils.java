/*
 * Reads typed values from an org.json JSONObject without throwing. Each getter checks that the
 * object is non-null and has the key, converts the value it finds, and otherwise falls back: to
 * the caller's default, to null for getJSonObject, or to an empty array for getJSonArray. The same
 * fallback applies when the type does not fit or conversion fails. The methods share no state;
 * every failure is swallowed inside the method, and only getString prints it.
 */
package com.drabetro.zswz.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Json对象解析工具类
 */

public class JSonUtils {
    public JSonUtils() {
    }

    /**
     * 以字符串形式获取JSON对象
     *
     * @param jsObj 原始json对象
     * @param key   key值
     * @param def   默认返回值
     * @return key对应的值,转为String字符串
     */
    public static String getString(JSONObject jsObj, String key, String def) {
        // Non-string values go through String.valueOf, so the number 12 gives "12" and true gives
        // "true"; the default is returned when the object is null or the key is absent.
        String result = def;
        try {
            if (jsObj != null && jsObj.has(key)) {
                Object val = jsObj.get(key);
                if (null != val) {
                    result = val instanceof String ? (String) val : String
                            .valueOf(val);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 以int类型获取JSON对象
     *
     * @param jsObj JSON原始对象
     * @param key   key值
     * @param def   默认值
     * @return key对应的值,转为Int型
     */
    public static Integer getInt(JSONObject jsObj, String key, int def) {
        // Starts from the default and overwrites it only on a successful conversion, so the boxed
        // result is never null. intValue truncates toward zero, so 3.9 gives 3 and -3.9 gives -3.
        // A Long outside the int range wraps, so 4294967297L gives 1. Other types, such as
        // Boolean, keep the default.
        int result = def;
        try {
            if (jsObj != null && jsObj.has(key)) {
                Object obj = jsObj.get(key);
                if (obj != null) {

                    if (obj instanceof Float) {
                        result = ((Float) (obj)).intValue();
                    } else if (obj instanceof Integer) {
                        result = (Integer) obj;
                    } else if (obj instanceof Double) {
                        result = ((Double) obj).intValue();
                    } else if (obj instanceof Long) {
                        result = ((Long) obj).intValue();
                    } else if (obj instanceof String) {
                        String resultstr = (String) obj;
                        // 去掉小数点及之后的部分，如"1.00"取"1"
                        resultstr = resultstr.contains(".") ? resultstr.substring(0, resultstr.lastIndexOf(".")) : resultstr;
                        result = Integer.parseInt(resultstr);
                    }
                }
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * 以Double类型获取JSON对象
     *
     * @param jsObj JSON原始数据
     * @param key   key值
     * @param def   默认值
     * @return key对应的值  转为Double形
     */

    public static Double getDouble(JSONObject jsObj, String key, double def) {
        double result = def;
        try {
            if (jsObj != null && jsObj.has(key)) {
                // Converts through the value's string form, so both the number 3.5 and the string
                // "3.5" give 3.5, while a boolean or non-numeric text keeps the default.
                result = Double.parseDouble(String.valueOf(jsObj.get(key)));
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 以布尔类型获取JSON对象
     *
     * @param jsObj JSON原始对象
     * @param key   key值
     * @param def   默认值
     * @return key对应的值, 转为boolean类型
     */
    public static Boolean getBoolean(JSONObject jsObj, String key, boolean def) {
        // Only Boolean and String values are read, so the number 1 keeps the default.
        // Boolean.valueOf ignores case, so "TRUE" gives true, but "yes" gives false rather than
        // the default.
        boolean result = def;
        try {
            if (jsObj != null && jsObj.has(key)) {
                Object ret = jsObj.get(key);
                if (ret != null) {
                    if (ret instanceof Boolean) {
                        result = (Boolean) ret;
                    } else if (ret instanceof String) {
                        result = Boolean.valueOf(ret.toString());
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 获取JSONObject对象
     *
     * @param jsObj JSON原始数据
     * @param key   key值
     * @return JSONObjet对象
     */
    public static JSONObject getJSonObject(JSONObject jsObj, String key) {
        // Returns null both for an absent key and for a value that is not a JSONObject, because
        // the failed cast is caught.
        try {
            if (jsObj != null && jsObj.has(key)) {
                return (JSONObject) jsObj.get(key);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 获取JSONArray对象
     *
     * @param jsObj JSON原始数据
     * @param key   key值
     * @return JSONArray对象
     */
    public static JSONArray getJSonArray(JSONObject jsObj, String key) {
        // Starts as a fresh empty array, so callers get length 0 instead of null when the key is
        // missing or the value is not a JSONArray.
        JSONArray result = new JSONArray();
        try {
            if (jsObj != null && jsObj.has(key)) {
                Object obj = jsObj.get(key);
                if (obj != null && obj instanceof JSONArray) {
                    result = (JSONArray) obj;
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * 以Long类型获取JSON数据
     *
     * @param jsObj JSON原始数据
     * @param key   key值
     * @param def   默认值
     * @return key对应的值,转为Long类型
     */
    public static Long getLong(JSONObject jsObj, String key, long def) {
        // Follows getInt but uses longValue, so 2.7 gives 2 and an Integer widens without loss;
        // for strings, any parse failure keeps the default.
        long result = def;
        try {
            if (jsObj != null && jsObj.has(key)) {
                Object obj = jsObj.get(key);
                if (obj != null) {
                    if (obj instanceof Float) {
                        result = ((Float) (obj)).longValue();

                    } else if (obj instanceof Double) {
                        result = ((Double) obj).longValue();

                    } else if (obj instanceof Long) {
                        result = (Long) obj;

                    } else if (obj instanceof Integer) {
                        result = (Integer) obj;
                    } else if (obj instanceof String) {
                        String resultstr = (String) obj;
                        // 去掉小数点及之后的部分，如"1.00"取"1"
                        resultstr = resultstr.contains(".") ? resultstr.substring(0, resultstr.lastIndexOf(".")) : resultstr;
                        result = Long.parseLong(resultstr);
                    }
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

}

package com.drabetro.zswz.utils;

import java.math.BigDecimal;

public class StringUtils {

    /**
     * 数量显示：一万以下原样，一万及以上以“万”为单位保留一位小数，如 12000 → 1.2万
     */
    public static String getIntCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return new BigDecimal(count / 10000.0).setScale(1, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "万";
    }
}

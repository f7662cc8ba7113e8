package com.drabetro.zswz.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5UtilsTest {

    @Test
    public void lowerCaseHexOfUtf8() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Utils.md5("abc"));
        // the key WebViewJS hands to web pages: md5(phone + "|" + key)
        assertEquals("15878511a84524930433d28e1dfd9a0f", Md5Utils.md5("13800000000|密钥"));
    }
}

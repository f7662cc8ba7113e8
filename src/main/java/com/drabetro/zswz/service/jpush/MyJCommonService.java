package com.drabetro.zswz.service.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * Description: <JPush的Service> <br>
 */
public class MyJCommonService extends JCommonService {

}

/*
 * Shows a full-width popup with the current weather for one city and a small grid of shortcut
 * entries. The constructor reads the stored city and builds everything at once, so the weather
 * request starts before the popup is first shown. loadWeather hides the weather panel behind a
 * loading panel. A response ends in setWeather, which either fills the weather views or switches
 * the loading panel to a no-data state, while a network error switches it to a failure state. The
 * isLoadingWeather flag stops taps on the loading panel from starting a second request while one
 * is pending, and changeCity reuses the same path for a new city.
 */
package com.drabetro.android.tab;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.drabetro.adapter.HomeWeatherGridAdapter;
import com.drabetro.android.newhome.DrabeTroWeatherActivity;
import com.drabetro.api.ApiTool;
import com.drabetro.exception.DataInvalidException;
import com.drabetro.model.AppsModel;
import com.drabetro.model.CityInfo;
import com.drabetro.model.Weather_Info;
import com.drabetro.net.volley.VolleyTool;
import com.drabetro.tool.ActivityTool;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.ToastUtils;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class WeatherPop implements View.OnClickListener {

    private Activity activity;
    /**
     * Anchor from the last show call, reused by changeCity to show the popup again.
     */
    private View v;
    private PopupWindow popupWindow;

    private TextView tv_c, tv_size, tv_difference, tv_date, tv_pm, tv_state, tv_wind, tv_location, tv_ic;

    private GridView gv_ppwWeather;

    private ArrayList<AppsModel> appsModelList;
    private HomeWeatherGridAdapter adp_menu;
    private RelativeLayout rl_weather;
    private ImageView iv_loadData;
    private TextView tv_loadData;
    private ProgressBar proBar_loadData;
    /**
     * City whose weather is requested and whose name fills the location label; read from
     * Tool.fetchCity at construction and replaced by changeCity.
     */
    private CityInfo.City city;
    private RelativeLayout rl_loadData;
    public final static int REQUEST_WEATHERACTI = 600;
    /**
     * True from the start of loadWeather until either callback runs; read only by the retry tap.
     */
    private boolean isLoadingWeather;

    /**
     * Works only after construction, because createPop builds the popup window in the constructor.
     */
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);
    }

    public WeatherPop(Activity activity) {
        this.activity = activity;

        city = Tool.fetchCity(activity);
        createPop();
    }


    /**
     * Views are looked up before loadWeather, which writes to them at once, and initData builds
     * the adapter before it is set on the grid. The window is created last, so it doesn't exist
     * yet when the request starts; the callbacks touch only views.
     */
    private void createPop() {

        View view = LayoutInflater.from(activity).inflate(R.layout.ppw_weather, null);
        // Tapping the popup root, outside children that handle their own clicks, closes the popup.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_c = (TextView) view.findViewById(R.id.pop_weather_c);
        BgTool.setTextViewColor(activity, tv_c);
        tv_size = (TextView) view.findViewById(R.id.pop_weather_size);
        BgTool.setTextViewColor(activity, tv_size);
        tv_difference = (TextView) view.findViewById(R.id.pop_weather_temperature_difference);
        tv_date = (TextView) view.findViewById(R.id.pop_weather_date);
        tv_pm = (TextView) view.findViewById(R.id.pop_weather_pm);
        tv_state = (TextView) view.findViewById(R.id.pop_weather_state);
        tv_wind = (TextView) view.findViewById(R.id.pop_weather_wind);
        tv_location = (TextView) view.findViewById(R.id.pop_weather_location);
        tv_location.setOnClickListener(this);
        tv_ic = (TextView) view.findViewById(R.id.pop_weather_icon);
        gv_ppwWeather = (GridView) view.findViewById(R.id.pop_weather_gridview);

        rl_weather = (RelativeLayout) view.findViewById(R.id.pop_view_weather);
        rl_loadData = (RelativeLayout) view.findViewById(R.id.news_content_BigImageView);
        rl_loadData.setOnClickListener(this);
        iv_loadData = (ImageView) view.findViewById(R.id.add_load_image);
        tv_loadData = (TextView) view.findViewById(R.id.add_load_text);
        proBar_loadData = (ProgressBar) view.findViewById(R.id.add_load_progress);
        rl_weather.setOnClickListener(this);
        // ――――――――――――start获取数据、更新页面――――――――――――――――
        loadWeather();
        initData();
        gv_ppwWeather.setAdapter(adp_menu);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        // As wide as the screen in pixels and as tall as its parent.
        popupWindow = new PopupWindow(view, width, ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());// 响应返回键必须的语句。
        popupWindow.setOutsideTouchable(true); // 设置外部可触
        popupWindow.setFocusable(true);  //使其聚焦

    }

    /**
     * The loading drawable shows the spinner and hides the image; any other src is shown as the
     * image with the spinner hidden. id is the label's string resource. For example, loadWeather
     * passes loading and gets the spinner, and an error passes loading_cup and gets that image.
     */
    private void setLoadDataLayout(int src, int id) {
        tv_loadData.setText(id);
        if (src == R.drawable.loading) {
            proBar_loadData.setVisibility(View.VISIBLE);
            iv_loadData.setVisibility(View.GONE);
        } else {
            iv_loadData.setVisibility(View.VISIBLE);
            proBar_loadData.setVisibility(View.GONE);
            iv_loadData.setImageResource(src);
        }
    }


    /**
     * Two fixed entries, each with a label, an app: URL key and an icon string resource; the
     * adapter also receives this popup as its click listener.
     */
    private void initData() {
        appsModelList = new ArrayList<AppsModel>();
        appsModelList.add(new AppsModel("收藏", "app:favorite",
                R.string.txicon_to_favorite));
        appsModelList.add(new AppsModel("二维码", "app:qrcode",
                R.string.txicon_erweima_app));

        adp_menu = new HomeWeatherGridAdapter(appsModelList, activity, true, this);

    }

    /**
     * Does nothing if already showing; otherwise it refreshes the window and centres it over the
     * window that holds the anchor.
     */
    public void show(View view) {
        v = view;
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.update();
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow != null ? popupWindow.isShowing() : false;
    }

    /**
     * The weather panel becomes invisible but keeps its layout space, and the loading panel shows
     * the spinner.
     */
    private void loadWeather() {
        isLoadingWeather = true;
        rl_weather.setVisibility(View.INVISIBLE);
        rl_loadData.setVisibility(View.VISIBLE);
        setLoadDataLayout(R.drawable.loading, R.string.loading);
        ApiTool.getWeather(activity, new VolleyTool.HTTPListener() {

            @Override
            public <T> void onResponse(T result, int requestCode) {
                Tool.SystemOut("加载后" + System.currentTimeMillis());
                try {
                    isLoadingWeather = false;
                    String returnStr = (String) result;
                    JSONObject obj_ret = new JSONObject(returnStr);
                    if (obj_ret.getBoolean("state")) {
                        Tool.storeWeatherInfo(activity, returnStr);
                        Tool.storeWeatherRefreshTime(activity, System.currentTimeMillis());
                        setWeather(new Weather_Info(obj_ret.getJSONObject("data")));
                    } else {
                        setWeather(null);
                    }

                } catch (JSONException | DataInvalidException e) {
                    setWeather(null);
                }

            }

            @Override
            public void onErrorResponse(VolleyError error, int requestCode) {
                ToastUtils.showToast(activity, activity.getString(R.string.dataisfail));
                isLoadingWeather = false;
                rl_weather.setVisibility(View.INVISIBLE);
                setLoadDataLayout(R.drawable.loading_cup, R.string.load_fail);
            }
        }, city.getWeatherid(), city.getName());

    }

    /**
     * The weather panel opens the weather screen only while it is visible, that is after a
     * successful load.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.news_content_BigImageView:
                if (!isLoadingWeather) {
                    loadWeather();
                }
                break;
            case R.id.pop_view_weather:
                if (rl_weather.getVisibility() == View.VISIBLE) {
                    dismiss();
                    Intent intent = new Intent(activity, DrabeTroWeatherActivity.class);
                    activity.startActivity(intent);
                    ActivityTool.setAcitiityAnimation(activity, 0);
                }
                break;
        }

    }

    /**
     * Updates the label at once, restarts the request for the new city, and reshows the popup at
     * the last anchor if it was closed.
     */
    public void changeCity(CityInfo.City city) {
        this.city = city;
        tv_location.setText(city.getName());
        loadWeather();
        if (!popupWindow.isShowing()) {
            show(v);
        }
    }

    /**
     * On null, the loading panel that loadWeather made visible stays and switches to the no-data
     * image and message.
     */
    public void setWeather(Weather_Info entity) {
        if (entity != null) {
            tv_location.setText(city.getName());
            rl_weather.setVisibility(View.VISIBLE);
            rl_loadData.setVisibility(View.GONE);

            tv_date.setText(entity.getData_now() + " " + entity.getWeek1() + " " + entity.getData_y());
            // Drops the degree sign, so a temp1 of "25℃" displays as "25".
            tv_size.setText(entity.getTemp1().replace("℃", ""));
            tv_difference.setText(entity.getTemp1());
            tv_difference.setVisibility(View.INVISIBLE);
            tv_state.setText(entity.getWeather1());
            tv_wind.setText(entity.getWind1());
            BgTool.setTextBgIconColor(activity, tv_ic, BgTool.getWeatherIdFromWeatherIcon(entity.getImages1()),
                    R.color.color_262626);
            tv_pm.setText("PM2.5  " + entity.getPm25());
        } else {
            //获取天气失败
            rl_weather.setVisibility(View.INVISIBLE);
            setLoadDataLayout(R.drawable.comment_nodata, R.string.load_fail_null);
        }
    }

}

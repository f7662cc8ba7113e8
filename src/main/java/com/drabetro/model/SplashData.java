/*
 * Turns the startup configuration JSON into one flat holder. It covers app update info, content
 * version numbers, comment and baoliao settings, weibo account details, share API entries and
 * style colours. The JSON constructor reads a set of required keys, and if any of them is missing
 * the whole parse fails with DataInvalidException. Optional keys are each wrapped, so their
 * absence leaves a null, a zero or a fixed default. The share API text from config.api is parsed
 * into ShareApiModel objects by backShareApiModels, and backShareApiModel looks up one entry by
 * alias from a SplashData's stored string.
 */
package com.drabetro.model;

import android.graphics.Color;

import com.drabetro.exception.DataInvalidException;
import com.drabetro.exception.ListAreEmptyException;
import com.drabetro.tool.BgTool;
import com.drabetro.tool.Tool;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashData extends DrabetroItem {
	/**
	 * isOpen and isCommentLogin come from config.comment.isopen and islogin, and isBaoliaoLogin
	 * and the three Baoliao limits come from config.baoliao; the JSON constructor requires all of
	 * them.
	 */
	private int isOpen;
	private String image;
	private String app_version;
	private String app_version_url;
	private String app_version_des;
	/**
	 * category_version and square_version are required ints; weather_version is optional and stays
	 * 0 when absent.
	 */
	private int category_version;
	private int square_version;
	private int weather_version;
	private int isCommentLogin;
	private int isBaoliaoLogin;
	private int Baoliaomax_picnum;
	private int Baoliaomax_videosize;
	private int Baoliaomax_picsize;
	private String shareApi;
	private String advertisementurl;
	private String BaoliaoUploadUrl;
	/**
	 * Each Changyan value is read in its own try, so a missing appid still lets appsecret be read.
	 */
	private int sohu_changyan;
	private String sohu_changyan_appid;
	private String sohu_changyan_appsecret;
	private String model;

	/**
	 * headline stays null when config.display.headline is missing or the Headline constructor
	 * throws; shareApiModels stays null unless config.api parses to a non-empty array.
	 */
	private Headline headline;
	private ArrayList<ShareApiModel> shareApiModels;

	public String getAdvertisementurl() {
		return advertisementurl;
	}

	public void setAdvertisementurl(String advertisementurl) {
		this.advertisementurl = advertisementurl;
	}

	/**
	 * Read from the top-level mobilecode key; stays 0 when that key is missing or not an int.
	 */
	private int mobilecode;

	public int getMobilecode() {
		return mobilecode;
	}

	public void setMobilecode(int mobilecode) {
		this.mobilecode = mobilecode;
	}

	/**
	 * Leaves every field at its Java default of 0 or null, so getters such as getShareApiModels
	 * and getLowestid return null.
	 */
	public SplashData() {
		Color.argb(255, 54, 108, 142);
	}

	public SplashData(JSONObject data)
			throws DataInvalidException {
		super(data);
		// Any JSONException from a required key outside the inner try blocks ends here and is
		// reported as DataInvalidException.
		// Every field after the failing line keeps its default (0 or null), so moving a line below
		// a required lookup makes it depend on that key.
		try {
			try {
				// adlink is optional: a missing key leaves advertisementurl null and only prints
				// the stack trace.
				setAdvertisementurl(data.getString("adlink"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The app object is fetched again for each key; if it or any of these three keys is
			// missing, the JSONException goes straight to the outer catch.
			setApp_version(data.getJSONObject("app").getString(
					"version"));
			setApp_version_des(data.getJSONObject("app").getString(
					"description"));
			setApp_version_url(data.getJSONObject("app").getString(
					"url"));
			setCategory_version(data.getInt("category_version"));
			setSquare_version(data.getInt("square_version"));
			
			/**
			 * 应用最低兼容版本没有则默认1.0.0版本
			 */
			try {
				// The app object was already found above, so this fallback fires only when the
				// lowestid key itself is missing.
				setLowestid(data.getJSONObject("app").getString(
						"lowestid"));
			} catch (Exception e) {
				setLowestid("1.0.0");
			}
			try {
				setMobilecode(data.getInt("mobilecode"));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				// A missing weather_version is ignored without a trace, leaving 0.
				setWeather_version(data.getInt("weather_version"));
			} catch (Exception e) {
			}

			// image and the comment islogin and isopen keys are required; a missing config or
			// config.comment object fails the whole parse here.
			setImage(data.getString("image"));
			setIsCommentLogin(data.getJSONObject("config")
					.getJSONObject("comment").getInt("islogin"));
			setIsOpen(data.getJSONObject("config").getJSONObject(
					"comment").getInt("isopen"));
			try {
				setSohu_changyan(data.getJSONObject("config")
						.getJSONObject("comment").getInt("sohu_changyan"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				setSohu_changyan_appid(data.getJSONObject("config")
						.getJSONObject("comment")
						.getString("sohu_changyan_appid"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				setSohu_changyan_appsecret(data
						.getJSONObject("config").getJSONObject("comment")
						.getString("sohu_changyan_appsecret"));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The four baoliao values are required ints, so a missing config.baoliao object fails
			// the parse.
			setIsBaoliaoLogin(data.getJSONObject("config")
					.getJSONObject("baoliao").getInt("islogin"));
			setBaoliaomax_videosize(data.getJSONObject("config")
					.getJSONObject("baoliao").getInt("max_videosize"));
			setBaoliaomax_picnum(data.getJSONObject("config")
					.getJSONObject("baoliao").getInt("max_picnum"));
			setBaoliaomax_picsize(data.getJSONObject("config")
					.getJSONObject("baoliao").getInt("max_picsize"));
			try {
				// upload is optional; BaoliaoUploadUrl stays null when it is absent.
				setBaoliaoUploadUrl(data.getJSONObject("config")
						.getJSONObject("baoliao").getString("upload"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				setShareApi(data.getJSONObject("config").getString(
						"api"));
			} catch (Exception e) {
			}
			// ///////////////////////////////自定义菜单栏
			setMenuArray(data.getJSONObject("config")
					.getJSONObject("display").getString("menu"));
			// config.display.menu and thumb_align are both required strings; the menu is stored as
			// raw text and is not parsed.
			setThumb_align(data.getJSONObject("config")
					.getJSONObject("display").getString("thumb_align"));
			try {
				// Any failure, including one thrown inside the Headline constructor, leaves
				// headline null.
				setHeadline(new Headline(data
						.getJSONObject("config").getJSONObject("display")
						.getJSONObject("headline")));
			} catch (Exception e) {
			}
			// ///////////////////////////////自定义菜单栏

			try {
				// The weibo keys share one try, so the first missing key stops the rest. For
				// example, with platform absent, enabled and nickname are kept while platform,
				// userid and username stay null.
				setWeiboEnabled(data.getJSONObject("config")
						.getJSONObject("weibo").getInt("enabled"));
				setWeiboNickname(data.getJSONObject("config")
						.getJSONObject("weibo").getString("nickname"));
				setWeiboPlatform(data.getJSONObject("config")
						.getJSONObject("weibo").getString("platform"));
				setWeiboUserid(data.getJSONObject("config")
						.getJSONObject("weibo").getString("userid"));
				setWeiboUsername(data.getJSONObject("config")
						.getJSONObject("weibo").getString("username"));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// 解析api
			try {
				// shareApi is stored before parsing so the raw string survives a parse failure. An
				// empty "[]" makes backShareApiModels throw ListAreEmptyException, which is
				// swallowed and leaves shareApiModels null.
				String api = data.getJSONObject("config").getString(
						"api");

				setShareApi(api);

				if (!Tool.isStringDataNull(api)) {
					setShareApiModels(backShareApiModels(api));
				}

			} catch (Exception e) {
			}

            try {
                // screen_duration is read from the top level rather than from style, yet it shares
                // this try. A failure at any key resets nav, background and both buttons to the
                // defaults even if they were already read, while model keeps its value. For
                // example, with button1 missing, model survives but the already-read nav is
                // replaced by BgTool.DEFAULT_BG_COLOR.
                setModel(data.getJSONObject("style").getString("model"));
                setNavDefault(data.getJSONObject("style").getString("nav"));
                setBackgroundDefault(data.getJSONObject("style")
                        .getString("background"));
                setButton0Default(data.getJSONObject("style").getString(
                        "button0"));
                setButton1Default(data.getJSONObject("style").getString(
                        "button1"));
                setScreen_durationDefault(data.getString("screen_duration"));
            } catch (Exception e) {
                setNavDefault(BgTool.DEFAULT_BG_COLOR);
                setBackgroundDefault("");
                setButton0Default(BgTool.DEFAULT_BG_COLOR);
                setButton1Default(BgTool.DEFAULT_BG_COLOR);
				setScreen_durationDefault("0");
            }
		} catch (JSONException e) {
			throw new DataInvalidException();
		}
	}

	/**
	 * Parses data as JSON array text and builds one ShareApiModel per element, in array order.
	 * Malformed text throws JSONException and an empty array throws ListAreEmptyException. A
	 * DataInvalidException from any element propagates, so the caller gets a complete, non-empty
	 * list or an exception.
	 */
	public static ArrayList<ShareApiModel> backShareApiModels(String data)
			throws JSONException, ListAreEmptyException, DataInvalidException {

		ArrayList<ShareApiModel> shareApiModels = new ArrayList<ShareApiModel>();
		JSONArray BigArray;
		BigArray = new JSONArray(data);
		int length = BigArray.length();

		if (length == 0) {
			throw new ListAreEmptyException();
		}

		if (length != 0) {
			for (int i = 0; i < length; i++) {
				ShareApiModel shareApiModel = new ShareApiModel(
						BigArray.getJSONObject(i));
				shareApiModels.add(shareApiModel);
			}
		}

		return shareApiModels;
	}

	/**
	 * Re-parses splashData's stored shareApi string on every call instead of using
	 * getShareApiModels, and returns the first entry whose alias equals alians. If the string is
	 * empty per Tool.isStringDataNull, parsing fails or no alias matches, it returns a new
	 * ShareApiModel from the no-arg constructor, so the result is never null. alians must be
	 * non-null whenever the list has entries, because equals is called on it.
	 */
	public static ShareApiModel backShareApiModel(SplashData splashData,
			String alians) {

		ArrayList<ShareApiModel> shareApiModels;
		ShareApiModel shareApiModel = new ShareApiModel();

		if (Tool.isStringDataNull(splashData.getShareApi())) {

		} else {
			try {
				shareApiModels = backShareApiModels(splashData.getShareApi());
				int length = shareApiModels.size();
				for (int i = 0; i < length; i++) {
					if (alians.equals(shareApiModels.get(i).getAlias())) {
						shareApiModel = shareApiModels.get(i);
						break;
					}

				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (ListAreEmptyException e) {
				e.printStackTrace();
			} catch (DataInvalidException e) {
				e.printStackTrace();
			}
		}
		return shareApiModel;
	}

	/**
	 * Always reports invalid, whatever was parsed.
	 */
	@Override
	public boolean checkValid() {
		return false;
	}

	/**
	 * Returns null; no field backs this base-class property.
	 */
	@Override
	public String getUserface() {
		return null;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getApp_version() {
		return app_version;
	}

	public void setApp_version(String app_version) {
		this.app_version = app_version;
	}

	public int getCategory_version() {
		return category_version;
	}

	public void setCategory_version(int category_version) {
		this.category_version = category_version;
	}

	public int getSquare_version() {
		return square_version;
	}

	public void setSquare_version(int square_version) {
		this.square_version = square_version;
	}

	public int getIsCommentLogin() {
		return isCommentLogin;
	}

	public void setIsCommentLogin(int isCommentLogin) {
		this.isCommentLogin = isCommentLogin;
	}

	public int getIsBaoliaoLogin() {
		return isBaoliaoLogin;
	}

	public void setIsBaoliaoLogin(int isBaoliaoLogin) {
		this.isBaoliaoLogin = isBaoliaoLogin;
	}

	public int getBaoliaomax_picnum() {
		return Baoliaomax_picnum;
	}

	public void setBaoliaomax_picnum(int baoliaomax_picnum) {
		Baoliaomax_picnum = baoliaomax_picnum;
	}

	public int getBaoliaomax_videosize() {
		return Baoliaomax_videosize;
	}

	public void setBaoliaomax_videosize(int baoliaomax_videosize) {
		Baoliaomax_videosize = baoliaomax_videosize;
	}

	public String getShareApi() {
		return shareApi;
	}

	public void setShareApi(String shareApi) {
		this.shareApi = shareApi;
	}

	public int getBaoliaomax_picsize() {
		return Baoliaomax_picsize;
	}

	public void setBaoliaomax_picsize(int baoliaomax_picsize) {
		Baoliaomax_picsize = baoliaomax_picsize;
	}

	public String getApp_version_url() {
		return app_version_url;
	}

	public void setApp_version_url(String app_version_url) {
		this.app_version_url = app_version_url;
	}

	public String getApp_version_des() {
		return app_version_des;
	}

	public void setApp_version_des(String app_version_des) {
		this.app_version_des = app_version_des;
	}

	public int getIsOpen() {
		return isOpen;
	}

	public void setIsOpen(int isOpen) {
		this.isOpen = isOpen;
	}

	public int getWeather_version() {
		return weather_version;
	}

	public void setWeather_version(int weather_version) {
		this.weather_version = weather_version;
	}

	private int weiboEnabled;
	private String weiboPlatform;
	private String weiboUserid;
	private String weiboUsername;
	private String weiboNickname;

	private String thumb_align;

	public int getWeiboEnabled() {
		return weiboEnabled;
	}

	public void setWeiboEnabled(int weiboEnabled) {
		this.weiboEnabled = weiboEnabled;
	}

	public String getWeiboPlatform() {
		return weiboPlatform;
	}

	public void setWeiboPlatform(String weiboPlatform) {
		this.weiboPlatform = weiboPlatform;
	}

	public String getWeiboUserid() {
		return weiboUserid;
	}

	public void setWeiboUserid(String weiboUserid) {
		this.weiboUserid = weiboUserid;
	}

	public String getWeiboUsername() {
		return weiboUsername;
	}

	public void setWeiboUsername(String weiboUsername) {
		this.weiboUsername = weiboUsername;
	}

	public String getWeiboNickname() {
		return weiboNickname;
	}

	public void setWeiboNickname(String weiboNickname) {
		this.weiboNickname = weiboNickname;
	}

	public String getThumb_align() {
		return thumb_align;
	}

	public void setThumb_align(String thumb_align) {
		this.thumb_align = thumb_align;
	}

	public Headline getHeadline() {
		return headline;
	}

	public void setHeadline(Headline headline) {
		this.headline = headline;
	}

	public ArrayList<ShareApiModel> getShareApiModels() {
		return shareApiModels;
	}

	public void setShareApiModels(ArrayList<ShareApiModel> shareApiModels) {
		this.shareApiModels = shareApiModels;
	}

	/**
	 * Holds config.display.menu exactly as received.
	 */
	private String menuArray;

	public String getMenuArray() {
		return menuArray;
	}

	public void setMenuArray(String menuArray) {
		this.menuArray = menuArray;
	}

    /**
     * When the style block fails, navDefault, button0Default and button1Default fall back to
     * BgTool.DEFAULT_BG_COLOR and backgroundDefault falls back to an empty string.
     */
    private String navDefault;

    public String getNavDefault() {
        return navDefault;
    }

    public void setNavDefault(String navDefault) {
        this.navDefault = navDefault;
    }

    private String button0Default;

    public String getButton0Default() {
        return button0Default;
    }

    public void setButton0Default(String button0Default) {
        this.button0Default = button0Default;
    }

    private String button1Default;

    public String getButton1Default() {
        return button1Default;
    }

    public void setButton1Default(String button1Default) {
        this.button1Default = button1Default;
    }

    private String backgroundDefault;

    public String getBackgroundDefault() {
        return backgroundDefault;
    }

    public void setBackgroundDefault(String backgroundDefault) {
        this.backgroundDefault = backgroundDefault;
    }

    /**
     * Kept as the string read from screen_duration; the fallback is "0".
     */
    private String screen_durationDefault;

    public String getScreen_durationDefault() {
        return screen_durationDefault;
    }

    public void setScreen_durationDefault(String screen_durationDefault) {
        this.screen_durationDefault = screen_durationDefault;
    }

	/**
	 * Always null, and the matching setter discards its argument, so no local image path is kept.
	 */
	@Override
	public String getLocalImagePath() {
		return null;
	}

	// 最低兼容版本
	private String lowestid;

	public String getLowestid() {
		return lowestid;
	}

	public void setLowestid(String lowestid) {
		this.lowestid = lowestid;
	}

	@Override
	public void setLocalImagePath(String localImagePath) {

	}

	public String getBaoliaoUploadUrl() {
		return BaoliaoUploadUrl;
	}

	public void setBaoliaoUploadUrl(String baoliaoUploadUrl) {
		BaoliaoUploadUrl = baoliaoUploadUrl;
	}

	public int getSohu_changyan() {
		return sohu_changyan;
	}

	public void setSohu_changyan(int sohu_changyan) {
		this.sohu_changyan = sohu_changyan;
	}

	public String getSohu_changyan_appid() {
		return sohu_changyan_appid;
	}

	public void setSohu_changyan_appid(String sohu_changyan_appid) {
		this.sohu_changyan_appid = sohu_changyan_appid;
	}

	public String getSohu_changyan_appsecret() {
		return sohu_changyan_appsecret;
	}

	public void setSohu_changyan_appsecret(String sohu_changyan_appsecret) {
		this.sohu_changyan_appsecret = sohu_changyan_appsecret;
	}

    /**
     * Filled from style.model; unlike the other style values it has no fallback and stays null
     * when missing.
     */
    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

}

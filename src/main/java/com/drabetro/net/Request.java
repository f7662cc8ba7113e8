/*
 * Base for HTTP requests that run on a shared Apache HttpClient, which every constructor fetches
 * from DrabeTroHttpClient. Subclasses supply append for parameters and executeObject to build the
 * concrete request. run needs a Uri.Builder, given either to the constructor or to setUri, and
 * turns the response into a result. A 200 yields the body decoded as UTF-8, and a 404 raises
 * HostNotFindException with text loaded through HttpHelper's Context. Any other status returns
 * "ERROR".
 */
package com.drabetro.net;

import android.net.Uri;

import com.drabetro.exception.HostNotFindException;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.util.EntityUtils;

/**
 * Http请求工具类
 */
public abstract class Request {
	/**
	 * 日志tag
	 */
	protected static final String TAG = "HttpRequest";

	/**
	 * 用户登陆token
	 */
	protected static String token = null;

	/**
	 * 安全校验码
	 */
	protected static String secretToken = null;

	/**
	 * 请求地址
	 */
	protected String url;
	
	/**
	 * 网络请求地址，Uri对象
	 */
	protected Uri.Builder uri;

	/**
	 * http客户端
	 */
	protected HttpClient httpClient;

	/**
	 * 构造函数
	 */
	public Request() {
		httpClient = DrabeTroHttpClient.getHttpClient();
	}

	/**
	 * 构造函数
	 * 
	 * @param url
	 *            请求路径
	 */
	public Request(String url) {
		this.url = url;
		httpClient = DrabeTroHttpClient.getHttpClient();
	}

	/**
	 * 构造函数
	 * 
	 * @param uri Uri对象
	 */
	public Request(Uri.Builder uri) {
		this.uri = uri;
		httpClient = DrabeTroHttpClient.getHttpClient();
	}

	/**
	 * 追加请求参数
	 * 
	 * @param key
	 *            请求参数key
	 * @param value
	 *            请求参数value
	 * @return 返回自身对象
	 */
	public abstract Request append(String key, Object value);

	/**
	 * 设置请求参数Uri
	 * @param uri Uri对象
	 */
	public void setUri(Uri.Builder uri) {
		this.uri = uri;
	}

	/**
	 * 获取请求参数Uri
	 * @return Uri对象
	 */
	public Uri.Builder getUri() {
		return uri;
	}

	/**
	 * 创建请求对象
	 * 
	 * @return 返回的HttpRequestBase子类对象
	 */
	protected abstract HttpRequestBase executeObject();

	/**
	 * 执行http请求
	 * 
	 * @return http请求返回的字符串数据
	 * @throws ClientProtocolException
	 * @throws IOException
	 * @throws HostNotFindException
	 */
	public Object run() throws ClientProtocolException, IOException,
			HostNotFindException {
		// Only uri is checked, so a request built with the String constructor alone fails here
		// until setUri is called.
		if (uri == null) {
			throw new ClientProtocolException("非法调用，执行请求时必须设置uri对象");
		}
		Tool.SystemOut("uri" + uri);
		HttpRequestBase http = executeObject();
		// Stays as the result for statuses other than 200 and 404, and when an
		// IllegalStateException is absorbed below.
		String result = "ERROR";
		try {
			HttpResponse httpResp = httpClient.execute(http);
			int code = httpResp.getStatusLine().getStatusCode();
			if (HttpStatus.SC_OK == code) {// 请求成功
				result = EntityUtils.toString(httpResp.getEntity(), "UTF-8");
			} else {
				if (httpResp.getEntity() != null) {
					// Reads and discards the unread body so that the connection can be released to
					// the client before any exception is thrown.
					httpResp.getEntity().consumeContent();
				}
				if (HttpStatus.SC_NOT_FOUND == code) {
					// HttpHelper.initHttp or setContext must have run first, because the message
					// is loaded through the stored Context.
					throw new HostNotFindException(HttpHelper.getContext()
							.getString(R.string.host_not_find));
				}
			}
		} catch (ClientProtocolException e) {
			// These three clauses pass the exceptions on unchanged, so IllegalStateException is
			// the only one turned into the "ERROR" result.
			throw e;
		} catch (IOException e) {
			throw e;
		} catch (HostNotFindException e) {
			throw e;
		} catch (IllegalStateException e) {
			// 忽略，返回"ERROR"
		}
		return result;
	}
}

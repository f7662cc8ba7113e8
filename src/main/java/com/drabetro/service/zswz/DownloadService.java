/*
 * Downloads an offline archive for each news column on a worker thread started in onCreate, then
 * unpacks each one. The column list is a synthetic first-page column with catid 0, followed by the
 * page-1 news columns from the database. Each column is retried until its stream is read to the
 * end, the service is cancelled, or the overall rate reaches 100. While reading, per-file and
 * overall progress are broadcast. After each unzip, the overall rate is posted to a handler that
 * stops the service at 100. onDestroy sets cancelled, which ends the retry loops.
 */
package com.drabetro.service.zswz;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.drabetro.db.DbUsingHelp;
import com.drabetro.model.Column;
import com.drabetro.tool.ImageUtil;
import com.drabetro.tool.Tool;
import com.drabetro.zswz.R;
import com.drabetro.zswz.entity.OfflineDataInfoEntity;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DownloadService extends Service {

	/**
	 * The catid given to the synthetic first-page column placed ahead of the database columns.
	 */
	private final int MY_NEWSTOP_CAT = 0;
	// 是否要停止这个service的标志
	public static boolean stopService = false;
	// 是否取消下载的标志
	private boolean cancelled;
	/**
	 * Set true in onCreate; nothing in this class sets it back.
	 */
	public static boolean isStart = false;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		isStart = true;
		// Network and file work run off the main thread. An IOException from the database step
		// ends the thread before any download.
		new Thread() {
			public void run() {
				try {
					Column column = new Column();
					column.setCatname(getApplicationContext().getString(R.string.myFirstPage));
					column.setCatid(MY_NEWSTOP_CAT);
					column.setIsvisiable(1);
					List<Column> columnList = new ArrayList<Column>();
					columnList.add(column);
					List<Column> columnList1 = DbUsingHelp.getColumnListByPage(
							DownloadService.this.getApplicationContext(), 1, "news");
					columnList.addAll(columnList1);
					startDownload(columnList);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		cancelled = true;
		stopService = true;
	}

	@SuppressWarnings("deprecation")
	private void startDownload(List<Column> columnList) throws IOException {
		// rate is not reset per column; it only grows as columns finish.
		cancelled = false;
		int rate = 0;
		String zipPath = "";
		int len = columnList.size();
		for (int i = 0; i < len; i++) {
			boolean singleFinish = false;
			// 没被取消,进度没到100,没下载完毕的话,循环下载
			while (!cancelled && rate < 100 && !singleFinish) {
				HttpURLConnection conn = null;
				InputStream is = null;
				FileOutputStream fos = null;
				try {

					// 1.连接网络
					String url = "http://api.newsapp.example/mobile/index.php"
							+ "?app=mobile&controller=content&action=offline&catid="
							+ columnList.get(i).getCatid();
					URL downloadurl = new URL(url);
					conn = (HttpURLConnection) downloadurl.openConnection();
					conn.setConnectTimeout(10000);
					conn.setRequestMethod("GET");
					// 2.判断网络是否连接是否正常
					if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
						// The header list prints as "[...]". For "[attachment;
						// filename=\"a.zip\"]", substring(9, len-1) gives "\"a.zip\"", and
						// removing the quotes leaves a.zip.
						// getHeaderField finds the header whatever the case of its name.
						String fileNameString = "[" + conn.getHeaderField("Content-Disposition") + "]";
						int index = fileNameString.indexOf("filename=");
						fileNameString = fileNameString.substring(index);
						fileNameString = fileNameString.substring(9, fileNameString.length() - 1)
								.toString();
						fileNameString = fileNameString.replace("\"", "");
						// The name is cut to its last path component. The canonical parent check
						// then rejects any name that would resolve outside the zip directory; that
						// IOException is caught below and the attempt retried.
						File zipDir = new File(ImageUtil.getZipFileDir());
						File zipFile = new File(zipDir, new File(fileNameString).getName());
						if (!zipDir.getCanonicalFile().equals(
								zipFile.getCanonicalFile().getParentFile())) {
							throw new IOException("invalid file name: " + fileNameString);
						}
						// A file left from an earlier attempt is replaced.
						if (zipFile.exists()) {
							zipFile.delete();
						}

						is = conn.getInputStream();
						int fileSize = conn.getContentLength();
						int downLoadFileSize = 0;
						// Without a content length the per-file percentage is reported as 0 and
						// the file is still read to its end.
						if (fileSize <= 0) {
							System.err.println("无法获知文件大小 ");
						}
						if (is == null) {
							throw new RuntimeException("stream is null");
						}
						fos = new FileOutputStream(zipFile.getAbsolutePath());

						byte buf[] = new byte[1024];
						while (true) {
							int numread = is.read(buf);
							if (numread == -1) {
								// Example: with 4 columns, finishing the second (i = 1) gives 2 *
								// 100 / 4 = 50. The last column gives 100.
								rate = ((i + 1) * 100) / columnList.size();
								String path = zipPath.toString();
								// The unpack target is the path up to its first dot, e.g.
								// "/sd/zip/a.zip" becomes "/sd/zip/a".
								String[] parts = path.split("\\.");
								OfflineDataInfoEntity offlineDataInfo = new OfflineDataInfoEntity();
								offlineDataInfo.setCatid(columnList.get(i).getCatid());
								offlineDataInfo.setCatName(columnList.get(i).getCatname());
								offlineDataInfo.setZipPath(zipPath);
								Tool.Unzip(zipPath, parts[0], getApplicationContext(),
										offlineDataInfo);
								// 通知当前总进度
								Message msg = handler.obtainMessage();
								msg.what = 1;
								msg.arg1 = rate;
								handler.sendMessage(msg);
								singleFinish = true;
								break;
							}
							fos.write(buf, 0, numread);
							downLoadFileSize += numread;

							Intent intent = new Intent();
							intent.setAction("android.intent.action.MY_RECEIVER");
							// 当前文件的下载进度
							int progress = fileSize > 0 ? (int) (downLoadFileSize * 100L / fileSize) : 0;
							intent.putExtra("progress", progress);
							// Updated on every chunk, so at end-of-stream it names the current
							// column's file.
							zipPath = zipFile.getAbsolutePath();
							// 下载完毕后解压较耗时,提示处理中
							if (progress == 100) {
								intent.putExtra("columnName", columnList.get(i).getCatname()
										+ "下载完毕，处理中...");
							} else {
								intent.putExtra("columnName", columnList.get(i).getCatname());
							}
							// The broadcast rate already counts the current column, e.g. the first
							// of 4 reports 25 while still downloading.
							int columnRate = ((i + 1) * 100) / columnList.size();
							intent.putExtra("rate", columnRate);
							sendBroadcast(intent);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					closeQuietly(fos);
					closeQuietly(is);
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
			// After cancellation, the outer loop still steps through the remaining columns, but
			// their retry loops do not run.
			if (cancelled) {
				stopService = true;
				Message msg = handler.obtainMessage();
				msg.what = 0;
				handler.sendMessage(msg);
			}
		}
	}

	/**
	 * A close failure is printed rather than thrown, so the remaining closes and the disconnect
	 * still happen.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static boolean isServiceStop() {
		return false;

	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				break;

			case 1:
				// Reaching 100 means the last column has been unpacked, so the service stops
				// itself.
				if (msg.arg1 >= 100) {
					stopSelf();
					stopService = true;
				}
				break;

			default:
				break;
			}

		};

	};

}

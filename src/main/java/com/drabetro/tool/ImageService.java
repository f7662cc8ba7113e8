/*
 * HTTP download helpers built on HttpURLConnection with GET requests and a connect timeout.
 * getImage caches an image in saveDir under a name derived from its URL, and returns the file Uri.
 * getFile(String, File) names the saved file from the Content-Disposition header and refuses names
 * that resolve outside the target directory. getImageInfos fetches a fixed XML list and collects
 * the first attribute of each image element. getFile(String, String) saves an update package to
 * external storage. The first two share copyStream, which closes both streams.
 */
package com.drabetro.tool;

import android.net.Uri;
import android.os.Environment;
import android.util.Xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class ImageService {
	/**
	 * 根据URl得到输入流
	 * @param path
	 * @return
	 * @throws Exception
	 */
	public static Uri getImage(String path, File saveDir) throws Exception {
		String lastSegment = path.substring(path.lastIndexOf("/")+1);
		// The cache name is the MD5 of the whole URL plus the last segment's extension. For
		// example, ".../a/b.jpg" gives md5 + ".jpg", while ".../img?id=3" has no dot and gives md5
		// alone.
		String filename = Tool.md5(path)+(lastSegment.lastIndexOf(".")>=0 ? lastSegment.substring(lastSegment.lastIndexOf(".")) : "");
		File imageFile = new File(saveDir,filename);
		// An existing file is returned without any network request; no freshness check is made.
		if(imageFile.exists()){//如果有使用缓存图片
			return Uri.fromFile(imageFile);
		}
		URL url = new URL(path);
		HttpURLConnection conn  = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(5 * 1000);
		conn.setRequestMethod("GET");
		if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
			try{
				copyStream(conn.getInputStream(), new FileOutputStream(imageFile));
			}catch(Exception e){
				// Deletes the partial file so a failed copy is not later taken for a cached hit.
				imageFile.delete();
				throw e;
			}
			return Uri.fromFile(imageFile);
		}
		// Any response other than 200 returns null.
		return null;
	}
	
	/**
	 * 下载任意的文件的方法
	 * @param path
	 * @param saveDir
	 * @return 返回文件如果为null则为失败
	 * @throws Exception
	 */
	public static String getFile(String path, File saveDir) throws Exception {
		String s = null;
		URL url = new URL(path);
		HttpURLConnection conn  = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(5 * 1000);
		conn.setRequestMethod("GET");
		if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
			List<String> disposition = conn.getHeaderFields().get("Content-Disposition");
			if(disposition == null){
				return null;
			}
			// The header list prints like [attachment; filename="a.pdf"]. Cutting at "filename=",
			// dropping its 9 characters and the trailing "]", and removing quotes leaves a.pdf.
			// Without "filename=" the index is -1 and substring throws.
			String fileNameString = disposition.toString();
			int index = fileNameString.indexOf("filename=");
			fileNameString = fileNameString.substring(index);
			fileNameString = fileNameString.substring(9,fileNameString.length()-1).toString().replace("\"", "");
			File file = new File(saveDir,fileNameString);
			// Rejects header names such as "../x" that would resolve outside saveDir.
			if(!isInsideDir(saveDir, file)){
				return null;
			}
			if(file.exists()){
				//如果存在则直接使用
				s = file.getAbsolutePath();
			}else{
				//如果不存在，则先下载
				try{
					copyStream(conn.getInputStream(), new FileOutputStream(file));
				}catch(Exception e){
					file.delete();
					throw e;
				}
				s = file.getAbsolutePath();
			}
		}else if(conn.getResponseCode() == HttpURLConnection.HTTP_NOT_MODIFIED){
			s = null;
		}
		return s;
	}
	
	
	private static boolean isInsideDir(File dir, File file) throws IOException {
		// A null dir falls back to the working directory. The trailing separator stops a sibling
		// like "/data/dir2" from matching base "/data/dir".
		String base = (dir == null ? new File("") : dir).getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		return file.getCanonicalPath().startsWith(base);
	}

	/**
	 * 读取流的方法
	 * @param inputStream
	 * @param outStream
	 * @throws Exception
	 */
	private static void copyStream(InputStream inputStream,
			OutputStream outStream) throws Exception {
		// Copies in 1024-byte chunks; the nested finally closes the output stream even when
		// closing the input throws.
		byte[] buffer = new byte[1024];
		int len = -1;
		try{
			while((len=inputStream.read(buffer))!=-1){
				outStream.write(buffer, 0, len);
			}
		}finally{
			try{
				inputStream.close();
			}finally{
				outStream.close();
			}
		}
	}
	
	
	
	/**
	 * 获取远程服务器上图片的地址的集合
	 * @return
	 * @throws Exception 
	 */
	public static List<String> getImageInfos() throws Exception{
		String path = "http://192.168.4.100:8080/web/list.xml";
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(5*1000);
		conn.setRequestMethod("GET");
		if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
			InputStream inStream = conn.getInputStream();
			try{
				return parseXML(inStream);
			}finally{
				inStream.close();
			}
		}
		return null;
	}

	/**
	 * 使用工具解析流
	 * @param xml
	 * @return
	 * @throws Exception
	 */
	private static List<String> parseXML(InputStream xml) throws Exception {
		List<String> imageInfos = new ArrayList<String>();	
		XmlPullParser pullParser = Xml.newPullParser();
		pullParser.setInput(xml,"UTF-8");
		int event = pullParser.getEventType();
		while(event != XmlPullParser.END_DOCUMENT){
			switch(event){
				case XmlPullParser.START_TAG:
					if("image".equals(pullParser.getName())){
						// Takes the value of the first attribute of each image start tag, in
						// document order, so attribute order in the XML matters.
						imageInfos.add(pullParser.getAttributeValue(0));
					}
					break;
			}
			event = pullParser.next();
		}
		return imageInfos;
	}
	
	
	/**
     * 得到更新的软件
     * @param urlpath
     * @param versionNum
     * @return
     */
    public static File getFile(String urlpath,String versionNum) throws Exception{
       URL url = new URL(urlpath);
       HttpURLConnection conn = (HttpURLConnection)url.openConnection();
       conn.setConnectTimeout(10000);
       InputStream ins = conn.getInputStream();

       // Writes only when external storage is mounted; otherwise the already opened input stream
       // is closed and an exception is thrown.
       if(android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState()))
       {
          // Saves to the zswz folder as versionNum.apk; the folder is not created here, so it must
          // already exist for FileOutputStream to open the file.
          File file = new File(Environment.getExternalStorageDirectory()+"/zswz/", versionNum+".apk");
          try
          {
             FileOutputStream  fos = new FileOutputStream(file);
             try
             {
                byte[] buffer = new byte[1024];
                int len = -1;
               
                while((len=ins.read(buffer))!=-1)
                {
                   fos.write(buffer, 0,len);
                }
             }
             finally
             {
                fos.close();
             }
          }
          finally
          {
             ins.close();
          }
          return file;
       }
       else
       {
          ins.close();
          throw new Exception("SD卡不可读写");
       }
    }
}

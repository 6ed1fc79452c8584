package com.example.zgxnypt;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts a form to the news server and hands back its answer as text.
 */
public class HttpObject {

	/**
	 * POSTs params (none when null) to url and returns the answer read in encoding, or
	 * "连接失败" when the request fails.
	 */
	public static String sendPostRequest(String url, Map<String, String> params, String encoding) {
		try {
			StringBuilder form = new StringBuilder();
			if (params != null) {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					if (form.length() > 0) {
						form.append('&');
					}
					form.append(URLEncoder.encode(entry.getKey(), encoding)).append('=')
							.append(URLEncoder.encode(entry.getValue(), encoding));
				}
			}
			byte[] data = form.toString().getBytes(encoding);
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = conn.getOutputStream();
			out.write(data);
			out.close();
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream answer = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				answer.write(buffer, 0, n);
			}
			in.close();
			conn.disconnect();
			return answer.toString(encoding);
		} catch (Exception e) {
			e.printStackTrace();
			return "连接失败";
		}
	}
}

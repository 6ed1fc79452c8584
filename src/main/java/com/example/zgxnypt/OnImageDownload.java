/*
 * Callback receiving a downloaded bitmap, its URL and target ImageView.
 */
package com.example.zgxnypt;

import android.graphics.Bitmap;
import android.widget.ImageView;

public interface OnImageDownload {
	public void onDownloadSucc(Bitmap b,String url,ImageView iv);
}

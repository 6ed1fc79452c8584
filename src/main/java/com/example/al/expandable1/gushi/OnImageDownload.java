/*
 * Callback that receives a downloaded bitmap, its key and the view whose image it should replace.
 */
package com.example.al.expandable1.gushi;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * 下载图片完成时回调该接口，以在view上替换图片
 */
public interface OnImageDownload {

    public abstract void onDownloadSucc(Bitmap bm,String key,ImageView view);

}

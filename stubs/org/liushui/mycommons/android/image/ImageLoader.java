// Stand-in replacement of the org.liushui.mycommons helper library, written from the app's callers.
package org.liushui.mycommons.android.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.liushui.mycommons.android.thread.ThreadWorker;

/**
 * Loads images over HTTP on a worker thread, keeps them in a memory cache, and hands them to the
 * callback on the main thread. A view that was asked for a newer URL meanwhile (a recycled list
 * cell) does not get the older image.
 */
public class ImageLoader {

	private static final ImageLoader instance = new ImageLoader();

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(32);
	private final Map<ImageView, String> pending = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

	public static ImageLoader getInstance() {
		return instance;
	}

	public void loadImage(final ImageLoadItem item, final OnImageLoadCallback callback) {
		if (item.url == null) {
			return;
		}
		pending.put(item.img, item.url);
		Bitmap cached = cache.get(item.url);
		if (cached != null) {
			deliver(item, cached, callback);
			return;
		}
		ThreadWorker.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = download(item.url);
				if (bitmap != null) {
					cache.put(item.url, bitmap);
					deliver(item, bitmap, callback);
				}
			}
		});
	}

	private void deliver(final ImageLoadItem item, final Bitmap bitmap, final OnImageLoadCallback callback) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (item.url.equals(pending.get(item.img))) {
					callback.onCallback(item, bitmap);
				}
			}
		});
	}

	private static Bitmap download(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream in = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.w("ImageLoader", "load " + url + " failed: " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}

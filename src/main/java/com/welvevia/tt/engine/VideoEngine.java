/*
 * Wraps the native video library, which is loaded when the class is initialised. startInit
 * registers this class with the native side, tears down any previous session and starts a new one
 * for the given address, port and user. Frames arrive through callbackVideoData as RGB 565 pixel
 * data and are handed to the registered BitmapCallback.
 */
package com.welvevia.tt.engine;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import org.liushui.mycommons.android.log.McLog;

public class VideoEngine {
	private static VideoEngine instance;

	public static VideoEngine getInstance() {
		if (instance == null) {
			instance = new VideoEngine();
		}
		return instance;
	}

	static {
		System.loadLibrary("android_video");
	}

	private VideoEngine() {
	}

	public native int Init(String remoteip, short remoteport, int userId);

	public native void Uninit();

	public native void RegistJavaClassToJni();

	boolean isInit = false;
	BitmapCallback onBitmapCallback;

	/**
	 * data must hold at least width*height*2 bytes; for example, 320x240 needs 153600. Without a
	 * listener the bitmap is recycled at once.
	 */
	public void callbackVideoData(byte[] data, int width, int height) {
		Bitmap bitMap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
		bitMap.copyPixelsFromBuffer(ByteBuffer.wrap(data));
		if (onBitmapCallback != null) {
			onBitmapCallback.onBitmapReady(bitMap);
		} else {
			bitMap.recycle();
		}
	}

	public void destory() {
		if (isInit) {
			Uninit();
			isInit = false;
		}
	}

	public BitmapCallback getOnBitmapCallback() {
		return onBitmapCallback;
	}

	public void setOnBitmapCallback(BitmapCallback onBitmapCallback) {
		this.onBitmapCallback = onBitmapCallback;
	}

	public boolean startInit(String remoteip, short remoteport, int userId) {
		RegistJavaClassToJni();
		destory();
		int nResult;
		nResult = Init(remoteip, remoteport, userId);

		// A negative result from the native Init means failure and leaves isInit false, so destory
		// will not call Uninit.
		if (nResult < 0) {
			McLog.e("Java Init VideoEngine failed");
			return false;
		} else {
			isInit = true;
			McLog.e("Java Init VideoEngine success");
			return true;
		}

	}

}

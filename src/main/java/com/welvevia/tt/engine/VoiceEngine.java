/*
 * Bridges the native voice library to an AudioPlay instance. The constructor initialises the
 * native side, callbackStartAudioPlay creates or restarts the player, callbackVoiceData queues
 * incoming PCM on it, and sendAudioSignal lets the playback thread signal the native engine.
 */
package com.welvevia.tt.engine;

import android.util.Log;

public class VoiceEngine {
	public native void SendSignalToVoiceEngine();

	public native void InitVoiceSo();

	public native void StartVoiceEngine(byte[] ip, int accountId, int port, int groupId);

	public native void StopVoiceEngine();

	AudioPlay mAudioPlay;
	boolean bInit = false;

	private static VoiceEngine instance;

	public static VoiceEngine getInstance() {
		if (instance == null) {
			instance = new VoiceEngine();
		}
		return instance;
	}

	static {
		System.loadLibrary("android_voice");
	}

	VoiceEngine() {
		InitVoiceSo();
	}

	public void sendAudioSignal() {
		SendSignalToVoiceEngine();
	}

	private void StopPlayThread() {
		Log.d("VoiceEngine", "StopPlayThread");
		if (bInit) {
			if (mAudioPlay != null)
				mAudioPlay.Stop();
			bInit = false;
		}
	}

	/**
	 * Buffers are dropped while no player exists.
	 */
	private void callbackVoiceData(byte[] data) {
		if (mAudioPlay != null)
			mAudioPlay.AddData(data);
	}

	/**
	 * The first start builds a stereo player with 2 bytes per sample at the given rate. Later
	 * starts reuse that player and ignore a changed frequency until StopPlayThread clears bInit.
	 */
	private void callbackStartAudioPlay(final int frequency) {
		if (!bInit) {
			Log.d("VoiceEngine", " mAudioPlay.Play()");
			mAudioPlay = new AudioPlay(frequency, 2, 2);

			mAudioPlay.Play();
			bInit = true;
		} else {
			mAudioPlay.Play();
		}
	}

	public void Continue() {
		if (mAudioPlay != null) {
			mAudioPlay.Continue();
		}
	}

	public void Pause() {
		if (mAudioPlay != null) {
			mAudioPlay.Pause();
		}
	}
}

/*
 * Plays a stream of PCM buffers through an AudioTrack. Producers queue copies with AddData, and an
 * AudioPlayThread drains the queue, writing silence when too little is buffered or playback is
 * paused. Play builds a fresh track and starts the thread if none is running. Stop flags the
 * thread to exit, then stops and releases the track and clears the queue. The queue is guarded by
 * this object's monitor, while the pause and exit flags are plain fields that the thread reads.
 */
package com.welvevia.tt.engine;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import java.util.LinkedList;

public class AudioPlay {

	public static final int STATE_MSG_ID = 1000 + 20;
	AudioTrack mAudioTrack = null;			//音频播放类
	boolean mThreadExitFlag = false;	//发声线程退出标志
	
	private int mFrequency;
	private int mChannel;
	private int mSampBit;
	
	LinkedList<byte[]> m_play_queue;	//播放数据队列
	private AudioPlayThread mPlayAudioThread;
	private int mDataLength;
	byte[] mData;
	
	boolean bPause = false;
	
	public AudioPlay(int nFre, int nChannel, int nSampBit) {
		Log.d("AudioPlay", "nFre: " + nFre + "nChannels: " + nChannel + "nSampBit: " + nSampBit);		
		mFrequency = nFre;
		mChannel = nChannel;
		mSampBit = nSampBit;
		// 40 毫秒的静音数据
		mDataLength = mFrequency * 
				mSampBit *
				mChannel *
			    40 / 1000;
		// With 44100 Hz, 2 channels and 2 bytes per sample, the length is 44100*2*2*40/1000 = 7056
		// bytes; a new array is all zeros, which is silence for 16-bit PCM.
		mData = new byte[mDataLength];
				 
		m_play_queue = new LinkedList<byte[]>();

	}
	
	private void CreateAudioTrack() {
		// The track is always stereo 16-bit, whatever channel and sample-size values were given to
		// the constructor; those values only size the silence buffer.
		int minBufSize = AudioTrack.getMinBufferSize(mFrequency, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
		mAudioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, mFrequency, AudioFormat.CHANNEL_CONFIGURATION_STEREO, AudioFormat.ENCODING_PCM_16BIT, minBufSize, AudioTrack.MODE_STREAM);
		Log.d("AudioPlay", "minBufSize: " + minBufSize);
	}
	
	private void ReleaseAudioTrack()
	{
		if (mAudioTrack != null) 
		{
        	Log.d("AudioPlay", "ReleaseAudioTrack");
        	mAudioTrack.stop();
        	mAudioTrack.release();
        	mAudioTrack = null;
        	
        	synchronized (this) {
        		m_play_queue.clear();
        	}
        }
	}
	
	final void SendSignal() {
		VoiceEngine.getInstance().sendAudioSignal();
	}
	
	private void StartThread() {
		Log.d("AudioPlay", "StartThread");
		if (mPlayAudioThread == null) {
			mThreadExitFlag = false;
			mPlayAudioThread = new AudioPlayThread(this);
			synchronized (this) {
				m_play_queue.clear();
			}
			mPlayAudioThread.start();			
		}
	}
	
	/**
	 * Only raises the flag, and the thread stops at its next loop check. Clearing the reference
	 * lets a later StartThread create a new thread.
	 */
	private void StopThread() {
		if (mPlayAudioThread != null) {
			Log.d("AudioPlay", "StopThread");
			mThreadExitFlag = true;
			mPlayAudioThread = null;
		}
	}

	/**
	 * Stores a copy so the caller may reuse its array; empty arrays are ignored and data must not
	 * be null. While paused, each add discards the oldest entry, so the queue keeps the length it
	 * had when the pause began.
	 */
	public synchronized void AddData(byte[] data) {

		if (data.length != 0) {
			byte[] playData = data.clone();
			m_play_queue.add(playData);
			
			if (bPause) {
				m_play_queue.pollFirst();// 释放资源
			}

		}
	}
		
	public void Continue() {
		bPause = false;
	}
	
	public void Pause() {
		bPause = true;
	}
	
	/**
	 * Releases any previous track before building a new one, and starts the thread only when none
	 * is running. Returns false if any step throws.
	 */
	public boolean Play() {
		boolean bSuc = false;
		
		try {
			bPause = false;
			if (mAudioTrack != null) {
				mAudioTrack.release();
			}
			CreateAudioTrack();
			StartThread();
			bSuc = true;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return bSuc;
	}
	
	public boolean Stop() {
		StopThread();
		ReleaseAudioTrack();
		return true;
	}
	
}

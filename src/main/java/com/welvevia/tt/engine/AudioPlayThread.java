/*
 * Feeds the player's AudioTrack from its queue until the exit flag is set, the track is gone or a
 * write throws, and signals the voice engine whenever the queue runs low.
 */
package com.welvevia.tt.engine;

import android.util.Log;

//播放音频数据线程
class AudioPlayThread extends Thread {
	final AudioPlay player;

	AudioPlayThread(AudioPlay p) {
		player = p;
	}

	@Override
	public void run() {
		// Six signals are sent before playback starts.
		int i = 0;
		while (i < 6) {
			player.SendSignal();
			i++;
		}

		player.mAudioTrack.play();

		while (true) {

			try {
				Thread.sleep(0);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			if (player.mThreadExitFlag) {
				Log.d("AudioPlay", "break from thread");
				break;
			}

			byte[] data;

			try {
				// Signals whenever 20 or fewer buffers are waiting. With only one buffer queued,
				// the else branch signals again, so that pass sends two signals and writes 40 ms
				// of silence.
				if (player.m_play_queue.size() <= 20) {
					player.SendSignal();
				}

				// At least two buffers must be waiting before real data is written, and silence
				// fills the gap otherwise. A null track, for example after Stop, ends the loop.
				if (player.m_play_queue.size() >= 2) {
					if (player.mAudioTrack != null) {
						if (player.bPause) {
							// 暂停时写入静音数据
							player.mAudioTrack.write(player.mData, 0,
									player.mData.length);
						} else {
							synchronized (player) {
								data = player.m_play_queue.pollFirst().clone();
							}
							
							player.mAudioTrack.write(data, 0, data.length);
						}
					} else {
						break;
					}

				} else {
					player.SendSignal();
					if (player.mAudioTrack != null) {
						player.mAudioTrack.write(player.mData, 0,
								player.mData.length);
					} else {
						break;
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				break;
			}

		}
	}
}

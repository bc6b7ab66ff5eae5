/*
 * Rewinds a finished MediaPlayer to position 0, so the same player can play its sound again from
 * the start.
 */
package com.example.guide.model.activity;

import android.media.MediaPlayer;

class MipcaBeepCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final MipcaActivityCapture captureActivity;


	MipcaBeepCompletionListener(MipcaActivityCapture capture) {
		super();
		captureActivity = capture;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}
}

// Stand-in for AndEngine (GLES1), which no registry serves: keeps the state the game reads and draws nothing.
package org.anddev.andengine.audio.music;

/** Keeps whether it plays, loops and where it stands; no sound is made. */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private int mPosition;

	public boolean isPlaying() {
		return mPlaying;
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void resume() {
		mPlaying = true;
	}

	public void seekTo(int pMilliseconds) {
		mPosition = pMilliseconds;
	}

	public void setLooping(boolean pLooping) {
		mLooping = pLooping;
	}
}

// Stand-in for AndEngine (GLES1), which no registry serves: keeps the state the game reads and draws nothing.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

/** Runs the update loop on the main thread in steps of 1/30 s and hands the render view's touches to the scene. */
public class Engine implements View.OnTouchListener {
	private static final int STEPS_PER_SECOND = 30;

	private final Camera mCamera;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ArrayList<Runnable> mUpdateThreadQueue = new ArrayList<Runnable>();
	private Scene mScene;
	private boolean mRunning;
	private long mStartTime;
	private long mSteps;

	private final Runnable mStep = new Runnable() {
		public void run() {
			onUpdate();
			mSteps++;
			// Unlike AndEngine, whose update thread passes the measured elapsed seconds, each step
			// here is timed from the start time and gives the scene a fixed 1/30 s, so game time
			// follows the step count rather than wall-clock time.
			mHandler.postAtTime(this, mStartTime + (mSteps + 1) * 1000 / STEPS_PER_SECOND);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mCamera = pEngineOptions.getCamera();
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mStartTime = SystemClock.uptimeMillis();
			mSteps = 0;
			mHandler.postAtTime(mStep, mStartTime + 1000 / STEPS_PER_SECOND);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mStep);
	}

	private void onUpdate() {
		ArrayList<Runnable> queued = new ArrayList<Runnable>(mUpdateThreadQueue);
		mUpdateThreadQueue.clear();
		for (Runnable runnable : queued) {
			runnable.run();
		}
		if (mScene != null) {
			mScene.onUpdate(1f / STEPS_PER_SECOND);
		}
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mUpdateThreadQueue.add(pRunnable);
	}

	public boolean onTouch(View pView, MotionEvent pEvent) {
		if (mScene != null && mScene.getOnSceneTouchListener() != null) {
			float x = pEvent.getX() * mCamera.getWidth() / pView.getWidth();
			float y = pEvent.getY() * mCamera.getHeight() / pView.getHeight();
			mScene.getOnSceneTouchListener().onSceneTouchEvent(mScene, new TouchEvent(pEvent.getAction(), x, y));
		}
		return true;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}
}

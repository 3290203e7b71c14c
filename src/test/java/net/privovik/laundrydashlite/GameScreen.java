package net.privovik.laundrydashlite;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.robolectric.Robolectric;

/** Starts the game as Android does, taps its render view, lets time pass and reads the scene. */
class GameScreen {
	final LaundryDashLite game;

	GameScreen() {
		game = Robolectric.buildActivity(LaundryDashLite.class).setup().get();
		pass(1);
	}

	/** Lets the given seconds pass on the main looper, where the engine's update loop runs. */
	void pass(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A finger's tap (down, then up) at x,y of the 480x320 screen, origin top left; then one update runs it. */
	void tap(float x, float y) {
		View view = game.findViewById(R.id.xmllayoutexample_rendersurfaceview);
		float px = x * view.getWidth() / 480, py = y * view.getHeight() / 320;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
		pass(0.1);
	}

	/** The visible sprites by asset name and the visible texts, layer by layer, one a line. */
	String screen() {
		StringBuilder out = new StringBuilder();
		Scene scene = game.getEngine().getScene();
		for (int layer = 0; layer < scene.getLayerCount(); layer++) {
			for (int i = 0; i < scene.getLayer(layer).getEntityCount(); i++) {
				Entity entity = scene.getLayer(layer).getEntity(i);
				if (!entity.isVisible()) continue;
				String what = entity instanceof Sprite ? ((Sprite) entity).getTextureRegion().getAssetName()
						: "text \"" + ((Text) entity).getText().trim() + "\"";
				out.append("layer ").append(layer).append(": ").append(what)
						.append(" at ").append((int) entity.getX()).append(',').append((int) entity.getY()).append('\n');
			}
		}
		return out.toString();
	}

	boolean shows(String what) {
		return screen().contains(": " + what + " at");
	}
}

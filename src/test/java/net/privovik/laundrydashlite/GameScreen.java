package net.privovik.laundrydashlite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as Android does, taps its render view, lets time pass and reads the scene. */
class GameScreen {
	final ActivityController<LaundryDashLite> controller;
	final LaundryDashLite game;

	GameScreen() {
		// setup takes the activity through create, start and resume. The second that follows lets
		// the first scene load.
		controller = Robolectric.buildActivity(LaundryDashLite.class).setup();
		game = controller.get();
		pass(1);
	}

	/** Lets time pass in steps of 0.1 s until done holds, for at most the given seconds; says whether it holds. */
	boolean passUntil(BooleanSupplier done, double maxSeconds) {
		for (double t = 0; t < maxSeconds && !done.getAsBoolean(); t += 0.1) {
			pass(0.1);
		}
		// The condition is checked once more after the last step, so a condition met during it
		// still counts.
		return done.getAsBoolean();
	}

	/** Title START, main menu START, then OK, NEXT and START on the mission screen. */
	void startDay() {
		tap(440, 30);
		tap(100, 100);
		for (int i = 0; i < 3; i++) tap(440, 300);
	}

	/** Starts a day of play and waits for its first guest's wash. */
	static GameScreen dayWithAWash() {
		GameScreen screen = new GameScreen();
		screen.startDay();
		assertTrue(screen.passUntil(() -> screen.game.wash[0].on, 3));
		return screen;
	}

	/** Saves a game at the given day and total money, as the end of a day does. */
	static void saveRecord(LaundryDashLite game, int day, int totalMoney) {
		RecordData record = new RecordData(game);
		record.day = day;
		// Continue derives the stage from total money: this saved 1 shows stage 2 at a total of
		// 100.
		record.stage = 1;
		// 50 points and a $10 goal, as a new game starts.
		record.bizpoint = 50;
		record.total_money = totalMoney;
		record.goal_money = 10;
		assertTrue(record.save("LaundrydashSav.dat"));
	}

	/** Tap points of stage 1's washer (cleaner 3), dryer (cleaner 2), the iron and the keep shelf. */
	static final float[] WASHER = {287, 166}, DRYER = {370, 119}, IRON = {50, 290}, KEEP = {30, 200};

	void tap(float[] at) {
		tap(at[0], at[1]);
	}

	/** Taps the counter of wash w and waits until the worker holds it. */
	void fetch(int w) {
		// Each counter sits 50 right and 25 up from the last. Location 1 is at 45,110 and location
		// 2 at 95,85.
		tap(45 + (game.wash[w].where - 1) * 50, 110 - (game.wash[w].where - 1) * 25);
		assertTrue(passUntil(() -> game.worker.haveWashOn && game.worker.state == 1, 10));
	}

	/** Fetches wash w and takes it through each of its processes at stage 1, until the worker holds it done. */
	void serve(int w) {
		WashInfo wash = game.wash[w];
		fetch(w);
		while (wash.processCount > 0) {
			int process = wash.process[0];
			float[] at = process == 0 ? WASHER : process == 1 ? DRYER : IRON;
			BooleanSupplier done = process == 3 ? () -> game.iron.state == 3
					: () -> game.cleaner[process == 0 ? 3 : 2].state == 3;
			tap(at);
			// The first tap sets the wash down. The machine runs, and the second tap takes it
			// back.
			assertTrue(passUntil(() -> !game.worker.haveWashOn, 10));
			assertTrue(passUntil(done, 15));
			tap(at);
			assertTrue(passUntil(() -> game.worker.haveWashOn && game.worker.state == 1, 10));
		}
	}

	/** Lets the given seconds pass on the main looper, where the engine's update loop runs. */
	void pass(double seconds) {
		// idleFor moves the clock on and runs whatever falls due. For example, 0.1 s is 100 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	/** A finger's tap (down, then up) at x,y of the 480x320 screen, origin top left; then one update runs it. */
	void tap(float x, float y) {
		View view = game.findViewById(R.id.xmllayoutexample_rendersurfaceview);
		// This scales to the view's real size: in a 960x640 view, 440,30 becomes 880,60.
		float px = x * view.getWidth() / 480, py = y * view.getHeight() / 320;
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
		// The up comes 50 ms after the down, at the same point, making a tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
		// The engine acts on the touch during an update, so one step is run.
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
				// Any entity that is not a sprite must be a Text, or the cast throws.
				String what = entity instanceof Sprite ? ((Sprite) entity).getTextureRegion().getAssetName()
						: "text \"" + ((Text) entity).getText().trim() + "\"";
				out.append("layer ").append(layer).append(": ").append(what)
						.append(" at ").append((int) entity.getX()).append(',').append((int) entity.getY()).append('\n');
			}
		}
		return out.toString();
	}

	/** Whether the music the game holds in the named field (such as mTitle) is playing. */
	boolean plays(String music) {
		try {
			// This finds only fields declared in LaundryDashLite itself.
			Field field = LaundryDashLite.class.getDeclaredField(music);
			field.setAccessible(true);
			return ((Music) field.get(game)).isPlaying();
		} catch (ReflectiveOperationException e) {
			// A wrong field name fails the test.
			throw new AssertionError(e);
		}
	}

	boolean shows(String what) {
		// The name must match whole, between ": " and " at". For example, help_laun1 does not
		// match help_laun10.
		return screen().contains(": " + what + " at");
	}
}

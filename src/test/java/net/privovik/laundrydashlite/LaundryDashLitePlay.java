package net.privovik.laundrydashlite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: mvn -q test -Dtest=LaundryDashLitePlay -Dplay="..." starts the game, prints the screen,
 * then takes each word of -Dplay: "x,y" taps that point of the 480x320 screen, "+N" lets N seconds pass.
 */
@RunWith(RobolectricTestRunner.class)
public class LaundryDashLitePlay {
	@Test
	public void play() {
		GameScreen screen = new GameScreen();
		System.out.println("== start\n" + screen.screen());
		// An empty property splits into one empty word, which is skipped.
		for (String word : System.getProperty("play", "").trim().split("\\s+")) {
			if (word.isEmpty()) continue;
			if (word.startsWith("+")) {
				// "+0.5" lets half a second pass.
				screen.pass(Double.parseDouble(word.substring(1)));
			} else {
				String[] xy = word.split(",");
				screen.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			}
			System.out.println("== " + word + "\n" + screen.screen());
		}
	}
}

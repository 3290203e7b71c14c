/*
 * Plays each screen of the game through GameScreen taps. It checks what the scene shows, what the
 * save files hold, and which activities or dialogs Android is asked to open. Tests that need a
 * saved game or a best score write it with ConfigData, RecordData or GameScreen.saveRecord before
 * the taps that read it, so the game loads it as it would a player's save. storePage reads store
 * links from Robolectric's list of started activities.
 */
package net.privovik.laundrydashlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** One test for each job of the game, driven as a player does. */
@RunWith(RobolectricTestRunner.class)
public class LaundryDashLiteTest {
	/**
	 * These are the file names the game saves to; GameScreen.saveRecord writes SAV under the same
	 * name.
	 */
	static final String CFG = "LaundrydashCfg.dat", SAV = "LaundrydashSav.dat";

	static String storePage(LaundryDashLite game) {
		// This takes the next started activity off Robolectric's queue, so each call uses up one
		// intent. If nothing was started, the result is null and getAction fails.
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getData().toString();
	}

	@Test
	public void startShowsTitleWithDefaultSettings() {
		GameScreen screen = new GameScreen();
		// The whole scene is exactly one visible sprite, the title at 0,0.
		assertEquals("layer 0: grp/freead_laundry_o.png at 0,0\n", screen.screen());
		assertTrue(screen.game.config.soundOn);
		assertEquals(0, screen.game.config.hi_turn);
		assertEquals(0, screen.game.config.hi_earns);
	}

	@Test
	public void titleOpensFullGamePageAndMainMenu() {
		GameScreen screen = new GameScreen();
		// 440,290 on the title opens the full game's store page. The null check below shows that
		// only one activity was started.
		screen.tap(440, 290);
		assertEquals("market://details?id=net.privovik.laundrydash", storePage(screen.game));
		assertNull(shadowOf(screen.game).getNextStartedActivity());
		screen.tap(440, 30);
		assertTrue(screen.shows("grp/titlemenu.png"));
		assertFalse(screen.shows("grp/freead_laundry_o.png"));
	}

	@Test
	public void soundSwitchIsSavedAndHoldsOnNextStart() {
		GameScreen screen = new GameScreen();
		screen.tap(440, 30);
		// 360,200 in the main menu switches the sound. The switch is written to the config file at
		// once, as the load below shows.
		screen.tap(360, 200);
		assertTrue(screen.shows("grp/sound_off.png"));
		assertFalse(screen.shows("grp/sound_on.png"));
		ConfigData saved = new ConfigData(screen.game);
		assertTrue(saved.load(CFG));
		assertFalse(saved.soundOn);

		// A second activity in the same test reads the same config file and starts with the sound
		// off.
		GameScreen again = new GameScreen();
		assertFalse(again.game.config.soundOn);
		again.tap(440, 30);
		assertTrue(again.shows("grp/sound_off.png"));
		again.tap(360, 200);
		assertTrue(again.shows("grp/sound_on.png"));
	}

	@Test
	public void helpTurnsSevenPagesAndCloses() {
		GameScreen screen = new GameScreen();
		screen.tap(440, 30);
		screen.tap(360, 140);
		assertTrue(screen.shows("grp/help_laun1.png"));
		// Going back from page 1 stays on page 1.
		screen.tap(455, 280);
		assertTrue(screen.shows("grp/help_laun1.png"));
		// Seven forward taps reach page 8 in the loop, but the pages stop at 7. One tap back then
		// gives page 6, and 455,160 closes help.
		for (int page = 2; page <= 8; page++) {
			screen.tap(455, 50);
			assertTrue(screen.shows("grp/help_laun" + Math.min(page, 7) + ".png"));
		}
		screen.tap(455, 280);
		assertTrue(screen.shows("grp/help_laun6.png"));
		screen.tap(455, 160);
		assertFalse(screen.screen().contains("help_laun"));
	}

	@Test
	public void recordShowsBestStageAndEarnings() {
		// The best score is saved before the activity starts, so the game loads it at launch.
		ConfigData best = new ConfigData(RuntimeEnvironment.getApplication());
		best.soundOn = true;
		best.hi_turn = 3;
		best.hi_earns = 460;
		assertTrue(best.save(CFG));

		GameScreen screen = new GameScreen();
		screen.tap(440, 30);
		screen.tap(120, 200);
		assertTrue(screen.shows("grp/score_panand.png"));
		assertTrue(screen.shows("text \"3\""));
		assertTrue(screen.shows("text \"460\""));
		screen.tap(300, 300);
		assertFalse(screen.shows("grp/score_panand.png"));
		assertFalse(screen.shows("text \"460\""));
	}

	@Test
	public void otherGamesOpenFourStorePages() {
		GameScreen screen = new GameScreen();
		screen.tap(440, 30);
		String[] ids = {"sushitycoon2", "dinnerrush2011lite", "buffetdashlite", "cartoonskywarslite"};
		for (int i = 0; i < 4; i++) {
			// The four buttons sit 120 px apart, at x 60, 180, 300 and 420.
			screen.tap(60 + i * 120, 280);
			assertEquals("market://details?id=net.privovik." + ids[i], storePage(screen.game));
		}
	}

	@Test
	public void newGameGoesThroughPrologAndReadyPanelToADay() {
		GameScreen screen = new GameScreen();
		screen.tap(440, 30);
		screen.tap(100, 100);
		assertTrue(screen.shows("grp/map_select.png"));
		// A new game shows the prolog on the map. 440,300 closes the prolog and then opens the
		// briefing.
		assertTrue(screen.shows("grp/ui_prolog.png"));
		screen.tap(440, 300);
		assertFalse(screen.shows("grp/ui_prolog.png"));
		screen.tap(440, 300);
		assertTrue(screen.shows("grp/ui_briefing.png"));
		assertTrue(screen.shows("text \"1 Day\""));
		// A first day's goal is 10 dollars.
		assertTrue(screen.shows("text \"$10.00\""));
		assertTrue(screen.shows("grp/biz_gauge.png"));
		// 50,300 steps back: first off the briefing, then from the map to the main menu.
		screen.tap(50, 300);
		assertFalse(screen.shows("grp/ui_briefing.png"));
		screen.tap(50, 300);
		assertTrue(screen.shows("grp/titlemenu.png"));

		screen.tap(100, 100);
		// Three taps pass the prolog, the briefing and its START, which opens stage 1's hall with
		// the clock at 2:30.
		for (int i = 0; i < 3; i++) screen.tap(440, 300);
		assertTrue(screen.shows("grp/hall1.png"));
		assertTrue(screen.shows("text \"2:30\""));
	}

	@Test
	public void continueOpensTheSavedDayOrNothing() {
		GameScreen screen = new GameScreen();
		screen.tap(440, 30);
		// With no save file, continue leaves the main menu where it is.
		screen.tap(360, 80);
		assertTrue(screen.shows("grp/titlemenu.png"));

		// 100 dollars total opens stage 2's map with no prolog, and the briefing shows the saved
		// day.
		GameScreen.saveRecord(screen.game, 5, 100);
		screen.tap(360, 80);
		assertTrue(screen.shows("grp/map_select.png"));
		assertTrue(screen.shows("grp/map_2.png"));
		assertTrue(screen.shows("text \"$100.00\""));
		assertFalse(screen.shows("grp/ui_prolog.png"));
		screen.tap(440, 300);
		assertTrue(screen.shows("text \"5 Day\""));
	}

	@Test
	public void aDayOfPlayDeliversAWashForMoney() {
		GameScreen screen = GameScreen.dayWithAWash();
		LaundryDashLite game = screen.game;
		WashInfo wash = game.wash[0];
		assertTrue(screen.shows("grp/wash.png"));

		screen.serve(0);
		screen.tap(366, 20);
		assertTrue(screen.passUntil(() -> wash.state == 2, 10));
		// Earnings grow by the wash's price. Bizpoint goes from 50 up to 55 for the delivery.
		assertEquals(wash.price, game.record.earn_money);
		assertTrue(screen.shows("text \"" + wash.price + "\""));
		assertTrue(screen.shows("text \"+$" + wash.price + ".00\""));
		assertTrue(screen.shows("text \"+5 BizPT\""));
		assertEquals(55, game.record.bizpoint);
	}

	@Test
	public void liteEndsAtStageFourWithTheFullGamePage() {
		GameScreen screen = new GameScreen();
		// 450 dollars reaches stage 4, so continue ends Lite at once. It saves liteCleared and a
		// best score of stage 4 with 450 earned.
		GameScreen.saveRecord(screen.game, 9, 450);
		screen.tap(440, 30);
		screen.tap(360, 80);
		assertTrue(screen.shows("grp/freead_laundry_e.png"));
		assertTrue(screen.game.record.liteCleared);
		RecordData saved = new RecordData(screen.game);
		assertTrue(saved.load(SAV));
		assertTrue(saved.liteCleared);
		ConfigData best = new ConfigData(screen.game);
		assertTrue(best.load(CFG));
		assertEquals(4, best.hi_turn);
		assertEquals(450, best.hi_earns);

		// On the end page, 440,300 opens the store and the page stays; 440,30 goes on to the main
		// menu.
		screen.tap(440, 300);
		assertEquals("market://details?id=net.privovik.laundrydash", storePage(screen.game));
		assertTrue(screen.shows("grp/freead_laundry_e.png"));
		assertFalse(screen.shows("grp/ui_briefing.png"));
		screen.tap(440, 30);
		assertTrue(screen.shows("grp/titlemenu.png"));
	}

	@Test
	public void tutorialTipsMoveOnWithTheRightTapsAndEndInMainMenu() {
		GameScreen screen = new GameScreen();
		screen.tap(440, 30);
		// 120,140 in the main menu starts the tutorial; its first tip takes up to 3 s to appear.
		screen.tap(120, 140);
		assertTrue(screen.passUntil(() -> screen.shows("grp/tutortxt1.png"), 3));
		screen.tap(370, 119);
		assertTrue(screen.shows("grp/tutortxt2.png"));
		// A tap that isn't the one the tip asks for leaves the tip as it is.
		screen.tap(45, 110);
		assertTrue(screen.shows("grp/tutortxt2.png"));
		// Each step names only the tip to wait for after its tap. Up to 30 s is allowed because
		// the machines must finish their work first.
		String[][] steps = {
				{"95,85", "tutortxt3"}, {"287,166", "tutortxt5"}, {"287,166", "tutortxt6"},
				{"370,119", "tutortxt8"}, {"370,119", "tutortxt9"}, {"50,290", "tutortxt11"},
				{"50,290", "tutortxt14"}, {"366,20", "tutortxt12"}, {"240,160", "tutortxt13"}};
		for (String[] step : steps) {
			String[] xy = step[0].split(",");
			screen.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			assertTrue(step[1], screen.passUntil(() -> screen.shows("grp/" + step[1] + ".png"), 30));
		}
		screen.tap(240, 160);
		assertTrue(screen.passUntil(() -> screen.shows("grp/titlemenu.png"), 1));
		assertFalse(screen.shows("grp/hall1.png"));

		// a tutorial day that runs out ends in the main menu too, and leaves the saved game as it was
		GameScreen.saveRecord(screen.game, 5, 100);
		screen.tap(120, 140);
		assertTrue(screen.passUntil(() -> screen.shows("grp/tutortxt1.png"), 3));
		screen.tap(370, 119);
		// A zero timer ends the tutorial day; after 1.5 s a tap goes back to the main menu.
		screen.game.playTimer = 0;
		assertTrue(screen.passUntil(() -> screen.game.gameClear, 2));
		screen.pass(1.5);
		screen.tap(240, 160);
		assertTrue(screen.passUntil(() -> screen.shows("grp/titlemenu.png"), 1));
		RecordData saved = new RecordData(screen.game);
		assertTrue(saved.load(SAV));
		assertEquals(5, saved.day);
	}

	@Test
	public void leavingADayPausesItWithTheTipAndComingBackGoesOn() {
		GameScreen screen = new GameScreen();
		screen.tap(440, 30);
		// Pausing the activity stops the title music, and resuming starts it again.
		screen.controller.pause();
		assertFalse(screen.plays("mTitle"));
		screen.controller.resume();
		assertTrue(screen.plays("mTitle"));

		screen.startDay();
		// Pausing during a day sets pauseOn and shows the tip, and playTimer stays still. Resuming
		// hides the tip and the countdown goes on.
		screen.controller.pause();
		assertTrue(screen.game.pauseOn);
		assertTrue(screen.shows("grp/tip.png"));
		int timer = screen.game.playTimer;
		screen.pass(3);
		assertEquals(timer, screen.game.playTimer);

		screen.controller.resume();
		assertFalse(screen.shows("grp/tip.png"));
		screen.pass(3);
		assertTrue(screen.game.playTimer < timer);
	}

	@Test
	public void backKeyAsksToExit() {
		GameScreen screen = new GameScreen();
		// The back key opens an EXIT dialog: its negative button keeps the game open and its
		// positive button finishes it.
		screen.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("EXIT", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		screen.pass(0.1);
		assertFalse(screen.game.isFinishing());

		screen.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		screen.pass(0.1);
		assertTrue(screen.game.isFinishing());
		// Exiting starts no other activity, and keys other than back are not consumed.
		assertNull(shadowOf(screen.game).getNextStartedActivity());
		assertFalse(screen.game.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
	}
}

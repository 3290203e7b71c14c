/*
 * Checks the game rules through GameScreen, which starts the activity, taps its view, lets
 * simulated time pass and reads the scene as text. The save-file test works on ConfigData and
 * RecordData directly. It first uses the app context, then a ContextWrapper whose streams throw,
 * and records each stream's FileChannel so it can prove each one opened was closed again. The
 * other tests often set activity fields such as playTimer, bizpoint or guesttimer to jump straight
 * to an edge case. They then wait with passUntil for the scene or state to follow. Each test
 * builds its own activity. Records written with saveRecord are picked up by the taps that come
 * after them.
 */
package net.privovik.laundrydashlite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: save files, stages and the Lite limit, the worker's way, a day's end. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {
	@Test
	public void saveFilesRoundTripAndAMissingFileLoadsNothing() {
		Context context = RuntimeEnvironment.getApplication();
		ConfigData config = new ConfigData(context);
		// The first load of each file must give false, so the test relies on starting with no save
		// file present.
		assertFalse(config.load("LaundrydashCfg.dat"));
		config.soundOn = false;
		config.hi_turn = 4;
		// 123456 is above 65535 and mission_earns is negative, so the round trip must keep the
		// full width and the sign of each int.
		config.hi_earns = 123456;
		config.mission_turn = 7;
		config.mission_earns = -5;
		assertTrue(config.save("LaundrydashCfg.dat"));
		ConfigData loaded = new ConfigData(context);
		// This is the opposite of what was saved, so the false asserted below can only have come
		// from the file.
		loaded.soundOn = true;
		assertTrue(loaded.load("LaundrydashCfg.dat"));
		assertFalse(loaded.soundOn);
		assertArrayEquals(new int[] {4, 123456, 7, -5},
				new int[] {loaded.hi_turn, loaded.hi_earns, loaded.mission_turn, loaded.mission_earns});

		RecordData record = new RecordData(context);
		assertFalse(record.load("LaundrydashSav.dat"));
		record.day = 12;
		record.stage = 3;
		record.bizpoint = 99;
		record.total_money = 70000;
		// A negative earn_money and a total_money above 65535 check sign and width here too;
		// liteCleared checks that a boolean survives.
		record.earn_money = -150;
		record.goal_money = 31;
		record.liteCleared = true;
		assertTrue(record.save("LaundrydashSav.dat"));
		RecordData back = new RecordData(context);
		assertTrue(back.load("LaundrydashSav.dat"));
		assertArrayEquals(new int[] {12, 3, 99, 70000, -150, 31},
				new int[] {back.day, back.stage, back.bizpoint, back.total_money, back.earn_money, back.goal_money});
		assertTrue(back.liteCleared);

		// a write or read that fails part way gives false and leaves no file open
		List<FileChannel> files = new ArrayList<>();
		// Writes throw on the three-argument write and reads throw on available(), so each call
		// below fails only after its file has been opened. Each stream's channel is kept so the
		// loop at the end can see whether it was closed.
		Context failing = new ContextWrapper(context) {
			@Override
			public FileOutputStream openFileOutput(String name, int mode) throws FileNotFoundException {
				FileOutputStream out = new FileOutputStream(getFileStreamPath(name)) {
					@Override
					public void write(byte[] b, int off, int len) throws IOException {
						throw new IOException("No space left on device");
					}
				};
				files.add(out.getChannel());
				return out;
			}

			@Override
			public FileInputStream openFileInput(String name) throws FileNotFoundException {
				FileInputStream in = new FileInputStream(getFileStreamPath(name)) {
					@Override
					public int available() throws IOException {
						throw new IOException("I/O error");
					}
				};
				files.add(in.getChannel());
				return in;
			}
		};
		assertFalse(new ConfigData(failing).save("LaundrydashCfg.dat"));
		assertFalse(new RecordData(failing).save("LaundrydashSav.dat"));
		assertFalse(new ConfigData(failing).load("LaundrydashCfg.dat"));
		// Three streams are expected: two outputs from the two saves and one input from the config
		// load. Each one must be closed even though its call failed.
		assertEquals(3, files.size());
		for (FileChannel file : files) assertFalse(file.isOpen());
	}

	@Test
	public void totalMoneySetsTheStageAndStageFourEndsLite() {
		GameScreen screen = new GameScreen();
		// 440,30 leaves the title for the main menu; later, 360,80 opens the saved game from
		// there.
		screen.tap(440, 30);
		// Each row pairs total money with the stage it must give: 59 stays on stage 1 while 60
		// reaches stage 2, then 225 gives 3 and 450 gives 4.
		int[][] moneyStage = {{59, 1}, {60, 2}, {225, 3}, {450, 4}};
		for (int[] row : moneyStage) {
			// Every record is saved with stage 1, so the stage shown must be worked out from total
			// money, not read from the file.
			GameScreen.saveRecord(screen.game, 3, row[0]);
			screen.tap(360, 80);
			assertEquals(row[0] + "$", row[1], screen.game.record.stage);
			assertTrue(screen.shows("grp/map_" + row[1] + ".png"));
			assertEquals(row[1] == 4, screen.shows("grp/freead_laundry_e.png"));
			// Stage 4's end page is left with 440,30 and a map with 50,300, so each row starts
			// again from the main menu.
			screen.tap(row[1] == 4 ? 440 : 50, row[1] == 4 ? 30 : 300);
			assertTrue(screen.shows("grp/titlemenu.png"));
		}
	}

	@Test
	public void dayEndsInSuccessOrFailureByTheGoalAndSavesTheNextDay() {
		for (boolean goalMet : new boolean[] {true, false}) {
			GameScreen screen = new GameScreen();
			screen.startDay();
			LaundryDashLite game = screen.game;
			// A new game's goal is 10 dollars, so 10 meets it and 9 misses it by one.
			game.record.earn_money = goalMet ? 10 : 9;
			// A zero timer ends the day on the next updates instead of after the full 2:30.
			game.playTimer = 0;
			String result = goalMet ? "grp/missn_success.png" : "grp/missn_failure1.png";
			assertTrue(screen.passUntil(() -> screen.shows(result), 2));
			assertTrue(game.gameClear);
			assertFalse(screen.screen().contains("grp/guest"));
			// Bizpoint starts at 50: meeting the goal adds 10, making 60, and missing it takes 10,
			// leaving 40.
			assertEquals(goalMet ? 60 : 40, game.record.bizpoint);
			assertTrue(screen.shows("text \"" + (goalMet ? 10 : 9) + " $\""));
			// A tap straight after the result does not leave it; the tap after a further second
			// moves on to the map.
			screen.tap(240, 160);
			assertTrue(screen.shows(result));

			screen.pass(1);
			screen.tap(240, 160);
			assertTrue(screen.passUntil(() -> screen.shows("grp/map_select.png"), 1));
			// A fresh RecordData reads the file, not the game's memory. The next day, 2, is saved
			// whether the goal was met or not.
			RecordData saved = new RecordData(game);
			assertTrue(saved.load("LaundrydashSav.dat"));
			assertEquals(2, saved.day);
			assertFalse(saved.liteCleared);
			screen.tap(440, 300);
			assertTrue(screen.shows("text \"2 Day\""));
		}
	}

	@Test
	public void daySixteenEndsLite() {
		GameScreen screen = new GameScreen();
		// Day 15 with 100 dollars opens stage 2. The end of this day saves day 16, which is the
		// Lite limit.
		GameScreen.saveRecord(screen.game, 15, 100);
		screen.tap(440, 30);
		// Continue, then two taps through the map and the briefing, land in stage 2's hall.
		screen.tap(360, 80);
		screen.tap(440, 300);
		screen.tap(440, 300);
		assertTrue(screen.shows("grp/hall2.png"));
		screen.game.playTimer = 0;
		// Three seconds lets the result screen accept the tap that moves on.
		screen.pass(3);
		screen.tap(240, 160);
		assertTrue(screen.passUntil(() -> screen.shows("grp/freead_laundry_e.png"), 1));
		RecordData saved = new RecordData(screen.game);
		assertTrue(saved.load("LaundrydashSav.dat"));
		assertEquals(16, saved.day);
		assertTrue(saved.liteCleared);
	}

	@Test
	public void guestsWhoWaitTooLongLeaveAndCostPointsUntilTheDayFails() {
		GameScreen screen = GameScreen.dayWithAWash();
		LaundryDashLite game = screen.game;
		// A guest timer of 1 runs out on the next update, so the guest leaves: bizpoint goes from
		// 50 to 40.
		game.wash[0].guesttimer = 1;
		assertTrue(screen.passUntil(() -> !game.wash[0].on, 1));
		assertEquals(40, game.record.bizpoint);
		assertTrue(screen.shows("text \"-10 BizPT\""));
		assertFalse(screen.screen().contains("grp/guest"));

		// Waits up to 16 s for a new guest to fill slot 0.
		assertTrue(screen.passUntil(() -> game.wash[0].on, 16));
		// At 5 points, the next 10-point loss goes below zero and fails the day. The day then ends
		// with 50 dollars charged and bizpoint at 30.
		game.record.bizpoint = 5;
		game.wash[0].guesttimer = 1;
		assertTrue(screen.passUntil(() -> game.gameFail, 1));
		assertTrue(screen.shows("grp/missn_failure2.png"));
		assertEquals(-50, game.record.earn_money);
		assertEquals(30, game.record.bizpoint);
		assertTrue(screen.shows("text \"-50 $\""));
	}

	@Test
	public void workerWalksTheShortestWayAndQueuesUpToSixMoves() {
		GameScreen screen = new GameScreen();
		screen.startDay();
		LaundryDashLite game = screen.game;
		// The worker starts at waypoint 10.
		assertEquals(10, game.worker.nowWaypoint);
		screen.tap(366, 20);
		List<Integer> way = new ArrayList<Integer>();
		// Records each waypoint once as the worker passes it, until state 1 shows it has stopped.
		screen.passUntil(() -> {
			if (way.isEmpty() || way.get(way.size() - 1) != game.worker.nowWaypoint) way.add(game.worker.nowWaypoint);
			return game.worker.state == 1;
		}, 15);
		assertEquals(List.of(10, 11, 12, 16, 17, 18, 19), way);

		// Seven taps alternate KEEP and IRON, but only six moves are queued and the seventh is
		// dropped. The sixth tap, i = 5, is IRON, so the worker ends at waypoint 7.
		for (int i = 0; i < 7; i++) screen.tap(i % 2 == 0 ? GameScreen.KEEP : GameScreen.IRON);
		assertEquals(6, game.workerWayCount);
		for (int i = 1; i <= 6; i++) assertTrue(screen.shows("grp/way" + i + ".png"));
		assertTrue(screen.passUntil(() -> game.workerWayCount == 0 && game.worker.state == 1, 30));
		assertFalse(screen.screen().contains("grp/way"));
		assertEquals(7, game.worker.nowWaypoint);
	}

	@Test
	public void aWashGoesOnlyIntoItsMachineAndTheKeepHoldsIt() {
		GameScreen screen = GameScreen.dayWithAWash();
		LaundryDashLite game = screen.game;
		WashInfo wash = game.wash[0];
		screen.fetch(0);
		int processes = wash.processCount;
		// Process 0 needs the washer, so the wrong machine is the dryer; any other process gets
		// the washer.
		float[] wrong = wash.process[0] == 0 ? GameScreen.DRYER : GameScreen.WASHER;
		screen.tap(wrong);
		assertTrue(screen.passUntil(() -> game.workerWayCount == 0 && game.worker.state == 1, 10));
		assertTrue(game.worker.haveWashOn);
		assertFalse(game.cleaner[2].haveWashOn || game.cleaner[3].haveWashOn);
		// The wash stays with the worker, and no process is used up.
		assertEquals(processes, wash.processCount);

		screen.tap(GameScreen.KEEP);
		assertTrue(screen.passUntil(() -> game.keep.haveWashOn, 10));
		assertFalse(game.worker.haveWashOn);
		// A wash on the keep shelf has where set to 13; a second KEEP tap hands it back.
		assertEquals(13, wash.where);
		screen.tap(GameScreen.KEEP);
		assertTrue(screen.passUntil(() -> game.worker.haveWashOn, 10));
		assertFalse(game.keep.haveWashOn);
	}

	@Test
	public void fullBusinessPointsStartTheChanceMachineAndItsBonus() {
		GameScreen screen = GameScreen.dayWithAWash();
		LaundryDashLite game = screen.game;
		screen.serve(0);
		// Delivering the served wash adds 5 points to 99, which fills the gauge and starts the
		// chance machine.
		game.record.bizpoint = 99;
		screen.tap(366, 20);
		assertTrue(screen.passUntil(() -> game.chanceOn, 10));
		assertTrue(screen.passUntil(() -> screen.shows("grp/chance_machine2.png"), 2));
		assertTrue(screen.plays("mChancebgm"));
		// The chance music must still play after the activity pauses and resumes.
		screen.controller.pause().resume();
		assertTrue(screen.plays("mChancebgm"));
		screen.tap(389, 160);
		assertTrue(game.chanceStop);
		assertTrue(screen.passUntil(() -> !game.chanceOn, 6));
		assertFalse(screen.screen().contains("chance_machine"));
		// The chance run resets bizpoint to 30. Only the bonus picked by chanceNow[0] turns on its
		// smode: 0 dryer, 1 iron, 2 washer, 3 worker.
		assertEquals(30, game.record.bizpoint);
		boolean[] bonus = {game.cleaner[2].smodeOn, game.iron.smodeOn, game.cleaner[3].smodeOn, game.worker.smodeOn};
		for (int i = 0; i < 4; i++) assertEquals("item " + i, game.chanceNow[0] == i, bonus[i]);
	}

	@Test
	public void pauseButtonStopsTheDayWithTheTip() {
		GameScreen screen = new GameScreen();
		screen.startDay();
		// 460,20 is the pause button: the tip shows and playTimer stops counting down.
		screen.tap(460, 20);
		assertTrue(screen.shows("grp/tip.png"));
		int timer = screen.game.playTimer;
		screen.pass(3);
		assertEquals(timer, screen.game.playTimer);
		// Other taps leave the tip in place; only the same button closes it.
		screen.tap(200, 200);
		assertTrue(screen.shows("grp/tip.png"));
		screen.tap(460, 20);
		assertFalse(screen.shows("grp/tip.png"));
		screen.pass(3);
		assertTrue(screen.game.playTimer < timer);
	}
}

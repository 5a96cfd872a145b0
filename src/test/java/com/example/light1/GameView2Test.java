/*
 * Plays GameView2 levels by tapping tiles and checks moves, wins, losses and their dialogs and
 * saved progress. Before each test the activity starts and jf112 is set to 1. The guide test shows
 * this is the value left once the guide has run, so no guide covers these levels. Helpers turn
 * tile coordinates into taps and read the role's tile back from the screen text.
 */
package com.example.light1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.egame.terminal.smspay.EgamePay;

import com.util.RecordManager;
import com.view.GameView2;
import com.view.WinView;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Director;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Level 0: a role (id 0) at col 5, row 4 runs for the exit at col 11, row 3, inside a box of
 * obstacles with four openings: (9,3), (11,5), (11,1) and (13,3).
 */
@RunWith(RobolectricTestRunner.class)
public class GameView2Test {
	static GameView2 game;

	@Before
	public void startWithoutGuide() {
		GameDriver.start();
		RecordManager.saveLevel("jf112", 1);
	}

	/**
	 * Replacing the running scene makes the new GameView2 the scene that taps reach.
	 */
	static void play(int level) {
		game = new GameView2(level);
		Director.getInstance().replaceScene(game);
		GameDriver.waitFor(0.1);
	}

	/** Taps tile (col, row) and lets the turn run. */
	static void tile(int col, int row) {
		// Tiles are 48 px square, so a tile's centre is col * 48 + 24: tile (2, 9) is tapped at
		// (120, 456). The 0.7 s wait covers the role's move.
		GameDriver.tap(col * 48 + 24, row * 48 + 24);
		GameDriver.waitFor(0.7);
	}

	/** The tile of the level's role. */
	static int[] role() {
		// Only a sprite named r_1_ followed by word characters counts. Its position divided by 48
		// gives the tile, so (264, 216) gives (5, 4).
		Matcher m = Pattern.compile("Sprite r_1_\\w+ at \\((\\d+),(\\d+)\\)").matcher(GameDriver.show());
		assertTrue(m.find());
		return new int[] { Integer.parseInt(m.group(1)) / 48, Integer.parseInt(m.group(2)) / 48 };
	}

	static String scene() {
		return GameDriver.scene().getClass().getSimpleName();
	}

	@Test
	public void blockingATileMovesTheRoleOneTileTowardItsExit() {
		play(0);
		tile(2, 9);
		assertTrue(GameDriver.show().contains("Sprite gz_0 at (120,462)"));
		int[] r = role();
		// From (5, 4) the exit at (11, 3) is 6 + 1 = 7 tiles away, so one move leaves 6.
		assertEquals(6, Math.abs(11 - r[0]) + Math.abs(3 - r[1]));
	}

	@Test
	public void tapsOnTheRoleAnExitOrABlockedTileChangeNothing() {
		play(0);
		String before = GameDriver.show();
		tile(5, 4);
		tile(11, 3);
		tile(0, 9);
		assertEquals(before, GameDriver.show());
	}

	@Test
	public void cuttingTheRoleOffWinsAndSavesProgress() {
		play(0);
		String fresh = GameDriver.show();
		win();
		assertEquals(1, RecordManager.getLevel(RecordManager.DS_level));
		// Replay keeps the same GameView2 object and rebuilds it exactly as it was first shown.
		GameDriver.tap(100, 100); // replay
		assertSame(game, GameDriver.scene());
		assertEquals(fresh, GameDriver.show());
		win();

		GameDriver.tap(300, 100); // back asks first
		assertTrue(Director.getInstance().getDialog().toString().contains("是否返回主菜单!"));
		GameDriver.tap(480, 180); // cancel
		assertNull(Director.getInstance().getDialog());
		GameDriver.tap(500, 100); // next
		assertSame(game, GameDriver.scene());
		// Next reuses the same object for level index 1, which the screen labels 2.
		assertEquals(1, game.getLevel());
		assertTrue(GameDriver.show().contains("Label \"2\""));
	}

	/** Closes the box's four openings before the role gets there. */
	static void win() {
		// The role moves one tile per block and starts seven tiles away, so it cannot reach the
		// exit during these four blocks.
		tile(9, 3);
		tile(11, 5);
		tile(11, 1);
		tile(13, 3);
		GameDriver.waitFor(1);
		assertEquals("WinView", scene());
	}

	@Test
	public void afterTheLastLevelComesTheLastScene() {
		play(49);
		Director.getInstance().pushScene(new WinView(game));
		GameDriver.waitFor(0.1);
		GameDriver.tap(500, 100);
		assertEquals("WINLastScene", scene());
		GameDriver.tap(400, 80);
		assertEquals("MenuView", scene());
	}

	static void lose() {
		// Blocking seven tiles of row 7, away from the role's rows 3 and 4, lets the role take its
		// seven steps to the exit. The game stays the running scene, with the loss dialog over it.
		for (int col = 0; col < 7; col++)
			tile(col, 7);
		assertEquals("GameView2", scene());
	}

	@Test
	public void losingWithPurchasesOnOffersAReplayThatCostsTheProgress() {
		RecordManager.saveLevel("jf2", 1);
		RecordManager.saveLevel(RecordManager.DS_level, 5);
		play(0);
		lose();
		assertTrue(Director.getInstance().getDialog().toString().contains("是否重新玩本关卡?"));
		// Confirming the replay asks for a payment, which fails here. The failure resets DS_level
		// to 0 and returns to the menu.
		GameDriver.tap(320, 180);
		assertEquals("道具支付失败：" + EgamePay.NOT_PAID, ShadowToast.getTextOfLatestToast());
		assertEquals(0, RecordManager.getLevel(RecordManager.DS_level));
		assertEquals("MenuView", scene());
	}

	@Test
	public void oneOfTwoRolesReachingAnExitLosesOnce() {
		play(6); // roles at (4,2) and (13,3); the second is six tiles from the exit (10,0)
		// Eight blocks give the second role the six moves it needs, plus two more taps while the
		// loss dialog is already up.
		for (int col = 0; col < 8; col++)
			tile(col, 9);
		Dialog over = Director.getInstance().getDialog();
		assertTrue(over.toString().contains("返回选择关卡界面!"));
		// Dismissing the one dialog leaves none behind, so the loss was shown only once.
		Director.getInstance().dismissDialog(over);
		assertNull(Director.getInstance().getDialog());
	}

	@Test
	public void theRoleReachingTheExitLoses() {
		play(0);
		lose();
		assertTrue(Director.getInstance().getDialog().toString().contains("返回选择关卡界面!"));
		GameDriver.tap(400, 180);
		assertEquals("LevelS2", scene());
	}
}

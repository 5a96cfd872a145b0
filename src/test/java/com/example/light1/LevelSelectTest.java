/*
 * Walks from start-up through the menu to the first page of level select. It checks how the
 * progress in DS_level marks the level buttons and which levels need the jf2 purchase. It also
 * checks the read, save and delete rules of RecordManager's preference files. EgamePay.answerPaid
 * sets the payment answer and is switched back to unpaid after each test.
 */
package com.example.light1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import cn.egame.terminal.smspay.EgamePay;

import com.util.RecordManager;
import com.view.GameView2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
	@After
	public void unpaid() {
		EgamePay.answerPaid(false);
	}

	/** From the start through the menu and the first page to its ten levels. */
	private static void toFirstPage(int progress) {
		GameDriver.start();
		RecordManager.saveLevel(RecordManager.DS_level, progress);
		// The 12.5 s wait covers the logos and the fade into the menu, which MainActivityTest
		// times at about 12.2 s. Start opens LevelS1 because progress is above 0, and its button
		// at (400, 280) reaches LevelS2 within 2.1 s.
		GameDriver.waitFor(12.5);
		GameDriver.tap(400, 300);
		GameDriver.tap(400, 280);
		GameDriver.waitFor(2.1);
		assertEquals("LevelS2", GameDriver.scene().getClass().getSimpleName());
	}

	private static int count(String text, String part) {
		// The -1 limit keeps trailing empty strings, so a match at the very end still counts:
		// splitting "aXbX" on X gives three pieces, which means two matches. The part is read as a
		// regex.
		return text.split(part, -1).length - 1;
	}

	@Test
	public void progressMarksButtonsAndLockedOnesDoNothing() {
		toFirstPage(3);
		String screen = GameDriver.show();
		// Progress 3 gives three s01 buttons, one s02 and six s00 among the page's ten, with
		// numbers shown only on the first four.
		assertEquals(3, count(screen, "Button s01"));
		assertEquals(1, count(screen, "Button s02"));
		assertEquals(6, count(screen, "Button s00"));
		for (int i = 1; i <= 4; i++)
			assertTrue(screen.contains("AtlasLabel \"" + i + "\""));
		assertFalse(screen.contains("AtlasLabel \"5\""));
		// A tap on a locked button in the lower row leaves the screen unchanged.
		GameDriver.tap(130, 210);
		assertEquals(screen, GameDriver.show());
	}

	@Test
	public void firstTwoLevelsStartWithoutPayment() {
		toFirstPage(3);
		// The top row's buttons sit at y 320, at x 130, 235 and 340, for levels 0, 1 and 2.
		GameDriver.tap(130, 320);
		assertEquals(0, ((GameView2) GameDriver.scene()).getLevel());
		toFirstPage(3);
		GameDriver.tap(235, 320);
		assertEquals(1, ((GameView2) GameDriver.scene()).getLevel());
		assertEquals(null, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void thirdLevelAsksForThePurchase() {
		toFirstPage(3);
		GameDriver.tap(340, 320);
		// While unpaid, level 2 stays closed and jf2 stays 0. Once paid, jf2 is saved as 1 and the
		// level starts.
		assertEquals("道具支付失败：" + EgamePay.NOT_PAID, ShadowToast.getTextOfLatestToast());
		assertEquals("LevelS2", GameDriver.scene().getClass().getSimpleName());
		assertEquals(0, RecordManager.getLevel("jf2"));
		EgamePay.answerPaid(true);
		GameDriver.tap(340, 320);
		assertEquals(1, RecordManager.getLevel("jf2"));
		assertEquals(2, ((GameView2) GameDriver.scene()).getLevel());
	}

	@Test
	public void recordRules() {
		GameDriver.start();
		SharedPreferences prefs = MainActivity.activity.getSharedPreferences("r", 0);
		assertEquals(0, RecordManager.getLevel("r"));
		prefs.edit().putInt("other", 9).commit();
		// Saving replaces the whole file, so the unrelated key is gone afterwards.
		RecordManager.saveLevel("r", 5);
		assertEquals(1, prefs.getAll().size());
		assertEquals(5, RecordManager.getLevel("r"));

		assertArrayEquals(new int[3], RecordManager.getSkillLevel("s"));
		RecordManager.saveSkillLevel("s", new int[] { 1, 2, 3, 4 });
		// Skill levels always read back three entries, zero-filled. Saving two values after four
		// leaves a file of two keys, so the older third and fourth values are dropped.
		RecordManager.saveSkillLevel("s", new int[] { 7, 8 });
		assertEquals(2, MainActivity.activity.getSharedPreferences("s", 0).getAll().size());
		assertArrayEquals(new int[] { 7, 8, 0 }, RecordManager.getSkillLevel("s"));

		RecordManager.deleteRMS("r");
		assertTrue(prefs.getAll().isEmpty());
		assertEquals(0, RecordManager.getLevel("r"));
	}
}

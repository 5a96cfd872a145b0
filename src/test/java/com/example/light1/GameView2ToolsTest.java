/*
 * Exercises GameView2's side controls on level 0 through the screen. These are traps dragged from
 * the counter at the right edge, the item button, the pause and music buttons, and the guide that
 * runs while jf112 is unset. Distances are Manhattan tile counts from the role to the exit at (11,
 * 3), and they start at 7.
 */
package com.example.light1;

import static com.example.light1.GameView2Test.play;
import static com.example.light1.GameView2Test.role;
import static com.example.light1.GameView2Test.scene;
import static com.example.light1.GameView2Test.tile;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.egame.terminal.smspay.EgamePay;

import com.util.RecordManager;
import com.util.SoundManager;
import com.view.GameView2;
import com.wiyun.engine.sound.AudioManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Traps, the item, pause, music and the first-play guide, on level 0 (see GameView2Test). */
@RunWith(RobolectricTestRunner.class)
public class GameView2ToolsTest {
	@After
	public void silence() {
		SoundManager.getInstance().setAudio(false);
		SoundManager.getInstance().setEffect(false);
	}

	private static void dropTrap(int col, int row) {
		// A trap is dragged from (760, 200), beside the trap counter label, to the tile's centre.
		GameDriver.drag(760, 200, col * 48 + 24, row * 48 + 24);
	}

	private static int distance() {
		int[] r = role();
		return Math.abs(11 - r[0]) + Math.abs(3 - r[1]);
	}

	@Test
	public void aTrapSealsTheRoleForOneTurnAndADropOnAnExitIsDiscarded() {
		GameDriver.start();
		RecordManager.saveLevel("jf112", 1);
		SoundManager.getInstance().setEffect(true);
		play(0);
		String before = GameDriver.show();
		// A drop on the exit tile is thrown away and leaves the screen as it was.
		dropTrap(11, 3);
		assertEquals(before, GameDriver.show());

		// the role's two first steps toward the exit
		dropTrap(6, 4);
		dropTrap(5, 3);
		assertTrue(GameDriver.show().contains("Label \"0\" rgb(255,0,0) at (772,200)"));
		tile(2, 9);
		GameDriver.waitFor(0.5);
		// The first block still moves the role, to 6, and it lands on a trap. The bj effect plays
		// and exactly one jia sprite appears.
		assertEquals(6, distance());
		assertTrue(AudioManager.getPlayedEffects().contains(R.raw.bj));
		assertEquals(1, GameDriver.show().split("Sprite jia ").length - 1);
		tile(3, 9);
		// Caught, the role stays at 6 for the next block and moves again, to 5, on the block after
		// that.
		assertEquals(6, distance());
		tile(4, 9);
		assertEquals(5, distance());
	}

	@Test
	public void theItemKeepsTheRolesStillForOneBlock() {
		GameDriver.start();
		RecordManager.saveLevel("jf112", 1);
		RecordManager.saveLevel("daoju11", 1);
		play(0);
		// Using the item spends the one saved daoju11. The first block after it leaves the role at
		// 7, and the next block moves it to 6.
		GameDriver.tap(760, 115);
		assertEquals(0, RecordManager.getLevel("daoju11"));
		tile(2, 9);
		assertEquals(7, distance());
		tile(3, 9);
		assertEquals(6, distance());

		GameDriver.tap(760, 115); // none left, purchases off: nothing
		assertNull(ShadowToast.getTextOfLatestToast());
		RecordManager.saveLevel("jf2", 1);
		GameDriver.tap(760, 115);
		// With jf2 set, the same tap asks for a payment, which fails here, and jf10 then reads 1.
		assertEquals("道具支付失败：" + EgamePay.NOT_PAID, ShadowToast.getTextOfLatestToast());
		assertEquals(1, RecordManager.getLevel("jf10"));
	}

	@Test
	public void pauseContinuesRestartsHelpsAndLeaves() {
		GameDriver.start();
		RecordManager.saveLevel("jf112", 1);
		play(0);
		GameView2 game = (GameView2) GameDriver.scene();
		String fresh = GameDriver.show();
		tile(2, 9);
		// The back key opens PauseScene. Its buttons sit at x 400: continue at y 330, restart 250,
		// help 170 and menu 90.
		GameDriver.back();
		assertEquals("PauseScene", scene());
		GameDriver.tap(400, 330);
		assertSame(game, GameDriver.scene());
		// The pause button at (760, 370) also opens PauseScene, and restart then brings back the
		// fresh board.
		GameDriver.tap(760, 370);
		GameDriver.tap(400, 250);
		assertSame(game, GameDriver.scene());
		assertEquals(fresh, GameDriver.show());
		GameDriver.back();
		GameDriver.tap(400, 170);
		assertEquals("HelpView", scene());
		// HelpView's back button returns to PauseScene, where the menu button is tapped next.
		GameDriver.tap(720, 400);
		GameDriver.tap(400, 90);
		assertEquals("MenuView", scene());
	}

	@Test
	public void theMusicButtonStopsAndRestartsTheTune() {
		GameDriver.start();
		RecordManager.saveLevel("jf112", 1);
		SoundManager.getInstance().setAudio(true);
		play(0);
		assertEquals(R.raw.gm_0, AudioManager.getBackgroundMusic());
		int starts = AudioManager.getBackgroundStarts();
		// The music button at (760, 285) stops the tune and shows m_music_on. The second tap
		// restarts it, adding one start.
		GameDriver.tap(760, 285);
		assertFalse(AudioManager.isBackgroundPlaying());
		assertTrue(GameDriver.show().contains("Button m_music_on at (760,285)"));
		GameDriver.tap(760, 285);
		assertTrue(AudioManager.isBackgroundPlaying());
		assertEquals(starts + 1, AudioManager.getBackgroundStarts());
		play(1); // the same ten levels: the tune plays on
		assertEquals(starts + 1, AudioManager.getBackgroundStarts());
		// Level 10 starts gm_1, so the tune changes somewhere between level 1 and level 10.
		play(10);
		assertEquals(R.raw.gm_1, AudioManager.getBackgroundMusic());
	}

	@Test
	public void theGuideRunsOnTheFirstPlayOnly() {
		GameDriver.start();
		play(0);
		assertTrue(GameDriver.show().contains("温馨提示"));
		for (int i = 0; i < 4; i++)
			GameDriver.tap(400, 300);
		tile(2, 9); // step 4 takes only (6,4)
		assertFalse(GameDriver.show().contains("gz_0"));
		GameDriver.tap(760, 370); // pause answers only outside the guide
		assertEquals("GameView2", scene());
		tile(6, 4);
		assertTrue(GameDriver.show().contains("拖动道具陷阱道具"));
		dropTrap(6, 3);
		assertTrue(GameDriver.show().contains("摆放障碍物，围堵浣熊"));
		// The loop stops as soon as HelpView is running, so the test does not fix how many blocks
		// the guide's last step needs.
		for (int col = 2; col < 8 && !"HelpView".equals(scene()); col++) {
			tile(col, 9);
			GameDriver.waitFor(0.5);
		}
		assertEquals("HelpView", scene());
		// Finishing the guide stores jf112 as 1, and the next play of level 0 shows no guide.
		assertEquals(1, RecordManager.getLevel("jf112"));
		play(0);
		assertFalse(GameDriver.show().contains("温馨提示"));
	}
}

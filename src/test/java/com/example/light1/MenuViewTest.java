/*
 * Checks each main-menu button from a real start-up, and every test first waits 12.5 s for the
 * logos and fade to end on MenuView. Taps use the menu buttons' positions, and (720, 400) is the
 * back button of HelpView, AboutView and LevelS1.
 */
package com.example.light1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.util.RecordManager;
import com.util.SoundManager;
import com.wiyun.engine.sound.AudioManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuViewTest {
	@Before
	public void toMenu() {
		GameDriver.start();
		GameDriver.waitFor(12.5);
	}

	private static String scene() {
		return GameDriver.scene().getClass().getSimpleName();
	}

	@Test
	public void helpAndAboutOpenAndTheirBackButtonsReturn() {
		GameDriver.tap(400, 215);
		assertEquals("HelpView", scene());
		GameDriver.tap(720, 400);
		assertEquals("MenuView", scene());
		GameDriver.tap(400, 130);
		assertEquals("AboutView", scene());
		GameDriver.tap(720, 400);
		assertEquals("MenuView", scene());
	}

	@Test
	public void startOnFirstPlayShowsHelpThenLevelOne() {
		GameDriver.tap(400, 300);
		assertEquals("HelpView", scene());
		// On a first play the help's back button starts the level labelled 1 instead of returning
		// to the menu.
		GameDriver.tap(720, 400);
		assertEquals("GameView2", scene());
		assertTrue(GameDriver.show().contains("Label \"1\""));
	}

	@Test
	public void startWithProgressOpensLevelSelectAndBack() {
		RecordManager.saveLevel(RecordManager.DS_level, 3);
		GameDriver.tap(400, 300);
		assertEquals("LevelS1", scene());
		GameDriver.tap(720, 400);
		assertEquals("MenuView", scene());
	}

	@Test
	public void swipeOnHelpTurnsThePage() {
		GameDriver.tap(400, 215);
		// A swipe to the left turns the page forward, and a swipe to the right turns it back.
		GameDriver.drag(600, 240, 300, 240);
		assertTrue(GameDriver.show().contains("page 2 of 3"));
		GameDriver.drag(300, 240, 600, 240);
		assertTrue(GameDriver.show().contains("page 1 of 3"));
	}

	@Test
	public void soundButtonTurnsMusicAndEffectsOnAndOff() {
		SoundManager sound = SoundManager.getInstance();
		// Both flags start off, so the first tap turns both on: the menu tune plays and the button
		// shows m_music_off.
		sound.setAudio(false);
		sound.setEffect(false);
		GameDriver.tap(740, 420);
		assertTrue(sound.isAudio() && sound.isEffect());
		assertEquals(R.raw.memu_bm, AudioManager.getBackgroundMusic());
		assertTrue(AudioManager.isBackgroundPlaying());
		assertTrue(GameDriver.show().contains("Button m_music_off"));
		GameDriver.tap(740, 420);
		assertFalse(sound.isAudio() || sound.isEffect());
		assertFalse(AudioManager.isBackgroundPlaying());
		assertTrue(GameDriver.show().contains("Button m_music_on"));
	}

	@Test
	public void exitEndsTheGame() {
		// Exit finishes the activity instead of popping a scene.
		GameDriver.tap(400, 45);
		assertTrue(MainActivity.activity.isFinishing());
	}
}

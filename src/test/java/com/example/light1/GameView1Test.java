/*
 * Checks GameView1 and two other scenes by pushing each straight over the start scene instead of
 * reaching it through the menu.
 */
package com.example.light1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.view.FailScene;
import com.view.GameView;
import com.view.GameView1;
import com.wiyun.engine.nodes.Director;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameView1Test {
	/**
	 * Gives the pushed scene 0.1 s to appear before the test acts on it.
	 */
	private static void push(com.wiyun.engine.nodes.Scene scene) {
		Director.getInstance().pushScene(scene);
		GameDriver.waitFor(0.1);
	}

	@Test
	public void tapsToggleATileButNotTheStart() {
		GameDriver.start();
		push(new GameView1());
		// A tap at (100, 430) places astar1 at (96, 384), and a second tap there removes it. A tap
		// near the top-left corner never places one.
		GameDriver.tap(100, 430);
		assertTrue(GameDriver.show().contains("Sprite astar1 at (96,384)"));
		GameDriver.tap(100, 430);
		assertFalse(GameDriver.show().contains("astar1"));
		GameDriver.tap(10, 470);
		assertFalse(GameDriver.show().contains("astar1"));
	}

	@Test
	public void physicsAndFailScenesRunWhenPushed() {
		GameDriver.start();
		push(new GameView());
		GameDriver.waitFor(1);
		// The world must have taken at least one step during that second.
		assertTrue(GameDriver.show().matches("(?s).*Box2D world of 2 bodies, [1-9]\\d* steps.*"));
		push(new FailScene());
		assertEquals("== FailScene ==\nSprite fail at (0,0)\n", GameDriver.show());
	}
}

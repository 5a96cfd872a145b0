/*
 * Times the start-up: LogoScene is still running at 9.8 s, a CrossFadeTransition is showing by
 * 10.2 s, and MenuView is running 2 s after that.
 */
package com.example.light1;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void logosThenMenu() {
		GameDriver.start();
		assertEquals("LogoScene", GameDriver.scene().getClass().getSimpleName());
		GameDriver.waitFor(9.8);
		assertEquals("LogoScene", GameDriver.scene().getClass().getSimpleName());
		GameDriver.waitFor(0.4);
		assertEquals("CrossFadeTransition", GameDriver.scene().getClass().getSimpleName());
		GameDriver.waitFor(2);
		assertEquals("MenuView", GameDriver.scene().getClass().getSimpleName());
	}
}

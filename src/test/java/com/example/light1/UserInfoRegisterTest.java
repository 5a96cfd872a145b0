/*
 * Checks that starting the game registers the device with a local registration server only once.
 * startAndSettle starts the game, waits for the registering threads, then runs pending main-thread
 * work before it reads the stored "isRegister" flag. With the server listening, the flag becomes
 * 1. With no server, the flag stays unset.
 */
package com.example.light1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import regserver.RegistrationServer;

@RunWith(RobolectricTestRunner.class)
public class UserInfoRegisterTest {
	/** Starts the game and lets the registration thread answer. */
	private static int startAndSettle() throws InterruptedException {
		GameDriver.start();
		// Waits up to 10 s for each live thread whose class name begins with UserInfoRegister's
		// name (its nested classes), so the request has ended before the looper runs.
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread.getClass().getName().startsWith(UserInfoRegister.class.getName()))
				thread.join(10000);
		// Runs work posted to the main thread, such as storing the reply.
		shadowOf(Looper.getMainLooper()).idle();
		// -1 means the flag was never written.
		return MainActivity.activity.getSharedPreferences("user_register_info", 0).getInt("isRegister", -1);
	}

	@Test
	public void registersOnceWithTheManifestIds() throws Exception {
		RegistrationServer server = RegistrationServer.start(7079);
		try {
			assertEquals(1, startAndSettle());
			List<Map<String, String>> posts = server.posts();
			assertEquals(1, posts.size());
			assertEquals("pd_light1", posts.get(0).get("pdid"));
			assertEquals("cs_light1", posts.get(0).get("csid"));
			// The flag is already 1, so this start posts nothing.
			assertEquals(1, startAndSettle());
			assertEquals(1, server.posts().size());
		} finally {
			server.stop();
		}
	}

	@Test
	public void nothingIsMarkedWhenTheServerIsAwayAndAKnownDeviceIsMarked() throws Exception {
		// Nothing listens on 7079 yet, so registration fails.
		assertEquals(-1, startAndSettle());
		RegistrationServer server = RegistrationServer.start(7079);
		try {
			assertEquals(1, startAndSettle());
			// a new install of a device the server has: it answers 202
			MainActivity.activity.getSharedPreferences("user_register_info", 0).edit().clear().commit();
			assertEquals(1, startAndSettle());
			assertEquals(1, startAndSettle());
			// One post comes from the first start with the server up and one from the start after
			// clearing; the last start posts nothing.
			assertEquals(2, server.posts().size());
		} finally {
			server.stop();
		}
	}
}

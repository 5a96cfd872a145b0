/*
 * Runs the game interactively. main opens a RegistrationServer on port 7079, runs this class's
 * test through JUnitCore and stops the server. It then prints any failure traces and exits with 0
 * on success and 1 otherwise. The test reads commands line by line until input ends or the game
 * finishes, echoing each accepted command and printing show() after it.
 */
package com.example.light1;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

import regserver.RegistrationServer;

/**
 * Starts the game under Robolectric, with the registration server stand-in, and plays it from
 * standard input: tap X Y, drag X1 Y1 X2 Y2, back, wait SECONDS, show. Each command prints the
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	public static void main(String[] args) throws Exception {
		RegistrationServer server = RegistrationServer.start(7079);
		Result result = JUnitCore.runClasses(Play.class);
		// The server is stopped before the exit status is set, whatever the result.
		server.stop();
		for (Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		GameDriver.start();
		System.out.print(GameDriver.show());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; !MainActivity.activity.isFinishing() && (line = in.readLine()) != null;) {
			String[] w = line.trim().split("\\s+");
			switch (w[0]) {
			case "tap":
				GameDriver.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
				break;
			case "drag":
				GameDriver.drag(Float.parseFloat(w[1]), Float.parseFloat(w[2]), Float.parseFloat(w[3]), Float.parseFloat(w[4]));
				break;
			case "back":
				GameDriver.back();
				break;
			case "wait":
				GameDriver.waitFor(Double.parseDouble(w[1]));
				break;
			case "show":
			// A blank line splits into one empty word and, like show, just prints the screen
			// again.
			case "":
				break;
			default:
				System.out.println("commands: tap X Y | drag X1 Y1 X2 Y2 | back | wait SECONDS | show");
				// An unknown command prints the usage and skips both the echo and the screen.
				continue;
			}
			System.out.println("> " + line.trim());
			System.out.print(GameDriver.show());
		}
	}
}

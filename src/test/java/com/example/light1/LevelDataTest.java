/*
 * Checks all 50 level files against what GameView2 draws. Each asset data/level_N must have 13
 * lines. For each level the test builds the sprite and label text the screen must contain and
 * searches show() for every piece.
 */
package com.example.light1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.util.RecordManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelDataTest {
	/**
	 * Indexed by header field 2, where indexes 0 and 4 both give exit_4.
	 */
	private static final String[] EXITS = { "exit_4", "exit_1", "exit_2", "exit_3", "exit_4" };
	/**
	 * Indexed by the first number of each role triple.
	 */
	private static final String[] ROLES = { "r_1_down_idle", "r_3_down_idle", "r_2_up_idle" };

	private static String at(String what, int x, int y) {
		return what + " at (" + x + "," + y + ")";
	}

	@Test
	public void everyLevelLoadsItsBoardRolesAndExits() throws Exception {
		GameDriver.start();
		RecordManager.saveLevel("jf112", 1);
		for (int level = 0; level < 50; level++) {
			List<String> lines = new ArrayList<String>();
			BufferedReader in = new BufferedReader(new InputStreamReader(MainActivity.activity.getAssets().open("data/level_" + level),
					StandardCharsets.UTF_8));
			for (String line; (line = in.readLine()) != null;)
				lines.add(line);
			assertEquals("level " + level, 13, lines.size());

			GameView2Test.play(level);
			String screen = GameDriver.show();
			List<String> expected = new ArrayList<String>();
			String[] header = lines.get(0).split(" ");
			expected.add(at("Sprite bg_" + header[0], 0, 0));
			expected.add(at("Label \"" + header[3] + "\" rgb(255,0,0)", 772, 200));
			String[][] board = new String[15][10];
			for (int i = 0; i < 10; i++) {
				String[] row = lines.get(1 + i).split(" ");
				assertEquals("level " + level, 15, row.length);
				for (int col = 0; col < 15; col++)
					board[col][9 - i] = row[col].equals("0") ? "tile12" : "z_" + (Integer.parseInt(row[col]) - 1);
			}
			String[] exits = lines.get(12).split(" ");
			// Exit pairs give the row first, then the column, and the exit image replaces the
			// board tile there.
			for (int k = 0; k < exits.length; k += 2)
				board[Integer.parseInt(exits[k + 1])][Integer.parseInt(exits[k])] = EXITS[Integer.parseInt(header[2])];
			for (int col = 0; col < 15; col++)
				for (int row = 0; row < 10; row++)
					expected.add(at("Sprite " + board[col][row], col * 48 + 24, row * 48 + 30));
			String[] roles = lines.get(11).split(" ");
			// Role triples are type, row, column, so role 0 at row 4, column 5 gives r_1_down_idle
			// at (264, 216).
			for (int k = 0; k < roles.length; k += 3)
				expected.add(at("Sprite " + ROLES[Integer.parseInt(roles[k])], Integer.parseInt(roles[k + 2]) * 48 + 24,
						Integer.parseInt(roles[k + 1]) * 48 + 24));
			for (String part : expected)
				assertTrue("level " + level + ": " + part, screen.contains(part));
		}
	}
}

/*
 * Saves and loads small integer records in named private SharedPreferences files reached through
 * MainActivity.activity. Each save first clears the file. A file therefore holds either one level
 * under a key equal to its own name, or a run of skill values keyed "0", "1" and so on. Every
 * method catches exceptions and falls back to false or zeros.
 */
package com.util;

import java.util.Map;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.example.light1.MainActivity;

/**
 * 本地数据的读取和保存
 */
public final class RecordManager {
	public final static String DS_level = "kk_ds_level";

	/**
	 * Wipes every key in the named file; true means the commit ran without an exception.
	 */
	public static boolean deleteRMS(String RMSName) {
		boolean flag = false;
		try {
			SharedPreferences preferences = MainActivity.activity
					.getSharedPreferences(RMSName, Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.clear();
			editor.commit();
			flag = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	public static boolean saveSkillLevel(String RMSName, int[] data) {
		boolean flag = false;
		try {
			SharedPreferences preferences = MainActivity.activity
					.getSharedPreferences(RMSName, Context.MODE_PRIVATE);
			Editor editor = preferences.edit();

			// Clearing and committing first drops keys beyond the new array's length, such as "3"
			// left by a longer earlier save.
			editor.clear();
			editor.commit();

			for (int i = 0; i < data.length; i++) {
				editor.putInt(String.valueOf(i), data[i]);
			}
			editor.commit();
			return true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	public static int[] getSkillLevel(String RMSName) {
		// Always returns three values; missing keys read as 0, and any keys past "2" are ignored.
		int[] data = new int[3];
		try {
			SharedPreferences preferences = MainActivity.activity
					.getSharedPreferences(RMSName, Context.MODE_PRIVATE);
			Map<String, ?> entries = preferences.getAll();
			if (entries.size() != 0) {
				for (int i = 0; i < data.length; i++)

					data[i] = preferences.getInt(String.valueOf(i), 0);
			} else {
				data = new int[3];
			}

		} catch (Exception e) {
			data = new int[3];
		}
		return data;

	}

	public static boolean saveLevel(String RMSName, int level) {
		boolean flag = false;
		try {
			SharedPreferences preferences = MainActivity.activity
					.getSharedPreferences(RMSName, Context.MODE_PRIVATE);
			Editor editor = preferences.edit();
			editor.clear();
			// The key is the file name itself, which getLevel relies on.
			editor.putInt(RMSName, level);
			editor.commit();
			return true;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	public static int getLevel(String RMSName) {
		int level = 0;
		try {
			SharedPreferences preferences = MainActivity.activity
					.getSharedPreferences(RMSName, Context.MODE_PRIVATE);
			Map<String, ?> entries = preferences.getAll();
			if (entries.size() != 0) {
				level = preferences.getInt(RMSName, 0);
			}
			return level;
		} catch (Exception e) {
			return 0;
		}
	}
}

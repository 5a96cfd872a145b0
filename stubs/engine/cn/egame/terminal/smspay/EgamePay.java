// Stand-in for the billing SDK's EgamePay (the SDK cannot be had; no billing service is reached):
// every payment answers unpaid (payFailed with NOT_PAID). Only a test's own call to answerPaid(true)
// makes it answer paid.
package cn.egame.terminal.smspay;

import android.app.Activity;

public class EgamePay {
	public static final int NOT_PAID = -1;

	private static boolean paid;

	/** For tests only: whether payments answer paid. */
	public static void answerPaid(boolean answer) {
		paid = answer;
	}

	public static void pay(Activity activity, String alias, EgamePayListener listener) {
		if (paid)
			listener.paySuccess(alias);
		else
			listener.payFailed(alias, NOT_PAID);
	}
}

// Stand-in for the billing SDK's EgamePayListener (the SDK cannot be had): hears how a payment ended.
package cn.egame.terminal.smspay;

public interface EgamePayListener {
	void paySuccess(String alias);

	void payFailed(String alias, int errorCode);

	void payCancel(String alias);
}

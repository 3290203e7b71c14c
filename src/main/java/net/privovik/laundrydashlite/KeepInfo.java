/*
 * State for one keep spot: active flag, whether it holds a wash, and its number.
 */
package net.privovik.laundrydashlite;

public class KeepInfo {
	boolean on;
	boolean haveWashOn;
	int washNum;

	public KeepInfo() {

	}
}

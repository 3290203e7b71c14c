/*
 * State for one counter spot: whether it is active, whether it holds a wash, and which one.
 */
package net.privovik.laundrydashlite;

public class CounterInfo {
	boolean on;
	boolean haveWashOn;
	int washNum;
	
	public CounterInfo() {
		
	}
}

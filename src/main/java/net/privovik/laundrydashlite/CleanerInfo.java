/*
 * Mutable state for one machine: flags, state, a timer with its limit, held wash number and
 * sprites.
 */
package net.privovik.laundrydashlite;

import org.anddev.andengine.entity.sprite.Sprite;

public class CleanerInfo {
	boolean on, smodeOn;
	int type;
	int state;
	int cleantimer, cleantimerMax;
	int washNum;
	boolean haveWashOn;

	Sprite spr_machine[] = new Sprite[7];
	Sprite spr_box, spr_bar;

	public CleanerInfo() {
		
	}
}

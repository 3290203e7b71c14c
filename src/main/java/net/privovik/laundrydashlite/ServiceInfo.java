/*
 * State for one service station: flags, state, a timer with its limit, the held wash and sprite
 * arrays of MAX_PROCESSCOUNT - 1, which is 3 entries.
 */
package net.privovik.laundrydashlite;

import org.anddev.andengine.entity.sprite.Sprite;

public class ServiceInfo {
	boolean on, smodeOn;
	int state;
	int servicetimer, servicetimer_max;
	int washNum;
	boolean haveWashOn;

	Sprite spr[] = new Sprite[Constants.MAX_PROCESSCOUNT - 1];
	Sprite spr_s[] = new Sprite[Constants.MAX_PROCESSCOUNT - 1];
	Sprite spr_box, spr_bar;
	
	public ServiceInfo() {
		
	}
}

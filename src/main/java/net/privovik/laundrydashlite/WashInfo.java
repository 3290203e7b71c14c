/*
 * Mutable record of one wash: flags, type, up to MAX_PROCESSCOUNT process codes with a count,
 * several timers, price, location, tag, state and sprites.
 */
package net.privovik.laundrydashlite;

import org.anddev.andengine.entity.sprite.Sprite;

public class WashInfo implements Constants {
	boolean on;
	int type;
	
	int process[] = new int[MAX_PROCESSCOUNT];
	int processCount;
	
	boolean supertimerOn;
	
	int stimetimer;
	
	int x, y;
	
	Sprite spr_wash, spr_done;
	/**
	 * Holds four rows of EACH_PROCESS sprites, 5 each, 20 slots in all.
	 */
	Sprite spr_process[][] = new Sprite[MAX_PROCESSCOUNT][EACH_PROCESS];
	Sprite spr_tag[] = new Sprite[3];
	Sprite spr_guest[] = new Sprite[6];
	Sprite spr_gbox, spr_gbar;
	Sprite spr_tbox, spr_tbar;
	Sprite spr_freeze;
	
	int donetimer;

	int guestWho;
	
	int guesttimer, guesttimer_max;
	int washtimer, washtimer_max;
	
	int price;
	
	int where;
	
	int tag;
	
	int state;
	
	public WashInfo() {
		
	}

}

/*
 * State for one highlight effect: active flag, timer, position and fourteen sprites.
 */
package net.privovik.laundrydashlite;

import org.anddev.andengine.entity.sprite.Sprite;

public class Effect_Hilight {
	Sprite spr[] = new Sprite[14];
	
	boolean on;
	int timer;
	
	int x, y;
	
	public Effect_Hilight() {
		
	}
}

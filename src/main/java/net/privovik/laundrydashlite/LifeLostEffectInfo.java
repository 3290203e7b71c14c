/*
 * State for one effect: active flag, position, two timers and ten sprites.
 */
package net.privovik.laundrydashlite;

import org.anddev.andengine.entity.sprite.Sprite;

public class LifeLostEffectInfo {
	boolean on;
	int x, y;
	int timer, stimer;

	Sprite spr_eff[] = new Sprite[10];

	public LifeLostEffectInfo() {

	}
}

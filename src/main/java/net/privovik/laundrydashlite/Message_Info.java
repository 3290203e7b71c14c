/*
 * State for one message: active flag, type, timer, position and two changeable text entities.
 */
package net.privovik.laundrydashlite;

import org.anddev.andengine.entity.text.ChangeableText;

public class Message_Info {
	boolean on;
	int type;
	int timer;
	
	int x, y;

	ChangeableText mtext[] = new ChangeableText[2];
	
	public Message_Info() {
		
	}
}

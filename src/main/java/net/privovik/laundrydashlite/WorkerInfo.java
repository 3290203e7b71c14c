/*
 * Mutable state of one worker: position and speed, facing, movement between waypoints, current
 * task, the wash carried, timers and sprite sets.
 */
package net.privovik.laundrydashlite;

import org.anddev.andengine.entity.sprite.Sprite;

public class WorkerInfo implements Constants {
	boolean on;
	int type;
	float x, y;
	int state;
	
	boolean smodeOn;
	int smodeTimer;
	
	int dire; // 0:아래 1:오른쪽 2:위쪽 3:왼쪽
	int whatToDo;
	int nowWaypoint, nextWaypoint, desWaypoint;
	boolean haveWashOn;
	int washNum;
	int timer;
	int startActnum;
	int movingNum;
	
	/**
	 * spr and spr_s each hold MAX_WORKER_SPR, 50, entries, the range the WORKER_SPR_ offsets fall
	 * within.
	 */
	Sprite spr[] = new Sprite[MAX_WORKER_SPR];
	Sprite spr_sprocess[][] = new Sprite[MAX_PROCESSCOUNT][EACH_PROCESS];
	Sprite spr_s[] = new Sprite[MAX_WORKER_SPR];
	
	float spd;
	
	float angle;
	boolean flip;
	
	int whatObj;
	
	int movingDelay;
	
	public WorkerInfo() {
		
	}
	
}

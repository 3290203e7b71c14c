/*
 * Shared integer codes for the game: draw layer indices, item and process kinds, screen modes,
 * timer limits, pool sizes, location, touch and state codes, directions and worker sprite offsets.
 * Classes reach them by implementing this interface, as MapWaypointInfo, RecordData, WashInfo and
 * WorkerInfo do, or by qualified name, as ServiceInfo does. Most groups are short sequences
 * starting at 0 or 1, so a value from one group means nothing in another.
 */
package net.privovik.laundrydashlite;

public interface Constants {
	
	/**
	 * The numbers in these names differ from their values; only the values count, and they run
	 * from 0 to 17.
	 */
	static final int LAYER_BACKGROUND = 0;
	static final int LAYER_1 = 1;
	static final int LAYER_2 = 2;
	static final int LAYER_3 = 3;
	static final int LAYER_6 = 4;
	static final int LAYER_7 = 5;
	static final int LAYER_8 = 6;
	static final int LAYER_9 = 7;
	static final int LAYER_10 = 8;
	static final int LAYER_35 = 9;
	static final int LAYER_50 = 9;
	static final int LAYER_72 = 10;
	static final int LAYER_73 = 11;
	static final int LAYER_93 = 12;
	static final int LAYER_94 = 13;
	static final int LAYER_100 = 14;
	static final int LAYER_101 = 15;
	static final int LAYER_102 = 16;
	static final int LAYER_UPPER = 17;
	
	/**
	 * Gives 18 slots, one for each index from LAYER_BACKGROUND at 0 up to LAYER_UPPER at 17.
	 */
	static final int MAX_LAYERS = (LAYER_UPPER + 1);
	
	static final int CHANCE_DRY = 0;
	static final int CHANCE_IRON = 1;
	static final int CHANCE_CLEANER = 2;
	static final int CHANCE_WORKER = 3;
	static final int CHANCE_BONUS = 4;
	static final int CHANCE_DRYCLEAN = 5;
	static final int CHANCE_HELL = 6;
	static final int CHANCE_SEW = 7;
	static final int CHANCE_TIME = 8;
	
	/**
	 * Gives 9, since CHANCE_DRY through CHANCE_TIME run from 0 to 8.
	 */
	static final int MAX_CHANCEITEM = CHANCE_TIME + 1;
	
	static final int PROCESS_WASH = 0;
	static final int PROCESS_DRY = 1;
	static final int PROCESS_DRYCLEAN = 2;
	static final int PROCESS_IRON = 3;
	static final int PROCESS_REPAIR = 4;
	
	static final byte MODE_TITLE = 0;
	static final byte MODE_MAINMENU = 1;
	static final byte MODE_MISSION = 2;
	static final byte MODE_GAMEPLAY = 3;

	static final int WASHTIMER_MAX = 40;
	static final int CLEANTIMER_MAX = 10;
	static final int IRONTIMER_MAX = 5;
	static final int REPAIRTIMER_MAX = 6;
	
	static final int MAX_GUESTS = 8;
	static final int MAX_MESSAGES = 32;
	
	/**
	 * The eight cleaner slots match the eight WHERE_MACHINE codes below.
	 */
	static final int MAX_CLEANERS = 8;
	static final int MAX_WASHES = 15;
	
	/**
	 * Location codes are distinct from 0 to 15: 0 for the worker, 1 to 4 for the counters, 5 to 12
	 * for the eight machines, then keep, iron and repair.
	 */
	static final int WHERE_WORKER = 0;
	static final int WHERE_COUNTER1 = 1;
	static final int WHERE_COUNTER2 = 2;
	static final int WHERE_COUNTER3 = 3;
	static final int WHERE_COUNTER4 = 4;
	static final int WHERE_MACHINE1 = 5;
	static final int WHERE_MACHINE2 = 6;
	static final int WHERE_MACHINE3 = 7;
	static final int WHERE_MACHINE4 = 8;
	static final int WHERE_MACHINE5 = 9;
	static final int WHERE_MACHINE6 = 10;
	static final int WHERE_MACHINE7 = 11;
	static final int WHERE_MACHINE8 = 12;
	static final int WHERE_KEEP = 13;
	static final int WHERE_IRON = 14;
	static final int WHERE_REPAIR = 15;
	
	static final int TOUCH_TABLE = 1;
	static final int TOUCH_KEEP = 2;
	static final int TOUCH_DELIVERY = 3;
	static final int TOUCH_IRON = 4;
	static final int TOUCH_REPAIR = 5;
	static final int TOUCH_COUNTER = 6;
	
	static final int WST_READY = 1;
	static final int WST_DELIVERY = 2;
	
	static final int GUEST_TIMER = 120;
	
	static final int ST_GUEST_READY = 1;
	static final int ST_GUEST_MOVE = 2;
	static final int ST_GUEST_MOVING = 3;
	static final int ST_GUEST_GETWASH = 4;
	static final int ST_GUEST_PUTIN = 5;
	static final int ST_GUEST_TAKEOUT = 6;
	static final int ST_GUEST_KEEPIN = 7;
	static final int ST_GUEST_KEEPOUT = 8;
	static final int ST_GUEST_IRONIN = 9;
	static final int ST_GUEST_IRONOUT = 10;
	static final int ST_GUEST_REPAIRIN = 11;
	static final int ST_GUEST_REPAIROUT = 12;
	static final int ST_GUEST_DELIVERYIN = 13;
	
	static final int ST_CLEANER_READY = 1;
	static final int ST_CLEANER_WORKING = 2;
	static final int ST_CLEANER_DONE = 3;
	
	static final int MSG_INCBIZ = 1;
	static final int MSG_DECBIZ = 2;
	static final int MSG_EARNS = 3;
	static final int BIZPOINT_MAX = 100;
	
	static final int DEF_FPS = 30;
	static final int EACH_PROCESS = 5;
	
	static final int TAG_MONEY = 0;
	static final int TAG_BIZ = 1;
	static final int TAG_STAR = 2;
	
	/**
	 * WashInfo.process and the first dimension of the process sprite grids use 4; ServiceInfo
	 * sizes its sprite arrays to one less, 3.
	 */
	static final int MAX_PROCESSCOUNT = 4;
	static final int MAX_COUNTER = 4;
	
	/**
	 * Each MapWaypointInfo allocates MAX_LINKS, 4, link slots in its constructor.
	 */
	static final int MAX_LINKS = 4;
	static final int MAX_WAYPOINT = 20;
	
	
	static final int WASH_1 = 1;
	static final int CLN_CLEANER = 1;
	static final int CLN_DRYER = 2;
	static final int CLN_DRYCLEANER = 3;
	
	/**
	 * These run 0 to 3 in the same order that the comment on WorkerInfo.dire lists.
	 */
	static final int DIR_DOWN = 0;
	static final int DIR_RIGHT = 1;
	static final int DIR_UP = 2;
	static final  int DIR_LEFT = 3;
	
	
	static final int MAX_WORKERWAY = 6;
	static final int WORKER_READY = 1;
	static final int WORKER_GETWASH = 2;
	static final int WORKER_USE_MACHINE = 3;
	static final int WORKER_USE_KEEP = 4;
	static final int WORKER_USE_IRON = 5;
	static final int WORKER_USE_REPAIR = 6;
	static final int WORKER_USE_DELIVERY = 7;
	
	/**
	 * WorkerInfo allocates spr and spr_s with this many entries each.
	 */
	static final int MAX_WORKER_SPR = 50;
	
	/**
	 * These are start offsets within that 50-entry range; sorted as 0, 6, 12, 18, 24, 28, 32, 36,
	 * 40, 45 and then 50, they leave blocks of 6, 6, 6, 6, 4, 4, 4, 4, 5 and 5 entries, with CBACK
	 * at 18 even though it is listed last.
	 */
	static final int WORKER_SPR_FRONT = 0;
	static final int WORKER_SPR_BACK = 6;
	static final int WORKER_SPR_CFRONT = 12;
	static final int WORKER_SPR_PFRONT = 24;
	static final int WORKER_SPR_PBACK = 28;
	static final int WORKER_SPR_QFRONT = 32;
	static final int WORKER_SPR_QBACK = 36;
	static final int WORKER_SPR_INSERT = 40;
	static final int WORKER_SPR_TAKE = 45;
	static final int WORKER_SPR_CBACK = 18;
	
	static final int MAX_EFFECT = 4;
}

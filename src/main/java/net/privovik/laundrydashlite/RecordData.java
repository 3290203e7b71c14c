/*
 * Holds progress values and keeps them in an app-private file through SFileWrite and SFileRead.
 * save and load share one fixed order: six big-endian ints, a boolean byte, then nine reserved
 * ints, 61 bytes in all.
 */
package net.privovik.laundrydashlite;

import android.content.Context;

public class RecordData implements Constants {
	int day;
	int stage;
	int total_money;
	int bizpoint;
	int earn_money;
	int goal_money;
	boolean liteCleared;
	
	Context context;
	
	public RecordData(Context CT) {
		context = CT;
	}
	
	boolean save(String file)
	{
		boolean ret = false;

		int reserv[] = new int[10];

		SFileWrite sfw = new SFileWrite(context);
		try {
			if (sfw.wOpenF(file)) {
				sfw.writeI(day);
				sfw.writeI(stage);
				sfw.writeI(bizpoint);
				sfw.writeI(total_money);

				sfw.writeI(earn_money);
				sfw.writeI(goal_money);
				
				sfw.writeB(liteCleared);
				
				// The loop runs for i from 1 to 9, so it writes nine reserved zeros and never uses
				// reserv[0]; load reads the same nine.
				for (int i = 1; i < 10; i++) {
					reserv[i] = 0;
					sfw.writeI(reserv[i]);
				}
				sfw.close();
				ret = true;
			}
		} catch (Exception e) {
			try { sfw.close(); } catch (Exception e2) {}
		}
		
		return ret;
	}
	
	boolean load(String file)
	{
		int reserv[] = new int[10];

		SFileRead sfr = new SFileRead(context);
		try {
			if (sfr.rOpenF(file)) {
				day = sfr.readI();
				stage = sfr.readI();
				bizpoint = sfr.readI();
			    total_money = sfr.readI();
			    
			    earn_money = sfr.readI();
			    goal_money = sfr.readI();
			    
			    liteCleared = sfr.readB();

				for (int i = 1; i < 10; i++) {
				    reserv[i] = sfr.readI();
				}
				sfr.close();
			    
			    return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			// A file shorter than 61 bytes throws while reading and lands here, but fields read
			// before the throw keep their new values.
			return false;
		}
	}
}

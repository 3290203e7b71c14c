/*
 * Holds sound and score settings and keeps them in an app-private file through SFileWrite and
 * SFileRead. save and load share one fixed order: a boolean byte, four big-endian ints, then a
 * reserved int, 21 bytes in all.
 */
package net.privovik.laundrydashlite;

import android.content.Context;

public class ConfigData {
	boolean soundOn;
	int hi_turn, hi_earns;
	int mission_turn, mission_earns;
	
	Context context;
	
	public ConfigData(Context CT) {
		context = CT;
	}
	
	boolean save(String file)
	{
		boolean ret = false;

		SFileWrite sfw = new SFileWrite(context);
		try {
			if (sfw.wOpenF(file)) {
				sfw.writeB(soundOn);
				
				sfw.writeI(hi_turn);
				sfw.writeI(hi_earns);
				sfw.writeI(mission_turn);
				sfw.writeI(mission_earns);
				
				// reserved
				sfw.writeI(0);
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
		SFileRead sfr = new SFileRead(context);
		try {
			if (sfr.rOpenF(file)) {
				soundOn = sfr.readB();
				
			    hi_turn = sfr.readI();
			    hi_earns = sfr.readI();
			    mission_turn = sfr.readI();
			    mission_earns = sfr.readI();
				
			    // reserved
			    sfr.readI();
				sfr.close();
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			// A file shorter than 21 bytes throws while reading and lands here, but fields read
			// before the throw keep their new values.
			return false;
		}
	}
}

/*
 * A map node at float coordinates whose MAX_LINKS link slots are all created up front by the
 * constructor, so none is null.
 */
package net.privovik.laundrydashlite;

public class MapWaypointInfo implements Constants {
	boolean on;
	int linkcount;
	MapLinkInfo links[] = new MapLinkInfo[MAX_LINKS];
	float x, y;
	
	public MapWaypointInfo() {
		for (int i = 0; i < MAX_LINKS; i++) {
			links[i] = new MapLinkInfo();
		}
	}
}

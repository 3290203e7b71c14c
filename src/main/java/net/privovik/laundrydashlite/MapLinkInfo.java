/*
 * One link slot of a waypoint: an active flag and a link position value.
 */
package net.privovik.laundrydashlite;

public class MapLinkInfo {
	boolean on;
	int linkPos;

	public MapLinkInfo() {

	}
}

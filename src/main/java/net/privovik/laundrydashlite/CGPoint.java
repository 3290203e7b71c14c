/*
 * Plain holder for a pair of float coordinates, x and y.
 */
package net.privovik.laundrydashlite;

public class CGPoint {
	float x;
	float y;
}

// Stand-in for the AdMob SDK (com.google.ads), which no registry serves: no ad is asked for or shown.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}

// Stand-in for the AdMob SDK (com.google.ads), which no registry serves: no ad is asked for or shown.
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner's place in the layout; loadAd shows nothing. */
public class AdView extends View {
	public AdView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public AdView(Activity pActivity, AdSize pAdSize, String pAdUnitId) {
		super(pActivity);
	}

	public void loadAd(AdRequest pAdRequest) {
	}
}

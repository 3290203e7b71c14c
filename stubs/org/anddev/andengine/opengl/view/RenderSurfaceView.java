// Stand-in for AndEngine (GLES1), which no registry serves: keeps the state the game reads and draws nothing.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The render view of the layout: it takes the touches (the engine listens to it) and draws nothing. */
public class RenderSurfaceView extends View {
	/**
	 * A plain View; AndEngine's is a GLSurfaceView.
	 */
	public RenderSurfaceView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}
}

// Stand-in for AndEngine (GLES1), which no registry serves: keeps the state the game reads and draws nothing.
package org.anddev.andengine.engine.camera;

public class Camera {
	private final float mWidth, mHeight;

	/**
	 * This drops pX and pY, which AndEngine's Camera keeps as its left and top.
	 */
	public Camera(float pX, float pY, float pWidth, float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}
}

// Stand-in for AndEngine (GLES1), which no registry serves: keeps the state the game reads and draws nothing.
package org.anddev.andengine.entity;

/** What sprites and texts share: position, z-index, visibility, colour and scale. */
public abstract class Entity {
	private float mX, mY;
	private int mZIndex;
	private boolean mVisible = true;
	private float mRed = 1, mGreen = 1, mBlue = 1;
	private float mScaleX = 1, mScaleY = 1;

	protected Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public abstract float getWidth();

	public abstract float getHeight();

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public int getZIndex() {
		return mZIndex;
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScaleX(float pScaleX) {
		mScaleX = pScaleX;
	}

	public void setScaleY(float pScaleY) {
		mScaleY = pScaleY;
	}
}

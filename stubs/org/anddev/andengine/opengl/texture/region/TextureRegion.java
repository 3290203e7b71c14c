// Stand-in for AndEngine (GLES1), which no registry serves: keeps the state the game reads and draws nothing.
package org.anddev.andengine.opengl.texture.region;

/** A picture's asset name, size and horizontal flip. */
public class TextureRegion {
	private final String mAssetName;
	private int mWidth;
	private final int mHeight;
	private boolean mFlippedHorizontal;

	public TextureRegion(String pAssetName, int pWidth, int pHeight) {
		mAssetName = pAssetName;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public String getAssetName() {
		return mAssetName;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public void setWidth(int pWidth) {
		mWidth = pWidth;
	}

	/**
	 * Only stored; AndEngine flips the texture coordinates.
	 */
	public void setFlippedHorizontal(boolean pFlippedHorizontal) {
		mFlippedHorizontal = pFlippedHorizontal;
	}
}

// Stand-in for AndEngine (GLES1), which no registry serves: keeps the state the game reads and draws nothing.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/** A text whose size is measured with its font. */
public class Text extends Entity {
	private final Font mFont;
	protected String mText;

	public Text(float pX, float pY, Font pFont, String pText, HorizontalAlign pHorizontalAlign) {
		super(pX, pY);
		mFont = pFont;
		mText = pText;
	}

	public String getText() {
		return mText;
	}

	@Override
	public float getWidth() {
		return mFont.getStringWidth(mText);
	}

	@Override
	public float getHeight() {
		return mFont.getLineHeight();
	}
}

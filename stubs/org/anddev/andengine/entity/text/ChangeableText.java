// Stand-in for AndEngine (GLES1), which no registry serves: keeps the state the game reads and draws nothing.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

public class ChangeableText extends Text {
	public ChangeableText(float pX, float pY, Font pFont, String pText) {
		// Centred here; AndEngine's default is LEFT.
		super(pX, pY, pFont, pText, HorizontalAlign.CENTER);
	}

	public void setText(String pText) {
		mText = pText;
	}
}

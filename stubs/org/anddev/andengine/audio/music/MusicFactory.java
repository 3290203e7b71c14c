// Stand-in for AndEngine (GLES1), which no registry serves: keeps the state the game reads and draws nothing.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

/** Opens the sound asset (missing: IOException); no sound is decoded. */
public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(MusicManager pMusicManager, Context pContext, String pAssetPath) throws IOException {
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Music();
	}
}

// Stand-in for AndEngine (GLES1), which no registry serves: keeps the state the game reads and draws nothing.
package org.anddev.andengine.audio.music;

public class MusicManager {
}

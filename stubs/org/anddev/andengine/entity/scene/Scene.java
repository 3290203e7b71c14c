// Stand-in for AndEngine (GLES1), which no registry serves: keeps the state the game reads and draws nothing.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	/** One layer of entities, drawn in the order they stand. */
	public static class Layer {
		private final ArrayList<Entity> mEntities = new ArrayList<Entity>();

		public void addEntity(Entity pEntity) {
			mEntities.add(pEntity);
		}

		public boolean removeEntity(Entity pEntity) {
			return mEntities.remove(pEntity);
		}

		public void sortEntities() {
			Collections.sort(mEntities, new Comparator<Entity>() {
				public int compare(Entity a, Entity b) {
					return Integer.compare(a.getZIndex(), b.getZIndex());
				}
			});
		}

		public int getEntityCount() {
			return mEntities.size();
		}

		public Entity getEntity(int pIndex) {
			return mEntities.get(pIndex);
		}
	}

	private final Layer[] mLayers;
	private final ArrayList<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();
	private IOnSceneTouchListener mOnSceneTouchListener;
	private boolean mBackgroundEnabled = true;

	public Scene(int pLayerCount) {
		mLayers = new Layer[pLayerCount];
		for (int i = 0; i < pLayerCount; i++) {
			mLayers[i] = new Layer();
		}
	}

	public Layer getLayer(int pIndex) {
		return mLayers[pIndex];
	}

	public int getLayerCount() {
		return mLayers.length;
	}

	/**
	 * The flag is only stored and never read here, so nothing is drawn either way, while in
	 * AndEngine it switches the background's drawing.
	 */
	public void setBackgroundEnabled(boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) {
		mOnSceneTouchListener = pListener;
	}

	public IOnSceneTouchListener getOnSceneTouchListener() {
		return mOnSceneTouchListener;
	}

	public void registerUpdateHandler(TimerHandler pHandler) {
		mUpdateHandlers.add(pHandler);
	}

	public void unregisterUpdateHandler(TimerHandler pHandler) {
		mUpdateHandlers.remove(pHandler);
	}

	/** Runs the update handlers; one may unregister itself while it runs. */
	public void onUpdate(float pSecondsElapsed) {
		// Only the registered handlers run, and the layers' entities get no update here, unlike
		// AndEngine's scene, which also updates its entities.
		for (TimerHandler handler : new ArrayList<TimerHandler>(mUpdateHandlers)) {
			handler.onUpdate(pSecondsElapsed);
		}
	}
}

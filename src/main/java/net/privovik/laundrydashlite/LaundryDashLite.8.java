package net.privovik.laundrydashlite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class LaundryDashLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {

	private TextureRegion[] mProcessSRegion = new TextureRegion[5];
	
	private TextureRegion[] mWorkerFRegion = new TextureRegion[6];
	private TextureRegion[] mWorkerCFRegion = new TextureRegion[6];
	private TextureRegion[] mWorkerBRegion = new TextureRegion[6];
	private TextureRegion[] mWorkerCBRegion = new TextureRegion[6];
	private TextureRegion[] mWorkerPBRegion = new TextureRegion[4];
	private TextureRegion[] mWorkerPBRRegion = new TextureRegion[4];
	private TextureRegion[] mWorkerPFRegion = new TextureRegion[4];
	private TextureRegion[] mWorkerPFRRegion = new TextureRegion[4];
	private TextureRegion[] mWorkerTRegion = new TextureRegion[5];
	private TextureRegion[] mWorkerURegion = new TextureRegion[5];
	
	private TextureRegion[] mSWorkerFRegion = new TextureRegion[6];
	private TextureRegion[] mSWorkerCFRegion = new TextureRegion[6];
	private TextureRegion[] mSWorkerBRegion = new TextureRegion[6];
	private TextureRegion[] mSWorkerCBRegion = new TextureRegion[6];
	private TextureRegion[] mSWorkerPBRegion = new TextureRegion[4];
	private TextureRegion[] mSWorkerPBRRegion = new TextureRegion[4];
	private TextureRegion[] mSWorkerPFRegion = new TextureRegion[4];
	private TextureRegion[] mSWorkerPFRRegion = new TextureRegion[4];
	private TextureRegion[] mSWorkerTRegion = new TextureRegion[5];
	private TextureRegion[] mSWorkerURegion = new TextureRegion[5];

	
	private TextureRegion[] mWaynumRegion = new TextureRegion[6];

	Sprite[] spr_waynum = new Sprite[6];

	WorkerInfo worker;
	CounterInfo[] counter;
	MapWaypointInfo[] waypoint;
	WashInfo[] wash;

	int workerWayCount;

	int[] workerWayAction;
	int[] workerWayPos;

	int[] way_zorder;

	int[] cleanerX;
	int[] cleanerY;

	public int getEmptyCounter() {

		int rr = -1;
		int rcount = 0;

		int[] res = new int[4];

		for (int i = 0; i < 4; i++) {
			if (counter[i].on) {
				if (!counter[i].haveWashOn) {
					res[rcount] = i;
					rcount++;
				}
			}
		}

		if (rcount > 0) {

			rr = res[RAND(rcount)];
		}

		return rr;
	}

	public void setWorker() {

		int zOrder;
		int adjanchor = 32;

		worker.on = true;
		worker.nowWaypoint = 10;
		worker.nextWaypoint = 10;
		worker.type = 1;
		worker.state = 1;
		worker.haveWashOn = false;
		worker.movingDelay = 0;
		worker.dire = 0;
		worker.angle = 0;
		worker.spd = 0;
		worker.x = waypoint[worker.nowWaypoint].x;
		worker.y = waypoint[worker.nowWaypoint].y;
		
		for(int j = 0; j < 50; j++) {
			
			if(j < 6) {	

				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr[j] = new Sprite(0, 0, this.mWorkerFRegion[j]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr[j]);
				this.worker.spr[j].setZIndex(zOrder);
				this.worker.spr[j].setPosition(getCocosX((int)this.worker.x, this.mWorkerFRegion[j].getWidth()), getCocosY((int)this.worker.y+adjanchor, this.mWorkerFRegion[j].getHeight()));
				this.worker.spr[j].setVisible(false);
			
			} else if(j < 12) {	

				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr[j] = new Sprite(0, 0, this.mWorkerBRegion[j-6]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr[j]);
				this.worker.spr[j].setZIndex(zOrder);
				this.worker.spr[j].setPosition(getCocosX((int)this.worker.x, this.mWorkerBRegion[j-6].getWidth()), getCocosY((int)this.worker.y+adjanchor, this.mWorkerBRegion[j-6].getHeight()));
				this.worker.spr[j].setVisible(false);
			
			} else if(j < 18) {	

				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr[j] = new Sprite(0, 0, this.mWorkerCFRegion[j-12]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr[j]);
				this.worker.spr[j].setZIndex(zOrder);
				this.worker.spr[j].setPosition(getCocosX((int)this.worker.x, 100), getCocosY((int)this.worker.y+adjanchor, 100));
				this.worker.spr[j].setVisible(false);
			
			} else if(j < 24) {	

				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr[j] = new Sprite(0, 0, this.mWorkerCBRegion[j-18]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr[j]);
				this.worker.spr[j].setZIndex(zOrder);
				this.worker.spr[j].setPosition(getCocosX((int)this.worker.x, 100), getCocosY((int)this.worker.y+adjanchor, 100));
				this.worker.spr[j].setVisible(false);
			
			} else if(j < 28) {	

				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr[j] = new Sprite(0, 0, this.mWorkerPFRegion[j-24]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr[j]);
				this.worker.spr[j].setZIndex(zOrder);
				this.worker.spr[j].setPosition(getCocosX((int)this.worker.x, 100), getCocosY((int)this.worker.y+adjanchor, 100));
				this.worker.spr[j].setVisible(false);
			
			} else if(j < 32) {	

				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr[j] = new Sprite(0, 0, this.mWorkerPBRegion[j-28]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr[j]);
				this.worker.spr[j].setZIndex(zOrder);
				this.worker.spr[j].setPosition(getCocosX((int)this.worker.x, 100), getCocosY((int)this.worker.y+adjanchor, 100));
				this.worker.spr[j].setVisible(false);
			
			} else if(j < 36) {	

				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr[j] = new Sprite(0, 0, this.mWorkerPFRRegion[j-32]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr[j]);
				this.worker.spr[j].setZIndex(zOrder);
				this.worker.spr[j].setPosition(getCocosX((int)this.worker.x, 100), getCocosY((int)this.worker.y+adjanchor, 100));
				this.worker.spr[j].setVisible(false);
			
			} else if(j < 40) {	

				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr[j] = new Sprite(0, 0, this.mWorkerPBRRegion[j-36]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr[j]);
				this.worker.spr[j].setZIndex(zOrder);
				this.worker.spr[j].setPosition(getCocosX((int)this.worker.x, 100), getCocosY((int)this.worker.y+adjanchor, 100));
				this.worker.spr[j].setVisible(false);
			
			} else if(j < 45) {	

				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr[j] = new Sprite(0, 0, this.mWorkerTRegion[j-40]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr[j]);
				this.worker.spr[j].setZIndex(zOrder);
				this.worker.spr[j].setPosition(getCocosX((int)this.worker.x, 100), getCocosY((int)this.worker.y+adjanchor, 100));
				this.worker.spr[j].setVisible(false);
			
			} else {
				
				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr[j] = new Sprite(0, 0, this.mWorkerURegion[j-45]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr[j]);
				this.worker.spr[j].setZIndex(zOrder);
				this.worker.spr[j].setPosition(getCocosX((int)this.worker.x, 100), getCocosY((int)this.worker.y+adjanchor, 100));
				this.worker.spr[j].setVisible(false);
			}
			
			if(j < 6) {	

				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr_s[j] = new Sprite(0, 0, this.mSWorkerFRegion[j]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr_s[j]);
				this.worker.spr_s[j].setZIndex(zOrder);
				this.worker.spr_s[j].setPosition(getCocosX((int)this.worker.x, 100), getCocosY((int)this.worker.y+adjanchor, 100));
				this.worker.spr_s[j].setVisible(false);
			
			} else if(j < 12) {	

				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr_s[j] = new Sprite(0, 0, this.mSWorkerBRegion[j-6]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr_s[j]);
				this.worker.spr_s[j].setZIndex(zOrder);
				this.worker.spr_s[j].setPosition(getCocosX((int)this.worker.x, 100), getCocosY((int)this.worker.y+adjanchor, 100));
				this.worker.spr_s[j].setVisible(false);
			
			} else if(j < 18) {	

				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr_s[j] = new Sprite(0, 0, this.mSWorkerCFRegion[j-12]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr_s[j]);
				this.worker.spr_s[j].setZIndex(zOrder);
				this.worker.spr_s[j].setPosition(getCocosX((int)this.worker.x, 100), getCocosY((int)this.worker.y+adjanchor, 100));
				this.worker.spr_s[j].setVisible(false);
			
			} else if(j < 24) {	

				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr_s[j] = new Sprite(0, 0, this.mSWorkerCBRegion[j-18]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr_s[j]);
				this.worker.spr_s[j].setZIndex(zOrder);
				this.worker.spr_s[j].setPosition(getCocosX((int)this.worker.x, 100), getCocosY((int)this.worker.y+adjanchor, 100));
				this.worker.spr_s[j].setVisible(false);
			
			} else if(j < 28) {	

				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr_s[j] = new Sprite(0, 0, this.mSWorkerPFRegion[j-24]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr_s[j]);
				this.worker.spr_s[j].setZIndex(zOrder);
				this.worker.spr_s[j].setPosition(getCocosX((int)this.worker.x, 100), getCocosY((int)this.worker.y+adjanchor, 100));
				this.worker.spr_s[j].setVisible(false);
			
			} else if(j < 32) {	

				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr_s[j] = new Sprite(0, 0, this.mSWorkerPBRegion[j-28]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr_s[j]);
				this.worker.spr_s[j].setZIndex(zOrder);
				this.worker.spr_s[j].setPosition(getCocosX((int)this.worker.x, 100), getCocosY((int)this.worker.y+adjanchor, 100));
				this.worker.spr_s[j].setVisible(false);
			
			} else if(j < 36) {	

				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr_s[j] = new Sprite(0, 0, this.mSWorkerPFRRegion[j-32]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr_s[j]);
				this.worker.spr_s[j].setZIndex(zOrder);
				this.worker.spr_s[j].setPosition(getCocosX((int)this.worker.x, 100), getCocosY((int)this.worker.y+adjanchor, 100));
				this.worker.spr_s[j].setVisible(false);
			
			} else if(j < 40) {	

				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr_s[j] = new Sprite(0, 0, this.mSWorkerPBRRegion[j-36]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr_s[j]);
				this.worker.spr_s[j].setZIndex(zOrder);
				this.worker.spr_s[j].setPosition(getCocosX((int)this.worker.x, 100), getCocosY((int)this.worker.y+adjanchor, 100));
				this.worker.spr_s[j].setVisible(false);
			
			} else if(j < 45) {	

				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr_s[j] = new Sprite(0, 0, this.mSWorkerTRegion[j-40]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr_s[j]);
				this.worker.spr_s[j].setZIndex(zOrder);
				this.worker.spr_s[j].setPosition(getCocosX((int)this.worker.x, 100), getCocosY((int)this.worker.y+adjanchor, 100));
				this.worker.spr_s[j].setVisible(false);
			
			} else {
				
				zOrder = way_zorder[worker.nowWaypoint];
				this.worker.spr_s[j] = new Sprite(0, 0, this.mSWorkerURegion[j-45]);
				this.mEngine.getScene().getLayer(9).addEntity(this.worker.spr_s[j]);
				this.worker.spr_s[j].setZIndex(zOrder);
				this.worker.spr_s[j].setPosition(getCocosX((int)this.worker.x, 100), getCocosY((int)this.worker.y+adjanchor, 100));
				this.worker.spr_s[j].setVisible(false);
			}
		}

		for(int i = 3; i >= 0; i--) {
			for(int j = 0; j < 5; j++) {
				this.worker.spr_sprocess[i][j] = new Sprite(0, 0, this.mProcessSRegion[j]);
				this.mEngine.getScene().getLayer(10).addEntity(this.worker.spr_sprocess[i][j]);
				this.worker.spr_sprocess[i][j].setPosition(getCocosX((int)this.worker.x, this.mProcessSRegion[j].getWidth()), getCocosY((int)this.worker.y, this.mProcessSRegion[j].getHeight()));
				this.worker.spr_sprocess[i][j].setVisible(false);
			}
		}		
		
		
		if(this.worker.dire == 0) {
			this.worker.startActnum = 0;
			this.worker.flip = false;
		} else if(this.worker.dire == 2) {
			this.worker.startActnum = 6;
			this.worker.flip = false;
		} else if(this.worker.dire == 3) {
			this.worker.startActnum = 0;
			this.worker.flip = true;
		} else if(this.worker.dire == 1) {
			this.worker.startActnum = 6;
			this.worker.flip = true;
		}

		this.worker.smodeOn = false;
		this.worker.spr[this.worker.startActnum].setVisible(true);
		this.worker.spr[this.worker.startActnum].getTextureRegion().setFlippedHorizontal(this.worker.flip);
	}

	public void removeWorker() {
	
		for(int j = 0; j < 50; j++) {
	
			mEngine.getScene().getLayer(9).removeEntity(this.worker.spr[j]);
			this.worker.spr[j] = null;
	
			mEngine.getScene().getLayer(9).removeEntity(this.worker.spr_s[j]);
			this.worker.spr_s[j] = null;
		}

		for (int i = 3; i >= 0; i--) {
			for (int j = 0; j < 5; j++) {
				mEngine.getScene().getLayer(10).removeEntity(this.worker.spr_sprocess[i][j]);
				this.worker.spr_sprocess[i][j] = null;
			}
		}
	}

	public int getCounterWash(int wc) {
		int res = -1;
		for (int i = 0; i < 15; i++) {
			if (this.wash[i].on) {
				if (this.wash[i].where == wc) {
					res = i;
				}
			}
		}
		return res;
	}
	
	public void resetWorkerWayNum() {

		for(int i = 0; i < 6; i++) {
			this.spr_waynum[i].setVisible(false);
		}
		
		if(this.workerWayCount > 0) {
			for(int i = 0; i < this.workerWayCount; i++) {
				
				if(this.workerWayAction[i] == 1) {
					
					this.spr_waynum[i].setVisible(true);
					this.spr_waynum[i].setPosition(this.cleanerX[this.workerWayPos[i]]+44, this.cleanerY[this.workerWayPos[i]]+60);
					
				} else if(this.workerWayAction[i] == 2) {
					
					this.spr_waynum[i].setVisible(true);
					this.spr_waynum[i].setPosition(getCocosX(29, this.mWaynumRegion[0].getWidth()), getCocosY(123, this.mWaynumRegion[0].getHeight()));
					
				} else if(this.workerWayAction[i] == 3) {
					
					this.spr_waynum[i].setVisible(true);
					this.spr_waynum[i].setPosition(getCocosX(370, this.mWaynumRegion[0].getWidth()), getCocosY(293, this.mWaynumRegion[0].getHeight()));
					
				} else if(this.workerWayAction[i] == 4) {
					
					this.spr_waynum[i].setVisible(true);
					this.spr_waynum[i].setPosition(getCocosX(86, this.mWaynumRegion[0].getWidth()), getCocosY(53, this.mWaynumRegion[0].getHeight()));
					
				} else if(this.workerWayAction[i] == 5) {
					
					this.spr_waynum[i].setVisible(true);
					this.spr_waynum[i].setPosition(getCocosX(412, this.mWaynumRegion[0].getWidth()), getCocosY(53, this.mWaynumRegion[0].getHeight()));
					
				} else if(this.workerWayAction[i] == 6) {
					
					this.spr_waynum[i].setVisible(true);
					
					if(this.workerWayPos[i] == 0) {
						this.spr_waynum[i].setPosition(getCocosX(44, this.mWaynumRegion[0].getWidth()), getCocosY(216, this.mWaynumRegion[0].getHeight()));
					} else if(this.workerWayPos[i] == 1) {
						this.spr_waynum[i].setPosition(getCocosX(86, this.mWaynumRegion[0].getWidth()), getCocosY(237, this.mWaynumRegion[0].getHeight()));
					} else if(this.workerWayPos[i] == 2) {
						this.spr_waynum[i].setPosition(getCocosX(132, this.mWaynumRegion[0].getWidth()), getCocosY(256, this.mWaynumRegion[0].getHeight()));
					} else if(this.workerWayPos[i] == 3) {
						this.spr_waynum[i].setPosition(getCocosX(176, this.mWaynumRegion[0].getWidth()), getCocosY(276, this.mWaynumRegion[0].getHeight()));
					}
				} 
			}
		}
	}

	public void OneProcessCleared(int wn) {
		if (this.wash[wn].on) {
			if (this.wash[wn].processCount > 1) {
				this.wash[wn].processCount--;
				for (int i = 0; i < this.wash[wn].processCount; i++) {
					this.wash[wn].process[i] = this.wash[wn].process[i + 1];
				}
			} else {
				this.wash[wn].processCount = 0;
			}
		}
	}

	public boolean checkProcessCleaner(int washn, int cln) {
		boolean res = false;

		// each of the first three process types is handled only by its own set of cleaners
		if (this.wash[washn].processCount > 0) {
			if (this.wash[washn].process[0] == 0) {
				if (cln == 1 || cln == 3 || cln == 6) {
					res = true;
				}
			} else if (this.wash[washn].process[0] == 1) {
				if (cln == 0 || cln == 2 || cln == 5) {
					res = true;
				}
			} else if (this.wash[washn].process[0] == 2) {
				if (cln == 4 || cln == 7) {
					res = true;
				}
			}
		}

		return res;
	}

	public boolean checkProcessIron(int washn) {
		boolean res = false;

		if (this.wash[washn].processCount > 0) {
			if (this.wash[washn].process[0] == 3) {
				res = true;
			}
		}

		return res;
	}

	public boolean checkProcessRepair(int washn) {
		boolean res = false;

		if (this.wash[washn].processCount > 0) {
			if (this.wash[washn].process[0] == 4) {
				res = true;
			}
		}

		return res;
	}

}

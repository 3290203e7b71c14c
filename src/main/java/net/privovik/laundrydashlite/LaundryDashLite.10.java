package net.privovik.laundrydashlite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class LaundryDashLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {
	
	int chanceNow[];
	int chanceStartTimer, playTimer;
	boolean chanceOn, gameFail;
	int gameFailTimer;
	
	Sprite spr_chancebase[] = new Sprite[3];
	Sprite spr_resultpan, spr_resfail2, spr_bizgauge;
	ChangeableText res_earn_txt[], earn_txt;

	private TextureRegion mBizgaugeRegion;
	
	private Music mBgm, mRepair, mIron, mCleaner, mDryCleaner, mAction, mEarn, mBizloss, mChancestart;
	
	private TextureRegion mFreezetimeRegion;
	private TextureRegion mWashRegion;
	private TextureRegion mBonusMoneyRegion;
	private TextureRegion mTimerFlow1Region;
	private TextureRegion mTimerFlow2Region;
	private TextureRegion mTutorCircleRegion;
	private TextureRegion[] mTutorTxtRegion = new TextureRegion[14];
	
	private int gameTimer = 0;
	RecordData record = new RecordData(this);
	ConfigData config = new ConfigData(this);
	
	private boolean tutorPause, tutorialOn;
	private int tutorTurn;
	
	int cleanerX[], cleanerY[];
	private int keepx = 28, keepy = 126; 
	private int ironx = 110, irony = 45;
	private int repairx = 396, repairy = 41;
	private int pgap = 9;
	private int procgx = -16;
	private int procgy = -23;
	private int pbgx = 0;
	private int pbgy = 16;
	private int workerbgap = 25;
	private int workerbgapx = 0;
	private int workerbtop = -3;
	
	Sprite spr_tutortxt[], spr_tutorcircle;

	MapWaypointInfo waypoint[];
	CounterInfo counter[];
	CleanerInfo cleaner[];
	WashInfo wash[];
	KeepInfo keep;
	ServiceInfo iron, repair;
	WorkerInfo worker;
	
	public void workerAction() {
		if( worker.movingDelay > 0 ) {
			if( --worker.movingDelay <= 0 ) worker.movingDelay = 0;
		}
		if( worker.smodeOn ) {
			if( --worker.smodeTimer <= 0 ) {
				worker.smodeOn = false;
				worker.spr[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr_s[worker.startActnum+worker.movingNum].setVisible(false);
				worker.spr[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			}
		}
		if( worker.state == 2 ) {
			worker.nextWaypoint = getNextWay(8);
			CGPoint aa = new CGPoint(), bb = new CGPoint(), cc = new CGPoint();
			aa.x = worker.x; aa.y = worker.y;
			bb.x = worker.x+10; bb.y = worker.y;
			cc.x = waypoint[worker.nextWaypoint].x; cc.y = waypoint[worker.nextWaypoint].y;
			worker.angle = stGetAngleWith3point(aa, bb, cc);
			if( worker.angle > 0 && worker.angle <= 90 ) {
				worker.dire = 0;
				workerbgap = 30;
				workerbgapx = 7;
			} else if( worker.angle > 90 && worker.angle <= 180 ) {
				worker.dire = 3;
				workerbgap = 30;
				workerbgapx = 7;
			} else if( worker.angle > 180 && worker.angle <= 270 ) {
				worker.dire = 2;
				workerbgap = 35;
				workerbgapx = 0;
			} else if( worker.angle > 270 && worker.angle <= 360 ) {
				worker.dire = 1;
				workerbgap = 35;
				workerbgapx = 0;
			}
			if( worker.dire != 1 ) resetMovingZOrder(8, worker.nextWaypoint);
			else resetMovingZOrder(8, worker.nowWaypoint);
			for( int j=0; j<50; j++ ) {
				worker.spr[j].setVisible(false);
				worker.spr_s[j].setVisible(false);
			}
			if( worker.dire == 0 ) {
				if( worker.haveWashOn ) {
					worker.startActnum = 12;
				} else {
					worker.startActnum = 0;
				}
				worker.flip = false;
			} else if( worker.dire == 2 ) {
				if( worker.haveWashOn ) {
					worker.startActnum = 18;
				} else {
					worker.startActnum = 6;
				}
				worker.flip = false;
			} else if( worker.dire == 3 ) {
				if( worker.haveWashOn ) {
					worker.startActnum = 12;
				} else {
					worker.startActnum = 0;
				}
				worker.flip = true;
			} else if( worker.dire == 1 ) {
				if( worker.haveWashOn ) {
					worker.startActnum = 18;
				} else {
					worker.startActnum = 6;
				}
				worker.flip = true;
			}
			worker.movingNum = 1;
			if( worker.smodeOn ) {
				worker.spr_s[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr_s[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr_s[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
				if( record.stage <= 6 ) worker.spd = 3.2f + record.stage * 0.1f;
				else if( record.stage == 7 ) worker.spd = (float)(4.8);
				else worker.spd = (float)(6.0);
			} else {
				worker.spr[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
				if( record.stage <= 6 ) worker.spd = 2.0f + record.stage * 0.1f;
				else if( record.stage == 7 ) worker.spd = (float)(3.5);
				else worker.spd = (float)(3.8);
			}
			worker.state = 3;
		} else if( worker.state == 3 ) {
			if( worker.movingDelay == 0 ) {
				float aax = (float)(worker.spd*1.5f * Math.cos(worker.angle*3.14159f/180));
				float aay = (float)(worker.spd*1.5f * Math.sin(worker.angle*3.14159f/180));
				worker.x += aax;
				worker.y -= aay;
			}
			for( int j=0; j<50; j++ ) {
				worker.spr[j].setVisible(false);
				worker.spr_s[j].setVisible(false);
			}
			if( worker.smodeOn ) {
				worker.spr_s[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr_s[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr_s[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			} else {
				worker.spr[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			}
			if( worker.movingDelay == 0 && gameTimer % 4 == 0 ) {
				if( ++worker.movingNum > 5 ) worker.movingNum = 1;
			}
			if( worker.haveWashOn ) {
				for( int j=0; j<4; j++ ) {
					wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j] ].setPosition(getCocosX((int)worker.x+procgx+pgap*j+workerbgapx,20), getCocosY((int)worker.y+procgy+workerbgap,22));
					worker.spr_sprocess[j][wash[worker.washNum].process[j] ].setPosition(getCocosX((int)worker.x+procgx+pgap*j+workerbgapx,14), getCocosY((int)worker.y+procgy+workerbgap,16));
				}
				wash[worker.washNum].spr_tbox.setPosition(getCocosX((int)worker.x+procgx+pbgx+workerbgapx+16,mTimerFlow1Region.getWidth()), getCocosY((int)worker.y+procgy+pbgy+workerbgap+workerbtop,mTimerFlow1Region.getHeight()));
				wash[worker.washNum].spr_tbar.setPosition(getCocosX((int)worker.x+procgx+pbgx+workerbgapx+16,mTimerFlow2Region.getWidth()), getCocosY((int)worker.y+procgy+pbgy+workerbgap+workerbtop,mTimerFlow2Region.getHeight()));
				wash[worker.washNum].spr_freeze.setPosition(getCocosX((int)worker.x+procgx+pbgx+workerbgapx+16,mFreezetimeRegion.getWidth()), getCocosY((int)worker.y+procgy+pbgy+workerbgap+workerbtop,mFreezetimeRegion.getHeight()));
				if( wash[worker.washNum].tag >= 0 ) {
					wash[worker.washNum].spr_tag[wash[worker.washNum].tag].setPosition(getCocosX((int)worker.x+procgx+pbgx-8+workerbgapx,mBonusMoneyRegion.getWidth()), getCocosY((int)worker.y+procgy+pbgy+workerbgap+workerbtop,mBonusMoneyRegion.getHeight()));
				}
			}
			int aa1 = Math.abs((int)(worker.x - waypoint[worker.nextWaypoint].x));
			int bb1 = Math.abs((int)(worker.y - waypoint[worker.nextWaypoint].y));
			float tt1 = (float)Math.sqrt(aa1*aa1 + bb1*bb1);
			if( 6.0f >= tt1 ) {
				worker.nowWaypoint = worker.nextWaypoint;
				if( worker.desWaypoint == worker.nowWaypoint ) {
					resetMovingZOrder(8, worker.nowWaypoint);
					worker.state = 1;
					for( int j=0; j<50; j++ ) {
						worker.spr[j].setVisible(false);
						worker.spr_s[j].setVisible(false);
					}
					worker.movingNum = 0;
					if( worker.smodeOn ) {
						worker.spr_s[worker.startActnum+worker.movingNum].setVisible(true);
						worker.spr_s[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
						worker.spr_s[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
					} else {
						worker.spr[worker.startActnum+worker.movingNum].setVisible(true);
						worker.spr[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
						worker.spr[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
					}
					if( worker.whatToDo == 2 ) {
						worker.whatToDo = 1;
						if( worker.haveWashOn == false ) {		// take wash from counter
							int i = getCounterWash(worker.whatObj+1);
							if( i >= 0 ) {
								if(config.soundOn) mAction.play();
								worker.state = 4;
								worker.startActnum = 28;
								worker.movingNum = 0;
								worker.flip = false;
								workerbgap = 30;
								workerbgapx = 0;
								worker.washNum = i;
								wash[i].where = 0;
							} else {
								setNextWayAction();
							}
						} else { setNextWayAction(); }
					} else if( worker.whatToDo == 3 ) {
						worker.whatToDo = 1;
						if( cleaner[worker.whatObj].on ) {
							if( worker.haveWashOn && cleaner[worker.whatObj].haveWashOn == false ) {	// put wash into cleaner
								if( checkProcessCleaner(worker.washNum, worker.whatObj) ) {
									OneProcessCleared(worker.washNum);
									if(config.soundOn) {
										if(worker.whatObj==0 || worker.whatObj==1 || worker.whatObj==2 || worker.whatObj==3 || worker.whatObj==5 || worker.whatObj==6) mCleaner.play();
										else mDryCleaner.play();
									}
									worker.state = 5;
									worker.startActnum = 40;
									worker.movingNum = 0;
									worker.flip = true;
								} else { setNextWayAction(); }
							} else if( worker.haveWashOn == false && cleaner[worker.whatObj].haveWashOn && cleaner[worker.whatObj].state == 3 ) {	// take wash from cleaner
								if(config.soundOn) mAction.play();
								worker.state = 6;
								worker.startActnum = 45;
								worker.movingNum = 0;
								worker.flip = true;
							} else { setNextWayAction(); }
						} else { setNextWayAction(); }
					} else if( worker.whatToDo == 4 ) {
						worker.whatToDo = 1;
						if( worker.haveWashOn && keep.haveWashOn == false ) {	// put wash on keep
							if(config.soundOn) mAction.play();
							worker.state = 7;
							worker.startActnum = 32;
							worker.movingNum = 0;
							worker.flip = true;
						} else if( worker.haveWashOn == false && keep.haveWashOn ) {	// take wash from keep
							if(config.soundOn) mAction.play();
							worker.state = 8;
							worker.startActnum = 24;
							worker.movingNum = 0;
							worker.flip = true;
						} else { setNextWayAction(); }
					} else if( worker.whatToDo == 5 ) {
						worker.whatToDo = 1;
						if( worker.haveWashOn && iron.haveWashOn == false ) {	// put wash on iron
							if( checkProcessIron(worker.washNum) ) {
								OneProcessCleared(worker.washNum);
								if(config.soundOn) mIron.play();
								worker.state = 9;
								worker.startActnum = 32;
								worker.movingNum = 0;
								worker.flip = true;
							} else { setNextWayAction(); }
						} else if( worker.haveWashOn == false && iron.haveWashOn && iron.state == 3 ) {	// take wash from iron
							if(config.soundOn) mAction.play();
							worker.state = 10;
							worker.startActnum = 24;
							worker.movingNum = 0;
							worker.flip = true;
						} else { setNextWayAction(); }
					} else if( worker.whatToDo == 6 ) {
						worker.whatToDo = 1;
						if( worker.haveWashOn && repair.haveWashOn == false ) {	// put wash on repair
							if( checkProcessRepair(worker.washNum) ) {
								OneProcessCleared(worker.washNum);
								if(config.soundOn) mRepair.play();
								worker.state = 11;
								worker.startActnum = 32;
								worker.movingNum = 0;
								worker.flip = false;
							} else { setNextWayAction(); }
						} else if( worker.haveWashOn == false && repair.haveWashOn && repair.state == 3 ) {	// take wash from repair
							if(config.soundOn) mAction.play();
							worker.state = 12;
							worker.startActnum = 24;
							worker.movingNum = 0;
							worker.flip = false;
						} else { setNextWayAction(); }
					} else if( worker.whatToDo == 7 ) {
						worker.whatToDo = 1;
						if( worker.haveWashOn ) {	// hand over finished wash
							if(config.soundOn) mAction.play();
							worker.state = 13;
							worker.startActnum = 36;
							worker.movingNum = 0;
							worker.flip = true;
						} else { setNextWayAction(); }
					} else { setNextWayAction(); }
				}
				else { worker.state = 2; }
			}
		} else if( worker.state == 4 ) {
			for( int j=0; j<50; j++ ) {
				worker.spr[j].setVisible(false);
				worker.spr_s[j].setVisible(false);
			}
			if( worker.smodeOn ) {
				worker.spr_s[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr_s[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr_s[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			} else {
				worker.spr[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			}
			if( worker.movingDelay == 0 && gameTimer % 4 == 0 ) {
				if( ++worker.movingNum > 3 ) {
					worker.haveWashOn = true;
					wash[worker.washNum].spr_wash.setVisible(false);
					wash[worker.washNum].spr_guest[wash[worker.washNum].guestWho].setVisible(false);
					wash[worker.washNum].spr_gbar.setVisible(false);
					wash[worker.washNum].spr_gbox.setVisible(false);
					counter[worker.whatObj].haveWashOn = false;
					wash[worker.washNum].where = 0;
					for( int j=0; j<wash[worker.washNum].processCount; j++ ) {
						wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j] ].setPosition(getCocosX((int)worker.x+procgx+pgap*j+workerbgapx,20), getCocosY((int)worker.y+procgy+workerbgap,22));
						wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j] ].setVisible(false);
						worker.spr_sprocess[j][wash[worker.washNum].process[j] ].setPosition(getCocosX((int)worker.x+procgx+pgap*j+workerbgapx,14), getCocosY((int)worker.y+procgy+workerbgap,16));
						worker.spr_sprocess[j][wash[worker.washNum].process[j] ].setVisible(true);
					}
					wash[worker.washNum].spr_tbox.setPosition(getCocosX((int)worker.x+procgx+pbgx+workerbgapx+16,mTimerFlow1Region.getWidth()), getCocosY((int)worker.y+procgy+pbgy+workerbgap+workerbtop,mTimerFlow1Region.getHeight()));
					wash[worker.washNum].spr_tbar.setPosition(getCocosX((int)worker.x+procgx+pbgx+workerbgapx+16,mTimerFlow2Region.getWidth()), getCocosY((int)worker.y+procgy+pbgy+workerbgap+workerbtop,mTimerFlow2Region.getHeight()));
					wash[worker.washNum].spr_freeze.setPosition(getCocosX((int)worker.x+procgx+pbgx+workerbgapx+16,mFreezetimeRegion.getWidth()), getCocosY((int)worker.y+procgy+pbgy+workerbgap+workerbtop,mFreezetimeRegion.getHeight()));
					if( wash[worker.washNum].tag >= 0 ) {
						wash[worker.washNum].spr_tag[wash[worker.washNum].tag].setPosition(getCocosX((int)worker.x+procgx+pbgx-8+workerbgapx,mBonusMoneyRegion.getWidth()), getCocosY((int)worker.y+procgy+pbgy+workerbgap+workerbtop,mBonusMoneyRegion.getHeight()));
					}
					setNextWayAction();
					if( tutorialOn && tutorTurn == 4 ) {
						tutorTurn = 5;
						spr_tutortxt[2].setVisible(true);
						spr_tutortxt[2].setPosition(getCocosX(330,mTutorTxtRegion[2].getWidth()),getCocosY(47,mTutorTxtRegion[2].getHeight()));
						spr_tutorcircle.setPosition(getCocosX(275,mTutorCircleRegion.getWidth()),getCocosY(150,mTutorCircleRegion.getHeight()));
					}
				}
			}
		} else if( worker.state == 5 ) {
			for( int j=0; j<50; j++ ) {
				worker.spr[j].setVisible(false);
				worker.spr_s[j].setVisible(false);
			}
			if( worker.smodeOn ) {
				worker.spr_s[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr_s[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr_s[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			} else {
				worker.spr[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			}
			if( worker.movingDelay == 0 && gameTimer % 4 == 0 ) {
				if( ++worker.movingNum > 4 ) {
					cleaner[worker.whatObj].haveWashOn = true;
					cleaner[worker.whatObj].washNum = worker.washNum;
					worker.haveWashOn = false;
					wash[worker.washNum].where = worker.whatObj + 5;
					for( int j=0; j<4; j++ ) {
						for( int k=0; k<5; k++ ) {
							wash[worker.washNum].spr_process[j][k].setVisible(false);
							worker.spr_sprocess[j][k].setVisible(false);
						}
					}
					int drbxgap = 0;
					if( worker.whatObj == 0 || worker.whatObj == 2 || worker.whatObj == 5 ) drbxgap = 8;
					for( int j=0; j<wash[worker.washNum].processCount; j++ ) {
						wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j]].setPosition(cleanerX[worker.whatObj]+procgx+pgap*j+36+drbxgap, cleanerY[worker.whatObj]+procgy+107);
						wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j]].setVisible(true);
					}
					wash[worker.washNum].spr_tbox.setPosition(cleanerX[worker.whatObj]+procgx+pbgx+46+drbxgap, cleanerY[worker.whatObj]+procgy+pbgy+85);
					wash[worker.washNum].spr_tbar.setPosition(cleanerX[worker.whatObj]+procgx+pbgx+46+drbxgap, cleanerY[worker.whatObj]+procgy+pbgy+85);
					wash[worker.washNum].spr_freeze.setPosition(cleanerX[worker.whatObj]+procgx+pbgx+46+drbxgap, cleanerY[worker.whatObj]+procgy+pbgy+85);
					if( wash[worker.washNum].tag >= 0 ) {
						wash[worker.washNum].spr_tag[wash[worker.washNum].tag].setPosition(cleanerX[worker.whatObj]+procgx+pbgx+46+drbxgap-8-8, cleanerY[worker.whatObj]+procgy+pbgy+85-8);
					}
					cleaner[worker.whatObj].spr_machine[0].setVisible(false);
					cleaner[worker.whatObj].spr_machine[1].setVisible(false);
					cleaner[worker.whatObj].spr_machine[2].setVisible(false);
					cleaner[worker.whatObj].spr_machine[3].setVisible(false);
					cleaner[worker.whatObj].spr_machine[4].setVisible(false);
					cleaner[worker.whatObj].spr_machine[5].setVisible(false);
					if( cleaner[worker.whatObj].smodeOn ) cleaner[worker.whatObj].spr_machine[4].setVisible(true);
					else cleaner[worker.whatObj].spr_machine[1].setVisible(true);
					cleaner[worker.whatObj].cleantimerMax = (10-(record.stage/2)) * 30;
					cleaner[worker.whatObj].cleantimer = cleaner[worker.whatObj].cleantimerMax;
					cleaner[worker.whatObj].spr_bar.setVisible(true);
					cleaner[worker.whatObj].spr_box.setVisible(true);
					cleaner[worker.whatObj].spr_box.setScaleY(1);
					cleaner[worker.whatObj].state = 2;
					setNextWayAction();
					if( tutorialOn ) {
						if( tutorTurn == 6 ) {
							tutorTurn = 7;
							spr_tutortxt[3].setVisible(true);
							spr_tutortxt[3].setPosition(getCocosX(125,mTutorTxtRegion[3].getWidth()),getCocosY(93,mTutorTxtRegion[3].getHeight()));
						}
						if( tutorTurn == 11 ) {
							tutorTurn = 12;
							spr_tutortxt[6].setVisible(true);
							spr_tutortxt[6].setPosition(getCocosX(199,mTutorTxtRegion[6].getWidth()),getCocosY(112,mTutorTxtRegion[6].getHeight()));
						}
					}
				}
			}
		} else if( worker.state == 6 ) {
			for( int j=0; j<50; j++ ) {
				worker.spr[j].setVisible(false);
				worker.spr_s[j].setVisible(false);
			}
			if( worker.smodeOn ) {
				worker.spr_s[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr_s[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr_s[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			} else {
				worker.spr[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			}
			if( worker.movingDelay == 0 && gameTimer % 4 == 0 ) {
				if( ++worker.movingNum > 4 ) {
					worker.haveWashOn = true;
					worker.washNum = cleaner[worker.whatObj].washNum;
					wash[worker.washNum].where = 0;
					for( int j=0; j<wash[worker.washNum].processCount; j++ ) {
						wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j] ].setPosition(getCocosX((int)worker.x+procgx+pgap*j+workerbgapx,20), getCocosY((int)worker.y+procgy+workerbgap,22));
						wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j] ].setVisible(false);
						worker.spr_sprocess[j][wash[worker.washNum].process[j] ].setPosition(getCocosX((int)worker.x+procgx+pgap*j+workerbgapx,14), getCocosY((int)worker.y+procgy+workerbgap,16));
						worker.spr_sprocess[j][wash[worker.washNum].process[j] ].setVisible(true);
					}
					int tfx = (int)worker.x+procgx+pbgx+workerbgapx+16;
					int tfy = (int)worker.y+procgy+pbgy+workerbgap+workerbtop;
					wash[worker.washNum].spr_tbox.setPosition(getCocosX(tfx,mTimerFlow1Region.getWidth()), getCocosY(tfy,mTimerFlow1Region.getHeight()));
					wash[worker.washNum].spr_tbar.setPosition(getCocosX(tfx,mTimerFlow2Region.getWidth()), getCocosY(tfy,mTimerFlow2Region.getHeight()));
					wash[worker.washNum].spr_freeze.setPosition(getCocosX(tfx,mFreezetimeRegion.getWidth()),getCocosY(tfy,mFreezetimeRegion.getHeight()));
					if( wash[worker.washNum].tag >= 0 ) {
						wash[worker.washNum].spr_tag[wash[worker.washNum].tag].setPosition(getCocosX(tfx-8,mBonusMoneyRegion.getWidth()),getCocosY(tfy,mBonusMoneyRegion.getHeight()));
					}
					if( wash[worker.washNum].spr_done.isVisible() ) wash[worker.washNum].spr_done.setVisible(false);
					cleaner[worker.whatObj].spr_machine[0].setVisible(false);
					cleaner[worker.whatObj].spr_machine[1].setVisible(false);
					cleaner[worker.whatObj].spr_machine[2].setVisible(false);
					cleaner[worker.whatObj].spr_machine[3].setVisible(false);
					cleaner[worker.whatObj].spr_machine[4].setVisible(false);
					cleaner[worker.whatObj].spr_machine[5].setVisible(false);
					if( cleaner[worker.whatObj].smodeOn ) cleaner[worker.whatObj].spr_machine[3].setVisible(true);
					else cleaner[worker.whatObj].spr_machine[0].setVisible(true);
					cleaner[worker.whatObj].spr_bar.setVisible(false);
					cleaner[worker.whatObj].spr_box.setVisible(false);
					cleaner[worker.whatObj].spr_box.setScaleY(1);
					cleaner[worker.whatObj].state = 1;
					cleaner[worker.whatObj].haveWashOn = false;
					setNextWayAction();
					if( tutorialOn ) {
						if( tutorTurn == 9 ) {
							tutorTurn = 10;
							spr_tutortxt[5].setVisible(true);
							spr_tutortxt[5].setPosition(getCocosX(346,mTutorTxtRegion[5].getWidth()), getCocosY(99,mTutorTxtRegion[5].getHeight()));
							spr_tutorcircle.setPosition(getCocosX(376,mTutorCircleRegion.getWidth()),getCocosY(192,mTutorCircleRegion.getHeight()));
						}
						if( tutorTurn == 13 ) {
							tutorTurn = 14;
							spr_tutortxt[7].setVisible(false);
							spr_tutortxt[8].setVisible(true);
							spr_tutortxt[8].setPosition(getCocosX(291,mTutorTxtRegion[8].getWidth()),getCocosY(47,mTutorTxtRegion[8].getHeight()));
							spr_tutorcircle.setVisible(true);
							spr_tutorcircle.setPosition(getCocosX(88,mTutorCircleRegion.getWidth()),getCocosY(47,mTutorCircleRegion.getHeight()));
						}
					}
				}
			}
		} else if( worker.state == 7 ) {
			for( int j=0; j<50; j++ ) {
				worker.spr[j].setVisible(false);
				worker.spr_s[j].setVisible(false);
			}
			if( worker.smodeOn ) {
				worker.spr_s[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr_s[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr_s[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			} else {
				worker.spr[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			}
			if( worker.movingDelay == 0 && gameTimer % 4 == 0 ) {
				if( ++worker.movingNum > 3 ) {
					worker.haveWashOn = false;
					keep.haveWashOn = true;
					keep.washNum = worker.washNum;
					wash[worker.washNum].where = 13;
					for( int j=0; j<wash[worker.washNum].processCount; j++ ) {
						wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j]].setPosition(getCocosX(keepx+procgx+pgap*j,20), getCocosY(keepy+procgy,22));
						wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j]].setVisible(true);
						worker.spr_sprocess[j][wash[worker.washNum].process[j]].setVisible(false);
					}
					int tfx = keepx+procgx+pbgx+16;
					int tfy = keepy+procgy+pbgy;
					wash[worker.washNum].spr_tbox.setPosition(getCocosX(tfx,mTimerFlow1Region.getWidth()), getCocosY(tfy,mTimerFlow1Region.getHeight()));
					wash[worker.washNum].spr_tbar.setPosition(getCocosX(tfx,mTimerFlow2Region.getWidth()), getCocosY(tfy,mTimerFlow2Region.getHeight()));
					wash[worker.washNum].spr_freeze.setPosition(getCocosX(tfx,mFreezetimeRegion.getWidth()),getCocosY(tfy,mFreezetimeRegion.getHeight()));
					if( wash[worker.washNum].tag >= 0 ) {
						wash[worker.washNum].spr_tag[wash[worker.washNum].tag].setPosition(getCocosX(tfx-8-16,mBonusMoneyRegion.getWidth()), getCocosY(tfy,mBonusMoneyRegion.getHeight()));
					}
					wash[worker.washNum].spr_wash.setVisible(true);
					wash[worker.washNum].spr_wash.setPosition(getCocosX(keepx,mWashRegion.getWidth()), getCocosY(keepy,mWashRegion.getHeight()));
					setNextWayAction();
				}
			}
		} else if( worker.state == 8 ) {
			wash[keep.washNum].spr_wash.setVisible(false);
			for( int j=0; j<50; j++ ) {
				worker.spr[j].setVisible(false);
				worker.spr_s[j].setVisible(false);
			}
			if( worker.smodeOn ) {
				worker.spr_s[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr_s[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr_s[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			} else {
				worker.spr[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			}
			if( worker.movingDelay == 0 && gameTimer % 4 == 0 ) {
				if( ++worker.movingNum > 3 ) {
					worker.haveWashOn = true;
					keep.haveWashOn = false;
					worker.washNum = keep.washNum;
					wash[worker.washNum].where = 0;
					for( int j=0; j<wash[worker.washNum].processCount; j++ ) {
						wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j] ].setPosition(getCocosX((int)worker.x+procgx+pgap*j+workerbgapx,20), getCocosY((int)worker.y+procgy+workerbgap,22));
						wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j]].setVisible(false);
						worker.spr_sprocess[j][wash[worker.washNum].process[j]].setPosition(getCocosX((int)worker.x+procgx+pgap*j+workerbgapx,14), getCocosY((int)worker.y+procgy+workerbgap,16));
						worker.spr_sprocess[j][wash[worker.washNum].process[j]].setVisible(true);
					}
					int tfx = (int)worker.x+procgx+pbgx+workerbgapx+16;
					int tfy = (int)worker.y+procgy+pbgy+workerbgap+workerbtop;
					wash[worker.washNum].spr_tbox.setPosition(getCocosX(tfx,mTimerFlow1Region.getWidth()), getCocosY(tfy,mTimerFlow1Region.getHeight()));
					wash[worker.washNum].spr_tbar.setPosition(getCocosX(tfx,mTimerFlow2Region.getWidth()), getCocosY(tfy,mTimerFlow2Region.getHeight()));
					wash[worker.washNum].spr_freeze.setPosition(getCocosX(tfx,mFreezetimeRegion.getWidth()),getCocosY(tfy,mFreezetimeRegion.getHeight()));
					if( wash[worker.washNum].tag >= 0 ) {
						wash[worker.washNum].spr_tag[wash[worker.washNum].tag].setPosition(getCocosX(tfx-8,mBonusMoneyRegion.getWidth()),getCocosY(tfy,mBonusMoneyRegion.getHeight()));
					}
					setNextWayAction();
				}
			}
		} else if( worker.state == 9 ) {
			for( int j=0; j<50; j++ ) {
				worker.spr[j].setVisible(false);
				worker.spr_s[j].setVisible(false);
			}
			if( worker.smodeOn ) {
				worker.spr_s[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr_s[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr_s[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			} else {
				worker.spr[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			}
			if( worker.movingDelay == 0 && gameTimer % 4 == 0 ) {
				if( ++worker.movingNum > 3 ) {
					worker.haveWashOn = false;
					iron.haveWashOn = true;
					iron.washNum = worker.washNum;
					iron.servicetimer_max = 150;
					iron.servicetimer = iron.servicetimer_max;
					iron.state = 2;
					iron.spr[0].setVisible(false);
					iron.spr_s[0].setVisible(false);
					if( iron.smodeOn ) iron.spr_s[1].setVisible(true);
					else iron.spr[1].setVisible(true);
					iron.spr_bar.setVisible(true);
					iron.spr_box.setVisible(true);
					iron.spr_bar.setScaleY(1);
					wash[worker.washNum].where = 14;
					for( int j=0; j<4; j++ ) {
						for( int k=0; k<5; k++ ) {
							wash[worker.washNum].spr_process[j][k].setVisible(false);
							worker.spr_sprocess[j][k].setVisible(false);
						}
					}
					for( int j=0; j<wash[worker.washNum].processCount; j++ ) {
						wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j]].setPosition(getCocosX(ironx+procgx+pgap*j,20), getCocosY(irony+procgy,22));
						wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j]].setVisible(true);
					}
					int tfx = ironx+procgx+pbgx+16;
					int tfy = irony+procgy+pbgy;
					wash[worker.washNum].spr_tbox.setPosition(getCocosX(tfx,mTimerFlow1Region.getWidth()), getCocosY(tfy,mTimerFlow1Region.getHeight()));
					wash[worker.washNum].spr_tbar.setPosition(getCocosX(tfx,mTimerFlow2Region.getWidth()), getCocosY(tfy,mTimerFlow2Region.getHeight()));
					wash[worker.washNum].spr_freeze.setPosition(getCocosX(tfx,mFreezetimeRegion.getWidth()),getCocosY(tfy,mFreezetimeRegion.getHeight()));
					if( wash[worker.washNum].tag >= 0 ) {
						wash[worker.washNum].spr_tag[wash[worker.washNum].tag].setPosition(getCocosX(tfx-8-16,mBonusMoneyRegion.getWidth()),getCocosY(tfy,mBonusMoneyRegion.getHeight()));
					}
					wash[worker.washNum].spr_wash.setVisible(true);
					wash[worker.washNum].spr_wash.setPosition(getCocosX(ironx,mWashRegion.getWidth()), getCocosY(irony,mWashRegion.getHeight()));
					setNextWayAction();
					if( tutorialOn && tutorTurn == 15 ) {
						tutorTurn = 16;
						spr_tutortxt[9].setVisible(true);
						spr_tutortxt[9].setPosition(getCocosX(253,mTutorTxtRegion[9].getWidth()), getCocosY(39,mTutorTxtRegion[9].getHeight()));
					}
				}
			}
		} else if( worker.state == 10 ) {
			wash[iron.washNum].spr_wash.setVisible(false);
			for( int j=0; j<50; j++ ) {
				worker.spr[j].setVisible(false);
				worker.spr_s[j].setVisible(false);
			}
			if( worker.smodeOn ) {
				worker.spr_s[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr_s[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr_s[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			} else {
				worker.spr[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			}
			if( worker.movingDelay == 0 && gameTimer % 4 == 0 ) {
				if( ++worker.movingNum > 3 ) {
					worker.haveWashOn = true;
					iron.haveWashOn = false;
					worker.washNum = iron.washNum;
					iron.state = 1;
					wash[worker.washNum].where = 0;
					for( int j=0; j<wash[worker.washNum].processCount; j++ ) {
						wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j] ].setPosition(getCocosX((int)worker.x+procgx+pgap*j+workerbgapx,20), getCocosY((int)worker.y+procgy+workerbgap,22));
						wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j] ].setVisible(false);
						worker.spr_sprocess[j][wash[worker.washNum].process[j] ].setPosition(getCocosX((int)worker.x+procgx+pgap*j+workerbgapx,14), getCocosY((int)worker.y+procgy+workerbgap,16));
						worker.spr_sprocess[j][wash[worker.washNum].process[j] ].setVisible(true);
					}
					int tfx = (int)worker.x+procgx+pbgx+workerbgapx+16;
					int tfy = (int)worker.y+procgy+pbgy+workerbgap+workerbtop;
					wash[worker.washNum].spr_tbox.setPosition(getCocosX(tfx,mTimerFlow1Region.getWidth()), getCocosY(tfy,mTimerFlow1Region.getHeight()));
					wash[worker.washNum].spr_tbar.setPosition(getCocosX(tfx,mTimerFlow2Region.getWidth()), getCocosY(tfy,mTimerFlow2Region.getHeight()));
					wash[worker.washNum].spr_freeze.setPosition(getCocosX(tfx,mFreezetimeRegion.getWidth()),getCocosY(tfy,mFreezetimeRegion.getHeight()));
					if( wash[worker.washNum].tag >= 0 ) {
						wash[worker.washNum].spr_tag[wash[worker.washNum].tag].setPosition(getCocosX(tfx-8,mBonusMoneyRegion.getWidth()),getCocosY(tfy,mBonusMoneyRegion.getHeight()));
					}
					if( wash[worker.washNum].spr_done.isVisible() ) wash[worker.washNum].spr_done.setVisible(false);
					setNextWayAction();
					if( tutorialOn && tutorTurn == 28 ) {
						tutorTurn = 17;
						spr_tutorcircle.setVisible(true);
						spr_tutorcircle.setPosition(getCocosX(364,mTutorCircleRegion.getWidth()),getCocosY(288,mTutorCircleRegion.getHeight()));
						spr_tutortxt[13].setVisible(true);
						spr_tutortxt[13].setPosition(getCocosX(346,mTutorTxtRegion[13].getWidth()),getCocosY(199,mTutorTxtRegion[13].getHeight()));
					}
				}
			}
		} else if( worker.state == 11 ) {
			for( int j=0; j<50; j++ ) {
				worker.spr[j].setVisible(false);
				worker.spr_s[j].setVisible(false);
			}
			if( worker.smodeOn ) {
				worker.spr_s[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr_s[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr_s[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			} else {
				worker.spr[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			}
			if( worker.movingDelay == 0 && gameTimer % 4 == 0 ) {
				if( ++worker.movingNum > 3 ) {
					worker.haveWashOn = false;
					repair.haveWashOn = true;
					repair.washNum = worker.washNum;
					repair.servicetimer_max = 180;
					repair.servicetimer = repair.servicetimer_max;
					repair.state = 2;
					repair.spr[0].setVisible(false);
					repair.spr_s[0].setVisible(false);
					if( repair.smodeOn ) repair.spr_s[1].setVisible(true);
					else repair.spr[1].setVisible(true);
					repair.spr_bar.setVisible(true);
					repair.spr_box.setVisible(true);
					repair.spr_bar.setScaleY(1);
					wash[worker.washNum].where = 15;
					for( int j=0; j<4; j++ ) {
						for( int k=0; k<5; k++ ) {
							wash[worker.washNum].spr_process[j][k].setVisible(false);
							worker.spr_sprocess[j][k].setVisible(false);
						}
					}
					for( int j=0; j<wash[worker.washNum].processCount; j++ ) {
						wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j]].setPosition(getCocosX(repairx+procgx+pgap*j,20), getCocosY(repairy+procgy,22));
						wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j]].setVisible(true);
					}
					int tfx = repairx+procgx+pbgx+16;
					int tfy = repairy+procgy+pbgy;
					wash[worker.washNum].spr_tbox.setPosition(getCocosX(tfx,mTimerFlow1Region.getWidth()), getCocosY(tfy,mTimerFlow1Region.getHeight()));
					wash[worker.washNum].spr_tbar.setPosition(getCocosX(tfx,mTimerFlow2Region.getWidth()), getCocosY(tfy,mTimerFlow2Region.getHeight()));
					wash[worker.washNum].spr_freeze.setPosition(getCocosX(tfx,mFreezetimeRegion.getWidth()),getCocosY(tfy,mFreezetimeRegion.getHeight()));
					if( wash[worker.washNum].tag >= 0 ) {
						wash[worker.washNum].spr_tag[wash[worker.washNum].tag].setPosition(getCocosX(tfx-8-16,mBonusMoneyRegion.getWidth()),getCocosY(tfy,mBonusMoneyRegion.getHeight()));
					}
					wash[worker.washNum].spr_wash.setVisible(true);
					wash[worker.washNum].spr_wash.setPosition(getCocosX(repairx,mWashRegion.getWidth()), getCocosY(repairy,mWashRegion.getHeight()));
					setNextWayAction();
				}
			}
		} else if( worker.state == 12 ) {
			wash[repair.washNum].spr_wash.setVisible(false);
			for( int j=0; j<50; j++ ) {
				worker.spr[j].setVisible(false);
				worker.spr_s[j].setVisible(false);
			}
			if( worker.smodeOn ) {
				worker.spr_s[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr_s[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr_s[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			} else {
				worker.spr[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			}
			if( worker.movingDelay == 0 && gameTimer % 4 == 0 ) {
				if( ++worker.movingNum > 3 ) {
					worker.haveWashOn = true;
					repair.haveWashOn = false;
					worker.washNum = repair.washNum;
					repair.state = 1;
					wash[worker.washNum].where = 0;
					for( int j=0; j<wash[worker.washNum].processCount; j++ ) {
						wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j] ].setPosition(getCocosX((int)worker.x+procgx+pgap*j+workerbgapx,20), getCocosY((int)worker.y+procgy+workerbgap,22));
						wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j] ].setVisible(false);
						worker.spr_sprocess[j][wash[worker.washNum].process[j] ].setPosition(getCocosX((int)worker.x+procgx+pgap*j+workerbgapx,14), getCocosY((int)worker.y+procgy+workerbgap,16));
						worker.spr_sprocess[j][wash[worker.washNum].process[j] ].setVisible(true);
					}
					int tfx = (int)worker.x+procgx+pbgx+workerbgapx+16;
					int tfy = (int)worker.y+procgy+pbgy+workerbgap+workerbtop;
					wash[worker.washNum].spr_tbox.setPosition(getCocosX(tfx,mTimerFlow1Region.getWidth()), getCocosY(tfy,mTimerFlow1Region.getHeight()));
					wash[worker.washNum].spr_tbar.setPosition(getCocosX(tfx,mTimerFlow2Region.getWidth()), getCocosY(tfy,mTimerFlow2Region.getHeight()));
					wash[worker.washNum].spr_freeze.setPosition(getCocosX(tfx,mFreezetimeRegion.getWidth()),getCocosY(tfy,mFreezetimeRegion.getHeight()));
					if( wash[worker.washNum].tag >= 0 ) {
						wash[worker.washNum].spr_tag[wash[worker.washNum].tag].setPosition(getCocosX(tfx-8,mBonusMoneyRegion.getWidth()),getCocosY(tfy,mBonusMoneyRegion.getHeight()));
					}
					if( wash[worker.washNum].spr_done.isVisible() ) wash[worker.washNum].spr_done.setVisible(false);
					setNextWayAction();
				}
			}
		} else if( worker.state == 13 ) {
			for( int j=0; j<50; j++ ) {
				worker.spr[j].setVisible(false);
				worker.spr_s[j].setVisible(false);
			}
			if( worker.smodeOn ) {
				worker.spr_s[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr_s[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr_s[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			} else {
				worker.spr[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			}
			if( worker.movingDelay == 0 && gameTimer % 4 == 0 ) {
				if( ++worker.movingNum > 3 ) {
					worker.haveWashOn = false;
					wash[worker.washNum].state = 2;
					if( wash[worker.washNum].washtimer > 0 && wash[worker.washNum].processCount == 0 ) {
						int bzadj = 1;
						if( wash[worker.washNum].tag == 1 || wash[worker.washNum].tag == 2 ) bzadj = 2;
						int bzpt;
						if( record.stage == 1 ) bzpt = 5;
						else if( record.stage == 2 ) bzpt = 5;
						else if( record.stage == 3 ) bzpt = 8;
						else if( record.stage == 4 ) bzpt = 10;
						else if( record.stage == 5 ) bzpt = 13;
						else if( record.stage == 6 ) bzpt = 15;
						else if( record.stage == 7 ) bzpt = 17;
						else bzpt = 20;
						int bzrate = wash[worker.washNum].washtimer*100/wash[worker.washNum].washtimer_max;
						if( bzrate < 30 ) {
							bzpt = (int)(bzpt * (float)bzrate / 30);
							if( bzpt <= 0 ) bzpt = 1;
						}
						setNewMessage(1, (int)worker.x, (int)worker.y, bzpt*bzadj, 0);
						record.bizpoint += bzpt*bzadj;
						if( record.bizpoint >= 100 ) {
							record.bizpoint = 100;
							float tt = 140 * ((float)record.bizpoint / 100);
							mBizgaugeRegion.setWidth((int)tt);
							spr_bizgauge.setWidth(tt);
							if( playTimer >= 10 ) {
								chanceOn = true;
								chanceNow[0] = RAND(3);
								chanceNow[1] = RAND(3) + 3;
								chanceNow[2] = RAND(3) + 6;
								if(config.soundOn) mChancestart.play();
								chanceStartTimer = 15;
								spr_chancebase[0].setVisible(true);
							} else {
								record.bizpoint--;
							}
						}
					}
					if( wash[worker.washNum].processCount > 0 ) {
						setNewMessage(2, (int)worker.x, (int)worker.y, 10, 0);
						setLifeLostEffect((int)worker.x, (int)worker.y, 0);
						if(config.soundOn) mBizloss.play();
						record.bizpoint -= (record.stage*3)+7;
						if( record.bizpoint <= 0 ) {
							// bankrupt
							record.bizpoint = 0;
							float tt = 140 * ((float)record.bizpoint / 100);
							mBizgaugeRegion.setWidth((int)tt);
							spr_bizgauge.setWidth(tt);
							if(config.soundOn) {
								mBgm.pause(); mBgm.seekTo(0);
							}
							gameFail = true;
							gameFailTimer = 30;
							spr_resfail2.setVisible(true);
							if( record.stage <= 2 ) record.earn_money = -50;
							else if( record.stage <= 4 ) record.earn_money = -150;
							else if( record.stage <= 7 ) record.earn_money = -300;
							else record.earn_money = -500;
							record.total_money += record.earn_money;
							if(record.total_money<=0) record.total_money = 0;
							record.bizpoint = 30;
							spr_resultpan.setVisible(true);
							String temps = record.earn_money+" $";
							res_earn_txt[0].setText(temps);
							res_earn_txt[1].setText(temps);
							res_earn_txt[2].setText(temps);
							res_earn_txt[3].setText(temps);
							res_earn_txt[4].setText(temps);
							res_earn_txt[0].setVisible(true);
							res_earn_txt[1].setVisible(true);
							res_earn_txt[2].setVisible(true);
							res_earn_txt[3].setVisible(true);
							res_earn_txt[4].setVisible(true);
						}
					} else {
						int mnadj = 1;
						if( wash[worker.washNum].tag == 0 || wash[worker.washNum].tag == 2 ) mnadj = 3;
						setNewMessage(3, (int)worker.x, (int)worker.y-20, wash[worker.washNum].price*mnadj, 0);
						record.earn_money += wash[worker.washNum].price*mnadj;
						record.total_money += wash[worker.washNum].price*mnadj;
						if(config.soundOn) mEarn.play();
						String temps = ""+record.earn_money;
						earn_txt.setText(temps);
						earn_txt.setPosition(451-(earn_txt.getWidth()/2),49-(earn_txt.getHeight()/2));
					}
					for( int j=0; j<4; j++ ) {
						for( int k=0; k<5; k++ ) {
							wash[worker.washNum].spr_process[j][k].setVisible(false);
							worker.spr_sprocess[j][k].setVisible(false);
						}
					}
					wash[worker.washNum].x = 364;
					wash[worker.washNum].y = 303;
					wash[worker.washNum].spr_wash.setPosition(getCocosX(wash[worker.washNum].x,mWashRegion.getWidth()), getCocosY(wash[worker.washNum].y,mWashRegion.getHeight()));
					wash[worker.washNum].spr_wash.setVisible(true);
					wash[worker.washNum].spr_tbox.setVisible(false);
					wash[worker.washNum].spr_tbar.setVisible(false);
					wash[worker.washNum].spr_freeze.setVisible(false);
					wash[worker.washNum].spr_done.setVisible(false);
					wash[worker.washNum].spr_tag[0].setVisible(false);
					wash[worker.washNum].spr_tag[1].setVisible(false);
					wash[worker.washNum].spr_tag[2].setVisible(false);
					
					setNextWayAction();
					if( tutorialOn && tutorTurn == 18 ) {
						tutorTurn = 19;
						spr_tutortxt[11].setVisible(true);
						spr_tutortxt[11].setPosition(getCocosX(343,mTutorTxtRegion[11].getWidth()),getCocosY(199,mTutorTxtRegion[11].getHeight()));
						tutorPause = true;
					}
				}
			}
		}
	}
}

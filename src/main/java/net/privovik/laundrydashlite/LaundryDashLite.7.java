package net.privovik.laundrydashlite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class LaundryDashLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants
{
	private TextureRegion[] mGuestRegion = new TextureRegion[6];

	private TextureRegion mTutorCircleRegion;
	private TextureRegion mWashRegion;
	private TextureRegion[] mProcessRegion = new TextureRegion[5];
	private TextureRegion mTimerFlow1Region;
	private TextureRegion mTimerFlow2Region;
	private TextureRegion mTimerGboxRegion;
	private TextureRegion mTimerGbarRegion;
	private TextureRegion mBonusMoneyRegion;

	private TextureRegion[] mTutorTxtRegion = new TextureRegion[14];
	private boolean tutorialOn;	
	Sprite spr_tutorcircle;
	Sprite[] spr_tutortxt;	
	private int tutorTurn;
	private boolean tutorPause;

	private Music mGuestenter1;
	private Music mGuestenter2;
	private Music mSuper;

	private Scene mScene;

	RecordData record = new RecordData(this); 
	ConfigData config = new ConfigData(this); 

	private int pgap = 9;
	private int procgx = -16;
	private int procgy = -23;
	private int pbgx = 0;
	private int pbgy = 16;

	//------------
	WorkerInfo worker;                   // 작업자 캐릭
	CounterInfo[] counter;               // 세탁기 카운터 정보

	MapWaypointInfo[] waypoint;          // 타일 웨이포인트 정보(AStar)
	WashInfo[] wash;                     // 세탁기기 정보
	Effect_Hilight[] elight;             // 이펙트-해당 공정에
	LifeLostEffectInfo[] lifelosteffect; // 이펙트-목숨 잃음

	//------------

	int[][] AStarPoint;
	int[][] AStarPointTmp; 
	int[] AStarCount;
	int[] AStarCountTmp;
	int[] AStarOrder;
	boolean[] AStarClear;
	boolean[][] way_checked;
	int[][] way_checkres;
	int[] way_zorder;

	//=================================================================================

	public void SetMapInfo() {
		int i,j;

		for (i=0;i<20;i++) {
			// waypoint init
			waypoint[i].on = false;
			for (j=0;j<4;j++) {
				waypoint[i].links[j].on = false;
			}
		}

		way_zorder[ 0] = 27;
		way_zorder[ 1] = 18;
		way_zorder[ 2] = 13;
		way_zorder[ 3] = 8;
		way_zorder[ 4] = 26;
		way_zorder[ 5] = 17;
		way_zorder[ 6] = 7;
		way_zorder[ 7] = 25;
		way_zorder[ 8] = 16;
		way_zorder[ 9] = 6;
		way_zorder[10] = 24;
		way_zorder[11] = 21;
		way_zorder[12] = 15;
		way_zorder[13] = 5;
		way_zorder[14] = 20;
		way_zorder[15] = 19;
		way_zorder[16] = 14;
		way_zorder[17] = 9;
		way_zorder[18] = 4;
		way_zorder[19] = 0;

		waypoint[0].on = true;
		waypoint[0].x = 258;
		waypoint[0].y = 0;
		waypoint[0].linkcount = 2;
		waypoint[0].links[0].on = true;
		waypoint[0].links[0].linkPos = 1;
		waypoint[0].links[1].on = true;
		waypoint[0].links[1].linkPos = 4;

		waypoint[1].on = true;
		waypoint[1].x = 340;
		waypoint[1].y = 38;
		waypoint[1].linkcount = 3;
		waypoint[1].links[0].on = true;
		waypoint[1].links[0].linkPos = 0;
		waypoint[1].links[1].on = true;
		waypoint[1].links[1].linkPos = 2;
		waypoint[1].links[2].on = true;
		waypoint[1].links[2].linkPos = 5;

		waypoint[2].on = true;
		waypoint[2].x = 390;
		waypoint[2].y = 62;
		waypoint[2].linkcount = 2;
		waypoint[2].links[0].on = true;
		waypoint[2].links[0].linkPos = 1;
		waypoint[2].links[1].on = true;
		waypoint[2].links[1].linkPos = 3;

		waypoint[3].on = true;
		waypoint[3].x = 450;
		waypoint[3].y = 92;
		waypoint[3].linkcount = 2;
		waypoint[3].links[0].on = true;
		waypoint[3].links[0].linkPos = 2;
		waypoint[3].links[1].on = true;
		waypoint[3].links[1].linkPos = 6;

		waypoint[4].on = true;
		waypoint[4].x = 209;
		waypoint[4].y = 17;
		waypoint[4].linkcount = 2;
		waypoint[4].links[0].on = true;
		waypoint[4].links[0].linkPos = 0;
		waypoint[4].links[1].on = true;
		waypoint[4].links[1].linkPos = 7;

		waypoint[5].on = true;
		waypoint[5].x = 329;
		waypoint[5].y = 60;
		waypoint[5].linkcount = 2;
		waypoint[5].links[0].on = true;
		waypoint[5].links[0].linkPos = 1;
		waypoint[5].links[1].on = true;
		waypoint[5].links[1].linkPos = 8;

		waypoint[6].on = true;
		waypoint[6].x = 423;
		waypoint[6].y = 111;
		waypoint[6].linkcount = 2;
		waypoint[6].links[0].on = true;
		waypoint[6].links[0].linkPos = 3;
		waypoint[6].links[1].on = true;
		waypoint[6].links[1].linkPos = 9;

		waypoint[7].on = true;
		waypoint[7].x = 130;
		waypoint[7].y = 59;
		waypoint[7].linkcount = 2;
		waypoint[7].links[0].on = true;
		waypoint[7].links[0].linkPos = 4;
		waypoint[7].links[1].on = true;
		waypoint[7].links[1].linkPos = 10;

		waypoint[8].on = true;
		waypoint[8].x = 255;
		waypoint[8].y = 101;
		waypoint[8].linkcount = 2;
		waypoint[8].links[0].on = true;
		waypoint[8].links[0].linkPos = 5;
		waypoint[8].links[1].on = true;
		waypoint[8].links[1].linkPos = 12;

		waypoint[9].on = true;
		waypoint[9].x = 353;
		waypoint[9].y = 148;
		waypoint[9].linkcount = 2;
		waypoint[9].links[0].on = true;
		waypoint[9].links[0].linkPos = 6;
		waypoint[9].links[1].on = true;
		waypoint[9].links[1].linkPos = 13;

		waypoint[10].on = true;
		waypoint[10].x = 84;
		waypoint[10].y = 86;
		waypoint[10].linkcount = 2;
		waypoint[10].links[0].on = true;
		waypoint[10].links[0].linkPos = 7;
		waypoint[10].links[1].on = true;
		waypoint[10].links[1].linkPos = 11;

		waypoint[11].on = true;
		waypoint[11].x = 121;
		waypoint[11].y = 109;
		waypoint[11].linkcount = 3;
		waypoint[11].links[0].on = true;
		waypoint[11].links[0].linkPos = 10;
		waypoint[11].links[1].on = true;
		waypoint[11].links[1].linkPos = 12;
		waypoint[11].links[2].on = true;
		waypoint[11].links[2].linkPos = 14;

		waypoint[12].on = true;
		waypoint[12].x = 173;
		waypoint[12].y = 139;
		waypoint[12].linkcount = 3;
		waypoint[12].links[0].on = true;
		waypoint[12].links[0].linkPos = 11;
		waypoint[12].links[1].on = true;
		waypoint[12].links[1].linkPos = 8;
		waypoint[12].links[2].on = true;
		waypoint[12].links[2].linkPos = 16;

		waypoint[13].on = true;
		waypoint[13].x = 282;
		waypoint[13].y = 179;
		waypoint[13].linkcount = 2;
		waypoint[13].links[0].on = true;
		waypoint[13].links[0].linkPos = 9;
		waypoint[13].links[1].on = true;
		waypoint[13].links[1].linkPos = 18;

		waypoint[14].on = true;
		waypoint[14].x = 86;
		waypoint[14].y = 120;
		waypoint[14].linkcount = 2;
		waypoint[14].links[0].on = true;
		waypoint[14].links[0].linkPos = 11;
		waypoint[14].links[1].on = true;
		waypoint[14].links[1].linkPos = 15;

		waypoint[15].on = true;
		waypoint[15].x = 76;
		waypoint[15].y = 154;
		waypoint[15].linkcount = 2;
		waypoint[15].links[0].on = true;
		waypoint[15].links[0].linkPos = 14;
		waypoint[15].links[1].on = true;
		waypoint[15].links[1].linkPos = 16;

		waypoint[16].on = true;
		waypoint[16].x = 137;
		waypoint[16].y = 181;
		waypoint[16].linkcount = 3;
		waypoint[16].links[0].on = true;
		waypoint[16].links[0].linkPos = 15;
		waypoint[16].links[1].on = true;
		waypoint[16].links[1].linkPos = 12;
		waypoint[16].links[2].on = true;
		waypoint[16].links[2].linkPos = 17;

		waypoint[17].on = true;
		waypoint[17].x = 181;
		waypoint[17].y = 204;
		waypoint[17].linkcount = 2;
		waypoint[17].links[0].on = true;
		waypoint[17].links[0].linkPos = 16;
		waypoint[17].links[1].on = true;
		waypoint[17].links[1].linkPos = 18;

		waypoint[18].on = true;
		waypoint[18].x = 223;
		waypoint[18].y = 223;
		waypoint[18].linkcount = 3;
		waypoint[18].links[0].on = true;
		waypoint[18].links[0].linkPos = 17;
		waypoint[18].links[1].on = true;
		waypoint[18].links[1].linkPos = 13;
		waypoint[18].links[2].on = true;
		waypoint[18].links[2].linkPos = 19;

		waypoint[19].on = true;
		waypoint[19].x = 316;
		waypoint[19].y = 254;
		waypoint[19].linkcount = 1;
		waypoint[19].links[0].on = true;
		waypoint[19].links[0].linkPos = 18;
	}

	public void setNewElight(int x, int y) {
		int ei=-1;
		for (int i=0;i<4;i++) {
			if (!elight[i].on) {
				ei=i;
				break;
			}
		}
		if (ei>=0) {
			elight[ei].on = true;
			elight[ei].x = x;
			elight[ei].y = y;
			elight[ei].timer = 14*2;

			for (int i=0;i<14;i++) {
				elight[ei].spr[i].setPosition(getCocosX(x, 200), getCocosY(y, 200));			
			}		
			elight[ei].spr[0].setVisible(true);			

			if (config.soundOn) mSuper.play();			
		}
	}

	public void setLifeLostEffect(int x, int y, int stm) {
		int bi=-1;
		for (int i=0;i<4;i++) {
			if (!lifelosteffect[i].on) {
				bi=i;
				break;
			}
		}
		if (bi>=0) {
			lifelosteffect[bi].on = true;
			lifelosteffect[bi].timer = 0;
			lifelosteffect[bi].stimer = stm;
			float tt = 140.0f*(record.bizpoint/100.0f);
			for (int i=0;i<10;i++) {
				lifelosteffect[bi].spr_eff[i].setPosition(getCocosX((int)tt+244, 53), getCocosY(7, 53));			
			}		
		}
	}

	public void markAStarAroundLinks(int wp, int stOrder, int who) {
		for (int j=0;j<waypoint[wp].linkcount;j++) {
			if (waypoint[wp].links[j].on) {
				if (!way_checked[who][waypoint[wp].links[j].linkPos]) {
					way_checked[who][waypoint[wp].links[j].linkPos] = true;
					way_checkres[who][waypoint[wp].links[j].linkPos] = stOrder;

					AStarPointTmp[who][AStarCountTmp[who]] = waypoint[wp].links[j].linkPos;
					AStarCountTmp[who]++;
				}
			}
		}
	}

	// Spreads outward ring by ring, recording each waypoint's step order, until the worker's waypoint is reached
	public void checkAStarWay(int who) {
		int i;

		do { 
			AStarCountTmp[who] = 0;
			for (i=0;i<AStarCount[who];i++) {
				markAStarAroundLinks(AStarPoint[who][i],AStarOrder[who],who); 
				if (AStarPoint[who][i]==worker.nowWaypoint) {
					AStarClear[who] = true;
				}                    
			}

			for (i=0;i<AStarCountTmp[who];i++) {
				AStarPoint[who][i] = AStarPointTmp[who][i];
			}        

			AStarCount[who] = AStarCountTmp[who];
			AStarOrder[who]++;
		} while (!AStarClear[who]); 
	}

	// Picks the linked waypoint with the lowest recorded step order
	public int getNextWay(int who) {
		int i;
		int res=-1;
		int chkres=-99;

		for (i=0;i<waypoint[worker.nowWaypoint].linkcount;i++) {
			if (waypoint[worker.nowWaypoint].links[i].on) {
				if (way_checked[who][waypoint[worker.nowWaypoint].links[i].linkPos]) {
					if (chkres==-99) {
						chkres = way_checkres[who][waypoint[worker.nowWaypoint].links[i].linkPos];
						res = waypoint[worker.nowWaypoint].links[i].linkPos;
					} else {
						if (chkres > way_checkres[who][waypoint[worker.nowWaypoint].links[i].linkPos]) {
							chkres = way_checkres[who][waypoint[worker.nowWaypoint].links[i].linkPos];
							res = waypoint[worker.nowWaypoint].links[i].linkPos;
						}
					}
				}
			}
		}
		return res;	
	}

	public void resetMovingZOrder(int gi, int wp) {
		int zzod;

		for (int j=0;j<50;j++) {
			if (j<6) zzod = way_zorder[wp];
			else zzod = way_zorder[wp];
			worker.spr[j].setZIndex(zzod);
			worker.spr_s[j].setZIndex(zzod);
		}
		mScene.getLayer(9).sortEntities();
	}

	public void setNewWash(int eCounter) {
		int i;	
		int wi=-1;
		for (i=0;i<15;i++) {
			if (!wash[i].on) {
				wi=i;
				break;
			}
		}
		if (wi>=0) {
			counter[eCounter-1].haveWashOn = true;
			counter[eCounter-1].washNum = wi;

			wash[wi].on = true;
			wash[wi].type = 1;
			if (record.stage==1 || record.stage==2) {
				if (RAND(100)<80) {
					if (RAND(2)==0) {
						wash[wi].processCount = 2;
						wash[wi].process[0] = 0; 
						wash[wi].process[1] = 1; 
					} else {
						wash[wi].processCount = 3;
						wash[wi].process[0] = 0; 
						wash[wi].process[1] = 1; 
						wash[wi].process[2] = 3;
					}
				} else {
					wash[wi].processCount = 1;
					wash[wi].process[0] = 3;
				}                
			} else if (record.stage>=3 && record.stage<=5) {
				if (RAND(100)<65) {
					if (RAND(100)<70) {
						wash[wi].processCount = 2;
						wash[wi].process[0] = 0; 
						wash[wi].process[1] = 1; 
					} else {
						wash[wi].processCount = 1;
						wash[wi].process[0] = 2; 
					}
				} else {
					if (RAND(100)<70) {
						if (RAND(2)==0) {
							wash[wi].processCount = 3;
							wash[wi].process[0] = 0; 
							wash[wi].process[1] = 1; 
							wash[wi].process[2] = 3;
						} else {
							wash[wi].processCount = 1;
							wash[wi].process[0] = 3; 
						}
					} else {
						wash[wi].processCount = 2;
						wash[wi].process[0] = 2; 
						wash[wi].process[1] = 3; 
					}
				}
			} else {
				if (RAND(100)<60) {
					if (RAND(100)<65) {
						wash[wi].processCount = 3;
						wash[wi].process[0] = 0; 
						wash[wi].process[1] = 1; 
						if (RAND(2)==0) wash[wi].process[2] = 3; 
						else wash[wi].process[2] = 4; 
					} else {
						wash[wi].processCount = 2;
						wash[wi].process[0] = 2; 
						if (RAND(2)==0) wash[wi].process[1] = 3; 
						else wash[wi].process[1] = 4; 
					}
				} else {
					switch (RAND(3)/*0,1,2*/) {
					case 0:
						if (RAND(100)<70) {
							wash[wi].processCount = 2;
							wash[wi].process[0] = 0; 
							wash[wi].process[1] = 1; 
						} else {
							wash[wi].processCount = 1;
							wash[wi].process[0] = 2; 
						}
						break;
					case 1:
						if (RAND(100)<60) {
							wash[wi].processCount = 4;
							wash[wi].process[0] = 0; 
							wash[wi].process[1] = 1; 
							wash[wi].process[2] = 3; 
							wash[wi].process[3] = 4; 
						} else {
							wash[wi].processCount = 3;
							wash[wi].process[0] = 2; 
							wash[wi].process[1] = 3; 
							wash[wi].process[2] = 4; 
						}
						break;
					case 2:
						wash[wi].processCount = 1;
						if (RAND(2)==0) wash[wi].process[0] = 3; 						
						else wash[wi].process[0] = 4; 
						break;
					}
				}
			}
			if (tutorialOn) {
				wash[wi].processCount = 3;
				wash[wi].process[0] = 0; 
				wash[wi].process[1] = 1; 
				wash[wi].process[2] = 3;
			}

			wash[wi].price = 0;
			for (i=0;i<wash[wi].processCount;i++) {
				if (wash[wi].process[i]==0) wash[wi].price=wash[wi].price+2;
				else if (wash[wi].process[i]==1) wash[wi].price=wash[wi].price+1;
				else if (wash[wi].process[i]==2) wash[wi].price=wash[wi].price+5;
				else if (wash[wi].process[i]==3) wash[wi].price=wash[wi].price+2;
				else if (wash[wi].process[i]==4) wash[wi].price=wash[wi].price+6;
			}			

			wash[wi].tag = -1;
			if (record.stage>=2) {
				if (RAND(100)<10) {                
					if (RAND(100)<80) { 
						if (RAND(2)==0) wash[wi].tag = 0; 
						else wash[wi].tag = 1; 
					} else {
						wash[wi].tag = 2;
					}
				}
			}			
			wash[wi].state = 1;
			if (wash[wi].tag==-1) wash[wi].washtimer_max = 30*wash[wi].processCount*(30+record.stage);
			else wash[wi].washtimer_max = 30*wash[wi].processCount*(20+record.stage);
			wash[wi].washtimer = wash[wi].washtimer_max;
			wash[wi].supertimerOn = false;

			wash[wi].where = eCounter;
			wash[wi].x = 30+15+(wash[wi].where-1)*50;
			wash[wi].y = 210+(wash[wi].where-1)*25;

			wash[wi].guestWho = RAND(6);
			wash[wi].spr_guest[wash[wi].guestWho].setPosition(getCocosX(wash[wi].x-10, mGuestRegion[wash[wi].guestWho].getWidth()),
					getCocosY(wash[wi].y+8, mGuestRegion[wash[wi].guestWho].getHeight()));
			wash[wi].spr_guest[wash[wi].guestWho].setVisible(true);

			wash[wi].guesttimer_max = (120-record.stage*3)*60;
			wash[wi].guesttimer = wash[wi].guesttimer_max;

			wash[wi].spr_wash.setPosition(getCocosX(wash[wi].x, mWashRegion.getWidth()),
					getCocosY(wash[wi].y, mWashRegion.getHeight()));
			wash[wi].spr_wash.setVisible(true);

			for (i=0;i<wash[wi].processCount;i++) {
				wash[wi].spr_process[i][wash[wi].process[i]].setPosition(getCocosX(wash[wi].x+procgx+pgap*i, mProcessRegion[0].getWidth()),
						getCocosY(wash[wi].y+procgy, mProcessRegion[0].getHeight()));			
				wash[wi].spr_process[i][wash[wi].process[i]].setVisible(true);			
			}

			wash[wi].spr_tbox.setPosition(getCocosX(wash[wi].x+procgx+pbgx+16, mTimerFlow1Region.getWidth()),
					getCocosY(wash[wi].y+procgy+pbgy, mTimerFlow1Region.getHeight()));		
			wash[wi].spr_tbox.setVisible(true);			
			wash[wi].spr_tbar.setPosition(getCocosX(wash[wi].x+procgx+pbgx+16, mTimerFlow2Region.getWidth()),
					getCocosY(wash[wi].y+procgy+pbgy, mTimerFlow2Region.getHeight()));		
			wash[wi].spr_tbar.setVisible(true);			
			wash[wi].spr_tbar.setScaleX(1.0f);			

			wash[wi].spr_gbox.setPosition(getCocosX(wash[wi].x+procgx+pbgx+16, mTimerGboxRegion.getWidth()),
					getCocosY(wash[wi].y+procgy+pbgy+4, mTimerGboxRegion.getHeight()));		
			wash[wi].spr_gbox.setVisible(true);			
			wash[wi].spr_gbar.setPosition(getCocosX(wash[wi].x+procgx+pbgx+16, mTimerGbarRegion.getWidth()),
					getCocosY(wash[wi].y+procgy+pbgy+4, mTimerGbarRegion.getHeight()));		
			wash[wi].spr_gbar.setVisible(true);			
			wash[wi].spr_gbar.setScaleX(1.0f);			

			if (wash[wi].tag>=0) {
				wash[wi].spr_tag[wash[wi].tag].setPosition(getCocosX(wash[wi].x+procgx+pbgx-8, mBonusMoneyRegion.getWidth()),
						getCocosY(wash[wi].y+procgy+pbgy, mBonusMoneyRegion.getHeight()));
				wash[wi].spr_tag[wash[wi].tag].setVisible(true);
			}

			if (RAND(2)==0) {
				if (config.soundOn) mGuestenter1.play();
			} else {
				if (config.soundOn) mGuestenter2.play();
			}
			
			if (tutorialOn) {
				if (tutorTurn==1) {
					tutorTurn = 2;
					spr_tutorcircle.setPosition(getCocosX(98, mTutorCircleRegion.getWidth()),
							getCocosY(248, mTutorCircleRegion.getHeight()));			
					spr_tutorcircle.setVisible(true);			
					spr_tutortxt[0].setPosition(getCocosX(243, mTutorTxtRegion[0].getWidth()),
							getCocosY(204, mTutorTxtRegion[0].getHeight()));			
					spr_tutortxt[0].setVisible(true);	
					tutorPause = true;
				}
			}
		}
	}

	//=================================================================================
}

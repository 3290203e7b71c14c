package net.privovik.laundrydashlite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class LaundryDashLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants{
	/** =========================================== **/
	int chanceCount;
	boolean chanceOn;
	boolean chanceStop;
	ChangeableText earn_txt;
	boolean gameClear;
	boolean gameFail;
	Text goal_txt;
	private TextureRegion mBizgaugeRegion;
	private TextureRegion mBonusBizpRegion;
	private TextureRegion mBonusMoneyRegion;
	private TextureRegion mBonusStarRegion;
	private TextureRegion mChanceMachinexRegion;
	private Font mChgFont;
	private TextureRegion mDoneRegion;
	private Font mFont;
	private TextureRegion mFreezetimeRegion;
	private TextureRegion mMachBoxRegion;
	private TextureRegion mMissionFail1Region;
	private TextureRegion mMissionFail2Region;
	private TextureRegion mMissionSuccRegion;
	private TextureRegion mTimerFlow1Region;
	private TextureRegion mTimerFlow2Region;
	private TextureRegion mTimerGbarRegion;
	private TextureRegion mTimerGboxRegion;
	private TextureRegion mTimerMachine1Region;
	private TextureRegion mTimerMachine2Region;
	private TextureRegion mTipRegion;
	private TextureRegion mTutorCircleRegion;
	private TextureRegion mUIResultRegion;
	private TextureRegion mWashRegion;
	boolean pauseOn;
	int playTimer;
	ChangeableText ptimer_txt;
	Sprite spr_bizgauge;
	Sprite spr_counter;
	Sprite spr_hall;
	Sprite spr_keep;
	Sprite spr_table1;
	Sprite spr_table2;
	Sprite spr_tip;
	Sprite spr_tutorcircle;
	private boolean tutorPause;
	private boolean tutorialOn;
	int workerWayCount;
	private TextureRegion[] mHallRegion = new TextureRegion[8];
	private TextureRegion[] mCounterRegion = new TextureRegion[4];
	private TextureRegion[] mKeepRegion = new TextureRegion[8];
	private TextureRegion[] mTable1Region = new TextureRegion[8];
	private TextureRegion[] mTable2Region = new TextureRegion[8];
	private TextureRegion[] mDeliveryRegion = new TextureRegion[2];
	private TextureRegion[] mGuestRegion = new TextureRegion[6];
	private TextureRegion[] mIronRegion = new TextureRegion[3];
	private TextureRegion[] mSIronRegion = new TextureRegion[3];
	private TextureRegion[] mRepairRegion = new TextureRegion[3];
	private TextureRegion[] mProcessRegion = new TextureRegion[5];
	private TextureRegion[] mChanceMachineRegion = new TextureRegion[3];
	private TextureRegion[] mUITimescoreRegion = new TextureRegion[2];
	private TextureRegion[] mChanceIconRegion = new TextureRegion[9];
	private TextureRegion[] mEffectSRedRegion = new TextureRegion[14];
	private TextureRegion[] mLifeburnRegion = new TextureRegion[10];
	private TextureRegion[] mTutorTxtRegion = new TextureRegion[14];
	private TextureRegion[] mMachDCRegion = new TextureRegion[3];
	private TextureRegion[] mMachWMRegion = new TextureRegion[3];
	private TextureRegion[] mMachDMRegion = new TextureRegion[3];
	private TextureRegion[] mUMachDCRegion = new TextureRegion[3];
	private TextureRegion[] mUMachWMRegion = new TextureRegion[3];
	private TextureRegion[] mUMachDMRegion = new TextureRegion[3];
	private TextureRegion[] mWaynumRegion = new TextureRegion[6];
	Message_Info[] msgInfo = new Message_Info[32];
	Sprite[] spr_uiframe = new Sprite[2];
	Sprite[] spr_chancebase = new Sprite[3];
	Sprite[][] spr_chanceitem;
	Sprite[] spr_chanceX;
	Sprite[] spr_tutortxt;
	boolean[] chanceSlotOn;
	int[] chanceNow;
	ChangeableText[] res_earn_txt;
	CleanerInfo[] cleaner;
	int[] cleanerX;
	int[] cleanerY;
	CounterInfo[] counter;
	WashInfo[] wash;
	KeepInfo keep;
	ServiceInfo iron;
	ServiceInfo repair;
	Effect_Hilight[] elight;
	LifeLostEffectInfo[] lifelosteffect;
	int[] cln_zorder;
	
	Sprite[] spr_waynum = new Sprite[6];
	Sprite[] spr_delivery = new Sprite[2];
	
	Sprite spr_resultpan;
	Sprite spr_ressucc;
	Sprite spr_resfail1;
	Sprite spr_resfail2;
	
	/** background music **/
	private Music mBgm;
	
	RecordData record = new RecordData(this);
	
	/** datas for configuration **/
	ConfigData config = new ConfigData(this);
	
	/** =========================================== **/
	/** LoadGameplay **/
	/** =========================================== **/
	public void LoadGameplayRes() {
		onLoadingRes = true;
		
		/** =========================================== **/
		//initialize message info
		for(int i=0;i<32;i++) {
			msgInfo[i].on = false;
			msgInfo[i].mtext[0] = new ChangeableText(msgInfo[i].x+1,msgInfo[i].y+1,mChgFont,"               ");
			msgInfo[i].mtext[0].setColor(0,0,0);
			mEngine.getScene().getLayer(17).addEntity(msgInfo[i].mtext[0]);
			msgInfo[i].mtext[0].setVisible(false);
			msgInfo[i].mtext[1] = new ChangeableText(msgInfo[i].x,msgInfo[i].y,mChgFont,"               ");
			msgInfo[i].mtext[1].setColor(0,1,1);
			mEngine.getScene().getLayer(17).addEntity(msgInfo[i].mtext[1]);
			msgInfo[i].mtext[1].setVisible(false);
		}
		
		//earning money start
		record.earn_money = 0;
		
		RAND(100);
		
		//hall
		spr_hall = new Sprite(0, 0,mHallRegion[record.stage-1]);
		mEngine.getScene().getLayer(0).addEntity(spr_hall);
		
		//ui frame
		spr_uiframe[0] = new Sprite(401,0,mUITimescoreRegion[0]);
		mEngine.getScene().getLayer(12).addEntity(spr_uiframe[0]);
		spr_uiframe[1] = new Sprite(244,282,mUITimescoreRegion[1]);
		mEngine.getScene().getLayer(12).addEntity(spr_uiframe[1]);
		//bizgauge
		spr_bizgauge = new Sprite(244,306,mBizgaugeRegion);
		mEngine.getScene().getLayer(13).addEntity(spr_bizgauge);
		float tt = 140*(record.bizpoint/100.0f);
		mBizgaugeRegion.setWidth((int)tt);
		spr_bizgauge.setWidth(tt);
		
		//counter hall
		if(record.stage <= 3) {
			spr_counter = new Sprite(0, 0,mCounterRegion[0]);
			mEngine.getScene().getLayer(2).addEntity(spr_counter);
			spr_counter.setPosition(getCocosX(75,mCounterRegion[0].getWidth()),
					getCocosY(199,mCounterRegion[0].getHeight()));
		} else if(record.stage <=5) {
			spr_counter = new Sprite(0, 0,mCounterRegion[1]);
			mEngine.getScene().getLayer(2).addEntity(spr_counter);
			spr_counter.setPosition(getCocosX(106,mCounterRegion[1].getWidth()),
					getCocosY(216,mCounterRegion[1].getHeight()));
		} else if(record.stage <= 7) {
			spr_counter = new Sprite(0, 0,mCounterRegion[2]);
			mEngine.getScene().getLayer(2).addEntity(spr_counter);
			spr_counter.setPosition(getCocosX(128,mCounterRegion[2].getWidth()),
					getCocosY(237,mCounterRegion[2].getHeight()));
		} else {
			spr_counter = new Sprite(0, 0,mCounterRegion[3]);
			mEngine.getScene().getLayer(2).addEntity(spr_counter);
			spr_counter.setPosition(getCocosX(128,mCounterRegion[3].getWidth()),
					getCocosY(237,mCounterRegion[3].getHeight()));
		}

		//keep hall
		spr_keep = new Sprite(0, 0,mKeepRegion[record.stage-1]);
		mEngine.getScene().getLayer(1).addEntity(spr_keep);
		spr_keep.setPosition(getCocosX(33,mKeepRegion[record.stage-1].getWidth()),
				getCocosY(115,mKeepRegion[record.stage-1].getHeight()));
		
		spr_table1 = new Sprite(0, 0,mTable1Region[record.stage-1]);
		mEngine.getScene().getLayer(9).addEntity(spr_table1);
		spr_table1.setPosition(getCocosX(420,mTable1Region[record.stage-1].getWidth()),
				getCocosY(43,mTable1Region[record.stage-1].getHeight()));
	
		spr_table2 = new Sprite(0, 0,mTable2Region[record.stage-1]);
		mEngine.getScene().getLayer(9).addEntity(spr_table2);
		spr_table2.setPosition(getCocosX(78,mTable2Region[record.stage-1].getWidth()),
				getCocosY(43,mTable2Region[record.stage-1].getHeight()));
		
		//delivery
		spr_delivery[0] = new Sprite(0, 0,mDeliveryRegion[0]);
		mEngine.getScene().getLayer(1).addEntity(spr_delivery[0]);
		spr_delivery[0].setPosition(getCocosX(329,mDeliveryRegion[0].getWidth()),
				getCocosY(279,mDeliveryRegion[0].getHeight()));
		spr_delivery[1] = new Sprite(0, 0,mDeliveryRegion[1]);
		mEngine.getScene().getLayer(1).addEntity(spr_delivery[1]);
		spr_delivery[1].setPosition(getCocosX(340,mDeliveryRegion[1].getWidth()),
				getCocosY(289,mDeliveryRegion[1].getHeight()));
		
		//cleaning machine
		CleanerPosInitialize(); 	//for zorder
		for(int i=0;i<8;i++) {
			//cleaners activation
			if(record.stage==1) {
				if(i==2||i==3) {cleaner[i].on = true;}
				else {cleaner[i].on = false;}
			} else if(record.stage==2) {
				if(i==0||i==1||i==2||i==3) {cleaner[i].on = true;}
				else {cleaner[i].on = false;}
			} else if(record.stage==3) {
				if(i==0||i==1||i==2||i==3||i==4) {cleaner[i].on = true;}
				else {cleaner[i].on = false;}
			} else if(record.stage==4) {
				if(i==0||i==1||i==2||i==3||i==4) {cleaner[i].on = true;}
				else {cleaner[i].on = false;}
			} else if(record.stage==5) {
				if(i==0||i==1||i==2||i==3||i==4||i==5||i==6) {cleaner[i].on = true;}
				else {cleaner[i].on = false;}
			} else if(record.stage==6) {
				if(i==0||i==1||i==2||i==3||i==4||i==5||i==6) {cleaner[i].on = true;}
				else {cleaner[i].on = false;}
			} else if(record.stage>=7) {
				cleaner[i].on = true;
			}
			//cleaners machine image type
			if(i==0||i==2||i==5) { 
				cleaner[i].type = 2;
			} else if(i==1||i==3||i==6) {
				cleaner[i].type = 1;
			} else {
				cleaner[i].type = 3;
			}
			
			//cleaners image
			for(int j=0;j<3;j++) {
				if(cleaner[i].type==1) {
					cleaner[i].spr_machine[j] = new Sprite(0, 0,mMachWMRegion[j]);
					mEngine.getScene().getLayer(9).addEntity(cleaner[i].spr_machine[j]);
					cleaner[i].spr_machine[j].setZIndex(cln_zorder[i]);
				} else if(cleaner[i].type==2) {
					cleaner[i].spr_machine[j] = new Sprite(0, 0,mMachDMRegion[j]);
					mEngine.getScene().getLayer(9).addEntity(cleaner[i].spr_machine[j]);
					cleaner[i].spr_machine[j].setZIndex(cln_zorder[i]);
				} else if(cleaner[i].type==3) {
					cleaner[i].spr_machine[j] = new Sprite(0, 0,mMachDCRegion[j]);
					mEngine.getScene().getLayer(9).addEntity(cleaner[i].spr_machine[j]);
					cleaner[i].spr_machine[j].setZIndex(cln_zorder[i]);
				}
				cleaner[i].spr_machine[j].setPosition(cleanerX[i],cleanerY[i]);
				cleaner[i].spr_machine[j].setVisible(false);
				if(cleaner[i].type==1) {
					cleaner[i].spr_machine[j+3] = new Sprite(0, 0,mUMachWMRegion[j]);
					mEngine.getScene().getLayer(9).addEntity(cleaner[i].spr_machine[j+3]);
					cleaner[i].spr_machine[j+3].setZIndex(cln_zorder[i]);
				} else if(cleaner[i].type==2) {
					cleaner[i].spr_machine[j+3] = new Sprite(0, 0,mUMachDMRegion[j]);
					mEngine.getScene().getLayer(9).addEntity(cleaner[i].spr_machine[j+3]);
					cleaner[i].spr_machine[j+3].setZIndex(cln_zorder[i]);
				} else if(cleaner[i].type==3) {
					cleaner[i].spr_machine[j+3] = new Sprite(0, 0,mUMachDCRegion[j]);
					mEngine.getScene().getLayer(9).addEntity(cleaner[i].spr_machine[j+3]);
					cleaner[i].spr_machine[j+3].setZIndex(cln_zorder[i]);
				}
				cleaner[i].spr_machine[j+3].setPosition(cleanerX[i],cleanerY[i]);
				cleaner[i].spr_machine[j+3].setVisible(false);
			}
			//closed
			cleaner[i].spr_machine[6] = new Sprite(0,0,mMachBoxRegion);
			mEngine.getScene().getLayer(9).addEntity(cleaner[i].spr_machine[6]);
			cleaner[i].spr_machine[6].setZIndex(cln_zorder[i]);
			cleaner[i].spr_machine[6].setPosition(cleanerX[i],cleanerY[i]);
			cleaner[i].spr_machine[6].setVisible(false);
			//display machine or closed box
			if(cleaner[i].on) {
				cleaner[i].spr_machine[0].setVisible(true);
			} else {
				cleaner[i].spr_machine[6].setVisible(true);
			}
			//timer (box, bar)
			cleaner[i].spr_box = new Sprite(0,0,mTimerMachine1Region);
			mEngine.getScene().getLayer(10).addEntity(cleaner[i].spr_box);
			cleaner[i].spr_box.setPosition(cleanerX[i]+74,cleanerY[i]+67);
			cleaner[i].spr_box.setVisible(false);
			cleaner[i].spr_bar = new Sprite(0,0,mTimerMachine2Region);
			mEngine.getScene().getLayer(11).addEntity(cleaner[i].spr_bar);
			cleaner[i].spr_bar.setPosition(cleanerX[i]+74,cleanerY[i]+67);
			cleaner[i].spr_bar.setScaleCenterY(mTimerMachine2Region.getHeight());
			cleaner[i].spr_bar.setVisible(false);

			//states
			cleaner[i].state = 1;
			cleaner[i].haveWashOn = false;
			cleaner[i].smodeOn = false;
		}
		
		//map information
		SetMapInfo();
		
		//workers image
		setWorker();
		
		//laundry wash image
		for(int i =0;i<15;i++) {
			wash[i].on = false;
			//default (no printing)
			wash[i].spr_wash = new Sprite(0,0,mWashRegion);
			mEngine.getScene().getLayer(10).addEntity(wash[i].spr_wash);
			wash[i].spr_wash.setVisible(false);
			//state icon (no printing)
			for(int j=3;j>=0;j--) {
				for(int k=0;k<5;k++) {
					wash[i].spr_process[j][k] = new Sprite(0,0,mProcessRegion[k]);
					mEngine.getScene().getLayer(10).addEntity(wash[i].spr_process[j][k]);
					wash[i].spr_process[j][k].setVisible(false);
				}
			}
			//progressing timers (no printing)
			wash[i].spr_tbox = new Sprite(0,0,mTimerFlow1Region);
			mEngine.getScene().getLayer(10).addEntity(wash[i].spr_tbox);
			wash[i].spr_tbox.setVisible(false);
			wash[i].spr_tbar = new Sprite(0,0,mTimerFlow2Region);
			mEngine.getScene().getLayer(11).addEntity(wash[i].spr_tbar);
			wash[i].spr_tbar.setScaleCenterX(0);
			wash[i].spr_tbar.setVisible(false);
			//bonus tags
			wash[i].spr_tag[0] = new Sprite(0,0,mBonusMoneyRegion);
			mEngine.getScene().getLayer(11).addEntity(wash[i].spr_tag[0]);
			wash[i].spr_tag[0].setVisible(false);
			wash[i].spr_tag[1] = new Sprite(0,0,mBonusBizpRegion);
			mEngine.getScene().getLayer(11).addEntity(wash[i].spr_tag[1]);
			wash[i].spr_tag[1].setVisible(false);
			wash[i].spr_tag[2] = new Sprite(0,0,mBonusStarRegion);
			mEngine.getScene().getLayer(11).addEntity(wash[i].spr_tag[2]);
			wash[i].spr_tag[2].setVisible(false);
			//guest image
			for(int j=0;j<6;j++) {
				wash[i].spr_guest[j] = new Sprite(0,0,mGuestRegion[j]);
				mEngine.getScene().getLayer(1).addEntity(wash[i].spr_guest[j]);
				wash[i].spr_guest[j].setVisible(false);
			}
			//guest timer (box, bar)
			wash[i].spr_gbox = new Sprite(0,0,mTimerGboxRegion);
			mEngine.getScene().getLayer(10).addEntity(wash[i].spr_gbox);
			wash[i].spr_gbox.setVisible(false);
			wash[i].spr_gbar = new Sprite(0,0,mTimerGbarRegion);
			mEngine.getScene().getLayer(11).addEntity(wash[i].spr_gbar);
			wash[i].spr_gbar.setScaleCenterX(0);
			wash[i].spr_gbar.setVisible(false);
			//laundry done
			wash[i].spr_done = new Sprite(0,0,mDoneRegion);
			mEngine.getScene().getLayer(12).addEntity(wash[i].spr_done);
			wash[i].spr_done.setVisible(false);
			//freeze time
			wash[i].spr_freeze = new Sprite(0,0,mFreezetimeRegion);
			mEngine.getScene().getLayer(13).addEntity(wash[i].spr_freeze);
			wash[i].spr_freeze.setVisible(false);
		}
		for(int i=0;i<6;i++) {
			spr_waynum[i] = new Sprite(0,0,mWaynumRegion[i]);
			mEngine.getScene().getLayer(13).addEntity(spr_waynum[i]);
			spr_waynum[i].setVisible(false);
		}
		
		//keep state
		keep.on = true;
		keep.haveWashOn = false;
		//iron
		iron.on = true;
		iron.haveWashOn = false;
		iron.state = 1;
		iron.smodeOn = false;
		for(int j=0;j<3;j++) {
			iron.spr[j] = new Sprite(0,0,mIronRegion[j]);
			mEngine.getScene().getLayer(10).addEntity(iron.spr[j]);
			iron.spr[j].setPosition(getCocosX(66,mIronRegion[j].getWidth()),
					getCocosY(45,mIronRegion[j].getHeight()));
			iron.spr[j].setVisible(false);
			
			iron.spr_s[j] = new Sprite(0,0,mSIronRegion[j]);
			mEngine.getScene().getLayer(10).addEntity(iron.spr_s[j]);
			iron.spr_s[j].setPosition(getCocosX(66,mSIronRegion[j].getWidth()),
					getCocosY(45,mSIronRegion[j].getHeight()));
			iron.spr_s[j].setVisible(false);
		}
		iron.spr[0].setVisible(true);		//default

		iron.spr_box = new Sprite(0,0,mTimerMachine1Region);
		mEngine.getScene().getLayer(10).addEntity(iron.spr_box);
		iron.spr_box.setPosition(30,271);
		iron.spr_box.setVisible(false);
		iron.spr_bar = new Sprite(0,0,mTimerMachine2Region);
		mEngine.getScene().getLayer(11).addEntity(iron.spr_bar);
		iron.spr_bar.setPosition(30,271);
		iron.spr_bar.setScaleCenterY(mTimerMachine2Region.getHeight());
		iron.spr_bar.setVisible(false);
		//repair
		if(record.stage>=6)  {repair.on = true;}
		else {repair.on = false;}
		repair.haveWashOn = false;
		repair.state = 1;
		repair.smodeOn = false;
		for(int j=0;j<3;j++) {
			repair.spr[j] = new Sprite(0,0,mRepairRegion[j]);
			mEngine.getScene().getLayer(10).addEntity(repair.spr[j]);
			repair.spr[j].setPosition(getCocosX(434,mRepairRegion[j].getWidth()),
					getCocosY(45,mRepairRegion[j].getHeight()));
			repair.spr[j].setVisible(false);
			
			repair.spr_s[j] = new Sprite(0,0,mRepairRegion[j]);
			mEngine.getScene().getLayer(10).addEntity(repair.spr_s[j]);
			repair.spr_s[j].setPosition(getCocosX(434,mRepairRegion[j].getWidth()),
					getCocosY(45,mRepairRegion[j].getHeight()));
			repair.spr_s[j].setVisible(false);
		}
		if(repair.on) {repair.spr[0].setVisible(true);}		//default
		repair.spr_box = new Sprite(0,0,mTimerMachine1Region);
		mEngine.getScene().getLayer(10).addEntity(repair.spr_box);
		repair.spr_box.setPosition(465,271);
		repair.spr_box.setVisible(false);
		repair.spr_bar = new Sprite(0,0,mTimerMachine2Region);
		mEngine.getScene().getLayer(11).addEntity(repair.spr_bar);
		repair.spr_bar.setPosition(465,271);
		repair.spr_bar.setScaleCenterY(mTimerMachine2Region.getHeight());
		repair.spr_bar.setVisible(false);
		
		//counters
		for(int i=0;i<4;i++) {
			counter[i].on = false;
			counter[i].haveWashOn = false;
		}
		if(record.stage >= 1 && record.stage <=3) {
			counter[0].on = true;
			counter[1].on = true;
		} else if(record.stage >=4 && record.stage <=7) {
			counter[0].on = true;
			counter[1].on = true;
			counter[2].on = true;
		} else {
			counter[0].on = true;
			counter[1].on = true;
			counter[2].on = true;
			counter[3].on = true;
		}
				
		//way
		workerWayCount = 0;

		if(record.stage<=2) {
			playTimer = 150;
		} else if(record.stage<=6) {
			playTimer = 150+10;
		} else {
			playTimer = 180;
		}
		String temps;
		if(playTimer % 60 < 10) {
			temps = (playTimer/60)+":0"+ ( playTimer % 60);
		} else {
			temps = (playTimer/60)+":"+ ( playTimer % 60);
		}
		ptimer_txt = new ChangeableText(0,0,mChgFont,temps);
		ptimer_txt.setColor(0,0,0);
		mEngine.getScene().getLayer(14).addEntity(ptimer_txt);
		ptimer_txt.setPosition(430-ptimer_txt.getWidth()/2,10-ptimer_txt.getHeight()/2);
		
		temps = "   0";
		earn_txt = new ChangeableText(0,0,mChgFont,temps);
		earn_txt.setColor(0,0,0);
		mEngine.getScene().getLayer(14).addEntity(earn_txt);
		earn_txt.setText(""+record.earn_money);
		earn_txt.setPosition(451-earn_txt.getWidth()/2,49-earn_txt.getHeight()/2);
		
		temps = ""+record.goal_money;
		goal_txt = new ChangeableText(0,0,mChgFont,temps);
		goal_txt.setColor(0,0,0);
		mEngine.getScene().getLayer(14).addEntity(goal_txt);
		goal_txt.setPosition(451-goal_txt.getWidth()/2,81-goal_txt.getHeight()/2);
		
		//chance machine
		spr_chancebase[0] = new Sprite(0, 0,mChanceMachineRegion[0]);
		mEngine.getScene().getLayer(15).addEntity(spr_chancebase[0]);
		spr_chancebase[0].setPosition(getCocosX(240,mChanceMachineRegion[0].getWidth()),
				getCocosY(160,mChanceMachineRegion[0].getHeight()));
		spr_chancebase[0].setVisible(false);
		spr_chancebase[1] = new Sprite(0, 0,mChanceMachineRegion[1]);
		mEngine.getScene().getLayer(15).addEntity(spr_chancebase[1]);
		spr_chancebase[1].setPosition(getCocosX(240,mChanceMachineRegion[1].getWidth()),
				getCocosY(160,mChanceMachineRegion[1].getHeight()));
		spr_chancebase[1].setVisible(false);
		spr_chancebase[2] = new Sprite(0, 0,mChanceMachineRegion[2]);
		mEngine.getScene().getLayer(15).addEntity(spr_chancebase[2]);
		spr_chancebase[2].setPosition(getCocosX(240,mChanceMachineRegion[2].getWidth()),
				getCocosY(160,mChanceMachineRegion[2].getHeight()));
		spr_chancebase[2].setVisible(false);
		
		for(int i=0;i<3;i++) {
			for(int j=0;j<9;j++) {
				spr_chanceitem[i][j] = new Sprite(0, 0,mChanceIconRegion[j]);
				mEngine.getScene().getLayer(16).addEntity(spr_chanceitem[i][j]);
				spr_chanceitem[i][j].setPosition(getCocosX(113+(i*94),mChanceIconRegion[j].getWidth()),
						getCocosY(145,mChanceIconRegion[j].getHeight()));
				spr_chanceitem[i][j].setVisible(false);
			}
		}
		spr_chanceX[0] = new Sprite(0,0,mChanceMachinexRegion);
		mEngine.getScene().getLayer(16).addEntity(spr_chanceX[0]);
		spr_chanceX[0].setPosition(getCocosX(206,mChanceMachinexRegion.getWidth()),
				getCocosY(144,mChanceMachinexRegion.getHeight()));
		spr_chanceX[0].setVisible(false);
		spr_chanceX[1] = new Sprite(0,0,mChanceMachinexRegion);
		mEngine.getScene().getLayer(16).addEntity(spr_chanceX[1]);
		spr_chanceX[1].setPosition(getCocosX(299,mChanceMachinexRegion.getWidth()),
				getCocosY(144,mChanceMachinexRegion.getHeight()));
		spr_chanceX[1].setVisible(false);
		
		if(record.stage<=2) {
			chanceSlotOn[0] = true;
			chanceSlotOn[1] = false;
			chanceSlotOn[2] = false;
			chanceCount = 4;
		} else if(record.stage<=5) {
			chanceSlotOn[0] = true;
			chanceSlotOn[1] = true;
			chanceSlotOn[2] = false;
			chanceCount = 6;
		} else {
			chanceSlotOn[0] = true;
			chanceSlotOn[1] = true;
			chanceSlotOn[2] = true;
			chanceCount = 9;
		}
		chanceNow[0] = RAND(3);
		chanceNow[1] = RAND(3)+3;
		chanceNow[2] = RAND(3)+6;
		chanceOn = false;
		chanceStop = false;
		
		//stage result
		spr_resultpan = new Sprite(0,0,mUIResultRegion);
		mEngine.getScene().getLayer(16).addEntity(spr_resultpan);
		spr_resultpan.setVisible(false);
		spr_ressucc = new Sprite(0,0,mMissionSuccRegion);
		mEngine.getScene().getLayer(17).addEntity(spr_ressucc);
		spr_ressucc.setPosition(getCocosX(237,mMissionSuccRegion.getWidth()),
				getCocosY(115,mMissionSuccRegion.getHeight()));
		spr_ressucc.setVisible(false);
		spr_resfail1 = new Sprite(0,0,mMissionFail1Region);
		mEngine.getScene().getLayer(17).addEntity(spr_resfail1);
		spr_resfail1.setPosition(getCocosX(237,mMissionFail1Region.getWidth()),
				getCocosY(115,mMissionFail1Region.getHeight()));
		spr_resfail1.setVisible(false);
		spr_resfail2 = new Sprite(0,0,mMissionFail2Region);
		mEngine.getScene().getLayer(17).addEntity(spr_resfail2);
		spr_resfail2.setPosition(getCocosX(237,mMissionFail2Region.getWidth()),
				getCocosY(115,mMissionFail2Region.getHeight()));
		spr_resfail2.setVisible(false);
		
		temps = "1000$";
		for(int i=0;i<5;i++) {
			res_earn_txt[i] = new ChangeableText(0,0,mFont,temps);
			res_earn_txt[i].setColor(232.0f/255.0f,164.0f/255.0f,1/255.0f);
			mEngine.getScene().getLayer(17).addEntity(res_earn_txt[i]);
			res_earn_txt[i].setPosition(281-(res_earn_txt[i].getWidth()/2),125-(res_earn_txt[i].getHeight()/2));
			res_earn_txt[i].setVisible(false);
		}
		res_earn_txt[0].setPosition(281-(res_earn_txt[0].getWidth()/2),124-(res_earn_txt[0].getHeight()/2));
		res_earn_txt[1].setPosition(281-(res_earn_txt[1].getWidth()/2),126-(res_earn_txt[1].getHeight()/2));
		res_earn_txt[2].setPosition(280-(res_earn_txt[2].getWidth()/2),125-(res_earn_txt[2].getHeight()/2));
		res_earn_txt[3].setPosition(282-(res_earn_txt[3].getWidth()/2),125-(res_earn_txt[3].getHeight()/2));
		res_earn_txt[4].setColor(251.0f/255.0f,245.0f/255.0f,246/255.0f);
		
		//light 
		for(int i=0;i<4;i++) {
			elight[i].on = false;
			for(int j=0;j<14;j++) {
				elight[i].spr[j] = new Sprite(0,0,mEffectSRedRegion[j]);
				mEngine.getScene().getLayer(9).addEntity(elight[i].spr[j]);
				elight[i].spr[j].setVisible(false);
			}
		}
		//life lost effect 
		for(int i=0;i<4;i++) {
			lifelosteffect[i].on = false;
			for(int j=0;j<10;j++) {
				lifelosteffect[i].spr_eff[j] = new Sprite(0,0,mLifeburnRegion[j]);
				mEngine.getScene().getLayer(9).addEntity(lifelosteffect[i].spr_eff[j]);
				lifelosteffect[i].spr_eff[j].setVisible(false);
			}
		}

		//tutorial
		if(tutorialOn) {
			for(int i=0;i<14;i++) {
				spr_tutortxt[i] = new Sprite(0,0,mTutorTxtRegion[i]);
				mEngine.getScene().getLayer(17).addEntity(spr_tutortxt[i]);
				spr_tutortxt[i].setVisible(false);
			}
			spr_tutorcircle = new Sprite(0,0,mTutorCircleRegion);
			mEngine.getScene().getLayer(17).addEntity(spr_tutorcircle);
			spr_tutorcircle.setVisible(false);
			
			tutorPause = false;
		}
		
		//tip
		spr_tip = new Sprite(0,0,mTipRegion);
		mEngine.getScene().getLayer(17).addEntity(spr_tip);
		spr_tip.setPosition(getCocosX(240,mTipRegion.getWidth()),
				getCocosY(160,mTipRegion.getHeight()));
		spr_tip.setVisible(false);

		
		pauseOn = false;
		gameClear = false;
		gameFail = false;
		gameTimer = 0;
		
        if(config.soundOn) {mBgm.play();}
        
        onLoadingRes = false;
 	}
	
	/** =========================================== **/
	private int gameTimer = 0;
	private boolean onLoadingRes = false;
}

package net.privovik.laundrydashlite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class LaundryDashLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {

	private boolean GameplayStepReturn;
	
	private int gameTimer = 0;

	private boolean tutorialOn;
	private boolean tutorPause;
	private int tutorTurn;

	int playTimer;
	int chanceCount;
	boolean pauseOn, chanceOn, chanceStop, gameClear, gameFail;	
	int chanceStopTimer;
	int gameClearTimer, gameFailTimer;

	private Music mBgm;
	private Music mBizloss;
	private Music mChancebgm;
	private Music mCleanerDone;
	private Music mFail;
	private Music mGuestangry1;
	private Music mGuestangry2;
	private Music mIrondone;
	private Music mSucc;

	private TextureRegion mBizgaugeRegion;
	private TextureRegion mDoneRegion;
	private TextureRegion mTutorCircleRegion;
	private TextureRegion mWashRegion;
	private TextureRegion[] mTutorTxtRegion = new TextureRegion[14];
	
    RecordData record = new RecordData(this);
    ConfigData config = new ConfigData(this);

    Message_Info[] msgInfo = new Message_Info[32];
    
    private int ironx = 110, irony = 45;
    private int repairx = 396, repairy = 41;
    
	Sprite[] spr_delivery = new Sprite[2];
	
		
    int chanceStartTimer;
	Sprite[] spr_chancebase = new Sprite[3];
	
    Sprite[][] spr_chanceitem;
    Sprite[] spr_chanceX;
    
    boolean chanceSlotOn[];
    int chanceNow[];
	
    Sprite spr_resultpan, spr_resfail1, spr_resfail2, spr_ressucc;
    Sprite spr_tutorcircle;

    Sprite spr_bizgauge;
	Sprite[] spr_tutortxt;
	
	ChangeableText res_earn_txt[], ptimer_txt;
	
	
    CleanerInfo[] cleaner;
	
    int cleanerX[];
    int cleanerY[];
    
    WorkerInfo worker;
    WashInfo[] wash;
	
	ServiceInfo iron, repair;
    
    Effect_Hilight[] elight;
    LifeLostEffectInfo[] lifelosteffect;
    
	public boolean GameplayStep(){	
		int i;
		
		for (i =0 ; i <32; i++ )
		{
			if (msgInfo[i].on){
				msgInfo[i].y--;
				msgInfo[i].mtext[0].setPosition(msgInfo[i].x + 1, msgInfo[i].y + 1);
				msgInfo[i].mtext[1].setPosition(msgInfo[i].x, msgInfo[i].y);
				msgInfo[i].timer--;
				if (msgInfo[i].timer <=0){
					msgInfo[i].on = false;
					msgInfo[i].mtext[0].setVisible(false);
					msgInfo[i].mtext[1].setVisible(false);	
				}
			}
		}

		for(i=0;i<4;i++){
			if (elight[i].on){
				elight[i].timer--;
				if (elight[i].timer <= 0){
					elight[i].on = false;
					for (int k = 0; k < 14; k++) { 
						elight[i].spr[k].setVisible(false);						
					}
				}	
				else {
					for (int k = 0; k < 14; k++) { 
						elight[i].spr[k].setVisible(false);						
					}
					elight[i].spr[(28 - elight[i].timer) / 2].setVisible(true);
				} 
			}
			if (lifelosteffect[i].on){
				lifelosteffect[i].stimer--;
				if (lifelosteffect[i].stimer <= 0){
					lifelosteffect[i].stimer = 0;
					if (lifelosteffect[i].timer > 2) {
						lifelosteffect[i].spr_eff[lifelosteffect[i].timer/3 - 1].setVisible(false);
					}
					lifelosteffect[i].spr_eff[lifelosteffect[i].timer/3].setVisible(true);
					lifelosteffect[i].timer++;
					if (lifelosteffect[i].timer > 29){
						lifelosteffect[i].on = false;
						
						for (int k = 0; k < 10; k++) { 
							lifelosteffect[i].spr_eff[k].setVisible(false);						
						}
					}	
				}
			}
		}
		
		if (gameClear) {
			gameClearTimer--;			
			if (gameClearTimer <= 0){
				gameClearTimer = 0;
			}
			return GameplayStepReturn;
		} else if (gameFail) {
			gameFailTimer--;			
			if (gameFailTimer <= 0){
				gameFailTimer = 0;
			}
			return GameplayStepReturn;
		} else if (pauseOn) {
			return GameplayStepReturn;
		}
		
		if (chanceOn){
			if (chanceStartTimer <= 0){
				
				if ((gameTimer % 24) < 8){
					spr_chancebase[0].setVisible(true);
					spr_chancebase[1].setVisible(false);
					spr_chancebase[2].setVisible(false);
				}
				else if ((gameTimer % 24) < 16){
					spr_chancebase[0].setVisible(false);
					spr_chancebase[1].setVisible(true);
					spr_chancebase[2].setVisible(false);
				}
				else{
					spr_chancebase[0].setVisible(false);
					spr_chancebase[1].setVisible(false);
					spr_chancebase[2].setVisible(true);
				}

				if (record.stage <= 2){
					spr_chanceX[0].setVisible(true);
					spr_chanceX[1].setVisible(true);
				}
				else if (record.stage <= 5){
					spr_chanceX[1].setVisible(true);
				}
				
				for(i = 0; i < 9; i++){
					spr_chanceitem[0][i].setVisible(false);
					spr_chanceitem[1][i].setVisible(false);
					spr_chanceitem[2][i].setVisible(false);
				}

				if (chanceStop){
					if (chanceStopTimer > 0){
						if (chanceStopTimer > 30){
							if ((chanceStopTimer % 20) == 0) {
								chanceNow[0]++;
								if (chanceNow[0] >= chanceCount) chanceNow[0] = 0;
								
								chanceNow[1]++;
								if (chanceNow[1] >= chanceCount) chanceNow[1] = 0;

								chanceNow[2]++;
								if (chanceNow[2] >= chanceCount) chanceNow[2] = 0;
								
							}							
						}
						
						chanceStopTimer--;
						if (chanceStopTimer <= 0){
							chanceStop = false;
							chanceOn = false;
							spr_chancebase[0].setVisible(false);
							spr_chancebase[1].setVisible(false);
							spr_chancebase[2].setVisible(false);

							spr_chanceX[0].setVisible(false);
							spr_chanceX[1].setVisible(false);
							
							if (config.soundOn) {
								mChancebgm.pause();
								mChancebgm.seekTo(0);
							}
							
							record.bizpoint = 30;
							
							for (i = 0; i < 3; i++){
								if (chanceSlotOn[i]) {
									if (chanceNow[i] == 0) {
										setChanceMachine(0);
									} else if (chanceNow[i] == 1){
										iron.smodeOn = true;
										if (iron.state == 1){
											iron.spr[0].setVisible(false);										
											iron.spr_s[0].setVisible(true);										
										}
										else if (iron.state == 2){
											iron.spr[1].setVisible(false);										
											iron.spr_s[1].setVisible(true);										
										}
										else if (iron.state == 3){
											iron.spr[2].setVisible(false);										
											iron.spr_s[2].setVisible(true);										
										}
										setNewElight(ironx, irony);
									} else if (chanceNow[i] == 2){
										setChanceMachine(2);
									} else if (chanceNow[i] == 3){
										worker.smodeOn = true;
										worker.smodeTimer = 750;
										worker.spr[worker.startActnum + worker.movingNum].setVisible(false);
										worker.spr_s[worker.startActnum + worker.movingNum].setVisible(true);
										worker.spr_s[worker.startActnum + worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
										worker.spr_s[worker.startActnum + worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y + 32, 100));

										setNewElight((int)worker.x, (int)worker.y);
									} else if (chanceNow[i] == 4) {
										setChanceBonus();
									} else if (chanceNow[i] == 5) {
										setChanceMachine(5);
									} else if (chanceNow[i] == 6) {
										record.bizpoint = 50;
									} else if (chanceNow[i] == 7){
										repair.smodeOn = true;
										if (repair.state == 1){
											repair.spr[0].setVisible(false);										
											repair.spr_s[0].setVisible(true);										
										}
										else if (repair.state == 2){
											repair.spr[1].setVisible(false);										
											repair.spr_s[1].setVisible(true);										
										}
										else if (repair.state == 3){
											repair.spr[2].setVisible(false);										
											repair.spr_s[2].setVisible(true);										
										}
										setNewElight(repairx, repairy);
									} else if (chanceNow[i] == 8){
										setChanceTimer();
									} 
								}
							}
						}
					}
				}
				else {
					chanceNow[0]++;
					if (chanceNow[0] >= chanceCount) chanceNow[0] = 0;
										
					chanceNow[1]++;
					if (chanceNow[1] >= chanceCount) chanceNow[1] = 0;

					chanceNow[2]++;
					if (chanceNow[2] >= chanceCount) chanceNow[2] = 0;

				}
				
				if (chanceOn){
	
					if (chanceSlotOn[0]) spr_chanceitem[0][chanceNow[0]].setVisible(true);
					if (chanceSlotOn[1]) spr_chanceitem[1][chanceNow[1]].setVisible(true);
					if (chanceSlotOn[2]) spr_chanceitem[2][chanceNow[2]].setVisible(true);
				}	
			
			}
			else{
				spr_chancebase[0].setScale( 1.0f + ((float)chanceStartTimer / 15));
				chanceStartTimer--;
				if (chanceStartTimer <= 0){
					if (config.soundOn) {
						mChancebgm.play();
					}
					chanceStartTimer = 0;
					spr_chancebase[0].setScale(1);
				}
			}
		
	
			gameTimer++;
			return GameplayStepReturn;
		}
		
		if (tutorialOn){
			if (tutorTurn == 2 || 
				tutorTurn == 3 || 
				tutorTurn == 5 || 
				tutorTurn == 8 || 
				tutorTurn == 10 || 
				tutorTurn == 13 || 
				tutorTurn == 14 || 
				tutorTurn == 17 || 				
				tutorTurn == 27) {
				if ((gameTimer % 15) <= 7){
					spr_tutorcircle.setVisible(true);
				}
				else{
					spr_tutorcircle.setVisible(false);
				}
			}
			if (tutorPause){
				gameTimer++;
				return GameplayStepReturn; 
			}
		}
		
		if ((gameTimer % 15 ) == 0) {
			if (spr_delivery[1].isVisible()) {
				spr_delivery[1].setVisible(false);
			}
			else {
				spr_delivery[1].setVisible(true);
			}
		}

		workerAction();
		
		for(i = 0; i < 8; i++){
			if (cleaner[i].on){
				if (cleaner[i].state == 2){
					if (cleaner[i].smodeOn) {
						cleaner[i].cleantimer-=3;
					} else {
						cleaner[i].cleantimer--;
					}
					
					if(tutorialOn) cleaner[i].cleantimer--;
					
					if (cleaner[i].cleantimer <= 0){
						cleaner[i].cleantimer = 0;
						cleaner[i].state = 3;

						if (config.soundOn) {
							mCleanerDone.play();
						}
						
						if (wash[cleaner[i].washNum].processCount == 0) {
							wash[cleaner[i].washNum].spr_done.setVisible(true);
							wash[cleaner[i].washNum].spr_done.setPosition(cleanerX[i]+28, cleanerY[i] + 79);
							wash[cleaner[i].washNum].donetimer = 30;
						}

						cleaner[i].spr_machine[0].setVisible(false);
						cleaner[i].spr_machine[1].setVisible(false);
						cleaner[i].spr_machine[2].setVisible(false);
						cleaner[i].spr_machine[3].setVisible(false);
						cleaner[i].spr_machine[4].setVisible(false);
						cleaner[i].spr_machine[5].setVisible(false);

						if (cleaner[i].smodeOn) {
							cleaner[i].spr_machine[5].setVisible(true);
						} else {
							cleaner[i].spr_machine[2].setVisible(true);
						}		
						
						if (tutorialOn){
							if (tutorTurn == 7){
								tutorTurn = 8;
								spr_tutortxt[3].setVisible(false);
								spr_tutortxt[4].setVisible(true);
								spr_tutortxt[4].setPosition(getCocosX(330, mTutorTxtRegion[4].getWidth()), getCocosY(47, mTutorTxtRegion[4].getHeight()));
								spr_tutorcircle.setVisible(true);
							}
							if (tutorTurn == 12){
								tutorTurn = 13;
								spr_tutortxt[6].setVisible(false);
								spr_tutortxt[7].setVisible(true);
								spr_tutortxt[7].setPosition(getCocosX(347, mTutorTxtRegion[7].getWidth()), getCocosY(99,mTutorTxtRegion[7].getHeight()));
								spr_tutorcircle.setVisible(true);
							}
						}
					}
					
					float tt = (float)cleaner[i].cleantimer / cleaner[i].cleantimerMax;					
					cleaner[i].spr_bar.setScaleY(tt);
				}
			}
		}
		
		for(i = 0; i < 15; i++){
			if (!wash[i].on){
				continue; 
			}
			
			if (wash[i].state == 2){
				wash[i].x-=2;
				wash[i].y++;
				wash[i].spr_wash.setPosition(getCocosX(wash[i].x, mWashRegion.getWidth()), getCocosY(wash[i].y, mWashRegion.getHeight()));
				if (wash[i].y >= 319) {
					wash[i].on = false;
					wash[i].spr_wash.setVisible(false);
					wash[i].spr_freeze.setVisible(false);
				}
				continue;
			}
			
			if (wash[i].where >= 1 && wash[i].where <= 4){
				wash[i].guesttimer -= 1;					
				if (wash[i].guesttimer <= 0) {
					setNewMessage(2, (int)wash[i].spr_tbox.getX(), 320 - (int)wash[i].spr_tbox.getY(), 10, 0);
					setLifeLostEffect((int)wash[i].spr_tbox.getX(), (int)wash[i].spr_tbox.getY(), 0);
					if (config.soundOn) {
						mBizloss.play();
					}
					if (RAND(2) == 0) {
						if (config.soundOn) {
							mGuestangry1.play();							
						}
					} else {
						if (config.soundOn) {
							mGuestangry2.play();							
						}
					}
					
					record.bizpoint -= record.stage*3 + 7;
					
					if (record.bizpoint <= 0){
						record.bizpoint = 0;

						float tt = 140.0f * ((float)record.bizpoint/100);
						mBizgaugeRegion.setWidth((int)tt);								
						spr_bizgauge.setWidth(tt);
						
						if (config.soundOn) {
							mBgm.pause();							
							mBgm.seekTo(0);
						}
						gameFail = true;
						gameFailTimer = 30;
						spr_resfail2.setVisible(true);
						if (record.stage <= 2){
							record.earn_money = -50;
						}
						else if (record.stage <= 4){
							record.earn_money = -150;
						}
						else if (record.stage <= 7){
							record.earn_money = -300;
						}
						else {
							record.earn_money = -500;
						}
						record.total_money += record.earn_money;
						record.bizpoint = 30;
						
						spr_resultpan.setVisible(true);	
						String temps = record.earn_money + " $";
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
					wash[i].on = false;
					for (int j =0; j <4; j++){
						for (int k=0; k <5; k++){
							wash[i].spr_process[j][k].setVisible(false);							
						}						
					}					
					wash[i].spr_wash.setVisible(false);
					wash[i].spr_tbox.setVisible(false);
					wash[i].spr_tbar.setVisible(false);
					wash[i].spr_freeze.setVisible(false);
					wash[i].spr_tag[0].setVisible(false);
					wash[i].spr_tag[1].setVisible(false);
					wash[i].spr_tag[2].setVisible(false);
					
					wash[i].spr_guest[wash[i].guestWho].setVisible(false);
					
					wash[i].spr_gbar.setVisible(false);
					wash[i].spr_gbox.setVisible(false);
				}
				float tt = (float)wash[i].guesttimer / wash[i].guesttimer_max;					
				wash[i].spr_gbar.setScaleX(tt);
				continue;
			}
			
			if (wash[i].washtimer > 0){
				if (!wash[i].supertimerOn){
					wash[i].washtimer -= 1;
				}
				
				if (wash[i].washtimer <= 0) {
					
					int mm = 0;
					setNewMessage(2, (int)wash[i].spr_tbox.getX(), 320 - (int)wash[i].spr_tbox.getY(), 5, mm);
					setLifeLostEffect((int)wash[i].spr_tbox.getX(), (int)wash[i].spr_tbox.getY(), 0);
					if (config.soundOn) {
						mBizloss.play();
					}
					record.bizpoint -= record.stage*2 + 5;
					if (record.bizpoint <= 0){
						record.bizpoint = 0;

						float tt = 140.0f * ((float)record.bizpoint/100);
						mBizgaugeRegion.setWidth((int)tt);								
						spr_bizgauge.setWidth(tt);
						
						if (config.soundOn) {
							mBgm.pause();
							mBgm.seekTo(0);
						}
						gameFail = true;
						gameFailTimer = 30;
						spr_resfail2.setVisible(true);
						if (record.stage <= 2){
							record.earn_money = -50;
						}
						else if (record.stage <= 4){
							record.earn_money = -150;
						}
						else if (record.stage <= 7){
							record.earn_money = -300;
						}
						else {
							record.earn_money = -500;
						}
						record.total_money += record.earn_money;
						record.bizpoint = 30;
						
						spr_resultpan.setVisible(true);	
						String temps = record.earn_money + " $";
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
				}
				float tt = (float)wash[i].washtimer / wash[i].washtimer_max;					
				wash[i].spr_tbar.setScaleX(tt);
			}
			if ((wash[i].spr_done.isVisible()) && (wash[i].donetimer > 0)) {
				wash[i].spr_done.setScale( 1.0f + ((float)wash[i].donetimer / 30 * 2));
				wash[i].donetimer--;
				if (wash[i].donetimer <= 0){
					wash[i].spr_done.setScale(1);
				}
			}
			if ((wash[i].spr_freeze.isVisible()) && (wash[i].stimetimer > 0)) {
				wash[i].spr_freeze.setScale( 1.0f + ((float)wash[i].stimetimer / 15 * 2));
				wash[i].stimetimer--;
				if (wash[i].stimetimer <= 0){
					wash[i].spr_freeze.setScale(1);
				}
			}
		}

		if (iron.on) {
			if (iron.state == 2) {
				int aaa = 15;
				if (iron.smodeOn) aaa = 7;
				if ((gameTimer % aaa) == 0) {
					if (iron.smodeOn) {
						if (iron.spr_s[1].isVisible()) {
							iron.spr_s[1].setVisible(false);
							iron.spr_s[2].setVisible(true);
						} else {
							iron.spr_s[1].setVisible(true);
							iron.spr_s[2].setVisible(false);
						}						
					} else {
						if (iron.spr[1].isVisible()) {
							iron.spr[1].setVisible(false);
							iron.spr[2].setVisible(true);
						} else {
							iron.spr[1].setVisible(true);
							iron.spr[2].setVisible(false);
						}
					}
				}
								
				if (iron.smodeOn) {
					iron.servicetimer-=3;
				} else {
					iron.servicetimer--;
				}
				
				if (iron.servicetimer <= 0) {
					iron.servicetimer = 0;
					iron.state = 3;

					if (config.soundOn) {
						mIrondone.play();
					}
	
					iron.spr[0].setVisible(false);
					iron.spr[1].setVisible(false);
					iron.spr[2].setVisible(false);

					iron.spr_s[0].setVisible(false);
					iron.spr_s[1].setVisible(false);
					iron.spr_s[2].setVisible(false);
					
					if (wash[iron.washNum].processCount == 0) {
						wash[iron.washNum].spr_done.setVisible(true);
						wash[iron.washNum].spr_done.setPosition(getCocosX(ironx, mDoneRegion.getWidth()), getCocosY(irony, mDoneRegion.getHeight()));
						wash[iron.washNum].donetimer = 30;
					}

					if(iron.smodeOn) {
						iron.spr_s[0].setVisible(true);
					} else {
						iron.spr[0].setVisible(true);					
					}
					iron.spr_bar.setVisible(false);
					iron.spr_box.setVisible(false);
					
					if (tutorialOn && (tutorTurn == 16)){
						tutorTurn = 27;
						spr_tutortxt[9].setVisible(false);
						spr_tutortxt[10].setVisible(true);
						spr_tutortxt[10].setPosition(getCocosX(280, mTutorTxtRegion[10].getWidth()), getCocosY(47, mTutorTxtRegion[10].getHeight()));
						spr_tutorcircle.setVisible(true);
						spr_tutorcircle.setPosition(getCocosX(88, mTutorCircleRegion.getWidth()), getCocosY(47, mTutorCircleRegion.getHeight()));
					}
				}

				float tt = (float)iron.servicetimer / iron.servicetimer_max;					
				iron.spr_bar.setScaleY(tt);		
			}
		}
			
		if (repair.on) {
			if (repair.state == 2) {
				int aaa = 15;
				if(repair.smodeOn) aaa = 7;
				if ((gameTimer % aaa) == 0) {
					if (repair.smodeOn) {
						if (repair.spr_s[1].isVisible()) {
							repair.spr_s[1].setVisible(false);
							repair.spr_s[2].setVisible(true);
						} else {
							repair.spr_s[1].setVisible(true);
							repair.spr_s[2].setVisible(false);
						}
					} else {
						if (repair.spr[1].isVisible()) {
							repair.spr[1].setVisible(false);
							repair.spr[2].setVisible(true);
						} else {
							repair.spr[1].setVisible(true);
							repair.spr[2].setVisible(false);
						}
					}
				}
				
				if (repair.smodeOn) {
					repair.servicetimer-=3;
				} else {
					repair.servicetimer--;
				}
				
				if (repair.servicetimer <= 0) {
					repair.servicetimer = 0;
					repair.state = 3;

					if (config.soundOn) {
						mIrondone.play();
					}
					
					if (wash[repair.washNum].processCount == 0) {
						wash[repair.washNum].spr_done.setVisible(true);
						wash[repair.washNum].spr_done.setPosition(getCocosX(repairx, mDoneRegion.getWidth()), getCocosY(repairy, mDoneRegion.getHeight()));
						wash[repair.washNum].donetimer = 30;
					}
	
					repair.spr[0].setVisible(false);
					repair.spr[1].setVisible(false);
					repair.spr[2].setVisible(false);
					
					repair.spr_s[0].setVisible(false);
					repair.spr_s[1].setVisible(false);
					repair.spr_s[2].setVisible(false);
					
					if (repair.smodeOn) {
						repair.spr_s[0].setVisible(true);
					} else {
						repair.spr[0].setVisible(true);					
					}
					repair.spr_bar.setVisible(false);
					repair.spr_box.setVisible(false);
				}

				float tt = (float)repair.servicetimer / repair.servicetimer_max;					
				repair.spr_bar.setScaleY(tt);		
			}
		}
		
		
		if (record.stage <= 2){
			if ((gameTimer % 450) == 30) {
				if (playTimer >= 3) {
					if (tutorialOn) {
						if (tutorTurn == 1) {
							setNewWash(2);
						}					
					} else {					
						int sss = getEmptyCounter();
						if (sss >= 0) {
							setNewWash(sss + 1);	
						}					
					}				
				}
			}			
		}
		else {
			if ((gameTimer % ( (11 - record.stage / 2) * 30) ) == 30) {
				if (playTimer >= 3) {
					if (tutorialOn) {
						if (tutorTurn == 1) {
							setNewWash(2);
						}					
					} else {					
						int sss = getEmptyCounter();
						if (sss >= 0) {
							setNewWash(sss + 1);	
						}					
					}				
				}
			}			
		}
		 
		if ((gameTimer % 30) == 29) {
			float tt = 140.0f * ((float)record.bizpoint/100);
			mBizgaugeRegion.setWidth((int)tt);								
			spr_bizgauge.setWidth(tt);

			String temps = "";
			if (playTimer % 60 < 10) {
				temps = (playTimer / 60) + ":0" + (playTimer % 60);
			} else {
				temps = (playTimer / 60) + ":" + (playTimer % 60);
			}
			ptimer_txt.setText(temps);
			
			playTimer--;
			if (playTimer < 0) {
				playTimer = 0;
				
				leaveWaitingGuests();
				
				if (allWashOut()) {
					if (config.soundOn) {
						mBgm.pause();
						mBgm.seekTo(0);
					}
					
					gameClear = true;
					gameClearTimer = 30;
					
					if (record.earn_money >= record.goal_money) {
						if (config.soundOn) {
							mSucc.play();
						}
						spr_ressucc.setVisible(true);
						
						record.bizpoint += 10;
						if (record.bizpoint >= 99) record.bizpoint = 99; 
					} else {
						if (config.soundOn) {
							mFail.play();
						}
						spr_resfail1.setVisible(true);
						
						record.bizpoint -= record.stage*3 + 7;
						if (record.bizpoint < 9) record.bizpoint = 9; 
					}
					spr_resultpan.setVisible(true);	
					
					temps = record.earn_money + " $";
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
			} 
		}    
		
		if (gameTimer == 2) {		
			resetMovingZOrder(8, worker.nextWaypoint);
		}
				
		gameTimer++;
		return GameplayStepReturn;
	}	
}

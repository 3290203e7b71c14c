package net.privovik.laundrydashlite;

import android.content.Intent;
import android.net.Uri;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class LaundryDashLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {

	int GameNextLayer;
	private Music mBtn1;
	private Music mTitle;
	private Sprite spr_title;
	private Sprite spr_help[] = new Sprite[7];
	private Sprite spr_prolog;
	private Text m_day_txt[] = new Text[5];
	private Text m_goal_txt[] = new Text[5];
	private Sprite spr_bizpoint;
	private Sprite spr_ready;
	private Sprite spr_record;
	private Sprite spr_on;
	private Sprite spr_off;
	private Text m_stage_txt;
	private Text m_earn_txt;
	private int GameMode = 0;
	private boolean onLoadingRes = false;
	private boolean GameplayStepReturn;
	private boolean started;
	private boolean touchReturn;
	
	RecordData record = new RecordData(this);
	ConfigData config = new ConfigData(this);
	String cfgFile = "LaundrydashCfg.dat";
	String recFile = "LaundrydashSav.dat";
	private boolean recordOn = false;
	private boolean helpshowOn = false;
	private int helppage = 0;
	private boolean tutorialOn;
	private int tutorTurn;
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		runOnUpdateThread(new Runnable() {
			public void run() {
				CGPoint location = new CGPoint();
				boolean gamePlayLoopOn = false;
				location.x = pSceneTouchEvent.getX();
				location.y = 320 - pSceneTouchEvent.getY();
				if(GameMode == 0){//title
					touchReturn = false;
					if(location.x > 370 && location.y < 60){// more game
						if(config.soundOn) mBtn1.play();
						Intent itt = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=net.privovik.laundrydash")); 
						startActivity(itt);
					}else if(location.x > 370 && location.y > 260){//start
						if(config.soundOn) mTitle.play();
						pScene.getLayer(0).removeEntity(spr_title);
						spr_title = null;
						//call loading resources at the thread.
						LoadMainmenuRes();
						GameMode = 1;
					}
				}else if(GameMode == 1){//main menu
					touchReturn = false;
					if(helpshowOn){
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
							if(location.x >= 430 && location.y <= 215 && location.y >= 106){//x
								helpshowOn = false;
								for(int g = 0; g < 7; g++)
									spr_help[g].setVisible(false);
								if(config.soundOn) mBtn1.play();
							}else if(location.x >= 430 && location.y >= 215){//>>
								spr_help[helppage].setVisible(false);
								helppage++;
								if(helppage > 6) helppage = 6;
								spr_help[helppage].setVisible(true);
								if(config.soundOn) mBtn1.play();
							}else if(location.x >= 430 && location.y <= 106){//<<
								spr_help[helppage].setVisible(false);
								helppage--;
								if(helppage < 0) helppage = 0;
								spr_help[helppage].setVisible(true);
								if(config.soundOn) mBtn1.play();
							}
						}
					}else if(recordOn){
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
							recordOn = false;
							spr_record.setVisible(false);
							m_stage_txt.setVisible(false);
							m_earn_txt.setVisible(false);
							if(config.soundOn) mBtn1.play();
						}
					}else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
						if(location.x > 240 && location.y > 94 && location.y < 149){//sound on/off button
							if(config.soundOn){
								spr_on.setVisible(false);
								spr_off.setVisible(true);
								if(config.soundOn) if(mTitle.isPlaying()) mTitle.pause();
								config.soundOn = false;
							}else{
								spr_on.setVisible(true);
								spr_off.setVisible(false);
								config.soundOn = true;
								if(config.soundOn) mBtn1.play();
							}
							config.save(cfgFile);
						}else if(location.x > 240 && location.y > 149 && location.y < 204){//help
							if(config.soundOn) mBtn1.play();
							helpshowOn = true;
							helppage = 0;
							spr_help[helppage].setVisible(true);
						}else if(location.x < 240 && location.y > 94 && location.y < 149){//record
							recordOn = true;
							spr_record.setVisible(true);
							m_stage_txt.setVisible(true);
							m_earn_txt.setVisible(true);
							if(config.soundOn) mBtn1.play();
						}else if(location.x < 240 && location.y > 149 && location.y < 204){//tutorial
							if(config.soundOn) if(mTitle.isPlaying()) mTitle.pause();
							if(config.soundOn) mBtn1.play();
							tutorialOn = true;
							tutorTurn = 1;
							record.bizpoint = 50;
							record.total_money = 0;
							record.goal_money = 10;
							record.day = 1;
							record.stage = 1;
							record.liteCleared = false;
							RemoveMainmenuRes();
							LoadGameplayRes();
							GameMode = 3;
							GameplayStepReturn = true;
							gamePlayLoopOn = true;
						}
						if(location.x > 240 && location.y > 204 && location.y < 264){//continue
							if(record.load(recFile)){
								if(config.soundOn) if(mTitle.isPlaying()) mTitle.pause();
								if(config.soundOn) mBtn1.play();
								//missionmode
								tutorialOn = false;
								RemoveMainmenuRes();
								LoadMissionRes();
								GameMode = 2;
							}
						}else if(location.x < 240 && location.y > 204 && location.y < 264){//start		
							if(config.soundOn) if(mTitle.isPlaying()) mTitle.pause();
							if(config.soundOn) mBtn1.play();
							//missionmode
							tutorialOn = false;
							record.bizpoint = 50;
							record.total_money = 0;
							record.goal_money = 10;
							record.day = 1;
							record.stage = 1;
							record.liteCleared = false;
							RemoveMainmenuRes();
							LoadMissionRes();
							GameMode = 2;
						}else if(location.x > 0 && location.x < 124
									&& location.y < 94){//other game
							if(config.soundOn) if(mTitle.isPlaying()) mTitle.pause();
							if(config.soundOn) mBtn1.play();
							Intent itt = null;
							itt = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=net.privovik.sushitycoon2")); 
							startActivity(itt);
						}else if(location.x > 124 && location.x < 240 
									&& location.y < 94){//other game
							if(config.soundOn) if(mTitle.isPlaying()) mTitle.pause();
							if(config.soundOn) mBtn1.play();
							Intent itt = null;
							itt = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=net.privovik.dinnerrush2011lite")); 
							startActivity(itt);
						}else if(location.x > 240 && location.x < 357 
									&& location.y < 94){//other game
							if(config.soundOn) if(mTitle.isPlaying()) mTitle.pause();
							if(config.soundOn) mBtn1.play();
							Intent itt = null;
							itt = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=net.privovik.buffetdashlite")); 
							startActivity(itt);
						}else if(location.x > 357 && location.x < 480 
									&& location.y < 94){//other game
							if(config.soundOn) if(mTitle.isPlaying()) mTitle.pause();
							if(config.soundOn) mBtn1.play();
							Intent itt = null;
							itt = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=net.privovik.cartoonskywarslite")); 
							startActivity(itt);
						}
					}
				}else if(GameMode == 2){//mission
					touchReturn = false;
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
						if(spr_prolog.isVisible()){
							if(record.day < 101 && !record.liteCleared)
							{
								if(location.x > 360 && location.y < 70){//ok								
									if(config.soundOn) mBtn1.play();
									spr_prolog.setVisible(false);
								}else if(location.x < 112 && location.y < 70){//back	
									if(config.soundOn) mBtn1.play();
									RemoveMissionRes();
									LoadMainmenuRes();
									GameMode = 1;
								}
							}
							else
							{
								if(location.x > 370 && location.y < 60){// other game
									if(config.soundOn) mBtn1.play();
									Intent itt = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=net.privovik.laundrydash")); 
									startActivity(itt);
								}else if(location.x > 370 && location.y > 260){//back   	
									if(config.soundOn) mBtn1.play();
									RemoveMissionRes();
									LoadMainmenuRes();
									GameMode = 1;
								}
							}
						}else if(!spr_ready.isVisible()){
							if(location.x > 360 && location.y < 70){//next
								if(config.soundOn) mBtn1.play();
								spr_ready.setVisible(true);
								m_day_txt[0].setVisible(true);
								m_day_txt[1].setVisible(true);
								m_day_txt[2].setVisible(true);
								m_day_txt[3].setVisible(true);
								m_day_txt[4].setVisible(true);
								m_goal_txt[0].setVisible(true);
								m_goal_txt[1].setVisible(true);
								m_goal_txt[2].setVisible(true);
								m_goal_txt[3].setVisible(true);
								m_goal_txt[4].setVisible(true);
								spr_bizpoint.setVisible(true);
							}else if(location.x < 112 && location.y < 70){//back 
								if(config.soundOn) mBtn1.play();
								RemoveMissionRes();
								LoadMainmenuRes();
								GameMode = 1;
							}
						}else{
							if(location.x > 360 && location.y < 70){//start
								if(!started){
									started = true;
									if(config.soundOn) mBtn1.play();
									RemoveMissionRes();
									LoadGameplayRes();
									GameMode = 3;
									GameplayStepReturn = true;
									gamePlayLoopOn = true;
								}
							}else if(location.x < 112 && location.y < 70){//cancel
								if(config.soundOn) mBtn1.play();
								spr_ready.setVisible(false);
								m_day_txt[0].setVisible(false);
								m_day_txt[1].setVisible(false);
								m_day_txt[2].setVisible(false);
								m_day_txt[3].setVisible(false);
								m_day_txt[4].setVisible(false);
								m_goal_txt[0].setVisible(false);
								m_goal_txt[1].setVisible(false);
								m_goal_txt[2].setVisible(false);
								m_goal_txt[3].setVisible(false);
								m_goal_txt[4].setVisible(false);
								spr_bizpoint.setVisible(false);
							}
						}
					}
				}else if(GameMode == 3){//gameplay
					touchReturn = false;
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
						ccTouchesEnded(location.x,location.y);
					}
				}
				if(gamePlayLoopOn){
					//register game play main loop
					pScene.registerUpdateHandler(new TimerHandler(0.033333335f, true, new ITimerCallback()
					{
						public void onTimePassed(final TimerHandler pTimerHandler) {
							if(!onLoadingRes && GameMode == 3)
							{
								if(!GameplayStep()){
									pScene.unregisterUpdateHandler(pTimerHandler);
									
									onLoadingRes = true;
									RemoveGameplayRes();
									if(GameNextLayer == 1)
									{
										LoadMainmenuRes();
										GameMode = 1;
									}
									else if(GameNextLayer == 2)
									{
										LoadMissionRes();
										GameMode = 2;
									}
									onLoadingRes = false;
								}
							}
						}
					}));
				}
			}
		});
		return touchReturn;
	}
}

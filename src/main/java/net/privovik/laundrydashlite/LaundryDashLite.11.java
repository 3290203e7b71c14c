package net.privovik.laundrydashlite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class LaundryDashLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {
	
	int GameNextLayer;
	private boolean GameplayStepReturn;
	
	boolean chanceOn;
	boolean chanceStop;
	int chanceStopTimer;
	
	boolean gameClear;
	int gameClearTimer;
	boolean gameFail;
	int gameFailTimer;
	
	private Music mBgm;
	
	private Music mBtn1;
	private Music mChancebgm;
	private Music mChancestart;
	
	Sprite spr_tip;
	Sprite spr_tutorcircle;
	
	boolean pauseOn;
	
	private int tutorTurn;
	private boolean tutorPause;
	private boolean tutorialOn;
	
	int workerWayCount;
	
	private TextureRegion[] mTutorTxtRegion = new TextureRegion[14];
	
	RecordData record = new RecordData(this);
	ConfigData config = new ConfigData(this);
	String recFile = "LaundrydashSav.dat";
	
	Sprite[] spr_tutortxt;
	int[] cleanerX;
	int[] cleanerY;
	WorkerInfo worker;
	int[] workerWayAction;
	int[] workerWayPos;
	
    public void ccTouchesBegan(float x, float y){
    	CGPoint location = new CGPoint();
    	location.x = x;
    	location.y = y;
    }
    
    public void ccTouchesMoved(float x, float y){
    	CGPoint location = new CGPoint();
    	location.x = x;
    	location.y = y;
    }
    
    public void ccTouchesEnded(float x, float y){
    	CGPoint location = new CGPoint();
    	location.x = x;
    	location.y = y;

    	// = 화면 클릭시 이벤트 발생 =
    	// 게임 클리어시 .. 터치로 게임이 넘어감
    	if(gameClear){
    		if(gameClearTimer <= 0){
    			record.day++;
    			
    			if(record.stage>=4 || record.day>=16){
    				record.liteCleared = true;
    			}
    			
    			record.save(recFile);
    			GameplayStepReturn=false;
    			GameNextLayer=2;
    		}
    	}
    	// 게임 실패시 .. 터치로 게임이 넘어감
    	else if(gameFail){
    		if(gameFailTimer <= 0){
    			record.day++;
    			
    			if(record.stage>=4 || record.day>=16){
    				record.liteCleared = true;
    			}
    			
    			record.save(recFile);
    			GameplayStepReturn=false;
    			GameNextLayer=2;
    		}
    	}
    	// 찬스화살 터치
    	else if(chanceOn){
    		if(location.x > 346 && location.x < 432
    		 && location.y > 112 && location.y < 203){
    			if(!chanceStop){
    				 chanceStop = true;
    			 chanceStopTimer = 2*60;
    			 
    			 if(config.soundOn==true){
        			 mChancestart.play();
    			 }

    			 if(config.soundOn==true){
        			 mChancebgm.play();
    			 }
    		 }
    		}
    	}
    	else{
	//---  튜토리얼 클릭시 이벤트 처리 ---//
    	if(tutorialOn){    		
    		// 도우미 말풍선이 끝나야 다음 구역으로 넘어가는 예외처리
    	 	if(tutorTurn==2){
    	 		tutorTurn++;
    	 		spr_tutortxt[tutorTurn-3].setVisible(false);
    	 		spr_tutortxt[tutorTurn-2].setVisible(true);
    	 		
    	 		spr_tutortxt[tutorTurn-2].setPosition(getCocosX(243,mTutorTxtRegion[tutorTurn-2].getWidth()),
    		 	   		  getCocosY(204,mTutorTxtRegion[tutorTurn-2].getHeight()));
    	 		
    	 		tutorPause = false;
    	 		return;
    	 	}
    	 	
    	// 한판 끝~!
    	 	if(tutorTurn==19){
    	 		tutorTurn = 20;
    	 		spr_tutortxt[tutorTurn-9].setVisible(false);
    	 		spr_tutortxt[tutorTurn-8].setVisible(true);
    	 		
    	 		spr_tutortxt[tutorTurn-8].setPosition(getCocosX(240,mTutorTxtRegion[tutorTurn-8].getWidth()),
   		 	   		  getCocosY(160,mTutorTxtRegion[tutorTurn-8].getHeight()));
    	 		
    	 		tutorPause = false;
    	 		
    	 		if(config.soundOn==true){
        	 		mBtn1.play();    		
    	 		}
    	 	}
    	 	else if(tutorTurn==20){
    	 	// 게임으로 복귀 !!

    	 		if(config.soundOn==true){
        			mBtn1.play();   
            		mBgm.pause();
                	mBgm.seekTo(0);
        		}

    	 		
    	 		// 다시 게임을 시작하기 위해 아래로 내려와서
    	 		spr_tutortxt[tutorTurn-8].setVisible(false);
    	 		GameplayStepReturn=false;
    	 		GameNextLayer=1;
    	 	}
    	 	
    		if(tutorPause) return;
    	}

    	// 퍼즈화면에서의 터치 이벤트 제외..
    	if(pauseOn){
    		if(location.x > 440 && location.y > 280){
    			if(config.soundOn==true){
        			mBtn1.play();
    			}

        		pauseOn = false;
        		spr_tip.setVisible(false);
        	}
        	return;
    	}
    	
    	// 퍼즈 버튼 클릭시
    	if(location.x > 440 && location.y > 280){
    		
    		if(config.soundOn==true){
    			mBtn1.play();
    		}
    		pauseOn = true;
    		spr_tip.setVisible(true);
    	}
    	
	//---- 게임 클릭시 이벤트 처리  ----//
    	int clkway=-1;
    	
    	// 관성 청소기 터치 터치  체크  , 0 1 2 3 4 5 6 7 -> 8 7 6 5 4 3 2 1
    	for(int i=0;i<8;i++){
    		if(location.x > (cleanerX[i] +14) && location.x < (cleanerX[i] +74)
    		 && location.y < (320-cleanerY[i]-30) && location.y > (320-cleanerY[i]-90))
    		{
    			if(i==0) clkway=13;		// 테이블8
    			if(i==1) clkway=12;
    			if(i==2) clkway= 9;
    			if(i==3) clkway= 8;
    			if(i==4) clkway= 7; // 이부분은 빨래가 있는지 검사하는 로직 추가 필요
    			if(i==5) clkway= 6;
    			if(i==6) clkway= 5;
    			if(i==7) clkway= 4;

        		if(tutorialOn){
        			if((tutorTurn==5||tutorTurn==8)&&clkway==8){  // 웨곤 가져오기 
        				if(workerWayCount==0 && worker.state==1){
    				   		workerWayAction[workerWayCount] = 1;
    				   		workerWayPos[workerWayCount] = i;
    				   		workerWayCount++;
    				   		resetWorkerWayNum();
    				   		FuncTableTouch(i);
    				   		
                    		if(config.soundOn==true){
    			        		mBtn1.play();
                    		}
        				}
        				else if(workerWayCount<6){
    				   		workerWayAction[workerWayCount] = 1;
    				   		workerWayPos[workerWayCount] = i;
    				   		workerWayCount++;
    				   		resetWorkerWayNum();
    				   		
                    		if(config.soundOn==true){
    			        		mBtn1.play();
                    		}
        				}

             			if(tutorTurn==5){
             				tutorTurn = 6;
             				spr_tutorcircle.setVisible(false);
             				spr_tutortxt[2].setVisible(false);
             			}
             			if(tutorTurn==8){
             				tutorTurn = 9;
             				spr_tutorcircle.setVisible(false);
             				spr_tutortxt[4].setVisible(false);
             			}
        			}
        			if((tutorTurn==10||tutorTurn==13)&&clkway==9){  // 배수관 청소 
        				if(workerWayCount==0 && worker.state==1){
    				   		workerWayAction[workerWayCount] = 1;
    				   		workerWayPos[workerWayCount] = i;
    				   		workerWayCount++;
    				   		resetWorkerWayNum();
    				   		FuncTableTouch(i);
    				   		
                    		if(config.soundOn==true){
    			        		mBtn1.play();
                    		}
        				}
        				else if(workerWayCount<6){
    				   		workerWayAction[workerWayCount] = 1;
    				   		workerWayPos[workerWayCount] = i;
    				   		workerWayCount++;
    				   		resetWorkerWayNum();
    				   		
                    		if(config.soundOn==true){
    			        		mBtn1.play();
                    		}
        				}
    		     
             			if(tutorTurn==10){
             				tutorTurn = 11;
             				spr_tutorcircle.setVisible(false);
             				spr_tutortxt[5].setVisible(false);
             			}
             			if(tutorTurn==13){
             				spr_tutorcircle.setVisible(false);
             				spr_tutortxt[7].setVisible(false);
             			}
        			}
        		}
        		else{ 
        			if(clkway>=0){
            			
            			if(workerWayCount==0 && worker.state==1){
        			   		workerWayAction[workerWayCount] = 1;
        			   		workerWayPos[workerWayCount] = i;
        			   		workerWayCount++;
        			   		resetWorkerWayNum();
        			   		FuncTableTouch(i);
        			   		
                    		if(config.soundOn==true){
        			        	mBtn1.play();
                    		}
                    	}
                    	else if(workerWayCount<6){
        			   		workerWayAction[workerWayCount] = 1;
        			   		workerWayPos[workerWayCount] = i;
        			   		workerWayCount++;
        			   		resetWorkerWayNum();
        			   		
                    		if(config.soundOn==true){
        			        	mBtn1.play();
                    		}
                    	}
            		}
        		}
    			
    		}
    	}
    	
    	// 세탁물 가져오기
    	if(location.x > 0 && location.x < 63 && location.y > 93 && location.y < 150){
    				
			clkway=14;
    		
			if(clkway>=0){
    			
    			if(workerWayCount==0 && worker.state==1){
			   		workerWayAction[workerWayCount] = 2;
			   		workerWayPos[workerWayCount] = clkway;
			   		workerWayCount++;
			   		resetWorkerWayNum();
			   		FuncKeepTouch();
			   		
            		if(config.soundOn==true){
			        	mBtn1.play();
            		}
            	}
            	else if(workerWayCount<6){
			   		workerWayAction[workerWayCount] = 2;
			   		workerWayPos[workerWayCount] = clkway;
			   		workerWayCount++;
			   		resetWorkerWayNum();
			   		
            		if(config.soundOn==true){
			        	mBtn1.play();
            		}
            	}
    		}
    	}
    	
    	// 운반소로 가져가기
    	if(location.x > 322 && location.x < 410 && location.y > 265 && location.y < 320){
    				
			clkway=19;
    		
    		if(tutorialOn){
    			if(tutorTurn==17 && clkway>=0){
        			if(workerWayCount==0 && worker.state==1){
    			   		workerWayAction[workerWayCount] = 3;
    			   		workerWayPos[workerWayCount] = clkway;
    			   		workerWayCount++;
    			   		resetWorkerWayNum();
    			   		FuncDeliveryTouch();
    			   		
                		if(config.soundOn==true){
    			        	mBtn1.play();
                		}
                	}
                	else if(workerWayCount<6){
    			   		workerWayAction[workerWayCount] = 3;
    			   		workerWayPos[workerWayCount] = clkway;
    			   		workerWayCount++;
    			   		resetWorkerWayNum();
    			   		
                		if(config.soundOn==true){
    			        	mBtn1.play();
                		}
                	}

    				tutorTurn = 18;
    				spr_tutorcircle.setVisible(false);
    				spr_tutortxt[13].setVisible(false);
        		}
    		}
    		else{
    			if(clkway>=0){
        			
        			if(workerWayCount==0 && worker.state==1){
    			   		workerWayAction[workerWayCount] = 3;
    			   		workerWayPos[workerWayCount] = clkway;
    			   		workerWayCount++;
    			   		resetWorkerWayNum();
    			   		FuncDeliveryTouch();
    			   		
                		if(config.soundOn==true){
    			        	mBtn1.play();
                		}
                	}
                	else if(workerWayCount<6){
    			   		workerWayAction[workerWayCount] = 3;
    			   		workerWayPos[workerWayCount] = clkway;
    			   		workerWayCount++;
    			   		resetWorkerWayNum();
    			   		
                		if(config.soundOn==true){
    			        	mBtn1.play();
                		}
                	}
        		}
    		}
    	}
    	
    	// 세탁소로 가져가기
    	if(location.x > 0 && location.x < 105 && location.y > 0 && location.y < 65){
    				
			clkway=7;
    		
    		if(tutorialOn){
    			if((tutorTurn==14||tutorTurn==27) && clkway>=0){
        			if(workerWayCount==0 && worker.state==1){
    			   		workerWayAction[workerWayCount] = 4;
    			   		workerWayPos[workerWayCount] = clkway;
    			   		workerWayCount++;
    			   		resetWorkerWayNum();
    			   		FuncIronTouch();
    			   		
                		if(config.soundOn==true){
    			        	mBtn1.play();
                		}
                	}
                	else if(workerWayCount<6){
    			   		workerWayAction[workerWayCount] = 4;
    			   		workerWayPos[workerWayCount] = clkway;
    			   		workerWayCount++;
    			   		resetWorkerWayNum();
    			   		
                		if(config.soundOn==true){
    			        	mBtn1.play();
                		}
                	}

         			if(tutorTurn==14){
         				tutorTurn = 15;
         				spr_tutorcircle.setVisible(false);
         				spr_tutortxt[8].setVisible(false);
         			}
         			if(tutorTurn==27){
             			tutorTurn = 28;
             			spr_tutorcircle.setVisible(false);
             			spr_tutortxt[10].setVisible(false);
         			}
        		}
    		}
    		else{
    			if(clkway>=0){
        			
        			if(workerWayCount==0 && worker.state==1){
    			   		workerWayAction[workerWayCount] = 4;
    			   		workerWayPos[workerWayCount] = clkway;
    			   		workerWayCount++;
    			   		resetWorkerWayNum();
    			   		FuncIronTouch();
    			   		
                		if(config.soundOn==true){
    			        	mBtn1.play();
                		}
                	}
                	else if(workerWayCount<6){
    			   		workerWayAction[workerWayCount] = 4;
    			   		workerWayPos[workerWayCount] = clkway;
    			   		workerWayCount++;
    			   		resetWorkerWayNum();
    			   		
                		if(config.soundOn==true){
    			        	mBtn1.play();
                		}
                	}
        		}
    		}
    	}
    	
    	// 수리팀 수리하기 
    	if(location.x > 385 && location.x < 480 && location.y > 0 && location.y < 66){

			// 리페어 
    		clkway=2;		// repair
    		
    		if(clkway>=0){
    			if(workerWayCount==0 && worker.state==1){
			   		workerWayAction[workerWayCount] = 5;
			   		workerWayPos[workerWayCount] = clkway;
			   		workerWayCount++;
			   		resetWorkerWayNum();
			   		FuncRepairTouch();
			   		
                	if(config.soundOn==true){
			    		mBtn1.play();
                	}
            	}
            	else if(workerWayCount<6){
			   		workerWayAction[workerWayCount] = 5;
			   		workerWayPos[workerWayCount] = clkway;
			   		workerWayCount++;
			   		resetWorkerWayNum();
			   		
					if(config.soundOn==true){
						mBtn1.play();
					}
            	}
    		}
    		
    	}
        
    	
    	// 바구니 터치  체크  , 0 1 2 3 -> 1 2 3 4
    	int counterx[] = new int[4];
    	int countery[] = new int[4];
    	
    	counterx[0] =  45;
    	counterx[1] =  95;
    	counterx[2] = 145;
    	counterx[3] = 195;
    	countery[0] = 210;
    	countery[1] = 235;
    	countery[2] = 260;
    	countery[3] = 285;
    	
    	for(int i=0;i<4;i++){
    		int aa1 = Math.abs((int) (counterx[i] - location.x));
    		int bb1 = Math.abs((int) (countery[i] - location.y));
    		
    		if((float) Math.sqrt((aa1*aa1) + (bb1*bb1))<=30){
    			
    			if(i==0) clkway=15;		// 빨래통 1
    			if(i==1) clkway=16;
    			if(i==2) clkway=17;
    			if(i==3) clkway=18;
    			
    			if(tutorialOn){        		
	    			if(tutorTurn==3 && clkway==16){	
	    				if(workerWayCount==0 && worker.state==1){
	    			   		workerWayAction[workerWayCount] = 6;
	    			   		workerWayPos[workerWayCount] = i;
	    			   		workerWayCount++;
	    			   		resetWorkerWayNum();
	    			   		FuncCounterTouch(i);  
	    			   		
	    					if(config.soundOn==true){
	    				   		mBtn1.play();
	    					}
	    					tutorTurn = 4;
	    		 			spr_tutortxt[1].setVisible(false);
	            		}
	    			}
    			}
    			else{    				
	    			if(clkway>=0){    				
	    				
	    				if(workerWayCount==0 && worker.state==1){
	    			   		workerWayAction[workerWayCount] = 6;
	    			   		workerWayPos[workerWayCount] = i;
	    			   		workerWayCount++;
	    			   		resetWorkerWayNum();
	    			   		FuncCounterTouch(i);
	    			   		
	    					if(config.soundOn==true){
	    				   		mBtn1.play();
	    					}
	            		}
	                	else if(workerWayCount<6){
	    			   		workerWayAction[workerWayCount] = 6;
	    			   		workerWayPos[workerWayCount] = i;
	    			   		workerWayCount++;
	    			   		resetWorkerWayNum();
	    			   		
	    					if(config.soundOn==true){
	    				   		mBtn1.play();
	    					}
	                	}
	            	}
    			}
    		}
    	}
    	
    	}// end of chanceOn
    }
    
}// end of class

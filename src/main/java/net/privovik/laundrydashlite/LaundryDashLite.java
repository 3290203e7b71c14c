package net.privovik.laundrydashlite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.KeyEvent;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;

public class LaundryDashLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {

	private AdView ad;
	
	

	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 320;
	
	private Camera mCamera;
	private Scene mScene;
	
	private Texture mFontTexture;
	private Font mFont;
	private Text m_earn_txt,m_tmoney_txt,m_stage_txt;
	
	private Texture mChgFontTexture;
	private Font mChgFont;
	private Text[] m_day_txt = new Text[5], m_goal_txt = new Text[5];
	ChangeableText earn_txt,ptimer_txt;
	Text goal_txt;
	ChangeableText[] res_earn_txt = new ChangeableText[5];
	
	private Music mBtn1,mAction;

	private TextureRegion mTitleRegion,mMainmenuRegion,mMapselectRegion, mTutorCircleRegion,mRecordRegion,mReadyRegion, mOnRegion,mOffRegion;
	private Sprite spr_title,spr_mainmenu,spr_record,spr_ready,spr_on,spr_off,spr_prolog,spr_mapscene,spr_bizpoint;
	private Texture mTitleTexture,mPrologTexture,mHall1Texture,mHall2Texture,mGame1Texture,mGame2Texture,mWorkerTexture,mHelpTexture;

	private Music mTitle,mBgm,mBizloss,mChancebgm,mChancestart,mCleaner,mCleanerDone,mDryCleaner,
					mEarn,mEnding,mGuestangry1,mGuestangry2,mGuestenter1,mGuestenter2,mNewStage,
					mIron,mIrondone,mFail,mSucc,mRepair,mSuper;
	
	public LaundryDashLite()
	{
		cleaner = new CleanerInfo[8];
		cleanerX = new int[8];
		cleanerY = new int[8];
	
		counter = new CounterInfo[4];
		waypoint = new MapWaypointInfo[20];
	
		keep = new KeepInfo();
		iron = new ServiceInfo(); 
		repair = new ServiceInfo();
		wash = new WashInfo[15];
		elight = new Effect_Hilight[4];
		lifelosteffect = new LifeLostEffectInfo[4]; 	
	
		AStarPoint = new int[9][20]; 
		AStarPointTmp = new int[9][20]; 
		AStarCount = new int[9]; 
		AStarCountTmp = new int[9]; 
		AStarOrder = new int[9];
	
		AStarClear = new boolean[9];
	
		way_checked = new boolean[9][20];
		way_checkres = new int[9][20];
		way_zorder = new int[20];
		cln_zorder = new int[8];
		
		workerWayAction = new int[6];
		workerWayPos = new int[6];
	}
	
	protected int getLayoutID() {
		return R.layout.xmllayoutexample;
	}

	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}
	
	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsMusic(true));
	}

	@Override
	public void onLoadResources() {
		FontFactory.setAssetBasePath("font/");
		this.mFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mFont = FontFactory.createFromAsset(this.mFontTexture, this, "arial.ttf", 24, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);		
		this.mChgFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.mChgFont = new Font(this.mChgFontTexture,  Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 14, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mChgFontTexture);
		this.mEngine.getFontManager().loadFont(this.mChgFont);
		
		LoadPreRes();
		
		MusicFactory.setAssetBasePath("sound/");		
		try {
			mBtn1 = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "btn1.ogg");
			mAction = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "action.ogg");
			mBgm = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "bgm.ogg");
			mBgm.setLooping(true);
			mBizloss = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "bizloss.ogg");
			mChancebgm = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "chancebgm.ogg");
			mChancebgm.setLooping(true);
			mChancestart = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "chancestart.ogg");
			mCleaner = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "cleaner.ogg");
			mCleanerDone = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "cleanerdone.ogg");
			mDryCleaner = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "drycleaner.ogg");
			mEarn = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "earn.ogg");
			mEnding = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "ending.ogg");
			mGuestangry1 = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "guestangry1.ogg");
			mGuestangry2 = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "guestangry2.ogg");
			mGuestenter1 = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "guestenter1.ogg");
			mGuestenter2 = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "guestenter2.ogg");
			mIron = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "iron.ogg");
			mIrondone = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "irondone.ogg");
			mFail = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "mfail.ogg");
			mSucc = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "msucc.ogg");
			mNewStage = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "newstage.ogg");
			mRepair = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "repair.ogg");
			mSuper = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "super.ogg");
			mTitle = MusicFactory.createMusicFromAsset(this.mEngine.getMusicManager(), this, "title.ogg");
		} catch (IOException e) {
			Debug.e("Error", e);
		}
		
	    if(!config.load(cfgFile))
	    {
	    	config.soundOn = true;
	    	config.hi_turn = 0;
	    	config.hi_earns = 0;
	    	config.mission_turn =0;
	    	config.mission_earns = 0;
	    }
	    
		for(int i=0;i<32;i++) msgInfo[i] = new Message_Info();
		for(int i=0;i<8;i++) cleaner[i] = new CleanerInfo();
		for(int i=0;i<20;i++) waypoint[i] = new MapWaypointInfo();
		for(int i=0;i<4;i++) counter[i] = new CounterInfo();
		for(int i=0;i<15;i++) wash[i] = new WashInfo();
		for(int i=0;i<4;i++) elight[i] = new Effect_Hilight();
		for(int i=0;i<4;i++) lifelosteffect[i] = new LifeLostEffectInfo();
		
		callOn = false;
	}

	@Override
	public Scene onLoadScene() {		
		mScene = new Scene(18);
		mScene.setBackgroundEnabled(false);		
		this.spr_title = new Sprite(0, 0, mTitleRegion);
		mScene.getLayer(0).addEntity(this.spr_title);		
		mScene.setOnSceneTouchListener(this);
		
		GameplayStepReturn = true;
				
		return mScene;
	}

	@Override
	public void onLoadComplete() {
		ad = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		ad = (AdView)findViewById(R.id.ad);
		ad.loadAd(new AdRequest());
	}
	
	@Override
	public void onPause(){
		if(GameMode == 1) {
			if(config.soundOn){
				if((mTitle != null) && (mTitle.isPlaying())){ 
					mTitle.pause();
				}			
			}
		}
		if(GameMode == 3 && !gameFail && !gameClear) {
			pauseOn = true;			
			if(spr_tip != null) spr_tip.setVisible(true);
			if(config.soundOn){
				if((mBgm != null) && (mBgm.isPlaying())){
					mBgm.pause();
				}
				if((mChancebgm != null) && (mChancebgm.isPlaying())){
					mChancebgm.pause();
				}			
			}
		}
		super.onPause();
	}
	
	@Override
	public void onResume(){
		if(GameMode == 3 && !gameFail && !gameClear) {
			pauseOn = false;
			if(spr_tip != null) spr_tip.setVisible(false);
			if(config.soundOn){
					if(mBgm != null) mBgm.resume();
			}
		}
		super.onResume();
	}
		
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
	
		if(keyCode == KeyEvent.KEYCODE_BACK){
			String alertTitle = "EXIT";
			new AlertDialog.Builder(this)
		    .setTitle(alertTitle)
		    .setMessage("Do you want to exit?")
		    
		    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {	
		    public void onClick(DialogInterface dialog, 
		                         int whichButton) {
		    	moveTaskToBack(true);
		        finish();
		    }
		    })
		    .setNegativeButton("No",null)
		    .show();
		}
		return true;
	}
	
	private Sprite[] spr_help = new Sprite[7];	
	private Sprite[] spr_mapregion = new Sprite[8];

	private TextureRegion[] mMapregionRegion = new TextureRegion[8];
	private TextureRegion[] mHelpRegion = new TextureRegion[7];

	private TextureRegion[] mHallRegion = new TextureRegion[8];
	private TextureRegion[] mCounterRegion = new TextureRegion[4];
	private TextureRegion mKeepRegion[] = new TextureRegion[8];
	private TextureRegion mPrologRegion;
  
	private TextureRegion mTimerMachine1Region,mBizgaugeRegion,mChanceMachinexRegion,mFreezetimeRegion,mTimerGboxRegion,mTimerGbarRegion,mTimerMachine2Region,mTimerFlow1Region,mTimerFlow2Region,mBonusMoneyRegion,mBonusStarRegion,mBonusBizpRegion,mMissionFail1Region,mMissionFail2Region;
	@SuppressWarnings("unused")
	private TextureRegion mEndingRegion,mMissionSuccRegion,mDoneRegion,mWashRegion,mMachBoxRegion;
	private TextureRegion mTipRegion;
	@SuppressWarnings("unused")
	private TextureRegion mUIResultRegion;
	Sprite spr_bizgauge,spr_hall,spr_counter,spr_keep,spr_resultpan,spr_ressucc,spr_resfail1,spr_resfail2,spr_tip;
	Sprite spr_table1,spr_table2;
	

	private TextureRegion[] mTable1Region = new TextureRegion[8];
	private TextureRegion[] mTable2Region = new TextureRegion[8];

	private TextureRegion[] mDeliveryRegion = new TextureRegion[2];
	private TextureRegion[] mGuestRegion = new TextureRegion[6];
	
	private TextureRegion[] mIronRegion = new TextureRegion[3];
	private TextureRegion[] mSIronRegion  = new TextureRegion[3];
	private TextureRegion[] mRepairRegion = new TextureRegion[3];
	private TextureRegion[] mSRepairRegion  = new TextureRegion[3];
	
	private TextureRegion[] mProcessRegion  = new TextureRegion[5];
	private TextureRegion[] mProcessSRegion = new TextureRegion[5];

	private TextureRegion[] mChanceMachineRegion = new TextureRegion[3];
	private TextureRegion[] mUITimescoreRegion = new TextureRegion[2];
	private TextureRegion[] mChanceIconRegion = new TextureRegion[9];
	
	private TextureRegion[] mEffectSRedRegion = new TextureRegion[14];
	private TextureRegion[] mLifeburnRegion = new TextureRegion[10];
	
	private TextureRegion[] mTutorTxtRegion = new TextureRegion[14];
	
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
	
	private TextureRegion[] mMachDCRegion = new TextureRegion[3];
	private TextureRegion[] mMachWMRegion = new TextureRegion[3];
	private TextureRegion[] mMachDMRegion = new TextureRegion[3];
	
	private TextureRegion[] mUMachDCRegion = new TextureRegion[3];
	private TextureRegion[] mUMachWMRegion = new TextureRegion[3];
	private TextureRegion[] mUMachDMRegion = new TextureRegion[3];
	
	private TextureRegion[] mWaynumRegion = new TextureRegion[6];
	

	private int GameMode = 0;
	private int gameTimer = 0;
	private boolean onLoadingRes = false;
	RecordData record = new RecordData(this); 
	ConfigData config = new ConfigData(this); 
	String cfgFile = "LaundrydashCfg.dat";
	String recFile = "LaundrydashSav.dat";
	Message_Info[] msgInfo = new Message_Info[32];
	
	private boolean recordOn = false;
	private boolean helpshowOn = false;
	private boolean helploaded = false;
	private int helppage = 0;
	
	private int keepx = 28;
	private int keepy = 126;

	private int ironx = 110;
	private int irony = 45;
	
	private int repairx = 396;
	private int repairy = 41;

	private int pgap = 9;
	private int procgx = -16;
	private int procgy = -23;
	private int pbgx = 0;
	private int pbgy = 16;
	
	private int workerbgap = 25;
	private int workerbgapx = 0;
	private int workerbtop = -3;
	
	int GameNextLayer;
	int chanceCount,workerWayCount;
	int chanceStartTimer,chanceStopTimer,gameClearTimer,gameFailTimer,playTimer;
	boolean chanceOn,chanceStop,gameClear,gameFail;
	boolean pauseOn;
	private boolean started;
	
	private boolean callOn;

	private boolean tutorialOn,tutorPause,typeselOn;
	private int tutorTurn;	
	
	private boolean GameplayStepReturn;
	private boolean touchReturn;
	
	Sprite[] spr_uiframe = new Sprite[2];
	
	Sprite[] spr_waynum = new Sprite[6];
	Sprite[] spr_delivery = new Sprite[2];
	
	
	Sprite[] spr_chancebase = new Sprite[3];
	Sprite[][] spr_chanceitem = new Sprite[3][9];

	Sprite[] spr_chanceX = new Sprite[2];
	
	Sprite[] spr_tutortxt = new Sprite[14];
	Sprite spr_tutorcircle;
	boolean[] chanceSlotOn = new boolean[3];
	int[] chanceNow = new int[3];
	
	WorkerInfo worker = new WorkerInfo();
	
	CounterInfo[] counter;	
	MapWaypointInfo[] waypoint;
	WashInfo[] wash;
	KeepInfo keep;
	ServiceInfo iron;
	ServiceInfo repair;
	Effect_Hilight[] elight;
	LifeLostEffectInfo[] lifelosteffect;
	
	CleanerInfo[] cleaner;
	int[] cleanerX;
	int[] cleanerY;
	
	int[][] AStarPoint;
	int[][] AStarPointTmp;
	int[] AStarCount; 
	int[] AStarCountTmp;
	int[] AStarOrder;

	boolean[] AStarClear; 
	
	boolean[][] way_checked;
	int[][] way_checkres;
	int[] way_zorder;
	int[] cln_zorder;
	
		
	int[] workerWayAction;
	int[] workerWayPos;
}

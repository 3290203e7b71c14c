package net.privovik.laundrydashlite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.KeyEvent;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.MathUtils;

/**
 * The activity is also the scene's touch listener, and it takes its mode, state, stage and timer
 * constants from the Constants interface it implements. All game state lives in fields of this one
 * object, and touch work is posted to the update thread so it takes turns with GameplayStep
 * instead of running beside it.
 */
public class LaundryDashLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {

	private AdView ad;
	
	

	/**
	 * Logical screen size used everywhere. Touch y is flipped against CAMERA_HEIGHT into a
	 * bottom-up system, and getCocosX/getCocosY turn bottom-up centre points back into AndEngine's
	 * top-left positions.
	 */
	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 320;
	
	private Camera mCamera;
	private Scene mScene;
	
	private Texture mFontTexture;
	private Font mFont;
	/**
	 * Main-menu record texts (best stage and best earnings) and the mission screen's total-money
	 * text; each is created by its screen loader and removed and nulled by the matching remover.
	 */
	private Text m_earn_txt,m_tmoney_txt,m_stage_txt;
	
	/**
	 * Second, bold 14-point font used by the ChangeableText labels in gameplay: floating messages,
	 * the countdown, the earnings and the goal.
	 */
	private Texture mChgFontTexture;
	private Font mChgFont;
	/**
	 * Five copies of one text. The first four sit one pixel up, down, left and right of the fifth,
	 * which is added last and coloured differently, so together they draw an outlined word.
	 */
	private Text[] m_day_txt = new Text[5], m_goal_txt = new Text[5];
	ChangeableText earn_txt,ptimer_txt;
	Text goal_txt;
	/**
	 * Result-panel earnings, built with the same five-copy outline as the mission texts and all
	 * set to the same string.
	 */
	ChangeableText[] res_earn_txt = new ChangeableText[5];
	
	/**
	 * Button-click and generic action sounds. Like every sound here they are Music players, played
	 * only while config.soundOn is set.
	 */
	private Music mBtn1,mAction;

	private TextureRegion mTitleRegion,mMainmenuRegion,mMapselectRegion, mTutorCircleRegion,mRecordRegion,mReadyRegion, mOnRegion,mOffRegion;
	private Sprite spr_title,spr_mainmenu,spr_record,spr_ready,spr_on,spr_off,spr_prolog,spr_mapscene,spr_bizpoint;
	private Texture mTitleTexture,mPrologTexture,mHall1Texture,mHall2Texture,mGame1Texture,mGame2Texture,mWorkerTexture,mHelpTexture;

	/**
	 * Players for the title loop, the gameplay loop (bgm), the chance loop and the one-shot event
	 * sounds; bgm and chancebgm are set to loop when they are loaded.
	 */
	private Music mTitle,mBgm,mBizloss,mChancebgm,mChancestart,mCleaner,mCleanerDone,mDryCleaner,
					mEarn,mEnding,mGuestangry1,mGuestangry2,mGuestenter1,mGuestenter2,mNewStage,
					mIron,mIrondone,mFail,mSucc,mRepair,mSuper;
	
	/**
	 * Allocates the fixed-size pools: 8 machines with their positions, 4 counters, 20 map
	 * waypoints, 15 item slots, 4 highlight and 4 life-loss effect slots. The elements are filled
	 * with holder objects later, in onLoadResources.
	 */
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
	
		// Path search state with one row per mover, nine rows in all; every call in this class
		// uses row 8, the single worker. AStarPoint is the current frontier of waypoint indices,
		// AStarPointTmp the next one, the Count arrays their sizes, AStarOrder the ring number
		// being written and AStarClear whether the worker's waypoint has been reached.
		AStarPoint = new int[9][20]; 
		AStarPointTmp = new int[9][20]; 
		AStarCount = new int[9]; 
		AStarCountTmp = new int[9]; 
		AStarOrder = new int[9];
	
		AStarClear = new boolean[9];
	
		// way_checked marks waypoints the search has reached and way_checkres stores their ring
		// number, which is their step count from the destination. way_zorder and cln_zorder are
		// the draw orders of the worker at each waypoint and of each machine.
		way_checked = new boolean[9][20];
		way_checkres = new int[9][20];
		way_zorder = new int[20];
		cln_zorder = new int[8];
		
		// Queue of the worker's pending taps, as parallel action and target arrays, holding at
		// most six entries, with index 0 the one in progress.
		workerWayAction = new int[6];
		workerWayPos = new int[6];
	}
	
	protected int getLayoutID() {
		return R.layout.xmllayoutexample;
	}

	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutexample_rendersurfaceview;
	}
	
	/**
	 * Fixed 480x320 camera. RatioResolutionPolicy scales it to the device while keeping the 3:2
	 * aspect, and music support has to be switched on here for MusicFactory to create players
	 * later.
	 */
	@Override
	public Engine onLoadEngine() {
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), mCamera).setNeedsMusic(true));
	}

	@Override
	public void onLoadResources() {
		FontFactory.setAssetBasePath("font/");
		this.mFontTexture = new Texture(512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Regular 24-point white font from the bundled TrueType asset. A font's texture must be
		// loaded into the texture manager and the font into the font manager before any text that
		// uses it can draw.
		this.mFont = FontFactory.createFromAsset(this.mFontTexture, this, "arial.ttf", 24, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		this.mEngine.getFontManager().loadFont(this.mFont);		
		this.mChgFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Bold system typeface at 14 points on its own 256-pixel texture, loaded the same way.
		this.mChgFont = new Font(this.mChgFontTexture,  Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 14, true, Color.WHITE);
		this.mEngine.getTextureManager().loadTexture(this.mChgFontTexture);
		this.mEngine.getFontManager().loadFont(this.mChgFont);
		
		// Builds every texture atlas up front, so later screen changes only create and remove
		// sprites and never read images from assets.
		LoadPreRes();
		
		MusicFactory.setAssetBasePath("sound/");		
		// Sound assets come from the sound folder. If one file fails, the catch logs it and the
		// rest of the list is skipped, so every later player in the list stays null.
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
		
	    // Settings come from the config file. When loading fails, as on a first run, sound starts
	    // on and the best stage, best earnings and mission values all start at zero.
	    if(!config.load(cfgFile))
	    {
	    	config.soundOn = true;
	    	config.hi_turn = 0;
	    	config.hi_earns = 0;
	    	config.mission_turn =0;
	    	config.mission_earns = 0;
	    }
	    
		// Fills the pools with holder objects once. The gameplay loader gives them sprites and the
		// remover takes those away again, but the holders themselves last for the whole activity.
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
		// The scene has MAX_LAYERS layers, and the loaders use fixed indices: 0 for full-screen
		// backgrounds, 9 for machines and the worker sorted by z index, and higher layers up to 17
		// for timers, icons, HUD text, the chance machine, messages and overlays.
		mScene = new Scene(MAX_LAYERS);
		mScene.setBackgroundEnabled(false);		
		// The title image is the only sprite created here. A touch in its start area removes it
		// and loads the main menu.
		this.spr_title = new Sprite(0, 0, mTitleRegion);
		mScene.getLayer(0).addEntity(this.spr_title);		
		mScene.setOnSceneTouchListener(this);
		
		// GameplayStep returns this flag, so it must be true whenever a gameplay loop starts; a
		// tap on a result screen or on the tutorial's last caption sets it false to end the loop.
		GameplayStepReturn = true;
				
		return mScene;
	}

	/**
	 * Runs once the engine has finished loading. The banner used is the view from the XML layout,
	 * found by its id, and an ad request is sent to it.
	 */
	@Override
	public void onLoadComplete() {
		ad = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		ad = (AdView)findViewById(R.id.ad);
		ad.loadAd(new AdRequest());
	}
	
	/**
	 * When the app goes to the background: on the menu the title music is paused and titlePaused
	 * records it so onResume can restart it; during active play the game enters pause with the tip
	 * panel shown, and both music loops are paused. A clear or fail result screen is left as it
	 * is.
	 */
	@Override
	public void onPause(){
		if(GameMode == MODE_MAINMENU) {
			if(config.soundOn){
				if((mTitle != null) && (mTitle.isPlaying())){ 
					mTitle.pause();
					titlePaused = true;
				}			
			}
		}
		if(GameMode == MODE_GAMEPLAY && !gameFail && !gameClear) {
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
	
	/**
	 * Undoes onPause. Gameplay is unpaused at once rather than through the in-game resume corner,
	 * and the chance music resumes only while a chance round runs past its 15-tick opening zoom,
	 * because that music starts only once the zoom ends.
	 */
	@Override
	public void onResume(){
		if(titlePaused) {
			titlePaused = false;
			mTitle.resume();
		}
		if(GameMode == MODE_GAMEPLAY && !gameFail && !gameClear) {
			pauseOn = false;
			if(spr_tip != null) spr_tip.setVisible(false);
			if(config.soundOn){
					if(mBgm != null) mBgm.resume();
					if(mChancebgm != null && chanceOn && chanceStartTimer <= 0) mChancebgm.resume();
			}
		}
		super.onResume();
	}
		
	/**
	 * The back key opens a yes/no exit dialog; Yes sends the task to the back and finishes the
	 * activity, and No closes the dialog.
	 */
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
		    	// Moving the task to the back first hides the app at once while finish() tears the
		    	// activity down.
		    	moveTaskToBack(true);
		        finish();
		    }
		    })
		    .setNegativeButton("No",null)
		    .show();
		}
		// Back is reported as handled so the default action does not close the activity before the
		// dialog is answered; every other key goes to the superclass.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Help pages and the eight stage tiles of the mission map, created per screen from the regions
	 * below.
	 */
	private Sprite[] spr_help = new Sprite[7];	
	private Sprite[] spr_mapregion = new Sprite[8];

	private TextureRegion[] mMapregionRegion = new TextureRegion[8];
	private TextureRegion[] mHelpRegion = new TextureRegion[7];

	/**
	 * Per-stage art: mHallRegion, mKeepRegion and both table arrays are indexed by stage minus
	 * one, so record.stage has to stay within 1 to 8 when gameplay loads.
	 */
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
	
	/**
	 * Worker animation sets. setWorker copies them into one 50-sprite strip: F frames 0-5, B 6-11,
	 * CF 12-17, CB 18-23, PF 24-27, PB 28-31, PFR 32-35, PBR 36-39, T 40-44 and U 45-49.
	 * startActnum picks the first frame of a set and movingNum the frame within it.
	 */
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
	
	/**
	 * The same strip in an alternate look, shown instead of the normal frames while worker.smodeOn
	 * is set by the worker chance.
	 */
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
	
	/**
	 * Machine frames per type for the ready, working and done states; the U arrays hold the
	 * upgraded look shown after a chance upgrade.
	 */
	private TextureRegion[] mMachDCRegion = new TextureRegion[3];
	private TextureRegion[] mMachWMRegion = new TextureRegion[3];
	private TextureRegion[] mMachDMRegion = new TextureRegion[3];
	
	private TextureRegion[] mUMachDCRegion = new TextureRegion[3];
	private TextureRegion[] mUMachWMRegion = new TextureRegion[3];
	private TextureRegion[] mUMachDMRegion = new TextureRegion[3];
	
	private TextureRegion[] mWaynumRegion = new TextureRegion[6];
	

	/**
	 * Current screen. onSceneTouchEvent dispatches on it, and the gameplay timer steps only while
	 * it is MODE_GAMEPLAY.
	 */
	private int GameMode = MODE_TITLE;
	private int gameTimer = 0;
	/**
	 * True while gameplay sprites are being built or swapped out, so a timer tick that arrives in
	 * between skips GameplayStep.
	 */
	private boolean onLoadingRes = false;
	/**
	 * Saved progress (stage, day, money earned, goal, business points, cleared flag) and settings,
	 * each written to and read from its named file by its own save and load methods.
	 */
	RecordData record = new RecordData(this); 
	ConfigData config = new ConfigData(this); 
	String cfgFile = "LaundrydashCfg.dat";
	String recFile = "LaundrydashSav.dat";
	/**
	 * Pool of floating texts reused by setNewMessage; a slot is busy while its on flag is set.
	 */
	Message_Info[] msgInfo = new Message_Info[32];
	
	/**
	 * Main-menu overlay state: an open record panel or help page takes every touch until it is
	 * closed, and helppage is the page shown.
	 */
	private boolean recordOn = false;
	private boolean helpshowOn = false;
	private boolean helploaded = false;
	private int helppage = 0;
	
	/**
	 * Fixed centre points of the keep shelf, iron and repair table, in the bottom-up system passed
	 * to getCocosX/getCocosY. An item put down at one of them is drawn here along with its icons
	 * and timers.
	 */
	private int keepx = 28;
	private int keepy = 126;

	private int ironx = 110;
	private int irony = 45;
	
	private int repairx = 396;
	private int repairy = 41;

	/**
	 * Layout offsets of an item's step icons and timer bar relative to the item's centre: icons
	 * start procgx, procgy from it and are pgap pixels apart, and the bar sits a further pbgx,
	 * pbgy away plus 16 to the right.
	 */
	private int pgap = 9;
	private int procgx = -16;
	private int procgy = -23;
	private int pbgx = 0;
	private int pbgy = 16;
	
	/**
	 * Offsets of the icon row shown while an item is carried. workerAction rewrites workerbgap and
	 * workerbgapx each time the worker picks a direction, so the row shifts with his facing.
	 */
	private int workerbgap = 25;
	private int workerbgapx = 0;
	private int workerbtop = -3;
	
	/**
	 * Screen to load once the gameplay loop ends: MODE_MAINMENU after the tutorial, MODE_MISSION
	 * otherwise.
	 */
	int GameNextLayer;
	int chanceCount,workerWayCount;
	/**
	 * Tick counters. chanceStartTimer runs the chance opening zoom, chanceStopTimer the slowdown
	 * after the lever is hit, and the clear and fail timers the delay before a result can be
	 * dismissed. playTimer is the round's time left, lowered once every 30 ticks and shown as
	 * minutes and seconds.
	 */
	int chanceStartTimer,chanceStopTimer,gameClearTimer,gameFailTimer,playTimer;
	/**
	 * chanceOn means a chance round is running and holds normal play; chanceStop means its lever
	 * has been hit; gameClear and gameFail mean a result panel is showing.
	 */
	boolean chanceOn,chanceStop,gameClear,gameFail;
	boolean titlePaused;
	/**
	 * Set by the pause corner or by onPause; GameplayStep returns early while it holds.
	 */
	boolean pauseOn;
	/**
	 * Guards the briefing's start button so a second tap cannot load gameplay twice;
	 * LoadMissionRes clears it on each visit.
	 */
	private boolean started;
	
	private boolean callOn;

	/**
	 * tutorialOn selects the scripted tutorial round, tutorTurn is its current step, and
	 * tutorPause stops the simulation while a caption waits for a tap.
	 */
	private boolean tutorialOn,tutorPause,typeselOn;
	private int tutorTurn;	
	
	private boolean GameplayStepReturn;
	/**
	 * Value onSceneTouchEvent returns. The handler posts its work and returns straight away, and
	 * the posted code only ever writes false here, so touches are reported as not consumed.
	 */
	private boolean touchReturn;
	
	Sprite[] spr_uiframe = new Sprite[2];
	
	Sprite[] spr_waynum = new Sprite[6];
	Sprite[] spr_delivery = new Sprite[2];
	
	
	/**
	 * Three frames of the chance machine, shown in turn to animate it.
	 */
	Sprite[] spr_chancebase = new Sprite[3];
	/**
	 * Icon sprites per chance slot and icon index; a slot shows only the icon chanceNow names for
	 * it.
	 */
	Sprite[][] spr_chanceitem = new Sprite[3][9];

	/**
	 * Covers placed over chance slots 1 and 2 at stages where those slots are switched off.
	 */
	Sprite[] spr_chanceX = new Sprite[2];
	
	Sprite[] spr_tutortxt = new Sprite[14];
	Sprite spr_tutorcircle;
	/**
	 * Which of the three chance slots take part at the current stage.
	 */
	boolean[] chanceSlotOn = new boolean[3];
	/**
	 * Icon index shown in each slot; when a round ends, that index selects the effect applied.
	 */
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
	
		
	/**
	 * workerWayAction[i] is a TOUCH_ kind and workerWayPos[i] its target: a machine or counter
	 * index, or the waypoint of a fixed station. workerWayCount is the number of entries in use.
	 */
	int[] workerWayAction;
	int[] workerWayPos;

	/**
	 * Touch entry point for every screen. The work is posted with runOnUpdateThread so it runs on
	 * the same thread as the gameplay timer and never changes sprites halfway through a step.
	 */
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		runOnUpdateThread(new Runnable() {
			public void run() {
				CGPoint location = new CGPoint();
				boolean gamePlayLoopOn = false;
				location.x = pSceneTouchEvent.getX();
				// Touch y is flipped so y grows upward from the bottom edge; a touch at AndEngine
				// y 300 becomes 20, near the bottom. Every hit box below uses this system.
				location.y = CAMERA_HEIGHT - pSceneTouchEvent.getY();
				if(GameMode == MODE_TITLE){//title
					touchReturn = false;
					// Bottom-right corner on finger-down opens a store listing through an
					// ACTION_VIEW intent.
					if(location.x > 370 && location.y < 60 && pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){// more game
						if(config.soundOn) mBtn1.play();
						Intent itt = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=net.privovik.laundrydash")); 
						startActivity(itt);
					}else if(location.x > 370 && location.y > 260){//start
						if(config.soundOn) mTitle.play();
						pScene.getLayer(0).removeEntity(spr_title);
						spr_title = null;
						//call loading resources at the thread.
						LoadMainmenuRes();
						GameMode = MODE_MAINMENU;
					}
				}else if(GameMode == MODE_MAINMENU){//main menu
					touchReturn = false;
					// An open help page takes every touch. Only the strip right of x 430 reacts,
					// split by height into previous (bottom), close (middle) and next (top).
					if(helpshowOn){
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
							if(location.x >= 430 && location.y <= 215 && location.y >= 106){//x
								helpshowOn = false;
								for(int g = 0; g < 7; g++)
									spr_help[g].setVisible(false);
								if(config.soundOn) mBtn1.play();
							}else if(location.x >= 430 && location.y >= 215){//>>
								// The page index is clamped to 0..6, so next on the last page and
								// previous on the first simply show the same page again.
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
						// With the record panel open, any finger-down closes it along with its two
						// texts.
						if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
							recordOn = false;
							spr_record.setVisible(false);
							m_stage_txt.setVisible(false);
							m_earn_txt.setVisible(false);
							if(config.soundOn) mBtn1.play();
						}
					}else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
						// Menu buttons form a grid split at x 240: from y 94 to 149 sound (right)
						// and record (left), 149 to 204 help (right) and tutorial (left), 204 to
						// 264 continue (right) and start (left), and below 94 a strip of four link
						// cells.
						if(location.x > 240 && location.y > 94 && location.y < 149){//sound on/off button
							// Sound toggle; turning it off also pauses the title music, and the
							// new setting is saved at once.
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
							// Tutorial: a fresh day-1, stage-1 record with 50 business points and
							// a goal of 10, loaded straight into gameplay without the mission
							// screen. gamePlayLoopOn makes the end of this handler register the
							// step timer.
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
							GameMode = MODE_GAMEPLAY;
							GameplayStepReturn = true;
							gamePlayLoopOn = true;
						}
						if(location.x > 240 && location.y > 204 && location.y < 264){//continue
							// Continue works only when a saved record loads, and then opens the
							// mission screen for it.
							if(record.load(recFile)){
								if(config.soundOn) if(mTitle.isPlaying()) mTitle.pause();
								if(config.soundOn) mBtn1.play();
								//missionmode
								tutorialOn = false;
								RemoveMainmenuRes();
								LoadMissionRes();
								GameMode = MODE_MISSION;
							}
						}else if(location.x < 240 && location.y > 204 && location.y < 264){//start		
							if(config.soundOn) if(mTitle.isPlaying()) mTitle.pause();
							if(config.soundOn) mBtn1.play();
							//missionmode
							tutorialOn = false;
							// New game: the same fresh record as the tutorial, but through the
							// mission screen, which opens on the prolog because the day is 1.
							record.bizpoint = 50;
							record.total_money = 0;
							record.goal_money = 10;
							record.day = 1;
							record.stage = 1;
							record.liteCleared = false;
							RemoveMainmenuRes();
							LoadMissionRes();
							GameMode = MODE_MISSION;
						}else if(location.x > 0 && location.x < 124
									&& location.y < 94){//other game
							// Each cell of the bottom strip opens a different store listing
							// through an ACTION_VIEW intent.
							if(config.soundOn) if(mTitle.isPlaying()) mTitle.pause();
							if(config.soundOn) mBtn1.play();
							Intent itt = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=net.privovik.sushitycoon2")); 
							startActivity(itt);
						}else if(location.x > 124 && location.x < 240 
									&& location.y < 94){//other game
							if(config.soundOn) if(mTitle.isPlaying()) mTitle.pause();
							if(config.soundOn) mBtn1.play();
							Intent itt = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=net.privovik.dinnerrush2011lite")); 
							startActivity(itt);
						}else if(location.x > 240 && location.x < 357 
									&& location.y < 94){//other game
							if(config.soundOn) if(mTitle.isPlaying()) mTitle.pause();
							if(config.soundOn) mBtn1.play();
							Intent itt = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=net.privovik.buffetdashlite")); 
							startActivity(itt);
						}else if(location.x > 357 && location.x < 480 
									&& location.y < 94){//other game
							if(config.soundOn) if(mTitle.isPlaying()) mTitle.pause();
							if(config.soundOn) mBtn1.play();
							Intent itt = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=net.privovik.cartoonskywarslite")); 
							startActivity(itt);
						}
					}
				}else if(GameMode == MODE_MISSION){//mission
					touchReturn = false;
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
						// The mission screen goes through three layers in order: the prolog or
						// ending panel, then the map, then the briefing. Their buttons sit in the
						// bottom corners, except on the ending panel.
						if(spr_prolog.isVisible()){
							// Same test LoadMissionRes uses to pick the prolog over the ending. On
							// the prolog, OK hides it to show the map and back returns to the
							// menu.
							if(record.day < 101 && !record.liteCleared)
							{
								if(location.x > 360 && location.y < 70){//ok								
									if(config.soundOn) mBtn1.play();
									spr_prolog.setVisible(false);
								}else if(location.x < 112 && location.y < 70){//back	
									if(config.soundOn) mBtn1.play();
									RemoveMissionRes();
									LoadMainmenuRes();
									GameMode = MODE_MAINMENU;
								}
							}
							else
							{
								// Ending panel: bottom-right opens a store listing and top-right
								// returns to the menu; play cannot start from it.
								if(location.x > 370 && location.y < 60){// other game
									if(config.soundOn) mBtn1.play();
									Intent itt = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=net.privovik.laundrydash")); 
									startActivity(itt);
								}else if(location.x > 370 && location.y > 260){//back   	
									if(config.soundOn) mBtn1.play();
									RemoveMissionRes();
									LoadMainmenuRes();
									GameMode = MODE_MAINMENU;
								}
							}
						}else if(!spr_ready.isVisible()){
							// From the map, next opens the briefing with the day, the goal and the
							// business gauge.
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
								GameMode = MODE_MAINMENU;
							}
						}else{
							if(location.x > 360 && location.y < 70){//start
								// Start tears down the mission screen, builds gameplay and asks
								// for the step timer at the end of this handler.
								if(!started){
									started = true;
									if(config.soundOn) mBtn1.play();
									RemoveMissionRes();
									LoadGameplayRes();
									GameMode = MODE_GAMEPLAY;
									GameplayStepReturn = true;
									gamePlayLoopOn = true;
								}
							}else if(location.x < 112 && location.y < 70){//cancel
								// Cancel hides the briefing again and returns to the map.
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
				}else if(GameMode == MODE_GAMEPLAY){//gameplay
					touchReturn = false;
					// During play only finger-down counts; the bottom-up point goes to
					// ccTouchesEnded.
					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
						ccTouchesEnded(location.x,location.y);
					}
				}
				// Registers a repeating timer with period 1/DEF_FPS. Each tick runs GameplayStep
				// unless resources are loading or the mode has changed; once it returns false the
				// handler unregisters itself, removes the gameplay sprites and loads the screen
				// named by GameNextLayer.
				if(gamePlayLoopOn){
					//register game play main loop
					pScene.registerUpdateHandler(new TimerHandler(1.0f / DEF_FPS, true, new ITimerCallback()
					{
						public void onTimePassed(final TimerHandler pTimerHandler) {
							if(!onLoadingRes && GameMode == MODE_GAMEPLAY)
							{
								// A false result ends this loop for good; the next time gameplay
								// starts, a new handler is registered.
								if(!GameplayStep()){
									pScene.unregisterUpdateHandler(pTimerHandler);
									
									onLoadingRes = true;
									RemoveGameplayRes();
									if(GameNextLayer == MODE_MAINMENU)
									{
										LoadMainmenuRes();
										GameMode = MODE_MAINMENU;
									}
									else if(GameNextLayer == MODE_MISSION)
									{
										LoadMissionRes();
										GameMode = MODE_MISSION;
									}
									// onLoadingRes was held for the whole swap so no tick could
									// step half-built gameplay.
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

	// Builds the texture atlases from the images under grp/, cuts their regions and loads them.
	public void LoadPreRes() {

		// Holds the chance icon file name chosen inside the loop below.
		String temps = "";

		// Images come from the grp asset folder. Each atlas gets its regions at hand-picked pixel
		// offsets that must not overlap, and is handed to the texture manager after its last
		// region is added.
		TextureRegionFactory.setAssetBasePath("grp/");

		// Menu atlas: title, main menu, map, sound icons, the first help page, the eight stage
		// tiles, the briefing and the record panel.
		mTitleTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTitleRegion = TextureRegionFactory.createFromAsset(mTitleTexture, this, "freead_laundry_o.png", 0, 0);
		mMainmenuRegion = TextureRegionFactory.createFromAsset(mTitleTexture, this, "titlemenu.png", 481, 0);
		mOnRegion = TextureRegionFactory.createFromAsset(mTitleTexture, this, "sound_on.png", 0, 642);
		mOffRegion = TextureRegionFactory.createFromAsset(mTitleTexture, this, "sound_off.png", 45, 642);

		mMapselectRegion = TextureRegionFactory.createFromAsset(mTitleTexture, this, "map_select.png", 481, 321);
		mHelpRegion[0] = TextureRegionFactory.createFromAsset(mTitleTexture, this, "help_laun1.png", 0, 321);
		// Stage tiles in a four-wide grid of 79 by 75 cells starting at y 666; tile index 5 lands
		// at x 79, y 741.
		for (int i = 0; i < 8; i++) {
			mMapregionRegion[i] = TextureRegionFactory.createFromAsset(mTitleTexture, this, "map_" + (i + 1) + ".png", 0 + (i % 4) * 79, 666 + (i / 4) * 75);
		}
		mReadyRegion = TextureRegionFactory.createFromAsset(mTitleTexture, this, "ui_briefing.png", 481, 642);
		mRecordRegion = TextureRegionFactory.createFromAsset(mTitleTexture, this, "score_panand.png", 0, 816);
		mEngine.getTextureManager().loadTextures(mTitleTexture);

		// Help pages two to seven share a second atlas, two per 321-pixel row.
		mHelpTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mHelpRegion[1] = TextureRegionFactory.createFromAsset(mHelpTexture, this, "help_laun2.png", 0, 0);
		mHelpRegion[2] = TextureRegionFactory.createFromAsset(mHelpTexture, this, "help_laun3.png", 481, 0);
		mHelpRegion[3] = TextureRegionFactory.createFromAsset(mHelpTexture, this, "help_laun4.png", 0, 321);
		mHelpRegion[4] = TextureRegionFactory.createFromAsset(mHelpTexture, this, "help_laun5.png", 481, 321);
		mHelpRegion[5] = TextureRegionFactory.createFromAsset(mHelpTexture, this, "help_laun6.png", 0, 642);
		mHelpRegion[6] = TextureRegionFactory.createFromAsset(mHelpTexture, this, "help_laun7.png", 481, 642);
		mEngine.getTextureManager().loadTextures(mHelpTexture);

		// Prolog and ending panels; the ending is used on the mission screen once the game is
		// cleared.
		mPrologTexture = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mPrologRegion = TextureRegionFactory.createFromAsset(mPrologTexture, this, "ui_prolog.png", 0, 0);
		mEndingRegion = TextureRegionFactory.createFromAsset(mPrologTexture, this, "freead_laundry_e.png", 481, 0);
		mEngine.getTextureManager().loadTextures(mPrologTexture);

		// First game atlas: machine frames in three type columns, each three 91-pixel frames wide,
		// with the upgraded versions in the row below at y 121.
		mGame1Texture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		for (int i = 0; i < 3; i++) {
			mMachDCRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "mach_dc" + (i + 1) + ".png", 0 + i * 91, 0);
			mMachWMRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "mach_wm" + (i + 1) + ".png", 273 + i * 91, 0);
			mMachDMRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "mach_dm" + (i + 1) + ".png", 546 + i * 91, 0);
			mUMachDCRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "umach_dc" + (i + 1) + ".png", 0 + i * 91, 121);
			mUMachWMRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "umach_wm" + (i + 1) + ".png", 273 + i * 91, 121);
			mUMachDMRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "umach_dm" + (i + 1) + ".png", 546 + i * 91, 121);
		}
		mMachBoxRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "mach_box.png", 819, 0);
		mBizgaugeRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "biz_gauge.png", 819, 121);

		mWashRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "wash.png", 910, 19);
		mDoneRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "done.png", 910, 49);

		mFreezetimeRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "freezetime.png", 953, 40);
		mBonusBizpRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "bonus_bizp.png", 944, 19);
		mBonusMoneyRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "bonus_money.png", 965, 19);
		mBonusStarRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "bonus_star.png", 986, 19);

		mTimerFlow1Region = TextureRegionFactory.createFromAsset(mGame1Texture, this, "timer_flow1.png", 953, 52);
		mTimerFlow2Region = TextureRegionFactory.createFromAsset(mGame1Texture, this, "timer_flow2.png", 953, 59);
		mTimerGboxRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "timer_gbox.png", 953, 66);
		mTimerGbarRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "timer_gbar.png", 953, 69);
		mTimerMachine1Region = TextureRegionFactory.createFromAsset(mGame1Texture, this, "timer_machine1.png", 986, 40);
		mTimerMachine2Region = TextureRegionFactory.createFromAsset(mGame1Texture, this, "timer_machine2.png", 989, 40);
		mTipRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "tip.png", 481, 438);
		mUIResultRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "ui_result.png", 0, 634);

		mChanceMachineRegion[0] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "chance_machine1.png", 0, 242);
		mChanceMachineRegion[1] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "chance_machine2.png", 443, 242);
		mChanceMachineRegion[2] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "chance_machine3.png", 0, 438);
		mUITimescoreRegion[0] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "ui_timescore1.png", 886, 175);
		mUITimescoreRegion[1] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "ui_timescore2.png", 819, 136);
		// Step icons in a large version, 21 pixels apart, and a small one, 15 pixels apart; the
		// small ones are shown above the worker while he carries an item.
		for (int i = 0; i < 5; i++) {
			mProcessRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "process" + (i + 1) + ".png", 910 + i * 21, 75);
			mProcessSRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "process" + (i + 1) + "_1.png", 910 + i * 15, 98);
		}
		for (int i = 0; i < 6; i++) {
			mWaynumRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, "way" + (i + 1) + ".png", 910 + i * 19, 0);
		}
		// Chance icons are laid out two per row
		for (int i = 0; i < 9; i++) {
			if (i == 0) {
				temps = "i1chance_dry.png";
			} else if (i == 1) {
				temps = "i1chance_iron.png";
			} else if (i == 2) {
				temps = "i1chance_wash.png";
			} else if (i == 3) {
				temps = "i1chance_worker.png";
			} else if (i == 4) {
				temps = "i3chance_bonus.png";
			} else if (i == 5) {
				temps = "i3chance_drycl.png";
			} else if (i == 6) {
				temps = "i6chance_hell.png";
			} else if (i == 7) {
				temps = "i6chance_sew.png";
			} else if (i == 8) {
				temps = "i6chance_time.png";
			}
			// Two columns 64 apart and rows 87 apart from (886, 279); icon 8 lands at x 886, y
			// 627.
			mChanceIconRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, temps, 886 + (i % 2) * 64, 279 + (i / 2) * 87);
		}
		mChanceMachinexRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "chance_machinex.png", 950, 627);
		mMissionSuccRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "missn_success.png", 481, 731);
		mMissionFail1Region = TextureRegionFactory.createFromAsset(mGame1Texture, this, "missn_failure1.png", 481, 804);
		mMissionFail2Region = TextureRegionFactory.createFromAsset(mGame1Texture, this, "missn_failure2.png", 481, 877);

		mEngine.getTextureManager().loadTextures(mGame1Texture);

		mGame2Texture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Highlight effect: 14 frames in rows of five 201-pixel cells, so frame index 13 sits at x
		// 603, y 402.
		for (int i = 0; i < 14; i++) {
			mEffectSRedRegion[i] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "effect_Sred" + (i + 1) + ".png", 0 + (i % 5) * 201, 0 + (i / 5) * 201);
		}
		for (int i = 0; i < 10; i++) {
			// Ten 54-pixel frames of the life-loss burn in one row at y 603.
			mLifeburnRegion[i] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "life_burn" + (i + 1) + ".png", 0 + i * 54, 603);
		}
		mTutorCircleRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "tutorCircle.png", 540, 603);
		// Tutorial captions are packed by hand around the other art, so their offsets follow no
		// pattern.
		mTutorTxtRegion[0] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "tutortxt1.png", 0, 657);
		mTutorTxtRegion[1] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "tutortxt2.png", 0, 709);
		mTutorTxtRegion[2] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "tutortxt3.png", 0, 761);
		mTutorTxtRegion[3] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "tutortxt4.png", 293, 657);
		mTutorTxtRegion[4] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "tutortxt5.png", 0, 856);
		mTutorTxtRegion[5] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "tutortxt6.png", 804, 453);
		mTutorTxtRegion[6] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "tutortxt7.png", 545, 668);
		mTutorTxtRegion[7] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "tutortxt8.png", 293, 843);
		mTutorTxtRegion[8] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "tutortxt9.png", 804, 513);
		mTutorTxtRegion[9] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "tutortxt10.png", 804, 402);
		mTutorTxtRegion[10] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "tutortxt11.png", 504, 854);
		mTutorTxtRegion[11] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "tutortxt12.png", 743, 854);
		mTutorTxtRegion[12] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "tutortxt13.png", 337, 928);
		mTutorTxtRegion[13] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "tutortxt14.png", 0, 939);
		mEngine.getTextureManager().loadTextures(mGame2Texture);

		// Hall backgrounds one to six fill this atlas; seven and eight go into the next one with
		// the counters, keep shelves and tables.
		mHall1Texture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mHallRegion[0] = TextureRegionFactory.createFromAsset(mHall1Texture, this, "hall1.png", 0, 0);
		mHallRegion[1] = TextureRegionFactory.createFromAsset(mHall1Texture, this, "hall2.png", 481, 0);
		mHallRegion[2] = TextureRegionFactory.createFromAsset(mHall1Texture, this, "hall3.png", 0, 321);
		mHallRegion[3] = TextureRegionFactory.createFromAsset(mHall1Texture, this, "hall4.png", 481, 321);
		mHallRegion[4] = TextureRegionFactory.createFromAsset(mHall1Texture, this, "hall5.png", 0, 642);
		mHallRegion[5] = TextureRegionFactory.createFromAsset(mHall1Texture, this, "hall6.png", 481, 642);
		mEngine.getTextureManager().loadTextures(mHall1Texture);

		mHall2Texture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mHallRegion[6] = TextureRegionFactory.createFromAsset(mHall2Texture, this, "hall7.png", 0, 0);
		mHallRegion[7] = TextureRegionFactory.createFromAsset(mHall2Texture, this, "hall8.png", 481, 0);
		// Four counter art sets; LoadGameplayRes picks one by stage band.
		mCounterRegion[0] = TextureRegionFactory.createFromAsset(mHall2Texture, this, "counter1.png", 0, 321);
		mCounterRegion[1] = TextureRegionFactory.createFromAsset(mHall2Texture, this, "counter4.png", 132, 321);
		mCounterRegion[2] = TextureRegionFactory.createFromAsset(mHall2Texture, this, "counter6.png", 310, 321);
		mCounterRegion[3] = TextureRegionFactory.createFromAsset(mHall2Texture, this, "counter8.png", 488, 321);
		for (int i = 0; i < 8; i++) {
			mKeepRegion[i] = TextureRegionFactory.createFromAsset(mHall2Texture, this, "keep" + (i + 1) + ".png", 0 + i * 67, 488);
			mTable1Region[i] = TextureRegionFactory.createFromAsset(mHall2Texture, this, "table" + (i + 1) + "_1.png", 0 + i * 121, 570);
			mTable2Region[i] = TextureRegionFactory.createFromAsset(mHall2Texture, this, "table" + (i + 1) + "_2.png", 0 + i * 121, 658);
		}
		mDeliveryRegion[0] = TextureRegionFactory.createFromAsset(mHall2Texture, this, "delivery1.png", 729, 404);
		mDeliveryRegion[1] = TextureRegionFactory.createFromAsset(mHall2Texture, this, "delivery_rail.png", 729, 321);
		for (int i = 0; i < 6; i++) {
			// Guest portraits stacked in one column at x 962, 79 pixels apart.
			mGuestRegion[i] = TextureRegionFactory.createFromAsset(mHall2Texture, this, "guest" + (i + 1) + ".png", 962, 0 + i * 79);
		}
		for (int i = 0; i < 3; i++) {
			mIronRegion[i] = TextureRegionFactory.createFromAsset(mHall2Texture, this, "iron" + (i + 1) + ".png", 0 + i * 91, 746);
			mSIronRegion[i] = TextureRegionFactory.createFromAsset(mHall2Texture, this, "siron" + (i + 1) + ".png", 273 + i * 91, 746);
			mRepairRegion[i] = TextureRegionFactory.createFromAsset(mHall2Texture, this, "sewing" + (i + 1) + ".png", 0 + i * 91, 837);
			mSRepairRegion[i] = TextureRegionFactory.createFromAsset(mHall2Texture, this, "ssewing" + (i + 1) + ".png", 273 + i * 91, 837);
		}
		mEngine.getTextureManager().loadTextures(mHall2Texture);

		mWorkerTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Worker atlas in 101-pixel cells. The six-frame sets are numbered from 0 in their file
		// names and the others from 1; normal frames fill the rows from 0 to 404 and the alternate
		// look the rows from 505 to 909.
		for (int i = 0; i < 6; i++) {
			mWorkerBRegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "worker_b" + i + ".png", 0 + i * 101, 0);
			mWorkerCBRegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "worker_cb" + i + ".png", 0 + i * 101, 101);
			mWorkerFRegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "worker_f" + i + ".png", 0 + i * 101, 202);
			mWorkerCFRegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "worker_cf" + i + ".png", 0 + i * 101, 303);
		}
		for (int i = 0; i < 4; i++) {
			mWorkerPBRegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "worker_pb" + (i + 1) + ".png", 606 + i * 101, 0);
			mWorkerPBRRegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "worker_pbr" + (i + 1) + ".png", 606 + i * 101, 101);
			mWorkerPFRegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "worker_pf" + (i + 1) + ".png", 606 + i * 101, 202);
			mWorkerPFRRegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "worker_pfr" + (i + 1) + ".png", 606 + i * 101, 303);
		}
		for (int i = 0; i < 5; i++) {
			mWorkerTRegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "worker_t" + (i + 1) + ".png", 0 + i * 101, 404);
			mWorkerURegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "worker_u" + (i + 1) + ".png", 505 + i * 101, 404);
		}
		for (int i = 0; i < 6; i++) {
			mSWorkerBRegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "sworker_b" + i + ".png", 0 + i * 101, 505);
			mSWorkerCBRegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "sworker_cb" + i + ".png", 0 + i * 101, 606);
			mSWorkerFRegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "sworker_f" + i + ".png", 0 + i * 101, 707);
			mSWorkerCFRegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "sworker_cf" + i + ".png", 0 + i * 101, 808);
		}
		for (int i = 0; i < 4; i++) {
			mSWorkerPBRegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "sworker_pb" + (i + 1) + ".png", 606 + i * 101, 505);
			mSWorkerPBRRegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "sworker_pbr" + (i + 1) + ".png", 606 + i * 101, 606);
			mSWorkerPFRegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "sworker_pf" + (i + 1) + ".png", 606 + i * 101, 707);
			mSWorkerPFRRegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "sworker_pfr" + (i + 1) + ".png", 606 + i * 101, 808);
		}
		for (int i = 0; i < 5; i++) {
			mSWorkerTRegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "sworker_t" + (i + 1) + ".png", 0 + i * 101, 909);
			mSWorkerURegion[i] = TextureRegionFactory.createFromAsset(mWorkerTexture, this, "sworker_u" + (i + 1) + ".png", 505 + i * 101, 909);
		}
		mEngine.getTextureManager().loadTextures(mWorkerTexture);

	}

	/**
	 * Builds the main menu on layers 0, 1, 2, 8 and 17 and hides the overlays; RemoveMainmenuRes
	 * removes exactly these entities.
	 */
	public void LoadMainmenuRes()
	{
		spr_mainmenu = new Sprite(0,0,mMainmenuRegion);

		// Both sound icons sit on the same spot, centred at (403, 119) bottom-up; only the one
		// matching config.soundOn is visible.
		spr_on = new Sprite(getCocosX(403,mOnRegion.getWidth()),getCocosY(119,mOnRegion.getHeight()), mOnRegion);
		spr_off = new Sprite(getCocosX(403,mOffRegion.getWidth()),getCocosY(119,mOffRegion.getHeight()), mOffRegion);

		mEngine.getScene().getLayer(0).addEntity(spr_mainmenu);
		mEngine.getScene().getLayer(1).addEntity(spr_on);
		mEngine.getScene().getLayer(1).addEntity(spr_off);

		if(config.soundOn)
		{
			spr_on.setVisible(true);
			spr_off.setVisible(false);
		}
		else
		{
			spr_on.setVisible(false);
			spr_off.setVisible(true);			
		}

		// The record panel and its two texts start hidden and are shown together by the record
		// button.
		spr_record = new Sprite(65, 121, mRecordRegion);
		mEngine.getScene().getLayer(2).addEntity(spr_record);
		spr_record.setVisible(false);
		
		// All seven help pages are stacked on layer 17 and shown one at a time according to
		// helppage.
		for(int i=0; i<7; i++)
		{
			spr_help[i] = new Sprite(0,0,mHelpRegion[i]);
			mEngine.getScene().getLayer(17).addEntity(spr_help[i]);
			spr_help[i].setVisible(false);
		}

		String temps;
		// Best stage and best earnings from config, in black, centred at (172, 160) and (316, 160)
		// in AndEngine's top-left system; centring uses each text's size after it is created.
		temps = "" + config.hi_turn;
		m_stage_txt = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
		m_stage_txt.setColor(0, 0, 0);
		mEngine.getScene().getLayer(8).addEntity(m_stage_txt);
		m_stage_txt.setPosition(172-(m_stage_txt.getWidth()/2),  160-(m_stage_txt.getHeight()/2));
		m_stage_txt.setVisible(false);

		temps = "" + config.hi_earns;
		m_earn_txt = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
		m_earn_txt.setColor(0, 0, 0);
		mEngine.getScene().getLayer(8).addEntity(m_earn_txt);
		m_earn_txt.setPosition(316-(m_earn_txt.getWidth()/2),  160-(m_earn_txt.getHeight()/2));
		m_earn_txt.setVisible(false);
		
		// Overlay state is reset so a menu reached from another screen opens with nothing showing.
		helpshowOn = false;
		helppage=0;
		typeselOn = false;
	}
	
	/**
	 * Removes each menu entity from the layer it was added to and drops the reference, then
	 * requests a garbage collection run.
	 */
	public void RemoveMainmenuRes()
	{
		mEngine.getScene().getLayer(0).removeEntity(spr_mainmenu);
		spr_mainmenu = null;
		
		mEngine.getScene().getLayer(1).removeEntity(spr_on);
		spr_on = null;

		mEngine.getScene().getLayer(1).removeEntity(spr_off);
		spr_off = null;
		mEngine.getScene().getLayer(2).removeEntity(spr_record);
		spr_record = null;
		
		for(int i=0; i<7; i++)
		{
			mEngine.getScene().getLayer(17).removeEntity(spr_help[i]);
			spr_help[i] = null;	
		}
		
		mEngine.getScene().getLayer(8).removeEntity(m_stage_txt);
		m_stage_txt = null;

		mEngine.getScene().getLayer(8).removeEntity(m_earn_txt);
		m_earn_txt = null;
		
		System.gc();
	}
	
	/**
	 * Builds the mission screen: map background, total money, the current stage tile, the prolog
	 * or ending panel and the hidden briefing. It also recalculates the stage and the day's goal,
	 * so each call changes record.
	 */
	public void LoadMissionRes()
	{
		spr_mapscene = new Sprite(0,0,mMapselectRegion);
		mEngine.getScene().getLayer(0).addEntity(spr_mapscene);

		String temps;
		// i keeps the stage from before so a promotion can be detected. Thresholds on total money:
		// below 60 stage 1, below 225 stage 2, below 450 stage 3, below 900 stage 4, below 1500
		// stage 5, below 3500 stage 6, below 6000 stage 7, otherwise 8; 300 gives stage 3. The
		// stage-4 band also sets liteCleared and saves the record immediately.
		int i = record.stage;

		// the stage follows the total money earned so far
		if(record.total_money < 60)
			record.stage = 1;
		else if(record.total_money < 225)
			record.stage = 2;
		else if(record.total_money < 450)
			record.stage = 3;
		else if(record.total_money < 900)
		{
			record.stage = 4;
			record.liteCleared = true;
			record.save(recFile);
		}
		else if(record.total_money < 1500)
			record.stage = 5;
		else if(record.total_money < 3500)
			record.stage = 6;
		else if(record.total_money < 6000)
			record.stage = 7;
		else
			record.stage = 8;
		
		// A higher stage than before plays the new-stage sound; staying level or dropping after a
		// loss stays silent.
		if(record.stage > i)
		{
			if(config.soundOn)
				mNewStage.play();
		}
		
		// Total money with a fixed .00 suffix, centred at x 240 near the top and drawn at 0.8
		// scale.
		temps = "$" + record.total_money + ".00";
		m_tmoney_txt = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
		m_tmoney_txt.setColor(1, 1, 1);
		mEngine.getScene().getLayer(8).addEntity(m_tmoney_txt);
		m_tmoney_txt.setPosition(240-(m_tmoney_txt.getWidth()/2),  294-(m_tmoney_txt.getHeight()/2));
		m_tmoney_txt.setScale(0.8f);
		
		// Eight tiles on a 4x2 grid, 113 apart across and 119 down, with only the current stage's
		// tile visible; index 5 is centred at (185, 120) bottom-up.
		for(i=0; i<8; i++)
		{
			spr_mapregion[i] = new Sprite(0, 0, mMapregionRegion[i]);
			mEngine.getScene().getLayer(2).addEntity(spr_mapregion[i]);
			spr_mapregion[i].setPosition(getCocosX(72+((i%4)*113),mMapregionRegion[i].getWidth()),
								    getCocosY(239-((i/4)*119),mMapregionRegion[i].getHeight()) );
			
			if(record.stage == i+1)
				spr_mapregion[i].setVisible(true);
			else
				spr_mapregion[i].setVisible(false);
		}

		// Before day 101 and without liteCleared the panel is the prolog. Otherwise it is the
		// ending, and reaching it raises the best stage and best earnings in config where beaten
		// and saves config.
		if(record.day < 101 && !record.liteCleared)
		{
			spr_prolog = new Sprite(0,0,mPrologRegion);
			mEngine.getScene().getLayer(7).addEntity(spr_prolog);
			spr_prolog.setVisible(false);
		}
		else
		{
			if(config.soundOn)
				mEnding.play();
			
			if(config.hi_turn < record.stage)
				config.hi_turn = record.stage;
			if(config.hi_earns < record.total_money)
				config.hi_earns = record.total_money;
			config.save(cfgFile);
			
			spr_prolog = new Sprite(0,0,mEndingRegion);
			mEngine.getScene().getLayer(7).addEntity(spr_prolog);
			spr_prolog.setVisible(false);
		}
		
		// The panel opens by itself on day 1 and at the ending; on other days the screen starts at
		// the map.
		if(record.day == 1 || record.day >=101 || record.liteCleared)
			spr_prolog.setVisible(true);

		spr_ready = new Sprite(0, 0, mReadyRegion);
		mEngine.getScene().getLayer(4).addEntity(spr_ready);
		spr_ready.setVisible(false);

		// copies 0-3 are shifted by one pixel to outline copy 4
		temps = record.day + " Day";
		for(i=0; i<5; i++)
		{
			m_day_txt[i] = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
			m_day_txt[i].setColor(0.34901962f, 0.32156864f, 0.9411765f);
			mEngine.getScene().getLayer(5).addEntity(m_day_txt[i]);
			m_day_txt[i].setPosition(258-(m_day_txt[i].getWidth()/2),  94-(m_day_txt[i].getHeight()/2));
			m_day_txt[i].setVisible(false);
		}
		m_day_txt[0].setPosition(258-(m_day_txt[0].getWidth()/2), 93-(m_day_txt[0].getHeight()/2));
		m_day_txt[1].setPosition(258-(m_day_txt[1].getWidth()/2), 95-(m_day_txt[1].getHeight()/2));
		m_day_txt[2].setPosition(257-(m_day_txt[2].getWidth()/2), 94-(m_day_txt[2].getHeight()/2));
		m_day_txt[3].setPosition(259-(m_day_txt[3].getWidth()/2), 94-(m_day_txt[3].getHeight()/2));
		// Copy 4 turns white while the shifted copies stay blue, giving a white face with a blue
		// rim.
		m_day_txt[4].setColor(1, 1, 1);

		// From day 2 the goal follows the previous day: a loss or zero earnings gives stage*10 +
		// 10, otherwise 80 to 110 percent of what was earned. Earned 50 with RAND(31) = 10 gives
		// 50*90/100 = 45. Day 1 keeps the goal set by the menu.
		if(record.day > 1)
		{
			if(record.earn_money <=0)
			{
				record.goal_money = (record.stage*10)+10;    
			}
			else
			{
				record.goal_money = (record.earn_money*(RAND(31)+80))/100;    
			}
		} 

		// Goal text in the same five-copy outline, a near-white face with a green rim, on the line
		// below the day.
		temps = "$" + record.goal_money + ".00";
		for(i=0; i<5; i++)
		{
			m_goal_txt[i] = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
			m_goal_txt[i].setColor(0.007843138f, 0.67058825f, 0.08627451f);
			mEngine.getScene().getLayer(5).addEntity(m_goal_txt[i]);
			m_goal_txt[i].setPosition(258-(m_goal_txt[i].getWidth()/2),  153-(m_goal_txt[i].getHeight()/2));
			m_goal_txt[i].setVisible(false);
		}
		m_goal_txt[0].setPosition(258-(m_goal_txt[0].getWidth()/2),  152-(m_goal_txt[0].getHeight()/2));
		m_goal_txt[1].setPosition(258-(m_goal_txt[1].getWidth()/2),  154-(m_goal_txt[1].getHeight()/2));
		m_goal_txt[2].setPosition(257-(m_goal_txt[2].getWidth()/2),  153-(m_goal_txt[2].getHeight()/2));
		m_goal_txt[3].setPosition(259-(m_goal_txt[3].getWidth()/2),  153-(m_goal_txt[3].getHeight()/2));
		m_goal_txt[4].setColor(0.9843137f, 0.9607843f, 0.9647059f);

		spr_bizpoint = new Sprite(199, 201, mBizgaugeRegion);
		mEngine.getScene().getLayer(5).addEntity(spr_bizpoint);
		spr_bizpoint.setVisible(false);
		// Business gauge: 140 pixels stand for 100 points, so 50 points show 70 pixels. The width
		// is set on the shared region as well as the sprite, which crops the image rather than
		// squeezing it; the gameplay gauge uses the same region.
		float tt = 140*(record.bizpoint/100.0f);
		mBizgaugeRegion.setWidth((int)(tt));
		spr_bizpoint.setWidth(tt);

		// Re-arms the start button for this visit.
		started = false;
	}

	/**
	 * Removes every mission entity from the layer it was added to, including the prolog or ending
	 * panel and the ten briefing texts, and drops the references.
	 */
	public void RemoveMissionRes()
	{
		mEngine.getScene().getLayer(0).removeEntity(spr_mapscene);
		spr_mapscene = null;
		
		mEngine.getScene().getLayer(8).removeEntity(m_tmoney_txt);
		m_tmoney_txt = null;

		int i;
		for(i=0; i<8; i++)
		{
			mEngine.getScene().getLayer(2).removeEntity(spr_mapregion[i]);
			spr_mapregion[i] = null;
		}
		
		if(record.day >= 101)
		{
			mEngine.getScene().getLayer(7).removeEntity(spr_prolog);
			spr_prolog = null;			
		}
		else
		{
			mEngine.getScene().getLayer(7).removeEntity(spr_prolog);
			spr_prolog = null;
		}
		
		mEngine.getScene().getLayer(4).removeEntity(spr_ready);
		spr_ready = null;

		for(i=0; i<5; i++)
		{
			mEngine.getScene().getLayer(5).removeEntity(m_day_txt[i]);
			m_day_txt[i] = null;
		}
		
		for(i=0; i<5; i++)
		{
			mEngine.getScene().getLayer(5).removeEntity(m_goal_txt[i]);
			m_goal_txt[i] = null;
		}

		mEngine.getScene().getLayer(5).removeEntity(spr_bizpoint);
		spr_bizpoint = null;

		System.gc();
	}

	/** =========================================== **/
	/** LoadGameplay **/
	/** =========================================== **/
	public void LoadGameplayRes() {
		// Builds the whole play field for record.stage and resets the round. onLoadingRes stays
		// true until the end so the step timer waits; it relies on the pools made in
		// onLoadResources and on a stage of 1 to 8.
		onLoadingRes = true;
		
		/** =========================================== **/
		//initialize message info
		for(int i=0;i<32;i++) {
			msgInfo[i].on = false;
			// Each message owns two texts: a black one a pixel down and right as a shadow and a
			// coloured one on top. ChangeableText takes its capacity from the initial string, so
			// the blank placeholder leaves room for 15 characters.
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
		// Same 140-pixel scale as on the briefing; 70 business points show 98 pixels.
		float tt = 140*(record.bizpoint/100.0f);
		mBizgaugeRegion.setWidth((int)tt);
		spr_bizgauge.setWidth(tt);
		
		//counter hall
		if(record.stage <= 3) {
			// Counter art by stage band: stages 1-3, 4-5, 6-7 and 8 each have their own image and
			// anchor point.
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
		// The keep shelf and both tables change their art with the stage.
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
		// Delivery tray and its rail; GameplayStep blinks the rail every 15 ticks.
		mEngine.getScene().getLayer(1).addEntity(spr_delivery[0]);
		spr_delivery[0].setPosition(getCocosX(329,mDeliveryRegion[0].getWidth()),
				getCocosY(279,mDeliveryRegion[0].getHeight()));
		spr_delivery[1] = new Sprite(0, 0,mDeliveryRegion[1]);
		mEngine.getScene().getLayer(1).addEntity(spr_delivery[1]);
		spr_delivery[1].setPosition(getCocosX(340,mDeliveryRegion[1].getWidth()),
				getCocosY(289,mDeliveryRegion[1].getHeight()));
		
		//cleaning machine
		CleanerPosInitialize(); 	//for zorder
		// Machine positions and z orders are set just above because this loop reads them. Machines
		// switched on by stage: 1 has 2 and 3, 2 has 0-3, 3 and 4 have 0-4, 5 and 6 have 0-6, and
		// 7 and 8 have all eight; the others show a closed box.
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
				// Type by slot: 0, 2 and 5 dryers, 1, 3 and 6 CLN_CLEANER, 4 and 7 dry-cleaners.
				// checkProcessCleaner accepts steps against these same slots.
				cleaner[i].type = CLN_DRYER;
			} else if(i==1||i==3||i==6) {
				cleaner[i].type = CLN_CLEANER;
			} else {
				cleaner[i].type = CLN_DRYCLEANER;
			}
			
			//cleaners image
			for(int j=0;j<3;j++) {
				// spr_machine slots 0-2 are the ready, working and done frames, 3-5 the same
				// states in the upgraded look, and 6 the closed box. All start hidden at the same
				// spot and share the machine's z index.
				if(cleaner[i].type==CLN_CLEANER) {
					cleaner[i].spr_machine[j] = new Sprite(0, 0,mMachWMRegion[j]);
					mEngine.getScene().getLayer(9).addEntity(cleaner[i].spr_machine[j]);
					cleaner[i].spr_machine[j].setZIndex(cln_zorder[i]);
				} else if(cleaner[i].type==CLN_DRYER) {
					cleaner[i].spr_machine[j] = new Sprite(0, 0,mMachDMRegion[j]);
					mEngine.getScene().getLayer(9).addEntity(cleaner[i].spr_machine[j]);
					cleaner[i].spr_machine[j].setZIndex(cln_zorder[i]);
				} else if(cleaner[i].type==CLN_DRYCLEANER) {
					cleaner[i].spr_machine[j] = new Sprite(0, 0,mMachDCRegion[j]);
					mEngine.getScene().getLayer(9).addEntity(cleaner[i].spr_machine[j]);
					cleaner[i].spr_machine[j].setZIndex(cln_zorder[i]);
				}
				// cleanerX/cleanerY are already in AndEngine's top-left system, so no conversion
				// is needed here.
				cleaner[i].spr_machine[j].setPosition(cleanerX[i],cleanerY[i]);
				cleaner[i].spr_machine[j].setVisible(false);
				if(cleaner[i].type==CLN_CLEANER) {
					cleaner[i].spr_machine[j+3] = new Sprite(0, 0,mUMachWMRegion[j]);
					mEngine.getScene().getLayer(9).addEntity(cleaner[i].spr_machine[j+3]);
					cleaner[i].spr_machine[j+3].setZIndex(cln_zorder[i]);
				} else if(cleaner[i].type==CLN_DRYER) {
					cleaner[i].spr_machine[j+3] = new Sprite(0, 0,mUMachDMRegion[j]);
					mEngine.getScene().getLayer(9).addEntity(cleaner[i].spr_machine[j+3]);
					cleaner[i].spr_machine[j+3].setZIndex(cln_zorder[i]);
				} else if(cleaner[i].type==CLN_DRYCLEANER) {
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
			// Vertical run-time bar, scaled about its bottom edge, so setScaleY going from 1
			// toward 0 empties it from the top down.
			cleaner[i].spr_bar.setScaleCenterY(mTimerMachine2Region.getHeight());
			cleaner[i].spr_bar.setVisible(false);

			//states
			cleaner[i].state = ST_CLEANER_READY;
			// Every machine starts empty, ready and not upgraded; upgrades from an earlier day do
			// not carry over.
			cleaner[i].haveWashOn = false;
			cleaner[i].smodeOn = false;
		}
		
		//map information
		SetMapInfo();
		
		//workers image
		setWorker();
		
		//laundry wash image
		for(int i =0;i<15;i++) {
			// SetMapInfo must run before setWorker, which places the worker at waypoint 10 and
			// reads its draw order from way_zorder. Each item slot then gets its own set of hidden
			// sprites.
			wash[i].on = false;
			//default (no printing)
			wash[i].spr_wash = new Sprite(0,0,mWashRegion);
			mEngine.getScene().getLayer(10).addEntity(wash[i].spr_wash);
			wash[i].spr_wash.setVisible(false);
			//state icon (no printing)
			for(int j=3;j>=0;j--) {
				// A 4x5 icon grid per item, rows for the position in the step list and columns for
				// the step type, so any step can show in any of the four positions.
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
			// The item's time bar shrinks toward its left edge.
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
				// Six guest sprites per item; setNewWash shows one at random.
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
			// Guest patience bar, also anchored at its left edge.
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
		// Six badges numbering the queued taps, placed by resetWorkerWayNum.
		for(int i=0;i<6;i++) {
			spr_waynum[i] = new Sprite(0,0,mWaynumRegion[i]);
			mEngine.getScene().getLayer(13).addEntity(spr_waynum[i]);
			spr_waynum[i].setVisible(false);
		}
		
		//keep state
		keep.on = true;
		// The keep shelf holds one item and is usable at every stage.
		keep.haveWashOn = false;
		//iron
		iron.on = true;
		// The iron is on at every stage. Slot 0 of spr and spr_s is shown when idle or finished,
		// slots 1 and 2 alternate while it works, and spr_s is the upgraded look.
		iron.haveWashOn = false;
		iron.state = ST_CLEANER_READY;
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
		// The repair table takes items from stage 6; below that it is off and none of its frames
		// are drawn.
		repair.haveWashOn = false;
		repair.state = ST_CLEANER_READY;
		repair.smodeOn = false;
		for(int j=0;j<3;j++) {
			repair.spr[j] = new Sprite(0,0,mRepairRegion[j]);
			mEngine.getScene().getLayer(10).addEntity(repair.spr[j]);
			repair.spr[j].setPosition(getCocosX(434,mRepairRegion[j].getWidth()),
					getCocosY(45,mRepairRegion[j].getHeight()));
			repair.spr[j].setVisible(false);
			
			repair.spr_s[j] = new Sprite(0,0,mSRepairRegion[j]);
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
			// Counters in use: two at stages 1-3, three at 4-7 and four at stage 8.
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

		// Round length in clock units, each 30 ticks long: 150 up to stage 2, 160 up to stage 6
		// and 180 after, so 160 shows as 2:40.
		if(record.stage<=2) {
			playTimer = 150;
		} else if(record.stage<=6) {
			playTimer = 150+10;
		} else {
			playTimer = 180;
		}
		String temps;
		// Minutes and zero-padded seconds: 65 gives 1:05 and 150 gives 2:30.
		if(playTimer % 60 < 10) {
			temps = (playTimer/60)+":0"+ ( playTimer % 60);
		} else {
			temps = (playTimer/60)+":"+ ( playTimer % 60);
		}
		// Centred at (430, 10) when created; GameplayStep later changes its text without moving
		// it.
		ptimer_txt = new ChangeableText(0,0,mChgFont,temps);
		ptimer_txt.setColor(0,0,0);
		mEngine.getScene().getLayer(14).addEntity(ptimer_txt);
		ptimer_txt.setPosition(430-ptimer_txt.getWidth()/2,10-ptimer_txt.getHeight()/2);
		
		temps = "   0";
		// Created from a four-character placeholder, which sets its capacity, then set to the
		// day's earnings of 0 and centred at (451, 49); each earnings update re-centres it the
		// same way.
		earn_txt = new ChangeableText(0,0,mChgFont,temps);
		earn_txt.setColor(0,0,0);
		mEngine.getScene().getLayer(14).addEntity(earn_txt);
		earn_txt.setText(""+record.earn_money);
		earn_txt.setPosition(451-earn_txt.getWidth()/2,49-earn_txt.getHeight()/2);
		
		// The goal label is sized from the goal itself and centred at (451, 81).
		temps = ""+record.goal_money;
		goal_txt = new ChangeableText(0,0,mChgFont,temps);
		goal_txt.setColor(0,0,0);
		mEngine.getScene().getLayer(14).addEntity(goal_txt);
		goal_txt.setPosition(451-goal_txt.getWidth()/2,81-goal_txt.getHeight()/2);
		
		//chance machine
		spr_chancebase[0] = new Sprite(0, 0,mChanceMachineRegion[0]);
		// Three chance machine frames stacked at the screen centre, hidden until a round starts.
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
		
		// Icons for slots 0, 1 and 2 centred at x 113, 207 and 301 bottom-up, one sprite for each
		// icon.
		for(int i=0;i<3;i++) {
			for(int j=0;j<9;j++) {
				spr_chanceitem[i][j] = new Sprite(0, 0,mChanceIconRegion[j]);
				mEngine.getScene().getLayer(16).addEntity(spr_chanceitem[i][j]);
				spr_chanceitem[i][j].setPosition(getCocosX(113+(i*94),mChanceIconRegion[j].getWidth()),
						getCocosY(145,mChanceIconRegion[j].getHeight()));
				spr_chanceitem[i][j].setVisible(false);
			}
		}
		// Covers for slots 1 and 2, centred at x 206 and 299.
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
		
		// The stage sets how many slots spin and how many icons they cycle through: one slot over
		// 4 icons up to stage 2, two over 6 up to stage 5, three over all 9 after.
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
		// Starting icons: slot 0 draws from 0-2, slot 1 from 3-5, slot 2 from 6-8.
		chanceNow[0] = RAND(3);
		chanceNow[1] = RAND(3)+3;
		chanceNow[2] = RAND(3)+6;
		chanceOn = false;
		chanceStop = false;
		
		//stage result
		spr_resultpan = new Sprite(0,0,mUIResultRegion);
		// Result panel plus the success banner and two failure banners, all hidden; failure 1 is
		// shown for a missed goal and failure 2 when business points run out.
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
		
		// Result earnings use the five-copy outline; the placeholder fixes each label's capacity.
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
			// Four highlight and four life-loss slots, each owning all of its animation frames on
			// the machine layer.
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
			// Tutorial captions and the pointer circle exist only in tutorial rounds;
			// RemoveGameplayRes checks tutorialOn the same way, so the flag must not change during
			// the round.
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
		// The tip panel doubles as the pause screen.
		mEngine.getScene().getLayer(17).addEntity(spr_tip);
		spr_tip.setPosition(getCocosX(240,mTipRegion.getWidth()),
				getCocosY(160,mTipRegion.getHeight()));
		spr_tip.setVisible(false);

		// Round flags and the tick counter start clean; phases of gameTimer drive guest arrivals,
		// the clock and the animations.
		pauseOn = false;
		gameClear = false;
		gameFail = false;
		gameTimer = 0;
		
        if(config.soundOn) {mBgm.play();}
        
        // Clearing the flag lets the next timer tick run GameplayStep.
        onLoadingRes = false;
 	}
	
	/** =========================================== **/

public void RemoveGameplayRes()
{
	// Mirrors LoadGameplayRes: removes each gameplay entity from the layer it was added to and
	// drops the reference, switching off the machine, keep, iron, repair, effect and item flags on
	// the way. The holder objects stay for the next round.
	int	i, j, k;

	// message remove
	for(i = 0; i < 32; i++)
	{
		mEngine.getScene().getLayer(17).removeEntity(msgInfo[i].mtext[0]);
		mEngine.getScene().getLayer(17).removeEntity(msgInfo[i].mtext[1]);

		msgInfo[i].mtext[0] = null;
		msgInfo[i].mtext[1] = null;
	}
	
	// hall remove
	mEngine.getScene().getLayer(0).removeEntity(spr_hall);
	spr_hall = null;
	
	mEngine.getScene().getLayer(12).removeEntity(spr_uiframe[0]);
	spr_uiframe[0] = null;
	mEngine.getScene().getLayer(12).removeEntity(spr_uiframe[1]);
	spr_uiframe[1] = null;
	
	mEngine.getScene().getLayer(13).removeEntity(spr_bizgauge);
	spr_bizgauge = null;
	mEngine.getScene().getLayer(2).removeEntity(spr_counter);
	spr_counter = null;
	mEngine.getScene().getLayer(1).removeEntity(spr_keep);
	spr_keep = null;
	mEngine.getScene().getLayer(9).removeEntity(spr_table1);
	spr_table1 = null;
	mEngine.getScene().getLayer(9).removeEntity(spr_table2);
	spr_table2 = null;

for(i = 0; i < 2; i++)
{
	
	mEngine.getScene().getLayer(1).removeEntity(spr_delivery[i]);
	spr_delivery[i] = null;
}

	// cleanermachine
	for(i = 0; i < 8; i++)
	{
		cleaner[i].on = false;
		
		for(j = 0; j < 3; j++)
		{
			mEngine.getScene().getLayer(9).removeEntity(cleaner[i].spr_machine[j]);
			cleaner[i].spr_machine[j] = null;
			mEngine.getScene().getLayer(9).removeEntity(cleaner[i].spr_machine[j + 3]);
			cleaner[i].spr_machine[j + 3] = null;
		}
		
		mEngine.getScene().getLayer(9).removeEntity(cleaner[i].spr_machine[6]);
		cleaner[i].spr_machine[6] = null;
		
		mEngine.getScene().getLayer(10).removeEntity(cleaner[i].spr_box);
		cleaner[i].spr_box = null;
		
		mEngine.getScene().getLayer(11).removeEntity(cleaner[i].spr_bar);
		cleaner[i].spr_bar = null;
		
	}
	
// Worker frames and carried icons are removed by removeWorker.
removeWorker();

	// wash remove
	for(i = 0; i < 15; i++)
	{
		wash[i].on = false;
		mEngine.getScene().getLayer(10).removeEntity(wash[i].spr_wash);
		wash[i].spr_wash = null;
		
for(j = 3; j >= 0; j--)	for(k = 0; k < 5; k++)
{
	mEngine.getScene().getLayer(10).removeEntity(wash[i].spr_process[j][k]);
	wash[i].spr_process[j][k] = null;
}

		mEngine.getScene().getLayer(10).removeEntity(wash[i].spr_tbox);
		wash[i].spr_tbox = null;
		mEngine.getScene().getLayer(11).removeEntity(wash[i].spr_tbar);
		wash[i].spr_tbar = null;
		mEngine.getScene().getLayer(11).removeEntity(wash[i].spr_tag[0]);
		wash[i].spr_tag[0] = null;
		mEngine.getScene().getLayer(11).removeEntity(wash[i].spr_tag[1]);
		wash[i].spr_tag[1] = null;
		mEngine.getScene().getLayer(11).removeEntity(wash[i].spr_tag[2]);
		wash[i].spr_tag[2] = null;
		
for(j = 0; j < 6; j++)
{
	mEngine.getScene().getLayer(1).removeEntity(wash[i].spr_guest[j]);
	wash[i].spr_guest[j] = null;
}

		mEngine.getScene().getLayer(10).removeEntity(wash[i].spr_gbox);
		wash[i].spr_gbox = null;
		mEngine.getScene().getLayer(11).removeEntity(wash[i].spr_gbar);
		wash[i].spr_gbar = null;
		
		mEngine.getScene().getLayer(12).removeEntity(wash[i].spr_done);
		wash[i].spr_done = null;
		
		mEngine.getScene().getLayer(13).removeEntity(wash[i].spr_freeze);
		wash[i].spr_freeze = null;
	}
	
for(i = 0; i < 6; i++)
{
	mEngine.getScene().getLayer(13).removeEntity(spr_waynum[i]);
	spr_waynum[i] = null;
}
	
// keep remove
	keep.on = false;
	
// iron remove
	iron.on = false;
	for(i = 0; i < 3; i++)
	{
		mEngine.getScene().getLayer(10).removeEntity(iron.spr[i]);
		iron.spr[i] = null;
		mEngine.getScene().getLayer(10).removeEntity(iron.spr_s[i]);
		iron.spr_s[i] = null;
		
	}
	mEngine.getScene().getLayer(10).removeEntity(iron.spr_box);
	iron.spr_box = null;
	mEngine.getScene().getLayer(11).removeEntity(iron.spr_bar);
	iron.spr_bar = null;

// repair remove
	repair.on = false;
	for(i = 0; i < 3; i++)
	{
		mEngine.getScene().getLayer(10).removeEntity(repair.spr[i]);
		repair.spr[i] = null;
		mEngine.getScene().getLayer(10).removeEntity(repair.spr_s[i]);
		repair.spr_s[i] = null;
		
	}
	mEngine.getScene().getLayer(10).removeEntity(repair.spr_box);
	repair.spr_box = null;
	mEngine.getScene().getLayer(11).removeEntity(repair.spr_bar);
	repair.spr_bar = null;
	
	// penalty timer remove
mEngine.getScene().getLayer(14).removeEntity(ptimer_txt);
ptimer_txt = null;
mEngine.getScene().getLayer(14).removeEntity(earn_txt);
earn_txt = null;
mEngine.getScene().getLayer(14).removeEntity(goal_txt);
goal_txt = null;

	//////////////////// CHANCE
mEngine.getScene().getLayer(15).removeEntity(spr_chancebase[0]);
spr_chancebase[0] = null;
mEngine.getScene().getLayer(15).removeEntity(spr_chancebase[1]);
spr_chancebase[1] = null;
mEngine.getScene().getLayer(15).removeEntity(spr_chancebase[2]);
spr_chancebase[2] = null;

for(j = 0; j < 3; j++) for(i = 0; i < 9; i++)
{
	mEngine.getScene().getLayer(16).removeEntity(spr_chanceitem[j][i]);
	spr_chanceitem[j][i] = null;
}
		
mEngine.getScene().getLayer(16).removeEntity(spr_chanceX[0]);
spr_chanceX[0] = null;		
mEngine.getScene().getLayer(16).removeEntity(spr_chanceX[1]);
spr_chanceX[1] = null;	

chanceOn = false;
chanceStop = false;

	//////////////////// RES PANEL remove
mEngine.getScene().getLayer(16).removeEntity(spr_resultpan);
spr_resultpan = null;
mEngine.getScene().getLayer(17).removeEntity(spr_ressucc);
spr_ressucc = null;
mEngine.getScene().getLayer(17).removeEntity(spr_resfail1);
spr_resfail1 = null;
mEngine.getScene().getLayer(17).removeEntity(spr_resfail2);
spr_resfail2 = null;

for(i = 0; i < 5; i++)
{
	mEngine.getScene().getLayer(17).removeEntity(res_earn_txt[i]);
	res_earn_txt[i] = null;
}

	// effect remove
for(i = 0; i < 4; i++)
{
	elight[i].on = false;
	for(j = 0; j < 14; j++)
	{
		mEngine.getScene().getLayer(9).removeEntity(elight[i].spr[j]);
		elight[i].spr[j] = null;
	}
}

for(i = 0; i < 4; i++)
{
	lifelosteffect[i].on = false;
	for(j = 0; j < 10; j++)
	{
		mEngine.getScene().getLayer(9).removeEntity(lifelosteffect[i].spr_eff[j]);
		lifelosteffect[i].spr_eff[j] = null;
	}
}

// Tutorial sprites exist only when tutorialOn was set at load time.
if(tutorialOn)
{
	for(i = 0; i < 14; i++)
		mEngine.getScene().getLayer(17).removeEntity(spr_tutortxt[i]);
	mEngine.getScene().getLayer(17).removeEntity(spr_tutorcircle);
	
	tutorPause = false;
}

mEngine.getScene().getLayer(17).removeEntity(spr_tip);

System.gc();

}

	/**
	 * Uniform integer from 0 to r - 1, because MathUtils.random includes both bounds; RAND(3)
	 * gives 0, 1 or 2. r must be at least 1.
	 */
	public int RAND(int r)
	{
		return MathUtils.random(0, r - 1);
	}
	
	/**
	 * Turns a centre x into a left edge: x 240 with width 100 gives 190.
	 */
	public int getCocosX(int x, int wd)
	{
		return (x) - (wd/2);
	}
	
	/**
	 * Turns a bottom-up centre y into AndEngine's top edge: y 160 with height 100 gives 320 - 160
	 * - 50 = 110.
	 */
	public int getCocosY(int y, int hd)
	{
		return (CAMERA_HEIGHT - (y) - (hd/2));
	}
	
	// angle in degrees of pobj around center, measured from the line center-p0
	public float stGetAngleWith3point(CGPoint center, CGPoint p0, CGPoint pobj)
	{
	    // Slopes of both lines out of the centre; a vertical line gives an infinite slope, and the
	    // axis cases below then replace the result.
	    float m1 = (p0.y - center.y)/(p0.x - center.x);
	    float m2 = (pobj.y - center.y)/(pobj.x - center.x);
	    float ang3 = 0.0f;
	     // Angle between the lines from tan = |(m2 - m1) / (1 + m1*m2)|. It stays 0 when the lines
	     // are perpendicular, a case the axis checks cover when p0 lies level with the centre.
	     if((m1*m2+1.0f) != 0.0f)
	     {
	         ang3 = (m2-m1)/(m1*m2+1.0f);
	     
	         if(ang3 < 0.0f)
	            ang3*=-1.0f;
	    
	         ang3 = (float) Math.atan(ang3);
	     }  
	     
	     // Converted to degrees; so far it lies between 0 and 90.
	     float resang = (ang3 * 180.0f)/3.14159f;
	     
	     // Exact axis directions. With p0 to the right of the centre, as workerAction passes it,
	     // results run clockwise in the bottom-up system: right 0, down 90, left 180, up 270.
	     if(pobj.x == center.x && pobj.y > center.y)
	    	 resang = 270.0f;
	     if(pobj.x == center.x && pobj.y < center.y)
	    	 resang = 90.0f;
	     
	     if(pobj.y == center.y && pobj.x < center.x)
	    	 resang = 180.0f;
	     if(pobj.y == center.y && pobj.x > center.x)
	    	 resang = 0.0f;

	     // Folds the acute angle into its quadrant: down-right keeps it ((10, -10) gives 45),
	     // down-left becomes 180 minus it, up-left 180 plus it, and up-right 360 minus it ((10,
	     // 10) gives 315).
	     if(pobj.x < center.x && pobj.y < center.y)
	    	 resang = (90.0f + (90.0f-resang));
	     else		if(pobj.x < center.x && pobj.y > center.y)
	    	 			resang = (180.0f + resang);
	    	 else		if(pobj.x > center.x && pobj.y > center.y)
	    	 			resang = (270.0f + (90.0f-resang));
	    
	     return resang;
	}
	
	/**
	 * Starts a floating text at the bottom-up point (orix, oriy) in the first free of the 32
	 * slots; when all are busy the message is dropped. pt is the number shown, and GameplayStep
	 * raises the text one pixel per tick for 90 ticks.
	 */
	public void setNewMessage(int mtype, int orix, int oriy, int pt, int mult)
	{
		int		i;
		
		for(i = 0; i < 32; i++)
			if(!msgInfo[i].on)
			{
				msgInfo[i].on = true;
				msgInfo[i].x = orix;
				// Stored in AndEngine's top-down system, so GameplayStep's y-- moves the text
				// upward.
				msgInfo[i].y = CAMERA_HEIGHT - oriy;
				
				msgInfo[i].timer = 90;
				msgInfo[i].type = mtype;
				switch(mtype)
				{
				// Gain in business points, cyan: pt 8 reads "+8 BizPT".
				case	MSG_INCBIZ:
					{
						String temps = "+" + pt + " BizPT";

						msgInfo[i].mtext[0].setText(temps);
						msgInfo[i].mtext[0].setPosition(msgInfo[i].x + 1, msgInfo[i].y + 1);
						msgInfo[i].mtext[0].setColor(0.0f, 0.0f, 0.0f);
						msgInfo[i].mtext[0].setVisible(true);
						
						msgInfo[i].mtext[1].setText(temps);
						msgInfo[i].mtext[1].setPosition(msgInfo[i].x, msgInfo[i].y);
						msgInfo[i].mtext[1].setColor(0.0f, 1.0f, 1.0f);
						msgInfo[i].mtext[1].setVisible(true);
					}
					break;
					
				// Loss of business points, red.
				case	MSG_DECBIZ:
					{
						String temps = "-" + pt + " BizPT";

						msgInfo[i].mtext[0].setText(temps);
						msgInfo[i].mtext[0].setPosition(msgInfo[i].x + 1, msgInfo[i].y + 1);
						msgInfo[i].mtext[0].setColor(0.0f, 0.0f, 0.0f);						
						msgInfo[i].mtext[0].setVisible(true);
						
						msgInfo[i].mtext[1].setText(temps);
						msgInfo[i].mtext[1].setPosition(msgInfo[i].x, msgInfo[i].y);
						msgInfo[i].mtext[1].setColor(1.0f, 0.0f, 0.0f);						
						msgInfo[i].mtext[1].setVisible(true);
					}
					break;
					
				// Money, white: pt 5 reads "+$5.00".
				case	MSG_EARNS:
					{
						String temps = "+$" + pt + ".00";

						msgInfo[i].mtext[0].setText(temps);
						msgInfo[i].mtext[0].setPosition(msgInfo[i].x + 1, msgInfo[i].y + 1);
						msgInfo[i].mtext[0].setColor(0.0f, 0.0f, 0.0f);						
						msgInfo[i].mtext[0].setVisible(true);
						
						msgInfo[i].mtext[1].setText(temps);
						msgInfo[i].mtext[1].setPosition(msgInfo[i].x, msgInfo[i].y);
						msgInfo[i].mtext[1].setColor(1.0f, 1.0f, 1.0f);						
						msgInfo[i].mtext[1].setVisible(true);
					}
					break;
					
				}
				
				// Stops after the first free slot so one call uses one slot.
				break;
			}
	}
		
	/**
	 * Fixed machine anchors, listed bottom-up and converted once to AndEngine's top-down y, so
	 * sprites can be placed with them directly and touch tests convert back with CAMERA_HEIGHT -
	 * cleanerY. Machine 0's listed y of 294 is stored as 26.
	 */
	public void CleanerPosInitialize()
	{
		cleanerX[0] = 260;
		cleanerY[0] = 294;
		cleanerX[1] = 175;
		cleanerY[1] = 247;
		cleanerX[2] = 326;
		cleanerY[2] = 261;
		cleanerX[3] = 243;
		cleanerY[3] = 214;
		cleanerX[4] = 105;
		cleanerY[4] = 166;
		cleanerX[5] = 396;
		cleanerY[5] = 228;
		cleanerX[6] = 312;
		cleanerY[6] = 180;
		cleanerX[7] = 185;
		cleanerY[7] = 127;
		int		i;
				
		for(i = 0; i < 8; i++)
			cleanerY[i] = CAMERA_HEIGHT - cleanerY[i];
		
		// Draw order on layer 9: machines higher on the screen get lower values (1-3 back row,
		// 10-12 middle, 22-23 front). They interleave with the worker's way_zorder values, so he
		// can pass in front of or behind them.
		cln_zorder[0] = 1;
		cln_zorder[1] = 10;
		cln_zorder[2] = 2;
		cln_zorder[3] = 11;
		cln_zorder[4] = 22;
		cln_zorder[5] = 3;
		cln_zorder[6] = 12;
		cln_zorder[7] = 23;
		
	}

	//=================================================================================

	public void SetMapInfo() {
		// Rebuilds the walking graph: 20 waypoints in the bottom-up system, each with up to four
		// links, every link listed from both ends. Destinations used: 2 repair, 4-9, 12 and 13 in
		// front of machines (7 also for the iron), 14 the keep shelf, 15-18 counters 0-3, and 19
		// delivery, a dead end linked only to 18.
		int i,j;

		// All waypoints and links are cleared first, so only those set below exist.
		for (i=0;i<20;i++) {
			// waypoint init
			waypoint[i].on = false;
			for (j=0;j<4;j++) {
				waypoint[i].links[j].on = false;
			}
		}

		// Worker draw order per waypoint, compared against cln_zorder on layer 9.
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

	/**
	 * Starts a highlight at bottom-up (x, y) in the first free of four slots and plays the upgrade
	 * sound; if all four are running, nothing happens. GameplayStep shows frame (28 - timer) / 2,
	 * so each of the 14 frames lasts about two ticks.
	 */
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
				// Frames are 200 pixels square and centred on the point.
				elight[ei].spr[i].setPosition(getCocosX(x, 200), getCocosY(y, 200));			
			}		
			elight[ei].spr[0].setVisible(true);			

			if (config.soundOn) mSuper.play();			
		}
	}

	/**
	 * Starts a burn animation in the first free of four slots, after stm ticks of delay. It is
	 * placed on the current end of the business gauge, x 244 plus the gauge width, which is why
	 * callers start it before subtracting the loss; 40 points put its centre at x 244 + 56 = 300.
	 */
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

	/**
	 * Expands one waypoint: each enabled neighbour not yet reached is marked with ring number
	 * stOrder and appended to the next frontier of mover who. The checked flag keeps a waypoint
	 * from being queued twice.
	 */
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
		// The caller seeds the search with the destination marked 0, a frontier of that waypoint
		// alone and ring 1. Each pass expands the whole frontier, notes whether it held the
		// worker's waypoint and moves to the next ring; the loop ends only once the worker's
		// waypoint has been in a frontier, so it must be reachable from the destination.
		int i;

		// Destination 14 with the worker at 10: pass 1 marks 11 and 15 with 1, pass 2 marks 10, 12
		// and 16 with 2, and pass 3 finds 10 in its frontier and stops after marking that ring's
		// neighbours with 3.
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
		// Of the current waypoint's links, takes the reached neighbour with the lowest ring
		// number, one step closer to the destination; on a tie the earlier link wins, and -1 means
		// no neighbour was reached. In the example, from 10 the links 7 (3) and 11 (1) give 11,
		// and from 11 the links 10 (2), 12 (2) and 14 (0) give 14.
		int i;
		int res=-1;
		int chkres=-99;

		for (i=0;i<waypoint[worker.nowWaypoint].linkcount;i++) {
			if (waypoint[worker.nowWaypoint].links[i].on) {
				if (way_checked[who][waypoint[worker.nowWaypoint].links[i].linkPos]) {
					// -99 marks that no candidate has been seen yet.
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

	/**
	 * Gives every worker frame, normal and alternate, the draw order of waypoint wp, then re-sorts
	 * layer 9 so the new order shows on this frame.
	 */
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

	/**
	 * Places a new item with its guest on counter eCounter (1-based) in the first free of the 15
	 * item slots; when every slot is in use nothing happens. It rolls the step list, price, bonus
	 * tag and timers, positions the sprites and plays an arrival sound.
	 */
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
			// The counter is marked busy and remembers the slot, so getEmptyCounter skips it.
			counter[eCounter-1].haveWashOn = true;
			counter[eCounter-1].washNum = wi;

			wash[wi].on = true;
			wash[wi].type = WASH_1;
			// Stages 1-2: 80 percent need wash and dry, half of them with ironing as well (40
			// percent each); 20 percent need ironing only.
			if (record.stage==1 || record.stage==2) {
				if (RAND(100)<80) {
					if (RAND(2)==0) {
						wash[wi].processCount = 2;
						wash[wi].process[0] = PROCESS_WASH; 
						wash[wi].process[1] = PROCESS_DRY; 
					} else {
						wash[wi].processCount = 3;
						wash[wi].process[0] = PROCESS_WASH; 
						wash[wi].process[1] = PROCESS_DRY; 
						wash[wi].process[2] = PROCESS_IRON;
					}
				} else {
					wash[wi].processCount = 1;
					wash[wi].process[0] = PROCESS_IRON;
				}                
			} else if (record.stage>=3 && record.stage<=5) {
				// Stages 3-5: wash and dry 45.5 percent, dry-clean 19.5, wash, dry and iron 12.25,
				// iron only 12.25, dry-clean and iron 10.5.
				if (RAND(100)<65) {
					if (RAND(100)<70) {
						wash[wi].processCount = 2;
						wash[wi].process[0] = PROCESS_WASH; 
						wash[wi].process[1] = PROCESS_DRY; 
					} else {
						wash[wi].processCount = 1;
						wash[wi].process[0] = PROCESS_DRYCLEAN; 
					}
				} else {
					if (RAND(100)<70) {
						if (RAND(2)==0) {
							wash[wi].processCount = 3;
							wash[wi].process[0] = PROCESS_WASH; 
							wash[wi].process[1] = PROCESS_DRY; 
							wash[wi].process[2] = PROCESS_IRON;
						} else {
							wash[wi].processCount = 1;
							wash[wi].process[0] = PROCESS_IRON; 
						}
					} else {
						wash[wi].processCount = 2;
						wash[wi].process[0] = PROCESS_DRYCLEAN; 
						wash[wi].process[1] = PROCESS_IRON; 
					}
				}
			} else {
				// Stages 6-8, 60 percent: wash, dry and then iron or repair (39 percent overall),
				// or dry-clean and then iron or repair (21 percent).
				if (RAND(100)<60) {
					if (RAND(100)<65) {
						wash[wi].processCount = 3;
						wash[wi].process[0] = PROCESS_WASH; 
						wash[wi].process[1] = PROCESS_DRY; 
						if (RAND(2)==0) wash[wi].process[2] = PROCESS_IRON; 
						else wash[wi].process[2] = PROCESS_REPAIR; 
					} else {
						wash[wi].processCount = 2;
						wash[wi].process[0] = PROCESS_DRYCLEAN; 
						if (RAND(2)==0) wash[wi].process[1] = PROCESS_IRON; 
						else wash[wi].process[1] = PROCESS_REPAIR; 
					}
				} else {
					// The other 40 percent is split in thirds: a short wash-dry or dry-clean, a
					// long list ending in iron and repair, or a single iron or repair step.
					switch (RAND(3)/*0,1,2*/) {
					case 0:
						if (RAND(100)<70) {
							wash[wi].processCount = 2;
							wash[wi].process[0] = PROCESS_WASH; 
							wash[wi].process[1] = PROCESS_DRY; 
						} else {
							wash[wi].processCount = 1;
							wash[wi].process[0] = PROCESS_DRYCLEAN; 
						}
						break;
					case 1:
						if (RAND(100)<60) {
							wash[wi].processCount = 4;
							wash[wi].process[0] = PROCESS_WASH; 
							wash[wi].process[1] = PROCESS_DRY; 
							wash[wi].process[2] = PROCESS_IRON; 
							wash[wi].process[3] = PROCESS_REPAIR; 
						} else {
							wash[wi].processCount = 3;
							wash[wi].process[0] = PROCESS_DRYCLEAN; 
							wash[wi].process[1] = PROCESS_IRON; 
							wash[wi].process[2] = PROCESS_REPAIR; 
						}
						break;
					case 2:
						wash[wi].processCount = 1;
						if (RAND(2)==0) wash[wi].process[0] = PROCESS_IRON; 						
						else wash[wi].process[0] = PROCESS_REPAIR; 
						break;
					}
				}
			}
			// Tutorial items always need wash, dry and iron, whatever was rolled.
			if (tutorialOn) {
				wash[wi].processCount = 3;
				wash[wi].process[0] = PROCESS_WASH; 
				wash[wi].process[1] = PROCESS_DRY; 
				wash[wi].process[2] = PROCESS_IRON;
			}

			// The price sums the steps: wash 2, dry 1, dry-clean 5, iron 2, repair 6. Wash, dry
			// and iron cost 5; wash, dry, iron and repair cost 11.
			wash[wi].price = 0;
			for (i=0;i<wash[wi].processCount;i++) {
				if (wash[wi].process[i]==PROCESS_WASH) wash[wi].price=wash[wi].price+2;
				else if (wash[wi].process[i]==PROCESS_DRY) wash[wi].price=wash[wi].price+1;
				else if (wash[wi].process[i]==PROCESS_DRYCLEAN) wash[wi].price=wash[wi].price+5;
				else if (wash[wi].process[i]==PROCESS_IRON) wash[wi].price=wash[wi].price+2;
				else if (wash[wi].process[i]==PROCESS_REPAIR) wash[wi].price=wash[wi].price+6;
			}			

			// From stage 2, 10 percent of items get a tag: money 4 percent, business points 4
			// percent, star 2 percent.
			wash[wi].tag = -1;
			if (record.stage>=2) {
				if (RAND(100)<10) {                
					if (RAND(100)<80) { 
						if (RAND(2)==0) wash[wi].tag = TAG_MONEY; 
						else wash[wi].tag = TAG_BIZ; 
					} else {
						wash[wi].tag = TAG_STAR;
					}
				}
			}			
			wash[wi].state = WST_READY;
			// Time to finish is 30 ticks per step times (30 + stage), or (20 + stage) for tagged
			// items: three steps at stage 2 give 30*3*32 = 2880 ticks untagged and 30*3*22 = 1980
			// tagged.
			if (wash[wi].tag==-1) wash[wi].washtimer_max = 30*wash[wi].processCount*(30+record.stage);
			else wash[wi].washtimer_max = 30*wash[wi].processCount*(20+record.stage);
			wash[wi].washtimer = wash[wi].washtimer_max;
			wash[wi].supertimerOn = false;

			wash[wi].where = eCounter;
			// Counter n puts the item at (45 + 50(n-1), 210 + 25(n-1)) bottom-up, so counter 2
			// gives (95, 235); ccTouchesEnded uses the same centres for counter taps.
			wash[wi].x = 30+15+(wash[wi].where-1)*50;
			wash[wi].y = 210+(wash[wi].where-1)*25;

			wash[wi].guestWho = RAND(6);
			wash[wi].spr_guest[wash[wi].guestWho].setPosition(getCocosX(wash[wi].x-10, mGuestRegion[wash[wi].guestWho].getWidth()),
					getCocosY(wash[wi].y+8, mGuestRegion[wash[wi].guestWho].getHeight()));
			wash[wi].spr_guest[wash[wi].guestWho].setVisible(true);

			// Guest patience shrinks by 3 x 60 = 180 ticks with each stage.
			wash[wi].guesttimer_max = (GUEST_TIMER-record.stage*3)*60;
			wash[wi].guesttimer = wash[wi].guesttimer_max;

			wash[wi].spr_wash.setPosition(getCocosX(wash[wi].x, mWashRegion.getWidth()),
					getCocosY(wash[wi].y, mWashRegion.getHeight()));
			wash[wi].spr_wash.setVisible(true);

			for (i=0;i<wash[wi].processCount;i++) {
				// Position i shows the icon of its own step type, pgap pixels apart.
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

			// Tag indices 0 money, 1 business points and 2 star follow the spr_tag order.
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
			
			// First tutorial guest: point at the counter, show the first caption and hold play
			// until it is tapped.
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

	public int getEmptyCounter() {

		// Collects the counters that are on and empty and returns one at random as a 0-based
		// index, or -1 when all are busy; callers add 1 for setNewWash.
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

	/**
	 * Resets the worker to idle at waypoint 10, empty-handed and facing direction 0, and creates
	 * his 50 normal and 50 alternate frames plus the small carried-icon grid, all hidden except
	 * the first standing frame.
	 */
	public void setWorker() {

		int zOrder;
		// The figure is drawn 32 pixels above its path point, the same lift workerAction applies.
		int adjanchor = 32;

		worker.on = true;
		worker.nowWaypoint = 10;
		worker.nextWaypoint = 10;
		worker.type = 1;
		worker.state = ST_GUEST_READY;
		worker.haveWashOn = false;
		worker.movingDelay = 0;
		worker.dire = 0;
		worker.angle = 0;
		worker.spd = 0;
		worker.x = waypoint[worker.nowWaypoint].x;
		worker.y = waypoint[worker.nowWaypoint].y;
		
		// Index ranges pick the animation sets in the order F, B, CF, CB, PF, PB, PFR, PBR, T, U;
		// except the first two normal sets, frames are centred on a 100-pixel box.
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

		// Small step icons shown while carrying, one per position and type like an item's own
		// grid.
		for(int i = 3; i >= 0; i--) {
			for(int j = 0; j < 5; j++) {
				this.worker.spr_sprocess[i][j] = new Sprite(0, 0, this.mProcessSRegion[j]);
				this.mEngine.getScene().getLayer(10).addEntity(this.worker.spr_sprocess[i][j]);
				this.worker.spr_sprocess[i][j].setPosition(getCocosX((int)this.worker.x, this.mProcessSRegion[j].getWidth()), getCocosY((int)this.worker.y, this.mProcessSRegion[j].getHeight()));
				this.worker.spr_sprocess[i][j].setVisible(false);
			}
		}		
		
		// Direction to frames: 0 front set, 3 front mirrored, 2 back set from frame 6, 1 back
		// mirrored.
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

	/**
	 * Removes every frame and carried icon created by setWorker from its layer and drops the
	 * references.
	 */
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

	/**
	 * Finds the active item waiting at counter wc, 1-based as stored in where; if several matched,
	 * the highest slot would win. Returns -1 when the counter holds nothing.
	 */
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
	
	/**
	 * Hides all six queue badges, then shows badge i at the target of queued action i: over the
	 * machine for tables, or at fixed bottom-up points for the keep, delivery, iron, repair and
	 * each counter.
	 */
	public void resetWorkerWayNum() {

		for(int i = 0; i < 6; i++) {
			this.spr_waynum[i].setVisible(false);
		}
		
		if(this.workerWayCount > 0) {
			for(int i = 0; i < this.workerWayCount; i++) {
				
				if(this.workerWayAction[i] == TOUCH_TABLE) {
					
					this.spr_waynum[i].setVisible(true);
					// Machine badges use the top-down machine anchor directly, 44 right and 60
					// down from it.
					this.spr_waynum[i].setPosition(this.cleanerX[this.workerWayPos[i]]+44, this.cleanerY[this.workerWayPos[i]]+60);
					
				} else if(this.workerWayAction[i] == TOUCH_KEEP) {
					
					this.spr_waynum[i].setVisible(true);
					this.spr_waynum[i].setPosition(getCocosX(29, this.mWaynumRegion[0].getWidth()), getCocosY(123, this.mWaynumRegion[0].getHeight()));
					
				} else if(this.workerWayAction[i] == TOUCH_DELIVERY) {
					
					this.spr_waynum[i].setVisible(true);
					this.spr_waynum[i].setPosition(getCocosX(370, this.mWaynumRegion[0].getWidth()), getCocosY(293, this.mWaynumRegion[0].getHeight()));
					
				} else if(this.workerWayAction[i] == TOUCH_IRON) {
					
					this.spr_waynum[i].setVisible(true);
					this.spr_waynum[i].setPosition(getCocosX(86, this.mWaynumRegion[0].getWidth()), getCocosY(53, this.mWaynumRegion[0].getHeight()));
					
				} else if(this.workerWayAction[i] == TOUCH_REPAIR) {
					
					this.spr_waynum[i].setVisible(true);
					this.spr_waynum[i].setPosition(getCocosX(412, this.mWaynumRegion[0].getWidth()), getCocosY(53, this.mWaynumRegion[0].getHeight()));
					
				} else if(this.workerWayAction[i] == TOUCH_COUNTER) {
					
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

	/**
	 * Drops the first step of an item by shifting the rest left, so wash, dry, iron becomes dry,
	 * iron with a count of 2; the last step just sets the count to 0. Callers use it when the item
	 * is put into a station, so a step counts as done from loading onward.
	 */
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
		// True when the item's next step can run on machine cln; an item with no steps left is
		// never accepted.
		boolean res = false;

		// each of the first three process types is handled only by its own set of cleaners
		if (this.wash[washn].processCount > 0) {
			if (this.wash[washn].process[0] == PROCESS_WASH) {
				if (cln == 1 || cln == 3 || cln == 6) {
					res = true;
				}
			} else if (this.wash[washn].process[0] == PROCESS_DRY) {
				if (cln == 0 || cln == 2 || cln == 5) {
					res = true;
				}
			} else if (this.wash[washn].process[0] == PROCESS_DRYCLEAN) {
				if (cln == 4 || cln == 7) {
					res = true;
				}
			}
		}

		return res;
	}

	/**
	 * True when the item's next step is ironing; false for an item with no steps left.
	 */
	public boolean checkProcessIron(int washn) {
		boolean res = false;

		if (this.wash[washn].processCount > 0) {
			if (this.wash[washn].process[0] == PROCESS_IRON) {
				res = true;
			}
		}

		return res;
	}

	/**
	 * True when the item's next step is repair; false for an item with no steps left.
	 */
	public boolean checkProcessRepair(int washn) {
		boolean res = false;

		if (this.wash[washn].processCount > 0) {
			if (this.wash[washn].process[0] == PROCESS_REPAIR) {
				res = true;
			}
		}

		return res;
	}

	/**
	 * Upgrades one machine of the kind cb names: the first in its group that is on and not yet
	 * upgraded (washers 1, 3, 6; dryers 0, 2, 5; dry-cleaners 4, 7). The visible frame moves from
	 * slot n to n + 3 for its state and a highlight plays; if the whole group is off or upgraded,
	 * nothing happens.
	 */
	public void setChanceMachine(int cb) {
		boolean done = false;
		if (cb == CHANCE_CLEANER) {
			if (cleaner[1].on && !cleaner[1].smodeOn) {
				cleaner[1].smodeOn = true;
				// The swap keeps the machine's state: ready 0 to 3, working 1 to 4, done 2 to 5.
				// Upgraded machines then run three times as fast in GameplayStep.
				if (cleaner[1].state == ST_CLEANER_READY) {
					cleaner[1].spr_machine[0].setVisible(false);
					cleaner[1].spr_machine[3].setVisible(true);
				} else if (cleaner[1].state == ST_CLEANER_WORKING) {
					cleaner[1].spr_machine[1].setVisible(false);
					cleaner[1].spr_machine[4].setVisible(true);
				} else if (cleaner[1].state == ST_CLEANER_DONE) {
					cleaner[1].spr_machine[2].setVisible(false);
					cleaner[1].spr_machine[5].setVisible(true);
				}
				setNewElight(cleanerX[1] + 48, cleanerY[1] + 78);
				done = true;
			}
			if (!done && cleaner[3].on && !cleaner[3].smodeOn) {
				cleaner[3].smodeOn = true;
				if (cleaner[3].state == ST_CLEANER_READY) {
					cleaner[3].spr_machine[0].setVisible(false);
					cleaner[3].spr_machine[3].setVisible(true);
				} else if (cleaner[3].state == ST_CLEANER_WORKING) {
					cleaner[3].spr_machine[1].setVisible(false);
					cleaner[3].spr_machine[4].setVisible(true);
				} else if (cleaner[3].state == ST_CLEANER_DONE) {
					cleaner[3].spr_machine[2].setVisible(false);
					cleaner[3].spr_machine[5].setVisible(true);
				}
				setNewElight(cleanerX[3] + 48, cleanerY[3] + 78);
				done = true;
			}
			if (!done && cleaner[6].on && !cleaner[6].smodeOn) {
				cleaner[6].smodeOn = true;
				if (cleaner[6].state == ST_CLEANER_READY) {
					cleaner[6].spr_machine[0].setVisible(false);
					cleaner[6].spr_machine[3].setVisible(true);
				} else if (cleaner[6].state == ST_CLEANER_WORKING) {
					cleaner[6].spr_machine[1].setVisible(false);
					cleaner[6].spr_machine[4].setVisible(true);
				} else if (cleaner[6].state == ST_CLEANER_DONE) {
					cleaner[6].spr_machine[2].setVisible(false);
					cleaner[6].spr_machine[5].setVisible(true);
				}
				setNewElight(cleanerX[6] + 48, cleanerY[6] + 78);
				done = true;
			}
		}

		if (cb == CHANCE_DRY) {
			if (cleaner[0].on && !cleaner[0].smodeOn) {
				cleaner[0].smodeOn = true;
				if (cleaner[0].state == ST_CLEANER_READY) {
					cleaner[0].spr_machine[0].setVisible(false);
					cleaner[0].spr_machine[3].setVisible(true);
				} else if (cleaner[0].state == ST_CLEANER_WORKING) {
					cleaner[0].spr_machine[1].setVisible(false);
					cleaner[0].spr_machine[4].setVisible(true);
				} else if (cleaner[0].state == ST_CLEANER_DONE) {
					cleaner[0].spr_machine[2].setVisible(false);
					cleaner[0].spr_machine[5].setVisible(true);
				}
				setNewElight(cleanerX[0] + 48, cleanerY[0] + 78);
				done = true;
			}
			if (!done && cleaner[2].on && !cleaner[2].smodeOn) {
				cleaner[2].smodeOn = true;
				if (cleaner[2].state == ST_CLEANER_READY) {
					cleaner[2].spr_machine[0].setVisible(false);
					cleaner[2].spr_machine[3].setVisible(true);
				} else if (cleaner[2].state == ST_CLEANER_WORKING) {
					cleaner[2].spr_machine[1].setVisible(false);
					cleaner[2].spr_machine[4].setVisible(true);
				} else if (cleaner[2].state == ST_CLEANER_DONE) {
					cleaner[2].spr_machine[2].setVisible(false);
					cleaner[2].spr_machine[5].setVisible(true);
				}
				setNewElight(cleanerX[2] + 48, cleanerY[2] + 78);
				done = true;
			}
			if (!done && cleaner[5].on && !cleaner[5].smodeOn) {
				cleaner[5].smodeOn = true;
				if (cleaner[5].state == ST_CLEANER_READY) {
					cleaner[5].spr_machine[0].setVisible(false);
					cleaner[5].spr_machine[3].setVisible(true);
				} else if (cleaner[5].state == ST_CLEANER_WORKING) {
					cleaner[5].spr_machine[1].setVisible(false);
					cleaner[5].spr_machine[4].setVisible(true);
				} else if (cleaner[5].state == ST_CLEANER_DONE) {
					cleaner[5].spr_machine[2].setVisible(false);
					cleaner[5].spr_machine[5].setVisible(true);
				}
				setNewElight(cleanerX[5] + 48, cleanerY[5] + 78);
				done = true;
			}
		}

		if (cb == CHANCE_DRYCLEAN) {
			if (cleaner[4].on && !cleaner[4].smodeOn) {
				cleaner[4].smodeOn = true;
				if (cleaner[4].state == ST_CLEANER_READY) {
					cleaner[4].spr_machine[0].setVisible(false);
					cleaner[4].spr_machine[3].setVisible(true);
				} else if (cleaner[4].state == ST_CLEANER_WORKING) {
					cleaner[4].spr_machine[1].setVisible(false);
					cleaner[4].spr_machine[4].setVisible(true);
				} else if (cleaner[4].state == ST_CLEANER_DONE) {
					cleaner[4].spr_machine[2].setVisible(false);
					cleaner[4].spr_machine[5].setVisible(true);
				}
				setNewElight(cleanerX[4] + 48, cleanerY[4] + 78);
				done = true;
			}
			if (!done && cleaner[7].on && !cleaner[7].smodeOn) {
				cleaner[7].smodeOn = true;
				if (cleaner[7].state == ST_CLEANER_READY) {
					cleaner[7].spr_machine[0].setVisible(false);
					cleaner[7].spr_machine[3].setVisible(true);
				} else if (cleaner[7].state == ST_CLEANER_WORKING) {
					cleaner[7].spr_machine[1].setVisible(false);
					cleaner[7].spr_machine[4].setVisible(true);
				} else if (cleaner[7].state == ST_CLEANER_DONE) {
					cleaner[7].spr_machine[2].setVisible(false);
					cleaner[7].spr_machine[5].setVisible(true);
				}
				setNewElight(cleanerX[7] + 48, cleanerY[7] + 78);
			}
		}
	}

	/**
	 * Gives every item still waiting at a counter the star tag, which doubles its business points
	 * and triples its money on delivery, and flashes a highlight on each one.
	 */
	public void setChanceBonus() {
		for (int i = 0; i < 15; i++) {
			if (wash[i].on && wash[i].where >= WHERE_COUNTER1 && wash[i].where <= WHERE_COUNTER4) {
				wash[i].tag = TAG_STAR;
				wash[i].spr_tag[0].setVisible(false);
				wash[i].spr_tag[1].setVisible(false);
				wash[i].spr_tag[2].setVisible(false);
				if (wash[i].tag >= 0) {
					wash[i].spr_tag[wash[i].tag].setPosition(
							getCocosX(wash[i].x + procgx + pbgx - 8, mBonusMoneyRegion.getWidth()),
							getCocosY(wash[i].y + procgy + pbgy, mBonusMoneyRegion.getHeight()));
					wash[i].spr_tag[wash[i].tag].setVisible(true);
				}
				setNewElight(wash[i].x, wash[i].y);
			}
		}
	}

	/**
	 * Freezes the time of every item already taken from the counters and not yet delivered:
	 * supertimerOn stops its countdown, and the freeze icon replaces the time bar with a 15-tick
	 * pop-in.
	 */
	public void setChanceTimer() {
		for (int i = 0; i < 15; i++) {
			if (wash[i].on && (wash[i].where < WHERE_COUNTER1 || wash[i].where > WHERE_COUNTER4) && wash[i].state != WST_DELIVERY) {
				wash[i].supertimerOn = true;
				wash[i].stimetimer = 15;
				wash[i].spr_freeze.setVisible(true);
				wash[i].spr_freeze.setPosition((int) wash[i].spr_tbar.getX(), (int) wash[i].spr_tbar.getY());
				wash[i].spr_tbar.setVisible(false);
				wash[i].spr_tbox.setVisible(false);
			}
		}
	}

	/**
	 * Runs a queued tap on machine i. If the worker is elsewhere, it searches a path to the
	 * machine's waypoint and starts walking with WORKER_USE_MACHINE, leaving the action to
	 * workerAction on arrival. If he is already there, it acts at once: load when his item's next
	 * step fits this empty machine, unload when he is empty-handed and the machine is done,
	 * otherwise skip to the next tap.
	 */
	public void FuncTableTouch(int i) {
		// waypoint in front of each table
		int clkway = -1;
		if (i == 0) clkway = 13;
		else if (i == 1) clkway = 12;
		else if (i == 2) clkway = 9;
		else if (i == 3) clkway = 8;
		else if (i == 4) clkway = 7;
		else if (i == 5) clkway = 6;
		else if (i == 6) clkway = 5;
		else if (i == 7) clkway = 4;
		if (clkway >= 0) {
			if (worker.nowWaypoint != clkway) {
				// Search reset for row 8: every waypoint unreached with ring -1, then the
				// destination seeded with ring 0 and a frontier of its own, as checkAStarWay
				// expects.
				for (int j = 0; j < 20; j++) {
					if (waypoint[j].on) {
						way_checked[8][j] = false;
						way_checkres[8][j] = -1;
					}
				}
				worker.desWaypoint = clkway;
				way_checked[8][worker.desWaypoint] = true;
				way_checkres[8][worker.desWaypoint] = 0;
				AStarOrder[8] = 1;
				AStarCount[8] = 1;
				AStarPoint[8][0] = worker.desWaypoint;
				AStarClear[8] = false;
				checkAStarWay(8);
				// spd stays 0 until workerAction sets the stage speed in ST_GUEST_MOVE.
				worker.state = ST_GUEST_MOVE;
				worker.spd = 0;
				worker.whatToDo = WORKER_USE_MACHINE;
				worker.whatObj = i;
			} else {
				worker.whatToDo = WORKER_READY;
				worker.whatObj = i;
				if (cleaner[worker.whatObj].on) {
					if (worker.haveWashOn && !cleaner[worker.whatObj].haveWashOn) {
						boolean resulting = checkProcessCleaner(worker.washNum, worker.whatObj);
						if (resulting) {
							// The step is removed now, before the loading animation, and the item
							// keeps the shorter list after the machine finishes.
							OneProcessCleared(worker.washNum);
							worker.state = ST_GUEST_PUTIN;
							// Loading plays the T frames from 40 and unloading the U frames from
							// 45.
							worker.startActnum = 40;
							worker.movingNum = 0;
							worker.flip = true;
						} else {
							setNextWayAction();
						}
					} else if (!worker.haveWashOn && cleaner[worker.whatObj].haveWashOn
							&& cleaner[worker.whatObj].state == ST_CLEANER_DONE) {
						worker.state = ST_GUEST_TAKEOUT;
						worker.startActnum = 45;
						worker.movingNum = 0;
						worker.flip = true;
					} else {
						setNextWayAction();
					}
				} else {
					setNextWayAction();
				}
			}
		}
	}

	/**
	 * Keep shelf at waypoint 14, a one-item buffer: a carried item goes onto an empty shelf and an
	 * empty-handed worker takes what is on it; any other combination skips to the next tap.
	 */
	public void FuncKeepTouch() {
		int clkway = 14;
		if (clkway >= 0) {
			if (worker.nowWaypoint != clkway) {
				for (int j = 0; j < 20; j++) {
					if (waypoint[j].on) {
						way_checked[8][j] = false;
						way_checkres[8][j] = -1;
					}
				}
				worker.desWaypoint = clkway;
				way_checked[8][worker.desWaypoint] = true;
				way_checkres[8][worker.desWaypoint] = 0;
				AStarOrder[8] = 1;
				AStarCount[8] = 1;
				AStarPoint[8][0] = worker.desWaypoint;
				AStarClear[8] = false;
				checkAStarWay(8);
				worker.state = ST_GUEST_MOVE;
				worker.spd = 0;
				worker.whatToDo = WORKER_USE_KEEP;
			} else {
				worker.whatToDo = WORKER_READY;
				if (worker.haveWashOn && !keep.haveWashOn) {
					worker.state = ST_GUEST_KEEPIN;
					worker.startActnum = 32;
					worker.movingNum = 0;
					worker.flip = true;
				} else if (!worker.haveWashOn && keep.haveWashOn) {
					worker.state = ST_GUEST_KEEPOUT;
					worker.startActnum = 24;
					worker.movingNum = 0;
					worker.flip = true;
				} else {
					setNextWayAction();
				}
			}
		}
	}

	/**
	 * Delivery at waypoint 19: any carried item is handed in, finished or not, and workerAction
	 * judges it at the end of the animation.
	 */
	public void FuncDeliveryTouch() {
		int clkway = 19;
		if (clkway >= 0) {
			if (worker.nowWaypoint != clkway) {
				for (int j = 0; j < 20; j++) {
					if (waypoint[j].on) {
						way_checked[8][j] = false;
						way_checkres[8][j] = -1;
					}
				}
				worker.desWaypoint = clkway;
				way_checked[8][worker.desWaypoint] = true;
				way_checkres[8][worker.desWaypoint] = 0;
				AStarOrder[8] = 1;
				AStarCount[8] = 1;
				AStarPoint[8][0] = worker.desWaypoint;
				AStarClear[8] = false;
				checkAStarWay(8);
				worker.state = ST_GUEST_MOVE;
				worker.spd = 0;
				worker.whatToDo = WORKER_USE_DELIVERY;
			} else {
				worker.whatToDo = WORKER_READY;
				if (worker.haveWashOn) {
					worker.state = ST_GUEST_DELIVERYIN;
					worker.startActnum = 36;
					worker.movingNum = 0;
					worker.flip = true;
				} else {
					setNextWayAction();
				}
			}
		}
	}

	/**
	 * Iron at waypoint 7: load when the next step is ironing and the iron is empty, unload when it
	 * is done; otherwise skip to the next tap.
	 */
	public void FuncIronTouch() {
		int clkway = 7;
		if (clkway >= 0) {
			if (worker.nowWaypoint != clkway) {
				for (int j = 0; j < 20; j++) {
					if (waypoint[j].on) {
						way_checked[8][j] = false;
						way_checkres[8][j] = -1;
					}
				}
				worker.desWaypoint = clkway;
				way_checked[8][worker.desWaypoint] = true;
				way_checkres[8][worker.desWaypoint] = 0;
				AStarOrder[8] = 1;
				AStarCount[8] = 1;
				AStarPoint[8][0] = worker.desWaypoint;
				AStarClear[8] = false;
				checkAStarWay(8);
				worker.state = ST_GUEST_MOVE;
				worker.spd = 0;
				worker.whatToDo = WORKER_USE_IRON;
			} else {
				worker.whatToDo = WORKER_READY;
				if (worker.haveWashOn && !iron.haveWashOn) {
					boolean resulting = checkProcessIron(worker.washNum);
					if (resulting) {
						OneProcessCleared(worker.washNum);
						worker.state = ST_GUEST_IRONIN;
						worker.startActnum = 32;
						worker.movingNum = 0;
						worker.flip = true;
					} else {
						setNextWayAction();
					}
				} else if (!worker.haveWashOn && iron.haveWashOn && iron.state == ST_CLEANER_DONE) {
					worker.state = ST_GUEST_IRONOUT;
					worker.startActnum = 24;
					worker.movingNum = 0;
					worker.flip = true;
				} else {
					setNextWayAction();
				}
			}
		}
	}

	/**
	 * Repair table at waypoint 2, with the same rules as the iron for repair steps; its frames are
	 * drawn unmirrored.
	 */
	public void FuncRepairTouch() {
		int clkway = 2;
		if (clkway >= 0) {
			if (worker.nowWaypoint != clkway) {
				for (int j = 0; j < 20; j++) {
					if (waypoint[j].on) {
						way_checked[8][j] = false;
						way_checkres[8][j] = -1;
					}
				}
				worker.desWaypoint = clkway;
				way_checked[8][worker.desWaypoint] = true;
				way_checkres[8][worker.desWaypoint] = 0;
				AStarOrder[8] = 1;
				AStarCount[8] = 1;
				AStarPoint[8][0] = worker.desWaypoint;
				AStarClear[8] = false;
				checkAStarWay(8);
				worker.state = ST_GUEST_MOVE;
				worker.spd = 0;
				worker.whatToDo = WORKER_USE_REPAIR;
			} else {
				worker.whatToDo = WORKER_READY;
				if (worker.haveWashOn && !repair.haveWashOn) {
					boolean resulting = checkProcessRepair(worker.washNum);
					if (resulting) {
						OneProcessCleared(worker.washNum);
						worker.state = ST_GUEST_REPAIRIN;
						worker.startActnum = 32;
						worker.movingNum = 0;
						worker.flip = false;
					} else {
						setNextWayAction();
					}
				} else if (!worker.haveWashOn && repair.haveWashOn && repair.state == ST_CLEANER_DONE) {
					worker.state = ST_GUEST_REPAIROUT;
					worker.startActnum = 24;
					worker.movingNum = 0;
					worker.flip = false;
				} else {
					setNextWayAction();
				}
			}
		}
	}

	/**
	 * Counter i (0-based) sits at waypoint 15 + i. An empty-handed worker picks up the waiting
	 * item, looked up by counter number i + 1.
	 */
	public void FuncCounterTouch(int i) {
		int clkway = 15;
		if (i == 0) clkway = 15;
		else if (i == 1) clkway = 16;
		else if (i == 2) clkway = 17;
		else if (i == 3) clkway = 18;
		if (clkway >= 0) {
			if (worker.nowWaypoint != clkway) {
				for (int j = 0; j < 20; j++) {
					if (waypoint[j].on) {
						way_checked[8][j] = false;
						way_checkres[8][j] = -1;
					}
				}
				worker.desWaypoint = clkway;
				way_checked[8][worker.desWaypoint] = true;
				way_checkres[8][worker.desWaypoint] = 0;
				AStarOrder[8] = 1;
				AStarCount[8] = 1;
				AStarPoint[8][0] = worker.desWaypoint;
				AStarClear[8] = false;
				checkAStarWay(8);
				worker.state = ST_GUEST_MOVE;
				worker.spd = 0;
				worker.whatToDo = WORKER_GETWASH;
				worker.whatObj = i;
			} else {
				worker.whatToDo = WORKER_READY;
				worker.whatObj = i;
				if (!worker.haveWashOn) {
					int counterWash = getCounterWash(worker.whatObj + 1);
					if (counterWash >= 0) {
						worker.state = ST_GUEST_GETWASH;
						worker.startActnum = 28;
						worker.movingNum = 0;
						worker.flip = false;
						worker.washNum = counterWash;
					} else {
						setNextWayAction();
					}
				} else {
					setNextWayAction();
				}
			}
		}
	}

	/**
	 * Called when the current tap is finished or cannot be carried out. It removes the head of the
	 * queue and starts the next one, which may itself finish at once and call back here, so one
	 * call can run through several taps. With the queue empty, the worker goes idle in the
	 * standing frame for his facing and any carried icons are placed on him again.
	 */
	public void setNextWayAction() {
		workerWayCount--;
		if (workerWayCount > 0) {
			// Queue [table 3, keep] with a count of 2 becomes [keep] with a count of 1, and
			// FuncKeepTouch runs.
			for (int i = 0; i < workerWayCount; i++) {
				workerWayAction[i] = workerWayAction[i + 1];
				workerWayPos[i] = workerWayPos[i + 1];
			}
			if (workerWayAction[0] == TOUCH_TABLE) FuncTableTouch(workerWayPos[0]);
			else if (workerWayAction[0] == TOUCH_KEEP) FuncKeepTouch();
			else if (workerWayAction[0] == TOUCH_DELIVERY) FuncDeliveryTouch();
			else if (workerWayAction[0] == TOUCH_IRON) FuncIronTouch();
			else if (workerWayAction[0] == TOUCH_REPAIR) FuncRepairTouch();
			else if (workerWayAction[0] == TOUCH_COUNTER) FuncCounterTouch(workerWayPos[0]);
			resetWorkerWayNum();
		} else {
			workerWayCount = 0;
			resetWorkerWayNum();
			worker.state = ST_GUEST_READY;
			// Standing frames: 0 or 6 empty-handed, 12 or 18 carrying, chosen by facing as in
			// setWorker.
			if (worker.dire == 0) {
				if (worker.haveWashOn) worker.startActnum = 12;
				else worker.startActnum = 0;
				worker.flip = false;
			} else if (worker.dire == 2) {
				if (worker.haveWashOn) worker.startActnum = 18;
				else worker.startActnum = 6;
				worker.flip = false;
			} else if (worker.dire == 3) {
				if (worker.haveWashOn) worker.startActnum = 12;
				else worker.startActnum = 0;
				worker.flip = true;
			} else if (worker.dire == 1) {
				if (worker.haveWashOn) worker.startActnum = 18;
				else worker.startActnum = 6;
				worker.flip = true;
			}
			worker.movingNum = 0;
			int j;
			for (j = 0; j < 50; j++) {
				worker.spr[j].setVisible(false);
				worker.spr_s[j].setVisible(false);
			}
			if (worker.smodeOn) {
				worker.spr_s[worker.startActnum + worker.movingNum].setVisible(true);
				worker.spr_s[worker.startActnum + worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr_s[worker.startActnum + worker.movingNum].setPosition(
						getCocosX((int) worker.x, 100), getCocosY((int) worker.y + 32, 100));
			} else {
				worker.spr[worker.startActnum + worker.movingNum].setVisible(true);
				worker.spr[worker.startActnum + worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr[worker.startActnum + worker.movingNum].setPosition(
						getCocosX((int) worker.x, 100), getCocosY((int) worker.y + 32, 100));
			}
			if (worker.haveWashOn) {
				for (j = 0; j < 4; j++) {
					wash[worker.washNum].spr_process[j][wash[worker.washNum].process[j]].setPosition(
							getCocosX((int) worker.x + procgx + pgap * j + workerbgapx, 20),
							getCocosY((int) worker.y + procgy + workerbgap, 22));
					worker.spr_sprocess[j][wash[worker.washNum].process[j]].setPosition(
							getCocosX((int) worker.x + procgx + pgap * j + workerbgapx, 14),
							getCocosY((int) worker.y + procgy + workerbgap, 16));
				}
				wash[worker.washNum].spr_tbox.setPosition(
						getCocosX((int) worker.x + procgx + pbgx + workerbgapx + 16, mTimerFlow1Region.getWidth()),
						getCocosY((int) worker.y + procgy + pbgy + workerbgap + workerbtop, mTimerFlow1Region.getHeight()));
				wash[worker.washNum].spr_tbar.setPosition(
						getCocosX((int) worker.x + procgx + pbgx + workerbgapx + 16, mTimerFlow2Region.getWidth()),
						getCocosY((int) worker.y + procgy + pbgy + workerbgap + workerbtop, mTimerFlow2Region.getHeight()));
				wash[worker.washNum].spr_freeze.setPosition(
						getCocosX((int) worker.x + procgx + pbgx + workerbgapx + 16, mFreezetimeRegion.getWidth()),
						getCocosY((int) worker.y + procgy + pbgy + workerbgap + workerbtop, mFreezetimeRegion.getHeight()));
				if (wash[worker.washNum].tag >= 0) {
					wash[worker.washNum].spr_tag[wash[worker.washNum].tag].setPosition(
							getCocosX((int) worker.x + procgx + pbgx - 8 + workerbgapx, mBonusMoneyRegion.getWidth()),
							getCocosY((int) worker.y + procgy + pbgy + workerbgap + workerbtop, mBonusMoneyRegion.getHeight()));
				}
			}
		}
	}

	/**
	 * True when no item slot is in use. Items still sliding down the delivery rail count as in
	 * use, so a round ends only after they leave.
	 */
	public boolean allWashOut() {
		boolean res = true;
		for (int i = 0; i < 15; i++) {
			if (wash[i].on) res = false;
		}
		return res;
	}

	/**
	 * At time-out, items still at a counter leave with their guests without any loss of business
	 * points.
	 */
	public void leaveWaitingGuests() {
		for (int i = 0; i < 15; i++) {
			if (wash[i].on && wash[i].where >= WHERE_COUNTER1 && wash[i].where <= WHERE_COUNTER4) {
				wash[i].on = false;
				for (int j = 0; j < 4; j++) {
					for (int k = 0; k < 5; k++) {
						wash[i].spr_process[j][k].setVisible(false);
					}
				}
				wash[i].spr_wash.setVisible(false);
				wash[i].spr_tbox.setVisible(false);
				wash[i].spr_tbar.setVisible(false);
				wash[i].spr_freeze.setVisible(false);
				wash[i].spr_done.setVisible(false);
				wash[i].spr_tag[0].setVisible(false);
				wash[i].spr_tag[1].setVisible(false);
				wash[i].spr_tag[2].setVisible(false);
				wash[i].spr_guest[wash[i].guestWho].setVisible(false);
				wash[i].spr_gbar.setVisible(false);
				wash[i].spr_gbox.setVisible(false);
			}
		}
	}

	/**
	 * Advances the worker by one tick according to worker.state. ST_GUEST_MOVE plans the next leg
	 * and ST_GUEST_MOVING walks it; every other state plays a short hand-over animation whose last
	 * frame moves the item between the worker and a counter, machine, shelf, iron, repair table or
	 * delivery. Each state branch hides all frames and shows the current one, from the alternate
	 * set while smodeOn.
	 */
	public void workerAction() {
		// movingDelay counts down to zero; while above zero the worker neither moves nor advances
		// his animation.
		if( worker.movingDelay > 0 ) {
			if( --worker.movingDelay <= 0 ) worker.movingDelay = 0;
		}
		// When the worker upgrade runs out, the alternate frame is swapped for the normal one in
		// place.
		if( worker.smodeOn ) {
			if( --worker.smodeTimer <= 0 ) {
				worker.smodeOn = false;
				worker.spr[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr_s[worker.startActnum+worker.movingNum].setVisible(false);
				worker.spr[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
			}
		}
		if( worker.state == ST_GUEST_MOVE ) {
			// Planning a leg: the next waypoint comes from the search, and the heading from
			// stGetAngleWith3point with a reference point 10 pixels to the right, so 0 is right
			// and angles grow clockwise.
			worker.nextWaypoint = getNextWay(8);
			CGPoint aa = new CGPoint(), bb = new CGPoint(), cc = new CGPoint();
			aa.x = worker.x; aa.y = worker.y;
			bb.x = worker.x+10; bb.y = worker.y;
			cc.x = waypoint[worker.nextWaypoint].x; cc.y = waypoint[worker.nextWaypoint].y;
			worker.angle = stGetAngleWith3point(aa, bb, cc);
			// Heading to facing: down-right 0, down-left 3, up-left 2, up-right 1; the
			// carried-icon offsets are set to match.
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
			// Draw order comes from the next waypoint, except when heading up-right, when the
			// current waypoint's value is used.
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
			// Walk frames are 1 to 5; frame 0 is the standing pose.
			worker.movingNum = 1;
			if( worker.smodeOn ) {
				worker.spr_s[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr_s[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr_s[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
				// Base speed: upgraded 3.2 + 0.1 x stage up to stage 6, 4.8 at stage 7 and 6.0 at
				// 8; normal 2.0 + 0.1 x stage, 3.5 and 3.8. Moving multiplies it by 1.5, so a
				// normal worker at stage 3 covers 2.3 x 1.5 = 3.45 pixels per tick.
				if( record.stage <= 6 ) worker.spd = 3.2f + record.stage * 0.1f;
				else if( record.stage == 7 ) worker.spd = 4.8f;
				else worker.spd = 6.0f;
			} else {
				worker.spr[worker.startActnum+worker.movingNum].setVisible(true);
				worker.spr[worker.startActnum+worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
				worker.spr[worker.startActnum+worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y+32, 100) );
				if( record.stage <= 6 ) worker.spd = 2.0f + record.stage * 0.1f;
				else if( record.stage == 7 ) worker.spd = 3.5f;
				else worker.spd = 3.8f;
			}
			worker.state = ST_GUEST_MOVING;
		} else if( worker.state == ST_GUEST_MOVING ) {
			if( worker.movingDelay == 0 ) {
				// Step along the heading; y is subtracted because headings grow clockwise in the
				// bottom-up system.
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
			// The walk frame advances every four ticks, wrapping from 5 back to 1.
			if( worker.movingDelay == 0 && gameTimer % 4 == 0 ) {
				if( ++worker.movingNum > 5 ) worker.movingNum = 1;
			}
			// A carried item's icons, time bar, freeze icon and tag follow the worker each tick.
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
			// Arrival counts within 6 pixels, measured on whole-pixel differences. An intermediate
			// waypoint sends the worker back to planning; the destination starts the action stored
			// in whatToDo.
			int aa1 = Math.abs((int)(worker.x - waypoint[worker.nextWaypoint].x));
			int bb1 = Math.abs((int)(worker.y - waypoint[worker.nextWaypoint].y));
			float tt1 = (float)Math.sqrt(aa1*aa1 + bb1*bb1);
			if( 6.0f >= tt1 ) {
				worker.nowWaypoint = worker.nextWaypoint;
				if( worker.desWaypoint == worker.nowWaypoint ) {
					resetMovingZOrder(8, worker.nowWaypoint);
					worker.state = ST_GUEST_READY;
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
					// Arrival actions check the situation again, since it may have changed during
					// the walk, and play the matching sound.
					if( worker.whatToDo == WORKER_GETWASH ) {
						worker.whatToDo = WORKER_READY;
						if( worker.haveWashOn == false ) {		// take wash from counter
							int i = getCounterWash(worker.whatObj+1);
							if( i >= 0 ) {
								if(config.soundOn) mAction.play();
								worker.state = ST_GUEST_GETWASH;
								worker.startActnum = 28;
								worker.movingNum = 0;
								worker.flip = false;
								workerbgap = 30;
								workerbgapx = 0;
								worker.washNum = i;
								// The item counts as with the worker from this moment, so its
								// guest timer stops before the pick-up animation ends.
								wash[i].where = WHERE_WORKER;
							} else {
								setNextWayAction();
							}
						} else { setNextWayAction(); }
					} else if( worker.whatToDo == WORKER_USE_MACHINE ) {
						worker.whatToDo = WORKER_READY;
						if( cleaner[worker.whatObj].on ) {
							if( worker.haveWashOn && cleaner[worker.whatObj].haveWashOn == false ) {	// put wash into cleaner
								if( checkProcessCleaner(worker.washNum, worker.whatObj) ) {
									OneProcessCleared(worker.washNum);
									// Dry-cleaners 4 and 7 play their own sound; the other
									// machines share one.
									if(config.soundOn) {
										if(worker.whatObj==0 || worker.whatObj==1 || worker.whatObj==2 || worker.whatObj==3 || worker.whatObj==5 || worker.whatObj==6) mCleaner.play();
										else mDryCleaner.play();
									}
									worker.state = ST_GUEST_PUTIN;
									worker.startActnum = 40;
									worker.movingNum = 0;
									worker.flip = true;
								} else { setNextWayAction(); }
							} else if( worker.haveWashOn == false && cleaner[worker.whatObj].haveWashOn && cleaner[worker.whatObj].state == ST_CLEANER_DONE ) {	// take wash from cleaner
								if(config.soundOn) mAction.play();
								worker.state = ST_GUEST_TAKEOUT;
								worker.startActnum = 45;
								worker.movingNum = 0;
								worker.flip = true;
							} else { setNextWayAction(); }
						} else { setNextWayAction(); }
					} else if( worker.whatToDo == WORKER_USE_KEEP ) {
						worker.whatToDo = WORKER_READY;
						if( worker.haveWashOn && keep.haveWashOn == false ) {	// put wash on keep
							if(config.soundOn) mAction.play();
							worker.state = ST_GUEST_KEEPIN;
							worker.startActnum = 32;
							worker.movingNum = 0;
							worker.flip = true;
						} else if( worker.haveWashOn == false && keep.haveWashOn ) {	// take wash from keep
							if(config.soundOn) mAction.play();
							worker.state = ST_GUEST_KEEPOUT;
							worker.startActnum = 24;
							worker.movingNum = 0;
							worker.flip = true;
						} else { setNextWayAction(); }
					} else if( worker.whatToDo == WORKER_USE_IRON ) {
						worker.whatToDo = WORKER_READY;
						if( worker.haveWashOn && iron.haveWashOn == false ) {	// put wash on iron
							if( checkProcessIron(worker.washNum) ) {
								OneProcessCleared(worker.washNum);
								if(config.soundOn) mIron.play();
								worker.state = ST_GUEST_IRONIN;
								worker.startActnum = 32;
								worker.movingNum = 0;
								worker.flip = true;
							} else { setNextWayAction(); }
						} else if( worker.haveWashOn == false && iron.haveWashOn && iron.state == ST_CLEANER_DONE ) {	// take wash from iron
							if(config.soundOn) mAction.play();
							worker.state = ST_GUEST_IRONOUT;
							worker.startActnum = 24;
							worker.movingNum = 0;
							worker.flip = true;
						} else { setNextWayAction(); }
					} else if( worker.whatToDo == WORKER_USE_REPAIR ) {
						worker.whatToDo = WORKER_READY;
						if( worker.haveWashOn && repair.haveWashOn == false ) {	// put wash on repair
							if( checkProcessRepair(worker.washNum) ) {
								OneProcessCleared(worker.washNum);
								if(config.soundOn) mRepair.play();
								worker.state = ST_GUEST_REPAIRIN;
								worker.startActnum = 32;
								worker.movingNum = 0;
								worker.flip = false;
							} else { setNextWayAction(); }
						} else if( worker.haveWashOn == false && repair.haveWashOn && repair.state == ST_CLEANER_DONE ) {	// take wash from repair
							if(config.soundOn) mAction.play();
							worker.state = ST_GUEST_REPAIROUT;
							worker.startActnum = 24;
							worker.movingNum = 0;
							worker.flip = false;
						} else { setNextWayAction(); }
					} else if( worker.whatToDo == WORKER_USE_DELIVERY ) {
						worker.whatToDo = WORKER_READY;
						if( worker.haveWashOn ) {	// hand over finished wash
							if(config.soundOn) mAction.play();
							worker.state = ST_GUEST_DELIVERYIN;
							worker.startActnum = 36;
							worker.movingNum = 0;
							worker.flip = true;
						} else { setNextWayAction(); }
					} else { setNextWayAction(); }
				}
				else { worker.state = ST_GUEST_MOVE; }
			}
		} else if( worker.state == ST_GUEST_GETWASH ) {
			// Pick-up animation: four frames from 28, one every four ticks; after the last, the
			// item passes to the worker.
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
					// The counter becomes free for a new guest, and the item's full-size icons are
					// swapped for the small carried ones.
					counter[worker.whatObj].haveWashOn = false;
					wash[worker.washNum].where = WHERE_WORKER;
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
					// Tutorial step 4 advances to 5 after the first pick-up and shows the next
					// caption and pointer.
					if( tutorialOn && tutorTurn == 4 ) {
						tutorTurn = 5;
						spr_tutortxt[2].setVisible(true);
						spr_tutortxt[2].setPosition(getCocosX(330,mTutorTxtRegion[2].getWidth()),getCocosY(47,mTutorTxtRegion[2].getHeight()));
						spr_tutorcircle.setPosition(getCocosX(275,mTutorCircleRegion.getWidth()),getCocosY(150,mTutorCircleRegion.getHeight()));
					}
				}
			}
		} else if( worker.state == ST_GUEST_PUTIN ) {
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
				// Loading: five frames from 40; after the last, the machine takes the item and its
				// icons and bars are drawn on the machine, 8 pixels further right for dryers.
				if( ++worker.movingNum > 4 ) {
					cleaner[worker.whatObj].haveWashOn = true;
					cleaner[worker.whatObj].washNum = worker.washNum;
					worker.haveWashOn = false;
					wash[worker.washNum].where = worker.whatObj + WHERE_MACHINE1;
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
					// Working frame, in the upgraded look if the machine was upgraded.
					if( cleaner[worker.whatObj].smodeOn ) cleaner[worker.whatObj].spr_machine[4].setVisible(true);
					else cleaner[worker.whatObj].spr_machine[1].setVisible(true);
					// Run time is (CLEANTIMER_MAX - stage / 2) x DEF_FPS ticks with integer
					// halving, so stages 2 and 3 take one unit off and stage 8 takes four.
					cleaner[worker.whatObj].cleantimerMax = (CLEANTIMER_MAX-(record.stage/2)) * DEF_FPS;
					cleaner[worker.whatObj].cleantimer = cleaner[worker.whatObj].cleantimerMax;
					cleaner[worker.whatObj].spr_bar.setVisible(true);
					cleaner[worker.whatObj].spr_box.setVisible(true);
					cleaner[worker.whatObj].spr_box.setScaleY(1);
					cleaner[worker.whatObj].state = ST_CLEANER_WORKING;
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
		} else if( worker.state == ST_GUEST_TAKEOUT ) {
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
				// Unloading: five frames from 45; afterwards the worker carries the item and the
				// machine is ready and empty again.
				if( ++worker.movingNum > 4 ) {
					worker.haveWashOn = true;
					worker.washNum = cleaner[worker.whatObj].washNum;
					wash[worker.washNum].where = WHERE_WORKER;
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
					// Hides the done badge the machine was showing.
					if( wash[worker.washNum].spr_done.isVisible() ) wash[worker.washNum].spr_done.setVisible(false);
					cleaner[worker.whatObj].spr_machine[0].setVisible(false);
					cleaner[worker.whatObj].spr_machine[1].setVisible(false);
					cleaner[worker.whatObj].spr_machine[2].setVisible(false);
					cleaner[worker.whatObj].spr_machine[3].setVisible(false);
					cleaner[worker.whatObj].spr_machine[4].setVisible(false);
					cleaner[worker.whatObj].spr_machine[5].setVisible(false);
					// Back to the ready frame, in the upgraded look if upgraded.
					if( cleaner[worker.whatObj].smodeOn ) cleaner[worker.whatObj].spr_machine[3].setVisible(true);
					else cleaner[worker.whatObj].spr_machine[0].setVisible(true);
					cleaner[worker.whatObj].spr_bar.setVisible(false);
					cleaner[worker.whatObj].spr_box.setVisible(false);
					cleaner[worker.whatObj].spr_box.setScaleY(1);
					cleaner[worker.whatObj].state = ST_CLEANER_READY;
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
		} else if( worker.state == ST_GUEST_KEEPIN ) {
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
				// Shelving: four frames from 32; the item is then drawn on the shelf at the keep
				// point and the shelf is full.
				if( ++worker.movingNum > 3 ) {
					worker.haveWashOn = false;
					keep.haveWashOn = true;
					keep.washNum = worker.washNum;
					wash[worker.washNum].where = WHERE_KEEP;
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
		} else if( worker.state == ST_GUEST_KEEPOUT ) {
			// Taking from the shelf hides the shelved item at once; after four frames from 24 the
			// worker carries it.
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
					wash[worker.washNum].where = WHERE_WORKER;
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
		} else if( worker.state == ST_GUEST_IRONIN ) {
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
					// The iron runs for IRONTIMER_MAX x DEF_FPS ticks at every stage, and its
					// timer bar is shown full.
					iron.servicetimer_max = IRONTIMER_MAX * DEF_FPS;
					iron.servicetimer = iron.servicetimer_max;
					iron.state = ST_CLEANER_WORKING;
					iron.spr[0].setVisible(false);
					iron.spr_s[0].setVisible(false);
					if( iron.smodeOn ) iron.spr_s[1].setVisible(true);
					else iron.spr[1].setVisible(true);
					iron.spr_bar.setVisible(true);
					iron.spr_box.setVisible(true);
					iron.spr_bar.setScaleY(1);
					wash[worker.washNum].where = WHERE_IRON;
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
		} else if( worker.state == ST_GUEST_IRONOUT ) {
			// Unloading the iron hides the item there at once; after the animation the iron is
			// ready and the worker carries the item.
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
					iron.state = ST_CLEANER_READY;
					wash[worker.washNum].where = WHERE_WORKER;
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
		} else if( worker.state == ST_GUEST_REPAIRIN ) {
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
					// The repair table runs for REPAIRTIMER_MAX x DEF_FPS ticks at every stage.
					repair.servicetimer_max = REPAIRTIMER_MAX * DEF_FPS;
					repair.servicetimer = repair.servicetimer_max;
					repair.state = ST_CLEANER_WORKING;
					repair.spr[0].setVisible(false);
					repair.spr_s[0].setVisible(false);
					if( repair.smodeOn ) repair.spr_s[1].setVisible(true);
					else repair.spr[1].setVisible(true);
					repair.spr_bar.setVisible(true);
					repair.spr_box.setVisible(true);
					repair.spr_bar.setScaleY(1);
					wash[worker.washNum].where = WHERE_REPAIR;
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
		} else if( worker.state == ST_GUEST_REPAIROUT ) {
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
					// The repair table is ready again and the worker carries the item.
					repair.state = ST_CLEANER_READY;
					wash[worker.washNum].where = WHERE_WORKER;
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
		} else if( worker.state == ST_GUEST_DELIVERYIN ) {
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
					// Delivery: after four frames from 36 the item is marked delivered and judged.
					wash[worker.washNum].state = WST_DELIVERY;
					// Business points only when every step is done and time is left. The base by
					// stage is 5, 5, 8, 10, 13, 15, 17, 20, doubled for business-point and star
					// tags.
					if( wash[worker.washNum].washtimer > 0 && wash[worker.washNum].processCount == 0 ) {
						int bzadj = 1;
						if( wash[worker.washNum].tag == TAG_BIZ || wash[worker.washNum].tag == TAG_STAR ) bzadj = 2;
						int bzpt;
						if( record.stage == 1 ) bzpt = 5;
						else if( record.stage == 2 ) bzpt = 5;
						else if( record.stage == 3 ) bzpt = 8;
						else if( record.stage == 4 ) bzpt = 10;
						else if( record.stage == 5 ) bzpt = 13;
						else if( record.stage == 6 ) bzpt = 15;
						else if( record.stage == 7 ) bzpt = 17;
						else bzpt = 20;
						// With under 30 percent of the time left the base shrinks in proportion,
						// to at least 1: stage 3 with 20 percent left gives 8 x 20 / 30 = 5.
						int bzrate = wash[worker.washNum].washtimer*100/wash[worker.washNum].washtimer_max;
						if( bzrate < 30 ) {
							bzpt = (int)(bzpt * (float)bzrate / 30);
							if( bzpt <= 0 ) bzpt = 1;
						}
						setNewMessage(MSG_INCBIZ, (int)worker.x, (int)worker.y, bzpt*bzadj, 0);
						record.bizpoint += bzpt*bzadj;
						// At the cap the gauge is redrawn at once, and a chance round starts if at
						// least 10 clock units remain.
						if( record.bizpoint >= BIZPOINT_MAX ) {
							record.bizpoint = BIZPOINT_MAX;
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
								// Too late for a chance round: one point is taken back so the cap
								// can be reached again.
								record.bizpoint--;
							}
						}
					}
					// An unfinished item costs stage x 3 + 7 business points, 13 at stage 2, with
					// the burn effect.
					if( wash[worker.washNum].processCount > 0 ) {
						setNewMessage(MSG_DECBIZ, (int)worker.x, (int)worker.y, 10, 0);
						setLifeLostEffect((int)worker.x, (int)worker.y, 0);
						if(config.soundOn) mBizloss.play();
						record.bizpoint -= (record.stage*3)+7;
						if( record.bizpoint <= 0 ) {
							// bankrupt
							record.bizpoint = 0;
							// Gauge emptied; play stops with the second failure banner and the
							// result panel.
							float tt = 140 * ((float)record.bizpoint / 100);
							mBizgaugeRegion.setWidth((int)tt);
							spr_bizgauge.setWidth(tt);
							if(config.soundOn) {
								mBgm.pause(); mBgm.seekTo(0);
							}
							gameFail = true;
							gameFailTimer = 30;
							spr_resfail2.setVisible(true);
							// Bankruptcy costs 50 up to stage 2, 150 up to stage 4, 300 up to
							// stage 7 and 500 at stage 8; the total cannot go below zero, and the
							// next day starts with 30 business points.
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
						// A finished item pays its price, tripled for money and star tags, into
						// both the day's and the running total; money is paid even when its time
						// ran out.
						int mnadj = 1;
						if( wash[worker.washNum].tag == TAG_MONEY || wash[worker.washNum].tag == TAG_STAR ) mnadj = 3;
						setNewMessage(MSG_EARNS, (int)worker.x, (int)worker.y-20, wash[worker.washNum].price*mnadj, 0);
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
					// The item then starts down the delivery rail from (364, 303), where
					// GameplayStep slides it away.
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
    
    /**
     * Handles a finger-down during play at bottom-up (x, y). A result screen takes the touch
     * first, then a running chance round, then tutorial steps and pause, and finally the map hit
     * boxes, several of which are tested on the same touch.
     */
    public void ccTouchesEnded(float x, float y){
    	CGPoint location = new CGPoint();
    	location.x = x;
    	location.y = y;

    	// = 화면 클릭시 이벤트 발생 =
    	// 게임 클리어시 .. 터치로 게임이 넘어감
    	if(gameClear){
    		// The result can be dismissed only after its 30-tick delay. The day advances,
    		// liteCleared is set from stage 4 or day 16 on, and the next GameplayStep returns
    		// false.
    		if(gameClearTimer <= 0){
    			record.day++;
    			
    			if(record.stage>=4 || record.day>=16){
    				record.liteCleared = true;
    			}
    			
    			// A tutorial round is not saved and goes back to the menu.
    			if(!tutorialOn) record.save(recFile);
    			GameplayStepReturn=false;
    			GameNextLayer=tutorialOn ? MODE_MAINMENU : MODE_MISSION;
    		}
    	}
    	// 게임 실패시 .. 터치로 게임이 넘어감
    	else if(gameFail){
    		if(gameFailTimer <= 0){
    			record.day++;
    			
    			if(record.stage>=4 || record.day>=16){
    				record.liteCleared = true;
    			}
    			
    			// After a failure the record is saved and play goes to the mission screen.
    			record.save(recFile);
    			GameplayStepReturn=false;
    			GameNextLayer=MODE_MISSION;
    		}
    	}
    	// 찬스화살 터치
    	else if(chanceOn){
    		// During a chance round only the lever box (x 346-432, y 112-203) reacts.
    		if(location.x > 346 && location.x < 432
    		 && location.y > 112 && location.y < 203){
    			if(!chanceStop){
    				 chanceStop = true;
    			 // The first hit starts a 120-tick stop sequence; later hits do nothing until the
    			 // round ends.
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
    	 		// Tutorial step 2: a tap swaps the first caption for the second and resumes play;
    	 		// the tap does nothing else.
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
    	 		// Step 19: the closing caption, centred on screen.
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
    	 		// Step 20: the tap ends the tutorial and returns to the menu.
    	 		GameplayStepReturn=false;
    	 		GameNextLayer=MODE_MAINMENU;
    	 	}
    	 	
    		// While a caption holds the tutorial, every other tap is ignored.
    		if(tutorPause) return;
    	}

    	// 퍼즈화면에서의 터치 이벤트 제외..
    	if(pauseOn){
    		// While paused, only the top-right corner resumes, and every other tap is swallowed.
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
    		// The same corner pauses; the tip panel serves as the pause screen.
    		pauseOn = true;
    		spr_tip.setVisible(true);
    	}
    	
	//---- 게임 클릭시 이벤트 처리  ----//
    	int clkway=-1;
    	
    	// 관성 청소기 터치 터치  체크  , 0 1 2 3 4 5 6 7 -> 8 7 6 5 4 3 2 1
    	for(int i=0;i<8;i++){
    		// Machine hit box: 60 pixels wide starting 14 right of the anchor, and 60 tall between
    		// 90 and 30 below the listed y, bottom-up; machine 0 covers x 274-334, y 204-264.
    		// clkway only marks a hit, and the tap stores the machine index.
    		if(location.x > (cleanerX[i] +14) && location.x < (cleanerX[i] +74)
    		 && location.y < (CAMERA_HEIGHT-cleanerY[i]-30) && location.y > (CAMERA_HEIGHT-cleanerY[i]-90))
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
        			// In the tutorial only machine 3 is accepted, at steps 5 and 8, and machine 2,
        			// at steps 10 and 13.
        			if((tutorTurn==5||tutorTurn==8)&&clkway==8){  // 웨곤 가져오기 
        				// Queue rule, the same for every target: with nothing queued and the
        				// worker idle the tap starts at once; otherwise it is appended while fewer
        				// than six are queued, and further taps are dropped.
        				if(workerWayCount==0 && worker.state==ST_GUEST_READY){
    				   		workerWayAction[workerWayCount] = TOUCH_TABLE;
    				   		workerWayPos[workerWayCount] = i;
    				   		workerWayCount++;
    				   		resetWorkerWayNum();
    				   		FuncTableTouch(i);
    				   		
                    		if(config.soundOn==true){
    			        		mBtn1.play();
                    		}
        				}
        				else if(workerWayCount<6){
    				   		workerWayAction[workerWayCount] = TOUCH_TABLE;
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
        				if(workerWayCount==0 && worker.state==ST_GUEST_READY){
    				   		workerWayAction[workerWayCount] = TOUCH_TABLE;
    				   		workerWayPos[workerWayCount] = i;
    				   		workerWayCount++;
    				   		resetWorkerWayNum();
    				   		FuncTableTouch(i);
    				   		
                    		if(config.soundOn==true){
    			        		mBtn1.play();
                    		}
        				}
        				else if(workerWayCount<6){
    				   		workerWayAction[workerWayCount] = TOUCH_TABLE;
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
             			// Step 13 stays as it is here; it advances when the machine is unloaded.
             			if(tutorTurn==13){
             				spr_tutorcircle.setVisible(false);
             				spr_tutortxt[7].setVisible(false);
             			}
        			}
        		}
        		else{ 
        			if(clkway>=0){
            			
            			if(workerWayCount==0 && worker.state==ST_GUEST_READY){
        			   		workerWayAction[workerWayCount] = TOUCH_TABLE;
        			   		workerWayPos[workerWayCount] = i;
        			   		workerWayCount++;
        			   		resetWorkerWayNum();
        			   		FuncTableTouch(i);
        			   		
                    		if(config.soundOn==true){
        			        	mBtn1.play();
                    		}
                    	}
                    	else if(workerWayCount<6){
        			   		workerWayAction[workerWayCount] = TOUCH_TABLE;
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
    				
			// Keep shelf box: x 0-63, y 93-150.
			clkway=14;
    		
			if(clkway>=0){
    			
    			if(workerWayCount==0 && worker.state==ST_GUEST_READY){
			   		workerWayAction[workerWayCount] = TOUCH_KEEP;
			   		workerWayPos[workerWayCount] = clkway;
			   		workerWayCount++;
			   		resetWorkerWayNum();
			   		FuncKeepTouch();
			   		
            		if(config.soundOn==true){
			        	mBtn1.play();
            		}
            	}
            	else if(workerWayCount<6){
			   		workerWayAction[workerWayCount] = TOUCH_KEEP;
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
    				
			// Delivery box x 322-410, y 265-320; in the tutorial it is accepted only at step 17.
			clkway=19;
    		
    		if(tutorialOn){
    			if(tutorTurn==17 && clkway>=0){
        			if(workerWayCount==0 && worker.state==ST_GUEST_READY){
    			   		workerWayAction[workerWayCount] = TOUCH_DELIVERY;
    			   		workerWayPos[workerWayCount] = clkway;
    			   		workerWayCount++;
    			   		resetWorkerWayNum();
    			   		FuncDeliveryTouch();
    			   		
                		if(config.soundOn==true){
    			        	mBtn1.play();
                		}
                	}
                	else if(workerWayCount<6){
    			   		workerWayAction[workerWayCount] = TOUCH_DELIVERY;
    			   		workerWayPos[workerWayCount] = clkway;
    			   		workerWayCount++;
    			   		resetWorkerWayNum();
    			   		
                		if(config.soundOn==true){
    			        	mBtn1.play();
                		}
                	}

    				// Step 17 advances to 18 once the delivery is queued.
    				tutorTurn = 18;
    				spr_tutorcircle.setVisible(false);
    				spr_tutortxt[13].setVisible(false);
        		}
    		}
    		else{
    			if(clkway>=0){
        			
        			if(workerWayCount==0 && worker.state==ST_GUEST_READY){
    			   		workerWayAction[workerWayCount] = TOUCH_DELIVERY;
    			   		workerWayPos[workerWayCount] = clkway;
    			   		workerWayCount++;
    			   		resetWorkerWayNum();
    			   		FuncDeliveryTouch();
    			   		
                		if(config.soundOn==true){
    			        	mBtn1.play();
                		}
                	}
                	else if(workerWayCount<6){
    			   		workerWayAction[workerWayCount] = TOUCH_DELIVERY;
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
    				
			// Iron box x 0-105, y 0-65; in the tutorial it is accepted only at steps 14 and 27.
			clkway=7;
    		
    		if(tutorialOn){
    			if((tutorTurn==14||tutorTurn==27) && clkway>=0){
        			if(workerWayCount==0 && worker.state==ST_GUEST_READY){
    			   		workerWayAction[workerWayCount] = TOUCH_IRON;
    			   		workerWayPos[workerWayCount] = clkway;
    			   		workerWayCount++;
    			   		resetWorkerWayNum();
    			   		FuncIronTouch();
    			   		
                		if(config.soundOn==true){
    			        	mBtn1.play();
                		}
                	}
                	else if(workerWayCount<6){
    			   		workerWayAction[workerWayCount] = TOUCH_IRON;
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
        			
        			if(workerWayCount==0 && worker.state==ST_GUEST_READY){
    			   		workerWayAction[workerWayCount] = TOUCH_IRON;
    			   		workerWayPos[workerWayCount] = clkway;
    			   		workerWayCount++;
    			   		resetWorkerWayNum();
    			   		FuncIronTouch();
    			   		
                		if(config.soundOn==true){
    			        	mBtn1.play();
                		}
                	}
                	else if(workerWayCount<6){
    			   		workerWayAction[workerWayCount] = TOUCH_IRON;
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
    		
    		// Repair box x 385-480, y 0-66, queued with no tutorial check.
    		if(clkway>=0){
    			if(workerWayCount==0 && worker.state==ST_GUEST_READY){
			   		workerWayAction[workerWayCount] = TOUCH_REPAIR;
			   		workerWayPos[workerWayCount] = clkway;
			   		workerWayCount++;
			   		resetWorkerWayNum();
			   		FuncRepairTouch();
			   		
                	if(config.soundOn==true){
			    		mBtn1.play();
                	}
            	}
            	else if(workerWayCount<6){
			   		workerWayAction[workerWayCount] = TOUCH_REPAIR;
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
    	
    	// Counter centres, the same as the item positions setNewWash uses; a tap within 30 pixels
    	// of one hits it.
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
	    			// Tutorial: only counter 1 at step 3, and only with an empty queue and an idle
	    			// worker.
	    			if(tutorTurn==3 && clkway==16){	
	    				if(workerWayCount==0 && worker.state==ST_GUEST_READY){
	    			   		workerWayAction[workerWayCount] = TOUCH_COUNTER;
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
	    				
	    				if(workerWayCount==0 && worker.state==ST_GUEST_READY){
	    			   		workerWayAction[workerWayCount] = TOUCH_COUNTER;
	    			   		workerWayPos[workerWayCount] = i;
	    			   		workerWayCount++;
	    			   		resetWorkerWayNum();
	    			   		FuncCounterTouch(i);
	    			   		
	    					if(config.soundOn==true){
	    				   		mBtn1.play();
	    					}
	            		}
	                	else if(workerWayCount<6){
	    			   		workerWayAction[workerWayCount] = TOUCH_COUNTER;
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

	/**
	 * One tick of play, returning GameplayStepReturn so the timer knows when to stop. Effects and
	 * floating texts advance first; result screens and pause stop there, a chance round runs
	 * instead of play, and a tutorial caption can hold the rest. Otherwise it runs the worker,
	 * machines, items, iron and repair, brings guests, moves the clock every 30 ticks and ends the
	 * round when the time and the items are gone.
	 */
	public boolean GameplayStep(){	
		int i;
		
		for (i =0 ; i <32; i++ )
		{
			// Floating texts rise one pixel per tick and vanish when their 90 ticks are up.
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
					// Timer 27 shows frame 0 and timer 1 frame 13.
					elight[i].spr[(28 - elight[i].timer) / 2].setVisible(true);
				} 
			}
			if (lifelosteffect[i].on){
				// After its delay, the burn advances one tick at a time, showing frame timer / 3
				// and hiding the one before, so its ten frames take 30 ticks.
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
		
		// Result screens count down their 30-tick delay and hold everything else.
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
		
		// Chance round: it returns early, so items, machines and the clock wait for its whole
		// length.
		if (chanceOn){
			if (chanceStartTimer <= 0){
				
				// Machine frames cycle every 8 ticks over a 24-tick loop.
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

				// Covers over unused slots: both at stages 1-2, slot 2 only at stages 3-5.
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

				// After the lever hit, the slots step every 20 ticks while more than 30 remain and
				// then stand still for the last 30; from 120 they step at 120, 100, 80, 60 and 40.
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
							
							// When the round ends, business points drop to 30, then each enabled
							// slot's icon applies its effect; CHANCE_HELL sets 50 instead.
							record.bizpoint = 30;
							
							for (i = 0; i < 3; i++){
								if (chanceSlotOn[i]) {
									if (chanceNow[i] == CHANCE_DRY) {
										setChanceMachine(CHANCE_DRY);
									} else if (chanceNow[i] == CHANCE_IRON){
										iron.smodeOn = true;
										if (iron.state == ST_CLEANER_READY){
											iron.spr[0].setVisible(false);										
											iron.spr_s[0].setVisible(true);										
										}
										else if (iron.state == ST_CLEANER_WORKING){
											iron.spr[1].setVisible(false);										
											iron.spr_s[1].setVisible(true);										
										}
										else if (iron.state == ST_CLEANER_DONE){
											iron.spr[2].setVisible(false);										
											iron.spr_s[2].setVisible(true);										
										}
										setNewElight(ironx, irony);
									} else if (chanceNow[i] == CHANCE_CLEANER){
										setChanceMachine(CHANCE_CLEANER);
									} else if (chanceNow[i] == CHANCE_WORKER){
										worker.smodeOn = true;
										// The worker upgrade lasts 750 ticks, counted down in
										// workerAction.
										worker.smodeTimer = 750;
										worker.spr[worker.startActnum + worker.movingNum].setVisible(false);
										worker.spr_s[worker.startActnum + worker.movingNum].setVisible(true);
										worker.spr_s[worker.startActnum + worker.movingNum].getTextureRegion().setFlippedHorizontal(worker.flip);
										worker.spr_s[worker.startActnum + worker.movingNum].setPosition(getCocosX((int)worker.x, 100), getCocosY((int)worker.y + 32, 100));

										setNewElight((int)worker.x, (int)worker.y);
									} else if (chanceNow[i] == CHANCE_BONUS) {
										setChanceBonus();
									} else if (chanceNow[i] == CHANCE_DRYCLEAN) {
										setChanceMachine(CHANCE_DRYCLEAN);
									} else if (chanceNow[i] == CHANCE_HELL) {
										record.bizpoint = 50;
									} else if (chanceNow[i] == CHANCE_SEW){
										repair.smodeOn = true;
										if (repair.state == ST_CLEANER_READY){
											repair.spr[0].setVisible(false);										
											repair.spr_s[0].setVisible(true);										
										}
										else if (repair.state == ST_CLEANER_WORKING){
											repair.spr[1].setVisible(false);										
											repair.spr_s[1].setVisible(true);										
										}
										else if (repair.state == ST_CLEANER_DONE){
											repair.spr[2].setVisible(false);										
											repair.spr_s[2].setVisible(true);										
										}
										setNewElight(repairx, repairy);
									} else if (chanceNow[i] == CHANCE_TIME){
										setChanceTimer();
									} 
								}
							}
						}
					}
				}
				else {
					// Before the lever hit, every slot steps each tick, wrapping at chanceCount.
					chanceNow[0]++;
					if (chanceNow[0] >= chanceCount) chanceNow[0] = 0;
										
					chanceNow[1]++;
					if (chanceNow[1] >= chanceCount) chanceNow[1] = 0;

					chanceNow[2]++;
					if (chanceNow[2] >= chanceCount) chanceNow[2] = 0;

				}
				
				// Only enabled slots show an icon, and only while the round is still on.
				if (chanceOn){
	
					if (chanceSlotOn[0]) spr_chanceitem[0][chanceNow[0]].setVisible(true);
					if (chanceSlotOn[1]) spr_chanceitem[1][chanceNow[1]].setVisible(true);
					if (chanceSlotOn[2]) spr_chanceitem[2][chanceNow[2]].setVisible(true);
				}	
			
			}
			else{
				// Opening zoom: the scale falls from 2 toward 1 over 15 ticks, then the chance
				// music starts.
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
		
			// gameTimer still advances so the frame cycle keeps moving.
			gameTimer++;
			return GameplayStepReturn;
		}
		
		// The pointer circle blinks, visible 8 of every 15 ticks, on steps that wait for a tap.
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
			// A caption holding the tutorial freezes the simulation below.
			if (tutorPause){
				gameTimer++;
				return GameplayStepReturn; 
			}
		}
		
		// The delivery rail blinks, toggling every 15 ticks.
		if ((gameTimer % 15 ) == 0) {
			if (spr_delivery[1].isVisible()) {
				spr_delivery[1].setVisible(false);
			}
			else {
				spr_delivery[1].setVisible(true);
			}
		}

		// The worker moves before the machines and items update this tick.
		workerAction();
		
		for(i = 0; i < 8; i++){
			if (cleaner[i].on){
				if (cleaner[i].state == ST_CLEANER_WORKING){
					// Machine time falls 1 per tick, 3 when upgraded, and one more in the
					// tutorial.
					if (cleaner[i].smodeOn) {
						cleaner[i].cleantimer-=3;
					} else {
						cleaner[i].cleantimer--;
					}
					
					if(tutorialOn) cleaner[i].cleantimer--;
					
					if (cleaner[i].cleantimer <= 0){
						cleaner[i].cleantimer = 0;
						cleaner[i].state = ST_CLEANER_DONE;

						if (config.soundOn) {
							mCleanerDone.play();
						}
						
						// The done badge appears only when the item has no steps left, popping in
						// over 30 ticks.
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
					
					// The bar shows the remaining share of run time.
					float tt = (float)cleaner[i].cleantimer / cleaner[i].cleantimerMax;					
					cleaner[i].spr_bar.setScaleY(tt);
				}
			}
		}
		
		for(i = 0; i < 15; i++){
			if (!wash[i].on){
				continue; 
			}
			
			// Delivered items slide 2 pixels left and 1 up per tick and are released once y
			// reaches 319, 16 ticks after starting at 303.
			if (wash[i].state == WST_DELIVERY){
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
			
			// Items waiting at a counter only run the guest's patience. When it runs out the guest
			// leaves with the item, and business points fall by stage x 3 + 7.
			if (wash[i].where >= WHERE_COUNTER1 && wash[i].where <= WHERE_COUNTER4){
				wash[i].guesttimer -= 1;					
				if (wash[i].guesttimer <= 0) {
					setNewMessage(MSG_DECBIZ, (int)wash[i].spr_tbox.getX(), CAMERA_HEIGHT - (int)wash[i].spr_tbox.getY(), 10, 0);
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
					
					// Bankruptcy here is handled as in delivery: failure banner, a money penalty
					// by stage and 30 business points for the next day.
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
			
			// Items away from the counter run their time unless frozen. It reaches zero once,
			// because it only counts while above zero, costing stage x 2 + 5 business points; the
			// item stays in play and can still be delivered for money.
			if (wash[i].washtimer > 0){
				if (!wash[i].supertimerOn){
					wash[i].washtimer -= 1;
				}
				
				if (wash[i].washtimer <= 0) {
					
					setNewMessage(MSG_DECBIZ, (int)wash[i].spr_tbox.getX(), CAMERA_HEIGHT - (int)wash[i].spr_tbox.getY(), 5, 0);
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
			// The done badge and the freeze icon pop from 3x down to normal size: scale 1 + 2 x
			// timer / 30, or / 15 for the freeze.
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
			if (iron.state == ST_CLEANER_WORKING) {
				// Working iron frames alternate every 15 ticks, every 7 when upgraded, and the
				// time falls 1 or 3 per tick.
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
					iron.state = ST_CLEANER_DONE;

					if (config.soundOn) {
						mIrondone.play();
					}
	
					iron.spr[0].setVisible(false);
					iron.spr[1].setVisible(false);
					iron.spr[2].setVisible(false);

					iron.spr_s[0].setVisible(false);
					iron.spr_s[1].setVisible(false);
					iron.spr_s[2].setVisible(false);
					
					// Done badge for a finished item on the iron.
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
					
					// Tutorial step 16 moves to 27 when the iron finishes and points at the iron
					// again.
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
			
		// The repair table works like the iron and plays the same finished sound.
		if (repair.on) {
			if (repair.state == ST_CLEANER_WORKING) {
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
					repair.state = ST_CLEANER_DONE;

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
		
		// Guest arrivals: at stages 1-2 one every 450 ticks, at tick 30 of each period; later
		// every (11 - stage / 2) x 30 ticks, 300 at stage 3 and 210 at stage 8. None arrive in the
		// last 3 clock units, and in the tutorial only the first guest comes, at counter 2.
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
		 
		// Once every 30 ticks, at phase 29: redraw the gauge, show the clock, then count it down.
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
			// At time-out, waiting guests leave. The round ends only when no item is left; until
			// then playTimer is held at 0 and this check repeats every 30 ticks while the last
			// items are finished and delivered.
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
					
					// Meeting the goal adds 10 business points, up to 99; missing it removes stage
					// x 3 + 7 but leaves at least 9.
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
		
		// On tick 2 the worker's draw order is set once from his next waypoint.
		if (gameTimer == 2) {		
			resetMovingZOrder(8, worker.nextWaypoint);
		}
				
		// The tick counter drives every periodic check above.
		gameTimer++;
		return GameplayStepReturn;
	}	
}

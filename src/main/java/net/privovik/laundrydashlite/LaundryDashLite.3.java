package net.privovik.laundrydashlite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class LaundryDashLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {

	private Texture mTitleTexture;
	private Texture mGame1Texture;
	private Texture mGame2Texture;
	private Texture mHall1Texture;
	private Texture mHall2Texture;
	private Texture mWorkerTexture;
	private Texture mHelpTexture;
	private Texture mPrologTexture;
	private TextureRegion mTitleRegion;
	private TextureRegion mMainmenuRegion;
	private TextureRegion mMapselectRegion;
	private TextureRegion[] mMapregionRegion = new TextureRegion[8];
	private TextureRegion mReadyRegion;
	private TextureRegion mRecordRegion;
	private TextureRegion mOnRegion;
	private TextureRegion mOffRegion;
	private TextureRegion mUIResultRegion;
	private TextureRegion[] mHelpRegion = new TextureRegion[7];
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
	private TextureRegion[] mSRepairRegion = new TextureRegion[3];
	private TextureRegion[] mProcessRegion = new TextureRegion[5];
	private TextureRegion[] mProcessSRegion = new TextureRegion[5];
	private TextureRegion mMachBoxRegion;
	private TextureRegion[] mChanceMachineRegion = new TextureRegion[3];
	private TextureRegion mTipRegion;
	private TextureRegion[] mUITimescoreRegion = new TextureRegion[2];
	private TextureRegion mBizgaugeRegion;
	private TextureRegion mMissionSuccRegion;
	private TextureRegion mMissionFail1Region;
	private TextureRegion mMissionFail2Region;
	private TextureRegion mTimerFlow1Region;
	private TextureRegion mTimerFlow2Region;
	private TextureRegion mTimerGboxRegion;
	private TextureRegion mTimerGbarRegion;
	private TextureRegion mTimerMachine1Region;
	private TextureRegion mTimerMachine2Region;
	private TextureRegion mChanceMachinexRegion;
	private TextureRegion[] mChanceIconRegion = new TextureRegion[9];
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
	private TextureRegion[] mEffectSRedRegion = new TextureRegion[14];
	private TextureRegion[] mLifeburnRegion = new TextureRegion[10];
	private TextureRegion mBonusBizpRegion;
	private TextureRegion mBonusMoneyRegion;
	private TextureRegion mBonusStarRegion;
	private TextureRegion mTutorCircleRegion;
	private TextureRegion[] mTutorTxtRegion = new TextureRegion[14];
	private TextureRegion mPrologRegion;
	private TextureRegion mEndingRegion;
	private TextureRegion[] mMachDCRegion = new TextureRegion[3];
	private TextureRegion mFreezetimeRegion;
	private TextureRegion mWashRegion;
	private TextureRegion mDoneRegion;

	// Builds the texture atlases from the images under grp/, cuts their regions and loads them.
	public void LoadPreRes() {

		String temps = "";

		TextureRegionFactory.setAssetBasePath("grp/");

		mTitleTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mTitleRegion = TextureRegionFactory.createFromAsset(mTitleTexture, this, "freead_laundry_o.png", 0, 0);
		mMainmenuRegion = TextureRegionFactory.createFromAsset(mTitleTexture, this, "titlemenu.png", 481, 0);
		mOnRegion = TextureRegionFactory.createFromAsset(mTitleTexture, this, "sound_on.png", 0, 642);
		mOffRegion = TextureRegionFactory.createFromAsset(mTitleTexture, this, "sound_off.png", 45, 642);

		mMapselectRegion = TextureRegionFactory.createFromAsset(mTitleTexture, this, "map_select.png", 481, 321);
		mHelpRegion[0] = TextureRegionFactory.createFromAsset(mTitleTexture, this, "help_laun1.png", 0, 321);
		for (int i = 0; i < 8; i++) {
			mMapregionRegion[i] = TextureRegionFactory.createFromAsset(mTitleTexture, this, "map_" + (i + 1) + ".png", 0 + (i % 4) * 79, 666 + (i / 4) * 75);
		}
		mReadyRegion = TextureRegionFactory.createFromAsset(mTitleTexture, this, "ui_briefing.png", 481, 642);
		mRecordRegion = TextureRegionFactory.createFromAsset(mTitleTexture, this, "score_panand.png", 0, 816);
		mEngine.getTextureManager().loadTextures(mTitleTexture);

		mHelpTexture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mHelpRegion[1] = TextureRegionFactory.createFromAsset(mHelpTexture, this, "help_laun2.png", 0, 0);
		mHelpRegion[2] = TextureRegionFactory.createFromAsset(mHelpTexture, this, "help_laun3.png", 481, 0);
		mHelpRegion[3] = TextureRegionFactory.createFromAsset(mHelpTexture, this, "help_laun4.png", 0, 321);
		mHelpRegion[4] = TextureRegionFactory.createFromAsset(mHelpTexture, this, "help_laun5.png", 481, 321);
		mHelpRegion[5] = TextureRegionFactory.createFromAsset(mHelpTexture, this, "help_laun6.png", 0, 642);
		mHelpRegion[6] = TextureRegionFactory.createFromAsset(mHelpTexture, this, "help_laun7.png", 481, 642);
		mEngine.getTextureManager().loadTextures(mHelpTexture);

		mPrologTexture = new Texture(1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mPrologRegion = TextureRegionFactory.createFromAsset(mPrologTexture, this, "ui_prolog.png", 0, 0);
		mEndingRegion = TextureRegionFactory.createFromAsset(mPrologTexture, this, "freead_laundry_e.png", 481, 0);
		mEngine.getTextureManager().loadTextures(mPrologTexture);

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
			mChanceIconRegion[i] = TextureRegionFactory.createFromAsset(mGame1Texture, this, temps, 886 + (i % 2) * 64, 279 + (i / 2) * 87);
		}
		mChanceMachinexRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "chance_machinex.png", 950, 627);
		mMissionSuccRegion = TextureRegionFactory.createFromAsset(mGame1Texture, this, "missn_success.png", 481, 731);
		mMissionFail1Region = TextureRegionFactory.createFromAsset(mGame1Texture, this, "missn_failure1.png", 481, 804);
		mMissionFail2Region = TextureRegionFactory.createFromAsset(mGame1Texture, this, "missn_failure2.png", 481, 877);

		mEngine.getTextureManager().loadTextures(mGame1Texture);

		mGame2Texture = new Texture(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		for (int i = 0; i < 14; i++) {
			mEffectSRedRegion[i] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "effect_Sred" + (i + 1) + ".png", 0 + (i % 5) * 201, 0 + (i / 5) * 201);
		}
		for (int i = 0; i < 10; i++) {
			mLifeburnRegion[i] = TextureRegionFactory.createFromAsset(mGame2Texture, this, "life_burn" + (i + 1) + ".png", 0 + i * 54, 603);
		}
		mTutorCircleRegion = TextureRegionFactory.createFromAsset(mGame2Texture, this, "tutorCircle.png", 540, 603);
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

}

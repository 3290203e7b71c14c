package net.privovik.laundrydashlite;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

public class LaundryDashLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {

	private Sprite spr_mainmenu, spr_on, spr_off;
	private Sprite spr_mapscene, spr_record;
	private Sprite[] spr_help = new Sprite[7];

	private Sprite[] spr_mapregion = new Sprite[8];
	private Sprite spr_prolog, spr_ready, spr_bizpoint;

	private TextureRegion mMainmenuRegion, mRecordRegion;
	private TextureRegion mOnRegion, mOffRegion;
	private TextureRegion mMapselectRegion;

	private TextureRegion[] mMapregionRegion = new TextureRegion[8];

	private Music mNewStage, mEnding;
	private Text m_tmoney_txt, m_earn_txt, m_stage_txt;
	private Text[] m_day_txt = new Text[5];
	private Text[] m_goal_txt = new Text[5];

	private TextureRegion mReadyRegion, mPrologRegion, mEndingRegion;
	private TextureRegion mBizgaugeRegion;
	private TextureRegion[] mHelpRegion = new TextureRegion[7];

	private Font mFont;
	RecordData record = new RecordData(this);
	ConfigData config = new ConfigData(this);

	String cfgFile = "LaundrydashCfg.dat";
	String recFile = "LaundrydashSav.dat";

	private boolean started;
	private boolean typeselOn;
	private boolean helpshowOn = false;
	private int helppage = 0;
	
	public void LoadMainmenuRes()
	{
		spr_mainmenu = new Sprite(0,0,mMainmenuRegion);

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

		spr_record = new Sprite(65, 121, mRecordRegion);
		mEngine.getScene().getLayer(2).addEntity(spr_record);
		spr_record.setVisible(false);
		
		for(int i=0; i<7; i++)
		{
			spr_help[i] = new Sprite(0,0,mHelpRegion[i]);
			mEngine.getScene().getLayer(17).addEntity(spr_help[i]);
			spr_help[i].setVisible(false);
		}

		String temps;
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
		
		helpshowOn = false;
		helppage=0;
		typeselOn = false;
	}
	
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
	
	public void LoadMissionRes()
	{
		spr_mapscene = new Sprite(0,0,mMapselectRegion);
		mEngine.getScene().getLayer(0).addEntity(spr_mapscene);

		String temps;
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
		
		if(record.stage > i)
		{
			if(config.soundOn)
				mNewStage.play();
		}
		
		temps = "$" + record.total_money + ".00";
		m_tmoney_txt = new Text(0, 0, mFont, temps, HorizontalAlign.CENTER);
		m_tmoney_txt.setColor(1, 1, 1);
		mEngine.getScene().getLayer(8).addEntity(m_tmoney_txt);
		m_tmoney_txt.setPosition(240-(m_tmoney_txt.getWidth()/2),  294-(m_tmoney_txt.getHeight()/2));
		m_tmoney_txt.setScale(0.8f);
		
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
		m_day_txt[4].setColor(1, 1, 1);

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
		float tt = 140*(record.bizpoint/100.0f);
		mBizgaugeRegion.setWidth((int)(tt));
		spr_bizpoint.setWidth(tt);

		started = false;
	}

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
}

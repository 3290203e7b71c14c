package net.privovik.laundrydashlite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.ui.activity.LayoutGameActivity;
import org.anddev.andengine.util.MathUtils;

public class LaundryDashLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants{
	Text 				goal_txt;
	ChangeableText		ptimer_txt;
	ChangeableText		earn_txt;
	
	Message_Info[]		msgInfo = new Message_Info[32];
	
	boolean				chanceOn, chanceStop;
	Sprite				spr_hall;
	Sprite[]			spr_uiframe = new Sprite[2];
	Sprite[]			spr_waynum = new Sprite[6];
	Sprite[]			spr_delivery = new Sprite[2];
	Sprite				spr_bizgauge, spr_counter, spr_keep;
	Sprite				spr_table1, spr_table2;
	Sprite[]			spr_chancebase = new Sprite[3];
	Sprite[][]			spr_chanceitem;
	Sprite[]			spr_chanceX;

	Sprite				spr_resultpan;
	Sprite				spr_ressucc, spr_resfail1, spr_resfail2;
	ChangeableText[]	res_earn_txt;
	
	Sprite[]			spr_tutortxt;
	Sprite				spr_tutorcircle;
	private boolean		tutorPause;
	
	

	private boolean			tutorialOn;
	CleanerInfo[]			cleaner;
	int[]					cleanerX, cleanerY;
	WashInfo[]				wash;
	KeepInfo				keep;
	ServiceInfo				iron, repair;
	
	Effect_Hilight[]		elight;
	LifeLostEffectInfo[]	lifelosteffect;
	
	int[]					cln_zorder;
	
	Sprite					spr_tip;
	
	

public void RemoveGameplayRes()
{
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

	public int RAND(int r)
	{
		return MathUtils.random(0, r - 1);
	}
	
	public int getCocosX(int x, int wd)
	{
		return (x) - (wd/2);
	}
	
	public int getCocosY(int y, int hd)
	{
		return (320 - (y) - (hd/2));
	}
	
	// angle in degrees of pobj around center, measured from the line center-p0
	public float stGetAngleWith3point(CGPoint center, CGPoint p0, CGPoint pobj)
	{
	    float m1 = (p0.y - center.y)/(p0.x - center.x);
	    float m2 = (pobj.y - center.y)/(pobj.x - center.x);
	    float ang3 = 0.0f;
	     if((m1*m2+1.0f) != 0.0f)
	     {
	         ang3 = (float) ((m2-m1)/(m1*m2+1.0f));
	     
	         if(ang3 < 0.0f)
	            ang3*=-1.0f;
	    
	         ang3 = (float) Math.atan((double)ang3);
	     }  
	     
	     float resang = (ang3 * 180.0f)/3.14159f;
	     
	     if(pobj.x == center.x && pobj.y > center.y)
	    	 resang = 270.0f;
	     if(pobj.x == center.x && pobj.y < center.y)
	    	 resang = 90.0f;
	     
	     if(pobj.y == center.y && pobj.x < center.x)
	    	 resang = 180.0f;
	     if(pobj.y == center.y && pobj.x > center.x)
	    	 resang = 0.0f;

	     if(pobj.x < center.x && pobj.y < center.y)
	    	 resang = (90.0f + (90.0f-resang));
	     else		if(pobj.x < center.x && pobj.y > center.y)
	    	 			resang = (180.0f + resang);
	    	 else		if(pobj.x > center.x && pobj.y > center.y)
	    	 			resang = (270.0f + (90.0f-resang));
	    
	     return resang;
	}
	
	public void setNewMessage(int mtype, int orix, int oriy, int pt, int mult)
	{
		int		i;
		

		for(i = 0; i < 32; i++)
			if(!msgInfo[i].on)
			{
				msgInfo[i].on = true;
				msgInfo[i].x = orix;
				msgInfo[i].y = 320 - oriy;
				
				msgInfo[i].timer = 90;
				msgInfo[i].type = mtype;
				switch(mtype)
				{
				case	1:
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
					
				case	2:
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
					
				case	3:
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
				
				
				break;
			}
	}
		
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
			cleanerY[i] = 320 - cleanerY[i];
		
		cln_zorder[0] = 1;
		cln_zorder[1] = 10;
		cln_zorder[2] = 2;
		cln_zorder[3] = 11;
		cln_zorder[4] = 22;
		cln_zorder[5] = 3;
		cln_zorder[6] = 12;
		cln_zorder[7] = 23;
		
	}

	
}

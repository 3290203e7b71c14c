package net.privovik.laundrydashlite;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class LaundryDashLite extends LayoutGameActivity implements Scene.IOnSceneTouchListener, Constants {

	private TextureRegion mBonusMoneyRegion;
	private TextureRegion mFreezetimeRegion;
	private TextureRegion mTimerFlow1Region;
	private TextureRegion mTimerFlow2Region;
	int workerWayCount;
	private int pgap = 9;
	private int procgx = -16;
	private int procgy = -23;
	private int pbgx = 0;
	private int pbgy = 16;
	private int workerbgap = 25;
	private int workerbgapx = 0;
	private int workerbtop = -3;
	CleanerInfo[] cleaner;
	int[] cleanerX;
	int[] cleanerY;
	WorkerInfo worker;
	MapWaypointInfo[] waypoint;
	WashInfo[] wash;
	KeepInfo keep;
	ServiceInfo iron;
	ServiceInfo repair;
	int[][] AStarPoint;
	int[] AStarCount;
	int[] AStarOrder;
	boolean[] AStarClear;
	boolean[][] way_checked;
	int[][] way_checkres;
	int[] workerWayAction;
	int[] workerWayPos;

	public void setChanceMachine(int cb) {
		boolean done = false;
		if (cb == 2) {
			if (cleaner[1].on && !cleaner[1].smodeOn) {
				cleaner[1].smodeOn = true;
				if (cleaner[1].state == 1) {
					cleaner[1].spr_machine[0].setVisible(false);
					cleaner[1].spr_machine[3].setVisible(true);
				} else if (cleaner[1].state == 2) {
					cleaner[1].spr_machine[1].setVisible(false);
					cleaner[1].spr_machine[4].setVisible(true);
				} else if (cleaner[1].state == 3) {
					cleaner[1].spr_machine[2].setVisible(false);
					cleaner[1].spr_machine[5].setVisible(true);
				}
				setNewElight(cleanerX[1] + 48, cleanerY[1] + 78);
				done = true;
			}
			if (!done && cleaner[3].on && !cleaner[3].smodeOn) {
				cleaner[3].smodeOn = true;
				if (cleaner[3].state == 1) {
					cleaner[3].spr_machine[0].setVisible(false);
					cleaner[3].spr_machine[3].setVisible(true);
				} else if (cleaner[3].state == 2) {
					cleaner[3].spr_machine[1].setVisible(false);
					cleaner[3].spr_machine[4].setVisible(true);
				} else if (cleaner[3].state == 3) {
					cleaner[3].spr_machine[2].setVisible(false);
					cleaner[3].spr_machine[5].setVisible(true);
				}
				setNewElight(cleanerX[3] + 48, cleanerY[3] + 78);
				done = true;
			}
			if (!done && cleaner[6].on && !cleaner[6].smodeOn) {
				cleaner[6].smodeOn = true;
				if (cleaner[6].state == 1) {
					cleaner[6].spr_machine[0].setVisible(false);
					cleaner[6].spr_machine[3].setVisible(true);
				} else if (cleaner[6].state == 2) {
					cleaner[6].spr_machine[1].setVisible(false);
					cleaner[6].spr_machine[4].setVisible(true);
				} else if (cleaner[6].state == 3) {
					cleaner[6].spr_machine[2].setVisible(false);
					cleaner[6].spr_machine[5].setVisible(true);
				}
				setNewElight(cleanerX[6] + 48, cleanerY[6] + 78);
				done = true;
			}
		}

		if (cb == 0) {
			if (cleaner[0].on && !cleaner[0].smodeOn) {
				cleaner[0].smodeOn = true;
				if (cleaner[0].state == 1) {
					cleaner[0].spr_machine[0].setVisible(false);
					cleaner[0].spr_machine[3].setVisible(true);
				} else if (cleaner[0].state == 2) {
					cleaner[0].spr_machine[1].setVisible(false);
					cleaner[0].spr_machine[4].setVisible(true);
				} else if (cleaner[0].state == 3) {
					cleaner[0].spr_machine[2].setVisible(false);
					cleaner[0].spr_machine[5].setVisible(true);
				}
				setNewElight(cleanerX[0] + 48, cleanerY[0] + 78);
				done = true;
			}
			if (!done && cleaner[2].on && !cleaner[2].smodeOn) {
				cleaner[2].smodeOn = true;
				if (cleaner[2].state == 1) {
					cleaner[2].spr_machine[0].setVisible(false);
					cleaner[2].spr_machine[3].setVisible(true);
				} else if (cleaner[2].state == 2) {
					cleaner[2].spr_machine[1].setVisible(false);
					cleaner[2].spr_machine[4].setVisible(true);
				} else if (cleaner[2].state == 3) {
					cleaner[2].spr_machine[2].setVisible(false);
					cleaner[2].spr_machine[5].setVisible(true);
				}
				setNewElight(cleanerX[2] + 48, cleanerY[2] + 78);
				done = true;
			}
			if (!done && cleaner[5].on && !cleaner[5].smodeOn) {
				cleaner[5].smodeOn = true;
				if (cleaner[5].state == 1) {
					cleaner[5].spr_machine[0].setVisible(false);
					cleaner[5].spr_machine[3].setVisible(true);
				} else if (cleaner[5].state == 2) {
					cleaner[5].spr_machine[1].setVisible(false);
					cleaner[5].spr_machine[4].setVisible(true);
				} else if (cleaner[5].state == 3) {
					cleaner[5].spr_machine[2].setVisible(false);
					cleaner[5].spr_machine[5].setVisible(true);
				}
				setNewElight(cleanerX[5] + 48, cleanerY[5] + 78);
				done = true;
			}
		}

		if (cb == 5) {
			if (cleaner[4].on && !cleaner[4].smodeOn) {
				cleaner[4].smodeOn = true;
				if (cleaner[4].state == 1) {
					cleaner[4].spr_machine[0].setVisible(false);
					cleaner[4].spr_machine[3].setVisible(true);
				} else if (cleaner[4].state == 2) {
					cleaner[4].spr_machine[1].setVisible(false);
					cleaner[4].spr_machine[4].setVisible(true);
				} else if (cleaner[4].state == 3) {
					cleaner[4].spr_machine[2].setVisible(false);
					cleaner[4].spr_machine[5].setVisible(true);
				}
				setNewElight(cleanerX[4] + 48, cleanerY[4] + 78);
				done = true;
			}
			if (!done && cleaner[7].on && !cleaner[7].smodeOn) {
				cleaner[7].smodeOn = true;
				if (cleaner[7].state == 1) {
					cleaner[7].spr_machine[0].setVisible(false);
					cleaner[7].spr_machine[3].setVisible(true);
				} else if (cleaner[7].state == 2) {
					cleaner[7].spr_machine[1].setVisible(false);
					cleaner[7].spr_machine[4].setVisible(true);
				} else if (cleaner[7].state == 3) {
					cleaner[7].spr_machine[2].setVisible(false);
					cleaner[7].spr_machine[5].setVisible(true);
				}
				setNewElight(cleanerX[7] + 48, cleanerY[7] + 78);
			}
		}
	}

	public void setChanceBonus() {
		for (int i = 0; i < 15; i++) {
			if (wash[i].on && wash[i].where >= 1 && wash[i].where <= 4) {
				wash[i].tag = 2;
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

	public void setChanceTimer() {
		for (int i = 0; i < 15; i++) {
			if (wash[i].on && (wash[i].where < 1 || wash[i].where > 4) && wash[i].state != 2) {
				wash[i].supertimerOn = true;
				wash[i].stimetimer = 15;
				wash[i].spr_freeze.setVisible(true);
				wash[i].spr_freeze.setPosition((int) wash[i].spr_tbar.getX(), (int) wash[i].spr_tbar.getY());
				wash[i].spr_tbar.setVisible(false);
				wash[i].spr_tbox.setVisible(false);
			}
		}
	}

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
				worker.state = 2;
				worker.spd = 0;
				worker.whatToDo = 3;
				worker.whatObj = i;
			} else {
				worker.whatToDo = 1;
				worker.whatObj = i;
				if (cleaner[worker.whatObj].on) {
					if (worker.haveWashOn && !cleaner[worker.whatObj].haveWashOn) {
						boolean resulting = checkProcessCleaner(worker.washNum, worker.whatObj);
						if (resulting) {
							OneProcessCleared(worker.washNum);
							worker.state = 5;
							worker.startActnum = 40;
							worker.movingNum = 0;
							worker.flip = true;
						} else {
							setNextWayAction();
						}
					} else if (!worker.haveWashOn && cleaner[worker.whatObj].haveWashOn
							&& cleaner[worker.whatObj].state == 3) {
						worker.state = 6;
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

	public void FuncKeepTouch() {
		int clkway = -1;
		clkway = 14;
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
				worker.state = 2;
				worker.spd = 0;
				worker.whatToDo = 4;
			} else {
				worker.whatToDo = 1;
				if (worker.haveWashOn && !keep.haveWashOn) {
					worker.state = 7;
					worker.startActnum = 32;
					worker.movingNum = 0;
					worker.flip = true;
				} else if (!worker.haveWashOn && keep.haveWashOn) {
					worker.state = 8;
					worker.startActnum = 24;
					worker.movingNum = 0;
					worker.flip = true;
				} else {
					setNextWayAction();
				}
			}
		}
	}

	public void FuncDeliveryTouch() {
		int clkway = -1;
		clkway = 19;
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
				worker.state = 2;
				worker.spd = 0;
				worker.whatToDo = 7;
			} else {
				worker.whatToDo = 1;
				if (worker.haveWashOn) {
					worker.state = 13;
					worker.startActnum = 36;
					worker.movingNum = 0;
					worker.flip = true;
				} else {
					setNextWayAction();
				}
			}
		}
	}

	public void FuncIronTouch() {
		int clkway = -1;
		clkway = 7;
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
				worker.state = 2;
				worker.spd = 0;
				worker.whatToDo = 5;
			} else {
				worker.whatToDo = 1;
				if (worker.haveWashOn && !iron.haveWashOn) {
					boolean resulting = false;
					resulting = checkProcessIron(worker.washNum);
					if (resulting) {
						OneProcessCleared(worker.washNum);
						worker.state = 9;
						worker.startActnum = 32;
						worker.movingNum = 0;
						worker.flip = true;
					} else {
						setNextWayAction();
					}
				} else if (!worker.haveWashOn && iron.haveWashOn && iron.state == 3) {
					worker.state = 10;
					worker.startActnum = 24;
					worker.movingNum = 0;
					worker.flip = true;
				} else {
					setNextWayAction();
				}
			}
		}
	}

	public void FuncRepairTouch() {
		int clkway = -1;
		clkway = 2;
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
				worker.state = 2;
				worker.spd = 0;
				worker.whatToDo = 6;
			} else {
				worker.whatToDo = 1;
				if (worker.haveWashOn && !repair.haveWashOn) {
					boolean resulting = false;
					resulting = checkProcessRepair(worker.washNum);
					if (resulting) {
						OneProcessCleared(worker.washNum);
						worker.state = 11;
						worker.startActnum = 32;
						worker.movingNum = 0;
						worker.flip = false;
					} else {
						setNextWayAction();
					}
				} else if (!worker.haveWashOn && repair.haveWashOn && repair.state == 3) {
					worker.state = 12;
					worker.startActnum = 24;
					worker.movingNum = 0;
					worker.flip = false;
				} else {
					setNextWayAction();
				}
			}
		}
	}

	public void FuncCounterTouch(int i) {
		int clkway = -1;
		clkway = 15;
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
				worker.state = 2;
				worker.spd = 0;
				worker.whatToDo = 2;
				worker.whatObj = i;
			} else {
				worker.whatToDo = 1;
				worker.whatObj = i;
				if (!worker.haveWashOn) {
					int counterWash = -1;
					counterWash = getCounterWash(worker.whatObj + 1);
					if (counterWash >= 0) {
						worker.state = 4;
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

	public void setNextWayAction() {
		workerWayCount--;
		if (workerWayCount > 0) {
			for (int i = 0; i < workerWayCount; i++) {
				workerWayAction[i] = workerWayAction[i + 1];
				workerWayPos[i] = workerWayPos[i + 1];
			}
			if (workerWayAction[0] == 1) FuncTableTouch(workerWayPos[0]);
			else if (workerWayAction[0] == 2) FuncKeepTouch();
			else if (workerWayAction[0] == 3) FuncDeliveryTouch();
			else if (workerWayAction[0] == 4) FuncIronTouch();
			else if (workerWayAction[0] == 5) FuncRepairTouch();
			else if (workerWayAction[0] == 6) FuncCounterTouch(workerWayPos[0]);
			resetWorkerWayNum();
		} else {
			workerWayCount = 0;
			resetWorkerWayNum();
			worker.state = 1;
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

	public boolean allWashOut() {
		boolean res = true;
		for (int i = 0; i < 15; i++) {
			if (wash[i].on) res = false;
		}
		return res;
	}

	public void leaveWaitingGuests() {
		for (int i = 0; i < 15; i++) {
			if (wash[i].on && wash[i].where >= 1 && wash[i].where <= 4) {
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
}

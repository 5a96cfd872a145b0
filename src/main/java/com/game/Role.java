/*
 * Drives one grid character. It builds an MWSprite for character id 0, 1 or 2, centres it in its
 * row and column cell, and maps a state and direction to one of ten animation indices. The owner
 * must call logic each frame so the animation advances. runAction switches to the running
 * animation before a move starts. When a one-shot WIN or FALSE animation ends, the sprite callback
 * sets flags that getWIN and isOver report.
 */
package com.game;

import com.example.light1.R;
import com.view.GameView2;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.afcanim.AFCSprite;
import com.wiyun.engine.afcanim.MWSprite;
import com.wiyun.engine.opengl.Texture2D;

public class Role implements AFCSprite.IAFCSpriteCallback {
	public static final byte IDEL = 0;// 待机
	public static final byte RUN = 1;// 行走
	public static final byte WIN = 2;// 成功
	public static final byte FALSE = 3;// 失败
	public static final byte JIAZI = 4;// 加字状态
	/**
	 * Only stored and read here, through its getter and setter.
	 */
	private byte runNum;// 用于加字时 标木块到达的数量;
	private byte state = 0;
	/**
	 * Direction 0..3, used to index roleIndex; the constructor sets it to 1 before the first
	 * setState.
	 */
	private byte dir = 0;
	/**
	 * Built by init. id must be 0, 1 or 2; any other id leaves this null, so init's next call on
	 * it throws.
	 */
	private MWSprite tempAni;
	private Texture2D img_role = Texture2D.makePNG(R.drawable.player);

	/**
	 * An identity table, so each lookup yields the index it was given.
	 */
	private byte[] roleIndex = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 };

	/**
	 * Grid cell; setRow and setCol change only these fields and never move the sprite.
	 */
	private int col;
	private int row;
	private int id;
	private GameView2 gv;
	private boolean win = false;
	private boolean over = false;
	public Role(int id, int row, int col, GameView2 gv) {
		this.id = id;
		this.row = row;
		this.col = col;
		this.gv = gv;
		// init must run first, because setState and addChild both use the sprite it creates.
		init();
		dir = 1;
		setState(IDEL);
		gv.addChild(tempAni);
	}

	/** 初始化MWSprite */
	private void init() {
		switch (id) {
		case 0:
			tempAni = MWSprite.make(
					R.raw.role1,
					0,
					Texture2D.makePNG(R.drawable.r_1_up_idle),
					Texture2D.makePNG(R.drawable.r_1_down_idle),
					Texture2D.makePNG(R.drawable.r_1_left_idle),
					Texture2D.makePNG(R.drawable.r_1_right_idle),
					Texture2D.makePNG(R.drawable.r_1_up_run),
					Texture2D.makePNG(R.drawable.r_1_down_run),
					Texture2D.makePNG(R.drawable.r_1_left_run),
					Texture2D.makePNG(R.drawable.r_1_right_run),
					Texture2D.makePNG(R.drawable.r_1_win),
					Texture2D.makePNG(R.drawable.r_1_rost), null);
			break;
		case 1:
			tempAni = MWSprite.make(
					R.raw.role3,
					0,
					Texture2D.makePNG(R.drawable.r_3_up_idle),
					Texture2D.makePNG(R.drawable.r_3_down_idle),
					Texture2D.makePNG(R.drawable.r_3_left_idle),
					Texture2D.makePNG(R.drawable.r_3_right_idle),
					Texture2D.makePNG(R.drawable.r_3_up_run),
					Texture2D.makePNG(R.drawable.r_3_down_run),
					Texture2D.makePNG(R.drawable.r_3_left_run),
					Texture2D.makePNG(R.drawable.r_3_right_run),
					Texture2D.makePNG(R.drawable.r_3_win),
					Texture2D.makePNG(R.drawable.r_3_over), null);
			break;
		case 2:
			tempAni = MWSprite.make(R.raw.zjh, 0,
					Texture2D.makePNG(R.drawable.r_2_down_idle),
					Texture2D.makePNG(R.drawable.r_2_up_idle),
					Texture2D.makePNG(R.drawable.r_2_left_idle),
					Texture2D.makePNG(R.drawable.r_2_right_idle),
					Texture2D.makePNG(R.drawable.r_2_up_run),
					Texture2D.makePNG(R.drawable.r_2_down_run),
					Texture2D.makePNG(R.drawable.r_2_left_run),
					Texture2D.makePNG(R.drawable.r_2_right_run),
					Texture2D.makePNG(R.drawable.win),
					Texture2D.makePNG(R.drawable.over), null);
			break;
		default:
			break;
		}
		// A sixteenth of a second per frame, so a 16-frame animation lasts one second.
		tempAni.setUnitInterval(1.0f / 16);// 设置动画播放的时间间隔
		setPosition(row, col);
		tempAni.setLoopCount(-1);
		tempAni.setScale(1.1f);
		// Registers this object so frame-change and animation-end events reach the two callbacks
		// below.
		tempAni.setAFCSpriteCallback(this);
	}

	/**
	 * The sprite advances only through tick, so the owner must call this every frame with the
	 * elapsed time.
	 */
	public void logic(float delta) {
		if (tempAni != null)
			tempAni.tick(delta);
	}

	/** 设置方向 */
	public void setDir(byte dir) {
		// Takes effect only at the next setState, which picks the animation from it.
		this.dir = dir;
	}

	/**
	 * 设置状态 0 待机 1 行走
	 * */
	public void setState(byte state) {
		this.state = state;
		// Idle and JIAZI play dir, RUN plays dir+4, WIN plays 8 and FALSE plays 9. dir must stay
		// in 0..3 so RUN stays within roleIndex. WIN and FALSE play once, so their end is heard.
		int index = 0;
		switch (state) {
		case IDEL:
			index = roleIndex[dir];
			break;
		case RUN:
			index = roleIndex[dir + 4];
			break;
		case WIN:
			index = 8;
			break;
		case FALSE:
			index = 9;
			break;
		case JIAZI:
			index = roleIndex[dir];
			break;
		default:
			break;
		}
		tempAni.setLoopCount(state == WIN || state == FALSE ? 0 : -1);
		tempAni.playAnimation(index);
	}

	/**
	 * Centres the sprite in its cell, with col as x and row as y. With 48-pixel tiles, col 2 gives
	 * x = 96 + 24 = 120.
	 */
	private void setPosition(int row, int col) {
		tempAni.setPosition(
				col * GameView2.TILE_WIDTH + GameView2.TILE_WIDTH / 2,
				row * GameView2.TILE_HEIGHT + GameView2.TILE_HEIGHT / 2);
	}

	@Override
	public void onAFCAnimationFrameChanged(int arg0) {
		return;
	}

	@Override
	public void onAFCAnimationEnded(int arg0) {
		// Only WIN and FALSE set a flag; an ending in any other state is ignored.
		switch (state) {
		case WIN:
			this.win = true;
			break;
		case FALSE:
			this.over = true;
			break;
		}

	}

	public int getRow() {
		return row;
	}

	public void setRow(int row) {
		this.row = row;
	}

	public int getCol() {
		return col;
	}

	public void setCol(int col) {
		this.col = col;
	}

	/**
	 * Stops running actions such as a MoveTo, but leaves the state and animation as they are.
	 */
	public void stopAction() {
		tempAni.stopAllActions();
	}

	public float getPositionX() {
		return tempAni.getPositionX();
	}

	public float getPositionY() {
		return tempAni.getPositionY();
	}

	/**
	 * Switches to the running animation first; the role stays in RUN after the move until setState
	 * is called again.
	 */
	public void runAction(MoveTo action) {
		setState(Role.RUN);
		tempAni.runAction(action);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public byte getRunNum() {
		return runNum;
	}

	public void setRunNum(byte runNum) {
		this.runNum = runNum;
	}

	public byte getState() {
		return state;
	}

	public boolean getWIN() {
		return win;
	}
	public boolean isOver() {
		return over;
	}
	public void setOver(boolean over) {
		this.over = over;
	}

}

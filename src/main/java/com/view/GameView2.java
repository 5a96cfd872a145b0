/*
 * Runs one level of a tile puzzle as an engine scene. loadLevel reads a level file from assets
 * into a 15 by 10 grid, marks blocker tiles in an A* map, and creates the roles and exits. When
 * the player taps a free tile it becomes a blocker, and runPath moves each role one step along its
 * shortest A* route to any exit; each move's stop callback then checks for exits, traps and
 * per-role step counts. A byte state (WAIT, PLAYER_MOVE, FANG_JIA, JUQING) decides how touches are
 * handled, and juQing_index drives a first-play tutorial that advances on taps and on returns to
 * WAIT. updata ticks roles and trap animations every frame and pushes the win scene once no role
 * is left unfinished.
 */
package com.view;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import cn.egame.terminal.smspay.EgamePay;
import cn.egame.terminal.smspay.EgamePayListener;

import com.example.light1.MainActivity;
import com.example.light1.R;
import com.game.ParticleRain;
import com.game.Role;
import com.util.RecordManager;
import com.util.SoundManager;
import com.wiyun.engine.actions.Action;
import com.wiyun.engine.actions.DelayTime;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.ScaleBy;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.afcanim.AFCSprite;
import com.wiyun.engine.afcanim.MWSprite;
import com.wiyun.engine.astar.AStar;
import com.wiyun.engine.astar.AStarMap;
import com.wiyun.engine.astar.AStarStep;
import com.wiyun.engine.astar.RectAStarMap;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.dialog.DialogPopupTransition;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYColor4B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.ResolutionIndependent;
import com.wiyun.engine.utils.TargetSelector;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GameView2 extends Scene {

	/**
	 * Indexed by the first value of the level file's header line.
	 */
	private int[] bg_id = { R.drawable.bg_0, R.drawable.bg_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4 };

	/**
	 * A non-zero tile value n in the level file selects zaId[n - 1], so value 3 draws z_2; valid
	 * values run 1 to 19.
	 */
	private int[] zaId = new int[] { R.drawable.z_0, R.drawable.z_1, R.drawable.z_2, R.drawable.z_3, R.drawable.z_4, R.drawable.z_5, R.drawable.z_6, R.drawable.z_7,
			R.drawable.z_8, R.drawable.z_9, R.drawable.z_10, R.drawable.z_11, R.drawable.z_12, R.drawable.z_13, R.drawable.z_14, R.drawable.z_15, R.drawable.z_16,
			R.drawable.z_17, R.drawable.z_18, };

	/**
	 * Indexed by header value 1; the chosen texture is what a tapped tile shows once it becomes a
	 * blocker.
	 */
	private int[] za_gd = new int[] { R.drawable.gz_0, R.drawable.gz_1, R.drawable.gz_2, R.drawable.gz_3, R.drawable.gz_4, };

	/**
	 * Indexed by header value 2 and applied to every exit tile; indexes 0 and 4 both give exit_4.
	 */
	private int[] exit_id = new int[] { R.drawable.exit_4, R.drawable.exit_1, R.drawable.exit_2, R.drawable.exit_3, R.drawable.exit_4, };

	/**
	 * Static, so all instances share it; the constructor, loadLevel and setLevel all write it.
	 */
	public static int level; // 地图的关卡

	private List<Role> roleArray = new ArrayList<Role>();
	/**
	 * Each entry is the {x, y} tile of a placed trap; an entry is removed when a role stops on
	 * that tile.
	 */
	private List<int[]> jieziArray = new ArrayList<int[]>();

	/**
	 * Read by the touch handlers to choose between placing blockers, dragging a trap and advancing
	 * the tutorial.
	 */
	private byte state;
	private static final byte WAIT = 00;
	private static final byte PLAYER_MOVE = 01;
	private static final byte FANG_JIA = 02;
	private static final byte JUQING = 03; // 剧情

	private WYSize screenSize;

	// 每一个格子的宽度和高度
	public static int TILE_WIDTH = 48;
	/**
	 * Every pixel-to-tile conversion divides by these sizes, and tile centres add half of one:
	 * column 3 centres at 3 * 48 + 24 = 168.
	 */
	public static int TILE_HEIGHT = 48;

	/** 格子地图 */
	AStarMap m_map;

	/** 寻路对象 */
	AStar m_astar;

	/** 路径里存放的是AStarStep对象 */
	ArrayList<AStarStep> m_paths;

	/** 角色是否在移动 */
	boolean m_isRunning;

	/** 移动的终点位置 */
	int m_endx;
	/**
	 * RLogic and isEndPosition both overwrite this pair, so it holds the last exit chosen or
	 * checked; wyTouchesEnded compares a role's tile against it.
	 */
	int m_endy;

	/** 当前出发位置 */
	int m_findStartx;
	/**
	 * Set from the current role's pixel position divided by the tile size before each path search.
	 */
	int m_findStarty;

	/** 角色对象 */
	Sprite m_moveSprite;

	/** 格子的数量，以及一个格子的宽度和高度 */
	int m_tile_x, m_tile_y;
	float m_tile_width, m_tile_height;

	/** 地图的起始位置 */
	int m_startx;
	int m_starty;

	// 地图所有块的集合
	ArrayList<Sprite> m_bgs;

	/**
	 * Trap count from header value 3; after initButton, the text of label_jia is the count the
	 * touch code actually reads and decrements.
	 */
	private byte jia_num;

	/**
	 * Each row is {y, x}: index 0 is the grid row and index 1 the column, so the pair "4 14" in
	 * the file is column 14, row 4.
	 */
	private int[][] passTile; // 地图上的出口

	/**
	 * Texture given to a tile when a tap blocks it.
	 */
	private Texture2D tempZA;

	/**
	 * Created by tutorial step 0 and reused by the later steps, so those steps assume step 0 ran
	 * first.
	 */
	private Label tipLabel;

	/**
	 * Scale-up action started on the dragged trap sprite; its reverse shrinks the tile the trap
	 * lands on.
	 */
	private IntervalAction jiaAction;

	/**
	 * 构造方法
	 * 
	 * @param level
	 *            地图的关卡
	 */
	public GameView2(int level) {

		// Writes the static level field through the instance, so other GameView2 objects see the
		// new value too.
		this.level = level;

		screenSize = Director.getInstance().getWindowSize();

		m_isRunning = false;
		m_paths = null;

		m_tile_width = ResolutionIndependent.resolveDp(TILE_WIDTH);
		m_tile_height = ResolutionIndependent.resolveDp(TILE_HEIGHT);

		// The grid uses the raw TILE_WIDTH and TILE_HEIGHT values, which replace the two lines
		// above.
		m_tile_width = TILE_WIDTH;
		m_tile_height = TILE_HEIGHT;

		m_tile_x = (int) (Director.getInstance().getWindowSize().width / m_tile_width);
		m_tile_y = (int) (Director.getInstance().getWindowSize().height / m_tile_height);

		// A fixed 15 by 10 grid replaces the window-based counts, matching the 10 rows of 15
		// values that loadLevel reads.
		m_tile_x = 15;
		m_tile_y = 10;

		// 创建地图
		m_map = RectAStarMap.make(m_tile_x, m_tile_y, false);

		// 创建寻路
		m_astar = AStar.make(m_map);

		// 加载地图
		loadLevel(level);

		// 第一次
		checkFirst();

		// The music track depends on level, so this call must come after loadLevel.
		play_music(); // 背景音乐

		setTouchEnabled(true);

		// The engine calls updata(float) every frame and passes the elapsed time.
		schedule(new TargetSelector(this, "updata(float)", new Object[] { 0f }));

	}

	private void checkFirst() {
		// When record jf112 is 0 the tutorial starts at juQing_index, which is 0 for a new scene;
		// step 9 saves 1 to this record so later games skip it.
		if (RecordManager.getLevel("jf112") == 0) { // 第一次
			setState(JUQING);
			setJuQing(juQing_index);
		}
	}

	/**
	 * Advances role logic and trap-animation frames by delta, then treats the level as won when no
	 * non-null role reports !isOver(); an empty role list also counts as won.
	 */
	public void updata(float delta) {
		if (roleArray != null) {
			for (int i = 0; i < roleArray.size(); i++) {
				Role r = roleArray.get(i);
				if (r != null) {
					r.logic(delta);
				}
			}
		}

		if (jiaMWArray != null) {
			for (int i = 0; i < jiaMWArray.size(); i++) {
				MWSprite spr = jiaMWArray.get(i);
				if (spr != null)
					spr.tick(delta);
			}
		}

		if (roleArray != null) { // 判断是否整个ui结束
			boolean win = true;
			for (int i = 0; i < roleArray.size(); i++) {
				Role r = roleArray.get(i);
				if (r != null) {
					if (!r.isOver()) {
						win = false;
						break;
					}
				}
			}
			if (win) {
				setWin();
				return;
			}
		}
	}

	/**
	 * Called at the end of loadLevel, so after reset removes all children a reload builds the side
	 * buttons again.
	 */
	private void initButton() {

		int top = 370;

		// 暂停
		Button btn_pause = Button.make(R.drawable.g_pause, R.drawable.g_pause, this, "btn_pause");
		btn_pause.setPosition(760f, top);
		btn_pause.setClickScale(1.1f);
		addChild(btn_pause);

		// 声音
		btn_music = Button.make(R.drawable.m_music_off, R.drawable.m_music_off, this, "btn_music");
		btn_music.setPosition(760f, 285);
		btn_music.autoRelease();
		btn_music.setClickScale(1.1f);
		addChild(btn_music);

		// Off audio shows m_music_on and on audio shows m_music_off; btn_music uses the same
		// mapping when toggling.
		if (!SoundManager.getInstance().isAudio()) {
			btn_music.setTexture(//
					Texture2D.makePNG(R.drawable.m_music_on), //
					Texture2D.makePNG(R.drawable.m_music_on), //
					null, null);
		}

		// 封蜡
		img_jia = Sprite.make(R.drawable.jiazicao1);
		img_jia.setPosition(760f, 200);

		// This text is the live trap count: wyTouchesBegan and the FANG_JIA drop parse it as an
		// integer, so it must hold digits only.
		label_jia = Label.make("0123", 26, "DFPHaiBaoW12_GB.ttf", false, 0, 0);
		label_jia.setText(String.valueOf(jia_num));
		label_jia.setPosition(760 + 12, 200);
		label_jia.setColor(WYColor3B.make(255, 0, 0));

		addChild(img_jia);
		addChild(label_jia);

		// 关卡
		Sprite spr_level = Sprite.make(R.drawable.level);
		spr_level.setPosition(760f, 460);

		Label levelNumLabel = Label.make("0123", 26, "DFPHaiBaoW12_GB.ttf", false, 0, 0);
		levelNumLabel.setText(String.valueOf(level + 1));
		levelNumLabel.setPosition(760f, 430);
		levelNumLabel.setColor(WYColor3B.make(255, 0, 0));

		addChild(spr_level);
		addChild(levelNumLabel);

		// 障碍物
		Button btn_daoju = Button.make(R.drawable.daoju1, R.drawable.daoju1, this, "btn_dao");
		btn_daoju.setPosition(760f, 115);
		btn_daoju.setClickScale(1.1f);
		btn_daoju.autoRelease();
		addChild(btn_daoju);

		// The record daoju11 holds how many of this item the player owns, and it persists across
		// levels.
		int num = RecordManager.getLevel("daoju11"); // 读取记录

		label_daoju = Label.make("0123", 26, "DFPHaiBaoW12_GB.ttf", false, 0, 0);
		label_daoju.setText(String.valueOf(num));
		label_daoju.setPosition(760 + 12, 115);
		label_daoju.setColor(WYColor3B.make(0xFF, 0xff, 0xff));
		label_daoju.autoRelease();
		addChild(label_daoju);

		// Pulse: wait 2 s, grow by 1.1 over 0.2 s, shrink back, then repeat forever.
		IntervalAction delay = DelayTime.make(2.0f);
		IntervalAction scale = (IntervalAction) ScaleBy.make(0.2f, 1.1f).autoRelease();
		IntervalAction scaleBack = (IntervalAction) scale.reverse().autoRelease();

		IntervalAction all = (IntervalAction) Sequence.make(delay, scale, scaleBack).autoRelease();
		Action repeat = (Action) RepeatForever.make(all).autoRelease();
		btn_daoju.runAction(repeat);
		// img_jia gets a copy so the two nodes do not share one action object.
		img_jia.runAction(repeat.copy());
	}

	private boolean daoju;
	private Label label_jia;
	private Label label_daoju;
	private Sprite img_jia;
	private Button btn_music;

	// 打开道具
	public void btn_dao() {
		// With items left and none armed, this spends one, arms daoju and saves the new count; an
		// armed daoju makes the next blocker tap skip moving the roles. With none left and record
		// jf2 equal to 1, a purchase runs on the UI thread.
		int num = Integer.valueOf(label_daoju.getText());
		if (num > 0) {
			if (!daoju) {
				label_daoju.setText(String.valueOf(--num));
				daoju = true;
				RecordManager.saveLevel("daoju11", num); // 存储记录
			}
		} else {

			if (RecordManager.getLevel("jf2") == 1) { // 计费开关打开
				Activity activity = (Activity) Director.getInstance().getContext();
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {

						// Record jf10 makes this hint toast appear only once.
						if (RecordManager.getLevel("jf10") == 0) {
							RecordManager.saveLevel("jf10", 1);
							Toast.makeText(MainActivity.activity, "此道具可在使用处购买或者商城购买", Toast.LENGTH_LONG).show();
						}

						// 调用计费
						String PID = "112022";
						EgamePay.pay(MainActivity.activity, PID, new EgamePayListener() {
							@Override
							public void paySuccess(String paycode) {
								Toast.makeText(MainActivity.activity, "道具支付成功。", Toast.LENGTH_LONG).show();
								// A successful purchase sets the count to 5 rather than adding 5,
								// then shows the stored value.
								RecordManager.saveLevel("daoju11", 5); 
								int num = RecordManager.getLevel("daoju11");
								setDao(num);
							}

							@Override
							public void payFailed(String paycode, int errorInt) {
								Toast.makeText(MainActivity.activity, "道具支付失败：" + errorInt, Toast.LENGTH_LONG).show();
							}

							@Override
							public void payCancel(String paycode) {
								Toast.makeText(MainActivity.activity, "道具支付操作被取消。", Toast.LENGTH_LONG).show();
							}
						});
					}
				});
			}

		}
	}

	/**
	 * Updates only the label; btn_dao reads its count back from this label.
	 */
	public void setDao(int num) {
		label_daoju.setText(String.valueOf(num));
	}

	// 使用道具
	public void btn_jia() {

	}

	// 重置
	public void btn_reset() {
		// reset clears nodes, lists and blocked tiles, so loadLevel can rebuild the same level
		// from the file.
		reset();
		loadLevel(level);
	}

	/**
	 * The file holds a header line (background, blocker texture, exit texture, trap count), then
	 * 10 rows of 15 tile values with the top row first, then one line of id x y triples for roles,
	 * then one line of row and column pairs for exits. On an IOException the trace is printed and
	 * the level stays partly built.
	 */
	public void loadLevel(int level) {

		this.level = level;

		InputStream is;
		try {
			is = MainActivity.activity.getAssets().open("data/level_" + level);

			DataInputStream in = new DataInputStream(is);

			String line = in.readLine();
			String[] value = line.split(" ");
			String[] header = value; // 第一行：背景、挡路物、出口、封蜡数量

			Sprite img_bg = Sprite.make(bg_id[Integer.parseInt(value[0])]);
			img_bg.setPosition(0, 0);
			img_bg.setAnchor(0, 0);
			img_bg.autoRelease(true);
			addChild(img_bg);

			// 地图上所有的某个特点的挡路物
			tempZA = Texture2D.makePNG(za_gd[Integer.parseInt(value[1])]);

			jia_num = Byte.parseByte(value[3]);

			// 读取地图
			int[][] tile = new int[10][15];
			for (int i = 0; i < 10; i++) {

				value = in.readLine().split(" ");

				for (int j = 0; j < value.length; j++) {
					tile[i][j] = Integer.valueOf(value[j]);
				}
			}

			m_bgs = new ArrayList<Sprite>(m_tile_x * m_tile_y);
			// File row k becomes grid row j = 9 - k, because j counts down while k counts up.
			// Sprites are added column by column, top to bottom, so tile (x, y) sits at index x *
			// 10 + (9 - y); for example (2, 7) is at index 22.
			for (int i = 0; i < m_tile_x; i++) { // 列
				int k = 0; // 行
				for (int j = m_tile_y - 1; j >= 0; j--) {

					Sprite sprite = null;

					// Value 0 is open floor; any other value both draws a blocker sprite and
					// blocks the A* tile.
					switch (tile[k][i]) {
					case 0:
						sprite = Sprite.make(R.drawable.tile12);
						break;

					default:
						sprite = Sprite.make(zaId[tile[k][i] - 1]);
						m_map.blockTile(i, j); // 障碍物
						break;
					}

					k++;
					// Only tile sprites get the extra 6 units of vertical shift; role and exit
					// checks use the unshifted centre.
					sprite.setPosition(i * m_tile_width + m_tile_width / 2, (j * m_tile_height + m_tile_height / 2) + 6);
					addChild(sprite);

					m_bgs.add(sprite);
				}
			}

			// 读取角色列表
			line = in.readLine();
			value = line.split(" ");

			// Role count is tokens / 3; leftover tokens are ignored.
			byte role_num = (byte) (value.length / 3);
			for (int i = 0; i < role_num; i++) {
				int id = Integer.parseInt(value[i * 3]);
				int x = Integer.valueOf(value[i * 3 + 1]);
				int y = Integer.valueOf(value[i * 3 + 2]);
				Role r = new Role(id, x, y, this);
				roleArray.add(r);
			}

			// 可以前往的下一张(终点)
			passTile = new int[(value = (line = in.readLine()).split(" ")).length >> 1][2];

			for (int i = 0, k = 0; i < value.length; i += 2) {
				passTile[k][0] = Integer.parseInt(value[i]);
				passTile[k][1] = Integer.parseInt(value[i + 1]);

				// The pair's second value is the column and its first is the row: "4 14" gives 14
				// * 10 + (9 - 4) = 145.
				Sprite sprite = m_bgs.get(passTile[k][1] * m_tile_y + (9 - passTile[k][0]));

				sprite.setTexture(Texture2D.makePNG(exit_id[Integer.parseInt(header[2])]));

				k++;
			}
			in.close();

			particle_snow();

			initButton(); // 初始化按钮

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	// 下雨效果
	private void createParticle_rain() {
		// Adds a rain emitter centred at the top edge of the screen.
		ParticleSystem emitter = ParticleRain.make();
		emitter.setPosition(screenSize.width / 2, screenSize.height);
		addChild(emitter);
	}

	// 下雪效果
	private void particle_snow() {
		// Emitter sits at the top centre of the window and stays a child until reset removes all
		// children.
		ParticleSystem emitter = ParticleSnow.make();
		emitter.setPosition(screenSize.width / 2, screenSize.height);
		addChild(emitter);
	}

	/**
	 * Stays true from the moment a role starts a path until an exit is reached or runPath starts
	 * again; move callbacks do nothing while it is false.
	 */
	boolean canRunning() {
		return m_isRunning;
	}

	/**
	 * Clears m_isRunning, then each RLogic call that finds a route sets it back to true.
	 */
	void runPath() {
		m_isRunning = false;
		for (int k = 0; k < roleArray.size(); k++) {
			Role r = roleArray.get(k);
			if (r != null) {
				RLogic(r);
			}
		}

	}

	/**
	 * Searches from the role's tile to every exit, keeps the shortest route found, stores it in
	 * the shared m_paths and moves one step at once. Because m_paths is shared, the next role's
	 * search replaces it, so each role advances one tile per call. A role with no route is marked
	 * FALSE.
	 */
	private void RLogic(Role r) {

		r.stopAction();

		// A role caught by a trap (JIAZI) skips one turn, then returns to IDEL.
		if (r.getState() == Role.JIAZI) {
			r.setState(Role.IDEL); // 封印状态
			return;
		}

		// Pixel to tile: a role at x 168 is in column 168 / 48 = 3.
		m_findStartx = (int) (r.getPositionX() / m_tile_width);
		m_findStarty = (int) (r.getPositionY() / m_tile_height);

		m_paths = null; // 清空数组

		ArrayList<ArrayList<AStarStep>> m_paths_count = new ArrayList<ArrayList<AStarStep>>(); // 所有可以的结果
		List<int[]> endPosition = new ArrayList<int[]>(); // 这个取决于所有可用的结果对应的地图的洞口坐标

		endPosition.removeAll(endPosition);
		m_paths_count.removeAll(m_paths_count);

		System.out.println("aaaaaaaa   " + m_map.isBlockedAt(m_findStartx, m_findStarty));

		for (int i = 0; i < passTile.length; i++) {

			// passTile stores the row first, so index 1 gives the column.
			int m_endx = passTile[i][1];
			int m_endy = passTile[i][0];

			ArrayList<AStarStep> m_paths = m_astar.findPath(this.m_findStartx, this.m_findStarty, m_endx, m_endy, false);

			if (m_paths != null) {
				if (m_paths.size() >= 0) {
					m_paths_count.add(m_paths);
					endPosition.add(new int[] { m_endx, m_endy });
				}
			}
		}

		if (m_paths_count.size() > 0) {

			ArrayList<AStarStep> m_paths1 = m_paths_count.get(0);

			if (m_paths_count.size() > 1) { // 存在多个方向

				for (int k = 1; k < m_paths_count.size(); k++) {

					ArrayList<AStarStep> path = m_paths_count.get(k);

					// Using <= lets a later exit win ties: for path lengths 5, 3, 3 the third exit
					// is chosen.
					if (path.size() <= m_paths1.size()) {
						m_paths1 = path;
					}

				}

				int index = m_paths_count.indexOf(m_paths1);
				m_endx = endPosition.get(index)[0];
				m_endy = endPosition.get(index)[1];

				// The route to the chosen exit is searched again into the shared field, and m_endx
				// and m_endy now hold that exit.
				m_paths = m_astar.findPath(this.m_findStartx, this.m_findStarty, m_endx, m_endy, false);

			} else { // 只有一个方向

				int index = m_paths_count.indexOf(m_paths1);
				m_endx = endPosition.get(index)[0];
				m_endy = endPosition.get(index)[1];

				m_paths = m_astar.findPath(this.m_findStartx, this.m_findStarty, m_endx, m_endy, false);
			}
		} else { // 如果没有路线

			// FALSE marks a role with no route to any exit; the check keeps the sound from
			// replaying every turn.
			if (r.getState() != Role.FALSE) { // 怕播放太多过关音效
				SoundManager.getInstance().playEffect(R.raw.pass);
				r.setState(Role.FALSE); // 代表出不去
			}

		}

		// m_paths was set to null above, so only a route found for this role starts a move.
		if (m_paths != null && m_paths.size() > 0) {
			m_isRunning = true;
			runNextMove(r);
		}
	}

	/**
	 * Takes the last step of m_paths (the next tile), removes it, turns the role and moves it
	 * there over 0.618 s. The move's stop callback decides whether the role continues, stops or is
	 * trapped.
	 */
	void runNextMove(Role r) {
		if (this.m_paths != null && m_paths.size() > 0) {
			AStarStep step = m_paths.get(m_paths.size() - 1);

			MoveTo move = (MoveTo) MoveTo.make(0.618f, r.getPositionX(), r.getPositionY(), step.getX() * m_tile_width + m_tile_width / 2, step.getY() * m_tile_height
					+ m_tile_height / 2).autoRelease();

			m_paths.remove(m_paths.size() - 1);

			// Direction codes: 2 when moving to smaller x, 3 to larger x, 1 to smaller y, 0 to
			// larger y, and -1 when the role is already at the step's centre.
			int dir2 = -1;

			if (r.getPositionX() > (step.getX() * m_tile_width + m_tile_width / 2)) {
				dir2 = 2;
			} else if (r.getPositionX() < (step.getX() * m_tile_width + m_tile_width / 2)) {
				dir2 = 3;
			} else if (r.getPositionY() > (step.getY() * m_tile_height + m_tile_height / 2)) {
				dir2 = 1;
			} else if (r.getPositionY() < (step.getY() * m_tile_height + m_tile_height / 2)) {
				dir2 = 0;
			}

			r.setDir((byte) dir2);

			Action.Callback callback = new Action.Callback() {

				@Override
				public void onUpdate(int actionPointer, float dt) {
				}

				@Override
				public void onStop(int actionPointer) {

					// After one role reaches an exit m_isRunning is false, so stops that end later
					// do nothing.
					if (canRunning()) {
						// Once any role stands on an exit, every role on an exit is set to WIN
						// and setOver runs once; the other roles' moves that end later stop here.
						if (isEndPosition()) { // 是否坐标跟出口一样
							m_isRunning = false;

							for (int i = 0; i < roleArray.size(); i++) {

								Role r = roleArray.get(i);

								if (r != null) {
									if (isEnd(r)) { // 是否终点
										SoundManager.getInstance().playEffect(R.raw.shuxing_up);
										r.setState(Role.WIN);
									}
								}

							}

							setOver();
							return;
						}

						System.out.println(111111111);

						if (r != null) {
							// Stopping on a trap removes it, turns the tile back to floor, sets
							// JIAZI with the step count cleared, and plays the trap animation; the
							// return means state goes back to WAIT only when that animation ends.
							for (int i = 0; i < jieziArray.size(); i++) {
								int[] position = jieziArray.get(i);

								int x = position[0];
								int y = position[1];
								int s_x = (int) (r.getPositionX() / m_tile_width);
								int s_y = (int) (r.getPositionY() / m_tile_height);

								if (s_x == x && s_y == y) {
									jieziArray.remove(i);

									SoundManager.getInstance().playEffect(R.raw.bj);

									// Same column-major index as in loadLevel: x * 10 + (9 - y).
									Sprite sprite = m_bgs.get(m_tile_y * s_x + (9 - s_y));

									sprite.setTexture(Texture2D.makePNG(R.drawable.tile12));

									r.setState(Role.JIAZI); // 封印状态
									r.setRunNum((byte) 0); // 清空

									// 播放封印动画
									final MWSprite spr = MWSprite.make(R.raw.pa, 0, Texture2D.makePNG(R.drawable.pa), null);
									spr.setPosition(r.getPositionX(), r.getPositionY() + 20);
									spr.playAnimation(0);
									spr.setScale(1.8f);
									spr.setAnchor(0, 0);
									// Each animation frame lasts 1/16 s.
									spr.setUnitInterval(1f / 16);
									jiaMWArray.add(spr);
									spr.setAFCSpriteCallback(new AFCSprite.IAFCSpriteCallback() {

										@Override
										public void onAFCAnimationFrameChanged(int spriteId) {
										}

										@Override
										public void onAFCAnimationEnded(int spriteId) {
											removeChild(spr, true);
											jiaMWArray.remove(spr);
											setState(WAIT);
										}
									});
									addChild(spr);

									return;
								}
							}

							// 说明一个回合
							if (r.getId() == 1 && r.getRunNum() == 1) { // 角色为1
								// Steps per turn by id: role 0 stops after 1, role 1 after 2 and
								// role 2 after 3. For role 2, runNum goes 0 to 1 and 1 to 2 with a
								// new RLogic each time, and the stop with runNum 2 ends the turn.
								r.setState(Role.IDEL);
								r.setRunNum((byte) 0);
							} else if (r.getId() == 2 && r.getRunNum() == 2) { // 角色为2
								r.setState(Role.IDEL);
								r.setRunNum((byte) 0);
							} else if (r.getId() == 0) { // 角色为0
								r.setState(Role.IDEL);
							} else if (r.getId() == 1 || r.getId() == 2) { // 角色为1或2，继续找路线移动
								r.setRunNum((byte) (r.getRunNum() + 1)); // 执行次数+1
								RLogic(r);

								setState(PLAYER_MOVE);
							}
						}

						// When the loop leaves move true the turn is over, and setState(WAIT) lets
						// taps place blockers again and may advance the tutorial.
						boolean move = true; // 是否所有角色都已停下

						// 判断是否所有都在运动
						for (int i = 0; i < roleArray.size(); i++) {
							Role r = roleArray.get(i);
							if (r != null && r.getState() == Role.RUN || r.getState() == Role.WIN) { // 运动或者封印
								move = false;
								break;
							}
						}

						if (move) { // 说明所有的都移动了
							setState(WAIT);
						}
					}
				}

				@Override
				public void onStart(int actionPointer) {
				}
			};

			move.setCallback(callback);
			r.runAction(move);

			setState(PLAYER_MOVE);
		}
	}

	// 坐标、地图
	protected boolean isEnd(Role r) {
		// Compares the role's position with each exit's tile centre for exact equality; the MoveTo
		// targets are built from the same centre formula.
		for (int i = 0; i < passTile.length; i++) {

			int endx = passTile[i][1];
			int endy = passTile[i][0];

			if (r.getPositionX() == endx * m_tile_width + m_tile_width / 2//
					&& //
					r.getPositionY() == endy * m_tile_height + m_tile_height / 2) {
				return true;
			}
		}

		return false;
	}

	// 设置状态，等待时推进剧情
	private void setState(byte state) {
		// Entering WAIT moves the tutorial on from steps 4, 6, 7, 8 or 9 (step 4 falls into the
		// shared case). Step 5 advances only through a correct trap drop.
		this.state = state;
		switch (state) {
		case WAIT:
			switch (juQing_index) {
			case 4: // 点击洞口，1个障碍

			case 6:
			case 7:
			case 8:
			case 9: {
				setJuQing(++juQing_index);
			}
				break;
			}
			break;

		case JUQING:

			break;

		}
	}

	// 只设置状态
	private void setState1(byte state) {
		// Step 4 uses this to enter WAIT without setState advancing the tutorial again inside
		// setJuQing.
		this.state = state;
	}

	// 剧情
	private int juQing_index; // 当前剧情索引

	// 播放剧情
	private void setJuQing(int s) {

		// Node tags used here: 88 arrow, 90 text, 91 shaded strip, 92 hand. Steps 0 to 3 point the
		// arrow at the side buttons; steps 4 and 5 walk through placing a blocker and a trap. Step
		// 6 has no case and changes nothing on screen.
		juQing_index = s;

		// 暂停引导
		switch (s) {
		case 0: { // 箭头 + 遮置层+文字

			// 箭头
			Sprite img_jiantou = Sprite.make(R.drawable.new_player_2);
			img_jiantou.setPosition(660f, 370);
			img_jiantou.setTag(88);
			addChild(img_jiantou);

			// 黑色蒙版
			ColorLayer colorLayer = ColorLayer.make(WYColor4B.make(0, 0, 0, 170));
			colorLayer.setPosition(0f, 0f);
			colorLayer.setAnchor(0, 0f);
			colorLayer.setContentSize(800f, 80f);
			colorLayer.setTag(91);
			addChild(colorLayer);

			// 文字
			tipLabel = Label.make("0123", 26, "DFPHaiBaoW12_GB.ttf", false, 0, 0);
			tipLabel.setText("温馨提示： 此功能为 【暂停】按钮，点击屏幕任意地，继续");
			tipLabel.setAnchor(0.5f, 0.5f);
			tipLabel.setPosition(400f, 40f);
			tipLabel.setTag(90);
			tipLabel.setColor(WYColor3B.make(0xFF, 0, 0));
			addChild(tipLabel);

			IntervalAction delay = DelayTime.make(2.0f);
			IntervalAction scale = (IntervalAction) ScaleBy.make(0.2f, 1.1f).autoRelease();
			IntervalAction scaleBack = (IntervalAction) scale.reverse().autoRelease();

			IntervalAction all = (IntervalAction) Sequence.make(delay, scale, scaleBack).autoRelease();
			Action repeat = (Action) RepeatForever.make(all).autoRelease();

			img_jiantou.runAction(repeat);
		}
			break;

		case 1: {
			Node node = getChild(88);
			// Steps 1 to 3 move the arrow beside the music button, the trap icon and the item
			// button in turn.
			node.setPosition(660, 290);
			tipLabel.setText("温馨提示： 此功能为 【音乐开关】按钮，点击屏幕任意地，继续");
		}
			break;

		case 2:

			Node node = getChild(88);
			node.setPosition(660, 200);
			tipLabel.setText("【陷阱】道具(说明:踩到它会休息一回合)点击屏幕任意地继续");
			break;
		case 3: {

			node = getChild(88);
			node.setPosition(660f, 120f);
			tipLabel.setText("【静止】道具(说明：保用后可多摆放一个障碍物)，点击屏幕任意地，继续");
			tipLabel.setFontSize(24f);
		}
			break;

		case 4: {

			// Step 4 also leaves JUQING, so wyTouchesEnded takes over: while juQing_index is 4 it
			// accepts only tile (6, 4), and wyTouchesBegan ignores touches.
			removeChild(88, true);

			tipLabel.setText("点击此处放上障碍物，阻止它进入洞中");
			tipLabel.setFontSize(26f);

			// 小手
			Sprite img_hand = Sprite.make(R.drawable.hand);
			img_hand.setPosition(400f, 150f);
			img_hand.setTag(92);
			addChild(img_hand);

			setState1(WAIT);
		}
			break;

		case 5:

			tipLabel.setText("拖动道具陷阱道具，到指定位置，松手");

			node = getChild(92);

			IntervalAction delay = DelayTime.make(2.0f);

			// The hand slides from (800, 100) to (380, 100) over 1.5 s, pauses 2 s and repeats,
			// showing the drag from the trap icon.
			IntervalAction move = (IntervalAction) MoveTo.make(1.5f, 800f, 100, 380, 100f).autoRelease();

			IntervalAction all = (IntervalAction) Sequence.make(move, delay).autoRelease();
			Action repeat = (Action) RepeatForever.make(all).autoRelease();
			node.runAction(repeat);

			break;

		case 7: {
			removeChild(92, true);
			tipLabel.setText("摆放障碍物，围堵浣熊");
		}
			break;

		case 8: {
			tipLabel.setText("小熊触发【陷阱】道具，本回全停止走,摆放障碍物");
		}
			break;

		case 9: {
			removeChild(tipLabel, true);
			removeChild(91, true);
			// Saving 1 here stops checkFirst from running the tutorial again. Resetting the index
			// to 0 makes the pause and music buttons work again.
			RecordManager.saveLevel("jf112", 1);
			juQing_index = 0; // 剧情重新播放

			HelpView hv = new HelpView(0);
			hv.autoRelease(true);
			Director.getInstance().pushScene(hv);
		}
			break;

		}
	}

	/**
	 * True when any role is on any exit's centre; as a side effect it leaves m_endx and m_endy set
	 * to the last exit compared.
	 */
	boolean isEndPosition() {
		for (int j = 0; j < roleArray.size(); j++) {

			Role r = roleArray.get(j);

			if (r != null) {
				for (int i = 0; i < passTile.length; i++) {

					m_endx = passTile[i][1];
					m_endy = passTile[i][0];

					float r_x = r.getPositionX();
					float r_y = r.getPositionY();

					if (r_x == m_endx * m_tile_width + m_tile_width / 2//
							&& //
							r_y == m_endy * m_tile_height + m_tile_height / 2) {
						return true;
					}
				}
			}
		}

		return false;
	}

	void setStartPosition() {
		// Places m_moveSprite at the centre of tile (m_startx, m_starty) and makes that tile the
		// search start.
		this.m_moveSprite.setPosition(m_startx * m_tile_width + m_tile_width / 2, m_starty * m_tile_height + m_tile_height / 2);

		this.m_findStartx = m_startx;
		this.m_findStarty = m_starty;
	}

	/**
	 * True only while a drag that began on the trap icon is in progress, with traps left to place.
	 */
	private boolean touchJia;

	/**
	 * Trap animations still playing; updata ticks them and each removes itself when it ends.
	 */
	private List<MWSprite> jiaMWArray = new ArrayList<MWSprite>();

	/**
	 * During the tutorial's JUQING state or step 4, touches are consumed here. Otherwise, in WAIT,
	 * a press on the trap icon with traps left creates a drag sprite that grows to double size and
	 * switches to FANG_JIA.
	 */
	@Override
	public boolean wyTouchesBegan(MotionEvent event) {

		// 剧情
		if (state == JUQING || juQing_index == 4) {
			return true;
		}

		WYPoint e = Director.getInstance().convertToGL(event.getX(), event.getY());
		touchJia = img_jia.hitTest(e.x, e.y);

		// This local copy of the count comes from the label and hides the jia_num field.
		int jia_num = Integer.parseInt(label_jia.getText());

		if (state == WAIT && touchJia) {

			if (jia_num <= 0) {
				touchJia = false;
			} else {

				jia = Sprite.make(R.drawable.jia);
				jia.setPosition(e.x, e.y);
				jiaAction = ScaleTo.make(0.2f, 1f, 2f);
				jia.runAction(jiaAction);
				addChild(jia);

				setState(FANG_JIA);
			}
		}

		return super.wyTouchesPointerBegan(event);
	}

	private Sprite jia;

	/**
	 * Moves the dragged trap sprite with the finger while a drag started on the icon.
	 */
	@Override
	public boolean wyTouchesMoved(MotionEvent event) {
		if (touchJia) {
			WYPoint e = Director.getInstance().convertToGL(event.getX(), event.getY());
			if (jia != null)
				jia.setPosition(e.x, e.y);
		}
		return super.wyTouchesMoved(event);
	}

	/**
	 * In WAIT a tap blocks a tile; in FANG_JIA the trap is dropped; in JUQING the tutorial moves
	 * on. As an example, a touch at (400, 150) is tile (8, 3).
	 */
	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		WYPoint e = Director.getInstance().convertToGL(event.getX(), event.getY());

		switch (state) {
		case WAIT:
			int x = (int) (e.x / m_tile_width);
			int y = (int) (e.y / m_tile_height);

			if (x < m_tile_x && y < m_tile_y) {

				Log.d("tile_x", x + "");
				Log.d("tile_y", y + "");
				Log.d("juQing_index", juQing_index + "");

				// In step 4 only tile (6, 4) is accepted; during step 5 all taps are ignored until
				// the trap is dropped.
				if (juQing_index == 4 && (x != 6 || y != 4)) {
					return true;
				} else if (juQing_index == 5) { // 等图标落下再引导
					return true;
				}

				for (int i = 0; i < jieziArray.size(); i++) {
					int[] position = jieziArray.get(i);

					int px = position[0];
					int py = position[1];

					if (x == px && y == py) {
						return true;
					}
				}

				if (passTile != null) {
					for (int i = 0; i < passTile.length; i++) {
						if (x == passTile[i][1] && y == passTile[i][0]) { // 只能用坐标
							return true;
						}
					}
				}

				if (roleArray != null) { // 角色上的点不能点击
					for (int i = 0; i < roleArray.size(); i++) {
						Role r = roleArray.get(i);

						if (r != null) {
							int s_x = (int) (r.getPositionX() / m_tile_width);
							int s_y = (int) (r.getPositionY() / m_tile_height);

							if (x == s_x && y == s_y) {
								return true;
							}
						}
					}
				}

				if (roleArray != null) {

					for (int i = 0; i < roleArray.size(); i++) {

						Role r = roleArray.get(i);

						if (r != null) {

							int s_x = (int) (r.getPositionX() / m_tile_width);
							int s_y = (int) (r.getPositionY() / m_tile_height);

							if (x == s_x && y == s_y) {
								return true;
							}

							Sprite sprite = m_bgs.get(m_tile_y * x + (9 - y)); // 地图上对应的块

							// The first role's pass blocks the tile and runs the roles; on the
							// next pass the tile already reads as blocked and the method returns,
							// so one tap blocks one tile and runs runPath at most once.
							if (m_map.isBlockedAt(x, y)) {
								return true;
							}

							m_map.blockTile(x, y);

							sprite.setTexture(tempZA);

							IntervalAction scale = (IntervalAction) ScaleTo.make(0.2f, 1f, 2f).autoRelease();
							IntervalAction scaleBack = (IntervalAction) scale.reverse().autoRelease();

							IntervalAction all = (IntervalAction) Sequence.make(scale, scaleBack).autoRelease();
							sprite.runAction(all);

							// A role standing on the tile held in m_endx and m_endy ends its pass
							// here without moving anyone, and the next pass returns because the
							// tile is now blocked.
							if (s_x == m_endx && s_y == m_endy)
								continue;

							// An armed item blocks the tile without moving the roles, and the flag
							// is used up.
							if (daoju) { // 道具不进行 下面代码
								daoju = false;
								break;
							}

							runPath(); // 自由移动
						}
					}
				}

			} else {
				return true;
			}
			break;

		case FANG_JIA:

			// Entering WAIT first can advance the tutorial; a failed drop below returns and leaves
			// WAIT set.
			setState(WAIT);

			if (!touchJia) {
				return true;
			}

			x = (int) (e.x / m_tile_width);
			y = (int) (e.y / m_tile_height);

			// In step 5 only tile (6, 3) is accepted. Step 5 becomes 6 here, and the
			// setState(WAIT) below then moves 6 on to 7.
			if (juQing_index == 5) { // 指示封蜡位置
				if (x == 6 && y == 3) {
					setJuQing(++juQing_index);
				} else {
					removeChild(jia, true);
					return true;
				}
			}

			Log.d("juQing_index", juQing_index + "");
			Log.d("tile_x1", x + "");
			Log.d("tile_y1", y + "");

			// A drop on an exit, a role, a spot off the grid, a blocked tile or an existing trap
			// removes the drag sprite and keeps the count unchanged.
			if (passTile != null) {
				for (int i = 0; i < passTile.length; i++) {
					if (x == passTile[i][1] && y == passTile[i][0]) { // 只能用坐标
						removeChild(jia, true);
						return true;
					}
				}
			}

			// 角色身上不能放置道具
			for (int i = 0; i < roleArray.size(); i++) {
				Role r = roleArray.get(i);

				if (r != null) {
					int s_x = (int) (r.getPositionX() / m_tile_width);
					int s_y = (int) (r.getPositionY() / m_tile_height);

					if (x == s_x && y == s_y) {
						removeChild(jia, true);
						return true;
					}
				}
			}

			if (x < m_tile_x && y < m_tile_y) {

				if (m_map.isBlockedAt(x, y)) {
					this.removeChild(jia, true);
					return true;
				}

				for (int i = 0; i < jieziArray.size(); i++) { // 地图碰撞就移除
					int[] position = jieziArray.get(i);

					int px = position[0];
					int py = position[1];

					if (x == px && y == py) {
						this.removeChild(jia, true);
						return true;
					}
				}

				// The reverse of jiaAction shrinks the tile that receives the trap.
				IntervalAction scaleBack = (IntervalAction) jiaAction.reverse().autoRelease();

				Sprite sprite = m_bgs.get(m_tile_y * x + (9 - y)); // 放置封蜡的块

				sprite.setTexture(jia.getTexture());

				sprite.runAction(scaleBack);

				jieziArray.add(new int[] { x, y });

				// Only the label is decremented; the jia_num field keeps the count loaded from the
				// file.
				label_jia.setText(String.valueOf(Integer.parseInt(label_jia.getText()) - 1));

				removeChild(jia, true);

				setState(WAIT);

			} else {
				this.removeChild(jia, true);
				return true;
			}
			break;
		case JUQING:

			// Each tap moves steps 0 to 3 on; reaching step 4 leaves JUQING through setState1.
			setJuQing(++juQing_index);

			break;
		}

		return false;
	}

	// 暂停
	public void btn_pause() {
		// Works only while juQing_index is 0, which is true outside the tutorial and during its
		// first step.
		if (juQing_index == 0) {
			Director.getInstance().pushScene(new PauseScene(this));
		}

	}

	private void play_music() { // 播放音乐
		// Tracks change in bands of ten levels: level 23 plays gm_2 and any level of 40 or more
		// plays gm_4; a negative level passes 0.
		int raw = 0;
		if (level >= 0 && level < 10) {
			raw = R.raw.gm_0;
		} else if (level >= 10 && level < 20) {
			raw = R.raw.gm_1;
		} else if (level >= 20 && level < 30) {
			raw = R.raw.gm_2;
		} else if (level >= 30 && level < 40) {
			raw = R.raw.gm_3;
		} else if (level >= 40) {
			raw = R.raw.gm_4;
		}

		SoundManager.getInstance().playBG(raw);
	}

	// 声音
	public void btn_music() {
		// Toggles audio and swaps the icon; when audio comes back on the level's track starts
		// again. Like pause, it works only while juQing_index is 0.
		if (juQing_index == 0) {
			SoundManager.getInstance().setAudio(!SoundManager.getInstance().isAudio());

			if (SoundManager.getInstance().isAudio()) {
				btn_music.setTexture(//
						Texture2D.makePNG(R.drawable.m_music_off), //
						Texture2D.makePNG(R.drawable.m_music_off), //
						null, null);

				play_music();

			} else {
				btn_music.setTexture(//
						Texture2D.makePNG(R.drawable.m_music_on), //
						Texture2D.makePNG(R.drawable.m_music_on), //
						null, null);

				SoundManager.getInstance().pause();
			}
		}

	}

	/**
	 * The back key opens the pause scene, and returning true consumes every key.
	 */
	@Override
	public boolean wyKeyDown(KeyEvent event) {
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			Director.getInstance().pushScene(new PauseScene(this));
		}
		return true;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Removes every child node, frees every A* tile and clears roles, traps and the trap count,
	 * leaving the scene empty until loadLevel runs.
	 */
	public void reset() {
		m_bgs = null;
		tempZA = null;
		passTile = null;

		state = WAIT;

		m_isRunning = false;
		m_paths = null;

		this.removeAllChildren(true);

		System.out.println(this.getChildCount());

		for (int i = 0; i < m_tile_x; i++)
			for (int j = 0; j < m_tile_y; j++)
				m_map.freeTile(i, j);

		roleArray.removeAll(roleArray);

		jia_num = 0;

		jieziArray.removeAll(jieziArray);
	}

	public void setWin() {
		// Levels numbered 49 and up end with the final scene; lower ones push WinView with this
		// scene.
		if (level >= 49) {
			WINLastScene lastScene = new WINLastScene();

			Director.getInstance().pushScene(lastScene);
		} else {

			WinView win = new WinView(this);

			Director.getInstance().pushScene(win);
		}
	}

	public void setOver() { // 游戏结束

		// With record jf2 equal to 1 the player is offered a retry; otherwise only a return to
		// level select.
		if (RecordManager.getLevel("jf2") == 1) {
			btn_back_1();
		} else {
			btn_back_menu();
		}
	}

	// 询问是否重新玩本关卡
	public void btn_back_1() {

		// Two-button dialog: OK calls onOKButton1, cancel calls onCancelButton, and the back key
		// acts as the cancel button at index 1.
		Sprite spr_bg = Sprite.make(Texture2D.makePNG(R.drawable.dialog_bg));

		spr_bg.autoRelease();

		Sprite okBtn = Sprite.make(Texture2D.makePNG(R.drawable.dialog_btn));

		Label okLabel = Label.make("确认", 20);

		okLabel.setColor(new WYColor3B(96, 56, 19));

		okBtn.autoRelease();
		okLabel.autoRelease();

		Sprite cancelBtn = Sprite.make(Texture2D.makePNG(R.drawable.dialog_btn));

		Label cancelLabel = Label.make("取消", 20);
		cancelLabel.setColor(new WYColor3B(96, 56, 19));
		cancelBtn.autoRelease();
		cancelLabel.autoRelease();

		Label content = Label.make("是否重新玩本关卡?");

		Label.make("提示");

		Dialog dialog = Dialog.make();

		dialog.setBackground(spr_bg).setBackgroundPadding(20f, 20f, 20f, 0f).setContent(content)
				.addTwoColumnsButton(okBtn, okLabel, new TargetSelector(this, "onOKButton1(float,Object)", new Object[] { 0f, dialog }), cancelBtn, cancelLabel,
						new TargetSelector(this, "onCancelButton(float,Object)", new Object[] { 0f, dialog }))
				.setTransition(DialogPopupTransition.make()).setBackKeyEquivalentButtonIndex(1).show(true);

		dialog.autoRelease();

	}

	//到菜单
	public void btn_back_menu() {

		// One-button dialog whose OK, which is also the back-key button at index 0, calls
		// onOKButton.
		Sprite spr_bg = Sprite.make(Texture2D.makePNG(R.drawable.dialog_bg));

		spr_bg.autoRelease();

		Sprite okBtn = Sprite.make(Texture2D.makePNG(R.drawable.dialog_btn));

		Label okLabel = Label.make("确认", 20);
		okLabel.setColor(new WYColor3B(96, 56, 19));

		okBtn.autoRelease();
		okLabel.autoRelease();

		Sprite cancelBtn = Sprite.make(Texture2D.makePNG(R.drawable.dialog_btn));

		Label cancelLabel = Label.make("取消", 20);
		cancelLabel.setColor(new WYColor3B(96, 56, 19));
		cancelBtn.autoRelease();
		cancelLabel.autoRelease();

		Label content = Label.make("返回选择关卡界面!");

		Label.make("提示");

		Dialog dialog = Dialog.make();

		dialog.setBackground(spr_bg).setBackgroundPadding(20f, 20f, 20f, 0f).setContent(content)
				.addButton(okBtn, okLabel, new TargetSelector(this, "onOKButton(float,Object)", new Object[] { 0f, dialog }))
				.setTransition(DialogPopupTransition.make()).setBackKeyEquivalentButtonIndex(0).show(true);

		dialog.autoRelease();

	}

	/**
	 * Replaces this scene with the level-select scene LevelS2(0).
	 */
	public void onOKButton(float f, Object dialog) {
		Director.getInstance().replaceScene(new LevelS2(0));
	}

	/**
	 * Runs the retry purchase on the GL view's thread. Success starts a new scene for the same
	 * level; failure or cancel saves 0 to record kk_ds_level and opens MenuView.
	 */
	public void onOKButton1(float f, Object dialog) {

		MainActivity.activity.mGLSurfaceView.post(new Runnable() {

			@Override
			public void run() {

				// 调用计费
				String PID = "112023";
				EgamePay.pay(MainActivity.activity, PID, new EgamePayListener() {
					@Override
					public void paySuccess(String paycode) {
						Toast.makeText(MainActivity.activity, "道具支付成功。", Toast.LENGTH_LONG).show();
						Director.getInstance().replaceScene(new GameView2(level));
					}

					@Override
					public void payFailed(String paycode, int errorInt) {
						Toast.makeText(MainActivity.activity, "道具支付失败：" + errorInt, Toast.LENGTH_LONG).show();
						RecordManager.saveLevel("kk_ds_level", 0);
						Director.getInstance().replaceScene(new MenuView());
					}

					@Override
					public void payCancel(String paycode) {
						Toast.makeText(MainActivity.activity, "道具支付操作被取消。", Toast.LENGTH_LONG).show();
						RecordManager.saveLevel("kk_ds_level", 0);
						Director.getInstance().replaceScene(new MenuView());
					}
				});
			}
		});
	}

	public void onCancelButton(float delta, Object data) {
		// Same exit as a failed retry purchase: record kk_ds_level is set to 0 and the menu opens.
		RecordManager.saveLevel("kk_ds_level", 0);
		Director.getInstance().replaceScene(new MenuView());
	}

}

/*
 * Runs a Box2D scene. initWorld creates the world, its ground body and a texture renderer.
 * initEdge walls the window with four edges on that ground body, and createCompoundShapes2 adds a
 * textured bar pinned to a point by a revolute joint. A scheduled update steps the world at a
 * fixed 1/60 s per call. The other builders make boxes and circles the same way, converting pixel
 * positions and sizes to meters through mBox2D.
 */
package com.view;

import com.example.light1.R;
import com.wiyun.engine.box2d.Box2D;
import com.wiyun.engine.box2d.Box2DRender;
import com.wiyun.engine.box2d.collision.CircleShape;
import com.wiyun.engine.box2d.collision.EdgeShape;
import com.wiyun.engine.box2d.collision.PolygonShape;
import com.wiyun.engine.box2d.dynamics.Body;
import com.wiyun.engine.box2d.dynamics.BodyDef;
import com.wiyun.engine.box2d.dynamics.Fixture;
import com.wiyun.engine.box2d.dynamics.FixtureDef;
import com.wiyun.engine.box2d.dynamics.World;
import com.wiyun.engine.box2d.dynamics.joints.RevoluteJointDef;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYSize;
import com.wiyun.engine.utils.TargetSelector;

public class GameView extends Scene implements World.IQueryCallback {

	protected Box2D mBox2D;
	protected World mWorld;
	protected Body mGroundBody;
	private Box2DRender render;
	private WYSize windowSize;

	/**
	 * Order matters: initWorld must run before initEdge and the shape builders, which use mBox2D,
	 * mWorld, mGroundBody and render. windowSize must also be read before initEdge.
	 */
	public GameView() {
		initImage();
		windowSize = Director.getInstance().getWindowSize();
		initWorld();
		initEdge();
		createCompoundShapes2();
		schedule(new TargetSelector(this, "update(float)",
				new Object[] { 0.0f }));
		autoRelease(true);
	}

	private void initImage() {
	}

	/** 创建四条边线 */
	private void initEdge() {
		// 取窗口的宽度和高度（米单位）
		final float winSizeX = mBox2D.pixel2Meter(windowSize.width);
		final float winSizeY = mBox2D.pixel2Meter(windowSize.height);

		BodyDef bd = BodyDef.make();// 四条分开的边共同处于一个body内
		bd.setPosition(0.0f, 0.0f);
		// All four edges become fixtures of the one ground body made in initWorld.
		Body ground = mGroundBody;
		bd.destroy();
		EdgeShape groundShape = EdgeShape.make();

		// Bottom edge from (0, 0) to (width, 0); the next three trace the top, left and right.
		groundShape.setEndpoints(0.0f, 0.0f, winSizeX, 0.0f);// 定义一个边形，线形（p1-->p2)
		FixtureDef fd = FixtureDef.make();
		fd.setShape(groundShape);// 底部
		ground.createFixture(fd);// 加入到body
		fd.destroy();

		groundShape = EdgeShape.make();
		groundShape.setEndpoints(0.0f, winSizeY, winSizeX, winSizeY);
		fd = FixtureDef.make();
		fd.setShape(groundShape);// 顶部
		ground.createFixture(fd);
		fd.destroy();

		groundShape = EdgeShape.make();
		groundShape.setEndpoints(0.0f, winSizeY, 0.0f, 0.0f);
		fd = FixtureDef.make();
		fd.setShape(groundShape);// 左侧
		ground.createFixture(fd);
		fd.destroy();
		groundShape = EdgeShape.make();
		groundShape.setEndpoints(winSizeX, 0.0f, winSizeX, winSizeY);
		fd = FixtureDef.make();
		fd.setShape(groundShape);// 右侧
		ground.createFixture(fd);
		fd.destroy();
	}

	public void update(float delta) {
		// Every call advances the world 1/60 s whatever delta is, so simulation speed follows the
		// frame rate.
		final float timeStep = 1.0f / 60.0f;// 每隔1/60秒模拟一次,动画质量设置,物理仿真的时间步长
		final int velocityIterations = 10;// 物理仿真中,每次碰撞检测迭代速度,越大约精确
		final int positionIterations = 10; // 物理仿真中,每次碰撞检测迭代位置,越大约精确

		mWorld.step(timeStep, velocityIterations, positionIterations);
		// Forces are cleared after each step, so any applied force must be reapplied before the
		// next one.
		mWorld.clearForces();

		System.out.println(mWorld.getContactCount());
	}

	/** 初始化世界 */
	private void initWorld() {
		mBox2D = Box2D.make(); // 创建Box2D
		mBox2D.setDebugDraw(true);
		mWorld = mBox2D.getWorld(); // 取得World对象
		mBox2D.setPosition(0, 0);
		// Gravity of 10 m/s² toward negative y.
		mWorld.setGravity(0.0f, -10.0f);// 新建世界时,设置重力加速度
		addChild(mBox2D); // 将Box2D添加到Scene中, 将会自动更新World
		BodyDef bodyDef = BodyDef.make(); // 创建Body定义
		// A body made from a default definition; in Box2D that is static, so the walls and the
		// joint anchor never move.
		mGroundBody = mBox2D.getWorld().createBody(bodyDef); // 把定义对象添加到World中
		bodyDef.destroy();

		// The renderer must be set here before any builder calls bindTexture on it.
		render = Box2DRender.make();
		mBox2D.setBox2DRender(render);

		setTouchEnabled(true);
	}

	/*** 创建拼合项 */
	private void createCompoundShapes() {
		Texture2D img_t = Texture2D.makePNG(R.drawable.bar);
		int width = (int) img_t.getWidth();
		int height = (int) img_t.getHeight();

		int dx = 400;
		int dy = 200;
		BodyDef bd = BodyDef.make();
		bd.setType(2); // 申明为动态刚体
		Body stickBody = mWorld.createBody(bd);
		// Unlike createCompoundShapes2, this moves the bar to the anchor point before jointing it.
		stickBody.setTransform(mBox2D.pixel2Meter(dx), mBox2D.pixel2Meter(dy),
				0); // 设置该刚体的位置和角度
		bd.destroy();

		// 添加此Body的形状
		PolygonShape stick = PolygonShape.make();
		stick.setAsBox(mBox2D.pixel2Meter(width) / 2,
				mBox2D.pixel2Meter(height) / 2);

		FixtureDef fd = FixtureDef.make();
		fd.setShape(stick);
		fd.setRestitution(1.0f); // 弹性系数
		fd.setFriction(0.0f);
		fd.setDensity(1.0f);
		Fixture f = stickBody.createFixture(fd);
		fd.destroy();

		RevoluteJointDef jd = RevoluteJointDef.make();
		jd.setBodyA(mGroundBody);
		jd.setBodyB(stickBody);
		jd.setLocalAnchorA(mBox2D.pixel2Meter(dx), mBox2D.pixel2Meter(dy));
		jd.setLocalAnchorB(0.0f, 0.0f);
		mWorld.createJoint(jd);
		jd.destroy();

		Texture2D tex = Texture2D.makePNG(R.drawable.bar);
		render.bindTexture(f, tex);
	}

	/**
	 * The bar body stays at the origin. The joint ties its centre (local anchor 0, 0) to the
	 * ground point (400, 200) in pixels, so the solver pulls the bar there and then lets it only
	 * spin about that point.
	 */
	private void createCompoundShapes2() {
		Texture2D img_t = Texture2D.makePNG(R.drawable.bar);
		int width = (int) img_t.getWidth();
		int height = (int) img_t.getHeight();

		int dx = 400;
		int dy = 200;
		BodyDef bd = BodyDef.make();
		bd.setType(2); // 申明为动态刚体
		Body stickBody = mWorld.createBody(bd);
		bd.destroy();

		// 添加此Body的形状
		PolygonShape stick = PolygonShape.make();
		// setAsBox takes half extents, so halving gives a box the size of the texture.
		stick.setAsBox(mBox2D.pixel2Meter(width) / 2,
				mBox2D.pixel2Meter(height) / 2);

		FixtureDef fd = FixtureDef.make();
		fd.setShape(stick);
		// Restitution 1 with no friction makes contacts keep their full bounce.
		fd.setRestitution(1.0f); // 弹性系数
		fd.setFriction(0.0f);
		fd.setDensity(1.0f);
		Fixture f = stickBody.createFixture(fd);
		fd.destroy();

		RevoluteJointDef jd = RevoluteJointDef.make();
		jd.setBodyA(mGroundBody);
		jd.setBodyB(stickBody);
		jd.setLocalAnchorA(mBox2D.pixel2Meter(dx), mBox2D.pixel2Meter(dy));
		jd.setLocalAnchorB(0.0f, 0.0f);
		mWorld.createJoint(jd);
		jd.destroy();

		Texture2D tex = Texture2D.makePNG(R.drawable.bar);
		// Draws the texture on the fixture through the renderer.
		render.bindTexture(f, tex);
	}

	/** 创建StickyBox */
	private void createPolygonShape(int dx, int dy, float angle, int type) {
		Texture2D tex = Texture2D.makePNG(R.drawable.w_1);
		float width = tex.getWidth();
		float height = tex.getHeight();

		// 使用BodyDef定义来创建Body
		BodyDef bd = BodyDef.make();
		bd.setType(type);

		bd.setAngle((float) (angle * Math.PI / 180));
		Body body = mWorld.createBody(bd);
		body.setTransform(mBox2D.pixel2Meter(dx), mBox2D.pixel2Meter(dy), (float) (angle * Math.PI / 180));
		bd.destroy();

		// 将刚性对象的大小设置为图片大小
		PolygonShape box = PolygonShape.make();

		box.setAsBox(mBox2D.pixel2Meter(width) / 2,
				mBox2D.pixel2Meter(height) / 2);

		FixtureDef fd = FixtureDef.make();
		fd.setShape(box);
		fd.setRestitution(0.5f);
		fd.setFriction(0.5f);
		fd.setDensity(1.0f);
		Fixture f = body.createFixture(fd);
		fd.destroy();

		render.bindTexture(f, tex);

	}

	/**
	 * Builds a textured circle. Unlike createPolygonShape, angle goes to setTransform without
	 * conversion, so it is read as radians.
	 */
	private void createCircle(int x, int y, int angle, int radius, int type) {
		Texture2D tex = Texture2D.makePNG(R.drawable.w_1);

		// 使用BodyDef定义来创建Body
		BodyDef bd = BodyDef.make();
		bd.setType(type);
		Body body = mWorld.createBody(bd);
		body.setTransform(mBox2D.pixel2Meter(x), mBox2D.pixel2Meter(y), angle);
		bd.destroy();

		CircleShape cs = CircleShape.make();
		FixtureDef fixDef = FixtureDef.make();
		fixDef.setShape(cs);
		fixDef.setRestitution(0.5f);
		fixDef.setDensity(1.0f);
		cs.setRadius(mBox2D.pixel2Meter(radius));

		Fixture f = body.createFixture(fixDef);
		fixDef.destroy();

		render.bindTexture(f, tex);
	}

	/** 初始化图片 */
	private void initTexture() {
		Sprite img_bg = Sprite.make(R.drawable.bg);
		img_bg.setAnchor(0, 0);
		img_bg.setPosition(0, 0);
		img_bg.autoRelease();
		addChild(img_bg);
	}

	@Override
	public boolean reportFixture(int fixturePointer) {
		return false;
	}
}

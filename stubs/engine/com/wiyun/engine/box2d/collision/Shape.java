// Stand-in for the engine's Box2D shape base (the real engine cannot be had): a shape a fixture
// takes.
package com.wiyun.engine.box2d.collision;

public abstract class Shape {
}

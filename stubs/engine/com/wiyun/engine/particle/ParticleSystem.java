// Stand-in for the engine's ParticleSystem (the real engine cannot be had): holds the emitter's
// settings as they are set; no particles are simulated or drawn.
package com.wiyun.engine.particle;

import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ParticleSystem extends Node {
	private final int maxParticles;
	private final Map<String, float[]> settings = new LinkedHashMap<String, float[]>();
	private Texture2D texture;
	private boolean blendAdditive;

	protected ParticleSystem(int maxParticles) {
		this.maxParticles = maxParticles;
	}

	private void set(String name, float... values) {
		settings.put(name, values);
	}

	public void setDuration(float duration) {
		set("duration", duration);
	}

	public void setParticleGravity(float x, float y) {
		set("gravity", x, y);
	}

	public void setDirectionAngleVariance(float angle, float variance) {
		set("angle", angle, variance);
	}

	public void setSpeedVariance(float speed, float variance) {
		set("speed", speed, variance);
	}

	public void setRadialAccelerationVariance(float accel, float variance) {
		set("radialAccel", accel, variance);
	}

	public void setTangentialAccelerationVariance(float accel, float variance) {
		set("tangentialAccel", accel, variance);
	}

	public void setParticlePositionVariance(float x, float y, float varianceX, float varianceY) {
		set("position", x, y, varianceX, varianceY);
	}

	public void setLifeVariance(float life, float variance) {
		set("life", life, variance);
	}

	public void setStartSizeVariance(float size, float variance) {
		set("startSize", size, variance);
	}

	public void setEmissionRate(float rate) {
		set("emissionRate", rate);
	}

	public void setStartColorVariance(float r, float g, float b, float a, float vr, float vg, float vb, float va) {
		set("startColor", r, g, b, a, vr, vg, vb, va);
	}

	public void setEndColorVariance(float r, float g, float b, float a, float vr, float vg, float vb, float va) {
		set("endColor", r, g, b, a, vr, vg, vb, va);
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
	}

	public void setBlendAdditive(boolean additive) {
		blendAdditive = additive;
	}

	@Override
	protected String describe() {
		return getClass().getSimpleName() + " of " + texture + ", up to " + maxParticles + ", rate "
				+ Arrays.toString(settings.get("emissionRate")) + (blendAdditive ? ", additive" : "");
	}
}

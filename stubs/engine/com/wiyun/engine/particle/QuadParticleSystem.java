// Stand-in for the engine's QuadParticleSystem (the real engine cannot be had): a ParticleSystem
// whose particles would be textured quads.
package com.wiyun.engine.particle;

public class QuadParticleSystem extends ParticleSystem {
	protected QuadParticleSystem(int maxParticles) {
		super(maxParticles);
	}
}

/*
 * Sets up a rain-like particle effect: a quad particle system that emits without end from a
 * horizontal spread sized by half the window width. Particles head down within 5 degrees of
 * straight down, drift right under gravity, and fade to half alpha. make is the factory, and all
 * tuning happens once in the constructor.
 */
package com.game;

import com.example.light1.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

public class ParticleRain extends QuadParticleSystem
{
  public static ParticleSystem make()
  {
    return new ParticleRain();
  }
  
  protected ParticleRain()
  {
    // The default capacity is 1000 live particles.
    this(1000);
  }
  
  protected ParticleRain(int maxParticles)
  {
    super(maxParticles);
    
    // runs forever
    setDuration(-1);

    // gravity
    setParticleGravity(10, -10);

    // angle
    setDirectionAngleVariance(-90, 5);

    // speed of particles
    setSpeedVariance(130, 30);

    // radial
    setRadialAccelerationVariance(0, 1);

    // tangential
    setTangentialAccelerationVariance(0, 1);

    // emitter position
    setParticlePositionVariance(
        0, 0, Director.getInstance().getWindowSize().width / 2, 0);
    // Every particle lives exactly 4.5 seconds, since the variance is zero.
    setLifeVariance(4.5f, 0);
    
    // size, in pixels
    setStartSizeVariance(4.0f, 2.0f);

    // emission rate
    setEmissionRate(20);

    // color of particles
    setStartColorVariance(0.7f, 0.8f, 1.0f, 1.0f,
        0.0f, 0.0f, 0.0f, 0.0f);
    setEndColorVariance(0.7f, 0.8f, 1.0f, 0.5f,
        0.0f, 0.0f, 0.0f, 0.0f);
    
    setTexture(Texture2D.makePNG(R.drawable.fire));
    setBlendAdditive(false);
  }
}

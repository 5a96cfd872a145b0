package com.view;

import com.example.light1.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.particle.QuadParticleSystem;

/**
 * 下雪效果, made like ParticleRain but slower, larger and white.
 */
public class ParticleSnow extends QuadParticleSystem
{
  public static ParticleSystem make()
  {
    return new ParticleSnow();
  }

  protected ParticleSnow()
  {
    this(700);
  }

  protected ParticleSnow(int maxParticles)
  {
    super(maxParticles);

    // runs forever
    setDuration(-1);

    // gravity
    setParticleGravity(0, -1);

    // angle
    setDirectionAngleVariance(-90, 5);

    // speed of particles
    setSpeedVariance(5, 1);

    // radial
    setRadialAccelerationVariance(0, 1);

    // tangential
    setTangentialAccelerationVariance(0, 1);

    // emitter position
    setParticlePositionVariance(
        0, 0, Director.getInstance().getWindowSize().width / 2, 0);
    setLifeVariance(45, 15);

    // size, in pixels
    setStartSizeVariance(10.0f, 5.0f);

    // emission rate
    setEmissionRate(10);

    // color of particles
    setStartColorVariance(1.0f, 1.0f, 1.0f, 1.0f,
        0.0f, 0.0f, 0.0f, 0.0f);
    setEndColorVariance(1.0f, 1.0f, 1.0f, 0.0f,
        0.0f, 0.0f, 0.0f, 0.0f);

    setTexture(Texture2D.makePNG(R.drawable.snow1));
    setBlendAdditive(false);
  }
}

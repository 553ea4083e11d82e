/*
 * Scatters a fixed number of stars at random viewport positions, with starting alpha in [0, 1) and
 * scale in [0.5, 2.0); updates then change only alpha.
 */
package com.welralio.gameforluck

import android.graphics.PointF
import kotlin.random.Random

class StarParticleSystem(
    override val viewPortWidth: Float,
    override val viewPortHeight: Float,
    override val particleCount: Int
) : ParticleSystem() {
    /**
     * Declared before particles, so it is already set when prepare runs during construction.
     */
    private val random = Random.Default

    val particles = prepare()

    override fun prepare(): List<Particle> = List(particleCount) {
        val (x, y) = getRandomVect(0f, 0f, viewPortWidth, viewPortHeight, random)
        Particle(alpha = random.nextFloat(), pos = PointF(x, y), scale = 0.5f + random.nextFloat() * 1.5f)
    }

    // Each star's brightness drifts a little, so the sky twinkles
    override suspend fun update() {
        particles.forEach {
            it.alpha = (it.alpha + (random.nextFloat() - 0.5f) * 0.2f).coerceIn(0.1f, 1f)
        }
    }
}

/*
 * Builds four fixed planets around the given center, each paired with a moon that starts at the
 * planet's angle and turns four times as fast.
 */
package com.welralio.gameforluck

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

// Orbits and sizes are fractions of half the shorter screen side, so every planet fits on screen.
class SolarSystem(private val center: Offset) {
    private val unit = minOf(center.x, center.y)

    val planets = listOf(
        planet(0.25f, 0.035f, Color(0xFFFF7043), 0.030, 0.0),
        planet(0.45f, 0.050f, Color(0xFF42A5F5), 0.020, 2.0),
        planet(0.65f, 0.045f, Color(0xFF66BB6A), 0.014, 4.0),
        planet(0.85f, 0.065f, Color(0xFFFFCA28), 0.009, 1.0)
    )

    /**
     * Example with center (540, 960): unit is 540, so the first planet gets orbit 135 and size
     * 18.9.
     */
    private fun planet(orbit: Float, size: Float, color: Color, velocity: Double, radian: Double) =
        Planet(center, unit * orbit, unit * size, color, velocity, radian, Moon(radian = radian, velocity = velocity * 4))
}

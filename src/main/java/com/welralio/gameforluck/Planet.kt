package com.welralio.gameforluck

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import kotlin.math.cos
import kotlin.math.sin

class Moon(var x: Float = 0f, var y: Float = 0f, var radian: Double, val velocity: Double)

class Planet(
    private val center: Offset,
    val orbitRadius: Float,
    val radius: Float,
    val planetColor: Color,
    private val velocity: Double,
    private var radian: Double,
    val moon: Moon
) {
    var x = 0f
        private set
    var y = 0f
        private set

    init {
        place()
    }

    // Moves the planet along its orbit around the center, and its moon around the planet
    fun update() {
        radian += velocity
        place()
    }

    private fun place() {
        x = (center.x + cos(radian) * orbitRadius).toFloat()
        y = (center.y + sin(radian) * orbitRadius).toFloat()
        updateMoon()
    }
}

// Moves the moon along its orbit, 5 units outside the planet's radius
fun Planet.updateMoon() {
    moon.radian += moon.velocity
    moon.x = (x + cos(moon.radian) * (radius + 5)).toFloat()
    moon.y = (y + sin(moon.radian) * (radius + 5)).toFloat()
}

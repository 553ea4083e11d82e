package com.welralio.gameforluck

import kotlin.math.cos
import kotlin.math.sin

// Moves the moon along its orbit, 5 units outside the planet's radius
fun Planet.updateMoon() {
    moon.radian += moon.velocity
    moon.x = (x + cos(moon.radian) * (radius + 5)).toFloat()
    moon.y = (y + sin(moon.radian) * (radius + 5)).toFloat()
}

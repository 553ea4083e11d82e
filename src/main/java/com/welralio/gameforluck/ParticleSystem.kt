package com.welralio.gameforluck

import kotlin.random.Random

abstract class ParticleSystem {

    abstract suspend fun update()
    abstract fun prepare():List<Particle>

    abstract val particleCount: Int
    abstract val viewPortWidth: Float
    abstract val viewPortHeight: Float
}


fun getRandomVect(minX: Float, minY: Float, maxX: Float, maxY: Float,random: Random): FloatArray {
    val randomX = random.nextDouble() * (maxX - minX) + minX
    val randomY = random.nextDouble() * (maxY - minY) + minY
    return floatArrayOf(randomX.toFloat(), randomY.toFloat())
}

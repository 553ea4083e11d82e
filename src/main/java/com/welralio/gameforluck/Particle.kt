package com.welralio.gameforluck

import android.graphics.PointF

data class Particle(var alpha: Float, var pos: PointF, var scale: Float )

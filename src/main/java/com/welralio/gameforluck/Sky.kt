/*
 * Draws a 200dp sky header that picks its look from the system dark theme: a flat blue day
 * background, or a black night field of white star particles turning slowly. Caller content is
 * drawn on top of either sky. The night sky keeps one StarParticleSystem, sizes it to twice the
 * screen, and on each draw pass launches its update and then paints its particles.
 */
package com.welralio.gameforluck

import android.graphics.PointF
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun Sky(
    content: @Composable BoxScope.() -> Unit
){
    // Pixel height of the 200dp box; at density 2 this is 400px, passed to NightSky as its height.
    val skyHeight = LocalDensity.current.run { 200.dp.toPx() }
    Box(
        Modifier.fillMaxWidth().height(200.dp)
    ){
        Box(Modifier
        ){
            if(isSystemInDarkTheme()){
                NightSky(skyHeight)
            }else{
                DaySky()
            }
            // Drawn after the sky so it sits above it.
            content()
        }
    }
}

@Composable
fun DaySky() {
    Box(Modifier.fillMaxSize().background(Color(0xFF1FB4FF))){
        Canvas(modifier = Modifier.fillMaxSize()) {

        }
    }
}

@Composable
fun NightSky(height: Float,
             particleCount: Int = 1000
){
    // Uses the screen width, not the measured width of this box.
    val width = LocalDensity.current.run { LocalConfiguration.current.screenWidthDp.dp.toPx() }
    // Doubled on both axes to match the 2x scale below; remember keeps the first system, so later
    // size changes are not applied.
    val particleSystem = remember { mutableStateOf(StarParticleSystem((width*2f),(height*2f),particleCount)) }

    val infiniteTransition = rememberInfiniteTransition()
    // Linear 0 to 360 degrees over 80000 ms, so one full turn each 80 seconds; restarting at 0
    // looks the same as 360.
    val animation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = tween<Float>(80000, easing = LinearEasing).let { animation ->
            infiniteRepeatable(animation, repeatMode = RepeatMode.Restart)
        }
    )

    val coroutineScope = rememberCoroutineScope()
    val stars by particleSystem

    // Scaled up so the rotating star field still covers the corners
    Box(Modifier.scale(2f).rotate(animation).fillMaxSize().background(Color.Black)){
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The draw does not wait for this, so the frame paints the particles as they stand.
            coroutineScope.launch {
                stars.update()
            }
            // A particle's scale is its radius in pixels.
            stars.particles.forEach {
                drawCircle(
                    color = Color.White,
                    radius = it.scale,
                    center = it.pos.toOffset(),
                    alpha = it.alpha
                )
            }
        }
    }

}

private fun PointF.toOffset(): Offset {
    return Offset(this.x, this.y)
}

/*
 * Draws an animated planetary system over a star field. The center point is found from the screen
 * size, and a SolarSystem is built around it once. An endless animation is read only so that the
 * drawing repeats on every frame. On each pass the Canvas starts an update for every planet, then
 * draws its orbit ring, the planet and its moon. A private helper draws one blurred circle.
 */
package com.welralio.gameforluck

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

@Composable
fun PlanetarySystem(modifier: Modifier) {
    // Screen height converted from dp to pixels, used as the star field's height.
    val screenHeightPx = with(LocalDensity.current) { LocalConfiguration.current.screenHeightDp.dp.toPx() }

    // Halving happens in whole dp before converting, so an odd width such as 411 dp gives 205 dp,
    // not 205.5.
    val centerOffset = with(LocalDensity.current) {
        Offset(
            x = (LocalConfiguration.current.screenWidthDp / 2).dp.toPx(),
            y = (LocalConfiguration.current.screenHeightDp / 2).dp.toPx()
        )
    }

    val infiniteTransition = rememberInfiniteTransition()
    // Moves from 20 to 45 over 1000 ms and restarts each cycle; the value itself is never used in
    // the drawing.
    val angleRotation by infiniteTransition.animateFloat(
        initialValue = 20f,
        targetValue = 45f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = FastOutLinearInEasing)
        )
    )

    // remember has no keys, so the system is built once with the center from the first composition
    // and is not rebuilt if the screen size changes later.
    val solarSystem by remember {
        mutableStateOf(
            SolarSystem(centerOffset)
        )
    }

    val scope = rememberCoroutineScope()

    Surface(modifier = modifier.background(Color.Black)) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Box(contentAlignment = Alignment.TopStart) {

                NightSky(
                    height = screenHeightPx,
                    particleCount = 2500
                )

                // the rotation value is read so this content follows the animation
                angleRotation

                // отрисовка движущихся

                Canvas(modifier = Modifier.fillMaxSize()) {
                    for (planet in solarSystem.planets) {
                        // update is launched in a coroutine rather than called here, so it may run
                        // after this pass has drawn; positions can then lag by one frame.
                        scope.launch {
                            planet.update()
                        }
                        //orbit
                        drawCircle(
                            color = Color.Gray,
                            radius = planet.orbitRadius,
                            center = centerOffset,
                            style = Stroke(2F)
                        )
                        //planet
                        drawCircle(
                            color = planet.planetColor,
                            radius = planet.radius,
                            center = Offset(
                                planet.x,
                                planet.y
                            )
                        )
                        //moon
                        drawCircle(
                            color = Color.Gray,
                            radius = 2F,
                            center = Offset(
                                planet.moon.x,
                                planet.moon.y
                            )
                        )
                    }
                }

            }

        }
    }
}

@Composable
private fun PlanetBox(
    planetRadius: Float, planetX: Float, planetY: Float, color: Color
) {
    // Fills its parent and blurs by 2 dp; the circle's center is given in the canvas's pixel
    // coordinates.
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .blur(2.dp)
    ) {
        drawCircle(
            color = color, radius = planetRadius, center = Offset(planetX, planetY)
        )
    }
}

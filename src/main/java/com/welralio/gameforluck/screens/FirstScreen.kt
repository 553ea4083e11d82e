/*
 * Plays a splash animation on a black screen, then navigates away. Three remembered values set the
 * logo's alpha, scale and rotation, and a two-phase Koreography sequence updates them. A one-time
 * effect starts the sequence, waits, then picks the route from Shared.acceptPolicy.
 */
package com.welralio.gameforluck.screens

import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import com.welralio.gameforluck.R
import com.welralio.gameforluck.service.Shared
import io.github.sagar_viradiya.rememberKoreography
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun FirstScreen(modifier: Modifier,navController: NavController){
    // All three start at 0, so the logo is hidden and has no size before the first phase.
    var alpha by remember { mutableStateOf(0.0f) }
    var scale by remember { mutableStateOf(0.0f) }
    var rotate by remember { mutableStateOf(0.0f) }
    val coroutineScope = rememberCoroutineScope()
    val logoKoreography = rememberKoreography {
        // Phase one runs three 3000 ms moves together: alpha 0 to 1, scale 0 to 4, rotation 0 to
        // 360 degrees.
        parallelMoves{
            move(0.0f, 1.0f, animationSpec = tween(3000)) { value, _ -> alpha = value }
            move(0.0f, 4.0f, animationSpec = tween(3000)) { value, _ -> scale = value }
            move(0.0f, 360f, animationSpec = tween(3000)) { value, _ -> rotate = value }
        }

        // Phase two reverses phase one, so the logo ends hidden again.
        parallelMoves {
            move(1.0f, 0.0f, animationSpec = tween(3000)) { value, _ -> alpha = value }
            move(4.0f, 0.0f, animationSpec = tween(3000)) { value, _ -> scale = value }
            move(360f, 0.0f, animationSpec = tween(3000)) { value, _ -> rotate = value }
        }
    }
    Box(modifier=modifier.fillMaxSize().background(Color.Black), contentAlignment = Alignment.TopStart){
        Image(painter = painterResource(id = R.drawable.logoss), contentDescription = null, modifier = modifier.fillMaxSize().scale(scale = scale).alpha(alpha).rotate(rotate))
    }
    // The Unit key runs this effect once on entry, not on each recomposition caused by the
    // animated state.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            logoKoreography.dance(scope=coroutineScope)

             // 6000 ms is the two 3000 ms phases back to back.
             delay(6000)
            // Users who already accepted the policy go straight to the start screen.
            navController.navigate(if (Shared.acceptPolicy) "start screen" else "policyscreen")

        }
    }
}

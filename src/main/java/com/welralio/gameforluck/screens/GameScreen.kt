/*
 * Draws a game screen in Compose: a light gray box with a planetary system, a score label, plus
 * and minus icons that set an attempt count, a rocket image and a launch button. All state lives
 * in remembered values that the texts and button read, so each change recomposes the screen. Each
 * press of the launch button spends one attempt, adds one point, flips the animation state and
 * moves the rocket to a random offset over one second. When attempts reach zero, a dialog opens
 * whose buttons reset score and attempts, and one of them also navigates to "start screen".
 */
package com.welralio.gameforluck.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.welralio.gameforluck.PlanetarySystem
import com.welralio.gameforluck.R
import com.welralio.gameforluck.navigation.DecayAnimationState
import kotlinx.coroutines.launch

/**
 * Every value below is held with remember, so it survives recomposition but starts fresh whenever
 * this composable enters composition again.
 */
@Composable
fun GameScreen(modifier: Modifier, navController: NavHostController) {
    // текущие очки игрока...
    val score = remember { mutableStateOf(0) }
    // Количество оставшихся попыток...
    val attempts = remember { mutableStateOf(0) }
    // Область корутин для анимаций...
    val animationScope = rememberCoroutineScope()
    // Состояние анимации Composable...
    val animationState = remember { mutableStateOf(DecayAnimationState.PAUSED) }
    // Анимация расположения по X и Y...
    val animatableX = remember { Animatable(-50f) }
    // The rocket starts at offset (-50 dp, 200 dp) from the centre of the 500 dp box further down.
    val animatableY = remember { Animatable(200f) }

    // Set to true only when a launch spends the last attempt, and cleared by dismissing the dialog
    // or by either of its buttons.
    val openDialog = remember { mutableStateOf(false) }

    // Children of a Box are drawn in order, so the rocket box and the launch button are drawn over
    // the planetary system declared first.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.LightGray),
        contentAlignment = Alignment.TopStart
    ) {

        // This child, like most children here, builds on the caller's modifier parameter instead
        // of a fresh Modifier.
        PlanetarySystem(modifier.align(Alignment.Center))

        Text(
            text = "Очки ${score.value}",
            modifier = modifier
                .padding(start = 20.dp, top = 15.dp)
                .align(Alignment.TopStart),
            color = Color.White,
            fontSize = 25.sp,
            fontStyle = FontStyle.Normal,
            fontWeight = FontWeight.Bold
        )

        AsyncImage(
            model = R.drawable.ic_outline_add_circle_outline_24,
            contentDescription = "",
            modifier = modifier
                .padding(bottom = 80.dp, end = 20.dp)
                .size(60.dp)
                .align(Alignment.BottomEnd)
                .clickable {
                    // Increments first and clamps afterwards, so the count never stays above 5:
                    // pressing at 5 gives 6, which is set back to 5.
                    attempts.value++
                    if (attempts.value >= 5) {
                        attempts.value = 5
                    }
                }
        )

        AsyncImage(
            model = R.drawable.ic_outline_remove_circle_outline_24,
            contentDescription = "",
            modifier = modifier
                .padding(bottom = 80.dp, start = 20.dp)
                .size(60.dp)
                .align(Alignment.BottomStart)
                .clickable {
                    // Decrements first and corrects afterwards: pressing at 0 gives -1, which is
                    // set back to 0, so these icons keep the count within 0..5.
                    attempts.value--
                    if (attempts.value == -1) {
                        attempts.value = 0
                    }
                }
        )

        // Sits 100 dp above the bottom edge, between the plus and minus icons, which are padded 80
        // dp from the bottom.
        Text(
            text = "Твои попытки ${attempts.value}",
            modifier = modifier
                .padding(bottom = 100.dp)
                .wrapContentWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter),
            color = Color.White,
            fontSize = 20.sp
        )

        // The dialog is part of the composition only while openDialog is true.
        if (openDialog.value) {
            AlertDialog(
                onDismissRequest = {
                    openDialog.value = false
                },
                buttons = {
                    Row(
                        modifier = Modifier.padding(8.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Closes the dialog and navigates to the "start screen" route, then zeroes
                        // score and attempts. Attempts are already 0 when the dialog opens from a
                        // launch.
                        Button(
                            onClick = {
                                openDialog.value = false
                                navController.navigate("start screen")
                                score.value = 0
                                attempts.value = 0
                            },
                            modifier = Modifier.weight(1f),
                            content = homeButtonLabel)
                        // Puts 10 dp between the two buttons, which share the row equally through
                        // weight(1f).
                        Spacer(modifier = modifier.width(10.dp))
                        // Resets without navigating. Because attempts stay at 0, the launch button
                        // remains disabled until the plus icon is pressed.
                        Button(
                            onClick = {
                                openDialog.value = false
                                score.value = 0
                                attempts.value = 0
                            },
                            modifier = Modifier.weight(1f),
                            content = moreRoundsButtonLabel)

                    }
                },
                title = resultsTitleText,
                text = tryAgainText
            )

        }

        // The rocket is centred in this 500 dp box, so the animated X and Y values are offsets in
        // dp from that centre.
        Box(
            modifier = modifier
                .padding(horizontal = 10.dp)
                .fillMaxWidth()
                .height(500.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.rocket),
                contentDescription = "",
                modifier = modifier
                    .offset(animatableX.value.dp, animatableY.value.dp)
                    .size(40.dp)
            )
        }

        // The launch button is disabled at 0 attempts, so pressing it can never push attempts
        // below zero.
        val enable: Boolean = attempts.value != 0

        OutlinedButton(
            onClick = {
                animationState.value =
                    when (animationState.value) {
                        // Each press flips the state: PAUSED becomes RUNNING, and the next press
                        // turns it back to PAUSED.
                        DecayAnimationState.PAUSED -> DecayAnimationState.RUNNING
                        DecayAnimationState.RUNNING -> DecayAnimationState.PAUSED
                    }
                score.value++
                attempts.value--

                if (attempts.value == 0){
                    // For example, with 1 attempt left a press leaves 0 attempts and opens the
                    // results dialog, and the score keeps its value until a dialog button resets
                    // it.
                    openDialog.value = true
                }

                animationScope.launch {
                    // X and Y are animated in separate coroutines, so both move at the same time
                    // over the same 1000 ms. A new press while a move is running starts again from
                    // the rocket's current position.
                    animatableX.animateTo(
                        (-200..200).random().toFloat(), animationSpec = tween(durationMillis = 1000)
                    )
                }

                animationScope.launch {
                    // Y takes its own random integer from -200..200 inclusive. For example, X 150
                    // and Y -80 place the rocket 150 dp right of centre and 80 dp above it.
                    animatableY.animateTo(
                        (-200..200).random().toFloat(), animationSpec = tween(durationMillis = 1000)
                    )
                }
            },
            modifier = modifier
                .padding(bottom = 30.dp)
                .padding(horizontal = 95.dp)
                .fillMaxWidth()
                .height(65.dp)
                .align(Alignment.BottomCenter),
            enabled = enable,
            shape = RoundedCornerShape(40.dp),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Gray),
            content = startButtonLabel
        )
    }

}

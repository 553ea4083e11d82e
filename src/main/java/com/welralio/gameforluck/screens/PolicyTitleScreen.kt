/*
 * Draws the policy title: a black full-screen Box with a centred tappable text and two rounded
 * buttons stacked at the bottom. The text leads to the full policy page. The upper button records
 * acceptance in Shared.acceptPolicy and then shows the start screen. The lower button closes the
 * hosting activity. Both routes, "second screen" and "start screen", must be registered in the
 * NavHostController passed in, because navigate throws for a route the graph does not know. Other
 * screens read the flag later, so acceptance outlives this composable.
 */
package com.welralio.gameforluck.screens

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.welralio.gameforluck.service.Shared
import com.welralio.gameforluck.ui.theme.Purple500

/**
 * Children are drawn in the order written, so where they overlap the two buttons are drawn above
 * the centred text. The screen leaves only through the three callbacks: two navigate calls and one
 * finish.
 */
@Composable
fun PolicyTitleScreen(modifier: Modifier, navController: NavHostController) {
    // Read on each composition. The composable must run where LocalContext is an Activity, because
    // the cast throws ClassCastException otherwise, and the exit button relies on finish().
    val activity = LocalContext.current as Activity
    // Children overlap in the Box; each child's align places it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        // Tapping the text opens "second screen" and leaves Shared.acceptPolicy unchanged.
        Text(
            text = "Касаясь кнопки ПРИНИМАЮ,\nвы ознакомляетесь и принимаете \n" +
                    " политику конфидинциальности и пользовательским соглашением",
            modifier = modifier
                .clickable { navController.navigate("second screen") }
                .align(Alignment.Center),
            color = Purple500,
            textAlign = TextAlign.Center
        )
        // Writes Shared.acceptPolicy before navigating, so the flag is already set when "start
        // screen" opens. Its 100dp bottom padding sits it 20dp above the lower button: that one
        // spans 40–80dp from the bottom, this one 100–140dp.
        OutlinedButton(
            onClick = {
                Shared.acceptPolicy = true
                navController.navigate("start screen")
            },
            modifier = modifier
                .padding(bottom = 100.dp)
                .padding(horizontal = 30.dp)
                .fillMaxWidth()
                .height(40.dp)
                .align(Alignment.BottomCenter),
            shape = RoundedCornerShape(40.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Purple500
            ),
            content = acceptPolicyLabel
        )
        // Same width, height, shape and colour as the button above; only the 40dp bottom padding
        // differs.
        OutlinedButton(
            onClick = {
                activity.finish()
            },
            modifier = modifier
                .padding(bottom = 40.dp)
                .padding(horizontal = 30.dp)
                .fillMaxWidth()
                .height(40.dp)
                .align(Alignment.BottomCenter),
            shape = RoundedCornerShape(40.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Purple500
            ),
            content = exitPolicyLabel
        )
    }
}

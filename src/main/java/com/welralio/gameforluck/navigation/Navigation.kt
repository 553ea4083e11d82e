/*
 * Builds the app's navigation graph, where each screen is registered under a plain string route
 * and opened first at "first screen". Every screen gets the same modifier and navController, so
 * screens move between each other by calling navigate with these exact route strings. The activity
 * reaches only the start screen.
 */
package com.welralio.gameforluck.navigation

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.welralio.gameforluck.screens.FirstScreen
import com.welralio.gameforluck.screens.GameScreen
import com.welralio.gameforluck.screens.PolicyScreen
import com.welralio.gameforluck.screens.PolicyTitleScreen
import com.welralio.gameforluck.screens.StartScreen
import com.welralio.gameforluck.service.Shared

@Composable
fun appNav(modifier: Modifier = Modifier, activity: ComponentActivity) {

    // Remembered so the same controller and back stack survive recomposition.
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = "first screen") {
        composable("first screen") {
            FirstScreen(modifier, navController)
        }
        // Read when the graph is built, so "policyscreen" exists only while the policy is
        // unaccepted; after that, navigating to it finds no destination.
        if (!Shared.acceptPolicy)
            composable("policyscreen") {
                PolicyTitleScreen(
                    modifier,
                    navController
                )
            }
        composable("second screen") {
            PolicyScreen(
                modifier,
                navController
            )
        }
        composable("start screen") {
            StartScreen(
                modifier,
                navController,
                activity
            )
        }
        composable("game screen") {
            GameScreen(
                modifier,
                navController
            )
        }
    }

}

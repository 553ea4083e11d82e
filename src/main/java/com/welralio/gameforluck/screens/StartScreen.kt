/*
 * Draws the app's start screen: a black full-screen Scaffold with a menu icon that opens a side
 * drawer of two text links, a large centred login button and a small bottom button that opens the
 * game. Navigation goes through the passed NavHostController by route name, while the login button
 * calls back into the hosting activity through ActivityHandler. Which login button is composed
 * depends on Shared.isRus at composition time. Opening the drawer relies on the remembered
 * scaffold state and coroutine scope created at the top of the function.
 */
package com.welralio.gameforluck.screens

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import coil.compose.AsyncImage
import com.welralio.gameforluck.ActivityHandler
import com.welralio.gameforluck.R
import com.welralio.gameforluck.service.Shared
import com.welralio.gameforluck.ui.theme.Purple500
import com.welralio.gameforluck.ui.theme.Teal200
import com.yandex.metrica.YandexMetrica
import kotlinx.coroutines.launch

@Composable
fun StartScreen(modifier: Modifier, navController: NavHostController, activity: ComponentActivity){
    // Safe cast: if the activity does not implement ActivityHandler this is null, and tapping the
    // login button then does nothing, with no error.
    val activityHandler = activity as? ActivityHandler
    val scaffoldState = rememberScaffoldState()
    // drawerState.open() is a suspend call, so the click handler needs this composition-bound
    // scope to run it; work launched here is cancelled when StartScreen leaves the composition.
    val scope = rememberCoroutineScope()

    YandexMetrica.reportEvent("StartScreen")

    Scaffold(
        scaffoldState = scaffoldState,
        drawerContent = {
            Box(
                modifier = modifier,
                contentAlignment = Alignment.TopStart
            ){
                // Children of a Box overlap, so the two links are stacked only by their different
                // top paddings, 90dp here and 130dp below.
                Text(
                    "Пользовательское соглашение",
                    modifier = modifier
                        .padding(start = 12.dp, top = 90.dp)
                        .align(alignment = Alignment.TopStart)
                        .clickable{
                            // The route string must match a destination registered in the NavHost,
                            // otherwise navigate throws an IllegalArgumentException.
                            navController.navigate("second screen")
                        },
                    fontSize = 19.sp
                )

                Text(
                    "Политика конфиденциальности",
                    modifier = modifier
                        .padding(start = 12.dp, top = 130.dp)
                        .align(alignment = Alignment.TopStart)
                        .clickable{
                            navController.navigate("second screen")
                        },
                    fontSize = 19.sp
                )

            }
        },
        drawerBackgroundColor = Color.Black,
        drawerContentColor = Purple500,
        drawerScrimColor = Teal200,
        content = {
            Box (
                modifier = modifier
                    .fillMaxSize()
                    .background(Color.Black)
            ){
                // Padding comes before size and clickable, so the tappable area is only the 40dp
                // icon itself, inset 20dp from the top and right edges.
                AsyncImage(
                    model = R.drawable.ic_baseline_menu_24, contentDescription = "",
                    modifier = modifier
                        .padding(top = 20.dp, end = 20.dp)
                        .size(40.dp)
                        .align(Alignment.TopEnd)
                        .clickable{
                            scope.launch {
                                scaffoldState.drawerState.open()
                            }
                        }
                )

                // Read directly during composition, so the branch taken only changes when this
                // screen recomposes after the value changes.
                if(Shared.isRus){
                    // The 50dp bottom padding counts toward the size being centred: 80dp plus 50dp
                    // is 130dp, so the visible button sits 25dp above the true centre, and the
                    // 30dp side padding makes it 60dp narrower than the screen.
                    OutlinedButton(
                        onClick = {
                            activityHandler?.showWebView()
                        },
                        modifier = modifier
                            .padding(bottom = 50.dp)
                            .padding(horizontal = 30.dp)
                            .fillMaxWidth()
                            .height(80.dp)
                            .align(Alignment.Center),
                        colors = ButtonDefaults.outlinedButtonColors(
                            Purple500
                        ),
                        shape = RoundedCornerShape(40.dp)
                    ) {
                        // outlinedButtonColors receives Purple500 as its background colour, while
                        // the label sets Teal200 itself instead of using the button's content
                        // colour.
                        Text("Войти",
                            modifier = modifier,
                            color = Teal200,
                            fontSize = 28.sp
                        )
                    }
                }
                else{
                    // Zero-height button that does nothing
                    OutlinedButton(
                        onClick = {
                        },
                        modifier = modifier
                            .padding(bottom = 50.dp)
                            .padding(horizontal = 30.dp)
                            .fillMaxWidth()
                            .height(0.dp)
                            .align(Alignment.Center),
                        colors = ButtonDefaults.outlinedButtonColors(
                            Purple500
                        ),
                        shape = RoundedCornerShape(40.dp)
                    ) {
                        Text("Войти",
                            modifier = modifier,
                            color = Teal200,
                            fontSize = 28.sp
                        )
                    }
                }

                // fillMaxWidth is measured after 130dp of padding on each side, so the button is
                // 260dp narrower than the screen, for example 100dp wide on a 360dp screen, and it
                // sits 10dp above the bottom edge. On screens narrower than 260dp the width
                // shrinks to zero.
                OutlinedButton(
                    onClick = {
                              navController.navigate("game screen")
                    },
                    modifier = modifier
                        .padding(bottom = 10.dp)
                        .padding(horizontal = 130.dp)
                        .fillMaxWidth()
                        .height(40.dp)
                        .align(Alignment.BottomCenter),
                    colors = ButtonDefaults.outlinedButtonColors(
                        Purple500
                    ),
                    shape = RoundedCornerShape(40.dp)
                ) {
                    Text("Симулятор",
                        modifier = modifier,
                        color = Teal200,
                        fontSize = 10.sp
                    )
                }

            }
        }
    )

}

/*
 * Two colour constants that the theme uses as primary and secondary colours.
 */
package com.welralio.gameforluck.ui.theme

import androidx.compose.ui.graphics.Color

val Purple500 = Color(0xFF6200EE)
val Teal200 = Color(0xFF03DAC5)

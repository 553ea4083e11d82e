/*
 * Wraps content in a MaterialTheme whose palette is dark or light according to darkTheme, which
 * defaults to the system setting. Both palettes use Purple500 as primary and Teal200 as secondary.
 */
package com.welralio.gameforluck.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

@Composable
fun GETXTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(
        colors = if (darkTheme) {
            darkColors(primary = Purple500, secondary = Teal200)
        } else {
            lightColors(primary = Purple500, secondary = Teal200)
        },
        content = content
    )
}

/*
 * Holds ready-made composable lambdas that draw the fixed button and heading texts of the game
 * screens, so callers can pass them as content slots.
 */
package com.welralio.gameforluck.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * The RowScope receiver fits Row-scoped button content slots; only this label sets its own white
 * colour and 18 sp size.
 */
val startButtonLabel: @Composable() (RowScope.() -> Unit) =
  {
    Text(
        text = "Start",
        color = Color.White,
        fontSize = 18.sp,
        )
  }


val moreRoundsButtonLabel: @Composable() (RowScope.() -> Unit) =
    {
    Text(
        text = "Еще разок"
    )
    }

val homeButtonLabel: @Composable() (RowScope.() -> Unit) =
            {
                Text(
                text = "На главную"
              )}

/**
 * With no receiver, this and the next text fit plain composable slots.
 */
val resultsTitleText: @Composable() (() -> Unit) =
            {
                Text(
                text = "Результаты Игры"
            )
            }

val tryAgainText: @Composable() (() -> Unit) =
            {
                        Text(
                        text = "Поробуйте еще раз?")
            }

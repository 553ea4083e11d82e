/*
 * Holds the two Row-scoped button labels for the policy prompt, both drawn in the theme's Teal200
 * colour.
 */
package com.welralio.gameforluck.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.welralio.gameforluck.ui.theme.Teal200

val acceptPolicyLabel: @Composable() (RowScope.() -> Unit) =
  { Text("ПРИНИМАЮ", color = Teal200) }


val exitPolicyLabel: @Composable() (RowScope.() -> Unit) =
  { Text("ВЫЙТИ", color = Teal200) }

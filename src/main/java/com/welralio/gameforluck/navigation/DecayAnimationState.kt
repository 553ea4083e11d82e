/*
 * Two states for an animation, either running or paused.
 */
package com.welralio.gameforluck.navigation

enum class DecayAnimationState {
    RUNNING,
    PAUSED,
}

// Stand-in for the koreography library, which no registry here serves: the phases added with
// parallelMoves run one after another, the moves of a phase together, each with Compose's animate().
package io.github.sagar_viradiya

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class Move(
    val from: Float,
    val to: Float,
    val animationSpec: AnimationSpec<Float>,
    val onUpdate: (value: Float, velocity: Float) -> Unit
)

class ParallelMoves {
    internal val moves = mutableListOf<Move>()

    fun move(
        from: Float,
        to: Float,
        animationSpec: AnimationSpec<Float>,
        onUpdate: (value: Float, velocity: Float) -> Unit
    ) {
        moves += Move(from, to, animationSpec, onUpdate)
    }
}

class Koreography {
    private val phases = mutableListOf<List<Move>>()

    fun parallelMoves(block: ParallelMoves.() -> Unit) {
        phases += ParallelMoves().apply(block).moves
    }

    fun dance(scope: CoroutineScope): Job = scope.launch {
        for (phase in phases) {
            coroutineScope {
                phase.forEach { move ->
                    launch { animate(move.from, move.to, 0f, move.animationSpec, move.onUpdate) }
                }
            }
        }
    }
}

@Composable
fun rememberKoreography(block: Koreography.() -> Unit): Koreography =
    remember { Koreography().apply(block) }

package com.welralio.gameforluck.service

import android.content.Context
import android.content.SharedPreferences

/**
 * Stores four boolean flags in the private preferences file "game", each defaulting to false. init
 * must run before any property is read or written, or the lateinit field throws.
 */
object Shared {
    private lateinit var sp: SharedPreferences


    fun init(context: Context) {
        sp = context.getSharedPreferences("game", Context.MODE_PRIVATE)
    }

    var acceptPolicy: Boolean
        get() = sp.getBoolean("acceptPolicy", false)
        set(acceptPolicy) {
            // apply() updates the in-memory value at once and writes to disk in the background, so
            // a following get sees the new value.
            sp.edit().putBoolean("acceptPolicy", acceptPolicy).apply()
        }

    var acceptAge: Boolean
        get() = sp.getBoolean("acceptAge", false)
        set(acceptAge) {
            sp.edit().putBoolean("acceptAge", acceptAge).apply()
        }

    var selectGame: Boolean
        get() = sp.getBoolean("selectGame", false)
        set(selectGame) {
            sp.edit().putBoolean("selectGame", selectGame).apply()
        }

    var isRus: Boolean
        get() = sp.getBoolean("isRus", false)
        set(isRus) {
            sp.edit().putBoolean("isRus", isRus).apply()
        }
}

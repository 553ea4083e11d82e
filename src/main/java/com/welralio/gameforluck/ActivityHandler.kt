package com.welralio.gameforluck

import androidx.lifecycle.MutableLiveData

interface ActivityHandler {
    fun showWebView()
    fun url():String?
    fun getIsRus(): MutableLiveData<Boolean>
}

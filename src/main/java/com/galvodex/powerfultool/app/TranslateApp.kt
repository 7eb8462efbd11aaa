package com.galvodex.powerfultool.app

import android.app.Application
import app.core.AppStateListener
import app.core.TranslateAppInitializer
import app.geo.NetworkInfoFetcher
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TranslateApp : Application() {
    override fun onCreate() {
        super.onCreate()
        app = this
        Utils.init(this)
        registerActivityLifecycleCallbacks(AppStateListener.lifeCallback)
        TranslateAppInitializer(this).initialize()
        GlobalScope.launch(Dispatchers.IO) { NetworkInfoFetcher().fetchNetworkInfo() }
    }

    companion object {
        lateinit var app: TranslateApp
        private val mmkv by lazy { MMKV(app, "mmkv") }

        @JvmStatic
        fun getMmkv(): MMKV = mmkv
    }
}

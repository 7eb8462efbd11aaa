/*
 * Application entry point that sets up process-wide services in onCreate. It keeps its own
 * instance in a static field, so other code can reach the app context and the shared MMKV store.
 */
package com.galvodex.powerfultool.app

import adregistry.AdShowerRegistry
import adshow.AdShower
import android.app.Application
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import app.core.AppStateListener
import app.core.TranslateAppInitializer
import app.geo.NetworkInfoFetcher
import app.vpn.DbInitCoroutine
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV
import core.ProxyCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TranslateApp : Application(), CameraXConfig.Provider {
    /** OcrV's CameraX runs on the Camera2 implementation. */
    override fun getCameraXConfig(): CameraXConfig = Camera2Config.defaultConfig()

    override fun onCreate() {
        super.onCreate()
        // app must be set before getMmkv is first called, or the lateinit read throws.
        app = this
        Utils.init(this)
        ProxyCore.init(this)
        DbInitCoroutine().run()
        registerActivityLifecycleCallbacks(AppStateListener.lifeCallback)
        AdShowerRegistry.showers["admob"] = AdShower()
        TranslateAppInitializer(this).initialize()
        // Network info is fetched on the IO dispatcher and is not awaited; onCreate returns before
        // it finishes.
        GlobalScope.launch(Dispatchers.IO) { NetworkInfoFetcher().fetchNetworkInfo() }
    }

    companion object {
        lateinit var app: TranslateApp
        /**
         * Opened on the first getMmkv call, using app as its context.
         */
        private val store by lazy { MMKV(app, "mmkv") }

        @JvmStatic
        fun getMmkv(): MMKV = store
    }
}

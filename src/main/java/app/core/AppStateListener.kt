/*
 * Tracks whether the app is in the foreground by counting started activities through lifeCallback,
 * which only takes effect once registered with the Application. When the count drops to zero, a
 * GlobalScope job waits 3s, marks the app as in background, updates VpnGuideV.autoShowEnabled and
 * finishes LaunchV and AdActivity. A start within that window cancels the job. A start after it
 * runs every registered callback and relaunches LaunchV if a TranslateV is in the stack.
 */
package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import adshow.AdShowState
import app.geo.NetworkStore
import app.ui.forEachIterator
import app.ui.launchActivity
import app.ui.logAd
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.gms.ads.AdActivity
import com.galvodex.powerfultool.view.LaunchV
import com.galvodex.powerfultool.view.TranslateV
import com.galvodex.powerfultool.view.VpnGuideV
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * listen for app state change
 */
object AppStateListener {
    var inBackground = false
    var backgroundJob: Job? = null
    val callbacks: MutableList<ActionCallback> = ArrayList()
    var activityCount = 0

    val lifeCallback: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
            // The new activity starts before the old one stops, so switching activities goes 1→2→1
            // and never reaches zero.
            activityCount++
            backgroundJob?.cancel(null)
            backgroundJob = null
            if (inBackground) {
                callbacks.iterator().forEachIterator { it.call() }
                val listOfActivity = ActivityUtils.getActivityList()
                val hasTranslate =
                    listOfActivity.find { it.javaClass == TranslateV::class.java } != null
                // If no activity in the list is alive, nothing is launched.
                if (hasTranslate) {
                    // first alive activity in the stack
                    ActivityUtils.getActivityList().firstOrNull { ActivityUtils.isActivityAlive(it) }?.let {
                        it.launchActivity(LaunchV::class.java)
                    }
                }
                // Cleared only after handling, so the next start does not repeat the callbacks or
                // the relaunch.
                inBackground = false
            }
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            activityCount--
            // no started activity left: treat the app as in background after 3s
            if (activityCount <= 0) {
                // This is set right away rather than after the delay, so it stays set even if the
                // user returns within 3s.
                AdShowState.pendingRefresh = true
                backgroundJob = GlobalScope.launch {
                    kotlinx.coroutines.delay(3000L)
                    inBackground = true
                    // The flag is true only when maxRetries equals exactly 1.
                    VpnGuideV.autoShowEnabled = NetworkStore.maxRetries == 1L
                    ActivityUtils.finishActivity(LaunchV::class.java)
                    ActivityUtils.finishActivity(AdActivity::class.java)
                    logAd("in background 3s.", "")
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }

    /**
     * Each implementation in callbacks is called once per return from background, in list order.
     */
    interface ActionCallback {
        fun call()
    }
}

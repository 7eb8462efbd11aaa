package app.core

import com.galvodex.powerfultool.app.TranslateApp
import event.BuildForInstallEventLauncher
import event.BuildForLaunchEventContinuation
import event.EventSender
import event.InstallEventLambda
import event.LaunchEventLambda
import event.Params
import app.vpn.PlanBChecker
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * init application
 */
class TranslateAppInitializer(private val app: TranslateApp) {
    /**
     * Starts three independent asynchronous steps: a launch event on a GlobalScope coroutine, an
     * install event only while not uploaded and uploadCount is at most 1, and an install-referrer
     * fetch whose callback runs PlanBChecker.checkPlanB.
     */
    fun initialize() {
        // launch event
        val eventSender = EventSender(app)
        val params = Params(eventSender.appContext.applicationContext)
        val launchEventLauncher = LaunchEventLambda(eventSender)
        GlobalScope.launch(block = BuildForLaunchEventContinuation(launchEventLauncher, params, null))

        // install event
        val installEventSender = EventSender(app)
        if (EventSender.EventPrefs.isUploaded) {
            // Forcing the count to 2 keeps the ≤1 branch below from sending the install event
            // again.
            EventSender.EventPrefs.uploadCount = 2
        } else {
            if (EventSender.EventPrefs.uploadCount <= 1) {
                val installParams = Params(installEventSender.appContext.applicationContext)
                val installEventLauncher = InstallEventLambda(installEventSender)
                Params.launchEvent(installParams.context, BuildForInstallEventLauncher(installEventLauncher, installParams))
            }
        }

        // The three callback arguments are ignored, so the check runs whatever the referrer
        // result.
        Params.fetchInstallReferrer(app) { _, _, _ ->
            PlanBChecker.checkPlanB()
        }
    }
}

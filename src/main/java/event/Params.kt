/*
 * Builds the JSON payload shared by events from app, device, network and locale details plus the
 * advertising ID, and resolves the Play install referrer before event code runs. buildForCommon
 * suspends while the advertising ID is read on the IO dispatcher, and buildForAdImpression adds
 * one field and hands the result to a callback. The companion keeps install data in
 * preference-backed properties. fetchInstallReferrer answers from stored values when a referrer is
 * known, and otherwise queries InstallReferrerClient through a listener that stores and reports
 * the result.
 */
package event

import android.content.Context
import android.os.Build
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.blankj.utilcode.util.AppUtils
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import prefs.ProviderDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import prefs.PreferenceDelegate
import app.geo.NetworkStore
import device.DeviceInfo
import utils.LocaleUtils
import java.util.TimeZone
import java.util.UUID

class Params(val context: Context) {

    /**
     * Each call builds a fresh object, so the random UUIDs under "retinue" and "showroom" differ
     * between calls, and "quill" holds the current time in milliseconds.
     */
    suspend fun buildForCommon(): JSONObject {
        val base = JSONObject()
        // "thrown" holds the current UTC offset in whole hours, truncated by integer division, so
        // a +5:30 zone gives 5 and a -3:30 zone gives -3.
        base.put(
            "anybodyd",
            // Basic app info
            JSONObject()
                .put("change", "")
                .put("stooge", Build.MANUFACTURER)
                .put("quill", System.currentTimeMillis())
                .put("retinue", UUID.randomUUID().toString())
                .put("hurtle", AppUtils.getAppVersionName())
                .put("pincer", Build.MODEL)
        ).put(
            "rainbow",
            JSONObject()
                .put("showroom", UUID.randomUUID().toString())
                .put("drop", NetworkStore.networkIp)
                .put("such", Build.MANUFACTURER)
                .put("bessemer", googleAdsId())
                .put("pretoria", LocaleUtils.getLocale().toString())
                .put("decouple", Build.VERSION.RELEASE)
                .put("platte", installedUuid)
                .put("lyle", "marvin")
        ).put(
            "midday",
            JSONObject()
                .put("eeoc", context.resources.displayMetrics.densityDpi.toString())
                .put("woodcock", LocaleUtils.getLocale().country)
                .put("pulse", "")
                .put("bran", "com.example.app")
                .put("dragging", DeviceInfo.getDeviceId())
                .put("joe", "")
        ).put(
            "thrown",
            JSONObject().put(
                "winnie",
                TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (3600 * 1000)
            )
        )
        return base
    }

    /**
     * The client call blocks, so it runs on the IO dispatcher. Any exception or a null id yields
     * an empty string instead of an error.
     */
    private suspend fun googleAdsId(): String = withContext(Dispatchers.IO) {
        runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context).id }.getOrNull() ?: ""
    }

    suspend fun buildForAdImpression(
        callback: (JSONObject) -> Unit
    ) {
        // The callback runs on the caller's coroutine, after the advertising ID lookup has
        // finished.
        val cron = buildForCommon().put("marjory", "hell")
        callback(cron)
    }

    /**
     * Properties here are shared by all Params instances. launchEvent ignores the referrer values
     * and starts its block on GlobalScope only once the referrer callback fires.
     */
    companion object {
        /**
         * The block runs once the install referrer is known (stored, or fetched from Play).
         */
        fun launchEvent(context: Context, block: suspend CoroutineScope.() -> Unit) =
            fetchInstallReferrer(context) { _, _, _ -> GlobalScope.launch(block = block) }

        /**
         * A non-blank NetworkStore.referrer2 is passed to the callback at once, with the stored
         * version and instant flag. Otherwise a client connection is started, and the callback
         * runs later from the listener. An exception while building or connecting reports ("", "",
         * false).
         */
        fun fetchInstallReferrer(
            context: Context,
            callback: (String, String, Boolean) -> Unit
        ) {
            val installReferrer = NetworkStore.referrer2
            if (installReferrer.isBlank()) {
                try {
                    val applicationContext = context.applicationContext ?: throw IllegalArgumentException(
                        "Please provide a valid Context."
                    )
                    // The listener holds the client so it can close the connection after the
                    // single setup result.
                    val helper = InstallReferrerClient.newBuilder(applicationContext).build()
                    helper.startConnection(InstallReferrerListener(callback, helper))
                } catch (e: Exception) {
                    callback("", "", false)
                }
            } else {
                callback.invoke(installReferrer, installReferrerVersion, installReferrerInstant)
            }
        }

        private class InstallReferrerListener(
            private val callback: (String, String, Boolean) -> Unit,
            private val client: InstallReferrerClient
        ) : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        // If reading the details throws, response is null and the referrer counts
                        // as blank, so nothing is stored.
                        val response = runCatching {
                            client.installReferrer
                        }.getOrNull()
                        val installReferrer = response?.installReferrer ?: ""
                        // Only a non-blank referrer overwrites the stored values. The callback
                        // still runs in every OK case.
                        if (installReferrer.isNotBlank()) {
                            NetworkStore.referrer = installReferrer
                            installReferrerVersion= response?.installVersion ?: ""
                            installReferrerInstant = response?.googlePlayInstantParam ?: false
                        }
                        callback(
                            NetworkStore.referrer2,
                            installReferrerVersion,
                            installReferrerInstant
                        )
                    }
                    else -> {
                        // Any non-OK response code reports empty values and stores nothing.
                        callback.invoke("", "", false)
                    }
                }
                // The connection is closed after every setup result, and errors from endConnection
                // are ignored.
                runCatching {
                    client.endConnection()
                }
            }

            /**
             * The callback is invoked only from onInstallReferrerSetupFinished.
             */
            override fun onInstallReferrerServiceDisconnected() {}
        }

        /**
         * These objects supply the fixed key names that the delegates below use.
         */
        private object InstalledUuidName : () -> String {
            override operator fun invoke(): String {
                return "installedUuid"
            }
        }

        private object InstalledCountryName : () -> String {
            override operator fun invoke(): String {
                return "installedCountry"
            }
        }

        private object InstallReferrerVersionName : () -> String {
            override operator fun invoke(): String {
                return "installReferrerVersion"
            }
        }

        private object InstallReferrerInstantName : () -> String {
            override operator fun invoke(): String {
                return "installReferrerInstant"
            }
        }

        private object LastedVersionCodeName : () -> String {
            override operator fun invoke(): String {
                return "lastedVersionCode"
            }
        }

        /**
         * installReferrerVersion and installReferrerInstant are the values fetchInstallReferrer
         * returns alongside a stored referrer.
         */
        var installedUuid by PreferenceDelegate(InstalledUuidName, "")
        var installedCountry by PreferenceDelegate(InstalledCountryName, "")
        var installReferrerVersion by PreferenceDelegate(InstallReferrerVersionName, "")
        var installReferrerInstant by PreferenceDelegate(InstallReferrerInstantName, false)

        var lastedVersionCode by ProviderDelegate(LastedVersionCodeName)
    }
}

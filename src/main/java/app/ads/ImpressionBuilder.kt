/*
 * Fills a ProxyEventInfo with the request, the provider's place as ad tag, and an SDK version
 * parsed from a fixed string.
 */
package app.ads

import adrequest.AdRequestParams
import android.text.TextUtils
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.internal.client.c_2
import event.ProxyEventInfo

class ImpressionBuilder(val req: AdRequestParams, val place: AdProvider) {
    fun buildImpression(builder: ProxyEventInfo) {
        builder.requestParam = req

        c_2.a()

        // SDK version string, split into its three numeric parts
        val versionString: String = "21.4.0"
        val splits = TextUtils.split(versionString, "\\.")
        // "21.4.0" splits into three parts and gives VersionInfo(21, 4, 0, 0); any other part
        // count or a non-numeric part gives all zeros.
        val version = if (splits.size != 3) {
            VersionInfo(0, 0, 0, 0)
        } else try {
            VersionInfo(Integer.parseInt(splits[0]), Integer.parseInt(splits[1]), Integer.parseInt(splits[2]), 0)
        } catch (e: NumberFormatException) {
            VersionInfo(0, 0, 0, 0)
        }

        builder.sdkVersion = version.toString()
        builder.adTag = place.place
    }

}

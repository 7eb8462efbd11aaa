/*
 * Sends named events as plain-text POST bodies to a fixed endpoint whose query carries the
 * URL-encoded device id, and keeps install-event progress in preferences. sendInstallEvent runs
 * postEvent on the IO dispatcher and passes a callback that updates the shared upload count.
 * postEvent adds a header holding the current time in milliseconds, awaits the request through the
 * retry wrapper and logs the body, failure or thrown error under the event name. It calls the
 * callback only on a 2xx status.
 */
package event

import android.content.Context
import com.blankj.utilcode.util.Utils
import app.await.retry
import app.await.tryAwait
import device.DeviceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import rxhttp.RxHttpBodyParam
import rxhttp.wrapper.coroutines.AwaitImpl
import rxhttp.wrapper.param.BodyParam
import rxhttp.wrapper.param.Method
import rxhttp.wrapper.parse.OkResponseParser
import prefs.ProviderDelegate
import prefs.PreferenceDelegate
import app.ui.logEvent
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class EventSender(val appContext: Context) {

  constructor() : this(Utils.getApp())

  fun sendInstallEvent(referrer: String, param: JSONObject) {
	GlobalScope.launch(Dispatchers.IO) {
	  postEvent(EventData("install", param.toString())) {
		// A blank referrer raises the count by one per success; any other referrer sets it
		// straight to 2.
		if (referrer.isBlank()) {
		  installReferrerEventUploadCount++
		} else {
		  installReferrerEventUploadCount = 2
		}
	  }
	}
  }

  suspend fun postEvent(param: EventData, callback: (() -> Unit)?) {
	val url = "https://events.example/grocer/resistor?" +
		  "joe=" +
		  "&dragging=" + urlEncode(DeviceInfo.getDeviceId())

	val request = RxHttpBodyParam(BodyParam(url, Method.POST))
	val time = System.currentTimeMillis().toString()
	val headerParam = request.param
	// The builder is created on demand so the add below always has one.
	if (headerParam.headersBuilder == null) {
	  headerParam.headersBuilder = okhttp3.Headers.Builder()
	}
	headerParam.headersBuilder.add("showroom", time)
	val body = param.param
	(request.param as BodyParam).requestBody = body.toRequestBody("text/*; charset=utf-8".toMediaType())
	var response = AwaitImpl(request, OkResponseParser()).retry(5L, 10000L)
	val res = response.tryAwait {
		logEvent("error: " + it.message, param.name)
	}
	// A null res gives a null code, which is not in 200..299, so it is logged as a failure.
	if (res?.code in 200..299) {
		var resBody: Any?
	  	try {
			resBody = res?.body?.string()
		} catch (e: Throwable) {
			resBody = null
		}
		logEvent("res: $resBody", param.name)
		callback?.invoke()
	} else {
		logEvent("fail", param.name)
	}
  }

  private fun urlEncode(s: String): String {
	if (s.isEmpty()) return ""
	return try {
		URLEncoder.encode(s, "UTF-8")
	} catch (e: UnsupportedEncodingException) {
		// Every JVM supports UTF-8, so this branch marks a case that cannot occur.
		throw AssertionError(e)
	}
  }

  class EventData(val name: String, val param: String)

  companion object EventPrefs {
	private val uploadedFlag =
		PreferenceDelegate({ "installReferrerEventUploaded" }, false)

	private val uploadCountPref =
		ProviderDelegate {
		  "installReferrerEventUploadCount"
		}

	private var installReferrerEventUploaded by uploadedFlag
	private var installReferrerEventUploadCount by uploadCountPref
	var isUploaded by uploadedFlag
	var uploadCount by uploadCountPref
  }
}

/*
 * Extension helpers for views, activities, dialogs, animators, JSON and collections. The click
 * helpers wrap their handlers in DebouncedClickListener through setDebouncedClickListener and
 * reach the host screen through findActivity. findActivity only succeeds when a view's context is
 * itself an Activity. In-app navigation goes through launchActivity. External intents go through
 * startActivitySafely, which drops start failures. The log helpers build a tag and hand it to
 * logMessage.
 */
@file:JvmName("ViewActivityKt")

package app.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateUtils
import android.view.View
import app.click.DebouncedClickListener
import com.afollestad.materialdialogs.MaterialDialog
import com.galvodex.powerfultool.view.PrivacyWebV
import com.galvodex.powerfultool.view.SettingV
import com.galvodex.powerfultool.view.TranslateV
import com.galvodex.powerfultool.view.VpnMainV
import org.json.JSONArray
import org.json.JSONObject

/**
 * The check uses equals with a linear scan, so each call costs O(n) and an equal element is never
 * added twice.
 */
inline fun <E> MutableList<E>.addIfAbsent(o: E) {
    if (!contains(o)) {
        add(o)
    }
}

/**
 * Does nothing if the view's context is a wrapper rather than the Activity itself.
 */
inline fun <T : View> T.onClickGoBack() {
    setDebouncedClickListener {
        (context as? Activity)?.onBackPressed()
    }
}

/**
 * For example, place "home" gives the tag suffix "Ad(home)".
 */
@Suppress("NOTHING_TO_INLINE")
inline fun logAd(msg: String, place: String) = logMessage(msg, "Ad($place)")

/**
 * For example, event "open" gives the tag suffix "Event{open}".
 */
@Suppress("NOTHING_TO_INLINE")
inline fun logEvent(msg: String, event: String) = logMessage(msg, "Event{$event}")

/**
 * JvmOverloads lets Java callers use the default arguments.
 */
@JvmOverloads
inline fun Context.showConfirmDialog(
        message: String,
        positiveText: String = "Ok",
        noinline callback: (() -> Unit)? = null,
        title: String = "",
        cancelable: Boolean = true
) {
    MaterialDialog(this)
            .message(text = message)
            .apply {
                // A null callback leaves the positive button without a click handler.
                positiveButton(text = positiveText, click = callback?.let { DialogDismissCallback(it) })
                // Tapping outside never dismisses the dialog; whether back dismisses it depends on
                // cancelable.
                this.cancelOnTouchOutside(false)
                this.cancelable(cancelable)
                show()
            }
}

/**
 * Only update listeners are detached; other animator listeners stay attached when cancel runs.
 */
inline fun ValueAnimator.cancelAnimator() {
    removeAllUpdateListeners()
    cancel()
}

/**
 * A null context starts nothing, and any exception thrown by startActivity, such as no matching
 * activity, is swallowed.
 */
inline fun Intent.startActivitySafely(context: Context?, noinline fallback: (() -> Unit)? = null) {
    try {
        context?.startActivity(this)
    } catch (ignore: Exception) {
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun String.parseJsonOrNull(): JSONObject? =
        try {
            JSONObject(this)
        } catch (ignore: Exception) {
            null
        }

@Suppress("NOTHING_TO_INLINE")
inline fun String.parseJsonOrEmpty(): JSONObject = runCatching { JSONObject(this) }.getOrDefault(JSONObject())

inline fun <T> JSONArray.mapJsonArray(transform: (JSONObject) -> T): List<T> =
        mutableListOf<T>().apply {
            // i is incremented before continue, which in a do-while jumps to the condition, so
            // non-object entries are skipped; for example, [{"a":1}, 5, {"b":2}] yields two
            // results.
            var i = 0
            val length = length()
            if (length > 0) {
                do {
                    val obj = optJSONObject(i++) ?: continue
                    add(transform(obj))
                } while (i < length)
            }
        }.toList()

/**
 * A requestCode of -1 means a plain start. Any other value starts for a result, but only from an
 * Activity; a non-Activity context then launches nothing, and finish is likewise ignored.
 */
inline fun Context.launchActivity(activityClass: Class<*>, finish: Boolean = false, requestCode: Int = -1, noinline configure: (Intent.() -> Unit)? = null) {
    val intent = Intent(this, activityClass).apply { configure?.invoke(this) }
    if (requestCode == -1)
        startActivity(intent)
    else
        (this as? Activity)?.startActivityForResult(intent, requestCode)

    if (finish)
        (this as? Activity)?.finish()
}

/**
 * Passes next under EXTRA_NEXT and finishes the current activity so it leaves the back stack.
 */
fun goToTranslateNext(activity: Activity, next: String) {
    activity.startActivity(Intent(activity, TranslateV::class.java).putExtra("EXTRA_NEXT", next))
    activity.finish()
}

/**
 * The flags travel as an intent extra, not as intent flags.
 */
inline fun Context.launchVpnMain(flags: Int) =
        launchActivity(VpnMainV::class.java, configure = { putExtra("INTENT_KEY_START_FLAG", flags) })

/**
 * Each call replaces any click listener set earlier on the view.
 */
fun View.setDebouncedClickListener(listener: (View) -> Unit) =
        { view: View -> listener(view) }
                .let { onClick ->
                    arrayOf(this).forEach { it.setOnClickListener(DebouncedClickListener(false, 1000L, onClick)) }
                }

@Suppress("NOTHING_TO_INLINE")
inline fun <T : View> T.onClickGoSettings() =
        setDebouncedClickListener { findActivity()?.launchActivity(SettingV::class.java) }

/**
 * Returns null whenever the context is not directly an Activity.
 */
inline fun <T : View> T.findActivity() = this.context as? Activity

fun <T : View> T.onClickRateApp() {
    // The listener is attached only if the view's context is an activity at the time of this call.
    findActivity()?.apply {
        arrayOf<View>(this@onClickRateApp).forEach {
            it.setDebouncedClickListener {
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.galvodex.powerfultool"))
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .startActivitySafely(findActivity())
            }
        }
    }
}

@Suppress("NOTHING_TO_INLINE")
inline fun <T : View> T.onClickGoPrivacyPolicy() =
        setDebouncedClickListener { findActivity()?.launchActivity(PrivacyWebV::class.java) }

@Suppress("NOTHING_TO_INLINE")
inline fun <T : View> T.onClickFeedbackEmail() =
        setDebouncedClickListener {
            Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:"))
                    .putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
                    .startActivitySafely(findActivity())
        }

/**
 * Formats a duration in milliseconds as hours, minutes and seconds, each padded to two digits.
 */
inline fun formatDuration(elapseTimeMills: Long, spliterator: String = ":"): String =
        StringBuilder().apply {
            // Hours are taken modulo a day, so 25 hours shows as "01"; for example, 3,725,000 ms
            // gives 1 h, 2 min, 5 s, formatted as "01:02:05".
            arrayOf(
                    elapseTimeMills % DateUtils.DAY_IN_MILLIS / DateUtils.HOUR_IN_MILLIS,
                    elapseTimeMills % DateUtils.HOUR_IN_MILLIS / DateUtils.MINUTE_IN_MILLIS,
                    elapseTimeMills % DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS
            ).forEachIndexed { index, l ->
                l.toString().let { str -> append(if (str.length < 2) "0" + str else str) }
                // The separator goes after the first two fields only.
                if (index < 2) append(spliterator)
            }
        }.toString()

/**
 * Consumes the iterator, so a second call on the same iterator visits nothing.
 */
inline fun <E : Any> Iterator<E>.forEachIterator(accept: (E) -> Unit) {
    while (hasNext()) accept(next())
}

inline fun logMessage(msg: String, tagSuffix: String) {
    // No-op: messages are not logged.
}

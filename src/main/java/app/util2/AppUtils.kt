/*
 * Standalone helpers with no shared state: coroutine waiting, integer clamping, theme font lookup
 * for dialogs, profile lookup in the private database, and rectangle geometry. rotatedCorners
 * yields points that computeBounds can turn into an integer box.
 */
package app.util2

import android.database.sqlite.SQLiteCantOpenDatabaseException
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface

import androidx.annotation.AttrRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

import com.afollestad.materialdialogs.MaterialDialog
import app.log.ExceptionLogger
import app.message.RotatedRect
import app.profile.ProfileManager

import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile

import kotlinx.coroutines.Deferred

import java.io.IOException
import java.sql.SQLException

@JvmName("awaitAll")
suspend fun <T> Collection<Deferred<T>>.awaitAll(): List<T> {
    // An empty collection returns at once; otherwise the results come back in the collection's
    // order, and kotlinx awaitAll fails as soon as any one deferred fails.
    if (isEmpty()) return emptyList<T>()
    return kotlinx.coroutines.awaitAll(*toTypedArray())
}

/**
 * Example: 15.clamp(0, 10) is 10 and -3.clamp(0, 10) is 0; when min exceeds max, the lower test
 * runs first, so min wins.
 */
fun Int.clamp(min: Int, max: Int): Int {
    return if (this < min) {
        min
    } else if (this > max) {
        max
    } else {
        this
    }
}

// Only the theme attribute is resolved; fontResId is not used.
fun MaterialDialog.loadTypeface(@FontRes fontResId: Int?, @AttrRes attr: Int? = null): Typeface? {
    if (attr == null) {
        throw IllegalArgumentException("font: You must specify a resource ID or literal value")
    }
    requireNotNull(attr)
    val array = context.theme.obtainStyledAttributes(intArrayOf(attr))
    try {
        // A zero id means the attribute did not resolve to a resource, so null is returned; font
        // loading errors are printed and also give null.
        val id = array.getResourceId(0, 0)
        return if (id != 0)
            try { ResourcesCompat.getFont(context, id) } catch (e: Throwable) { e.printStackTrace(); null }
        else
            null
    } finally {
        // The typed array is recycled on every exit path, including both return branches.
        array.recycle()
    }
}

object AppUtils {
fun findProfile(getKey: ProfileManager, host: String, port: Int): Profile? {
    // A database that cannot be opened reaches the caller as IOException, while other SQL errors
    // are logged and give null; otherwise the first profile matching both host and remotePort is
    // returned.
    val db = try { PrivateDatabase.profileDao.list() } catch (ex: SQLiteCantOpenDatabaseException) {
        throw IOException(ex)
    } catch (ex: SQLException) {
        ExceptionLogger.log(ex)
        null
    }
    return db?.find { it.host == host && it.remotePort == port }
}
}

/**
 * Takes the min and max x and y of the points, then maps that box through matrix when one is
 * given. mapRect yields the bounds of the transformed box, and round snaps its edges to integers.
 * Example: (0,0) and (10,5) with no matrix give Rect(0, 0, 10, 5).
 */
fun computeBounds(corners: List<Point>, matrix: Matrix?): Rect {
    var rf = RectF()
    var left = Int.MAX_VALUE
    var right = Int.MIN_VALUE
    var top = Int.MAX_VALUE
    var bottom = Int.MIN_VALUE
    corners.forEach {
        left = minOf(left, it.x)
        right = maxOf(right, it.x)
        top = minOf(top, it.y)
        bottom = maxOf(bottom, it.y)
    }
    rf.set(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
    matrix?.mapRect(rf)
    val rect = Rect()
    rf.round(rect)
    return rect
}

/**
 * angle is in degrees; p1 lies width along the rotated edge, p2 lies height further along the
 * perpendicular, and p3 closes the shape from p0. Example: angle 0, origin (0,0), width 10, height
 * 5 gives (0,0), (10,0), (10,5), (0,5); toInt truncates, and p2 builds on the truncated p1.
 */
fun rotatedCorners(r: RotatedRect): List<Point> {
    val sin = kotlin.math.sin(Math.toRadians(r.angle.toDouble()))
    val cos = kotlin.math.cos(Math.toRadians(r.angle.toDouble()))

    val p0 = Point(r.x, r.y)
    val p1 = Point((r.x + r.width * cos).toInt(), (r.y + r.width * sin).toInt())
    val p2 = Point((p1.x - r.height * sin).toInt(), (p1.y + r.height * cos).toInt())
    val p3 = Point(p2.x - p1.x + p0.x, p2.y - p1.y + p0.y)

    return listOf(p0, p1, p2, p3)
}

/**
 * Returns key + 1 for keys 0 through 5, so 2 gives 3; any other key gives 1, the same result as
 * key 0.
 */
fun findMatchingValue(key: Int): Int {
    for (value in 1..6) {
        if (value - 1 == key) return value
    }
    return 1
}

/**
 * The key is checked first, so when both are null the message names the key.
 */
fun checkNotNullEntry(key: Any?, value: Any?) {
    if (key == null) throw NullPointerException("null key in entry: null=$value")
    if (value == null) throw NullPointerException("null value in entry: $key=null")
}

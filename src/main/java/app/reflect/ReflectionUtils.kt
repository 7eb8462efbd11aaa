/*
 * Wraps class lookup, method lookup and invocation so that each returns null instead of throwing.
 * Each one returns null at once when CrashShield marks this object as crashing. Unexpected
 * throwables go to CrashShield.handleThrowable.
 */
package app.reflect

import app.crash.CrashShield
import java.lang.reflect.Method

object ReflectionUtils {

	fun forName(className: String): Class<*>? {
		if (CrashShield.isObjectCrashing(ReflectionUtils::class.java))
			return null

		try {
			return Class.forName(className)
		} catch (ignored: ClassNotFoundException) {
		} catch (throwable: Throwable) {
			CrashShield.handleThrowable(throwable, ReflectionUtils::class.java)
		}

		return null
	}

	fun getMethod(clazz: Class<*>, method: String, vararg parameters: Class<*>): Method? {
		if (CrashShield.isObjectCrashing(ReflectionUtils::class.java))
			return null

		try {
			try {
				return clazz.getMethod(method, *parameters)
			} catch (ignored: NoSuchMethodException) {
			}
		} catch (throwable: Throwable) {
			CrashShield.handleThrowable(throwable, ReflectionUtils::class.java)
		}

		return null
	}

	operator fun invoke(clazz: Class<*>, method: Method, instance: Any?, vararg arguments: Any?): Any? {
		if (CrashShield.isObjectCrashing(ReflectionUtils::class.java))
			return null

		try {
			// A wrong instance fails the cast and reaches CrashShield. Exceptions thrown by the
			// invoked method arrive as ReflectiveOperationException and give null without
			// handling.
			return method.invoke(instance?.let(clazz::cast), *arguments)
		} catch (ignored: ReflectiveOperationException) {
		} catch (throwable: Throwable) {
			CrashShield.handleThrowable(throwable, ReflectionUtils::class.java)
		}

		return null
	}
}

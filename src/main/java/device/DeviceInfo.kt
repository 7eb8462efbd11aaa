/*
 * Returns the device's Android ID, read through utilcode's DeviceUtils.
 */
package device

import com.blankj.utilcode.util.DeviceUtils

object DeviceInfo {
    fun getDeviceId(): String = DeviceUtils.getAndroidID()
}

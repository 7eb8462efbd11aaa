package camera

/** The camera bound to OcrV's lifecycle; its control turns the torch. */
typealias CameraHolder = androidx.camera.core.Camera

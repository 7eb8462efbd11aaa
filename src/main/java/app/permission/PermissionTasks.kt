/*
 * Runnables posted to the fragment's handler after a result arrives. Each reads currentStep when
 * it runs, not when it was created, and the base invoke moves the chain on.
 */
package app.permission

/** Work ResultDispatcher and the steps post once a result is in: the current step goes on. */
open class StepTask(@JvmField val owner: PermissionFragment) : () -> Unit {
    override fun invoke() = owner.currentStep.proceed()
}

/** Runtime results: the granted names are recorded before the step goes on. */
class PermissionsResultTask(owner: PermissionFragment, private val results: Map<String, Boolean>) : StepTask(owner) {
    override fun invoke() {
        // Only names answered true are recorded. A false answer is left out and counts as denied
        // at finish: {CAMERA=true, MIC=false} adds only CAMERA.
        results.filterValues { it }.keys.forEach { owner.requester.granted.add(it) }
        super.invoke()
    }
}

/** A single permission's answer; the special ones are settled when the request ends. */
class PermissionResultTask(owner: PermissionFragment, val granted: Boolean) : StepTask(owner)

/** Back from the overlay settings screen. */
class OverlayResultTask(owner: PermissionFragment) : StepTask(owner)

/** Back from the write-settings screen. */
class WriteSettingsResultTask(owner: PermissionFragment) : StepTask(owner)

/** Back from the all-files access screen. */
class ManageFilesResultTask(owner: PermissionFragment) : StepTask(owner)

class ActivityResultTask5(owner: PermissionFragment) : StepTask(owner)

class ManageFilesGrant(owner: PermissionFragment) : StepTask(owner)

class WriteSettingsGrant(owner: PermissionFragment) : StepTask(owner)

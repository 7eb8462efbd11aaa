/*
 * proceed hands this step back to its requester, which chooses the next step by its position in
 * the list.
 */
package app.permission

/** One link of a permission request: check decides, request asks again, proceed hands on to the next link. */
abstract class PermissionStep(val requester: PermissionRequester) {
    abstract fun check()

    abstract fun request(permissions: List<String>)

    fun proceed() = requester.next(this)
}

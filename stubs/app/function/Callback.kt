// Stand-in for Kotlin's internal callback marker that ContinuationCallback extends; it declares no members.
package app.function

interface Callback<R>

package androidx.lifecycle

import android.os.Looper

/** MutableLiveData under the name the decompiled code uses. */
open class u_2<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
    fun k(value: T?) = postValue(value)
    fun j(value: T?) = setValue(value)
    fun d(): T? = value
    fun n(value: T?) = if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}

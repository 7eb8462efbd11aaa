/*
 * Loads an ad for one placement through the loader that the registry returns for that place, and
 * passes each non-null result to the listener. The setters return the target so they can be
 * chained before load(), which registers on the owner's lifecycle, copies mode into the loader,
 * attaches the shared callback and starts loading. Results come back through onLoaded, which
 * detaches the callback, so each load() delivers at most one ad. Destroying the owner removes the
 * observer and cancels, so later results are not delivered.
 */
package com.galvodex.powerfultool.ad.client.target

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.adcache.AdCache as AdLoader
import adregistry.AdLoaderRegistry

import placement.Placement

open class LoadTarget(place: String) : Placement(place), LifecycleEventObserver {

    protected val loader = AdLoaderRegistry.get(place)

    protected var listener: ((Any) -> Unit)? = null
    private var mode: Int = 0
    protected var owner: LifecycleOwner? = null

    fun setListener(r: (Any) -> Unit): LoadTarget {
        listener = r
        return this
    }

    fun setOwner(v: LifecycleOwner): LoadTarget {
        owner = v
        return this
    }

    fun setMode(v: Int): LoadTarget {
        mode = v
        return this
    }

    open fun load() {
        // Removing and then adding keeps a single registration across repeated load() calls. With
        // no owner, both steps are skipped and nothing cancels on destroy.
        owner?.lifecycle?.removeObserver(this)
        owner?.lifecycle?.addObserver(this)

        loader.maxAttempts = mode

        loader.addCallback(callback)
        loader.load(false, false)
    }

    open fun onLoaded(ad: Any?) {
        // Detaching before the null check ends the subscription even when the result is null.
        loader.removeCallback(callback)
        if (ad == null) return
        listener?.invoke(ad)
    }

    open fun cancel() {
        loader.removeCallback(callback)
    }

    /**
     * A single instance, so the add and remove calls always refer to the same callback.
     */
    protected val callback = object : AdLoader.Callback<Any>() {
        override fun onResult(ad: Any?) {
            onLoaded(ad)
        }
    }

    // LifecycleEventObserver

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Only destruction matters here. Every other event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
            cancel()
        }
    }
}

package datastore

import androidx.preference.PreferenceDataStore

interface CacheListener {
    /**
     * KeyValueStore calls this after every putBoolean or putString write for the key, including
     * when putString gets a null value.
     */
    fun onChanged(store: PreferenceDataStore, key: String)
}

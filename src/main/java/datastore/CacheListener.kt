package datastore

interface CacheListener {
    /**
     * KeyValueStore calls this after every f or g write for the key, including when g gets a null
     * value.
     */
    fun onChanged(store: z1.a_2, key: String)
}

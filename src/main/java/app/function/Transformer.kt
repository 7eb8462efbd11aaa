/*
 * Converters that also map T to V and create Builders that map T to V as well.
 */
package app.function

interface Transformer<T, V>: Converter<V>, (T) -> V {
	fun newBuilder(): Builder<T, V>

	interface Builder<T, V>: ContinuationCallback<V>, (T) -> V {
	}
}

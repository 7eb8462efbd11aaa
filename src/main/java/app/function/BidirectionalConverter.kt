/*
 * Joins Transformer from T to V with Converter of V, adding nothing.
 */
package app.function

interface BidirectionalConverter<T, V>: Transformer<T, V>, Converter<V>

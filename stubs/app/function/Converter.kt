// Stand-in for Kotlin's internal function-type marker that Transformer extends; it declares no members.
package app.function

interface Converter<V>

/*
 * Immutable pair of two Long values, a start and a ratio.
 */
package app.geo

internal data class PlanBConfig(
  val start: Long,
  val ratio: Long
)

/*
 * Supplies BaseRandom with the calling thread's ThreadLocalRandom, so each thread uses its own
 * generator.
 */
package app.random

import app.base.BaseRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomProvider : BaseRandom() {

    override fun platformRandom(): Random = ThreadLocalRandom.current()

}

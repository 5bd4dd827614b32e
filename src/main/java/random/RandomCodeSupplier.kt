/*
 * Supplies a random Int from 65536 up to Int.MAX_VALUE, boxed as Any.
 */
package random

object RandomCodeSupplier : () -> Any {

    override fun invoke(): Any {
        return random2.RandomHolder.IMPL.getRandom().nextInt(2147418112) + 65536
    }
}

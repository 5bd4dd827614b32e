/*
 * Callable two-argument function reference that builds a new ChannelSegment from a numeric first
 * argument and an existing segment, reusing that segment's e value. The companion holds one shared
 * instance carrying the reference's owner, name and signature metadata.
 */
package app.channel

import kotlin.jvm.internal.FunctionReferenceImpl

class CreateSegmentFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val longValue: Long = (p1 as Number).toLong()
        val segment: ChannelSegment = p2 as ChannelSegment
        // Throws when p1 is not a Number, p2 is not a ChannelSegment, or p2's e is null.
        return ChannelSegment(
            longValue,
            segment,
            segment.e!!,
            0
        )
    }

    companion object {
        @JvmField
        val createSegmentRef: CreateSegmentFunction = CreateSegmentFunction(
            2,
            SegmentHolder::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
            1
        )
    }
}

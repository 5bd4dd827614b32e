package random

object RandomCodeSupplier : () -> Any {

    override fun invoke(): Any {
        return wl.e_2.b.e().nextInt(2147418112) + 65536
    }
}

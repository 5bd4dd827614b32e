package gallery

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import photogallery2.PhotoGalleryDetail

/** The gallery detail's arguments: androidx.work.g_2 kind 7 builds them from a widget or a gallery card. */
object PhotoGalleryDetailArgs {
    suspend fun from(item: Any?, position: Int): PhotoGalleryDetail? =
        suspendCoroutineUninterceptedOrReturn<Any?> { androidx.work.g_2(item, position, null).invoke(null, it) } as PhotoGalleryDetail?
}


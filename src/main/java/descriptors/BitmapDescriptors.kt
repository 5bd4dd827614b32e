package descriptors

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/** A map marker icon drawn from this bitmap. */
fun Bitmap.fromBitmap(): BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(this)

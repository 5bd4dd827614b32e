package com.melvatec.pharmacysubapp.utils.extentions

import java.util.Locale

fun String.turkishCharFix(): String =
    replace("I", "ı").replace("İ", "i").lowercase(Locale.ROOT)

package fonts

/** A font a font provider returned (weight, italic, file), under the name the typeface helpers use. */
typealias FontInfo = androidx.core.provider.FontsContractCompat.FontInfo

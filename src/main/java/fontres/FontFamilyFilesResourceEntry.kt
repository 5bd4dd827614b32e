package fontres

/** A font family read from a font XML resource, under the name the typeface helpers use. */
typealias FontFamilyFilesResourceEntry = androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry

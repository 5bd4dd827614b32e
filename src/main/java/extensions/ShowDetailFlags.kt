package extensions

import app.result2.PlayerPageUiModel

/** True when the page's series carries the property [ixName] set to "true" (HasEpisode, HasFragman). */
fun PlayerPageUiModel.hasFlag(ixName: String): Boolean =
    data?.series?.properties.orEmpty().any { it.ixName == ixName && it.value.equals("true", ignoreCase = true) }

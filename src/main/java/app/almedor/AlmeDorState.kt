package app.almedor

/**
 * What the content detail page keeps of the almedor answer for its content (ContentViewModel.almeDor).
 */
abstract class AlmeDorState

/**
 * The almedor answer for one content page: the ids of the contents it lists. The page's lists leave
 * these contents out (ContentViewModel's filterBlockedContents).
 */
data class AlmeDorRequest(val blockedIds: List<String>) : AlmeDorState()

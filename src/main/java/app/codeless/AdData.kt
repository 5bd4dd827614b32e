package app.codeless

/**
 * The shake trigger the codeless manager keeps for view indexing (the Facebook SDK's own
 * ViewIndexingTrigger is internal to it); DeviceInfo only creates it.
 */
class AdData

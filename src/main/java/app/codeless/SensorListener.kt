package app.codeless

/** The Facebook SDK's codeless view indexer, under the name DeviceInfo uses. */
typealias SensorListener = com.facebook.appevents.codeless.ViewIndexer

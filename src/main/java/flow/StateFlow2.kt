package flow

/** The state flow a request reports its progress and result into. */
typealias StateFlow2 = kotlinx.coroutines.flow.MutableStateFlow<Any?>

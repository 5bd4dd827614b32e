/*
 * Wraps a possibly null ContentUiModel in a CoroutineResults subclass.
 */
package app.model2

import app.result.CoroutineResults
import app.ui.model.ContentUiModel

data class Success(val uiModel: ContentUiModel?) : CoroutineResults()

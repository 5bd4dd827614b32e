/*
 * Runs one of three jobs chosen by taskType, reading four untyped arguments whose meaning depends
 * on that type. Type 0 builds dense and text features for a labelled event, runs the app event
 * prediction model, records the result and processes anything other than other. Type 1 closes a
 * menu and may trigger a submenu item's action. Every other type writes a worker's progress row
 * inside a database transaction, then completes or fails a future.
 */
package app.predict

import androidx.room.v_2
import androidx.work.i_2
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.utils.futures.k_2
import androidx.work.q_2
import androidx.work.y_2
import app.analytics.StreamUtils
import app.context.AppContextHolder
import app.core.MessageQueueHelper
import app.crash.CrashReporter
import app.menu.AddedState
import app.menu.AppComponentImpl
import app.menu.MenuCallback
import app.menu.MenuPopup
import app.ml.MlEngine
import app.ml.MlTask
import app.playerbridge.AppItemData
import app.workmodel.ProgressInsertAdapter
import app.workmodel.RequestData
import app.workmodel.WorkProgress
import java.util.UUID
import org.json.JSONObject

class EventPredictionTask constructor(
    @JvmField val arg4: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val taskType: Int
) : Runnable {
    /**
     * Builds a type 0 task: historyKey becomes arg4, actionState arg1, jsonObject arg2 and
     * labelText arg3.
     */
    constructor(
        actionState: ActionState,
        jsonObject: JSONObject,
        labelText: String,
        historyKey: String
    ) : this(historyKey, actionState, jsonObject, labelText, 0)

    override fun run() {
        when (this.taskType) {
            0 -> {
                val labelText: String = this.arg3 as String
                val disabledObjects = CrashReporter.disabledObjects
                // The whole job is skipped once this task appears in
                // CrashReporter.disabledObjects.
                if (disabledObjects.contains(this)) {
                    return
                }
                try {
                    // The lowercased app name feeds both the dense features and the text feature.
                    val appName: String =
                        (StreamUtils.getAppName(AppContextHolder.getApplicationContext()) as String).toLowerCase()
                    val denseFeatures: FloatArray? = ConsentManager2.getDenseFeatures(appName, this.arg2 as JSONObject)
                    val actionState: ActionState = this.arg1 as ActionState
                    var activityName: String? = null
                    // activityName is read only while ActionState is not disabled. If reading it
                    // throws, the error is reported and activityName stays null, and null is then
                    // passed to getTextFeature.
                    if (!disabledObjects.contains(ActionState::class.java)) {
                        try {
                            activityName = actionState.activityName
                        } catch (error: Throwable) {
                            CrashReporter.handleThrowable(ActionState::class.java, error)
                        }
                    }
                    val textFeature = ConsentManager2.getTextFeature(labelText, activityName, appName)
                    // Without dense features no prediction runs and nothing is recorded.
                    if (denseFeatures != null) {
                        val predictions: Array<String>? =
                            MlEngine.predict(MlTask.MTML_APP_EVENT_PREDICTION, arrayOf(denseFeatures), arrayOf(textFeature))
                        if (predictions != null) {
                            // Only the first prediction is used, since exactly one feature row was
                            // passed to predict.
                            val prediction: String? = predictions[0]
                            AboutData.addPrediction(this.arg4 as String, prediction)
                            // A prediction of other is still recorded under the history key but
                            // gets no further processing.
                            if (prediction != "other") {
                                ConsentManager2.processPrediction(prediction, labelText, denseFeatures)
                            }
                        }
                    }
                } catch (unused: Exception) {
                } catch (error: Throwable) {
                    // Only throwables that are not Exceptions, such as Errors, reach this
                    // reporter. Ordinary exceptions end the job silently through the catch above.
                    CrashReporter.handleThrowable(this, error)
                }
                return
            }

            1 -> {
                val addedState: AddedState? = this.arg1 as AddedState?
                val menuPopup: MenuPopup = (this.arg4 as v_2).b as MenuPopup
                val appComponentImpl: AppComponentImpl = this.arg2 as AppComponentImpl
                // closeImmediately is set only for the duration of close(false) and reset right
                // after, so only this close sees it.
                if (addedState != null) {
                    menuPopup.closeImmediately = true
                    addedState.menu.close(false)
                    menuPopup.closeImmediately = false
                }
                // The item action runs only for an enabled item that has a submenu.
                if (appComponentImpl.isEnabled && appComponentImpl.hasSubMenu()) {
                    (this.arg3 as MenuCallback).performItemAction(appComponentImpl, null, 4)
                }
                return
            }

            else -> {
                // Here arg4 is the progress updater, arg1 the work UUID, arg2 the progress data
                // and arg3 the future to settle.
                val future: k_2 = this.arg3 as k_2
                val uuid: UUID = this.arg1 as UUID
                val id: String = uuid.toString()
                val logger: q_2 = q_2.d()
                val tag = AppItemData.TAG
                logger.b(tag, "Updating progress for " + uuid + " (" + (this.arg2 as i_2) + ")")
                val progressUpdater: AppItemData = (this.arg4 as AppItemData)
                // The outer transaction covers both reading the request row and inserting
                // progress, so the RUNNING check and the write form one unit.
                progressUpdater.database.beginTransaction()
                try {
                    val requestData: RequestData? = progressUpdater.database.g().getRequestData(id)
                    // Throwing here sends control to the catch below, which logs the error and
                    // fails the future instead of completing it.
                    if (requestData == null) {
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    }
                    // Progress is stored only while the work is RUNNING. Otherwise a warning is
                    // logged and the future still completes normally.
                    if (requestData.state == y_2.RUNNING) {
                        val progress = WorkProgress(id, this.arg2 as i_2)
                        val messageQueueHelper: MessageQueueHelper = progressUpdater.database.f()
                        val database = messageQueueHelper.database as WorkDatabase_Impl
                        // The insert runs in its own begin/end pair on the WorkDatabase_Impl. The
                        // finally block ends that transaction even when the insert throws.
                        database.assertNotSuspendingTransaction()
                        database.beginTransaction()
                        try {
                            (messageQueueHelper.insertAdapter as ProgressInsertAdapter).insert(progress)
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                        }
                    } else {
                        q_2.d().g(
                            tag,
                            "Ignoring setProgressAsync(...). WorkSpec (" + id + ") is not in a RUNNING state."
                        )
                    }
                    // Completes the future with null on both the stored and the ignored path.
                    future.h(null)
                    progressUpdater.database.setTransactionSuccessful()
                } catch (error: Throwable) {
                    // If logging or failing the future throws, the outer transaction is ended here
                    // before rethrowing. Otherwise it is ended once below.
                    try {
                        q_2.d().c(AppItemData.TAG, "Error updating Worker progress", error)
                        future.i(error)
                    } catch (inner: Throwable) {
                        progressUpdater.database.endTransaction()
                        throw inner
                    }
                }
                // Ends the outer transaction on both the success and handled-error paths. On the
                // error path it was never marked successful, so its work is rolled back.
                progressUpdater.database.endTransaction()
                return
            }
        }
    }
}

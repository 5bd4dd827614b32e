package uimodel

import app.dispatch.RecyclerViewSetup

/** The series detail's follow-status slot before a follow change was sent. */
object FollowStatusIdle : RecyclerViewSetup()

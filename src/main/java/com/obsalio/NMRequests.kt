package com.obsalio

/** Asks the backend for the app's remote settings (may be sent before a session exists). */
class RequestAppConfig : RequestBase(0, false) {
    override fun path(): String = "/app/config"
}

/** Opens a session at the backend; its answer carries the session id. */
class RequestSessionInit : RequestBase(0, false) {
    override fun path(): String = "/session/init"

    override fun getResponseClass(): Class<out ResponseBase> = ResponseSessionInit::class.java
}

/** Tells the backend who the user is; kept and resent first when the queue is restored. */
class RequestUserIdentify : RequestBase(0, true) {
    override fun path(): String = "/user/identify"

    override fun getResponseClass(): Class<out ResponseBase> = ResponseUserIdentify::class.java
}

/** The answer to RequestSessionInit. */
class ResponseSessionInit : ResponseBase()

/** The answer to RequestUserIdentify. */
class ResponseUserIdentify : ResponseBase()

package com.melvatec.pharmacysubapp.ui.view

/**
 * The base of PermissionActivity: the Hilt activity it is generated over.
 */
abstract class BaseActivity : Hilt_PermissionActivity()

package com.britenix.b4work.data.middleware

/**
 * These names are private to this file, so no other file can use them.
 */
private const val GET_ALERTS = "GET_ALERTS"

private const val REQUEST_ALERT_OFFERS = "REQUEST_ALERT_OFFERS"

private const val GET_TAXONOMIES = "GET_TAXONOMIES"

private const val CREATE_ALERT = "CREATE_ALERT"

private const val EDIT_ALERT = "EDIT_ALERT "

private const val DELETE_ALERT = "DELETE_ALERT "

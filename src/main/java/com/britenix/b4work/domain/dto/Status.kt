/*
 * Lists the three login states: logged, logged but unconfirmed, not logged.
 */
package com.britenix.b4work.domain.dto

enum class Status {
    LOGGED,
    LOGGED_NOT_CONFIRMED,
    NOT_LOGGED
}

/*
 * Base for the app's actions, each thereby a ReKotlin Action that a Store dispatches.
 */
package com.britenix.b4work.domain.redux

abstract class Action : org.rekotlin.Action

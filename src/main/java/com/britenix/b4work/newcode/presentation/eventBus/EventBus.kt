/*
 * Empty marker interface; it declares no members.
 */
package com.britenix.b4work.newcode.presentation.eventBus

interface EventBus

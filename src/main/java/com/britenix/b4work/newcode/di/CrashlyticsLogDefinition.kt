/*
 * Koin definition that satisfies requests for CrashlyticsLog with a newly constructed
 * CrashlyticsLogger instance.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.CrashlyticsLog
import com.britenix.b4work.data.CrashlyticsLogger
import org.koin.core.definition.Definition

val CrashlyticsLogDefinition: Definition<CrashlyticsLog> = {CrashlyticsLogger()}

/*
 * Koin definition that builds SocialApi through SocialApi.create when Koin resolves it.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.profile.social.SocialApi
import org.koin.core.definition.Definition

val SocialApiDefinition: Definition<SocialApi> = { SocialApi.create() }

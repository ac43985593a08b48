/*
 * Koin definition that builds ApiService through the create call on its nested Factory.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.network.ApiService
import org.koin.core.definition.Definition

val ApiServiceDefinition: Definition<ApiService> = {
    ApiService.Factory.create()
}

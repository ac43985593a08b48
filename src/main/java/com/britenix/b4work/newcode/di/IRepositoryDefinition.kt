/*
 * Koin definition that binds IRepository to a NetworkGateWay built on an ApiService, which Koin
 * must also be able to provide.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.network.NetworkGateWay
import com.britenix.b4work.domain.repository.IRepository
import org.koin.core.definition.Definition

val IRepositoryDefinition: Definition<IRepository> = {
    val service: ApiService = get()
    NetworkGateWay(service)
}

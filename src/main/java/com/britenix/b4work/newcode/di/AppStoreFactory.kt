/*
 * Builds the app's ReKotlin store as a Koin definition. The object is itself a function of scope
 * and parameters, so a module can hand it over wherever a definition lambda is expected. Each call
 * resolves services from the Koin scope, wraps them in middleware and returns a Store. That
 * Store's state starts from RState.init() and changes only through appReducer.
 */
package com.britenix.b4work.newcode.di

import com.zallalor.library.analytics.ITracker
import com.britenix.b4work.data.CrashlyticsLog
import com.britenix.b4work.data.middleware.AccountMiddleware
import com.britenix.b4work.data.middleware.AlertsMiddleware
import com.britenix.b4work.data.middleware.AnalyticsMiddleware
import com.britenix.b4work.data.middleware.AppMiddleware
import com.britenix.b4work.data.middleware.CompanyMiddleware
import com.britenix.b4work.data.middleware.CompanyStatusMiddleware
import com.britenix.b4work.data.middleware.ConfirmPrivacyPolicyMiddleware
import com.britenix.b4work.data.middleware.CvMiddleware
import com.britenix.b4work.data.middleware.DbMiddleware
import com.britenix.b4work.data.middleware.DeepLinkMiddleware
import com.britenix.b4work.data.middleware.InscriptionMiddleware
import com.britenix.b4work.data.middleware.LoggingMiddleware
import com.britenix.b4work.data.middleware.NotificationMiddleware
import com.britenix.b4work.data.middleware.NpsMiddleware
import com.britenix.b4work.data.middleware.OfferMiddleware
import com.britenix.b4work.data.middleware.ProfileMiddleware
import com.britenix.b4work.data.middleware.SelectorMiddleware
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.profile.appearance.AppearanceApi
import com.britenix.b4work.data.profile.appearance.AppearanceMiddleware
import com.britenix.b4work.data.profile.photo.PhotoApi
import com.britenix.b4work.data.profile.photo.PhotoMiddleware
import com.britenix.b4work.data.repositories.FilesRepository
import com.britenix.b4work.data.rgpd.RgpdApi
import com.britenix.b4work.data.rgpd.RgpdMiddleware
import com.britenix.b4work.domain.redux.reducers.appReducer
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import com.britenix.b4work.domain.repository.LocalRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import org.rekotlin.Store

/**
 * As an object it has one instance that serves every call, and it keeps no state of its own, so
 * each invocation builds a new Store.
 */
internal object AppStoreFactory : (Scope, DefinitionParameters) -> Store<RState> {
    /**
     * Every scope.get call must find a matching definition in the Koin graph, or building the
     * store fails. The repeated ApiService and ITaxonomyRepository lookups return whatever the
     * module's declarations yield, either a shared instance or a new one.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Store<RState> {
        // ReKotlin wraps the dispatch function so that the first middleware in the list gets each
        // action first and passes it down the chain. That puts LoggingMiddleware ahead of every
        // network and database middleware, and NpsMiddleware last before the reducer. Moving an
        // entry changes which middleware can see, alter or stop an action before the ones after
        // it.
        return Store(
            reducer = ::appReducer,
            state = RState.init(),
            middleware = listOf(
                LoggingMiddleware(scope.get<CrashlyticsLog>()).middleware,
                InscriptionMiddleware(scope.get<ApiService>(), scope.get<ITaxonomyRepository>()).middleware,
                DbMiddleware(scope.get<LocalRepository>()).middleware,
                AppMiddleware(scope.get<ApiService>()).middleware,
                AccountMiddleware(scope.get<ApiService>()).middleware,
                CompanyMiddleware(scope.get<ApiService>(), scope.get<LocalRepository>(), scope.get<ITaxonomyRepository>()).middleware,
                OfferMiddleware(scope.get<ApiService>(), scope.get<ITaxonomyRepository>()).middleware,
                ProfileMiddleware(scope.get<ApiService>()).middleware,
                AnalyticsMiddleware(scope.get<ITracker>(),scope.get<CrashlyticsLog>()).middleware,
                DeepLinkMiddleware().middleware,
                CvMiddleware(scope.get<FilesRepository>(), scope.get<ApiService>()).middleware,
                PhotoMiddleware(scope.get<PhotoApi>()).middleware,
                AppearanceMiddleware(scope.get<AppearanceApi>()).middleware,
                RgpdMiddleware(scope.get<RgpdApi>()).middleware,
                ConfirmPrivacyPolicyMiddleware(scope.get<ApiService>()).middleware,
                SelectorMiddleware(scope.get<ApiService>()).middleware,
                NotificationMiddleware(scope.get<ApiService>()).middleware,
                CompanyStatusMiddleware(scope.get<ApiService>()).middleware,
                AlertsMiddleware(scope.get<ApiService>(), scope.get<ITaxonomyRepository>()).middleware,
                NpsMiddleware(scope.get<ApiService>()).middleware
            )
        )
    }
}

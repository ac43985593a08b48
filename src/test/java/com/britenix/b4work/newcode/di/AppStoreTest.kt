/*
 * Builds the store from AppStoreFactory inside an isolated Koin application where every service is
 * faked. The tests check that an action travels the middleware chain to the faked API and that the
 * resulting page comes back through the reducer into the feed. Main-thread delivery waits on a
 * TestScheduler until triggerActions, so the tests can look at the state before and after it.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.data.CrashlyticsLog
import com.britenix.b4work.data.middleware.fake
import com.britenix.b4work.data.middleware.MapLocalRepository
import com.britenix.b4work.data.middleware.runRxOnCallingThread
import com.britenix.b4work.data.network.ApiService
import com.britenix.b4work.data.profile.appearance.AppearanceApi
import com.britenix.b4work.data.profile.photo.PhotoApi
import com.britenix.b4work.data.repositories.FilesRepository
import com.britenix.b4work.data.rgpd.RgpdApi
import com.britenix.b4work.domain.dto.offer.JobOfferDto
import com.britenix.b4work.domain.dto.offer.JobOfferEntity
import com.britenix.b4work.domain.dto.offer.JobRequestDto
import com.britenix.b4work.domain.redux.LoadMoreOfferAction
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import com.britenix.b4work.domain.repository.LocalRepository
import com.google.gson.Gson
import com.zallalor.library.analytics.ITracker
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.rekotlin.Store

class AppStoreTest {

    private val main = TestScheduler()
    private val logs = mutableListOf<String>()
    private val requests = mutableListOf<JobRequestDto>()
    /**
     * This single parsed offer, id o1, is the only offer getJobOffers ever returns.
     */
    private val offer = Gson().fromJson("""{"id":"o1","localeId":"es","companyId":"c1","companyName":"C","title":"T"}""", JobOfferDto::class.java)

    @Suppress("UNCHECKED_CAST")
    private val store = koinApplication {
        modules(module {
            // Each log call's first argument is recorded; the second test reads these lines.
            single<CrashlyticsLog> { fake { name, args -> if (name == "log") logs.add(args[0].toString()) else null } }
            // Each getJobOffers call records its request and answers with a page holding the one
            // offer.
            single<ApiService> { fake { name, args -> if (name == "getJobOffers") Single.just(JobOfferEntity(1, listOf(offer))).also { requests += args[0] as JobRequestDto } else null } }
            single<ITaxonomyRepository> { fake() }
            single<LocalRepository> { MapLocalRepository() }
            single<ITracker> { fake() }
            single<FilesRepository> { fake() }
            single<PhotoApi> { fake() }
            single<AppearanceApi> { fake() }
            single<RgpdApi> { fake() }
            // The factory gets this scope and the parameters, so the singles above are what it can
            // resolve.
            single<Store<*>> { AppStoreFactory(this, it) }
        })
    }.koin.get<Store<*>>() as Store<RState>

    /**
     * JUnit creates a new instance for every test, so the handlers are set again before each one.
     */
    init {
        runRxOnCallingThread(main)
    }

    @Test
    fun loadMoreReachesTheApiThroughTheChainAndItsPageReachesTheFeed() {
        store.dispatch(LoadMoreOfferAction("b4work"))
        // With io on trampoline the request is made during dispatch, and it asks for page 1.
        assertEquals(1, requests.single().page.current)
        // The page has been held on the main TestScheduler until now; triggering delivers it to
        // the reducer.
        main.triggerActions()
        val feed = store.state.feedOffer
        assertEquals(listOf("o1"), feed.offers.map { it.id })
        assertEquals(1, feed.currentPage)
        assertFalse(feed.loadingMoreOffers)
    }

    @Test
    fun theFirstMiddlewareSeesActionsThatLaterOnesDispatch() {
        store.dispatch(LoadMoreOfferAction("b4work"))
        main.triggerActions()
        // Keeps, in log order, only the lines that name either action. Seeing both shows the
        // logging middleware receives the PageLoadedAction dispatched further down the chain.
        val seen = logs.mapNotNull { line -> listOf("LoadMoreOfferAction", "PageLoadedAction").firstOrNull { it in line } }
        assertEquals(listOf("LoadMoreOfferAction", "PageLoadedAction"), seen)
    }
}

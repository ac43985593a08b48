/*
 * Defines the network gateway contract, which joins the account, profile and general repository
 * interfaces and adds question, messaging-token, RGPD and app-status calls. Its Factory companion
 * wraps a freshly built ApiService in NetworkGateWay, either returned directly or inside a
 * question or notification repository. A single errorsStream subject is shared by everything that
 * references the companion.
 */
package com.britenix.b4work.data.network

import com.britenix.b4work.data.dto.AppStatusDto
import com.britenix.b4work.data.repositories.IAccountGateway
import com.britenix.b4work.data.repositories.IProfileGateWay
import com.britenix.b4work.data.repositories.NotificationRepository
import com.britenix.b4work.data.repositories.QuestionRepository
import com.britenix.b4work.domain.dto.CompanyRgpd
import com.britenix.b4work.domain.dto.Question
import com.britenix.b4work.domain.repository.IJobQuestionsRepository
import com.britenix.b4work.domain.repository.INotificationRepository
import com.britenix.b4work.domain.repository.IRepository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

interface INetworkGateWay : IAccountGateway, IProfileGateWay, IRepository{
    companion object Factory{

        /**
         * A PublishSubject delivers only to subscribers present at the time of emission, so errors
         * emitted before anyone subscribes are lost.
         */
        val errorsStream = PublishSubject.create<Throwable>()

        /**
         * Each factory call builds its own ApiService and OkHttp client, so the three factories
         * never share a client.
         */
        fun create(baseUrl: String = ApiService.ENDPOINT): INetworkGateWay{
            return NetworkGateWay(ApiService.create(baseUrl))
        }

        fun createQuestionRepository(baseUrl: String = ApiService.ENDPOINT): IJobQuestionsRepository{
            return QuestionRepository(NetworkGateWay(ApiService.create(baseUrl)))
        }

        fun createNotificationRepository(baseUrl: String = ApiService.ENDPOINT): INotificationRepository{
            return NotificationRepository(NetworkGateWay(ApiService.create(baseUrl)))
        }
    }

    fun getJobQuestions(offerId: String): Observable<List<Question>>
    fun saveFirebaseToken(token: String)
    /**
     * Unlike ApiService.registerFirebaseToken, this takes no token argument.
     */
    fun registerFirebaseToken(): Completable
    fun getCompanyRgpd(companyId: String): Observable<CompanyRgpd>
    /**
     * Exposed as an Observable, while ApiService.getAppStatus returns a Single.
     */
    fun getAppStatus(): Observable<List<AppStatusDto>>
}

/*
 * Contract for fetching app status entries as an RxJava Observable list.
 */
package com.britenix.b4work.domain.repository

import com.britenix.b4work.domain.dto.AppStatus
import io.reactivex.Observable

interface IAppRepository {
    fun getAppStatus(): Observable<List<AppStatus>>
}

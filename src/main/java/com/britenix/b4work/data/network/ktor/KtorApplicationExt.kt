/*
 * Starts a local server with canned NPS replies: each GET route under core/app/v2 answers from a
 * fixed JSON path and ignores its path parameters.
 */
package com.britenix.b4work.data.network.ktor

import android.app.Application
import io.ktor.routing.get
import io.ktor.routing.route

fun Application.initializeKtor() {
    LocalServer.start {
        // Nested route paths join, so a request to core/app/v2/nps/request/company/7 reaches the
        // first handler.
        route(path="core/app") {
            route(path="v2") {
                get("nps/request/company/{companyId}") {
                    respond(jsonPath = "getNpsList.json")
                }
                get("nps/request/company/{companyId}/type/{type}") {
                    // The extra /type/{type} segments send a request here rather than to the
                    // company-only route.
                    respond(jsonPath = "json/getNpsListByType.json")
                }
                get("nps/request/{requestId}") {
                    respond(jsonPath = "json/getNps.json")
                }
                get("nps/request/full-company-nps/{companyId}") {
                    respond(jsonPath = "json/getGenericCompanyNps.json")
                }
            }
        }
    }
}

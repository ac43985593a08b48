/*
 * Answers Ktor routes with canned JSON read from classpath resources and builds the server's
 * application module. respond loads the resource bytes, sets the status and pushes the text
 * through the response pipeline; module installs default headers and Gson negotiation, then
 * applies the routing block LocalServer stored.
 */
package com.britenix.b4work.data.network.ktor

import io.ktor.application.Application
import io.ktor.application.ApplicationCall
import io.ktor.application.install
import io.ktor.features.ContentNegotiation
import io.ktor.features.DefaultHeaders
import io.ktor.gson.gson
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.response.responseType
import io.ktor.routing.routing
import io.ktor.util.InternalAPI
import io.ktor.util.pipeline.PipelineContext
import kotlin.reflect.typeOf

@OptIn(InternalAPI::class)
suspend fun PipelineContext<Unit, ApplicationCall>.respond(jsonPath: String? = null, code: HttpStatusCode = HttpStatusCode.OK) {
    // A missing resource leaves Unit, which takes the non-text branch with a response type of Any.
    val gson: Any = this.javaClass.classLoader
        ?.getResource(jsonPath)
        ?.readBytes()
        ?.let { String(it) } ?: Unit
    with(context) {
        response.status(code)
        when (gson) {
            is OutgoingContent, is String, is ByteArray -> response.pipeline.execute(
                context,
                gson
            )
            else -> {
                try {
                    context.response.responseType = typeOf<Any>()
                } catch (ignored: Throwable) {
                }
                response.pipeline.execute(context, gson)
            }
        }
    }
}

internal fun Application.module() {
    install(DefaultHeaders)
    install(ContentNegotiation) {
        gson()
    }
    routing {
        // With no stored block, no routes are registered.
        LocalServer.configuration?.let { it(this) }
    }
}

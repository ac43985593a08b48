/*
 * Starts an embedded Netty server on port 8080 without blocking the caller, passing routes through
 * a shared configuration field.
 */
package com.britenix.b4work.data.network.ktor

import io.ktor.application.Application
import io.ktor.routing.Routing
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import io.netty.util.internal.logging.InternalLoggerFactory
import io.netty.util.internal.logging.JdkLoggerFactory

object LocalServer {
    var configuration: (Routing.() -> Unit)? = null

    fun start(configuration: Routing.() -> Unit) {
        // Stored before the server starts, since module reads it when routing is installed.
        this.configuration = configuration
        InternalLoggerFactory.setDefaultFactory(JdkLoggerFactory.INSTANCE)
        embeddedServer(Netty, 8080, module = Application::module).start(wait = false)
    }
}

/*
 * Registers the document, preview and share services as Koin singletons, handing construction to
 * the matching factory objects on first request.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.domain.profile.document.DocumentService
import com.britenix.b4work.domain.profile.preview.PreviewService
import com.britenix.b4work.domain.profile.share.ShareService
import kotlin.jvm.functions.Function1
import org.koin.core.module.Module

object ServiceModuleConfig : Function1<Module, Unit> {
    override fun invoke(module: Module) {

        // Here this is the resolving Scope and it is the DefinitionParameters, passed on
        // unchanged.
        module.single<DocumentService> { DocumentServiceFactory(this, it) }

        module.single<PreviewService> { PreviewServiceFactory(this, it) }

        module.single<ShareService> { ShareServiceFactory(this, it) }
    }
}

/*
 * Declares Koin module bodies that register presenters for the home, inscription and NPS screens
 * as factories, so each lookup builds a new presenter. Each presenter takes its first constructor
 * argument from the caller's parameters at position 0 and resolves the rest from the container
 * through get(). These bodies only take effect once run against a Koin Module.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.newcode.presentation.appHome.HomeActivityPresenter
import com.britenix.b4work.newcode.presentation.appHome.channels.ChannelsPresenter
import com.britenix.b4work.newcode.presentation.appHome.tooltip.TooltipPresenter
import com.britenix.b4work.newcode.presentation.dialogs.ConfirmPrivacyPolicyLegacyPresenter
import com.britenix.b4work.newcode.presentation.dialogs.OnBoardingPresenter
import com.britenix.b4work.newcode.presentation.dialogs.privacypolicy.ConfirmPrivacyPolicyPresenter
import com.britenix.b4work.newcode.presentation.home.HomePresenter
import com.britenix.b4work.newcode.presentation.inscription.InscriptionContainerPresenter
import com.britenix.b4work.newcode.presentation.inscription.active.InscriptionPresenter
import com.britenix.b4work.newcode.presentation.inscription.detail.InscriptionDetailPresenter
import com.britenix.b4work.newcode.presentation.inscription.inactive.InactiveInscriptionPresenter
import com.britenix.b4work.newcode.presentation.inscriptiondetail.NewInscriptionDetailPresenter
import com.britenix.b4work.newcode.presentation.nps.NpsListPresenter
import com.britenix.b4work.newcode.presentation.nps.NpsPresenter
import org.koin.dsl.ModuleDeclaration

/**
 * HomeActivityPresenter is the one entry that reads two caller parameters, so a lookup for it must
 * pass at least two values in order, since params[1] is read as its third argument.
 */
val homeModuleDefinitions: ModuleDeclaration = {
    factory { params -> HomePresenter(params[0], get()) }
    factory { params -> HomeActivityPresenter(params[0], get(), params[1]) }
    factory { params -> ChannelsPresenter(params[0], get()) }
    factory { params -> TooltipPresenter(params[0], get()) }
    factory { params -> OnBoardingPresenter(params[0], get()) }
    factory { params -> ConfirmPrivacyPolicyLegacyPresenter(params[0], get()) }
    factory { params -> ConfirmPrivacyPolicyPresenter(params[0], get()) }
}

/**
 * InscriptionDetailPresenter resolves three dependencies from the container, so definitions for
 * all three must be loaded when it is requested, or creation fails at lookup time.
 */
val inscriptionModuleDefinitions: ModuleDeclaration = {
    factory { params -> InscriptionPresenter(params[0], get()) }
    factory { params -> InactiveInscriptionPresenter(params[0], get()) }
    factory { params -> InscriptionDetailPresenter(params[0], get(), get(), get()) }
    factory { params -> InscriptionContainerPresenter(params[0], get()) }
    factory { params -> NewInscriptionDetailPresenter(params[0], get()) }
}

/**
 * Both NPS presenters take their first argument from the caller and their second from the
 * container.
 */
val npsModuleDefinitions: ModuleDeclaration = {
    factory { params -> NpsPresenter(params[0], get()) }
    factory { params -> NpsListPresenter(params[0], get()) }
}

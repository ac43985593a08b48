/*
 * Declares the Koin modules for the presentation layer. The alert and login modules register
 * presenters as factories, so each injection builds a new presenter from the caller's contract
 * plus one dependency resolved from the graph. The other modules pass their builder to a separate
 * definition function.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.newcode.presentation.alerts.create.CreateAlertPresenter
import com.britenix.b4work.newcode.presentation.alerts.details.AlertDetailsPresenter
import com.britenix.b4work.newcode.presentation.alerts.main.AlertsPresenter
import com.britenix.b4work.newcode.presentation.login.checkEmail.CheckEmailPresenter
import com.britenix.b4work.newcode.presentation.login.login.LoginPresenter
import com.britenix.b4work.newcode.presentation.login.recovery.RecoveryPasswordPresenter
import com.britenix.b4work.newcode.presentation.login.signup.SignupPresenter
import com.britenix.b4work.newcode.presentation.login.validation.ValidationPresenter
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Passing the module builder as this lets SplashModuleDefinition declare definitions outside this
 * file; companyModule through npsModule follow the same pattern.
 */
val splashModule: Module = module {
    SplashModuleDefinition(this)
}

val authModule: Module = module {
    // The UI contract is passed as the first definition parameter
    factory { CheckEmailPresenter(it[0], get()) }

    // it[0] is read by position, so resolving this presenter without a parameter fails when it is
    // injected, not when it is compiled.
    factory { SignupPresenter(it[0], get()) }

    factory { LoginPresenter(it[0], get()) }

    factory { ValidationPresenter(it[0], get()) }

    factory { RecoveryPasswordPresenter(it[0], get()) }
}

val companyModule: Module = module {
    CompanyModule(this)
}

val offerModule: Module = module {
    OfferModule(this)
}

val homeModule: Module = module {
    homeModuleDefinitions(this)
}

val profileModule: Module = module {
    ProfileModuleDefinition(this)
}

val alertsModule: Module = module {
    // Destructuring the parameters gives the contract a stated type, unlike the positional it[0]
    // used in authModule.
    factory() { (alertsContract: AlertsPresenter.Contract) ->
                     AlertsPresenter(alertsContract, get()) }

    factory { (contract: AlertDetailsPresenter.Contract) ->
                     AlertDetailsPresenter(contract, get()) }

    factory { (contract: CreateAlertPresenter.Contract) ->
                     CreateAlertPresenter(contract, get()) }
}

val inscriptionModule: Module = module {
    inscriptionModuleDefinitions(this)
}

val npsModule: Module = module {
    npsModuleDefinitions(this)
}

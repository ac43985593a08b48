/*
 * Registers the profile area's Koin definitions on whatever Module it is invoked with. Presenters
 * are factories, so each request builds a fresh instance, and each takes its view contract from
 * the first injection parameter. The screens under the full profile are registered as ViewModels
 * instead. In every definition, all constructor arguments after that first parameter are resolved
 * from the container by type.
 */
package com.britenix.b4work.newcode.di

import com.britenix.b4work.newcode.presentation.profile.ProfilePresenter
import com.britenix.b4work.newcode.presentation.profile.edit.EditProfilePresenter
import com.britenix.b4work.newcode.presentation.profile.full.ProfileFullPresenter
import com.britenix.b4work.newcode.presentation.profile.full.about_me.AboutMeViewModel
import com.britenix.b4work.newcode.presentation.profile.full.course.CourseViewModel
import com.britenix.b4work.newcode.presentation.profile.full.course.add.CourseAddViewModel
import com.britenix.b4work.newcode.presentation.profile.full.document.DocumentViewModel
import com.britenix.b4work.newcode.presentation.profile.full.document.add.DocumentAddViewModel
import com.britenix.b4work.newcode.presentation.profile.full.education.EducationViewModel
import com.britenix.b4work.newcode.presentation.profile.full.education.add.EducationAddViewModel
import com.britenix.b4work.newcode.presentation.profile.full.experience.ExperienceViewModel
import com.britenix.b4work.newcode.presentation.profile.full.experience.add.ExperienceAddViewModel
import com.britenix.b4work.newcode.presentation.profile.full.language.LanguageViewModel
import com.britenix.b4work.newcode.presentation.profile.full.language.add.LanguageAddViewModel
import com.britenix.b4work.newcode.presentation.profile.full.personal_data.PersonalDataViewModel
import com.britenix.b4work.newcode.presentation.profile.full.public_.ProfilePublicViewModel
import com.britenix.b4work.newcode.presentation.profile.full.social.SocialViewModel
import com.britenix.b4work.newcode.presentation.profile.full.taxonomy.TaxonomyViewModel
import com.britenix.b4work.newcode.presentation.profile.notifications.NotificationHistoryPresenter
import com.britenix.b4work.newcode.presentation.profile.settings.SettingsPresenter
import com.britenix.b4work.newcode.presentation.profile.share.ShareCvViewModel

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.core.module.Module

/**
 * Implementing Function1 lets the object be called like a lambda, so module-building code can pass
 * it wherever a (Module) -> Unit is expected.
 */
internal object ProfileModuleDefinition : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        // The destructured contract is component1 of the injection parameters, so callers must
        // supply it first; get() takes its type from the constructor parameter it fills.
        module.factory { (contract: ProfilePresenter.Contract) ->
            ProfilePresenter(contract, get())
        }

        module.factory { (contract: EditProfilePresenter.Contract) ->
            EditProfilePresenter(contract, get())
        }

        module.factory { (contract: SettingsPresenter.Contract) ->
            SettingsPresenter(contract, get())
        }

        module.factory { (contract: NotificationHistoryPresenter.Contract) ->
            NotificationHistoryPresenter(contract, get())
        }

        // This presenter needs three container dependencies, each resolved by the type of the
        // constructor slot it fills.
        module.factory { (contract: ProfileFullPresenter.Contract) ->
            ProfileFullPresenter(contract, get(), get(), get())
        }

        // p.get(0) reads the first injection parameter, with its type inferred from the
        // constructor; viewModel ties the instance to the requesting owner's ViewModel store, so
        // later lookups from that owner reuse it rather than building a new one.
        module.viewModel { p -> PersonalDataViewModel(p.get(0), get(), get()) }

        module.viewModel { p -> ProfilePublicViewModel(p.get(0), get()) }

        module.viewModel { p -> DocumentViewModel(p.get(0), get()) }

        module.viewModel { p -> DocumentAddViewModel(p.get(0), get()) }

        module.viewModel { p -> ExperienceViewModel(p.get(0), get()) }

        // The experience, education and language add screens each take two container dependencies,
        // while the other ViewModels take one.
        module.viewModel { p -> ExperienceAddViewModel(p.get(0), get(), get()) }

        module.viewModel { p -> EducationViewModel(p.get(0), get()) }

        module.viewModel { p -> EducationAddViewModel(p.get(0), get(), get()) }

        module.viewModel { p -> CourseViewModel(p.get(0), get()) }

        module.viewModel { p -> CourseAddViewModel(p.get(0), get()) }

        module.viewModel { p -> LanguageViewModel(p.get(0), get()) }

        module.viewModel { p -> LanguageAddViewModel(p.get(0), get(), get()) }

        module.viewModel { p -> SocialViewModel(p.get(0), get()) }

        module.viewModel { p -> AboutMeViewModel(p.get(0), get()) }

        module.viewModel { p -> TaxonomyViewModel(p.get(0), get()) }

        module.viewModel { p -> ShareCvViewModel(p.get(0), get()) }
    }
}

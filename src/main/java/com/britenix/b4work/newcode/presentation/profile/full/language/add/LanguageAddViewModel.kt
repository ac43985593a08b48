/*
 * Drives a screen for adding or editing a language entry. onViewCreated picks the mode: a non-null
 * dto means edit mode, and null means add mode. The type and level picks build up a working copy
 * in addDto. Save and delete then run through loader against the repository and report back
 * through Contract.
 */
package com.britenix.b4work.newcode.presentation.profile.full.language.add

import com.britenix.b4work.domain.profile.language.LanguageDto
import com.britenix.b4work.domain.profile.language.LanguageRepository
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import com.britenix.b4work.newcode.presentation.common.AsyncViewModel

class LanguageAddViewModel(
    override var ui: Contract?,
    private val repository: LanguageRepository,
    private val taxonomyRepository: ITaxonomyRepository
) : AsyncViewModel<LanguageAddViewModel.Contract>(ui) {

    /**
     * This is the working copy that is sent on save. In edit mode it starts as the passed dto, so
     * its other fields are kept.
     */
    private var addDto = LanguageDto()
    /**
     * This is non-null only in edit mode. It chooses update over add and enables delete.
     */
    private var updateDto: LanguageDto? = null

    fun onViewCreated(dto: LanguageDto?) {
        updateDto = dto
        dto?.let {
            addDto = dto
            ui?.render(LanguageAddModel.from(dto, taxonomyRepository))
            ui?.showDelete()
        }
            ?: ui?.hideDelete()
    }

    fun onTypePicked(typeId: Int) {
        addDto = addDto.copy(typeId = typeId)
    }

    fun onLevelPicked(levelId: Int) {
        addDto = addDto.copy(levelId = levelId)
    }

    fun onSaveClicked() {
        // Type is checked before level, so when both are unset (zero or below) only the language
        // field gets focus.
        if (addDto.typeId <= 0) return ui?.focusLanguage()?: Unit
        else if (addDto.levelId <= 0) return ui?.focusLevel()?: Unit
        // A local copy of the mutable property lets the null check smart-cast.
        val dto = updateDto
        if(dto != null) {
            loader({
                // The update uses the id of the originally passed dto, while the body comes from
                // the edited addDto.
                repository.update(dto.id, addDto)
            }, {
                ui?.showGenericError()
            }) {
                ui?.showAddSuccess()
            }
        } else {
            loader({
                repository.add(addDto)
            }, {
                ui?.showGenericError()
            }) {
                ui?.showAddSuccess()
            }
        }
    }

    fun onDeleteConfirmed() {
        // In add mode updateDto is null, so this does nothing.
        updateDto?.let {
            loader({
                repository.delete(it.id)
            }, {
                ui?.showGenericError()
            }) {
                // A successful delete reports through the same showAddSuccess callback as save.
                ui?.showAddSuccess()
            }
        }
    }

    interface Contract : AsyncViewModel.Contract {
        fun render(model: LanguageAddModel)
        fun showDelete()
        fun hideDelete()
        fun showAddSuccess()
        fun focusLanguage()
        fun focusLevel()
    }

}

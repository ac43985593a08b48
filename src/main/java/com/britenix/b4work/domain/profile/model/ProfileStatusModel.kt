/*
 * Reports profile completeness from a list of empty field names, treating the CV field apart from
 * all other fields.
 */
package com.britenix.b4work.domain.profile.model

import java.util.Locale

data class ProfileStatusModel(
    val isComplete: Boolean = false,
    val emptyFields: List<String> = emptyList()
) {

    companion object {
        const val CV_FIELD = "cv"
    }

    /**
     * Matches case-insensitively in the default locale, so "CV" also counts as missing.
     */
    fun isCvCompleted(): Boolean {
        emptyFields.forEach {
            if (it.lowercase(Locale.getDefault()) == CV_FIELD)
                return false
        }
        return true
    }

    fun isProfileCompleted(): Boolean {
        return getEmptyProfileFields().isEmpty()
    }

    fun getEmptyProfileFieldSize(): Int {
        return getEmptyProfileFields().size
    }

    /**
     * Drops the CV entry, so emptyFields ["CV", "name"] gives ["name"] and a size of 1.
     */
    fun getEmptyProfileFields(): List<String> {
        return emptyFields.filter { it.lowercase(Locale.getDefault()) != CV_FIELD }
    }
}

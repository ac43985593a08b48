/*
 * Gson fills hexColor from the JSON key color.
 */
package com.britenix.b4work.domain.profile.dto.appearance

import com.google.gson.annotations.SerializedName

data class AppearanceDataDto(@SerializedName("color") val hexColor: String)

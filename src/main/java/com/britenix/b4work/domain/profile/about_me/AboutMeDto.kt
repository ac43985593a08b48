/*
 * Gson maps the JSON key shortDescription onto aboutMe.
 */
package com.britenix.b4work.domain.profile.about_me

import com.google.gson.annotations.SerializedName

data class AboutMeDto(@SerializedName("shortDescription") val aboutMe: String)

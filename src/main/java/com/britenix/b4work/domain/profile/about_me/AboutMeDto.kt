package com.britenix.b4work.domain.profile.about_me

data class AboutMeDto(val aboutMe: String)

package com.britenix.b4work.domain.profile.dto.appearance

data class AppearanceDataDto(val hexColor: String)

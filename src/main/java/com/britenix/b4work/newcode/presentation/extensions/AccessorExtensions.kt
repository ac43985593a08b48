package com.britenix.b4work.newcode.presentation.extensions

import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.redux.state.RState

fun getDp(value: Int): Int = value.dp

@JvmName("getDpOf")
fun Int.getDp(): Int = dp

fun getCompanyId(state: RState): String = state.companyId

@JvmName("getCompanyIdOf")
fun RState.getCompanyId(): String = companyId

fun ProfileDto.getUserName(): String = userName

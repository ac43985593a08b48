/*
 * Lists the four process kinds that OnboardingDto parcels by name.
 */
package com.britenix.b4work.domain.dto

enum class ProcessType { LOGIN, LOGIN_BIND, ORGANIC_SIGNUP, BIND }

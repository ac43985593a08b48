/*
 * Gson maps the snake_case keys show_message, block_login and link_market onto these camelCase
 * properties.
 */
package com.britenix.b4work.data.dto

import com.google.gson.annotations.SerializedName

data class AppStatusDto(
    val version: String,
    @SerializedName("show_message") val showMessage: Boolean,
    @SerializedName("block_login") val blockLogin: Boolean,
    @SerializedName("link_market") val linkMarket: Boolean,
    val message: String
)

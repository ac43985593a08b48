/*
 * Carries an uploaded CV's file name, its data string and its description.
 */
package com.britenix.b4work.data.dto

data class UploadCvDto(val fileName: String, val data: String, val description: String)

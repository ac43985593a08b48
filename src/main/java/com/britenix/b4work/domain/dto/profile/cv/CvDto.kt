/*
 * Exposes profile.dto.cv.CvDto under the dto.profile.cv package as well.
 */
package com.britenix.b4work.domain.dto.profile.cv

typealias CvDto = com.britenix.b4work.domain.profile.dto.cv.CvDto

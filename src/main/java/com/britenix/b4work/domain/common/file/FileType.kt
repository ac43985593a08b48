/*
 * Lets domain code refer to the data layer's FileType from this package.
 */
package com.britenix.b4work.domain.common.file

typealias FileType = com.britenix.b4work.data.common.FileType

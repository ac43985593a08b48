/*
 * Names the six kinds of profile section a screen can show.
 */
package com.britenix.b4work.newcode.presentation.profile.full

enum class SectionType {
    CV,
    DOCUMENT,
    EXPERIENCE,
    EDUCATION,
    COURSE,
    LANGUAGE
}

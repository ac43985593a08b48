/*
 * Holds the header title, subtitle, icon and status for one inscription list section.
 */
package com.britenix.b4work.newcode.presentation.inscription.active

import androidx.annotation.DrawableRes
import com.britenix.b4work.domain.dto.InscriptionStatus

class SectionInfo(val title:String, val subtitle: String, @DrawableRes val res: Int, val status: InscriptionStatus = InscriptionStatus.NONE)

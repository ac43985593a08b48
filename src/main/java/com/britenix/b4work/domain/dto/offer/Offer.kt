/*
 * A job offer record that Android can pass between components by flattening it into a Parcel and
 * rebuilding it from one. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order, because a Parcel is read back sequentially. The CREATOR companion connects the
 * two halves when the platform rebuilds an Offer.
 */
package com.britenix.b4work.domain.dto.offer

import android.os.Parcel
import android.os.Parcelable
import com.britenix.b4work.domain.dto.JobStatus

data class Offer(
    var id: String = "",
    var imagePrincipal: String = "",
    var name: String = "",
    var nombreEmpresa: String = "",
    var localidad: String = "",
    var sector: String = "",
    var disciplina: String = "",
    var vacantes: Int = -1,
    var pais: String = "",
    var ciudad: String = "",
    var salario: String = "",
    var tipoJornada: String = "",
    var tipoContrato: String = "",
    var requisitos: String = "",
    var description: String = "",
    var hasQuestions: Boolean = false,
    var numQuestions: Int? = null,
    var province: String = "",
    var salaryMin: String = "",
    var salaryMax: String = "",
    var statusDate: Long = 0L,
    var status: JobStatus = JobStatus.OPEN,   // estado actual de la vacante
    var companyId: String = ""      // id de la empresa de la oferta
) : Parcelable {

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. Each readString() is
     * asserted with !!, so a missing string throws. The numQuestions slot first reads a presence
     * flag, and only if that flag is nonzero does it read the actual value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        JobStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!
    )

    /**
     * Adding or reordering a field here requires the same change at the same position in the
     * Parcel constructor, or every later value is read into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imagePrincipal)
        parcel.writeString(name)
        parcel.writeString(nombreEmpresa)
        parcel.writeString(localidad)
        parcel.writeString(sector)
        parcel.writeString(disciplina)
        parcel.writeInt(vacantes)
        parcel.writeString(pais)
        parcel.writeString(ciudad)
        parcel.writeString(salario)
        parcel.writeString(tipoJornada)
        parcel.writeString(tipoContrato)
        parcel.writeString(requisitos)
        parcel.writeString(description)
        parcel.writeInt(if (hasQuestions) 1 else 0)
        // For numQuestions = 5, also writes the flag 1 and the outer call then writes 5. For null,
        // the elvis operator writes a single 0, so only the flag is stored.
        parcel.writeInt(numQuestions?.also { parcel.writeInt(1) } ?: 0)
        parcel.writeString(province)
        parcel.writeString(salaryMin)
        parcel.writeString(salaryMax)
        parcel.writeLong(statusDate)
        // The enum is stored by name, and JobStatus.valueOf throws when reading a name that
        // matches no constant.
        parcel.writeString(status.name)
        parcel.writeString(companyId)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this Creator through the CREATOR name. newArray returns an array of the
     * requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer = Offer(parcel)
        override fun newArray(size: Int): Array<Offer?> = arrayOfNulls(size)
    }
}

package com.fenrozo.android.krop

import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable

/**
 * Визуальное трансформация изображения.
 */
class Transformation(
        /** исходный размер изображение */
        var size: SizeF = SizeF(),
        /** отношения зоны кадрирования к [size] */
        var crop: RectF = RectF()
) : Parcelable {

    /**
     * Fields are read in the order writeToParcel writes them, size then crop. A null from the
     * parcel throws here.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<SizeF>(SizeF::class.java.classLoader)!!,
            parcel.readParcelable<RectF>(RectF::class.java.classLoader)!!
    )

    /** @return если [Transformation] создан из пустой [Transformation]*/
    fun isEmpty(): Boolean = crop.isEmpty

    /**
     * @param size размер изображения для той какой надо вернуть [crop]
     * @return зона кадрирования который соотвествует  [size]
     */
    fun forSize(size: SizeF): RectF {
        // Height is scaled by the width ratio too, so the aspect ratio is assumed kept. For
        // example, width 1000 to 500 gives k = 0.5, so left 100 becomes 50. A zero source width
        // gives Infinity or NaN.
        val k = size.width / this.size.width
        return RectF(crop.left * k, crop.top * k, crop.right * k, crop.bottom * k)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(size, flags)
        parcel.writeParcelable(crop, flags)
    }

    override fun toString(): String =
            "Transformation(size=$size, crop=$crop)"


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Transformation> {
        override fun createFromParcel(parcel: Parcel): Transformation {
            return Transformation(parcel)
        }

        override fun newArray(size: Int): Array<Transformation?> {
            return arrayOfNulls(size)
        }
    }

}

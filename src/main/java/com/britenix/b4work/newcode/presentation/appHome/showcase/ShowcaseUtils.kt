/*
 * Small static helpers for null and zero checks and for turning dp into pixels. @JvmStatic lets
 * Java callers use them as plain static methods.
 */
package com.britenix.b4work.newcode.presentation.appHome.showcase

import android.content.res.Resources
import android.util.TypedValue

class ShowcaseUtils {

    companion object {
        @JvmStatic
        fun isNonNull(objectToCheck: Any?): Boolean{
            return objectToCheck != null
        }

        @JvmStatic
        fun isNull(objectToCheck: Any?): Boolean{
            return objectToCheck == null
        }

        @JvmStatic
        fun isNotZero(value: Float): Boolean {
            // This is an exact comparison. -0F counts as zero, but a tiny value such as 1e-9F does
            // not.
            return !(value == 0F)
        }

        @JvmStatic
        fun convertDpToPx(dpValue: Float): Float{
            // Uses the system display metrics rather than a Context's. At density 2.0, 16dp
            // becomes 32px.
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpValue, Resources.getSystem().displayMetrics
            )
        }
    }
}

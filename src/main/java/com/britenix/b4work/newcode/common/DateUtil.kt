/*
 * Formats how long ago a seconds-based timestamp was, choosing the largest whole unit that is at
 * least one and pluralising with s.
 */
package com.britenix.b4work.newcode.common

import android.content.Context

import com.britenix.b4work.R

import java.util.Date
import java.util.concurrent.TimeUnit

import org.threeten.bp.DateTimeUtils
import org.threeten.bp.Instant

class DateUtil(val context: Context, dateMillis: Long, val template: Int = R.string.time_ago) {
    // dateMillis is given in seconds
    private val date = DateTimeUtils.toDate(Instant.ofEpochMilli(dateMillis * 1000))

    fun getDateString(): String {
        val now = Date()
        var unit = "día"
        var timeAgo = TimeUnit.DAYS.convert(now.time - date.time, TimeUnit.MILLISECONDS)

        if(timeAgo <= 0L) {
            unit = "hora"
            timeAgo = TimeUnit.HOURS.convert(now.time - date.time, TimeUnit.MILLISECONDS)
            if(timeAgo <= 0L) {
                unit = "minuto"
                timeAgo = TimeUnit.MINUTES.convert(now.time - date.time, TimeUnit.MILLISECONDS)
                if(timeAgo == 0L) unit = "minutos"
                if(timeAgo > 1L) timeAgo
            }
        }

        // For example 90 minutes gives 1 hora, 3 days gives días, and under a minute keeps the
        // minutos set above.
        if(timeAgo > 1L) unit += "s"

        // The template receives the count then the unit word as format arguments.
        return context.resources.getString(template, timeAgo, unit)
    }
}

/*
 * Groups the answers given for one NPS survey request.
 */
package com.britenix.b4work.domain.model.nps

data class NpsSolution(
    val npsId: String,
    val npsRequestId: String,
    val itemSolutions : List<NpsItemSolutionModel>,
)
{
    fun isComplete() = true
}

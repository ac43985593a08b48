/*
 * Answer formats with numeric ids, looked up by id or by constant name.
 */
package com.britenix.b4work.domain.model.nps

enum class NpsResponseTypeEnum(val id : Int){
    SCORE_1_TO_5(0),
    SCORE_0_TO_10 (1),
    OPEN_TEXT (2);

    companion object
    {
        fun getById( id : Int) : NpsResponseTypeEnum
        {
            // An unknown id, like an unknown label below, falls back to SCORE_1_TO_5 instead of
            // failing.
            return values().find { it.id == id } ?: SCORE_1_TO_5
        }
        fun getByLabel( label : String) : NpsResponseTypeEnum
        {
            return values().find { it.name == label } ?: SCORE_1_TO_5
        }
    }
}

/*
 * Lists the question kinds, each carrying its own name as a string.
 */
package com.britenix.b4work.domain.dto

enum class QuestionType(val values :String){

    QT_NUMERIC("QT_NUMERIC"),
    QT_TEXT_SINGLE("QT_TEXT_SINGLE"),
    QT_TEXT_MULTIPLE("QT_TEXT_MULTIPLE"),
    QT_OPTIONS("QT_OPTIONS"),


}

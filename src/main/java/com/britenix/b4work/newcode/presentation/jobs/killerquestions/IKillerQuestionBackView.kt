/*
 * Registers handlers for a view's back and stay-on-chat actions.
 */
package com.britenix.b4work.newcode.presentation.jobs.killerquestions

interface IKillerQuestionBackView {
    fun onBackClicked(func: () -> Unit)
    fun onStayOnChatClicked(func: () -> Unit)
}

/*
 * Action with no fields, built as a new instance each time rather than as a shared object.
 */
package com.britenix.b4work.domain.redux

class UpdateAfterApplyFlagAction : Action()

package com.britenix.b4work.domain.redux

//CV
class CVDeleteAction(val cvId: String) : Action()

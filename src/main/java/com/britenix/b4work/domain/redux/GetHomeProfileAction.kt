/*
 * Action with no fields, declared as a class, so each construction makes a new instance.
 */
package com.britenix.b4work.domain.redux

class GetHomeProfileAction() : Action()

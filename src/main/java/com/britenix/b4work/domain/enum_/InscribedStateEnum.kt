/*
 * Maps each state to a numeric id. The ids run 1 to 4, then 6.
 */
package com.britenix.b4work.domain.enum_

enum class InscribedStateEnum(val id: Int) {
    APPLIED(1),
    PROCESS(2),
    FINALIST(3),
    DISCARDED(4),
    HIRED(6)
}

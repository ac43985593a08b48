/*
 * Row data for the environment list, copied from an EnvironmentEnum entry, with a mutable
 * selection flag.
 */
package com.britenix.b4work.newcode.dev

data class EnvironmentModel(
        val name: String,
        val url: String,
        val deepLink: String,
        var selected: Boolean = false
) {
    constructor(environmentEnum: EnvironmentEnum) : this(
            environmentEnum.id,
            environmentEnum.url,
            environmentEnum.deepLink
    )
}

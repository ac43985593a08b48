/*
 * Three-way Rgpd state: loading, empty, or content that holds a model.
 */
package com.britenix.b4work.domain.rgpd

sealed class RgpdState{
    object Loading: RgpdState()
    object Empty: RgpdState()
    data class Content(val model: RgpdModel): RgpdState()
}

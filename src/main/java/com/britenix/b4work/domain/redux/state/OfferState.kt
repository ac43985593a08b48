/*
 * Display phases of the offers screen, kept in OfferScreen.state, which starts at NONE.
 */
package com.britenix.b4work.domain.redux.state

enum class OfferState {
    NONE,
    LOADING,
    EMPTY,
    CONTENT,
    REFRESH
}

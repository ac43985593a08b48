package com.britenix.b4work.domain.dto

import io.realm.RealmObject

open class Taxonomy(
    var id: Int = 0,
    var label: String? = null,
    var type: String? = null,
    var parent1: Int? = null
) : RealmObject()

/*
 * Realm-stored entry keyed by id. Defaults on every field give Realm its no-argument constructor.
 */
package com.britenix.b4work.domain.dto

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Taxonomy(
    @PrimaryKey var id: Int = 0,
    var label: String? = null,
    var type: String? = null,
    var parent1: Int? = null
) : RealmObject()

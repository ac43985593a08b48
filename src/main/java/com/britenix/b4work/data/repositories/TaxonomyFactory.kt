/*
 * Sets up storage for Taxonomy and hands out repositories. init registers a named Realm
 * configuration for the Taxonomy class, and create returns a new TaxonomyRepository on each call.
 */
package com.britenix.b4work.data.repositories

import com.britenix.b4work.domain.dto.Taxonomy
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import com.vicpin.krealmextensions.RealmConfigStore

import io.realm.RealmConfiguration

internal interface TaxonomyFactory {

    companion object {
        fun init() {
            val config = RealmConfiguration.Builder()
                .name("taxonomy_db.realm")
                .build()

            // Registering here binds Taxonomy to this configuration, so init should run before
            // Taxonomy data is read or written.
            RealmConfigStore.init(Taxonomy::class.java, config)
        }

        fun create(): ITaxonomyRepository {
            return TaxonomyRepository()
        }
    }
}

/*
 * Stores and reads taxonomy entries in Realm through the krealmextensions helpers, with no state
 * of its own beyond the database. saveAll tags each entry with the given type before writing it,
 * so the type-based queries can find it later. getById, getByType and getChildTaxonomy each run
 * one field query, and getFilterTaxonomies builds on getByType to gather seven type lists into one
 * result.
 */
package com.britenix.b4work.data.repositories

import com.britenix.b4work.domain.dto.Taxonomy
import com.britenix.b4work.domain.dto.TaxonomyDto
import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import com.vicpin.krealmextensions.RealmConfigStore
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.executeTransaction
import com.vicpin.krealmextensions.hasPrimaryKey
import com.vicpin.krealmextensions.initPk
import com.vicpin.krealmextensions.isAutoIncrementPK
import com.vicpin.krealmextensions.query
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.realm
import com.vicpin.krealmextensions.transaction

import io.reactivex.Single
import io.realm.Realm
import io.realm.RealmList

import java.util.ArrayList

class TaxonomyRepository : ITaxonomyRepository {

    override fun saveAll(list: List<Taxonomy>, type: TaxonomyType) {
        val copy = ArrayList<Taxonomy>(list.size)
        // map is used only for its side effect; the type is set on the caller's own objects, and
        // copy holds those same references.
        list.map {
            it.type = type.value
            copy.add(it)
        }
        val toSave = RealmList<Taxonomy>()
        toSave.addAll(copy)
        executeTransaction {
            // An empty list opens no Realm transaction at all; otherwise auto-increment keys are
            // first assigned to all entries when the first entry uses them.
            if (toSave.size > 0) {
                (RealmConfigStore.fetchConfiguration(Taxonomy::class.java)?.realm()
                        ?: Realm.getDefaultInstance()).transaction { realm ->
                    if (toSave.first().isAutoIncrementPK()) toSave.initPk(realm)
                    // Entries with a primary key are upserted, so saving an id that is already
                    // stored replaces it instead of adding a second row.
                    toSave.forEach { model ->
                        if (model.hasPrimaryKey(realm)) realm.copyToRealmOrUpdate(model)
                        else realm.copyToRealm(model)
                    }
                }
            }
        }
    }

    override fun deleteAll() {
        Taxonomy().deleteAll()
    }

    override fun getById(id: Int?, defaultValue: Int): String {
        // Falls back to the defaultValue entry's label when id is missing or has no label, then to
        // "". For example getById(7, 1) with no entry 7 returns entry 1's label; a null id returns
        // "" with no fallback.
        if (id != null) return Taxonomy().queryFirst { equalTo("id", id) }?.label ?: Taxonomy().queryFirst { equalTo("id", defaultValue) }?.label ?: ""
        return ""
    }

    override fun getByType(type: String): List<Taxonomy> = Taxonomy().query { equalTo("type", type) }

    /**
     * Children are the entries whose parent1 field equals the given id.
     */
    override fun getChildTaxonomy(id: Int): List<Taxonomy> = Taxonomy().query { equalTo("parent1", id) }

    /**
     * All seven queries run on the calling thread when this is called; Single.just only wraps the
     * finished lists.
     */
    override fun getFilterTaxonomies(): Single<TaxonomyDto> {
        val area = getByType(TaxonomyType.AREA.value)
        val sector = getByType(TaxonomyType.SECTOR.value)
        val contract = getByType(TaxonomyType.CONTRACT.value)
        val worktime = getByType(TaxonomyType.WORKTIME.value)
        val country = getByType(TaxonomyType.COUNTRY.value)
        val nationality = getByType(TaxonomyType.NATIONALITY.value)
        val identity = getByType(TaxonomyType.IDENTITY.value)
        return Single.just(TaxonomyDto(area, sector, contract, worktime, country, nationality, identity))
    }
}

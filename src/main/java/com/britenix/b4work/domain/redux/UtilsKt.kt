/*
 * Turns offer filter maps into request parameters, builds country, province and area filters from
 * a job offer's taxonomy ids, and sorts or trims lists. The map overload copies its input and
 * delegates to the mutable-map extension. None of the helpers modifies its receiver.
 */
package com.britenix.b4work.domain.redux

import com.britenix.b4work.domain.dto.InscriptionViewDto
import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.dto.offer.FilterParam
import com.britenix.b4work.domain.dto.offer.JobOfferDto
import com.britenix.b4work.domain.dto.offer.Offer
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.model.offers.LocationModel
import com.britenix.b4work.domain.model.offers.LocationZone
import com.britenix.b4work.domain.repository.ITaxonomyRepository

fun MutableMap<String, FilterParam>.toRequestParam(companyFilter: List<String?>, location: LocationModel?): Map<String, Any> {
    val finalMap = mutableMapOf<String, Any>()
    this.forEach { (t, u) ->
        val idS = if(u.label.isNotBlank() || u.id != 0) {
            when (t) {
                "keyWords" -> u.label
                TaxonomyType.COUNTRY.value,
                TaxonomyType.PROVINCE.value -> listOf(u.id)
                else -> u.id
            }
        } else {
            null
        }
        idS?.let {
            finalMap.put(t, it)
        }
    }
    // Companies is always set, even to an empty list.
    finalMap.put("companies", companyFilter)
    this[TaxonomyType.DISTANCE.value]?.let {
        // The distance id is multiplied by 1000, so id 5 gives 5000.
        finalMap.put("locationZone", LocationZone(location, it.id * 1000))
    }
    return finalMap.toMap()
}

@JvmName("filtersToRequestParam")
fun toRequestParam(filters: Map<String, FilterParam>, companyFilter: List<String?>, location: LocationModel?) =
    filters.toMutableMap().toRequestParam(companyFilter, location)

fun JobOfferDto.getHomeFilters(taxRepo: ITaxonomyRepository, addAllFilters: Boolean): Map<String, FilterParam> {
    val map = mutableMapOf<String, FilterParam>()
    if (taxRepo.getById(this.countryId).isNotBlank()) {
        map.put(TaxonomyType.COUNTRY.value, FilterParam(taxRepo.getById(this.countryId), this.countryId))
    }
    // Province and area are added only when addAllFilters is true, and area is skipped when its id
    // is 0.
    if(addAllFilters) {
        if (taxRepo.getById(this.provinceId).isNotBlank()) {
            map.put(TaxonomyType.PROVINCE.value, FilterParam(taxRepo.getById(this.provinceId), this.provinceId))
        }
        if(this.areaId != 0) {
            if (taxRepo.getById(this.areaId).isNotBlank()) {
                map.put(TaxonomyType.AREA.value, FilterParam(taxRepo.getById(this.areaId), this.areaId))
            }
        }
    }
    return map.toMap()
}

fun List<InscriptionViewDto>.sort(): List<InscriptionViewDto> {
    // The arguments are swapped, so the newest created comes first.
    return this.sortedWith(Comparator { o1, o2 -> compareValues(o2.created, o1.created) })
}

fun List<CompanyUngruped>.sortCompany(): List<CompanyUngruped> {
    // Sorts descending by selected, and the stable sort keeps ties in input order.
    return this.sortedWith(Comparator { o1, o2 ->
        compareValues(o2.selected, o1.selected)
    })
}

fun List<Offer>.removeCompanyOfferItem(itemPositionAction: Int): List<Offer> {
    val jobs = this
    val toRemove = if(itemPositionAction >= 0 && itemPositionAction < jobs.size) {
        jobs[itemPositionAction]
    } else {
        null
    }
    // An out-of-range index returns the list unchanged.
    return if (toRemove == null) {
        jobs
    } else {
        // minus drops the first element equal to the indexed one, which may be an earlier
        // duplicate.
        jobs.minus(toRemove)
    }
}

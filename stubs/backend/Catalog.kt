// Companies (channels), offers, killer questions, taxonomies and the home screen data.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

private const val OPEN = 0

fun Backend.company(id: String) = seed.list("companies").firstOrNull { it.str("id") == id } ?: throw HttpError(404, "No such company: $id")

fun Backend.offer(id: String) = seed.list("offers").firstOrNull { it.str("id") == id } ?: throw HttpError(404, "No such offer: $id")

fun Backend.offerJson(offer: JsonObject): JsonObject = offer.deepCopy().apply {
    remove("questions")
    addProperty("companyName", company(offer.str("companyId")).str("name"))
    addProperty("numQuestions", offer.list("questions").size)
    addProperty("hasQuestions", offer.list("questions").isNotEmpty())
    offer.get("statusDate")?.let { addProperty("statusDate", it.asLong / 1000) }
}

fun JsonElement?.ids(): List<Int> = when {
    this == null || isJsonNull -> emptyList()
    isJsonArray -> asJsonArray.mapNotNull { it.asString.toIntOrNull() }
    else -> listOfNotNull(asString.toIntOrNull())
}

private fun JsonObject.distance(to: JsonObject?): Double {
    if (to == null || !has("latitude")) return Double.MAX_VALUE
    val dLat = Math.toRadians(get("latitude").asDouble - to.get("latitude").asDouble)
    val dLon = Math.toRadians(get("longitude").asDouble - to.get("longitude").asDouble)
    val lat = Math.toRadians(to.get("latitude").asDouble)
    return 6_371_000 * Math.sqrt(dLat * dLat + Math.pow(Math.cos(lat) * dLon, 2.0))
}

private fun JsonObject.zone(): JsonObject? = getAsJsonObject("locationZone")

private fun JsonObject.zonePoint(): JsonObject? = zone()?.let { it.getAsJsonObject("location") ?: it.takeIf { z -> z.has("latitude") } }

private fun JsonObject.zoneRadius(): Double? = zone()?.entrySet()?.firstOrNull { it.value.isJsonPrimitive && it.value.asJsonPrimitive.isNumber && it.key != "latitude" && it.key != "longitude" }?.value?.asDouble

fun Backend.companiesOf(account: Account?): List<String> = account?.companies ?: seed.list("companies").map { it.str("id") }

fun Backend.search(account: Account?, filter: JsonObject, sort: JsonObject?): List<JsonObject> {
    val companies = filter.getAsJsonArray("companies")?.map { it.asString }?.filter { it.isNotEmpty() }.orEmpty().ifEmpty { companiesOf(null) }
    val words = filter.str("keyWords").lowercase()
    val point = filter.zonePoint()
    val radius = filter.zoneRadius()
    val fields = mapOf("countryId" to "countryId", "provinceId" to "provinceId", "areaId" to "areaId", "sectorId" to "sectorId", "workDayId" to "workdayId", "contractId" to "contractId")
    val found = seed.list("offers").filter { offer ->
        offer.int("statusId") == OPEN && offer.str("companyId") in companies && offer.str("id") !in account?.discarded.orEmpty() &&
            (words.isEmpty() || "${offer.str("title")} ${offer.str("description")}".lowercase().contains(words)) &&
            fields.all { (key, field) -> filter.get(key).ids().let { it.isEmpty() || offer.int(field) in it } } &&
            (point == null || radius == null || offer.distance(point) <= radius)
    }
    val location = sort?.getAsJsonObject("location")?.takeIf { it.has("latitude") } ?: point
    return if (sort?.str("type") == "DISTANCE" && location != null) found.sortedBy { it.distance(location) }
    else found.sortedByDescending { it.get("statusDate")?.asLong ?: 0 }
}

fun Backend.branding(company: JsonObject): JsonObject = company.getAsJsonObject("branding") ?: JsonObject()

fun Backend.activeInscriptions(account: Account?, companyId: String) =
    account?.inscriptions.orEmpty().count { offer(it.str("jobId")).let { o -> o.str("companyId") == companyId && o.int("statusId") == OPEN } }

fun Backend.companyResponse(account: Account?, company: JsonObject) = mapOf(
    "branding" to branding(company),
    "data" to mapOf("companyId" to company.str("id"), "companyName" to company.str("name")),
    "settings" to (company.getAsJsonObject("settings") ?: JsonObject()),
    "candidateChannelViewed" to (account?.viewedCompanies?.contains(company.str("id")) ?: true),
    "candidateActiveInscriptions" to activeInscriptions(account, company.str("id"))
)

fun Backend.selector(account: Account?): Map<String, Any> {
    val companies = companiesOf(account).map { company(it) }
    // The default company (b4work) is not listed: in an open scope the app adds its own all-companies entry, with publishedJobs.
    val channels = companies.filter { !it.bool("default") }
    return mapOf(
        "isOpenedScope" to 1,
        "canHideAllCompaniesFilter" to if (companies.size > 1) 1 else 0,
        "showB4WPP" to if (account?.privacyAccepted == false) 1 else 0,
        "notViewedChannels" to channels.count { account != null && it.str("id") !in account.viewedCompanies },
        "publishedJobs" to search(account, JsonObject(), null).size,
        "companies" to channels.map {
            val response = companyResponse(account, it)
            mapOf(
                "candidateActiveInscriptions" to response["candidateActiveInscriptions"], "branding" to response["branding"],
                "data" to response["data"], "candidateChannelViewed" to response["candidateChannelViewed"], "removable" to !it.bool("default")
            )
        }
    )
}

fun Backend.home(account: Account, companyId: String?): Map<String, Any?> {
    val filter = JsonObject().apply { add("companies", JsonArray().apply { companyId?.let { add(it) } }) }
    val jobs = search(account, filter, null)
    val companies = companyId?.let { listOf(it) } ?: companiesOf(null)
    val published = seed.list("offers").filter { it.str("companyId") in companies }
    return mapOf(
        "companyJobs" to jobs.take(10).map { offerJson(it) },
        "jobPublicationStatus" to when { jobs.isNotEmpty() -> 1; published.isNotEmpty() -> 0; else -> 2 },
        "lastInscription" to account.inscriptions.lastOrNull()?.let { inscriptionEntity(it) },
        "selector" to selector(account),
        "jobsFilter" to mapOf("page" to mapOf("current" to 0, "size" to 30), "filter" to filter)
    )
}

fun Backend.catalogRoutes() {
    route("GET", "core/app/v2/candidate/companies/selector", Access.GUEST) { call -> selector(call.session?.account) }

    route("GET", "core/app/v2/candidate/companies/settings", Access.GUEST) { call ->
        mapOf("companies" to companiesOf(call.session?.account).map { companyResponse(call.session?.account, company(it)) })
    }

    route("POST", "core/app/v2/candidate/companies/search/selector", Access.GUEST) { call ->
        val query = call.obj.getAsJsonObject("filter")?.str("companyNameQuery").orEmpty().lowercase()
        val page = call.obj.getAsJsonObject("page") ?: JsonObject()
        val followed = call.session?.account?.companies.orEmpty()
        val found = seed.list("companies").filter { it.str("id") !in followed && it.str("name").lowercase().contains(query) }
        mapOf("companies" to found.page(page.int("current"), page.int("size").takeIf { it > 0 } ?: 20).map { companyResponse(call.session?.account, it) })
    }

    route("POST", "core/app/v2/candidate/companies/add/{companyId}") { call ->
        company(call["companyId"])
        if (call["companyId"] in call.account.companies) throw HttpError(409, "Company already added")
        call.account.companies += call["companyId"]
        Unit
    }

    route("DELETE", "core/app/v2/candidate/companies/delete/{companyId}") { call ->
        if (company(call["companyId"]).bool("default")) throw HttpError(403, "This company can't be removed")
        if (!call.account.companies.remove(call["companyId"])) throw HttpError(404, "Company not added")
        Unit
    }

    route("POST", "core/app/v2/candidate/company/{companyId}/viewed") { call ->
        company(call["companyId"])
        call.account.viewedCompanies += call["companyId"]
        Unit
    }

    route("POST", "core/app/v2/company/branding", Access.GUEST) { call ->
        call.obj.getAsJsonArray("companiesIds")?.map { branding(company(it.asString)) }.orEmpty()
    }

    route("GET", "core/app/v2/company/{companyId}/info", Access.GUEST) { call ->
        mapOf("infoModules" to (company(call["companyId"]).getAsJsonArray("infoModules") ?: JsonArray()))
    }

    route("GET", "core/app/v2/company/{companyId}/rgpd", Access.GUEST) { call ->
        company(call["companyId"]).getAsJsonObject("rgpd") ?: throw HttpError(404, "No privacy policy")
    }

    route("POST", "core/app/v2/jobs", Access.GUEST) { call ->
        val page = call.obj.getAsJsonObject("page") ?: JsonObject()
        val size = page.int("size").takeIf { it > 0 } ?: 30
        val found = search(call.session?.account, call.obj.getAsJsonObject("filter") ?: JsonObject(), call.obj.getAsJsonObject("sort"))
        mapOf("page" to page.int("current"), "jobs" to found.page(page.int("current"), size).map { offerJson(it) })
    }

    route("GET", "core/app/v2/job/{id}", Access.GUEST) { call -> offerJson(offer(call["id"])) }

    route("DELETE", "core/app/v2/job/{id}") { call -> call.account.discarded += offer(call["id"]).str("id"); Unit }

    route("GET", "core/app/v2/job/{id}/questions", Access.GUEST) { call -> offer(call["id"]).getAsJsonArray("questions") ?: JsonArray() }

    route("GET", "core/app/v2/usecase/home") { call -> home(call.account, null) }

    route("GET", "core/app/v2/usecase/home/{companyId}") { call -> home(call.account, company(call["companyId"]).str("id")) }

    route("GET", "core/app/v2/usecase/onboarding") { call ->
        val last = call.account.inscriptions.lastOrNull()
        mapOf(
            "lastInscription" to last?.let { inscriptionEntity(it) },
            "branding" to last?.let { branding(company(offer(it.str("jobId")).str("companyId"))) }
        )
    }

    route("GET", "core/app/taxonomy/v2/search/jobs/ubication/country", Access.GUEST) {
        val used = seed.list("offers").map { it.int("countryId") }.toSet()
        taxonomy("country", "").filter { it.int("id") in used }
    }

    val taxonomies = mapOf(
        "ubication/country" to "country", "ubication/country/province" to "province", "education/level" to "educationLevel",
        "education" to "education", "language/level" to "languageLevel", "language" to "language", "contract/type" to "contract",
        "contract/workday/type" to "workday", "activity/sector" to "sector", "activity/area" to "area",
        "profile/nationality" to "nationality", "profile/identity/type" to "identity", "availability" to "availability",
        "profile/phone/prefix" to "phonePrefix"
    )
    taxonomies.forEach { (path, name) ->
        route("GET", "core/app/taxonomy/v2/$path/locale/{locale}", Access.GUEST) { call -> taxonomy(name, call["locale"]) }
    }
}

fun Backend.taxonomy(name: String, locale: String): List<JsonObject> =
    seed.getAsJsonObject("taxonomies").list(name).map { entry ->
        entry.deepCopy().apply {
            val label = getAsJsonObject("names")?.let { names -> names.get(locale) ?: names.get(locale.substringBefore("_")) ?: names.entrySet().first().value }
            remove("names")
            if (label != null) add("name", label)
            if (!has("name")) add("name", JsonPrimitive(""))
            add("label", get("name"))
        }
    }

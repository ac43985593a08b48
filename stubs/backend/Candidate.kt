// Applications (inscriptions), invitations, alerts, notifications, the company badge and NPS surveys.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID

private const val APPLIED = 1

/** Low activity: an application to an open offer whose status has not changed for this long. */
private const val LOW_ACTIVITY_MILLIS = 30 * 86_400_000L

fun newId(): String = UUID.randomUUID().toString()

fun now(): Long = System.currentTimeMillis()

fun Backend.inscriptionEntity(inscription: JsonObject): Map<String, Any?> {
    val offer = offer(inscription.str("jobId"))
    val company = company(offer.str("companyId"))
    return mapOf(
        "id" to inscription.str("id"),
        "job" to mapOf(
            "id" to offer.str("id"), "title" to offer.str("title"), "status" to offer.int("statusId"), "companyId" to company.str("id"),
            "companyName" to company.str("name"), "city" to offer.str("city"), "mediaResourceUrl" to offer.str("mediaResourceUrl")
        ),
        "created" to inscription.get("created").asLong / 1000,
        "status" to mapOf("statusId" to inscription.int("statusId"), "statusDate" to inscription.get("statusDate").asLong / 1000),
        "review" to mapOf("date" to inscription.get("reviewDate")?.asLong?.div(1000), "count" to inscription.int("reviewCount")),
        "inscriptionQuestion" to inscription.getAsJsonArray("answers")?.firstOrNull(),
        "withFeedback" to (company.getAsJsonObject("settings")?.int("noFeedBack") ?: 1)
    )
}

/** Inactive: the offer is closed, or the application has low activity (no status change for 30 days). */
private fun Backend.inactive(inscription: JsonObject) =
    offer(inscription.str("jobId")).int("statusId") != 0 || now() - inscription.get("statusDate").asLong > LOW_ACTIVITY_MILLIS

private fun Backend.inscription(account: Account, id: String) =
    account.inscriptions.firstOrNull { it.str("id") == id } ?: throw HttpError(404, "No such inscription: $id")

fun Backend.notify(account: Account, companyId: String, type: String, title: String, message: String, properties: Map<String, String?>, invitation: Boolean = false) {
    val id = newId()
    account.notifications += gson.toJsonTree(mapOf(
        "id" to id, "candidateId" to account.id, "companyId" to companyId, "sentDate" to now() / 1000, "type" to type, "viewed" to false,
        "invitationStatus" to if (invitation) "PENDING" else null,
        "content" to mapOf("id" to id, "localeId" to account.locale, "title" to title, "message" to message, "properties" to properties + ("type" to type) + ("companyId" to companyId))
    )).asJsonObject
}

fun Backend.apply(account: Account, jobId: String, answers: JsonArray): JsonObject {
    val offer = offer(jobId)
    if (offer.int("statusId") != 0) throw HttpError(410, "The offer is closed")
    if (account.inscriptions.any { it.str("jobId") == jobId }) throw HttpError(409, "Already applied")
    val given = answers.map { it.asJsonObject }.associateBy { it.str("questionId") }
    offer.list("questions").forEach { question ->
        val values = given[question.str("questionId")]?.getAsJsonArray("values")?.map { it.asString }?.filter { it.isNotBlank() }.orEmpty()
        if (values.isEmpty()) throw HttpError(400, "Question ${question.str("questionId")} has no answer")
    }
    val time = now()
    val inscription = gson.toJsonTree(mapOf("id" to newId(), "jobId" to jobId, "created" to time, "statusId" to APPLIED, "statusDate" to time, "reviewCount" to 0)).asJsonObject
    inscription.add("answers", answers)
    account.inscriptions += inscription
    account.discarded -= jobId
    if (offer.str("companyId") !in account.companies) account.companies += offer.str("companyId")
    notify(account, offer.str("companyId"), "com.b4workapp.user.message.code.InscriptionStatusChanged", offer.str("title"),
        "Tu candidatura en ${company(offer.str("companyId")).str("name")} se ha registrado", mapOf("inscriptionId" to inscription.str("id"), "jobId" to jobId, "statusId" to "$APPLIED", "inscriptionActive" to "1"))
    seed.list("nps").firstOrNull { it.str("type") == "INSCRIPTION_PROCESS" }?.let { model ->
        account.nps += gson.toJsonTree(mapOf(
            "npsRequestId" to newId(), "npsId" to model.str("npsId"), "about" to "INSCRIPTION", "aboutId" to inscription.str("id"),
            "type" to model.str("type"), "companyId" to offer.str("companyId"), "answered" to false
        )).asJsonObject
    }
    return inscription
}

private fun Backend.alertDto(account: Account, companyId: String, body: JsonObject, id: String = newId()): JsonObject =
    gson.toJsonTree(mapOf(
        "id" to id, "created" to Instant.now().toString(), "companyId" to companyId, "candidateId" to account.id, "viewed" to false,
        "alert" to (body.getAsJsonObject("alert") ?: JsonObject()), "state" to (body.getAsJsonObject("state") ?: JsonObject())
    )).asJsonObject

private fun Backend.alert(account: Account, id: String) = account.alerts.firstOrNull { it.str("id") == id } ?: throw HttpError(404, "No such alert: $id")

private fun Backend.alertOffers(account: Account, alert: JsonObject): List<JsonObject> {
    val state = alert.getAsJsonObject("state")
    val filter = JsonObject().apply {
        add("companies", state.getAsJsonArray("companies") ?: JsonArray().apply { add(alert.str("companyId")) })
        addProperty("keyWords", state.str("keywords"))
        listOf("countryId", "provinceId", "areaId", "sectorId", "contractId", "workDayId").forEach { key -> state.get(key)?.let { add(key, it) } }
    }
    return search(account, filter, null)
}

private fun Backend.npsRequest(account: Account, id: String) = account.nps.firstOrNull { it.str("npsRequestId") == id } ?: throw HttpError(404, "No such NPS request: $id")

private fun Backend.npsModel(id: String) = seed.list("nps").firstOrNull { it.str("npsId") == id } ?: throw HttpError(404, "No such NPS: $id")

private fun Backend.npsList(requests: List<JsonObject>) =
    mapOf("npsRequest" to requests.filter { !it.bool("answered") }.map {
        val model = npsModel(it.str("npsId")).getAsJsonObject("model")
        it.deepCopy().apply { remove("npsId"); remove("answered"); remove("responses"); addProperty("title", model.str("title")); addProperty("description", model.str("description")) }
    })

private fun Backend.npsResponse(account: Account, request: JsonObject): Map<String, Any?> {
    val model = npsModel(request.str("npsId"))
    val company = company(request.str("companyId"))
    val inscription = account.inscriptions.firstOrNull { it.str("id") == request.str("aboutId") }
    val offer = inscription?.let { offer(it.str("jobId")) }
    return mapOf(
        "npsId" to model.str("npsId"),
        "requestData" to npsList(listOf(request))["npsRequest"]!!.firstOrNull(),
        "model" to model.getAsJsonObject("model"),
        "about" to mapOf(
            "aboutType" to request.str("about"), "companyId" to company.str("id"), "companyName" to company.str("name"),
            "inscriptionDate" to inscription?.get("created")?.asString, "inscriptionId" to inscription?.str("id"),
            "jobId" to offer?.str("id"), "jobTitle" to offer?.str("title"), "statusId" to (inscription?.int("statusId") ?: 0)
        ),
        "version" to model.int("version").coerceAtLeast(1)
    )
}

private fun Backend.record(request: JsonObject, body: JsonObject) {
    if (request.bool("answered")) throw HttpError(409, "Already answered")
    val questions = npsModel(request.str("npsId")).getAsJsonObject("model").list("questions").map { it.str("id") }.toSet()
    val responses = body.getAsJsonArray("responses") ?: throw HttpError(400, "No responses")
    if (responses.any { it.asJsonObject.str("questionId") !in questions }) throw HttpError(400, "Unknown question")
    request.add("responses", responses)
    request.addProperty("answered", true)
}

fun Backend.candidateRoutes() {
    route("PUT", "core/app/v2/candidate/inscription/{id}") { call -> apply(call.account, call["id"], call.json as? JsonArray ?: JsonArray()); Unit }

    route("POST", "core/app/v2/candidate/inscriptions/published/view/filter") { call ->
        val companies = call.obj.getAsJsonArray("companies")?.map { it.asString }.orEmpty()
        val mine = call.account.inscriptions.filter { companies.isEmpty() || offer(it.str("jobId")).str("companyId") in companies }
        val (inactive, open) = mine.partition { inactive(it) }
        mapOf("inactive_inscriptions" to inactive.size, "inscriptions" to open.sortedByDescending { it.get("created").asLong }.map { inscriptionEntity(it) })
    }

    route("POST", "core/app/v2/candidate/inscriptions/unpublished/filter") { call ->
        val companies = call.obj.getAsJsonArray("companies")?.map { it.asString }.orEmpty()
        call.account.inscriptions.map { it to offer(it.str("jobId")) }
            .filter { (inscription, offer) -> inactive(inscription) && (companies.isEmpty() || offer.str("companyId") in companies) }
            .map { inscriptionEntity(it.first) }
    }

    route("GET", "core/app/v2/usecase/inscription/info/{inscriptionId}") { call ->
        val inscription = inscription(call.account, call["inscriptionId"])
        val offer = offer(inscription.str("jobId"))
        val company = company(offer.str("companyId"))
        val all = accounts.values.flatMap { it.inscriptions }.filter { it.str("jobId") == offer.str("id") }
        mapOf(
            "b4WorkInscriptions" to all.size,
            "companyJobs" to seed.list("offers").count { it.str("companyId") == company.str("id") && it.int("statusId") == 0 },
            "differenceDays" to ((now() - inscription.get("created").asLong) / 86_400_000L).toInt(),
            "isActive" to (offer.int("statusId") == 0),
            "hasFeedback" to ((company.getAsJsonObject("settings")?.int("noFeedBack") ?: 1) == 1),
            "jobData" to offerJson(offer),
            "jobInscriptions" to all.groupBy { it.int("statusId") }.map { (status, list) -> mapOf("statusId" to status, "inscriptions" to list.size) },
            "review" to mapOf("count" to inscription.int("reviewCount"), "date" to (inscription.get("reviewDate")?.asLong ?: 0L) / 1000),
            "statusData" to mapOf("statusId" to inscription.int("statusId"), "statusDate" to inscription.get("statusDate").asLong / 1000)
        )
    }

    route("POST", "core/app/v2/candidate/invitation/{invitationId}/accept") { call ->
        val notification = invitation(call.account, call["invitationId"])
        apply(call.account, notification.getAsJsonObject("content").getAsJsonObject("properties").str("jobId"), call.json as? JsonArray ?: JsonArray())
        notification.addProperty("invitationStatus", "ACCEPTED")
        Unit
    }

    route("POST", "core/app/v2/candidate/invitation/{invitationId}/reject") { call ->
        invitation(call.account, call["invitationId"]).apply {
            addProperty("invitationStatus", "REJECTED")
            add("rejection", call.obj)
        }
        Unit
    }

    route("POST", "core/app/v2/filter") { call ->
        val companyId = company(call.obj.str("companyId")).str("id")
        alertDto(call.account, companyId, call.obj).also { call.account.alerts += it }
    }

    route("PUT", "core/app/v2/filter/{filterId}") { call ->
        val old = alert(call.account, call["filterId"])
        call.account.alerts[call.account.alerts.indexOf(old)] = alertDto(call.account, old.str("companyId"), call.obj, old.str("id"))
        Unit
    }

    route("DELETE", "core/app/v2/filter/{filterId}") { call -> call.account.alerts.remove(alert(call.account, call["filterId"])); Unit }

    route("GET", "core/app/v2/filter/company/{companyId}") { call ->
        val alerts = call.account.alerts.filter { it.str("companyId") == call["companyId"] }
        alerts.map { it.deepCopy() }.also { alerts.forEach { it.addProperty("viewed", true) } }
    }

    route("POST", "core/app/v2/jobs/filter/{filterId}") { call ->
        val found = alertOffers(call.account, alert(call.account, call["filterId"]))
        val size = call.obj.int("size").takeIf { it > 0 } ?: 30
        mapOf("pages" to pages(found.size, size), "jobs" to found.page(call.obj.int("current"), size).map { offerJson(it) })
    }

    route("POST", "core/app/v2/notifications") { call ->
        val page = call.obj.getAsJsonObject("page") ?: JsonObject()
        val size = page.int("size").takeIf { it > 0 } ?: 30
        val search = call.obj.getAsJsonObject("searchData") ?: JsonObject()
        val found = call.account.notifications.filter {
            (search.str("companyId").isEmpty() || it.str("companyId") == search.str("companyId")) &&
                (search.str("candidateMessageType").isEmpty() || it.str("type") == search.str("candidateMessageType"))
        }.sortedByDescending { it.get("sentDate").asLong }
        mapOf("pages" to pages(found.size, size), "notifications" to found.page(page.int("current"), size))
    }

    route("POST", "core/app/v2/notification/{notificationId}/viewed") { call ->
        val notification = call.account.notifications.firstOrNull { it.str("id") == call["notificationId"] } ?: throw HttpError(404, "No such notification")
        notification.addProperty("viewed", true)
        Unit
    }

    route("GET", "core/app/v2/company/{companyId}/featured/status") { call ->
        val all = call["companyId"] == "0"
        val id = if (all) "" else company(call["companyId"]).str("id")
        val mine = { it: JsonObject -> all || it.str("companyId") == id }
        val alerts = call.account.alerts.filter(mine)
        mapOf(
            "newAlerts" to alerts.any { !it.bool("viewed") },
            "unreadNotifications" to call.account.notifications.any { mine(it) && !it.bool("viewed") },
            "alertStatus" to mapOf("activated" to alerts.isNotEmpty(), "hasToFollowUp" to alerts.any { alertOffers(call.account, it).isNotEmpty() }),
            "npsRequests" to call.account.nps.count { mine(it) && !it.bool("answered") }
        )
    }

    route("GET", "core/app/v2/nps/request") { call -> npsList(call.account.nps) }

    route("GET", "core/app/v2/nps/request/company/{companyId}") { call -> npsList(call.account.nps.filter { it.str("companyId") == call["companyId"] }) }

    route("GET", "core/app/v2/nps/request/company/{companyId}/type/{type}") { call ->
        npsList(call.account.nps.filter { it.str("companyId") == call["companyId"] && it.str("type") == call["type"] })
    }

    route("GET", "core/app/v2/nps/request/{requestId}") { call -> npsResponse(call.account, npsRequest(call.account, call["requestId"])) }

    route("PUT", "core/app/v2/nps/record") { call -> record(npsRequest(call.account, call.obj.str("npsRequestId")), call.obj); Unit }

    route("GET", "core/app/v2/nps/request/full-company-nps/{companyId}") { call -> npsResponse(call.account, companyNps(call.account, call["companyId"])) }

    route("PUT", "core/app/v2/nps/record/full-company-nps/{companyId}") { call -> record(companyNps(call.account, call["companyId"]), call.obj); Unit }

    route("PUT", "core/app/v2/messaging/register/{registrationId}") { call -> call.account.pushToken = call["registrationId"]; Unit }
}

private fun invitation(account: Account, id: String) =
    account.notifications.firstOrNull { it.getAsJsonObject("content").getAsJsonObject("properties").str("invitationId") == id && it.str("invitationStatus") == "PENDING" }
        ?: throw HttpError(404, "No pending invitation: $id")

private fun Backend.companyNps(account: Account, companyId: String): JsonObject {
    company(companyId)
    account.nps.firstOrNull { it.str("about") == "COMPANY" && it.str("companyId") == companyId && !it.bool("answered") }?.let { return it }
    val model = seed.list("nps").firstOrNull { it.str("type") == "FULL_COMPANY" } ?: throw HttpError(404, "No company NPS")
    return gson.toJsonTree(mapOf(
        "npsRequestId" to newId(), "npsId" to model.str("npsId"), "about" to "COMPANY", "aboutId" to companyId,
        "type" to model.str("type"), "companyId" to companyId, "answered" to false
    )).asJsonObject.also { account.nps += it }
}

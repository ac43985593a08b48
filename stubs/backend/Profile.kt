// The candidate's profile and its sections, CV and documents, photo, preview and PDF.
package backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

private const val PROFILE = "core/app/v2/candidate/profile"

class Part(val name: String, val fileName: String?, val type: String, val data: ByteArray)

fun Call.parts(): List<Part> {
    val boundary = "--" + type.substringAfter("boundary=").substringBefore(";").trim('"')
    return String(body, Charsets.ISO_8859_1).split(boundary).drop(1).dropLast(1).map { chunk ->
        val head = chunk.substringBefore("\r\n\r\n")
        fun header(name: String) = head.lines().firstOrNull { it.startsWith(name, true) }?.substringAfter(":")?.trim()
        val disposition = header("Content-Disposition").orEmpty()
        Part(
            Regex("(?<!file)name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1).orEmpty(),
            Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1),
            header("Content-Type") ?: "application/octet-stream",
            chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        )
    }
}

private fun Call.file(): Part = parts().firstOrNull { it.fileName != null } ?: throw HttpError(400, "No file part")

private fun Account.section(name: String): JsonArray = profile.getAsJsonArray(name) ?: JsonArray().also { profile.add(name, it) }

private fun Account.item(section: String, id: String): JsonObject =
    section(section).map { it.asJsonObject }.firstOrNull { it.str("id") == id } ?: throw HttpError(404, "No such $section item: $id")

private fun Account.person(): JsonObject = profile.getAsJsonObject("candidate") ?: Gson().toJsonTree(mapOf(
    "stateDates" to mapOf("created" to created, "modified" to created),
    "contact" to mapOf("email" to email)
)).asJsonObject.also { profile.add("candidate", it) }

private fun Account.flag(name: String): JsonElement? = profile.get(name)

/** An experience or education item without an end date is the current one. */
private fun JsonObject.current(section: String): JsonObject = apply {
    mapOf("experience" to "currentJob", "education" to "currentStudying")[section]?.let { addProperty(it, get("end")?.isJsonNull ?: true) }
}

/** An update replaces the stored item's fields with the body's, keeping its id. */
private fun replaceItem(call: Call, section: String) {
    val old = call.account.item(section, call["id"])
    old.entrySet().map { it.key }.forEach { old.remove(it) }
    call.obj.entrySet().forEach { (key, value) -> old.add(key, value) }
    old.addProperty("id", call["id"])
    old.current(section)
}

private fun Backend.listSection(base: String, section: String, flag: String? = null) {
    route("PUT", base) { call ->
        call.account.section(section).add(call.obj.deepCopy().apply { addProperty("id", newId()) }.current(section))
        flag?.let { call.account.profile.addProperty(it, true) }
        Unit
    }
    route("POST", "$base/{id}") { call -> replaceItem(call, section) }
    route("DELETE", "$base/{id}") { call -> call.account.section(section).remove(call.account.item(section, call["id"])); Unit }
}

private fun Backend.upload(account: Account, section: String, part: Part, description: String?, id: String = newId()): JsonObject {
    val time = now()
    account.files[id] = Bytes(part.type, part.data)
    val meta = gson.toJsonTree(mapOf(
        "id" to id, "stateDates" to mapOf("created" to time, "modified" to time), "mimeType" to part.type,
        "fileName" to part.fileName, "description" to description
    )).asJsonObject
    account.section(section).apply { firstOrNull { it.asJsonObject.str("id") == id }?.let { remove(it) } }.add(meta)
    return meta
}

private fun Backend.download(account: Account, section: String, id: String): Bytes {
    account.item(section, id)
    return account.files.getValue(id)
}

private fun Backend.deleteFile(account: Account, section: String, id: String) {
    account.section(section).remove(account.item(section, id))
    account.files.remove(id)
}

private fun Account.progress(): Map<String, Any> {
    val person = person()
    val parts = linkedMapOf(
        "candidateInfo" to (person.getAsJsonObject("person")?.str("name").orEmpty().isNotBlank()),
        "candidateCv" to (section("cv").size() > 0),
        "candidateAdditionalCv" to (section("additional").size() > 0),
        "candidateEducation" to (section("education").size() > 0 || flag("hasEducation")?.asBoolean == false),
        "candidateUnregulatedEducation" to (section("courses").size() > 0),
        "candidateExperience" to (section("experience").size() > 0 || flag("hasExperience")?.asBoolean == false),
        "candidateLanguage" to (section("languages").size() > 0),
        "candidateOtherData" to (profile.getAsJsonObject("otherData")?.getAsJsonArray("drivingLicences")?.size() ?: 0 > 0)
    )
    return mapOf<String, Any>("totalPercent" to parts.values.count { it } * 100 / parts.size) + parts
}

private fun Account.emptyFields(): List<String> {
    val person = person()
    val fields = mapOf(
        "name" to person.getAsJsonObject("person")?.str("name"),
        "surname" to person.getAsJsonObject("person")?.str("surname"),
        "phone" to person.getAsJsonObject("contact")?.getAsJsonObject("phone")?.str("number"),
        "country" to person.getAsJsonObject("residence")?.str("countryId"),
        "cv" to section("cv").firstOrNull()?.asJsonObject?.str("id")
    )
    return fields.filterValues { it.isNullOrBlank() }.keys.toList()
}

private fun Backend.photoUrl(call: Call) = call.account.profile.str("photo").takeIf { it.isNotEmpty() }?.let { "${call.base}files/$it" }.orEmpty()

private fun Backend.full(call: Call): Map<String, Any?> {
    val account = call.account
    return mapOf(
        "candidate" to account.person(),
        "candidateAbout" to account.profile.getAsJsonObject("about"),
        "candidateAppearance" to (account.profile.getAsJsonObject("appearance")?.deepCopy() ?: JsonObject().apply { addProperty("color", "") }).apply { addProperty("photoUrl", photoUrl(call)) },
        "candidateCv" to account.section("cv"),
        "candidateLanguage" to mapOf("languages" to account.section("languages")),
        "candidateExperience" to mapOf("hasExperience" to account.flag("hasExperience"), "experiences" to account.section("experience")),
        "candidateExternalProfiles" to account.section("social"),
        "candidateCvAdditional" to account.section("additional"),
        "statusProgressData" to account.progress(),
        "candidateEducation" to mapOf("hasEducation" to account.flag("hasEducation"), "educations" to account.section("education")),
        "candidateUnregulatedEducation" to account.section("courses"),
        "candidateOtherData" to (account.profile.getAsJsonObject("otherData") ?: mapOf("drivingLicences" to emptyList<String>())),
        "candidateAvailabilityData" to account.profile.getAsJsonObject("availability")
    )
}

fun pdf(lines: List<String>): ByteArray {
    val text = lines.mapIndexed { i, line -> "BT /F1 12 Tf 50 ${780 - i * 18} Td (${line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET" }.joinToString("\n")
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
        "<< /Length ${text.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$text\nendstream"
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}

private fun Backend.pdfOf(account: Account): Bytes {
    val person = account.person()
    val name = person.getAsJsonObject("person")?.let { "${it.str("name")} ${it.str("surname")}".trim() }.orEmpty().ifEmpty { account.email }
    val lines = listOf(name, account.email, account.profile.getAsJsonObject("about")?.str("shortDescription").orEmpty(), "") +
        account.section("experience").map { it.asJsonObject.let { e -> "${e.str("experienceTitle")} - ${e.str("companyName")}" } } +
        account.section("education").map { it.asJsonObject.str("title") } +
        account.section("courses").map { it.asJsonObject.str("title") }
    return Bytes("application/pdf", pdf(lines))
}

fun Backend.profileRoutes() {
    route("GET", PROFILE) { call -> call.account.person() }

    route("PUT", PROFILE) { call ->
        val person = call.account.person()
        listOf("person", "residence", "contact").forEach { key -> call.obj.get(key)?.let { person.add(key, it) } }
        person.getAsJsonObject("contact")?.addProperty("email", call.account.email) ?: person.add("contact", JsonObject().apply { addProperty("email", call.account.email) })
        person.getAsJsonObject("stateDates")?.addProperty("modified", now())
        Unit
    }

    route("GET", "$PROFILE/status") { call ->
        val empty = call.account.emptyFields()
        if (empty.isNotEmpty()) throw HttpError(409, "Profile incomplete", mapOf("complete" to false, "emptyFields" to empty))
        Unit
    }

    route("GET", "$PROFILE/status/progress") { call -> call.account.progress() }

    route("GET", "$PROFILE/usecase/full") { call -> full(call) }

    route("GET", "$PROFILE/about") { call -> call.account.profile.getAsJsonObject("about") ?: mapOf("shortDescription" to "") }
    route("PUT", "$PROFILE/about") { call -> call.account.profile.add("about", call.obj); Unit }

    route("GET", "$PROFILE/appearance") { call ->
        (call.account.profile.getAsJsonObject("appearance")?.deepCopy() ?: JsonObject().apply { addProperty("color", "") }).apply { addProperty("photoUrl", photoUrl(call)) }
    }
    route("PUT", "$PROFILE/appearance") { call -> call.account.profile.add("appearance", call.obj); Unit }
    route("DELETE", "$PROFILE/appearance") { call -> call.account.profile.remove("appearance"); Unit }

    route("GET", "$PROFILE/external/profiles") { call -> call.account.section("social") }
    route("PUT", "$PROFILE/external/profiles") { call -> call.account.profile.add("social", call.json as? JsonArray ?: throw HttpError(400, "A list was expected")); Unit }

    route("GET", "$PROFILE/availability") { call -> call.account.profile.getAsJsonObject("availability") ?: mapOf("visibility" to false, "readyToWork" to false) }
    route("PUT", "$PROFILE/availability") { call -> call.account.profile.add("availability", call.obj); Unit }

    route("GET", "$PROFILE/experience") { call -> mapOf("hasExperience" to call.account.flag("hasExperience"), "experiences" to call.account.section("experience")) }
    route("PUT", "$PROFILE/experience/no-experience") { call ->
        call.account.profile.addProperty("hasExperience", false)
        call.account.profile.add("experience", JsonArray())
        Unit
    }
    listSection("$PROFILE/experience", "experience", "hasExperience")

    route("GET", "$PROFILE/education") { call -> mapOf("hasEducation" to call.account.flag("hasEducation"), "educations" to call.account.section("education")) }
    route("PUT", "$PROFILE/education/no-education") { call ->
        call.account.profile.addProperty("hasEducation", false)
        call.account.profile.add("education", JsonArray())
        Unit
    }
    route("PUT", "$PROFILE/education") { call ->
        val body = call.json
        if (body is JsonArray) call.account.profile.add("education", JsonArray().apply { body.forEach { add(it.asJsonObject.apply { addProperty("id", newId()) }.current("education")) } })
        else call.account.section("education").add(call.obj.deepCopy().apply { addProperty("id", newId()) }.current("education"))
        call.account.profile.addProperty("hasEducation", true)
        Unit
    }
    route("POST", "$PROFILE/education/{id}") { call -> replaceItem(call, "education") }
    route("DELETE", "$PROFILE/education/{id}") { call -> call.account.section("education").remove(call.account.item("education", call["id"])); Unit }

    route("GET", "$PROFILE/education/unregulated-education") { call -> call.account.section("courses") }
    listSection("$PROFILE/education/unregulated-education", "courses")

    route("GET", "$PROFILE/language") { call -> mapOf("languages" to call.account.section("languages")) }
    listSection("$PROFILE/language", "languages")

    route("POST", "$PROFILE/experience/title/search") { call ->
        val text = call.obj.getAsJsonObject("filter")?.entrySet()?.firstOrNull { it.value.isJsonPrimitive }?.value?.asString.orEmpty().lowercase()
        ((seed.getAsJsonArray("jobTitles")?.map { it.asString } ?: emptyList()) + seed.list("offers").map { it.str("title") })
            .distinct().filter { text.isEmpty() || it.lowercase().contains(text) }.sorted()
    }

    route("GET", "$PROFILE/photo") { call -> mapOf("url" to photoUrl(call)) }
    route("GET", "$PROFILE/photo/multipart") { call -> call.account.files[call.account.profile.str("photo")] ?: throw HttpError(404, "No photo") }
    route("PUT", "$PROFILE/photo/multipart") { call ->
        val part = call.file()
        val id = newId()
        call.account.files.remove(call.account.profile.str("photo"))
        call.account.files[id] = Bytes(part.type, part.data)
        call.account.profile.addProperty("photo", id)
        Unit
    }
    route("DELETE", "$PROFILE/photo") { call ->
        call.account.files.remove(call.account.profile.str("photo"))
        call.account.profile.remove("photo")
        Unit
    }
    route("GET", "files/{id}", Access.PUBLIC) { call -> accounts.values.firstNotNullOfOrNull { it.files[call["id"]] } ?: throw HttpError(404, "No such file") }

    route("GET", "$PROFILE/cv") { call -> call.account.section("cv") }
    route("POST", "$PROFILE/cv/multipart") { call -> upload(call.account, "cv", call.file(), null); Unit }
    route("POST", "$PROFILE/cv/{id}/multipart") { call -> call.account.item("cv", call["id"]); upload(call.account, "cv", call.file(), null, call["id"]); Unit }
    route("GET", "$PROFILE/cv/{id}/multipart") { call -> download(call.account, "cv", call["id"]) }
    route("DELETE", "$PROFILE/cv/{id}") { call -> deleteFile(call.account, "cv", call["id"]); Unit }

    route("GET", "$PROFILE/cv/additional") { call -> call.account.section("additional") }
    route("POST", "$PROFILE/cv/additional/multipart") { call ->
        val description = call.parts().firstOrNull { it.name == "description" }?.data?.let { String(it) }
        upload(call.account, "additional", call.file(), description)
        Unit
    }
    route("GET", "$PROFILE/cv/additional/{id}/multipart") { call -> download(call.account, "additional", call["id"]) }
    route("DELETE", "$PROFILE/cv/additional/{id}") { call -> deleteFile(call.account, "additional", call["id"]); Unit }

    route("GET", "$PROFILE/pdf") { call -> pdfOf(call.account) }
}

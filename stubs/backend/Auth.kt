// App status, accounts, validation, password reset and tokens.
package backend

private val PASSWORD = Regex("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d]{8,}$")
private const val USER_NOT_FOUND = 455
private const val NOT_VALIDATED = 456

private fun Backend.account(email: String) = accounts[email.trim().lowercase()] ?: throw HttpError(USER_NOT_FOUND, "User not found")

private fun Backend.byKey(key: String) =
    accounts.values.firstOrNull { account -> mails.any { it.key == key && it.to == account.email && it.subject == "validation" } } ?: throw HttpError(404, "Unknown key")

private fun Session.answer() = mapOf("token" to token, "expires" to expires)

fun Backend.authRoutes() {
    route("GET", "core/app/v2/status/android", Access.PUBLIC) { seed.getAsJsonArray("appStatus") }

    route("POST", "core/oauth2/token", Access.PUBLIC) { call ->
        val form = call.form()
        if (form["grant_type"] != "client_credentials") throw HttpError(400, "Unsupported grant type")
        seed.list("clients").firstOrNull { it.str("id") == form["client_id"] && it.str("secret") == form["client_secret"] }
            ?: throw HttpError(401, "Invalid client")
        issue(null).answer()
    }

    route("GET", "core/oauth2/token/refresh", Access.PUBLIC) { call ->
        val old = call.session ?: throw HttpError(401, "Invalid access token")
        issue(old.account).answer()
    }

    route("POST", "core/user/token", Access.GUEST) { call ->
        val account = account(call.obj.str("username"))
        if (account.password != call.obj.str("password")) throw HttpError(403, "Wrong password")
        if (!account.validated) throw HttpError(NOT_VALIDATED, "Account not validated")
        issue(account).answer()
    }

    route("POST", "core/user/token/key/{hash}", Access.PUBLIC) { call ->
        val account = byKey(call["hash"])
        if (!account.validated) throw HttpError(NOT_VALIDATED, "Account not validated")
        mails.removeAll { it.key == call["hash"] }
        issue(account).answer()
    }

    route("DELETE", "core/user/token", Access.GUEST) { call -> sessions.remove(call.session!!.token); Unit }

    route("GET", "core/app/v2/candidate/account/check/{email}", Access.GUEST) { call ->
        val account = accounts[call["email"].trim().lowercase()]
        val status = when {
            account == null || !account.validationRequested && !account.validated -> "NOT_REQUESTED"
            account.validated -> "VALIDATED"
            else -> "PENDING"
        }
        mapOf("alreadyHasAccount" to (account != null), "validationStatus" to status, "showB4WPP" to (account?.privacyAccepted != true))
    }

    route("PUT", "core/app/v2/candidate/account", Access.GUEST) { call ->
        val email = call.obj.str("email").trim().lowercase()
        val password = call.obj.str("password")
        if (!email.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw HttpError(400, "Invalid email")
        if (call.obj.str("auth").ifEmpty { "NATIVE" } == "NATIVE" && !password.matches(PASSWORD)) throw HttpError(400, "Invalid password")
        if (email in accounts) throw HttpError(409, "Account already exists")
        newAccount(email, password, call.obj.str("localeId").ifEmpty { "es_ES" }).privacyAccepted = true
        Unit
    }

    route("DELETE", "core/app/v2/candidate/account") { call ->
        accounts.remove(call.account.email)
        sessions.values.removeAll { it.account == call.account }
        Unit
    }

    route("PUT", "core/app/v2/candidate/account/validation/request/{email}", Access.GUEST) { call ->
        val account = account(call["email"])
        if (account.validated) throw HttpError(409, "Account already validated")
        account.validationRequested = true
        send(account.email, "validation")
        Unit
    }

    route("PUT", "core/app/v2/candidate/account/validation/key/{hashKey}", Access.PUBLIC) { call ->
        byKey(call["hashKey"]).validated = true
        Unit
    }

    route("PUT", "core/app/v2/candidate/account/password/reset/request/{locale}/{email}", Access.GUEST) { call ->
        send(account(call["email"]).email, "password reset (${call["locale"]})")
        Unit
    }

    route("POST", "core/app/v2/candidate/locale/{localeId}") { call -> call.account.locale = call["localeId"]; Unit }

    route("POST", "core/app/v2/privacypolicy/b4work/accept") { call -> call.account.privacyAccepted = true; Unit }
}

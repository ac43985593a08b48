/*
 * Lists the selectable backend environments, each with an id, a base URL and a deep-link host.
 */
package com.britenix.b4work.newcode.dev

enum class EnvironmentEnum(val id: String, val url: String, val deepLink: String) {
    PRO("PRO", "https://api.jobs.example/", "candidate.jobs.example"),
    PREPRO("PREPRO", "https://api-preprod.jobs.example/", "web-preprod.jobs.example"),
    LOCAL("LOCAL", "http://localhost:8090/", "localhost");

    companion object {
        /**
         * Any URL that matches no entry falls back to PRO.
         */
        fun getByUrl(url: String): EnvironmentEnum = values().firstOrNull { it.url == url } ?: PRO
    }
}

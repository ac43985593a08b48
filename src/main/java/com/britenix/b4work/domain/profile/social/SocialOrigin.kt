/*
 * Lists the supported social networks, each with a domain string; WEB uses only a dot.
 */
package com.britenix.b4work.domain.profile.social

enum class SocialOrigin(val domain: String) {
    WEB("."),
    TWITTER("twitter.com"),
    LINKEDIN("linkedin.com"),
    FACEBOOK("facebook.com"),
}

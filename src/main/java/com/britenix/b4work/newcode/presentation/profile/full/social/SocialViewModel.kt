package com.britenix.b4work.newcode.presentation.profile.full.social

import com.britenix.b4work.domain.profile.social.SocialDto
import com.britenix.b4work.domain.profile.social.SocialOrigin
import com.britenix.b4work.domain.profile.social.SocialRepository
import com.britenix.b4work.newcode.presentation.common.AsyncViewModel
import com.britenix.b4work.newcode.presentation.profile.util.ProfileValidator

class SocialViewModel(override var ui: Contract?, private val repository: SocialRepository) :
    AsyncViewModel<SocialViewModel.Contract>(ui) {

    /**
     * Set only when the initial load succeeds, so that saving stays blocked after a failed load
     * and empty fields cannot replace the stored links.
     */
    private var loaded = false

    /**
     * Callbacks the screen provides: show fills a field, setup hands the screen a check for a
     * field's text, focus moves to a field that failed the check, and onSaveConfirmed reports a
     * successful save.
     */
    interface Contract : AsyncViewModel.Contract {
        fun showLinkedIn(url: String)
        fun showFacebook(url: String)
        fun showTwitter(url: String)
        fun showWeb(url: String)
        fun setupLinkedIn(condition: (String) -> Boolean)
        fun setupFacebook(condition: (String) -> Boolean)
        fun setupTwitter(condition: (String) -> Boolean)
        fun setupWeb(condition: (String) -> Boolean)
        fun focusLinkedIn()
        fun focusFacebook()
        fun focusTwitter()
        fun focusWeb()
        fun onSaveConfirmed()
    }

    fun onViewCreated() {
        loader(
            func = { repository.get() },
            onFailure = {
                // Load errors are reported; the fields stay empty and saving is held back.
                ui?.showGenericError()
            },
            onSuccess = {
                loaded = true
                if (it.isNotEmpty()) it.forEach {
                    // LinkedIn, Facebook and Twitter links lose a leading "domain/" so the field
                    // shows only the rest: with a domain d, "d/name" becomes "name". Web links are
                    // shown whole.
                    when (it.origin) {
                        SocialOrigin.LINKEDIN -> ui?.showLinkedIn(it.url.removePrefix("${SocialOrigin.LINKEDIN.domain}/"))
                        SocialOrigin.FACEBOOK -> ui?.showFacebook(it.url.removePrefix("${SocialOrigin.FACEBOOK.domain}/"))
                        SocialOrigin.WEB -> ui?.showWeb(it.url)
                        SocialOrigin.TWITTER -> ui?.showTwitter(it.url.removePrefix("${SocialOrigin.TWITTER.domain}/"))
                    }
                }
            }
        )
        // Runs right after the load is started, whatever its outcome, so the fields get their
        // checks even when the load fails.
        initializeValidations()
    }

    /**
     * All four links are sent together in one put call, including empty ones, in the order
     * LinkedIn, Twitter, Facebook, Web.
     */
    fun onSaveClicked(linkedInUrl: String, twitterUrl: String, facebookUrl: String, webUrl: String) {
        if (!loaded) {
            ui?.showGenericError()
            return
        }
        if (isValid(linkedInUrl, twitterUrl, facebookUrl, webUrl)) {
            val list = mutableListOf<SocialDto>().apply {
                add(SocialDto(SocialOrigin.LINKEDIN, linkedInUrl))
                add(SocialDto(SocialOrigin.TWITTER, twitterUrl))
                add(SocialDto(SocialOrigin.FACEBOOK, facebookUrl))
                add(SocialDto(SocialOrigin.WEB, webUrl))
            }
            loader(
                func = { repository.put(list) },
                onFailure = { ui?.showGenericError() },
                onSuccess = { ui?.onSaveConfirmed() }
            )
        }
    }

    /**
     * Each field's check calls the same validate used on save, so the screen's checks and the save
     * path accept the same text.
     */
    private fun initializeValidations() {
        ui?.setupWeb { validate(it, SocialOrigin.WEB) }
        ui?.setupTwitter { validate(it, SocialOrigin.TWITTER) }
        ui?.setupLinkedIn { validate(it, SocialOrigin.LINKEDIN) }
        ui?.setupFacebook { validate(it, SocialOrigin.FACEBOOK) }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only that field gets focus and
     * nothing is saved.
     */
    private fun isValid(linkedInUrl: String, twitterUrl: String, facebookUrl: String, webUrl: String): Boolean =
        when {
            !validate(linkedInUrl, SocialOrigin.LINKEDIN) -> {
                ui?.focusLinkedIn()
                false
            }
            !validate(twitterUrl, SocialOrigin.TWITTER) -> {
                ui?.focusTwitter()
                false
            }
            !validate(facebookUrl, SocialOrigin.FACEBOOK) -> {
                ui?.focusFacebook()
                false
            }
            !validate(webUrl, SocialOrigin.WEB) -> {
                ui?.focusWeb()
                false
            }
            else -> true
        }

    /**
     * Because && binds tighter than ||, an empty string always passes. Any other text must pass
     * both the website check for the origin's domain and validTwoChars.
     */
    private fun validate(url: String, origin: SocialOrigin): Boolean =
        (ProfileValidator.validWebsite(url, origin.domain) &&
                ProfileValidator.validTwoChars(url) || url.isEmpty())

    companion object {
    }
}

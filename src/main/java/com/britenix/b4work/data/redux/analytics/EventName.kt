/*
 * Analytics event names for the whole app, kept as string constants. FirebaseTracker.track logs
 * whatever name an Event carries without changing it, so reports group events by these strings,
 * not by the Kotlin names. Because they are const val, each value is copied into every call site
 * at compile time, so a changed value reaches only code that is recompiled. Blank lines split the
 * constants into feature groups. In several groups the string follows a different pattern from the
 * constant name, so check the value before you reuse or rename one.
 */
package com.britenix.b4work.data.redux.analytics

object EventName {
    /**
     * The add-company strings start with add_company_, except ADD_COMPANY_ADDED, whose value is
     * plain company_added. It and ADD_COMPANY_COMPANY_ADDED are two separate events.
     */
    const val ADD_COMPANY_SEARCH_CLICKED = "add_company_search_clicked"
    const val ADD_COMPANY_INTRODUCTION_BACK = "add_company_introduction_back"
    const val ADD_COMPANY_SEARCH_BACK = "add_company_search_back"
    const val ADD_COMPANY_COMPANY_CLICKED = "add_company_company_clicked"
    const val ADD_COMPANY_COMPANY_ADDED = "add_company_company_added"
    const val ADD_COMPANY_ADDED = "company_added"
    /**
     * Some constants spell out the String type and others infer it. Both forms compile to the same
     * const String, so adding or removing the annotation changes nothing.
     */
    const val DESCRIPTION_AND_REQUIREMENTS_BACK: String = "description_and_requirements_back"
    const val APPLICATION_DETAIL_SEE: String = "application_detail_see"
    const val APPLICATION_DETAIL_BACK: String = "application_detail_back"
    const val APPLICATION_DETAIL_SEE_JOB_BUTTON_CLICKED = "application_detail_see_job_button_clicked"
    const val APPLICATION_DETAIL_SEE_MORE_JOBS_BUTTON_CLICKED =
        "application_detail_see_more_jobs_button_clicked"

    /**
     * The geolocation constants are told apart by the prefix of their values. The DEVICE_ pair
     * logs device_ strings, and the OFFER_ pair and the disabled-info event log b4work_ strings.
     * Both denied constants log strings ending in _rejected, so reports list them under rejected,
     * not denied.
     */
    const val GEOLOCATION_PERMISSION_DISABLED_INFO =
        "b4work_geolocation_permission_disabled_info"
    const val DEVICE_GEOLOCATION_PERMISSION_ACCEPTED =
        "device_geolocation_permission_accepted"
    const val DEVICE_GEOLOCATION_PERMISSION_DENIED =
        "device_geolocation_permission_rejected"
    const val OFFER_GEO_LOCATION_PERMISSION_ACCEPTED =
        "b4work_geolocation_permission_accepted"
    const val OFFER_GEO_LOCATION_PERMISSION_DENIED =
        "b4work_geolocation_permission_rejected"
    /**
     * These two log offer_filtered and jobs_sorted. The click events further down log
     * filter_jobs_clicked and sort_jobs_clicked, so the word order of the values does not match
     * the constant names.
     */
    const val OFFER_FILTERED = "offer_filtered"
    const val OFFER_JOB_SORTED = "jobs_sorted"

    /**
     * The inscription tab events share the pattern inscription_<tab>_tab_clicked. The two popup
     * events end in _popup_info_clicked instead.
     */
    const val INSCRIPTION_DETAIL_VIEW: String = "inscription_detail_view"
    const val INSCRIPTION_POPUP_CLICKED: String = "inscription_popup_info_clicked"
    const val INSCRIPTION_INACTIVE_POPUP_CLICKED: String =
        "inscription_inactive_popup_info_clicked"
    const val INSCRIPTION_IN_PROGRESS_CLICKED: String = "inscription_in_progress_tab_clicked"
    const val INSCRIPTION_APPLIED_CLICKED: String = "inscription_applied_tab_clicked"
    const val INSCRIPTION_FINALIST_CLICKED: String = "inscription_finalist_tab_clicked"
    const val INSCRIPTION_DISCARD_CLICKED: String = "inscription_discard_tab_clicked"
    const val INSCRIPTION_INACTIVE_CLICKED: String = "inscription_inactive_tab_clicked"
    /**
     * Most alert values are their constant names in lower case.
     * ALERTS_COMPANY_SEE_ALERT_FEED_END_CLICKED logs see_alerts_feed_end, with plural alerts, so a
     * string built from the name would not match what is logged.
     */
    const val ALERTS_COMPANY_SEE_ALERT_OFFER_APPLIED = "alerts_company_see_alert_offer_applied"
    const val ALERTS_COMPANY_SEE_ALERT_FEED_END_CLICKED = "alerts_company_see_alerts_feed_end_clicked"
    const val ALERTS_COMPANY_SEE_ALERT_CLICKED: String = "alerts_company_see_alert_clicked"
    const val ALERTS_COMPANY_CREATE_CLICKED = "alerts_company_create_clicked"
    const val ALERTS_COMPANY_SEE_ALERT_EMPTY_BUTTON_CLICKED =
        "alerts_company_see_alert_empty_button_clicked"
    const val ALERTS_COMPANY_EDIT_CLICKED: String = "alerts_company_edit_clicked"
    const val ALERTS_COMPANY_EDIT_DELETED: String = "alerts_company_edit_deleted"
    const val ALERTS_COMPANY_EDIT_ALREADY_CREATED: String =
        "alerts_company_edit_already_created"
    const val ALERTS_COMPANY_CREATE_CANCELLED: String = "alerts_company_create_cancelled"
    const val ALERTS_COMPANY_CREATE_MAXIMUN_LIMIT_REACHED: String =
        "alerts_company_create_maximum_limit_reached"
    const val ALERTS_COMPANY_CREATE_ALREADY_CREATED: String =
        "alerts_company_create_already_created"
    const val ALERTS_SECTION_COMPANY_CLICKED: String = "alerts_section_company_clicked"
    const val ALERTS_ALL_COMPANIES_COMPANY_CLICKED: String =
        "alerts_all_companies_company_clicked"
    const val ALERTS_ALL_COMPANIES_EMPTY_BUTTON_CLICKED: String =
        "alerts_all_companies_empty_button_clicked"
    const val ALERTS_COMPANY_CREATED: String = "alerts_company_created"
    const val ALERTS_COMPANY_EDITED: String = "alerts_company_edited"
    const val ALERTS_SECTION_ALL_COMPANIES_CLICKED: String =
        "alerts_section_all_companies_clicked"

    /**
     * OFFER_APPLIED_CLICKED, OFFER_APPLIED and the two OFFER_APPLIED_FROM_ constants are four
     * distinct strings. Reports therefore count them as four separate events.
     */
    const val OFFER_DETAIL_VIEW: String = "offer_detail_view"
    const val FILTER_JOBS_CLICKED: String = "filter_jobs_clicked"
    const val OFFER_SORT_CLICKED = "sort_jobs_clicked"
    const val OFFER_APPLIED_CLICKED: String = "offer_applied_clicked"
    const val OFFER_APPLIED = "offer_applied"
    const val OFFER_APPLIED_FROM_FEED: String = "Offer_applied_bi_from_feed"
    const val OFFER_APPLIED_FROM_DETAIL: String = "Offer_applied_bi_from_detail_view"

    /**
     * In the settings group, the delete-account and logout completion events log strings ending in
     * _deleted and _success. The constant names themselves end in neither word.
     */
    const val SETTINGS_CLICKED: String = "settings_clicked"
    const val SETTINGS_DELETE_ACCOUNT_CLICKED: String = "settings_delete_account_clicked"
    const val SETTINGS_DELETE_ACCOUNT_CANCEL: String = "settings_delete_account_cancel"
    const val SETTINGS_DELETE_ACCOUNT: String = "settings_delete_account_deleted"
    const val EDIT_PROFILE: String = "profile_edit"
    const val JOB_APPLICATION_DATA_INCOMPLETE: String =
        "job_application_cv_personal_data_incomplete"

    /**
     * TAB_COMPANY has the same value as AlertScreensFrom.TAB_COMPANY_SECTION, which is
     * tab_company. TAB_EXPLORER logs tab_explorer, while AlertScreensFrom.TAB_EXPLORER_SECTION is
     * tab_explore, so these two constants cannot stand in for each other.
     */
    const val TAB_HOME: String = "tab_home"
    const val TAB_COMPANY: String = "tab_company"
    const val TAB_INSCRIPTIONS: String = "tab_inscription"
    const val TAB_NOTIFICATIONS: String = "tab_notification"
    const val TAB_PROFILE: String = "tab_profile"
    const val TAB_EXPLORER: String = "tab_explorer"

    /**
     * The language selector events share the prefix settings_language_selector_. The selected case
     * logs language_changed.
     */
    const val SETTINGS_SHARE_APP: String = "settings_share_app"
    const val SETTINGS_LANGUAGE_SELECTOR: String = "settings_language_selector_clicked"
    const val SETTINGS_LANGUAGE_SELECTOR_CANCELED: String =
        "settings_language_selector_canceled"
    const val SETTINGS_LANGUAGE_SELECTOR_SELECTED: String =
        "settings_language_selector_language_changed"
    const val SETTINGS_LOGOUT_CLICKED: String = "settings_logout_clicked"
    const val SETTINGS_LOGOUT_CANCEL: String = "settings_logout_cancel"
    const val SETTINGS_LOGOUT: String = "settings_logout_success"

    /**
     * The account values do not follow their constant names. For example, USER_SIGN_UP logs
     * register_user and USER_LOGIN logs login_user.
     */
    const val USER_SIGN_UP: String = "register_user"
    const val USER_LOGIN: String = "login_user"
    const val USER_LOGIN_CANCEL: String = "login_user_cancel"
    const val USER_FORGET_PASSWORD: String = "forget_password_clicked"

    /**
     * The privacy policy values carry the b4work_ prefix, like the OFFER_ geolocation events
     * above.
     */
    const val PRIVACY_POLICY_ACCEPTED: String = "b4work_privacy_policy_accepted"
    const val PRIVACY_POLICY_CANCELLED: String = "b4work_privacy_policy_cancelled"

    /**
     * HOME_OFFER_FEED logs home_offer_see_more_clicked. The selector events log home_selector_
     * strings, except SELECTOR_ADD_COMPANY_CLICKED, which has no home_ prefix.
     */
    const val HOME_ORGANIC_SEE_OFFER: String = "home_organic_see_offer_clicked"
    const val HOME_OFFER_FEED: String = "home_offer_see_more_clicked"
    const val HOME_SELECTOR: String = "home_selector_clicked"
    const val HOME_SELECTOR_COMPANY: String = "home_selector_company_clicked"
    const val HOME_SELECTOR_ALL_COMPANY: String = "home_selector_all_companies_clicked"
    const val SELECTOR_ADD_COMPANY_CLICKED: String = "selector_add_company_clicked"
    const val UPLOAD_DOCUMENT_APP = "document_upload_app"

    /**
     * Every value in this group starts with nps_. The section empty, button and back events each
     * come as an all-companies and company pair.
     */
    const val NPS_OPTION_CLICKED: String = "nps_option_clicked"
    const val NPS_NOT_NOW_CLICKED: String = "nps_not_now_clicked"
    const val NPS_COMPLETED: String = "nps_completed"
    const val NPS_RESPOND_CLICKED: String = "nps_respond_clicked"
    const val NPS_COMPANY_RESPOND_CLICKED: String = "nps_company_respond_clicked"
    const val NPS_RECRUITER_YES_INTERVIEW_CLICKED: String = "nps_recruiter_yes_interview_clicked"
    const val NPS_RECRUITER_NO_INTERVIEW_CLICKED: String = "nps_recruiter_no_interview_clicked"
    const val NPS_ONBOARDING_RESPOND_CLICKED: String = "nps_onboarding_respond_clicked"
    const val NPS_ALL_COMPANIES_SECTION_EMPTY_CLICKED: String = "nps_all_companies_section_empty_clicked"
    const val NPS_COMPANY_SECTION_EMPTY_CLICKED: String = "nps_company_section_empty_clicked"
    const val NPS_ALL_COMPANIES_SECTION_BUTTON_CLICKED: String = "nps_all_companies_section_button_clicked"
    const val NPS_COMPANY_SECTION_BUTTON_CLICKED: String = "nps_company_section_button_clicked"
    const val NPS_ALL_COMPANIES_SECTION_BACK: String = "nps_all_companies_section_back"
    const val NPS_COMPANY_SECTION_BACK: String = "nps_company_section_back"

    /**
     * Email verification events, each value starting with verification_.
     */
    const val VERIFICATION_ALREADY_VERIFIED: String = "verification_already_verified"
    const val VERIFICATION_CHANGE_EMAIL: String = "verification_change_email"
    const val VERIFICATION_RESEND_EMAIL: String = "verification_resend_email"
    const val VERIFICATION_OPEN_EMAIL: String = "verification_open_email"

    /**
     * The kq and gdpr groups both use the offer_ prefix and each has stay-in-chat and exit values.
     * Only the kq group has a finished event.
     */
    const val OFFER_KILLER_BACK_STAY = "offer_kq_stay_in_chat"
    const val OFFER_KILLER_BACK_EXIT = "offer_kq_exit"
    const val OFFER_KILLER_FINISHED = "offer_kq_finished"

    const val OFFER_GDPR_BACK_STAY = "offer_gdpr_stay_in_chat"
    const val OFFER_GDPR_BACK_EXIT = "offer_gdpr_exit"

    /**
     * The confirm and cancel values start with delete_company_. The other three start with
     * selector_.
     */
    const val DELETE_COMPANY_CONFIRM_CLICKED = "delete_company_confirm_clicked"
    const val DELETE_COMPANY_CANCEL_CLICKED = "delete_company_cancel_clicked"
    const val SELECTOR_EDIT_COMPANY_LONG_PRESSED = "selector_edit_company_long_pressed"
    const val SELECTOR_EDIT_COMPANY_CANCELED = "selector_edit_company_canceled"
    const val SELECTOR_DELETE_COMPANY_CLICKED = "selector_delete_company_clicked"

    /**
     * The first event logs the bare notification_history_clicked. The rest place a notification
     * kind between history and clicked.
     */
    const val NOTIFICATION_HISTORY_CLICKED = "notification_history_clicked"
    const val NOTIFICATION_HISTORY_ALERT_CLICKED = "notification_history_alert_clicked"
    const val NOTIFICATION_HISTORY_ITA_CLICKED = "notification_history_ita_clicked"
    const val NOTIFICATION_HISTORY_CV_SEEN_CLICKED = "notification_history_cv_seen_clicked"
    const val NOTIFICATION_HISTORY_STATUS_CHANGED_CLICKED = "notification_history_status_changed_clicked"
    const val NOTIFICATION_HISTORY_NEW_CHANNEL_CLICKED = "notification_history_new_channel_clicked"
    const val NOTIFICATION_HISTORY_CLOSED_OFFER_CLICKED = "notification_history_closed_offer_clicked"
    const val NOTIFICATION_HISTORY_ITA_ALREADY_REJECTED_CLICKED = "notification_history_ita_already_rejected_clicked"
    const val NOTIFICATION_HISTORY_ITA_ALREADY_ACCEPTED_CLICKED = "notification_history_ita_already_accepted_clicked"
}

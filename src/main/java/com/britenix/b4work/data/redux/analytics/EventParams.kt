/*
 * Bundle keys for analytics events, grouped by feature in nested objects. The nested objects only
 * group the names, so equal strings in different groups are the same key. For example, Nps.COMPANY
 * and DeleteCompany.COMPANY are both company, and OFFER, AddChannel and Policy all use flow.
 */
package com.britenix.b4work.data.redux.analytics

object EventParams {
    const val METHOD = "method"
    const val REGION = "region"
    const val FILTERS = "filters"
    const val LANGUAGE = "language"
    /**
     * The top-level TYPE is type_param, but Nps.TYPE is type, so the two are different bundle
     * keys.
     */
    const val TYPE = "type_param"

    object OFFER {
        const val SORT_VALUE: String = "value"
        const val FLOW = "flow"
    }

    object Nps {
        const val TYPE = "type"
        const val QUESTION_NUMBER = "question_number"
        const val QUESTION_TOTAL = "question_total"
        const val QUESTION_ANSWER = "question_answer"
        const val COMPANY = "company"
    }

    object DeleteCompany {
        const val COMPANY = "company"
    }

    object InscriptionDetail {
        const val COMPANY_ID = "companyId"
        const val INSCRIPTION_ID = "inscriptionId"
        const val SCOPE = "scope"
    }

    object JobData {
        const val INCOMPLETE_PROFILE = "incomplete_profile"
        const val INCOMPLETE_CV = "incomplete_cv"
        const val INCOMPLETE_FIELD_SIZE = "incomplete_field_size"
    }

    object Alert {
        const val SCREEN = "screen"
        const val COUNTRY_ID = "country_id"
        const val FREQUENCY_ID = "frequency_id"
        const val HAS_REGION = "has_region"
        const val HAS_FUNCTION = "has_function"
    }

    object AddChannel {
        const val FLOW = "flow"
    }

    object Policy {
        const val FLOW = "flow"
    }
}

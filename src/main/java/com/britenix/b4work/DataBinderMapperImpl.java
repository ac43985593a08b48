/*
 * Connects this module's data-binding layouts to their binding classes in both directions. A
 * static SparseIntArray turns an R.layout id into a local index from 1 to 26, and getDataBinder
 * switches on that index. It then checks that the root view's tag is the expected
 * "layout/<name>_0" string before building the matching BindingImpl. getLayoutId goes the other
 * way, from tag string to R.layout id, through a HashMap held in a nested class that the JVM
 * initializes on first access. All tables are filled once in static initializers and only read
 * afterwards, and collectDependencies hands two other modules' mappers to the data binding library
 * for anything not listed here.
 */
package com.britenix.b4work;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.britenix.b4work.databinding.B4wToolbarBindingImpl;
import com.britenix.b4work.databinding.BaseDialog2buttonsBindingImpl;
import com.britenix.b4work.databinding.BaseDialogFragmentBindingImpl;
import com.britenix.b4work.databinding.DialogCvFaqBindingImpl;
import com.britenix.b4work.databinding.FmtCompanyRgpdBindingImpl;
import com.britenix.b4work.databinding.FmtKillerQuestionBindingImpl;
import com.britenix.b4work.databinding.FmtKqBackBindingImpl;
import com.britenix.b4work.databinding.FmtLinkedinBindingImpl;
import com.britenix.b4work.databinding.FmtQuestionViewBindingImpl;
import com.britenix.b4work.databinding.FragmentAddChannelListBindingImpl;
import com.britenix.b4work.databinding.FragmentChannelSelectorBindingImpl;
import com.britenix.b4work.databinding.FragmentNewInscriptionDetailBindingImpl;
import com.britenix.b4work.databinding.FragmentOffersPreviewListBindingImpl;
import com.britenix.b4work.databinding.FragmentOnboardingBindingImpl;
import com.britenix.b4work.databinding.FragmentOnboardingViewBindingImpl;
import com.britenix.b4work.databinding.FragmentTermsBindingImpl;
import com.britenix.b4work.databinding.ItemRgpdContentBindingImpl;
import com.britenix.b4work.databinding.KqBackTestActivityBindingImpl;
import com.britenix.b4work.databinding.KqRootBindingImpl;
import com.britenix.b4work.databinding.KqTestActivityBindingImpl;
import com.britenix.b4work.databinding.OfferCardItemBindingImpl;
import com.britenix.b4work.databinding.OfferPreviewCardItemBindingImpl;
import com.britenix.b4work.databinding.ProfileEditBindingImpl;
import com.britenix.b4work.databinding.ProfileEditExpBindingImpl;
import com.britenix.b4work.databinding.ProfileSettingsBindingImpl;
import com.britenix.b4work.databinding.ViewProfileTitleActionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices 1 to 26 for each layout. The static block and the switch in getDataBinder use
     * the literal numbers rather than these constants, so renumbering a layout means changing the
     * constant, its put call and its case label together.
     */
    private static final int LAYOUT_B4WTOOLBAR = 1;
    private static final int LAYOUT_BASEDIALOG2BUTTONS = 2;
    private static final int LAYOUT_BASEDIALOGFRAGMENT = 3;
    private static final int LAYOUT_DIALOGCVFAQ = 4;
    private static final int LAYOUT_FMTCOMPANYRGPD = 5;
    private static final int LAYOUT_FMTKILLERQUESTION = 6;
    private static final int LAYOUT_FMTKQBACK = 7;
    private static final int LAYOUT_FMTLINKEDIN = 8;
    private static final int LAYOUT_FMTQUESTIONVIEW = 9;
    private static final int LAYOUT_FRAGMENTADDCHANNELLIST = 10;
    private static final int LAYOUT_FRAGMENTCHANNELSELECTOR = 11;
    private static final int LAYOUT_FRAGMENTNEWINSCRIPTIONDETAIL = 12;
    private static final int LAYOUT_FRAGMENTOFFERSPREVIEWLIST = 13;
    private static final int LAYOUT_FRAGMENTONBOARDING = 14;
    private static final int LAYOUT_FRAGMENTONBOARDINGVIEW = 15;
    private static final int LAYOUT_FRAGMENTTERMS = 16;
    private static final int LAYOUT_ITEMRGPDCONTENT = 17;
    private static final int LAYOUT_KQBACKTESTACTIVITY = 18;
    private static final int LAYOUT_KQROOT = 19;
    private static final int LAYOUT_KQTESTACTIVITY = 20;
    private static final int LAYOUT_OFFERCARDITEM = 21;
    private static final int LAYOUT_OFFERPREVIEWCARDITEM = 22;
    private static final int LAYOUT_PROFILEEDIT = 23;
    private static final int LAYOUT_PROFILEEDITEXP = 24;
    private static final int LAYOUT_PROFILESETTINGS = 25;
    private static final int LAYOUT_VIEWPROFILETITLEACTION = 26;
    /**
     * Maps an R.layout id to its local index. SparseIntArray.get returns 0 for a missing key, so
     * the indices start at 1 and 0 means the layout does not belong to this mapper. The capacity
     * of 26 equals the number of entries added below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

    /**
     * Lists the mappers of other modules whose layouts and BR ids this class does not handle: the
     * library's baseAdapters mapper and the com.britenix.b4work.design module's mapper. Each call
     * builds new instances, and the list is sized for exactly these two.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.britenix.b4work.design.DataBinderMapperImpl());
        return result;
    }

    static {
        // Runs once when the class is initialized, before any method can read the table. Each line
        // ties one layout resource to its index; for example, R.layout.kq_root is stored with
        // value 19, which selects case 19 in getDataBinder. Adding a layout needs a new entry
        // here, a new case there and a new tag entry in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.b4w_toolbar, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_2buttons, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_dialog_fragment, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cv_faq, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_company_rgpd, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_killer_question, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_kq_back, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_linkedin, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fmt_question_view, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_channel_list, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_channel_selector, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_inscription_detail, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offers_preview_list, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_view, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rgpd_content, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kq_back_test_activity, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kq_root, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kq_test_activity, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_card_item, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offer_preview_card_item, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_edit, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_edit_exp, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_settings, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_profile_title_action, 26);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layout) {
        // Translates the framework's layout id into the local index. An id that is not in the
        // table yields 0, so the method returns null instead of throwing, and the data binding
        // library can try another mapper.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layout);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // From here on the layout is known to be one of this module's, so a missing tag is treated
        // as an error and throws rather than returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the exact tag string for its own layout. For example, layout
        // R.layout.profile_edit gives index 23, and a root tagged "layout/profile_edit_0" produces
        // a ProfileEditBindingImpl. A root tagged "layout/profile_edit_exp_0" under the same
        // layout id instead throws IllegalArgumentException naming the received tag. equals is
        // called on the literal, so a tag that is not a String simply fails the match and reaches
        // the throw.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/b4w_toolbar_0".equals(tag)) {
                    return new B4wToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for b4w_toolbar is invalid. Received: " + tag);
            case 2:
                if ("layout/base_dialog_2buttons_0".equals(tag)) {
                    return new BaseDialog2buttonsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_2buttons is invalid. Received: " + tag);
            case 3:
                if ("layout/base_dialog_fragment_0".equals(tag)) {
                    return new BaseDialogFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for base_dialog_fragment is invalid. Received: " + tag);
            case 4:
                if ("layout/dialog_cv_faq_0".equals(tag)) {
                    return new DialogCvFaqBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_cv_faq is invalid. Received: " + tag);
            case 5:
                if ("layout/fmt_company_rgpd_0".equals(tag)) {
                    return new FmtCompanyRgpdBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fmt_company_rgpd is invalid. Received: " + tag);
            case 6:
                if ("layout/fmt_killer_question_0".equals(tag)) {
                    return new FmtKillerQuestionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fmt_killer_question is invalid. Received: " + tag);
            case 7:
                if ("layout/fmt_kq_back_0".equals(tag)) {
                    return new FmtKqBackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fmt_kq_back is invalid. Received: " + tag);
            case 8:
                if ("layout/fmt_linkedin_0".equals(tag)) {
                    return new FmtLinkedinBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fmt_linkedin is invalid. Received: " + tag);
            case 9:
                if ("layout/fmt_question_view_0".equals(tag)) {
                    return new FmtQuestionViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fmt_question_view is invalid. Received: " + tag);
            case 10:
                if ("layout/fragment_add_channel_list_0".equals(tag)) {
                    return new FragmentAddChannelListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_channel_list is invalid. Received: " + tag);
            case 11:
                if ("layout/fragment_channel_selector_0".equals(tag)) {
                    return new FragmentChannelSelectorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_channel_selector is invalid. Received: " + tag);
            case 12:
                if ("layout/fragment_new_inscription_detail_0".equals(tag)) {
                    return new FragmentNewInscriptionDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_inscription_detail is invalid. Received: " + tag);
            case 13:
                if ("layout/fragment_offers_preview_list_0".equals(tag)) {
                    return new FragmentOffersPreviewListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_offers_preview_list is invalid. Received: " + tag);
            case 14:
                if ("layout/fragment_onboarding_0".equals(tag)) {
                    return new FragmentOnboardingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
            case 15:
                if ("layout/fragment_onboarding_view_0".equals(tag)) {
                    return new FragmentOnboardingViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_onboarding_view is invalid. Received: " + tag);
            case 16:
                if ("layout/fragment_terms_0".equals(tag)) {
                    return new FragmentTermsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
            case 17:
                if ("layout/item_rgpd_content_0".equals(tag)) {
                    return new ItemRgpdContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_rgpd_content is invalid. Received: " + tag);
            case 18:
                if ("layout/kq_back_test_activity_0".equals(tag)) {
                    return new KqBackTestActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for kq_back_test_activity is invalid. Received: " + tag);
            case 19:
                if ("layout/kq_root_0".equals(tag)) {
                    return new KqRootBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for kq_root is invalid. Received: " + tag);
            case 20:
                if ("layout/kq_test_activity_0".equals(tag)) {
                    return new KqTestActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for kq_test_activity is invalid. Received: " + tag);
            case 21:
                if ("layout/offer_card_item_0".equals(tag)) {
                    return new OfferCardItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for offer_card_item is invalid. Received: " + tag);
            case 22:
                if ("layout/offer_preview_card_item_0".equals(tag)) {
                    return new OfferPreviewCardItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for offer_preview_card_item is invalid. Received: " + tag);
            case 23:
                if ("layout/profile_edit_0".equals(tag)) {
                    return new ProfileEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_edit is invalid. Received: " + tag);
            case 24:
                if ("layout/profile_edit_exp_0".equals(tag)) {
                    return new ProfileEditExpBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_edit_exp is invalid. Received: " + tag);
            case 25:
                if ("layout/profile_settings_0".equals(tag)) {
                    return new ProfileSettingsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for profile_settings is invalid. Received: " + tag);
            case 26:
                if ("layout/view_profile_title_action_0".equals(tag)) {
                    return new ViewProfileTitleActionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_profile_title_action is invalid. Received: " + tag);
            // The static table only stores values 1 to 26, so a positive index always hits one of
            // the cases above. This branch only returns null if the table and the switch ever
            // disagree.
            default:
                return null;
        }
    }

    /**
     * Handles layouts whose binding spans several root views. None of this module's layouts has a
     * case here, so the method always ends by returning null or by throwing.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array gives null before any index is read, so views[0] below is only
        // touched when at least one element exists.
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked, and only for a layout this mapper knows. An
        // unknown layout id returns 0 from the lookup and falls through to null.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Reverse lookup from a root view tag to its R.layout id. A null tag, or any string not
     * present in InnerLayoutIdLookup, returns 0. For example, "layout/kq_root_0" returns
     * R.layout.kq_root, while "layout/kq_root_1" returns 0. The first call loads
     * InnerLayoutIdLookup and fills its map.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // tmpVal is assigned inside the condition. The null check on tag short-circuits first, so
        // the map is consulted only for a non-null tag, and unboxing happens only after the null
        // test.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    /**
     * Resolves a BR field id to its name through InnerBrLookup. SparseArray.get returns null for
     * any id other than the single registered one, so callers get null for unknown ids rather than
     * an exception.
     */
    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holds the BR id-to-name table in its own class, so the table is built when
     * convertBrIdToString first reads it rather than when the mapper loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        private InnerBrLookup() {
        }

        static {
            // The only registered BR id: 0 maps to "_all".
            sKeys.put(0, "_all");
        }
    }

    /**
     * Lazily built table from tag string to R.layout id, used only by getLayoutId. Its keys must
     * be character-for-character the same as the strings tested in getDataBinder. Otherwise a tag
     * could resolve to a layout whose case then rejects it, or fail to resolve at all.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(26);

        private InnerLayoutIdLookup() {
        }

        static {
            // Each key has the form "layout/<layout name>_0", and its value is the matching
            // R.layout constant. For example, "layout/b4w_toolbar_0" maps to R.layout.b4w_toolbar,
            // which INTERNAL_LAYOUT_ID_LOOKUP in turn maps to index 1. The initial capacity of 26
            // equals the number of entries put here.
            sKeys.put("layout/b4w_toolbar_0", R.layout.b4w_toolbar);
            sKeys.put("layout/base_dialog_2buttons_0", R.layout.base_dialog_2buttons);
            sKeys.put("layout/base_dialog_fragment_0", R.layout.base_dialog_fragment);
            sKeys.put("layout/dialog_cv_faq_0", R.layout.dialog_cv_faq);
            sKeys.put("layout/fmt_company_rgpd_0", R.layout.fmt_company_rgpd);
            sKeys.put("layout/fmt_killer_question_0", R.layout.fmt_killer_question);
            sKeys.put("layout/fmt_kq_back_0", R.layout.fmt_kq_back);
            sKeys.put("layout/fmt_linkedin_0", R.layout.fmt_linkedin);
            sKeys.put("layout/fmt_question_view_0", R.layout.fmt_question_view);
            sKeys.put("layout/fragment_add_channel_list_0", R.layout.fragment_add_channel_list);
            sKeys.put("layout/fragment_channel_selector_0", R.layout.fragment_channel_selector);
            sKeys.put("layout/fragment_new_inscription_detail_0", R.layout.fragment_new_inscription_detail);
            sKeys.put("layout/fragment_offers_preview_list_0", R.layout.fragment_offers_preview_list);
            sKeys.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
            sKeys.put("layout/fragment_onboarding_view_0", R.layout.fragment_onboarding_view);
            sKeys.put("layout/fragment_terms_0", R.layout.fragment_terms);
            sKeys.put("layout/item_rgpd_content_0", R.layout.item_rgpd_content);
            sKeys.put("layout/kq_back_test_activity_0", R.layout.kq_back_test_activity);
            sKeys.put("layout/kq_root_0", R.layout.kq_root);
            sKeys.put("layout/kq_test_activity_0", R.layout.kq_test_activity);
            sKeys.put("layout/offer_card_item_0", R.layout.offer_card_item);
            sKeys.put("layout/offer_preview_card_item_0", R.layout.offer_preview_card_item);
            sKeys.put("layout/profile_edit_0", R.layout.profile_edit);
            sKeys.put("layout/profile_edit_exp_0", R.layout.profile_edit_exp);
            sKeys.put("layout/profile_settings_0", R.layout.profile_settings);
            sKeys.put("layout/view_profile_title_action_0", R.layout.view_profile_title_action);
        }
    }
}

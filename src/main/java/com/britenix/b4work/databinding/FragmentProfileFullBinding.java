/*
 * Maps the views of the full profile layout into one object that holds typed, final references, so
 * callers reach each view without repeated lookups. inflate builds the view tree from the layout
 * resource and passes it to bind. bind finds every required view under the root and wraps each
 * included sub-layout in its own binding object. Only after all of that does it call the private
 * constructor. If any lookup comes back null, bind stops at that point and throws with the
 * resource name of the missing view, so both the inflate path and the bind-an-existing-tree path
 * end in the same checks.
 */
package com.britenix.b4work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.britenix.b4work.R;
import com.britenix.b4work.newcode.presentation.components.expandable.ExpandableRecyclerView;
import com.britenix.b4work.newcode.presentation.components.expandable.LinearExpandableTextView;

/**
 * Holds one final reference per view. Every field is non-null because the only constructor is
 * private and is reached only after bind has checked each lookup.
 */
public final class FragmentProfileFullBinding implements ViewBinding {
  /**
   * The NestedScrollView at the top of the tree, exposed through getRoot rather than as a public
   * field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so callers get only the View API for these, such as visibility and
   * layout, without a cast.
   */
  @NonNull
  public final View cardEducation;

  @NonNull
  public final View cardExperience;

  @NonNull
  public final View cardLanguage;

  @NonNull
  public final View cardSection;

  @NonNull
  public final CardView cvAvatar;

  /**
   * Each of the four ExpandableRecyclerView fields is fetched by its own id, so a layout change
   * that drops any one of them makes bind throw.
   */
  @NonNull
  public final ExpandableRecyclerView ervCourse;

  @NonNull
  public final ExpandableRecyclerView ervEducation;

  @NonNull
  public final ExpandableRecyclerView ervExperience;

  @NonNull
  public final ExpandableRecyclerView ervLanguage;

  @NonNull
  public final FrameLayout flEducation;

  @NonNull
  public final FrameLayout flExperience;

  @NonNull
  public final FrameLayout flLanguage;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final FloatingActionButton ivPublic;

  @NonNull
  public final LinearExpandableTextView llAboutMe;

  @NonNull
  public final LinearLayout llAvailability;

  /**
   * Included sub-layouts are held as their own binding objects rather than as views, and their
   * child views are reached through that object's fields.
   */
  @NonNull
  public final ViewContactReadyBinding llContact;

  @NonNull
  public final ViewPersonalDataReadyBinding llPersonalData;

  @NonNull
  public final ViewSocialNetworkReadyBinding llSocialNetwork;

  /**
   * Seven rows share one binding type, but each is bound to a different root view, so their fields
   * point at separate views even though the field names inside match.
   */
  @NonNull
  public final RowProfileCurriculumBinding rowAboutMe;

  @NonNull
  public final RowProfileCurriculumBinding rowCourse;

  @NonNull
  public final RowProfileCurriculumBinding rowEducation;

  @NonNull
  public final RowProfileCurriculumBinding rowExperience;

  @NonNull
  public final RowProfileCurriculumBinding rowLanguage;

  @NonNull
  public final RowProfileCurriculumBinding rowPersonalData;

  @NonNull
  public final RowProfileCurriculumBinding rowSocialNetwork;

  @NonNull
  public final View separatorAboutMe;

  @NonNull
  public final View separatorAvailability;

  @NonNull
  public final View separatorCourse;

  @NonNull
  public final View separatorEducation;

  @NonNull
  public final View separatorExperience;

  @NonNull
  public final View separatorFaqs;

  @NonNull
  public final View separatorLanguage;

  @NonNull
  public final View separatorPersonalData;

  @NonNull
  public final View separatorSocialNetwork;

  /**
   * The toolbar is also an included layout, held through its own binding class.
   */
  @NonNull
  public final B4wToolbarBinding toolbar;

  @NonNull
  public final TextView tvAvailabilityHourly;

  @NonNull
  public final TextView tvAvailabilityImmediate;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvEditAvatar;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final View vHeader;

  @NonNull
  public final ViewProfileSeparatorFaqBinding viewSeparatorFAQ;

  /**
   * Only stores the references and does no lookup or null check itself. It relies on bind to pass
   * values that bind has already tested.
   */
  private FragmentProfileFullBinding(@NonNull NestedScrollView rootView, @NonNull View cardEducation,
      @NonNull View cardExperience, @NonNull View cardLanguage, @NonNull View cardSection,
      @NonNull CardView cvAvatar, @NonNull ExpandableRecyclerView ervCourse,
      @NonNull ExpandableRecyclerView ervEducation, @NonNull ExpandableRecyclerView ervExperience,
      @NonNull ExpandableRecyclerView ervLanguage, @NonNull FrameLayout flEducation,
      @NonNull FrameLayout flExperience, @NonNull FrameLayout flLanguage,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivColor,
      @NonNull FloatingActionButton ivPublic, @NonNull LinearExpandableTextView llAboutMe,
      @NonNull LinearLayout llAvailability, @NonNull ViewContactReadyBinding llContact,
      @NonNull ViewPersonalDataReadyBinding llPersonalData,
      @NonNull ViewSocialNetworkReadyBinding llSocialNetwork,
      @NonNull RowProfileCurriculumBinding rowAboutMe, @NonNull RowProfileCurriculumBinding rowCourse,
      @NonNull RowProfileCurriculumBinding rowEducation,
      @NonNull RowProfileCurriculumBinding rowExperience,
      @NonNull RowProfileCurriculumBinding rowLanguage,
      @NonNull RowProfileCurriculumBinding rowPersonalData,
      @NonNull RowProfileCurriculumBinding rowSocialNetwork, @NonNull View separatorAboutMe,
      @NonNull View separatorAvailability, @NonNull View separatorCourse,
      @NonNull View separatorEducation, @NonNull View separatorExperience,
      @NonNull View separatorFaqs, @NonNull View separatorLanguage,
      @NonNull View separatorPersonalData, @NonNull View separatorSocialNetwork,
      @NonNull B4wToolbarBinding toolbar, @NonNull TextView tvAvailabilityHourly,
      @NonNull TextView tvAvailabilityImmediate, @NonNull TextView tvContactTitle,
      @NonNull TextView tvEditAvatar, @NonNull AppCompatTextView tvUserName, @NonNull View vHeader,
      @NonNull ViewProfileSeparatorFaqBinding viewSeparatorFAQ) {
    this.rootView = rootView;
    this.cardEducation = cardEducation;
    this.cardExperience = cardExperience;
    this.cardLanguage = cardLanguage;
    this.cardSection = cardSection;
    this.cvAvatar = cvAvatar;
    this.ervCourse = ervCourse;
    this.ervEducation = ervEducation;
    this.ervExperience = ervExperience;
    this.ervLanguage = ervLanguage;
    this.flEducation = flEducation;
    this.flExperience = flExperience;
    this.flLanguage = flLanguage;
    this.ivAvatar = ivAvatar;
    this.ivColor = ivColor;
    this.ivPublic = ivPublic;
    this.llAboutMe = llAboutMe;
    this.llAvailability = llAvailability;
    this.llContact = llContact;
    this.llPersonalData = llPersonalData;
    this.llSocialNetwork = llSocialNetwork;
    this.rowAboutMe = rowAboutMe;
    this.rowCourse = rowCourse;
    this.rowEducation = rowEducation;
    this.rowExperience = rowExperience;
    this.rowLanguage = rowLanguage;
    this.rowPersonalData = rowPersonalData;
    this.rowSocialNetwork = rowSocialNetwork;
    this.separatorAboutMe = separatorAboutMe;
    this.separatorAvailability = separatorAvailability;
    this.separatorCourse = separatorCourse;
    this.separatorEducation = separatorEducation;
    this.separatorExperience = separatorExperience;
    this.separatorFaqs = separatorFaqs;
    this.separatorLanguage = separatorLanguage;
    this.separatorPersonalData = separatorPersonalData;
    this.separatorSocialNetwork = separatorSocialNetwork;
    this.toolbar = toolbar;
    this.tvAvailabilityHourly = tvAvailabilityHourly;
    this.tvAvailabilityImmediate = tvAvailabilityImmediate;
    this.tvContactTitle = tvContactTitle;
    this.tvEditAvatar = tvEditAvatar;
    this.tvUserName = tvUserName;
    this.vHeader = vHeader;
    this.viewSeparatorFAQ = viewSeparatorFAQ;
  }

  /**
   * Returns the same root instance that was passed to bind, typed as NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFullBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the new tree gets no parent layout params
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Parent is still passed so that the root's layout
    // params are created for that parent's type. Attaching is then done by hand below, so bind
    // always runs on the same root either way.
    View root = inflater.inflate(R.layout.fragment_profile_full, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any required id. With attachToParent true, the root has
    // already been added to parent by the time that happens.
    return bind(root);
  }

  /**
   * Works on a tree created by any means, not only by inflate. rootView must itself be a
   * NestedScrollView and must contain every required id, since findViewById also checks the view
   * it is called on.
   */
  @NonNull
  public static FragmentProfileFullBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // This labeled block is the single error exit. Each failed lookup breaks out with id still set
    // to the id it was searching for, and the code after the block turns that id into a message.
    // Only the first missing view in this order is reported, even when several are absent.
    missingId: {
      id = R.id.card_education;
      // findViewById returns the first match in its search of the tree, so an id used twice in the
      // layout yields whichever view the search meets first.
      View cardEducation = rootView.findViewById(id);
      if (cardEducation == null) {
        break missingId;
      }

      // Every step must set id before its lookup. A step that skipped this would report the
      // previous view's name when it fails.
      id = R.id.card_experience;
      View cardExperience = rootView.findViewById(id);
      if (cardExperience == null) {
        break missingId;
      }

      id = R.id.card_language;
      View cardLanguage = rootView.findViewById(id);
      if (cardLanguage == null) {
        break missingId;
      }

      id = R.id.card_section;
      View cardSection = rootView.findViewById(id);
      if (cardSection == null) {
        break missingId;
      }

      id = R.id.cvAvatar;
      // Assigning to CardView inserts a cast on the returned view. A view with this id but of
      // another class therefore throws ClassCastException here instead of reaching the error exit.
      CardView cvAvatar = rootView.findViewById(id);
      if (cvAvatar == null) {
        break missingId;
      }

      id = R.id.erv_course;
      ExpandableRecyclerView ervCourse = rootView.findViewById(id);
      if (ervCourse == null) {
        break missingId;
      }

      id = R.id.erv_education;
      ExpandableRecyclerView ervEducation = rootView.findViewById(id);
      if (ervEducation == null) {
        break missingId;
      }

      id = R.id.erv_experience;
      ExpandableRecyclerView ervExperience = rootView.findViewById(id);
      if (ervExperience == null) {
        break missingId;
      }

      id = R.id.erv_language;
      ExpandableRecyclerView ervLanguage = rootView.findViewById(id);
      if (ervLanguage == null) {
        break missingId;
      }

      id = R.id.flEducation;
      FrameLayout flEducation = rootView.findViewById(id);
      if (flEducation == null) {
        break missingId;
      }

      id = R.id.flExperience;
      FrameLayout flExperience = rootView.findViewById(id);
      if (flExperience == null) {
        break missingId;
      }

      id = R.id.flLanguage;
      FrameLayout flLanguage = rootView.findViewById(id);
      if (flLanguage == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_color;
      ImageView ivColor = rootView.findViewById(id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.ivPublic;
      FloatingActionButton ivPublic = rootView.findViewById(id);
      if (ivPublic == null) {
        break missingId;
      }

      id = R.id.ll_about_me;
      LinearExpandableTextView llAboutMe = rootView.findViewById(id);
      if (llAboutMe == null) {
        break missingId;
      }

      id = R.id.llAvailability;
      LinearLayout llAvailability = rootView.findViewById(id);
      if (llAvailability == null) {
        break missingId;
      }

      id = R.id.llContact;
      // Included layouts are found as plain View first and null-checked. Only then are they passed
      // to their binding's bind, which looks up their own children and may throw its own
      // missing-view error.
      View llContact = rootView.findViewById(id);
      ViewContactReadyBinding binding_llContact;
      if (llContact == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. An error inside the contact layout is
      // therefore raised even when a later view in this method is also missing.
      binding_llContact = ViewContactReadyBinding.bind(llContact);

      id = R.id.llPersonalData;
      View llPersonalData = rootView.findViewById(id);
      ViewPersonalDataReadyBinding binding_llPersonalData;
      if (llPersonalData == null) {
        break missingId;
      }
      binding_llPersonalData = ViewPersonalDataReadyBinding.bind(llPersonalData);

      id = R.id.llSocialNetwork;
      View llSocialNetwork = rootView.findViewById(id);
      ViewSocialNetworkReadyBinding binding_llSocialNetwork;
      if (llSocialNetwork == null) {
        break missingId;
      }
      binding_llSocialNetwork = ViewSocialNetworkReadyBinding.bind(llSocialNetwork);

      // rowAboutMe through rowSocialNetwork each run RowProfileCurriculumBinding.bind on a
      // distinct root, giving seven independent instances of the same binding type.
      id = R.id.rowAboutMe;
      View rowAboutMe = rootView.findViewById(id);
      RowProfileCurriculumBinding binding_rowAboutMe;
      if (rowAboutMe == null) {
        break missingId;
      }
      binding_rowAboutMe = RowProfileCurriculumBinding.bind(rowAboutMe);

      id = R.id.rowCourse;
      View rowCourse = rootView.findViewById(id);
      RowProfileCurriculumBinding binding_rowCourse;
      if (rowCourse == null) {
        break missingId;
      }
      binding_rowCourse = RowProfileCurriculumBinding.bind(rowCourse);

      id = R.id.rowEducation;
      View rowEducation = rootView.findViewById(id);
      RowProfileCurriculumBinding binding_rowEducation;
      if (rowEducation == null) {
        break missingId;
      }
      binding_rowEducation = RowProfileCurriculumBinding.bind(rowEducation);

      id = R.id.rowExperience;
      View rowExperience = rootView.findViewById(id);
      RowProfileCurriculumBinding binding_rowExperience;
      if (rowExperience == null) {
        break missingId;
      }
      binding_rowExperience = RowProfileCurriculumBinding.bind(rowExperience);

      id = R.id.rowLanguage;
      View rowLanguage = rootView.findViewById(id);
      RowProfileCurriculumBinding binding_rowLanguage;
      if (rowLanguage == null) {
        break missingId;
      }
      binding_rowLanguage = RowProfileCurriculumBinding.bind(rowLanguage);

      id = R.id.rowPersonalData;
      View rowPersonalData = rootView.findViewById(id);
      RowProfileCurriculumBinding binding_rowPersonalData;
      if (rowPersonalData == null) {
        break missingId;
      }
      binding_rowPersonalData = RowProfileCurriculumBinding.bind(rowPersonalData);

      id = R.id.rowSocialNetwork;
      View rowSocialNetwork = rootView.findViewById(id);
      RowProfileCurriculumBinding binding_rowSocialNetwork;
      if (rowSocialNetwork == null) {
        break missingId;
      }
      binding_rowSocialNetwork = RowProfileCurriculumBinding.bind(rowSocialNetwork);

      id = R.id.separator_about_me;
      View separatorAboutMe = rootView.findViewById(id);
      if (separatorAboutMe == null) {
        break missingId;
      }

      id = R.id.separatorAvailability;
      View separatorAvailability = rootView.findViewById(id);
      if (separatorAvailability == null) {
        break missingId;
      }

      id = R.id.separator_course;
      View separatorCourse = rootView.findViewById(id);
      if (separatorCourse == null) {
        break missingId;
      }

      id = R.id.separator_education;
      View separatorEducation = rootView.findViewById(id);
      if (separatorEducation == null) {
        break missingId;
      }

      id = R.id.separator_experience;
      View separatorExperience = rootView.findViewById(id);
      if (separatorExperience == null) {
        break missingId;
      }

      id = R.id.separator_faqs;
      View separatorFaqs = rootView.findViewById(id);
      if (separatorFaqs == null) {
        break missingId;
      }

      id = R.id.separator_language;
      View separatorLanguage = rootView.findViewById(id);
      if (separatorLanguage == null) {
        break missingId;
      }

      id = R.id.separator_personal_data;
      View separatorPersonalData = rootView.findViewById(id);
      if (separatorPersonalData == null) {
        break missingId;
      }

      id = R.id.separator_social_network;
      View separatorSocialNetwork = rootView.findViewById(id);
      if (separatorSocialNetwork == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      B4wToolbarBinding binding_toolbar;
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own children are checked inside this call, before any of the text views
      // below are looked up.
      binding_toolbar = B4wToolbarBinding.bind(toolbar);

      id = R.id.tvAvailabilityHourly;
      TextView tvAvailabilityHourly = rootView.findViewById(id);
      if (tvAvailabilityHourly == null) {
        break missingId;
      }

      id = R.id.tvAvailabilityImmediate;
      TextView tvAvailabilityImmediate = rootView.findViewById(id);
      if (tvAvailabilityImmediate == null) {
        break missingId;
      }

      id = R.id.tvContactTitle;
      TextView tvContactTitle = rootView.findViewById(id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tvEditAvatar;
      TextView tvEditAvatar = rootView.findViewById(id);
      if (tvEditAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vHeader;
      View vHeader = rootView.findViewById(id);
      if (vHeader == null) {
        break missingId;
      }

      // This is the last lookup, the FAQ separator include, which is bound like the other included
      // layouts.
      id = R.id.viewSeparatorFAQ;
      View viewSeparatorFAQ = rootView.findViewById(id);
      ViewProfileSeparatorFaqBinding binding_viewSeparatorFAQ;
      if (viewSeparatorFAQ == null) {
        break missingId;
      }
      binding_viewSeparatorFAQ = ViewProfileSeparatorFaqBinding.bind(viewSeparatorFAQ);

      // Reached only when every lookup succeeded. The cast of rootView happens last, so a root of
      // another class passes all the lookups and then throws ClassCastException rather than the
      // missing-view error.
      return new FragmentProfileFullBinding((NestedScrollView) rootView, cardEducation,
          cardExperience, cardLanguage, cardSection, cvAvatar, ervCourse, ervEducation,
          ervExperience, ervLanguage, flEducation, flExperience, flLanguage, ivAvatar, ivColor,
          ivPublic, llAboutMe, llAvailability, binding_llContact, binding_llPersonalData,
          binding_llSocialNetwork, binding_rowAboutMe, binding_rowCourse, binding_rowEducation,
          binding_rowExperience, binding_rowLanguage, binding_rowPersonalData,
          binding_rowSocialNetwork, separatorAboutMe, separatorAvailability, separatorCourse,
          separatorEducation, separatorExperience, separatorFaqs, separatorLanguage,
          separatorPersonalData, separatorSocialNetwork, binding_toolbar, tvAvailabilityHourly,
          tvAvailabilityImmediate, tvContactTitle, tvEditAvatar, tvUserName, vHeader,
          binding_viewSeparatorFAQ);
    }
    // Reached only through a break, with id holding the id that returned null. getResourceName
    // gives its full name; for example, if card_education was found but card_experience was not,
    // the name ends in id/card_experience. getResourceName throws Resources.NotFoundException if
    // the id matches no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

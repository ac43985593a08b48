/*
 * Wires two presenters to one screen. ProfilePresenter fills the name and section rows and feeds
 * the overflow menu. ProfileFullPresenter handles the header avatar and colour. Most menu-related
 * callbacks only store counts and flags in fields, and the menu reads them each time it opens.
 * Avatar changes go through a chain of activity results: the bottom sheet returns an option, the
 * camera or gallery gives a file, the crop screen returns a path, and the header presenter uploads
 * it. The header presenter subscribes in onResume, unsubscribes in onPause and is destroyed with
 * the view.
 */
package com.britenix.b4work.newcode.presentation.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.navigation.fragment.findNavController
import coil.load
import com.britenix.b4work.R
import com.britenix.b4work.databinding.FragmentProfileFullBinding
import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.profile.redux.ProfileFullViewModel
import com.britenix.b4work.newcode.common.files.FilesManager
import com.britenix.b4work.newcode.common.files.FilesService
import com.britenix.b4work.newcode.common.permissions.PhotoPermissionsManager
import com.britenix.b4work.newcode.extension.viewBinding
import com.britenix.b4work.newcode.navigateSafe
import com.britenix.b4work.newcode.presentation.base.platform.RBasePFragment
import com.britenix.b4work.newcode.presentation.dialogs.ProfileFaqDialog
import com.britenix.b4work.newcode.presentation.extensions.getColor
import com.britenix.b4work.newcode.presentation.extensions.hide
import com.britenix.b4work.newcode.presentation.extensions.show
import com.britenix.b4work.newcode.presentation.profile.full.ProfileFullPresenter
import com.britenix.b4work.newcode.presentation.profile.full.avatar.BottomSheetAvatarFragment
import com.britenix.b4work.newcode.presentation.profile.full.avatar.CropImageActivity
import com.britenix.b4work.newcode.presentation.profile.full.header.BottomSheetHeaderFragment
import com.britenix.b4work.newcode.presentation.profile.full.header.HeaderColorHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import java.io.File

/**
 * The Profile tab's root: the header (avatar and colour, through ProfileFullPresenter), the name,
 * a row per profile section, the public preview, FAQ, and a menu with the CV, the documents, the
 * alerts, the surveys and the settings.
 */
class ProfileFragment : RBasePFragment<ProfilePresenter>(),
    ProfilePresenter.Contract,
    ProfileFullPresenter.Contract {

    override val layoutId = R.layout.fragment_profile_full

    private val binding by viewBinding(FragmentProfileFullBinding::bind)

    /**
     * Set in iniPresenter; touching it in any callback before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var headerPresenter: ProfileFullPresenter

    /**
     * Created on first use, when context is already needed. It makes the temp files for camera
     * captures and gallery copies.
     */
    private val filesService: FilesService by lazy { FilesManager(context) }

    /**
     * File the camera is told to write to. The camera result is read from this file, not from the
     * returned intent.
     */
    private var cameraFile: File? = null

    /**
     * Menu state cached from presenter callbacks. showMenu reads these fields only when it builds
     * the menu, so values that arrive while the menu is open appear on the next open.
     */
    private var cvLoaded = false
    private var documentsCount = 0
    private var alertBadge = false
    private var hasAlerts = false
    private var pendingSurveys = 0

    /**
     * Both presenters come from Koin with this fragment as the definition parameter.
     */
    override fun iniPresenter() {
        // The type is inferred from the presenter property, so Koin resolves ProfilePresenter here
        // and ProfileFullPresenter on the next line.
        presenter = getKoin().get(parameters = { parametersOf(this) })
        headerPresenter = getKoin().get(parameters = { parametersOf(this) })
    }

    /**
     * Points both presenters' ui at this fragment. ProfileFullPresenter calls its ui through ?.,
     * so clearing ui silences it.
     */
    override fun setPresenterUi() {
        presenter.ui = this
        headerPresenter.ui = this
    }

    /**
     * Toolbar, header and rows are wired here. Later presenter calls such as showSections update
     * the rows that initializeRows set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeToolbar()
        initializeHeader()
        initializeRows()

        // The public preview opens straight through navigation, with no presenter involved.
        binding.ivPublic.setOnClickListener { findNavController().navigate(R.id.profilePublicFragment) }
        binding.viewSeparatorFAQ.root.setOnClickListener { presenter.onFaqClicked() }
    }

    override fun onResume() {
        super.onResume()
        // Subscribing dispatches AvatarAction.Get and AppearanceAction.Get, so avatar and colour
        // reload each time the screen resumes.
        headerPresenter.subscribe()
    }

    override fun onPause() {
        // Pairs with the subscribe in onResume.
        headerPresenter.unSubscribe()
        super.onPause()
    }

    override fun onDestroyView() {
        // Cancels the header presenter's pending upload and colour coroutines before the view is
        // torn down.
        headerPresenter.onDestroy()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK is dropped before the request code is checked, including
        // a cancelled camera, picker or crop.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // The sheet returns its choice as a serializable Key. A missing extra, or one of
            // another type, fails the safe cast and is ignored.
            BottomSheetAvatarFragment.REQUEST_CODE ->
                (data?.getSerializableExtra(BottomSheetAvatarFragment.KEY) as? BottomSheetAvatarFragment.Key)
                    ?.let { headerPresenter.onAvatarOptionSelected(it) }
            // A null colour extra is passed on as is; the header presenter treats null as a reset
            // to the default header.
            BottomSheetHeaderFragment.REQUEST_CODE ->
                headerPresenter.onHeaderColorSelected(data?.getStringExtra(BottomSheetHeaderFragment.KEY))
            // The gallery URI is copied into a temp file first, because the crop screen is given a
            // file path.
            GALLERY_REQUEST_CODE -> data?.data?.let { crop(copyToFile(it)) }
            // The camera wrote to cameraFile; if that field is null, the result is ignored.
            CAMERA_REQUEST_CODE -> cameraFile?.let { crop(it) }
            // The crop screen returns the cropped image path under CROP_PATH_EXTRA, and the header
            // presenter uploads it.
            CropImageActivity.REQUEST_CODE ->
                data?.getStringExtra(CROP_PATH_EXTRA)?.let { headerPresenter.onPhotoCropped(it) }
        }
    }

    /**
     * Shows the capitalised name and surname when the surname has non-blank text, otherwise the
     * contact email. For example, name "ana" and surname "lopez" give "Ana Lopez"; surname "  "
     * gives the email.
     */
    override fun render(profile: ProfileDto) {
        val surname = profile.person?.surname ?: ""
        binding.tvUserName.text = if (surname.isNotBlank()) {
            "${profile.person?.name?.capitalize()} ${surname.capitalize()}"
        } else {
            profile.contact.email
        }
    }

    /**
     * Each row gets its title and whether its section has data. A null list counts as empty.
     * Social counts only if some external profile has a non-blank url, so urls "" and " " give
     * false.
     */
    override fun showSections(profile: ProfileFullViewModel) = with(profile) {
        binding.rowPersonalData.root.addOrEdit(R.string.profile_full_personal_data, !candidate?.person?.name.isNullOrBlank())
        binding.rowAboutMe.root.addOrEdit(R.string.profile_full_about_me, !candidateAbout?.aboutMe.isNullOrBlank())
        binding.rowExperience.root.addOrEdit(R.string.profile_experience_title, !candidateExperience?.experiences.isNullOrEmpty())
        binding.rowEducation.root.addOrEdit(R.string.profile_education_title, !candidateEducation?.educations.isNullOrEmpty())
        binding.rowCourse.root.addOrEdit(R.string.profile_course_title, !candidateUnregulatedEducation.isNullOrEmpty())
        binding.rowLanguage.root.addOrEdit(R.string.profile_language_title, !candidateLanguage?.languages.isNullOrEmpty())
        binding.rowSocialNetwork.root.addOrEdit(R.string.profile_social_title, candidateExternalProfiles.any { it.url.isNotBlank() })
    }

    override fun goToSettings() {
        findNavController().navigate(R.id.settingFragment)
    }

    override fun refreshBranding() {
        binding.toolbar.ivRightIcon.setColorFilter(getColor(R.color.ds_greyish_brown_two))
    }

    /**
     * This callback and the ones after it only record state for the menu; nothing on screen
     * changes until the menu opens.
     */
    override fun showDocumentCvContent() {
        cvLoaded = true
    }

    override fun showDocumentCvEmpty() {
        cvLoaded = false
    }

    override fun showDocumentAdditionalContent(count: Int) {
        documentsCount = count
    }

    /**
     * No documents shows as "(0)" in the menu.
     */
    override fun showDocumentAdditionalEmpty() {
        documentsCount = 0
    }

    /**
     * The badge adds " •" after the alerts entry, but only when hasAlerts is also true.
     */
    override fun toggleAlertBadge(showBadge: Boolean) {
        alertBadge = showBadge
    }

    override fun toggleAlerts(hasAlerts: Boolean) {
        this.hasAlerts = hasAlerts
    }

    override fun showProfileFaq(userName: String, email: String) {
        ProfileFaqDialog().apply {
            arguments = ProfileFaqDialog.buildArgs(userName, email)
        }.show(parentFragmentManager, FAQ_TAG)
    }

    override fun updatedNpsCard(company: CompanyUngruped?, npsRequestSize: Int) {
        // The count drives the surveys menu entry: 0 hides it, and 3 shows "(3)".
        pendingSurveys = npsRequestSize
    }

    /**
     * Loads the URL with Coil, crops it to fill the view, and makes the avatar card visible.
     */
    override fun showAvatar(photoUrl: String) {
        binding.ivAvatar.load(photoUrl)
        binding.ivAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.cvAvatar.show()
    }

    override fun hideAvatar() {
        // Only the image is cleared; the avatar card's visibility is left as it was.
        binding.ivAvatar.setImageDrawable(null)
    }

    override fun showAppearance(hexColor: String) {
        // HeaderColorHelper turns the hex string into a colour int, using the context.
        binding.vHeader.setBackgroundColor(HeaderColorHelper.hexToColor(requireContext(), hexColor))
    }

    override fun showAppearanceEmpty() {
        binding.vHeader.setBackgroundColor(getColor(R.color.ds_header_default))
    }

    /**
     * This fragment is set as the target, so the chosen option comes back to onActivityResult
     * under REQUEST_CODE.
     */
    override fun showAvatarOptions() {
        BottomSheetAvatarFragment().apply {
            setTargetFragment(this@ProfileFragment, BottomSheetAvatarFragment.REQUEST_CODE)
        }.show(parentFragmentManager, BottomSheetAvatarFragment.TAG)
    }

    /**
     * The current colour, which may be null, is passed as ARG_HEX. The choice returns through
     * onActivityResult.
     */
    override fun showHeaderColors(hexColor: String?) {
        BottomSheetHeaderFragment().apply {
            arguments = Bundle().apply { putString(BottomSheetHeaderFragment.ARG_HEX, hexColor) }
            setTargetFragment(this@ProfileFragment, BottomSheetHeaderFragment.REQUEST_CODE)
        }.show(parentFragmentManager, BottomSheetHeaderFragment.TAG)
    }

    override fun openCamera() {
        // Runs only once camera permission is granted. The temp file is stored in cameraFile
        // before launch so onActivityResult can crop it.
        PhotoPermissionsManager(activity).requestCameraPermission {
            val file = filesService.createTempFile().also { cameraFile = it }
            // The camera writes to a URI from filesService, and the flag gives it write access to
            // that URI.
            startActivityForResult(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, filesService.getUriFrom(file))
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION),
                CAMERA_REQUEST_CODE
            )
        }
    }

    /**
     * Any image MIME type can be picked; onActivityResult copies the returned URI to a file.
     */
    override fun openGallery() {
        startActivityForResult(
            Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
            GALLERY_REQUEST_CODE
        )
    }

    /**
     * Opens the crop screen on the file's absolute path. Its result returns under
     * CropImageActivity.REQUEST_CODE.
     */
    private fun crop(file: File) {
        startActivityForResult(
            CropImageActivity.getCallingIntent(context, file.absolutePath),
            CropImageActivity.REQUEST_CODE
        )
    }

    /**
     * Copies the URI's bytes into a new temp file, and use closes both streams. If the resolver
     * gives no stream, the empty temp file is still returned and sent to crop.
     */
    private fun copyToFile(uri: Uri): File =
        filesService.createTempFile().also { file ->
            requireContext().contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
        }

    /**
     * This is the tab root, so there is no back arrow. The right icon becomes the anchor for the
     * overflow menu.
     */
    private fun initializeToolbar() {
        binding.toolbar.ivBack.hide()
        binding.toolbar.ivRightIcon.apply {
            setImageResource(R.drawable.ic_dots_menu)
            show()
            setOnClickListener { showMenu(this) }
        }
    }

    /**
     * Builds a new menu on each tap from the cached fields. Orders 0 to 4 keep a fixed sequence,
     * and alerts and surveys are added only when they apply. Example: 2 documents, alerts with
     * badge and 0 surveys give the entries CV, Documents (2), Alerts •, Settings.
     */
    private fun showMenu(anchor: View) {
        PopupMenu(requireContext(), anchor).apply {
            menu.add(0, MENU_CV, 0, getString(R.string.update_cv_popup_title))
            menu.add(0, MENU_DOCUMENTS, 1, "${getString(R.string.profile_documents_title)} ($documentsCount)")
            if (hasAlerts) {
                menu.add(0, MENU_ALERTS, 2, getString(R.string.alerts_nav_title) + if (alertBadge) " •" else "")
            }
            if (pendingSurveys > 0) {
                menu.add(0, MENU_SURVEYS, 3, "${getString(R.string.profile_all_companies_nps_section_button_title)} ($pendingSurveys)")
            }
            menu.add(0, MENU_SETTINGS, 4, getString(R.string.settings_nav_title))
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    MENU_CV -> findNavController().navigateSafe(R.id.open_profile_cv_action)
                    MENU_DOCUMENTS -> findNavController().navigate(R.id.documentFragment)
                    MENU_ALERTS -> {
                        presenter.trackAlertClicked()
                        findNavController().navigateSafe(R.id.open_alerts_action)
                    }
                    MENU_SURVEYS -> {
                        presenter.npsClicked()
                        findNavController().navigate(R.id.npsListFragment)
                    }
                    // Unlike the other entries, settings goes through the presenter instead of
                    // navigating here.
                    MENU_SETTINGS -> presenter.onSettingsClicked()
                }
                // Returning true marks every click as handled.
                true
            }
            show()
        }
    }

    private fun initializeHeader() {
        // Both the edit label and the avatar card open the avatar options.
        binding.tvEditAvatar.setOnClickListener { headerPresenter.onAvatarClicked() }
        binding.cvAvatar.setOnClickListener { headerPresenter.onAvatarClicked() }
        binding.ivColor.setOnClickListener { headerPresenter.onHeaderClicked() }
        binding.ivPublic.show()
    }

    /**
     * Each row gets only its title here; showSections later passes whether data exists. The action
     * button and the whole row both navigate to the row's destination, and the add and edit
     * handlers are empty.
     */
    private fun initializeRows() {
        listOf(
            Triple(binding.rowPersonalData.root, R.string.profile_full_personal_data, R.id.personalDataFragment),
            Triple(binding.rowAboutMe.root, R.string.profile_full_about_me, R.id.aboutMeFragment),
            Triple(binding.rowExperience.root, R.string.profile_experience_title, R.id.experienceFragment),
            Triple(binding.rowEducation.root, R.string.profile_education_title, R.id.educationFragment),
            Triple(binding.rowCourse.root, R.string.profile_course_title, R.id.courseFragment),
            Triple(binding.rowLanguage.root, R.string.profile_language_title, R.id.languageFragment),
            Triple(binding.rowSocialNetwork.root, R.string.profile_social_title, R.id.socialFragment)
        ).forEach { (row, titleRes, destination) ->
            row.addOrEdit(titleRes)
            row.show()
            row.onActionClick(
                navigateTo = { findNavController().navigate(destination) },
                onEditClicked = {},
                onAddClicked = {}
            )
            row.setOnClickListener { findNavController().navigate(destination) }
        }
        // Availability is a separate entry, shown with its separator and opening its own screen.
        binding.llAvailability.show()
        binding.separatorAvailability.show()
        binding.llAvailability.setOnClickListener { findNavController().navigate(R.id.availabilityFragment) }
        // These parts of the layout are hidden; this screen shows the section rows in their place.
        listOf(
            binding.ervExperience, binding.ervEducation, binding.ervCourse, binding.ervLanguage, binding.llAboutMe,
            binding.llPersonalData.root, binding.llContact.root, binding.llSocialNetwork.root
        ).forEach { it.hide() }
    }

    /**
     * onActivityResult dispatches on the request code alone. These codes must not clash with those
     * of BottomSheetAvatarFragment, BottomSheetHeaderFragment and CropImageActivity.
     */
    private companion object {
        const val FAQ_TAG = "tag:profileFaq"
        const val CROP_PATH_EXTRA = "path"
        const val GALLERY_REQUEST_CODE = 961
        const val CAMERA_REQUEST_CODE = 962
        /**
         * Item ids matched by the click handler in showMenu.
         */
        const val MENU_CV = 1
        const val MENU_DOCUMENTS = 2
        const val MENU_ALERTS = 3
        const val MENU_SURVEYS = 4
        const val MENU_SETTINGS = 5
    }
}

/*
 * Shows a read-only preview of the user's profile and lets them download or share it as a PDF. The
 * fragment serves two view-model contracts: ProfilePublicViewModel calls render, renderProgress
 * and the per-section render methods, while ShareCvViewModel drives downloadCv, shareCv and the
 * downloading snackbar callbacks. onViewCreated sets up the toolbar menu first. Then
 * initializeView hides every section row and installs the section adapters, and only after that is
 * the view model told the view exists. Section visibility is set by the updateRow helpers, which
 * both the progress flags and the list callbacks call, so the last call for a section decides
 * whether it shows.
 */
package com.britenix.b4work.newcode.presentation.profile.full.public_

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.zallalor.library.analytics.Event
import com.britenix.b4work.R
import com.britenix.b4work.databinding.FragmentProfileFullBinding
import com.britenix.b4work.newcode.extension.viewBinding
import com.britenix.b4work.domain.profile.about_me.AboutMeDto
import com.britenix.b4work.domain.profile.availability.Availability
import com.britenix.b4work.domain.profile.course.CourseDto
import com.britenix.b4work.domain.profile.dto.ProfileDto
import com.britenix.b4work.domain.profile.dto.appearance.AppearanceDto
import com.britenix.b4work.domain.profile.dto.progress.ProgressDto
import com.britenix.b4work.domain.profile.education.EducationDto
import com.britenix.b4work.domain.profile.experience.ExperienceDto
import com.britenix.b4work.domain.profile.language.LanguageDto
import com.britenix.b4work.domain.profile.social.SocialDto
import com.britenix.b4work.domain.profile.social.SocialOrigin
import com.britenix.b4work.newcode.presentation.ViewFactory
import com.britenix.b4work.newcode.presentation.common.AsyncFragment
import com.britenix.b4work.newcode.presentation.components.expandable.ExpandableRecyclerView
import com.britenix.b4work.newcode.presentation.components.expandable.LinearExpandableTextView
import com.britenix.b4work.newcode.presentation.components.snackbar.AppSnackbar
import com.britenix.b4work.newcode.presentation.extensions.*
import com.britenix.b4work.newcode.presentation.presenters.ITaxonomyPresenter
import com.britenix.b4work.newcode.presentation.profile.full.ProfileScreen
import com.britenix.b4work.newcode.presentation.profile.full.ProfileSectionAdapter
import com.britenix.b4work.newcode.presentation.profile.full.SectionType
import com.britenix.b4work.newcode.presentation.profile.full.header.HeaderColorHelper
import com.britenix.b4work.newcode.presentation.profile.share.ShareCvViewModel
import kotlinx.android.synthetic.main.fragment_profile_full.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ProfilePublicFragment :
    AsyncFragment<ProfilePublicViewModel>(),
    ProfilePublicViewModel.Contract,
    ShareCvViewModel.Contract {

    override val layoutId = R.layout.fragment_profile_full
    override val viewModel: ProfilePublicViewModel by viewModel { parametersOf(this) }
    override val binding by viewBinding(FragmentProfileFullBinding::bind)

    private var navController: NavController? = null
    /**
     * Built in onViewCreated before initializeView runs, because every section adapter receives
     * it. It turns taxonomy ids into display text for residence, identity, nationality and the
     * phone prefix.
     */
    private lateinit var taxonomyPresenter: ITaxonomyPresenter

    /**
     * Holds the downloading snackbar so the progress coroutine can update it. It stays set after a
     * download and is replaced on the next showDownloading.
     */
    private var appSnackbar: AppSnackbar? = null

    /**
     * Both jobs run in lifecycleScope, which follows the fragment rather than its view, so
     * onDestroyView cancels them.
     */
    private var millisJob: Job? = null
    private var delayedJob: Job? = null
    /**
     * Delay in milliseconds between progress steps, read again on every step. progressTimer resets
     * it to 25 and showDownloaded lowers it to 2 while the loop runs. At 25 ms, the 100 steps take
     * about 2.5 s.
     */
    private var millisTimer: Long = 25
    private val shareCvViewModel: ShareCvViewModel by viewModel { parametersOf(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set first so share callbacks have a target before the user can open the menu.
        shareCvViewModel.ui = this

        taxonomyPresenter = ViewFactory.buildTaxonomyPresenter()

        navController = findNavController()
        setUpToolbar(R.string.profile_preview_title) {
            analytics.track(Event("profile_preview_close"))
        }

        // The shared toolbar's right icon is reused as an overflow button with a dots image.
        toolbar.findViewById<ImageView>(R.id.iv_right_icon).apply {
            setImageResource(R.drawable.ic_dots_menu)
            show()
        }

        // A new PopupMenu anchored to the icon is built on every tap. The listener returns true
        // for any item, so the click counts as handled even for an id that neither branch matches.
        toolbar.findViewById<ImageView>(R.id.iv_right_icon).setOnClickListener {
            PopupMenu(requireContext(), toolbar.findViewById<ImageView>(R.id.iv_right_icon)).apply {
                menuInflater.inflate(R.menu.cv_preview_menu, menu)
                setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.menu_preview_download -> {
                            analytics.track(Event("profile_preview_download"))
                            shareCvViewModel.onDownloadCvClicked()
                        }
                        R.id.menu_preview_share -> {
                            analytics.track(Event("profile_preview_share"))
                            shareCvViewModel.onShareCvClicked()
                        }
                    }
                    true
                }
                show()
            }
        }

        // Must run before the view model is notified, so rows start hidden and the section
        // RecyclerViews already have adapters when render callbacks arrive.
        initializeView()

        viewModel.onViewCreated()
    }

    /**
     * Cancelled before super so neither the progress loop nor the delayed success message touches
     * the snackbar or view after the view is destroyed.
     */
    override fun onDestroyView() {
        millisJob?.cancel()
        millisJob = null
        delayedJob?.cancel()
        delayedJob = null
        super.onDestroyView()
    }

    override fun showAppearanceEmpty() {
        vHeader.setBackgroundColor(getColor(R.color.ds_header_default))
    }

    override fun showAppearance(dto: AppearanceDto) {
        val headerColor = HeaderColorHelper.hexToColor(requireContext(), dto.color)
        vHeader.setBackgroundColor(headerColor)
    }

    /**
     * Without an avatar the header shrinks and the name moves up. showAvatar restores the larger
     * values. The numbers are in whatever unit the setHeight and setMarginTop extensions use.
     */
    override fun hideAvatar() {
        vHeader.setHeight(32)
        binding.tvUserName.setMarginTop(32)
        cvAvatar.hide()
    }

    override fun showAvatar(photoUrl: String) {
        vHeader.setHeight(104)
        binding.tvUserName.setMarginTop(64)
        ivAvatar.load(photoUrl)
        ivAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
        cvAvatar.show()
    }

    /**
     * updateContact must run after updatePersonalData, because it reads whether llPersonalData
     * ended up visible.
     */
    override fun render(profile: ProfileDto) {
        updateHeader(profile)
        updatePersonalData(profile)
        updateContact(profile)
    }

    /**
     * The row, its separator and the text show only for non-blank text; empty or whitespace-only
     * text hides all three.
     */
    override fun renderAboutMe(aboutMe: AboutMeDto) {
        aboutMe.aboutMe.let {
            binding.llAboutMe.update(it, true)
            updateRowAboutMe(it.isNotBlank())
        }
    }

    /**
     * Each flag shows or hides its section row. renderExperience, renderEducation and
     * renderLanguage later set the same rows from list emptiness, so whichever call arrives last
     * wins. Course has no flag here.
     */
    override fun renderProgress(progress: ProgressDto) {
        updateRowPersonalData(progress.candidateInfo)
        updateRowExperience(progress.candidateExperience)
        updateRowEducation(progress.candidateEducation)
        updateRowLanguage(progress.candidateLanguage)
    }

    /**
     * The adapter is looked up inside the expandable view's rv_section child. If it is missing or
     * not a ProfileSectionAdapter, the list is dropped, but row visibility is still updated from
     * the list. The same pattern repeats for the next three sections.
     */
    override fun renderExperience(experiences: List<ExperienceDto>) {
        (binding.ervExperience.findViewById<RecyclerView>(R.id.rv_section).adapter as? ProfileSectionAdapter<ExperienceDto>)?.apply {
            items = experiences
            notifyDataSetChanged()
        }
        updateRowExperience(experiences.isNotEmpty())
    }

    override fun renderEducation(educations: List<EducationDto>) {
        (binding.ervEducation.findViewById<RecyclerView>(R.id.rv_section).adapter as? ProfileSectionAdapter<EducationDto>)?.apply {
            items = educations
            notifyDataSetChanged()
        }
        updateRowEducation(educations.isNotEmpty())
    }

    override fun renderCourse(courses: List<CourseDto>) {
        (binding.ervCourse.findViewById<RecyclerView>(R.id.rv_section).adapter as? ProfileSectionAdapter<CourseDto>)?.apply {
            items = courses
            notifyDataSetChanged()
        }
        updateRowCourse(courses.isNotEmpty())
    }

    override fun renderLanguage(languages: List<LanguageDto>) {
        (binding.ervLanguage.findViewById<RecyclerView>(R.id.rv_section).adapter as? ProfileSectionAdapter<LanguageDto>)?.apply {
            items = languages
            notifyDataSetChanged()
        }
        updateRowLanguage(languages.isNotEmpty())
    }

    override fun renderSocial(social: List<SocialDto>) {
        updateRowSocial(social.isNotEmpty())
        social.forEach { dto ->
            when (dto.origin) {
                SocialOrigin.LINKEDIN -> {
                    llSocialNetwork.findViewById<TextView>(R.id.tv_linked_in).apply {
                        text = dto.url
                        show()
                        setOnClickListener {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse("https://" + dto.url)
                            startActivity(intent)
                        }
                    }
                }
                SocialOrigin.TWITTER -> {
                    llSocialNetwork.findViewById<TextView>(R.id.tv_twitter).apply {
                        text = dto.url
                        show()
                        setOnClickListener {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse("https://" + dto.url)
                            startActivity(intent)
                        }
                    }
                }
                SocialOrigin.FACEBOOK -> {
                    llSocialNetwork.findViewById<TextView>(R.id.tv_facebook).apply {
                        text = dto.url
                        show()
                        setOnClickListener {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse("https://" + dto.url)
                            startActivity(intent)
                        }
                    }
                }
                SocialOrigin.WEB -> {
                    llSocialNetwork.findViewById<TextView>(R.id.tv_link).apply {
                        text = dto.url
                        show()
                        setOnClickListener {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse("http://" + dto.url)
                            startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    /**
     * visibility controls the whole availability block and its separator; readyToWork only
     * controls the immediate-availability line inside it.
     */
    override fun renderAvailability(availability: Availability) {
        binding.separatorAvailability.toggleVisibility(availability.visibility)
        llAvailability.toggleVisibility(availability.visibility)
        tvAvailabilityImmediate.toggleVisibility(availability.readyToWork)
    }

    override fun renderAvailabilityHourly(availibilityHourly: String) {
        tvAvailabilityHourly.text = availibilityHourly
    }

    override fun downloadCv(filePath: String) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val uri = FileProvider.getUriForFile(requireContext(), "com.britenix.b4work", File(filePath))
            context?.grantUriPermission(context?.packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            Intent(Intent.ACTION_VIEW).apply {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(uri, "application/pdf")
            }
        } else {
            val uri = Uri.parse("file://$filePath")
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
            }
        }
        startChooserFile(intent, R.string.profile_common_open_with)
    }

    /**
     * Builds the URI the same way as downloadCv but sends it as the EXTRA_STREAM of an ACTION_SEND
     * typed application/pdf.
     */
    override fun shareCv(filePath: String) {
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(requireContext(), "com.britenix.b4work", File(filePath))
        } else {
            Uri.parse("file://$filePath")
        }

        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            type = "application/pdf"
        }
        startChooserFile(intent, R.string.profile_common_share_with)
    }

    /**
     * Wraps the intent in a chooser titled by stringRes. Any exception thrown while starting it is
     * logged and shown as the generic error instead of escaping.
     */
    private fun startChooserFile(intent: Intent, stringRes: Int) {
        try {
            startActivity(
                Intent.createChooser(
                    intent,
                    getString(stringRes)
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
            showGenericError()
        }
    }

    /**
     * Does nothing if the view is already gone. Otherwise it keeps the snackbar in appSnackbar and
     * starts the progress animation against it.
     */
    override fun showDownloading() {
        view?.let {
            val message = getString(R.string.profile_preview_downloading)
            appSnackbar = AppSnackbar.makeMessage(it, message)
            appSnackbar?.show()
            progressTimer()
        }
    }

    /**
     * Waits 800 ms, drops the step delay to 2 ms so the remaining steps finish quickly, then waits
     * another 800 ms before the success snackbar. Example: during the first wait roughly 32 steps
     * run at 25 ms; the remaining 68 at 2 ms take about 136 ms, so the bar reaches 100 before the
     * message. func runs only if the view still exists.
     */
    override fun showDownloaded(func: () -> Unit) {
        delayedJob = lifecycleScope.launch {
            delay(800)
            millisTimer = 2
            delay(800)
            view?.let {
                val message = getString(R.string.profile_preview_download_success)
                AppSnackbar.makePositive(it, message).show()
                func.invoke()
            }
        }
    }

    override fun showDownloadError() {
        val message = getString(R.string.profile_error_preview_download)
        AppSnackbar.makeError(requireView(), message).show()
    }

    // Advances the downloading snackbar's progress one step per millisTimer ms
    private fun progressTimer() {
        // Reset first, since showDownloaded may have left it at 2 from a previous download. Any
        // earlier loop is cancelled so it stops updating the snackbar.
        millisTimer = 25
        millisJob?.cancel()
        millisJob = lifecycleScope.launch {
            var progressCount = 0
            // progressCount advances only while appSnackbar is non-null, and the delay sits inside
            // that branch, so with no snackbar the 100 iterations pass without waiting.
            repeat(100) {
                appSnackbar?.let {
                    if (progressCount < 100) {
                        progressCount++
                        it.updateProgress(progressCount)
                        delay(millisTimer)
                    }
                }
            }
        }
    }

    /**
     * Uses the capitalized name and surname when the surname is non-blank, and otherwise falls
     * back to the contact email. A blank surname alone is enough to show the email, even if a name
     * is set.
     */
    private fun updateHeader(profile: ProfileDto) {
        val surname: String = profile.person?.surname ?: ""
        binding.tvUserName.text = if (surname.isNotBlank()) {
            val name = profile.person?.name?.capitalize()
            val surname = profile.person?.surname?.capitalize()
            "$name $surname"
        } else {
            profile.contact.email
        }
    }

    private fun initializeView() {

        // Hides the avatar edit, colour and public controls that this shared layout also contains.
        tvEditAvatar.hide()
        binding.ivColor.hide()
        ivPublic.hide()

        // Every row starts hidden through the default complete = false. The social row is not
        // reset here; only renderSocial sets it.
        updateRowAboutMe()

        updateRowPersonalData()

        updateRowExperience()
        // Each expandable list gets its PREVIEW-mode adapter right after its row is hidden.
        initializeExperiences()

        updateRowEducation()
        initializeEducation()

        updateRowLanguage()
        initializeLanguage()

        updateRowCourse()
        initializeCourse()
    }

    /**
     * The container starts hidden and is shown here only when a city or a birth date exists.
     * Province, country, identity and nationality alone do not make it visible.
     */
    private fun updatePersonalData(profile: ProfileDto) {
        llPersonalData.hide()

        profile.residence?.let { residence ->
            residence.city?.let {
                binding.llPersonalData.tvLocaleLabel.show()
                binding.llPersonalData.tvLocaleCity.text = it
                binding.llPersonalData.tvLocaleCity.show()
                llPersonalData.show()
            } ?: run {
                binding.llPersonalData.tvLocaleLabel.hide()
                binding.llPersonalData.tvLocaleCity.hide()
            }

            // Carries the province text into the country step. Example: a province id resolving to
            // P and a country id resolving to C give "P, C". A country alone gives "C", a province
            // alone leaves "P", and neither hides the view.
            var provinceCountry = ""
            residence.provinceId?.let {
                provinceCountry = taxonomyPresenter.getById(it)
                binding.llPersonalData.tvLocaleProvinceCountry.text = provinceCountry
                binding.llPersonalData.tvLocaleProvinceCountry.show()
            } ?: run {
                binding.llPersonalData.tvLocaleProvinceCountry.hide()
            }

            residence.countryId?.let {
                binding.llPersonalData.tvLocaleProvinceCountry.text =
                    if (provinceCountry.isNotEmpty()) {
                        "$provinceCountry, ${taxonomyPresenter.getById(it)}"
                    } else {
                        taxonomyPresenter.getById(it)
                    }
                binding.llPersonalData.tvLocaleProvinceCountry.show()
            } ?: run {
                if (provinceCountry.isEmpty()) binding.llPersonalData.tvLocaleProvinceCountry.hide()
            }
        } ?: run {
            binding.llPersonalData.tvLocaleLabel.hide()
            binding.llPersonalData.tvLocaleCity.hide()
        }

        // The value is read as seconds since the epoch, multiplied by 1000 for Date's
        // milliseconds, and formatted in the default time zone. 946684800 becomes 01-01-2000 in
        // UTC but 31-12-1999 in zones west of UTC.
        profile.person?.birthDate?.let {
            binding.llPersonalData.tvBirthDateLabel.show()
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            val cal: Calendar = Calendar.getInstance()
            cal.time = Date(it * 1000)
            val text = sdf.format(cal.time)
            binding.llPersonalData.tvBirthDate.text = text
            llPersonalData.show()
        } ?: run {
            binding.llPersonalData.tvBirthDateLabel.hide()
            binding.llPersonalData.tvBirthDate.hide()
        }

        val idType = profile.person?.idType
        val idNumber = profile.person?.idNumber

        // Identity shows only with a type id and a non-blank number. The label text is the type's
        // taxonomy name rather than a fixed string.
        if (idType != null && idNumber != null && idNumber.isNotBlank()) {
            binding.llPersonalData.tvIdentityLabel.text = taxonomyPresenter.getById(idType)
            binding.llPersonalData.tvIdentity.text = idNumber
            binding.llPersonalData.tvIdentityLabel.show()
            binding.llPersonalData.tvIdentity.show()
        } else {
            binding.llPersonalData.tvIdentityLabel.hide()
            binding.llPersonalData.tvIdentity.hide()
        }

        profile.person?.nationalityId?.let {
            binding.llPersonalData.tvNationality.text = taxonomyPresenter.getById(it)
            binding.llPersonalData.tvNationalityLabel.show()
            binding.llPersonalData.tvNationality.show()
        } ?: run {
            binding.llPersonalData.tvNationalityLabel.hide()
            binding.llPersonalData.tvNationality.hide()
        }
    }

    /**
     * The whole contact block depends on personal data being visible. If it is not, nothing here
     * runs and the contact views are left untouched.
     */
    private fun updateContact(profile: ProfileDto) {
        if (llPersonalData.isVisible()) {
            tvContactTitle.show()

            profile.contact.phone?.let {
                // The prefix text is prepended only when a number exists and the prefix id is
                // positive. Example: number 600111222 with prefix id 7 gives the text for id 7, a
                // space, then 600111222. Prefix 0 gives just the number.
                var phone = it.number ?: ""
                it.prefix?.let { pr ->
                    if (phone.isNotEmpty() && pr > 0) phone = "${taxonomyPresenter.getById(pr)} $phone"
                }
                binding.llContact.tvContactPhone.text = phone
                if (phone.isNotBlank()) {
                    binding.llContact.tvContactPhone.show()
                } else {
                    binding.llContact.tvContactPhone.hide()
                }
            } ?: run {
                binding.llContact.tvContactPhone.hide()
            }
            // The email is always shown in this block, even when the phone is hidden.
            binding.llContact.tvContactMail.text = profile.contact.email
            binding.llContact.tvContactMail.show()
            llContact.show()
        }
    }

    private fun initializeExperiences() {
        binding.ervExperience.initializeAdapter(
            ProfileSectionAdapter<ExperienceDto>(
                ProfileScreen.PREVIEW,
                SectionType.EXPERIENCE,
                taxonomyPresenter
            )
        )
    }

    private fun initializeEducation() {
        binding.ervEducation.initializeAdapter(
            ProfileSectionAdapter<EducationDto>(
                ProfileScreen.PREVIEW,
                SectionType.EDUCATION,
                taxonomyPresenter
            )
        )
    }

    private fun initializeCourse() {
        binding.ervCourse.initializeAdapter(
            ProfileSectionAdapter<CourseDto>(
                ProfileScreen.PREVIEW,
                SectionType.COURSE,
                taxonomyPresenter
            )
        )
    }

    private fun initializeLanguage() {
        binding.ervLanguage.initializeAdapter(
            ProfileSectionAdapter<LanguageDto>(
                ProfileScreen.PREVIEW,
                SectionType.LANGUAGE,
                taxonomyPresenter
            )
        )
    }

    /**
     * All updateRow helpers share this shape. Each sets the row title, hides the action and
     * required markers, and shows or hides the row, its separator and its content together from
     * complete.
     */
    private fun updateRowAboutMe(complete: Boolean = false) {
        separator_about_me.toggleVisibility(complete)
        rowAboutMe.apply {
            findViewById<TextView>(R.id.tvTitle).text = getString(R.string.profile_full_about_me)
            findViewById<TextView>(R.id.tvAction).hide()
            findViewById<TextView>(R.id.tvRequired).hide()
            toggleVisibility(complete)
        }
        binding.llAboutMe.toggleVisibility(complete)
    }

    private fun updateRowPersonalData(complete: Boolean = false) {
        separator_personal_data.toggleVisibility(complete)
        rowPersonalData.apply {
            findViewById<TextView>(R.id.tvTitle).text = getString(R.string.profile_full_personal_data)
            findViewById<TextView>(R.id.tvAction).hide()
            findViewById<TextView>(R.id.tvRequired).hide()
            toggleVisibility(complete)
        }
        llPersonalData.toggleVisibility(complete)
    }

    /**
     * Also toggles the fl frame with the row and always hides the card, so the card never appears
     * in the preview.
     */
    private fun updateRowExperience(complete: Boolean = false) {
        separator_experience.toggleVisibility(complete)
        rowExperience.apply {
            findViewById<TextView>(R.id.tvTitle).text = getString(R.string.profile_experience_title)
            findViewById<TextView>(R.id.tvAction).hide()
            findViewById<TextView>(R.id.tvRequired).hide()
            flExperience.toggleVisibility(complete)
            binding.cardExperience.hide()
            toggleVisibility(complete)
        }
        binding.ervExperience.toggleVisibility(complete)
    }

    /**
     * Same frame and card handling as experience.
     */
    private fun updateRowEducation(complete: Boolean = false) {
        separator_education.toggleVisibility(complete)
        rowEducation.apply {
            findViewById<TextView>(R.id.tvTitle).text = getString(R.string.profile_education_title)
            findViewById<TextView>(R.id.tvAction).hide()
            findViewById<TextView>(R.id.tvRequired).hide()
            flEducation.toggleVisibility(complete)
            binding.cardEducation.hide()
            toggleVisibility(complete)
        }
        binding.ervEducation.toggleVisibility(complete)
    }

    /**
     * Same frame and card handling as experience.
     */
    private fun updateRowLanguage(complete: Boolean = false) {
        separator_language.toggleVisibility(complete)
        rowLanguage.apply {
            findViewById<TextView>(R.id.tvTitle).text = getString(R.string.profile_language_title)
            findViewById<TextView>(R.id.tvAction).hide()
            findViewById<TextView>(R.id.tvRequired).hide()
            flLanguage.toggleVisibility(complete)
            binding.cardLanguage.hide()
            toggleVisibility(complete)
        }
        binding.ervLanguage.toggleVisibility(complete)
    }

    /**
     * Course has no frame or card to handle.
     */
    private fun updateRowCourse(complete: Boolean = false) {
        separator_course.toggleVisibility(complete)
        rowCourse.apply {
            findViewById<TextView>(R.id.tvTitle).text = getString(R.string.profile_course_title)
            findViewById<TextView>(R.id.tvAction).hide()
            findViewById<TextView>(R.id.tvRequired).hide()
            toggleVisibility(complete)
        }
        binding.ervCourse.toggleVisibility(complete)
    }

    /**
     * The content is llSocialNetwork, whose individual links are shown by renderSocial.
     */
    private fun updateRowSocial(complete: Boolean = false) {
        separator_social_network.toggleVisibility(complete)
        rowSocialNetwork.apply {
            findViewById<TextView>(R.id.tvTitle).text = getString(R.string.profile_social_title)
            findViewById<TextView>(R.id.tvAction).hide()
            findViewById<TextView>(R.id.tvRequired).hide()
            toggleVisibility(complete)
        }
        llSocialNetwork.toggleVisibility(complete)
    }
}

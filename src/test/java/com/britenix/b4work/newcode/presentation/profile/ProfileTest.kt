/*
 * Covers the profile tab under Robolectric against AppHost's backend for the logged-in test
 * account. It checks the main screen, each section's form, CV and document uploads, the photo
 * cropper, header colour, the FAQ mail and the public PDF preview. openProfile() starts the
 * backend, runs the splash until it has started home and stored the taxonomies, builds
 * HomeActivity from that intent and taps the profile tab. open(), add() and fromMenu() go on from
 * there to one section. Form helpers type into fields, pick from dialog pickers, confirm date
 * dialogs and answer document pickers with URIs served by the nested Files provider. Results are
 * read from the account's profile JSON, the Redux store held by Koin, and the intents the activity
 * started.
 */
package com.britenix.b4work.newcode.presentation.profile

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.britenix.b4work.B4workApp
import com.britenix.b4work.R
import com.britenix.b4work.dialog.DialogPDFViewerFragment
import com.britenix.b4work.domain.redux.state.RState
import com.britenix.b4work.domain.profile.model.ProfileStatusModel
import com.britenix.b4work.host.AppHost
import com.britenix.b4work.host.AppHost.idleUntil
import com.britenix.b4work.newcode.di.closeKoin
import com.britenix.b4work.newcode.presentation.dialogs.ProfileFaqDialog
import com.britenix.b4work.newcode.presentation.dialogs.UpdateProfileDialog
import com.britenix.b4work.newcode.presentation.profile.edit.EditProfileFragment
import com.britenix.b4work.newcode.presentation.profile.full.header.BottomSheetHeaderFragment
import com.britenix.b4work.newcode.presentation.appHome.HomeActivity
import com.britenix.b4work.newcode.presentation.splash.SplashActivity
import com.britenix.b4work.newcode.presentation.profile.full.about_me.AboutMeFragment
import com.britenix.b4work.newcode.presentation.profile.full.avatar.BottomSheetAvatarFragment
import com.britenix.b4work.newcode.presentation.profile.full.avatar.CropImageActivity
import com.britenix.b4work.newcode.presentation.profile.full.course.CourseFragment
import com.britenix.b4work.newcode.presentation.profile.full.course.add.CourseAddFragment
import com.britenix.b4work.newcode.presentation.profile.full.cv.CvFragment
import com.britenix.b4work.newcode.presentation.profile.full.cv.delete.CvDeleteDialog
import com.britenix.b4work.newcode.presentation.profile.full.document.DocumentFragment
import com.britenix.b4work.newcode.presentation.profile.full.document.add.DocumentAddFragment
import com.britenix.b4work.newcode.presentation.profile.full.document.delete.DocumentDeleteDialog
import com.britenix.b4work.newcode.presentation.profile.full.education.EducationFragment
import com.britenix.b4work.newcode.presentation.profile.full.education.add.EducationAddFragment
import com.britenix.b4work.newcode.presentation.profile.full.experience.ExperienceFragment
import com.britenix.b4work.newcode.presentation.profile.full.experience.add.ExperienceAddFragment
import com.britenix.b4work.newcode.presentation.profile.full.language.LanguageFragment
import com.britenix.b4work.newcode.presentation.profile.full.language.add.LanguageAddFragment
import com.britenix.b4work.newcode.presentation.profile.full.personal_data.PersonalDataFragment
import com.britenix.b4work.newcode.presentation.profile.full.public_.ProfilePublicFragment
import com.britenix.b4work.newcode.presentation.profile.full.social.SocialFragment
import com.britenix.b4work.newcode.presentation.profile.availability.AvailabilityFragment
import com.fenrozo.android.krop.KropView
import com.google.gson.JsonParser
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.rekotlin.Store
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private lateinit var activity: HomeActivity
    private lateinit var home: ActivityController<HomeActivity>

    @After
    fun stop() {
        // If stopping fails, the backend is still stopped and dropped and Koin is closed, so the
        // next test does not inherit them. The failure is then rethrown.
        runCatching { AppHost.stop() }.onFailure { AppHost.backend?.stop(); AppHost.backend = null; B4workApp.instance.closeKoin(); throw it }
    }

    /** FileProvider keeps the roots it found in a static map, which outlives each test's own data folder. */
    @Before
    fun forgetFileRoots() = (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    private val ana get() = AppHost.backend!!.accounts.getValue("ana@example.com")


    /**
     * The activity's primary fragment is the navigation host, and its primary child is the screen
     * shown. Returns null until both exist.
     */
    private fun screen(): Fragment? =
        activity.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.primaryNavigationFragment

    /**
     * Waits up to 300 idles for the splash to start home and store the taxonomies. Home is built
     * from the intent the splash started, and its controller is kept so one test can recreate it.
     */
    private fun openProfile(): ProfileFragment {
        AppHost.start(logged = "ana@example.com")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil(300) { AppHost.startedActivity() != null && AppHost.taxonomiesStored() }
        home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(B4workApp.instance).nextStartedActivity).setup()
        activity = home.get()
        AppHost.tap(activity.findViewById<View>(R.id.profile))
        idleUntil { screen() is ProfileFragment }
        return screen() as ProfileFragment
    }

    /**
     * Searches the siblings of the current screen in its parent manager, where the sheets and
     * dialogs these tests wait for are found. A fragment counts only once its view exists.
     */
    private fun shown(type: Class<out Fragment>) = screen()!!.parentFragmentManager.fragments.firstOrNull { type.isInstance(it) && it.view != null }

    /**
     * Collects every intent the activity has started. nextStartedActivity removes each intent it
     * returns, so tests search this list instead of the queue.
     */
    private val started = mutableListOf<Intent>()

    private fun started(): List<Intent> {
        // The elvis break ends the loop once the queue is empty.
        while (true) started += shadowOf(activity).nextStartedActivity ?: break
        return started
    }

    /**
     * Opens the profile, taps the given row, and returns once the screen shown is a T.
     */
    private inline fun <reified T : Fragment> open(row: Int): T {
        AppHost.tap(openProfile().requireView().findViewById<View>(row))
        idleUntil { screen() is T }
        return screen() as T
    }

    /**
     * Opens list screen L, taps its empty-state button and waits for form A. It therefore only
     * suits sections with nothing saved yet.
     */
    private inline fun <reified L : Fragment, reified A : Fragment> add(row: Int) {
        open<L>(row)
        click(R.id.btnEmpty)
        idleUntil { screen() is A }
    }

    private inline fun <reified T : Fragment> fromMenu(item: String): T {
        openProfile()
        menu(item)
        idleUntil { screen() is T }
        return screen() as T
    }

    /**
     * The right toolbar icon opens a popup menu, and the entry is chosen by the start of its
     * title.
     */
    private fun menu(text: String) {
        click(R.id.iv_right_icon)
        popup(text)
    }

    private fun popup(text: String) {
        // Takes the first ListView in the application's latest popup window. The click passes only
        // an index and no view, which is enough to pick the MenuItem at that index. The ten idles
        // let the choice take effect.
        val list = lists(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView).first()
        list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title.startsWith(text) }, 0)
        idleUntil(10) { false }
    }

    private fun lists(v: View): List<ListView> = when (v) {
        is ListView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun click(id: Int) = AppHost.tap(screen()!!.requireView().findViewById<View>(id))

    /**
     * Accepts either an EditText id or a container, such as an input layout, whose first nested
     * EditText receives the text.
     */
    private fun type(id: Int, text: String) {
        val view = screen()!!.requireView().findViewById<View>(id)
        (view as? EditText ?: edit(view as ViewGroup)).setText(text)
    }

    /**
     * Depth-first search for the first EditText. A nested group without one throws inside
     * runCatching and is skipped. The whole call throws when none is found, because firstNotNullOf
     * finds no value.
     */
    private fun edit(g: ViewGroup): EditText = (0 until g.childCount).map { g.getChildAt(it) }.firstNotNullOf {
        it as? EditText ?: (it as? ViewGroup)?.let { c -> runCatching { edit(c) }.getOrNull() }
    }

    /**
     * Opens the picker from a field and, if a search is given, types it into the picker's first
     * text field. It then waits for a row showing the label, taps it, and waits until no picker
     * with a view is left.
     */
    private fun pick(field: Int, label: String, search: String? = null) {
        click(field)
        idleUntil { picker() != null }
        search?.let { edit(picker()!!.requireView() as ViewGroup).setText(it) }
        idleUntil { item(label) != null }
        AppHost.tap(item(label)!!)
        idleUntil { picker() == null }
    }

    /**
     * The newest dialog fragment among the screen's siblings that has a view, or null when none is
     * open.
     */
    private fun picker() = screen()!!.parentFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull { it.view != null }

    private fun item(label: String): View? {
        val list = picker()?.view?.let { rows(it) } ?: return null
        // measure(0, 0) is unspecified on both axes. The 1000×4000 layout then creates enough rows
        // to search by label.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { AppHost.texts(it).contains(label) }
    }

    private fun rows(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { rows(g.getChildAt(it)) } }

    /**
     * Accepts whatever date the dialog opens with by tapping its positive button. The test never
     * picks a specific date.
     */
    private fun date(field: Int) {
        click(field)
        idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        AppHost.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        idleUntil(5) { false }
    }

    /**
     * Answers the document picker the screen started with a Files URI named name. Button 0 means a
     * previous tap has already started the picker.
     */
    private fun choose(button: Int, name: String) {
        if (button != 0) click(button)
        // Peeks without consuming, so the request is taken only once it exists.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://test.files/$name")))
        idleUntil(5) { false }
    }

    /**
     * Lays the list out and returns its first row only if it is a document row with tvDoc. An
     * empty list, or a different first child, reads as null.
     */
    private fun row(): View? = screen()!!.requireView().findViewById<RecyclerView>(R.id.rvItems).let {
        it.measure(0, 0); it.layout(0, 0, 1000, 4000); it.getChildAt(0)?.takeIf { row -> row.findViewById<View>(R.id.tvDoc) != null }
    }

    /**
     * Opens the row's menu, chooses Eliminar, and confirms with the dialog's primary button. It
     * ends only when the backend section is empty and the row is gone.
     */
    private fun delete(dialog: Class<out DialogFragment>, name: String) {
        AppHost.tap(row()!!.findViewById<View>(R.id.ivMenu))
        popup("Eliminar")
        idleUntil { shown(dialog) != null }
        AppHost.tap(shown(dialog)!!.requireView().findViewById<View>(R.id.btnPrimary))
        idleUntil { section(name) == 0 && row() == null }
    }

    /**
     * The PDF viewer is added as a child of the current screen.
     */
    private fun viewer() = screen()!!.childFragmentManager.fragments.firstOrNull { it is DialogPDFViewerFragment }

    /**
     * Reads the profile status from the Redux store held by Koin. The cast to Store<RState> is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun status() = (GlobalContext.get().get<Store<*>>() as Store<RState>).state.popupState.profileStatus

    /**
     * Size of the named array in the profile JSON, or 0 when the member is absent.
     */
    private fun section(name: String) = ana.profile.getAsJsonArray(name)?.size() ?: 0

    /**
     * Saves, lets 20 idles pass, and asserts nothing was stored. It only proves a refusal while
     * the section is still empty.
     */
    private fun refused(name: String, save: Int = R.id.btnSave) {
        click(save)
        idleUntil(20) { false }
        assertEquals(0, section(name))
    }

    /**
     * Saves and waits until the section holds exactly n entries.
     */
    private fun saved(name: String, n: Int = 1) {
        click(R.id.btnSave)
        idleUntil { section(name) == n }
        assertEquals(n, section(name))
    }

    /** The first listed item's edit form, opened once the list shows the saved item: is its "still here" box ticked? */
    private inline fun <reified L : Fragment> editedStillHere(): Boolean {
        // Lays the list out on every call, so the first row and its edit icon exist before being
        // looked up.
        val edit = { (screen() as? L)?.requireView()?.findViewById<RecyclerView>(R.id.rvItems)?.let { it.measure(0, 0); it.layout(0, 0, 1000, 4000); it.getChildAt(0)?.findViewById<View>(R.id.ivEdit) } }
        idleUntil { edit() != null }
        AppHost.tap(edit()!!)
        // Leaving the list screen means the item's edit form has opened.
        idleUntil { screen() !is L }
        return screen()!!.requireView().findViewById<CompoundButton>(R.id.tvCheck).isChecked
    }

    private fun person() = ana.profile.getAsJsonObject("candidate")?.getAsJsonObject("person")

    private fun texts() = AppHost.texts(screen()!!.requireView())

    /**
     * The raw member of the profile JSON, or null while it has never been sent.
     */
    private fun sent(path: String) = ana.profile.get(path)

    @Test
    fun mainScreenShowsTheProfile() {
        openProfile()
        idleUntil { texts().contains("ana@example.com") }
        assertTrue(texts().containsAll(listOf("ana@example.com", activity.getString(R.string.profile_full_personal_data))))
    }

    @Test
    fun publicPreviewDownloadsAndSharesThePdf() {
        openProfile()
        click(R.id.ivPublic)
        idleUntil { screen() is ProfilePublicFragment }
        menu("Descargar")
        // Downloading must write cv_preview.pdf into the app's external downloads folder and offer
        // it through a chooser that wraps a VIEW intent.
        idleUntil { started().any { it.action == Intent.ACTION_CHOOSER } }
        val file = File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "cv_preview.pdf")
        assertTrue(file.length() > 0)
        val view = started().first { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        menu("Compartir")
        // Sharing starts a second chooser that wraps a SEND of the same file as a PDF stream. last
        // picks that newer chooser.
        idleUntil { started().any { it.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.action == Intent.ACTION_SEND } }
        val send = started().last { it.action == Intent.ACTION_CHOOSER }.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", send.type)
        assertEquals("cv_preview.pdf", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
    }

    @Test
    fun personalDataChecksTheIdAndSaves() {
        open<PersonalDataFragment>(R.id.rowPersonalData)
        // Every field is filled, but id number 12345678A is refused, so no id number reaches the
        // backend. Changing only its last letter to Z lets the save go through.
        type(R.id.tilName, "Ana"); type(R.id.tilSurname, "Ruiz")
        type(R.id.etBirthDate, "01-02-1990")
        pick(R.id.tilIdentity, "NIF")
        type(R.id.tilIdentityNumber, "12345678A")
        pick(R.id.tilCountry, "España")
        type(R.id.tilLocale, "Valencia"); type(R.id.tilPhone, "612345678")
        click(R.id.btnSave)
        idleUntil(20) { false }
        assertNull(person()?.get("idNumber"))
        type(R.id.tilIdentityNumber, "12345678Z")
        click(R.id.btnSave)
        idleUntil { person()?.get("idNumber") != null }
        assertEquals("12345678Z", person()!!.get("idNumber").asString)
        assertEquals("612345678", ana.profile.getAsJsonObject("candidate").getAsJsonObject("contact").getAsJsonObject("phone").get("number").asString)
        idleUntil { screen() is ProfileFragment && texts().contains("Ana Ruiz") }
        assertTrue(texts().contains("Ana Ruiz"))
        // Once the personal data is complete, its row on the profile shows no action text.
        assertEquals("", screen()!!.requireView().findViewById<View>(R.id.rowPersonalData).findViewById<TextView>(R.id.tvAction).text.toString())
        click(R.id.rowPersonalData)
        idleUntil { screen() is PersonalDataFragment && texts().contains("12345678Z") }
        // Reopening the form and entering the refused number again leaves the stored number
        // unchanged.
        type(R.id.tilIdentityNumber, "12345678A")
        click(R.id.btnSave)
        idleUntil(20) { false }
        assertEquals("12345678Z", person()!!.get("idNumber").asString)
    }

    @Test
    fun aboutMeIsSavedUpTo500Characters() {
        open<AboutMeFragment>(R.id.rowAboutMe)
        // 501 characters is one past the limit in the test's name, so nothing is sent.
        type(R.id.tilShortDescription, "x".repeat(501))
        click(R.id.btnSave)
        idleUntil(20) { false }
        assertNull(sent("about"))
        type(R.id.tilShortDescription, "Cocinera con diez años de oficio")
        click(R.id.btnSave)
        idleUntil { sent("about") != null }
        assertEquals("Cocinera con diez años de oficio", ana.profile.getAsJsonObject("about").get("shortDescription").asString)
    }

    @Test
    fun socialLinksAreSavedWithTheirSiteAndResaved() {
        open<SocialFragment>(R.id.rowSocialNetwork)
        type(R.id.tilLinkedIn, "in/ana-ruiz")
        // A link of ana is refused. ana.dev is accepted, after which the section holds four
        // entries.
        type(R.id.tilLink, "ana")
        refused("social")
        type(R.id.tilLink, "ana.dev")
        saved("social", 4)
        idleUntil { screen() is ProfileFragment }
        click(R.id.rowSocialNetwork)
        idleUntil { screen() is SocialFragment && texts().contains("in/ana-ruiz") }
        // After the section is removed on the backend, saving the reloaded form must write the
        // same four entries. The LinkedIn entry stores its path as a full linkedin.com address.
        ana.profile.remove("social")
        saved("social", 4)
        assertEquals("linkedin.com/in/ana-ruiz", ana.profile.getAsJsonArray("social").map { it.asJsonObject }.first { it.get("origin").asString == "LINKEDIN" }.get("url").asString)
    }

    @Test
    fun socialLinksThatFailedToLoadAreNotOverwritten() {
        val profile = openProfile()
        idleUntil(20) { false }
        // The social member is replaced by a non-array value after the profile has loaded. Saving
        // from the form must leave that value as it is.
        ana.profile.addProperty("social", "x")
        AppHost.tap(profile.requireView().findViewById<View>(R.id.rowSocialNetwork))
        idleUntil { screen() is SocialFragment }
        type(R.id.tilLinkedIn, "in/ana-ruiz")
        click(R.id.btnSave)
        idleUntil(20) { false }
        assertEquals("x", ana.profile.get("social").asString)
    }

    @Test
    fun availabilityIsSavedAfterTheScreenIsRecreated() {
        open<AvailabilityFragment>(R.id.llAvailability)
        // The screen first shows the stored availability; a switch tapped before that lands is set back by it.
        idleUntil(20) { false }
        // The form is recreated with the activity and must still save the switches tapped
        // afterwards.
        activity = home.recreate().get()
        idleUntil { screen() is AvailabilityFragment }
        click(R.id.svAvailability)
        click(R.id.svImmediate)
        click(R.id.btnSave)
        idleUntil { sent("availability") != null }
        // The visibility flag is stored as true after svAvailability is tapped, and the screen
        // then returns to the profile.
        assertEquals(true, ana.profile.getAsJsonObject("availability").get("visibility").asBoolean)
        idleUntil { screen() is ProfileFragment }
        assertTrue(screen() is ProfileFragment)
    }

    @Test
    fun languageIsAddedWithItsLevel() {
        add<LanguageFragment, LanguageAddFragment>(R.id.rowLanguage)
        // A language without a level is refused, and adding the level lets it save.
        pick(R.id.tilLanguages, "Inglés")
        refused("languages")
        pick(R.id.tilLanguagesLevel, "Avanzado")
        saved("languages")
    }

    @Test
    fun cvUploadChecksTypeAndSizeThenIsViewedReplacedAndDeleted() {
        // Registers the provider for the test.files authority that choose() answers with.
        Robolectric.setupContentProvider(Files::class.java, "test.files")
        fromMenu<CvFragment>(RuntimeEnvironment.getApplication().getString(R.string.update_cv_popup_title))
        // The PNG is the wrong type and big.pdf the wrong size, so neither is stored.
        choose(R.id.btnEmpty, "photo.png")
        choose(R.id.btnEmpty, "big.pdf")
        idleUntil(20) { false }
        assertEquals(0, section("cv"))
        choose(R.id.btnEmpty, "cv.pdf")
        // After cv.pdf is stored, the status lists the four fields still empty, in that order.
        idleUntil { section("cv") == 1 && row() != null && status().emptyFields.size == 4 }
        assertEquals(listOf("name", "surname", "phone", "country"), status().emptyFields)
        AppHost.tap(row()!!)
        idleUntil { viewer() != null }
        // Tapping a PDF row opens the in-app viewer on a local file ending in /cv.pdf.
        assertTrue(viewer()!!.requireArguments().getString(DialogPDFViewerFragment.FILE)!!.endsWith("/cv.pdf"))
        (viewer() as DialogFragment).dismiss()
        // tvAdd replaces the CV: the section still holds one entry, now named cv.docx.
        choose(R.id.tvAdd, "cv.docx")
        idleUntil { row()?.let { AppHost.texts(it) } == listOf("cv.docx") }
        assertEquals(1, section("cv"))
        AppHost.tap(row()!!)
        // The non-PDF file is opened through a VIEW intent on the app's content URI instead of the
        // viewer.
        val view = started().last { it.action == Intent.ACTION_VIEW }
        assertEquals("content://com.britenix.b4work/files/cv.docx", view.data.toString())
        delete(CvDeleteDialog::class.java, "cv")
        // Deleting the CV puts cv back among the empty fields.
        idleUntil { "cv" in status().emptyFields }
        assertTrue("cv" in status().emptyFields)
    }

    @Test
    fun headerColourIsSaved() {
        open<AboutMeFragment>(R.id.rowAboutMe)
        activity.onBackPressed()
        idleUntil { screen() is ProfileFragment }
        // The header's colour, or null when its background is not a plain colour.
        val header = { (screen()!!.requireView().findViewById<View>(R.id.vHeader).background as? ColorDrawable)?.color }
        headerColour(R.id.tvHeaderGreen, R.color.ds_header_green)
        idleUntil { sent("appearance") != null && header() == activity.getColor(R.color.ds_header_green) }
        // The stored value is the string resource that names the colour.
        assertEquals(activity.getString(R.string.ds_header_green), ana.profile.getAsJsonObject("appearance").get("color").asString)
        assertEquals(activity.getColor(R.color.ds_header_green), header())
        headerColour(R.id.tvHeaderDefault, R.color.ds_header_default)
        // Choosing the default removes the appearance member from the profile instead of storing
        // it.
        idleUntil { sent("appearance") == null && header() == activity.getColor(R.color.ds_header_default) }
        assertEquals(activity.getColor(R.color.ds_header_default), header())
    }

    /** Picks an option of the header sheet, which shows its name on the colour it stands for. */
    private fun headerColour(id: Int, colour: Int) {
        click(R.id.iv_color)
        idleUntil { shown(BottomSheetHeaderFragment::class.java) != null }
        val option = shown(BottomSheetHeaderFragment::class.java)!!.requireView().findViewById<TextView>(id)
        assertTrue(option.text.isNotBlank())
        assertEquals(activity.getColor(colour), (option.background as ColorDrawable).color)
        AppHost.tap(option)
    }

    @Test
    fun faqWritesToSupport() {
        openProfile()
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        // Registers an app that handles mailto: SENDTO so the intent resolves. The FAQ's contact
        // link must start it with text naming the account's address.
        shadowOf(activity.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "mail"; name = "Mail" }
        })
        click(R.id.viewSeparatorFAQ)
        idleUntil { shown(ProfileFaqDialog::class.java) != null }
        AppHost.tap(shown(ProfileFaqDialog::class.java)!!.requireView().findViewById<View>(R.id.tvContactUs))
        assertTrue(started().first { it.action == Intent.ACTION_SENDTO }.getStringExtra(Intent.EXTRA_TEXT)!!.contains("ana@example.com"))
    }

    @Test
    fun legacyEditFormNeedsEveryField() {
        openProfile()
        // Seeds a complete candidate directly on the backend after the profile has opened.
        ana.profile.add("candidate", JsonParser.parseString(
            """{"person":{"name":"Ana","surname":"Ruiz","birthDate":631152000},"residence":{"countryId":101,"city":"Valencia"},
               "contact":{"email":"ana@example.com","phone":{"prefix":34,"number":"612345678"}}}""").asJsonObject)
        // openEditProfile leads first to PersonalDataFragment. Going back reaches
        // EditProfileFragment, loaded with the seeded city.
        activity.openEditProfile(ProfileStatusModel())
        idleUntil { screen() is PersonalDataFragment }
        activity.onBackPressed()
        idleUntil { screen() is EditProfileFragment && texts().contains("Valencia") }
        // An empty city is refused and the stored one stays. A new city is saved, after which
        // either an update dialog shows or the screen closes.
        type(R.id.tv_city, "")
        click(R.id.btn_save)
        idleUntil(20) { false }
        assertEquals("Valencia", ana.profile.getAsJsonObject("candidate").getAsJsonObject("residence").get("city").asString)
        type(R.id.tv_city, "Gandia")
        click(R.id.btn_save)
        idleUntil { screen()?.childFragmentManager?.fragments.orEmpty().any { it is UpdateProfileDialog } || screen() !is EditProfileFragment }
        assertEquals("Gandia", ana.profile.getAsJsonObject("candidate").getAsJsonObject("residence").get("city").asString)
    }

    @Test
    fun experienceIsAddedWithASearchedTitle() {
        add<ExperienceFragment, ExperienceAddFragment>(R.id.rowExperience)
        type(R.id.tilCompanyName, "Mercadona")
        pick(R.id.tilSector, "Distribución")
        pick(R.id.tilArea, "Alimentación")
        // A start date plus the still-here box cover the dates, yet the form is still refused
        // without a job title.
        date(R.id.etBegin)
        click(R.id.tvCheck)
        refused("experience")
        // The job title comes from a searchable picker, and typing cama makes the wanted title
        // appear.
        pick(R.id.tilJobTitle, "Camarero/a", search = "cama")
        // A 251-character description is refused; a short one lets the entry save.
        type(R.id.tilDescription, "x".repeat(251))
        refused("experience")
        type(R.id.tilDescription, "Sala y barra")
        saved("experience")
        // The saved item's edit form must come back with its still-here box ticked.
        assertTrue(editedStillHere<ExperienceFragment>())
    }

    @Test
    fun educationIsAddedWhileStudying() {
        add<EducationFragment, EducationAddFragment>(R.id.rowEducation)
        type(R.id.tilTitle, "Cocina")
        // A one-letter study centre is refused, and a full name is accepted.
        type(R.id.tilStudyCenter, "C")
        pick(R.id.tilStudiesLevel, "Formación profesional")
        date(R.id.etBegin)
        click(R.id.tvCheck)
        refused("education")
        type(R.id.tilStudyCenter, "CdT Valencia")
        saved("education")
        assertTrue(editedStillHere<EducationFragment>())
    }

    @Test
    fun courseNeedsAStartDateAndAnEndUnlessStillStudying() {
        add<CourseFragment, CourseAddFragment>(R.id.rowCourse)
        type(R.id.tilTitle, "Manipulador de alimentos")
        type(R.id.tilStudyCenter, "Cruz Roja")
        // Refused with no start date, then refused again with a start date but no end. Ticking
        // still-studying lets it save.
        refused("courses")
        date(R.id.etBegin)
        refused("courses")
        click(R.id.tvCheck)
        saved("courses")
        assertTrue(editedStillHere<CourseFragment>())
    }

    @Test
    fun documentNeedsATitleAndAFileThenIsViewedAndDeleted() {
        Robolectric.setupContentProvider(Files::class.java, "test.files")
        // Write access is granted up front, so no permission request interrupts the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        fromMenu<DocumentFragment>(RuntimeEnvironment.getApplication().getString(R.string.profile_documents_title))
        click(R.id.btnEmpty)
        idleUntil { screen() is DocumentAddFragment }
        type(R.id.tilTitle, "Carnet de manipulación")
        // A title alone is refused, and so is a file with an empty title; both together save.
        refused("additional")
        choose(R.id.flUpload, "carnet.pdf")
        type(R.id.tilTitle, "")
        refused("additional")
        type(R.id.tilTitle, "Carnet de manipulación")
        saved("additional")
        idleUntil { screen() is DocumentFragment && row() != null }
        AppHost.tap(row()!!)
        idleUntil { viewer() != null }
        // The viewer's file must exist on disk.
        assertTrue(File(viewer()!!.requireArguments().getString(DialogPDFViewerFragment.FILE)!!).exists())
        (viewer() as DialogFragment).dismiss()
        delete(DocumentDeleteDialog::class.java, "additional")
    }

    @Test
    fun photoIsCroppedAndUploaded() {
        Robolectric.setupContentProvider(Files::class.java, "test.files")
        // Picasso's provider is registered under the app's own authority.
        Robolectric.setupContentProvider(PicassoProvider::class.java, "com.britenix.b4work.com.squareup.picasso")
        openProfile()
        click(R.id.tvEditAvatar)
        idleUntil { picker() is BottomSheetAvatarFragment }
        AppHost.tap(picker()!!.requireView().findViewById<View>(R.id.tvGallery))
        // The gallery tap has already started the picker, hence button 0. The chosen PNG then
        // leads home to start the crop activity for a result.
        choose(0, "photo.png")
        val crop = shadowOf(activity).nextStartedActivityForResult
        // The cropper is built from that request's intent, and its result is handed back to home
        // by hand.
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        idleUntil { cropper.findViewById<KropView>(R.id.kropImage).getCroppedBitmap() != null }
        AppHost.tap(cropper.findViewById<View>(R.id.btnSave))
        idleUntil { shadowOf(cropper).resultIntent != null }
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        idleUntil { sent("photo") != null }
        // The uploaded photo must decode as an image with a width above zero.
        assertTrue((ImageIO.read(ana.files.getValue(sent("photo").asString).data.inputStream())?.width ?: 0) > 0)
    }

    /**
     * Serves picked files under the test.files authority, named by the URI's last segment. Names
     * ending in pdf are typed as PDFs and all others as PNG images. big.pdf reports a larger size
     * than the 1000 bytes of every other name.
     */
    class Files : ContentProvider() {
        private fun size(uri: Uri) = if (uri.lastPathSegment == "big.pdf") 2_048_001 else 1000
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?): Cursor =
            MatrixCursor(p).apply {
                // Fills one row with each requested column taken from the name, size and type. A
                // column it does not know gets null.
                addRow(p!!.map { mapOf("_display_name" to uri.lastPathSegment, "_size" to size(uri), "mime_type" to getType(uri))[it] })
            }
        override fun getType(uri: Uri) = if (uri.lastPathSegment!!.endsWith("pdf")) "application/pdf" else "image/png"
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            // PNG names get a real 640×480 image so image decoders and the cropper can read them.
            // Other names get zero-filled bytes of the reported size.
            val file = File.createTempFile("pick", uri.lastPathSegment).apply {
                if (uri.lastPathSegment!!.endsWith("png")) ImageIO.write(BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "png", this) else writeBytes(ByteArray(size(uri)))
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }
        /**
         * Writes change nothing and report no rows affected.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    }
}

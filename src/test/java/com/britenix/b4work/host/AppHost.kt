package com.britenix.b4work.host

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import backend.Backend
import com.britenix.b4work.B4workApp
import com.britenix.b4work.data.db.PreferenceHelper
import com.britenix.b4work.domain.dto.AccountDto
import com.britenix.b4work.domain.dto.AccountEntity
import com.britenix.b4work.domain.dto.Status
import com.britenix.b4work.domain.dto.TaxonomyType
import com.britenix.b4work.domain.repository.ITaxonomyRepository
import com.britenix.b4work.newcode.dev.EnvironmentEnum
import com.britenix.b4work.newcode.di.closeKoin
import com.britenix.b4work.newcode.di.startInjector
import com.google.gson.JsonObject
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.BindException
import java.time.Duration

/** Test host: the backend replacement on the LOCAL entry, the app pointed at it as its environment dialog does. */
object AppHost {

    var backend: Backend? = null

    fun start(seed: JsonObject = Backend.seed(), logged: String? = null): Backend {
        val server = listen(Backend(seed)).also { backend = it }
        AccountEntity.fromDto(AccountDto("", 0))
        PreferenceHelper.eraseAll()
        PreferenceHelper.putGson("END_POINT", EnvironmentEnum.LOCAL.url)
        if (logged != null) PreferenceHelper.putGson("PREF_KEY_ACCOUNT", AccountDto(server.tokenFor(logged), System.currentTimeMillis() + 3600_000L, Status.LOGGED))
        B4workApp.setupEndPoint()
        B4workApp.instance.closeKoin()
        B4workApp.instance.startInjector()
        return server
    }

    fun <T : Activity> launch(type: Class<T>, seed: JsonObject = Backend.seed(), logged: String? = null): ActivityController<T> {
        start(seed, logged)
        return Robolectric.buildActivity(type).setup()
    }

    /** Another run on this machine may still hold the port for a while. */
    private fun listen(server: Backend): Backend {
        repeat(600) { try { return server.start(8090) } catch (e: BindException) { Thread.sleep(500) } }
        return server.start(8090)
    }

    fun stop() {
        idleUntil(20) { false }
        // A notice still showing (AppSnackbar's last 4 s) would keep the next test's notices queued behind it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        backend?.stop()
        backend = null
        B4workApp.instance.closeKoin()
    }

    /** Each turn runs the main looper 100 ms of clock on, so posted delays come due, then waits for the backend's threads. */
    fun idleUntil(times: Int = 100, condition: () -> Boolean) {
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(50)
        }
    }

    /** The splash's taxonomy fetch saves availability last; the pickers read the stored lists. */
    fun taxonomiesStored() = GlobalContext.get().get<ITaxonomyRepository>().getByType(TaxonomyType.AVAILABILITY.value).isNotEmpty()

    fun startedActivity() = shadowOf(B4workApp.instance).peekNextStartedActivity()?.component?.className

    /** Taps a control as a person would: once laid out, it must be shown with a width and a height (an ImageView with an image). */
    fun tap(view: View) {
        checkShown(view)
        view.performClick()
    }

    /**
     * A picker opens on a touch (InputSpinner's onTouch), which performClick skips: checked as tap checks, then a finger
     * goes down and lifts on the field's text, a quarter of its width in.
     */
    fun touch(field: View): Boolean {
        checkShown(field)
        val x = field.width / 4f
        val y = field.height / 2f
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        return field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun checkShown(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.toString())
        check(view.isShown && view.width > 0 && view.height > 0) { "$name is not shown with a size (${view.width}x${view.height})" }
        check(view !is ImageView || view.drawable != null) { "$name shows no image" }
    }

    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

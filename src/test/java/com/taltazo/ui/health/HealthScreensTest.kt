/*
 * Robolectric tests of MainActivity's health tab: the plan detail list, tumour size rows that the
 * edit toggle saves, and an image grid filled through the PictureSelector gallery, uploaded and
 * deleted. Every test signs in and opens the tab through reopen(), which waits for the plan name
 * to leave its placeholder. Saving is asynchronous, so reopenUntil() relaunches until the saved
 * data shows. pick() enters edit mode, answers the camera permission screen if it appears and then
 * feeds the selector's result listener directly. Before each test, the gallery's static click time
 * is reset.
 */
package com.taltazo.ui.health

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.luck.picture.lib.PictureSelectorPreviewFragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.taltazo.AppTestBase
import com.taltazo.R
import com.taltazo.ui.MainActivity
import com.taltazo.ui.health.adapter.MultiPicAdapter
import com.taltazo.ui.widget.TumorItemView
import java.io.File
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

class HealthScreensTest : AppTestBase() {

    /** The gallery keeps the time it was last opened in a static, which outlives a test's clock here. */
    @Before
    fun resetGalleryClock() {
        // The field is private and static, so reflection writes it with a null receiver; zero
        // makes the first gallery open in a test count as a fresh click.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun planDetailShowsEachSubPlanWithItsLists() {
        val main = healthTab()
        main.findViewById<View>(R.id.tv_plan_detail).performClick()
        val detail = next(main, PlanDetailAct::class.java)
        val rows = detail.findViewById<RecyclerView>(R.id.recyclerView)
        // Two rows are expected: the current sub-plan and the previous one.
        waitUntil { rows.childCount == 2 }
        // Expected dates are relative to today as ISO strings; day(-2) is the date two days back.
        fun day(n: Long) = LocalDate.now().plusDays(n).toString()
        assertEquals(listOf("二线化疗-T", "方案进行中", "化疗指标：", "第1周期", "化疗时间：", day(3),
            "化疗指标：", "第2周期", "化疗时间：", day(17), "检查项：", "肝肾功能", "检查时间：", day(-2),
            "检查项：", "乳腺彩超", "检查时间：", day(12), "药品名称：", "紫杉醇", "用药途径：", "静脉滴注",
            "用药频次：", "每21天一次", "用药时间：", "${day(3)} ～ ${day(17)}"), textsOf(rows.getChildAt(0)))
        // Only the title and status of the previous sub-plan are compared.
        assertEquals(listOf("一线化疗-AC", "上一阶段方案"), textsOf(rows.getChildAt(1)).take(2))
    }

    @Test
    fun addedTumourSizesAreSavedAndShownOnReload() {
        val main = healthTab()
        main.findViewById<View>(R.id.iv_add_ill).performClick()
        // fill() pairs EditTexts in view order with the values, so width is the second field; any
        // extra fields are left untouched.
        fill(sizeRows(main).single(), "3.5", "2", "1.2")
        val edit = main.findViewById<TextView>(R.id.tvCurIllEdit)
        // The toggle tap saves the rows, and on success its label becomes 编辑.
        edit.performClick()
        assertEquals("编辑", edit.text.toString())
        // The save completes asynchronously, so the screen is relaunched until exactly one row
        // loads.
        val again = reopenUntil { sizeRows(it).size == 1 }
        // drop(1) skips the row's first text, leaving the three sizes in field order.
        assertEquals(listOf("3.5", "2", "1.2"), textsOf(sizeRows(again).single()).drop(1))
    }

    @Test
    fun aRowWithAnEmptyFieldIsNotSaved() {
        val main = healthTab()
        main.findViewById<View>(R.id.iv_add_ill).performClick()
        // The empty second value leaves the width blank, which the save rejects.
        fill(sizeRows(main).single(), "3.5", "", "1.2")
        val edit = main.findViewById<TextView>(R.id.tvCurIllEdit)
        edit.performClick()
        // Idling the main looper lets the posted toast appear before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("请填写肿瘤宽度"), textsOf(ShadowToast.getLatestToast().view!!))
        // The label stays at 完成, so the card remains in edit mode after the failed save.
        assertEquals("完成", edit.text.toString())
        assertEquals(0, sizeRows(reopen()).size)
    }

    @Test
    fun pickedImagesAreUploadedShownPreviewedAndDeleted() {
        val main = healthTab()
        val file = image("a.png")
        pick(main, file)
        val picked = pictures(main).data[0]
        // The attribute id is filled in only when the upload answers, so polling on it waits for
        // the upload.
        waitUntil { picked.curative_effect_attr_id != null }
        assertEquals(View.VISIBLE, cell(main, 0).findViewById<View>(R.id.ivDelete).visibility)

        val again = reopenUntil { pictures(it).data.isNotEmpty() }
        // Reading the reloaded path as a URL and comparing bytes proves that the stored image is
        // the picked file.
        assertArrayEquals(file.readBytes(), URL(pictures(again).data.single().localData!!.path).readBytes())
        cell(again, 0).performClick()
        // Tapping an image opens the selector's preview fragment, which is found by its tag.
        waitUntil { again.supportFragmentManager.findFragmentByTag(PictureSelectorPreviewFragment.TAG) != null }

        editMode(again)
        val shown = pictures(again).data[0]
        cell(again, 0).findViewById<View>(R.id.ivDelete).performClick()
        // After the only image is deleted, one cell is left with null localData: the add tile.
        assertEquals(listOf(null), pictures(again).data.map { it.localData })
        // The id is cleared once the server-side deletion finishes.
        waitUntil { shown.curative_effect_attr_id == null }
        assertEquals(0, pictures(reopen()).data.size)
    }

    @Test
    fun theGalleryOffersOnlyTheRoomLeftAndADeletionAtTheMaximumBringsTheAddTileBack() {
        val main = healthTab()
        pick(main, image("c.png"))
        pick(main, *(1..8).map { image("c$it.png") }.toTypedArray())
        // The second open has room for 8: a maximum of 9 minus the 1 image already picked.
        assertEquals(8, SelectorProviders.getInstance().selectorConfig.maxSelectNum)
        // At the maximum the add tile gives way; a deletion brings it back.
        assertEquals(List(9) { true }, pictures(main).data.map { it.localData != null })
        waitUntil { pictures(main).data.all { it.curative_effect_attr_id != null } }
        cell(main, 0).findViewById<View>(R.id.ivDelete).performClick()
        // Deleting one of the 9 leaves 8 images, and the add tile (null localData) returns as the
        // last cell.
        assertEquals(List(8) { true } + false, pictures(main).data.map { it.localData != null })
    }

    @Test
    fun anImageAlreadyUploadedIsNotUploadedAgain() {
        val main = healthTab()
        val file = image("b.png")
        pick(main, file)
        waitUntil { pictures(main).data[0].curative_effect_attr_id != null }
        pick(main, file)
        waitUntil { pictures(main).data[1].curative_effect_attr_id != null }
        val urls = pictures(reopen()).data.map { it.attr_value }
        assertEquals(2, urls.size)
        // Equal URLs show that the second pick of the same file reused the first upload.
        assertEquals(urls[0], urls[1])
    }

    private fun healthTab(): MainActivity {
        signIn()
        return reopen()
    }

    /** Opens the app's main screen on the health tab, which loads the health info anew. */
    private fun reopen(): MainActivity {
        val main = launch(MainActivity::class.java)
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_healthy
        // Until the health info arrives, the plan name shows the layout's placeholder.
        waitUntil { main.findViewById<TextView>(R.id.tv_plan_name).text != main.getString(R.string.string_cur_plan) }
        return main
    }

    private fun reopenUntil(done: (MainActivity) -> Boolean): MainActivity {
        lateinit var main: MainActivity
        // Each attempt relaunches and reassigns main, so the launch that met the condition is the
        // one returned.
        waitUntil { main = reopen(); done(main) }
        return main
    }

    private fun sizeRows(main: MainActivity): List<TumorItemView> = allViews(main.window.decorView).filterIsInstance<TumorItemView>()

    /**
     * The whole tree is walked depth-first, parents before children, so view order matches layout
     * order.
     */
    private fun allViews(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { allViews(v.getChildAt(it)) } else emptyList()

    private fun fill(row: TumorItemView, vararg values: String) =
        allViews(row).filterIsInstance<EditText>().zip(values).forEach { (et, v) -> et.setText(v) }

    private fun pictures(main: MainActivity) =
        main.findViewById<RecyclerView>(R.id.rvHistory).adapter as MultiPicAdapter

    private fun cell(main: MainActivity, i: Int): View {
        // Idling first lets the RecyclerView lay out pending adapter changes before a child is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle()
        return main.findViewById<RecyclerView>(R.id.rvHistory).getChildAt(i)
    }

    /** Switches the tumour card to edit mode: its first state saves on a tap, the next tap edits. */
    private fun editMode(main: MainActivity) {
        if (pictures(main).isInEdit) return
        val edit = main.findViewById<TextView>(R.id.tvCurIllEdit)
        // From 完成, the first tap saves and shows 编辑; the second tap then enters edit mode.
        if (edit.text.toString() == "完成") edit.performClick()
        edit.performClick()
    }

    private fun image(name: String): File = File(RuntimeEnvironment.getApplication().cacheDir, name).apply {
        // A 4×4 PNG is enough to give each file real, distinct image bytes.
        outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Taps the add tile, allows the camera if asked and plays the gallery, which hands back [files]. */
    private fun pick(main: MainActivity, vararg files: File) {
        editMode(main)
        // The gallery ignores a second open within 600 ms of device time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The last cell is the add tile, at index data.size - 1.
        cell(main, pictures(main).data.size - 1).performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Without the camera permission, the tap opens a request screen first. The test builds it,
        // checks that only CAMERA is asked for, grants it and replies with 0, which is
        // PERMISSION_GRANTED.
        if (main.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            val intent = app.nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val ask = Robolectric.buildActivity(cls, intent).setup().get()
            val request = shadowOf(ask).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
            app.grantPermissions(Manifest.permission.CAMERA)
            ask.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        }
        // The gallery activity is only checked, not run; its result is delivered through the
        // listener below.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, app.nextStartedActivity.component?.className)
        val media = files.map { LocalMedia().apply { path = it.path; realPath = it.path; mimeType = "image/png" } }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(media))
    }
}

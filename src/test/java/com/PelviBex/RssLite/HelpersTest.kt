/*
 * Robolectric tests of the app's util extensions and MVP base classes. They cover typed Intent
 * extra readers with defaults, File stream helpers that close their stream, Bitmap encoding to
 * text and files, and fixed-separator number formats. They also cover DiffUtil updates sent to a
 * callback or an adapter, RangeValidator, and TestWebView's touch handling. Small recorder classes
 * collect what the bottom sheet dialog and service bases call on their presenters, so the order of
 * attach, create and detach can be compared.
 */
package com.PelviBex.RssLite

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.PelviBex.RssLite.base.dialog.BaseBottomSheetDialogMvp
import com.PelviBex.RssLite.base.service.BaseServiceMvp
import com.PelviBex.RssLite.custom_view.TestWebView
import com.PelviBex.RssLite.databinding.DialogLongPressBinding
import com.PelviBex.RssLite.util.*
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelvibex.domain.data.News
import com.pelvibex.domain.mvp.base.dialog.BaseBottomDialogMvp
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.util.zip.ZipEntry
import com.pelvibex.domain.mvp.base.service.BaseServiceMvp as ServiceMvp

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    private val app get() = RuntimeEnvironment.getApplication()

    // Android helpers

    @Test
    fun intentExtrasReadTypedValuesOrDefaults() {
        val news = News(1, "a")
        val intent = Intent().putExtra("b", true).putExtra("i", 5).putExtra("s", "x").putExtra("empty", "")
            .putExtra("n", news).putExtra("list", listOf(news, News(2)))
            .putStringArrayListExtra("names", arrayListOf("p", "q"))
        assertTrue(intent.booleanExtra("b"))
        assertEquals(5, intent.intExtra("i", 7))
        assertEquals(7, intent.intExtra("missing", 7))
        // A key holding another type gives the default, not an error: "s" holds a String.
        assertEquals(7, intent.intExtra("s", 7))
        assertEquals("x", intent.stringExtra("s", "d"))
        // An empty string counts as missing and gives the default.
        assertEquals("d", intent.stringExtra("empty", "d"))
        assertEquals(listOf("p", "q"), intent.stringListExtra("names"))
        assertEquals(news, intent.serializableExtra<News>("n"))
        // Without a default, a value of the wrong type reads as null.
        assertNull(intent.serializableExtra<News>("s"))
        assertEquals(News(9), intent.serializableExtra("missing", News(9)))
        assertEquals(listOf(news, News(2)), intent.serializableListExtra<News>("list"))
        // The single News under "n" is not a list, so the given default comes back.
        assertEquals(listOf(News(9)), intent.serializableListExtra("n", listOf(News(9))))
        assertEquals(mutableListOf(news, News(2)), intent.serializableMutableListExtra<News>("list"))

        // Sent through a parcel, an array reads back typed before Android 13 too.
        val parcel = Parcel.obtain()
        // Read back from a parcel, the array comes out as plain Parcelables. SDK_INT is set to 32
        // so the reader takes its path for older platforms, and it must still yield Array<Intent>.
        Intent().putExtra("arr", arrayOf(Intent("a"), Intent("b"))).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val sent = Intent.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        val sdk = Build.VERSION.SDK_INT
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 32)
        try {
            assertEquals(listOf("a", "b"), actions(sent.parcelableArrayExtra("arr")))
        } finally {
            // The static field is restored in finally, or later tests would run as SDK 32.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }

        // The readers are also extensions on a nullable Intent, and a null one gives the defaults.
        val none: Intent? = null
        assertTrue(none.booleanExtra("b", true))
        assertEquals("d", none.stringExtra("s", "d"))
    }

    private fun actions(intents: Array<Intent>) = intents.map { it.action }

    @Test
    fun fileStreamsWriteReadZipAndClose() {
        val file = File.createTempFile("util", ".bin")
        val bytes = byteArrayOf(1, 2, 3, 4, 5)
        var counted = 0
        // The block's result is returned, and returning out lets the test check afterwards that it
        // was closed.
        val leaked: OutputStream = file.outputStream { f, out ->
            assertSame(file, f)
            // The callback receives the count written: 3 bytes, then 2 from offset 3. counted
            // becomes 5 and the file holds 1 to 5 in order.
            out.write(bytes, 3) { counted += it }
            out.write(bytes, 3, 2) { counted += it }
            out
        }
        assertEquals(5, counted)
        assertArrayEquals(byteArrayOf(1, 2, 3, 4, 5), file.inputStream { _, input -> input.readBytes() })
        // the stream is closed after the block; a failed write doesn't reach the callback
        assertThrows(IOException::class.java) { leaked.write(bytes, 1) { counted += it } }
        assertEquals(5, counted)

        val zip = File.createTempFile("util", ".zip")
        // The zip helpers hand the block a zip stream on the file. The entry name and its text
        // come back together as a pair.
        zip.zipOutputStream { _, out -> out.putNextEntry(ZipEntry("a.txt")); out.write("hello".toByteArray()); out.closeEntry() }
        val entry = zip.zipInputStream { _, input -> input.nextEntry!!.name to String(input.readBytes()) }
        assertEquals("a.txt" to "hello", entry)
    }

    /**
     * Native graphics mode gives real encoding and real pixel reads.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun bitmapsEncodeDecodeAndSave() {
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply {
            eraseColor(Color.RED); setPixel(3, 4, Color.BLUE)
        }
        val text = bitmap.inString()
        // The text is longer than 76 characters yet holds no newline, so the Base64 is not wrapped
        // into lines.
        assertTrue(text.length > 76)
        assertFalse(text.contains('\n'))
        // toBitmap decodes the Base64 after a comma of a data URI. Text with no comma throws
        // IndexOutOfBoundsException, while a bare leading comma is enough.
        val back = "data:image/png;base64,$text".toBitmap()
        assertEquals(40, back.width)
        assertEquals(20, back.height)
        assertEquals(Color.BLUE, back.getPixel(3, 4))
        assertEquals(Color.RED, back.getPixel(0, 0))
        assertThrows(IndexOutOfBoundsException::class.java) { text.toBitmap() }
        val drawable = BitmapDrawable(app.resources, bitmap)
        assertEquals(Color.BLUE, drawable.toBitmap.getPixel(3, 4))
        assertEquals(Color.BLUE, ",${drawable.drawableToString}".toBitmap().getPixel(3, 4))

        // toFile writes to the given path and returns that file.
        val file = bitmap.toFile(File(app.cacheDir, "b.jpg").path)
        assertEquals(20, decode(file).height)
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // write saves into filesDir under a .jpg name, with the same bytes as toFile, so both
        // encode alike.
        val saved = activity.write(bitmap)
        assertEquals(activity.filesDir, saved.parentFile)
        assertTrue(saved.name.endsWith(".jpg"))
        assertEquals(40, decode(saved).width)
        assertArrayEquals(file.readBytes(), saved.readBytes())
    }

    private fun decode(file: File) = file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }

    @Test
    fun numbersFormatWithFixedSeparators() {
        // Groups of three are split by a space and the decimal mark is a point. isShort drops the
        // trailing zero, so 1 234 567.50 becomes 1 234 567.5.
        assertEquals("1 234 567.50", 1234567.5f.formatPrecision(2))
        assertEquals("1 234 567.5", 1234567.5f.formatPrecision(2, isShort = true))
        // Zero places rounds 12.25 to 12.
        assertEquals("12", 12.25f.formatPrecision(0))
        assertEquals("1 234.50", 1234.5f.showFormatted())
        // showFormatted gives at least two places (1 234.50) but keeps 0.125 whole.
        assertEquals("0.125", 0.125f.showFormatted())
    }

    @Test
    fun diffUpdatesReachCallbackAndAdapter() {
        // Items count as the same by their Int key. Old a, b, c becomes c, A, b: c moves to the
        // front and key 1's text changes.
        val old = listOf(1 to "a", 2 to "b", 3 to "c")
        val new = listOf(3 to "c", 1 to "A", 2 to "b")
        val same = { x: Pair<Int, String>?, y: Pair<Int, String>? -> x?.first == y?.first }
        val moves = Recorder()
        updateWithDiffUtil(old, new, same, callback = moves)
        // With moves detected, key 1's change at 0 and c's move from 2 to 0 are reported in
        // DiffUtil's dispatch order.
        assertEquals(listOf("change 0,1", "move 2>0"), moves.events)
        val noMoves = Recorder()
        updateWithDiffUtil(old, new, same, detectMoves = false, callback = noMoves)
        // Without moves, c is removed at 2 and inserted at 0 instead.
        assertEquals(listOf("remove 2,1", "change 0,1", "insert 0,1"), noMoves.events)
        val sameContents = Recorder()
        // The fourth argument compares contents, and saying every pair is equal leaves only the
        // move.
        updateWithDiffUtil(old, new, same, { _, _ -> true }, callback = sameContents)
        assertEquals(listOf("move 2>0"), sameContents.events)

        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 0
        }
        val observed = Recorder()
        // The observer forwards the adapter's notifications into the Recorder's form, so the
        // adapter overload can be compared with the callback run.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = observed.onInserted(positionStart, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = observed.onRemoved(positionStart, itemCount)
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = observed.onMoved(fromPosition, toPosition)
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = observed.onChanged(positionStart, itemCount, payload)
        })
        adapter.updateWithDiffUtil(old, new, same)
        // The adapter form detects moves by default, since its events match the first run.
        assertEquals(moves.events, observed.events)
    }

    private class Recorder : ListUpdateCallback {
        val events = mutableListOf<String>()
        override fun onInserted(position: Int, count: Int) { events += "insert $position,$count" }
        override fun onRemoved(position: Int, count: Int) { events += "remove $position,$count" }
        override fun onMoved(fromPosition: Int, toPosition: Int) { events += "move $fromPosition>$toPosition" }
        override fun onChanged(position: Int, count: Int, payload: Any?) { events += "change $position,$count" }
    }

    @Test
    fun rangeValidatorIsInclusiveAndSurvivesParcel() {
        val parcel = Parcel.obtain()
        RangeValidator(10, 20).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = RangeValidator.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        // Both ends are inclusive: 10 and 20 pass while 9 and 21 fail, and the parcelled copy must
        // behave the same.
        for (validator in listOf(RangeValidator(10, 20), restored)) {
            assertEquals(listOf(false, true, true, true, false), listOf(9L, 10L, 15L, 20L, 21L).map { validator.isValid(it) })
        }
    }

    // Base classes

    private class DialogPresenter : BaseBottomDialogMvp.BasePresenter<SheetDialog> {
        /**
         * Records calls in order. onCreatedDialog notes whether the dialog's binding already
         * exists.
         */
        val events = mutableListOf<String>()
        var dialog: SheetDialog? = null
        override fun attachDialog(dialog: SheetDialog) { this.dialog = dialog; events += "attach" }
        override fun detachDialog() { dialog = null; events += "detach" }
        override fun onCreatedDialog() { events += "created, views ${dialog?.views != null}" }
    }

    private class SheetDialog(context: Context, presenter: DialogPresenter) :
        BaseBottomSheetDialogMvp<DialogPresenter, SheetDialog, DialogLongPressBinding>(context, presenter) {
        override val TAG = "sheet"
        /**
         * Exposes the base class's binding, which the test expects to be null after dismiss.
         */
        val views get() = binding
        override fun inflate(inflate: LayoutInflater) = DialogLongPressBinding.inflate(inflate)
    }

    @Test
    fun bottomSheetDialogAttachesPresenterAndExpands() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val presenter = DialogPresenter()
        val dialog = SheetDialog(activity, presenter)
        dialog.show()
        // Idling the main looper runs anything that show posted before the events are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("attach", "created, views true"), presenter.events)
        assertSame(dialog, presenter.dialog)
        assertTrue(dialog.views!!.root.isAttachedToWindow)
        // The sheet does not start expanded; expandBottomSheet sets STATE_EXPANDED.
        assertNotEquals(BottomSheetBehavior.STATE_EXPANDED, dialog.behavior.state)
        dialog.expandBottomSheet()
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, dialog.behavior.state)
        // Dismissing detaches the presenter and releases the binding.
        dialog.dismiss()
        assertEquals(listOf("attach", "created, views true", "detach"), presenter.events)
        assertNull(presenter.dialog)
        assertNull(dialog.views)
    }

    class ServicePresenter : ServiceMvp.BasePresenter<RecordedService> {
        val events = mutableListOf<Any>()
        /**
         * Records the attached service itself, then plain markers, so the order of attach, create
         * and detach can be checked.
         */
        override fun attachService(service: RecordedService) { events += service }
        override fun detachService() { events += "detach" }
        override fun onCreate() { events += "create" }
    }

    class RecordedService : BaseServiceMvp<ServicePresenter, RecordedService>() {
        val recorder = ServicePresenter()
        /**
         * The getter returns the same recorder each time, so the test reads what the base class
         * called on it.
         */
        override val createPresenter get() = recorder
        override fun onBind(intent: Intent?) = null
    }

    @Test
    fun serviceAttachesOnCreateAndDetachesOnDestroy() {
        val controller = Robolectric.buildService(RecordedService::class.java).create()
        val service = controller.get()
        // create alone attaches the presenter with the service itself, then calls onCreate.
        assertEquals(listOf<Any>(service, "create"), service.recorder.events)
        controller.destroy()
        assertEquals(listOf<Any>(service, "create", "detach"), service.recorder.events)
    }

    @Test
    fun testWebViewConsumesEveryTouch() {
        val view = TestWebView(app)
        val now = SystemClock.uptimeMillis()
        // Down, move and up are each intercepted and consumed, so the view keeps every gesture
        // from its children.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(now, now, action, 1f, 1f, 0)
            assertTrue(view.onInterceptTouchEvent(event))
            assertTrue(view.onTouchEvent(event))
            event.recycle()
        }
    }
}

/*
 * Robolectric tests of the data layer reached through ComponentProvider.instance. They cover the
 * phisorg.db database opening fresh or upgrading from version 1, and the disk caches' insert,
 * read, update and remove operations and the thread they run on. They also cover Gson reading
 * server JSON and Calendar values, Mapper's type adapters, and the Room converters. The upgrade
 * test writes the old schema with plain SQLiteDatabase before any cache is read, so the app's
 * later open migrates it.
 */
package com.PelviBex.RssLite

import android.database.sqlite.SQLiteDatabase
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import com.pelvibex.core.data.Mapper
import com.pelvibex.core.data.VERSION_LAST
import com.pelvibex.domain.component.ComponentProvider
import com.pelvibex.domain.data.Category
import com.pelvibex.domain.data.Date
import com.pelvibex.domain.data.FullNews
import com.pelvibex.domain.data.News
import com.pelvibex.domain.data.ResponseServer
import com.pelvibex.domain.data.local.cache.Cache
import com.pelvibex.domain.data.local.db.converter.*
import io.reactivex.Single
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DataTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val repo get() = ComponentProvider.instance.dataRepository

    // Database and upgrade

    @Test
    fun freshDatabaseOpensEmptyAtLastVersion() {
        // On a fresh database all three caches read as empty lists, not as errors.
        assertEquals(emptyList<Category>(), repo.getCategoryCache().getData().blockingGet())
        assertEquals(emptyList<News>(), repo.getNewsCache().getData().blockingGet())
        assertEquals(emptyList<FullNews>(), repo.getFullNewsCache().getData().blockingGet())
        val file = app.getDatabasePath("phisorg.db")
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use {
            // A fresh file is created directly at VERSION_LAST, the version the app opens with.
            assertEquals(VERSION_LAST, it.version)
        }
    }

    @Test
    fun version1DatabaseUpgradesKeepingFreeCategoriesNewsAndHtml() {
        val file = app.getDatabasePath("phisorg.db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE category (idCat TEXT PRIMARY KEY, href TEXT, title TEXT, free INTEGER, checked INTEGER, order_ INTEGER)")
            db.execSQL("CREATE TABLE news (idNews INTEGER PRIMARY KEY, title TEXT, text TEXT, image TEXT, url TEXT, date INTEGER)")
            db.execSQL("CREATE TABLE full_news (idNews INTEGER PRIMARY KEY, html TEXT)")
            // Category '2' has free = 0, and the expected result keeps only '1'. The upgrade drops
            // non-free categories and carries checked and order_ over as isChecked and index.
            db.execSQL("INSERT INTO category VALUES ('1', '/space', 'Space', 1, 1, 2), ('2', '/paid', 'Paid', 0, 1, 0)")
            // News 8 has every other column NULL and reads back as News(8), with the other fields
            // at their defaults.
            db.execSQL("INSERT INTO news VALUES (7, 'T', 'P', 'i.png', 'u', 1000), (8, NULL, NULL, NULL, NULL, NULL)")
            db.execSQL("INSERT INTO full_news VALUES (7, '<p>x</p>')")
            // Version 1 marks the file as the old schema, so the next open migrates it.
            db.version = 1
        }
        assertEquals(listOf(Category("1", "/space", "Space", free = true, isChecked = true, index = 2)),
            repo.getCategoryCache().getData().blockingGet())
        assertEquals(listOf(News(7, "T", "P", "i.png", "u", 1000L), News(8)),
            repo.getNewsCache().getData().blockingGet())
        // The old full_news had no url column, and the migrated row gets an empty string there,
        // not null.
        assertEquals(listOf(FullNews(7, "", "<p>x</p>")), repo.getFullNewsCache().getData().blockingGet())
    }

    // Disk cache

    @Test
    fun cachesStoreReadUpdateAndRemoveOnDbThread() {
        // Each call passes three items with ids 1, 2 and 3, then new contents for ids 1 and 2.
        checkCache(repo.getNewsCache(), News(1, "a"), News(2, "b"), News(3, "c"), News(1, "a2"), News(2, "b2"))
        // b2 sets the url to null, so an update must replace the whole row rather than keep the
        // old value.
        checkCache(repo.getFullNewsCache(), FullNews(1, "u1", "a"), FullNews(2, "u2", "b"), FullNews(3),
            FullNews(1, "u1", "a2"), FullNews(2, null, "b2"))
        checkCache(repo.getCategoryCache(), Category("1", "/a", "A"), Category("2", "/b", "B", true),
            Category("3", "/c", "C"), Category("1", "/a", "A2", isChecked = true, index = 1), Category("2", "/b", "B2"))

        // The db scheduler's thread is found by running a callable on it. The cache's map must
        // then run on that same thread, off the test thread.
        val dbThread = Single.fromCallable { Thread.currentThread() }
            .subscribeOn(ComponentProvider.instance.appSchedulers.db).blockingGet()
        val cacheThread = repo.getNewsCache().getData().map { Thread.currentThread() }.blockingGet()
        assertEquals(dbThread, cacheThread)
        assertNotEquals(Thread.currentThread(), cacheThread)
    }

    /** a, b, c have ids 1, 2, 3; a2 and b2 are new contents for ids 1 and 2. */
    private fun <T> checkCache(cache: Cache<T>, a: T, b: T, c: T, a2: T, b2: T) {
        // insertData only builds the Single. Nothing is written until pending is subscribed by
        // blockingGet, which the empty read below checks.
        val pending = cache.insertData(listOf(a, b))
        assertEquals("nothing runs before subscription", emptyList<T>(), cache.getData().blockingGet())
        assertEquals(listOf(a, b), pending.blockingGet())
        assertEquals(c, cache.insertData(c).blockingGet())
        assertEquals(setOf(a, b, c), cache.getData().blockingGet().toSet())
        assertEquals(b, cache.getById(2).blockingGet())
        assertTrue(cache.existsBy(2).blockingGet())
        assertFalse(cache.existsBy(99).blockingGet())
        // A missing id gives an error, not an empty result. await blocks until it arrives, because
        // the work runs on the db thread.
        cache.getById(99).test().await().assertNoValues().assertError(Throwable::class.java)

        cache.updateData(a2).blockingGet()
        assertEquals(a2, cache.getById(1).blockingGet())
        cache.updateData(listOf(b2, c)).blockingGet()
        assertEquals(setOf(a2, b2, c), cache.getData().blockingGet().toSet())

        cache.removeData(a2).blockingGet()
        assertFalse(cache.existsBy(1).blockingGet())
        cache.removeData(listOf(b2)).blockingGet()
        assertEquals(listOf(c), cache.getData().blockingGet())
        cache.clearCache().blockingGet()
        assertEquals(emptyList<T>(), cache.getData().blockingGet())
    }

    // JSON mapping

    @Test
    fun serverJsonReadsIntoResponses() {
        val gson = ComponentProvider.instance.gson
        // The server's names preview, img, canonicalUrl and date.uxtm map onto News through
        // @SerializedName. Fields absent from the JSON come out null and false, and the timestamp
        // stays text in seconds.
        val news = gson.fromJson("""{"results":[{"id":5,"title":"T","preview":"P","img":"i.png",
            "canonicalUrl":"https://x/5","date":{"uxtm":"1577934245"}}]}""", ResponseServer.ResponseNews::class.java)
        assertEquals(listOf(News(5, "T", "P", "i.png", "https://x/5", null, false, Date("1577934245"))), news.result)

        // The second category has no free field and reads as false. The metadata becomes data,
        // with hash and id.
        val cats = gson.fromJson("""{"results":[{"id":"3","href":"/space","name":"Space","free":true},
            {"id":"4","href":"/paid","name":"Paid"}],"metadata":{"hash":"h1","id":9}}""",
            ResponseServer.ResponseCategory::class.java)
        assertEquals(listOf(Category("3", "/space", "Space", true), Category("4", "/paid", "Paid", false)), cats.result)
        assertEquals("h1", cats.data.hash)
        assertEquals(9, cats.data.id)

        // For a full news, results is an object rather than an array, and an empty metadata object
        // still parses.
        val full = gson.fromJson("""{"results":{"id":5,"canonicalUrl":"u","html":"<b>"},"metadata":{}}""",
            ResponseServer.ResponseFullNews::class.java)
        assertEquals(FullNews(5, "u", "<b>"), full.result)
        assertTrue(gson.fromJson("""{"results":{"valid":true}}""", ResponseServer.ResponseHash::class.java).result.isValid)
        // serializeNulls: a null field is written, not left out
        assertEquals("""{"id":5,"canonicalUrl":null,"html":null}""", gson.toJson(FullNews(5)))
    }

    @Test
    fun calendarsReadFromIsoTextOrMillisAndWriteIsoInUtc() {
        val zone = TimeZone.getDefault()
        // A default zone far from UTC shows that reading and writing don't depend on it.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        try {
            val gson = ComponentProvider.instance.gson
            val millis = 1577934245678L // 2020-01-02T03:04:05.678Z
            // The four inputs are ISO text ending in Z, a number of milliseconds, null, and a date
            // without a time; the last two give null.
            val read = gson.fromJson("""["2020-01-02T03:04:05.678Z", $millis, null, "2020-01-02"]""",
                Array<Calendar?>::class.java)
            assertEquals(millis, read[0]!!.timeInMillis)
            assertEquals(millis, read[1]!!.timeInMillis)
            assertNull(read[2])
            assertNull("text not in the ISO form", read[3])
            // A boolean is neither text nor a number, so it is rejected with JsonSyntaxException.
            assertThrows(JsonSyntaxException::class.java) { gson.fromJson("true", Calendar::class.java) }

            val cal = Calendar.getInstance().apply { timeInMillis = millis } // a GregorianCalendar
            assertEquals("\"2020-01-02T03:04:05.678Z\"", gson.toJson(cal))
            // The text is the same whether Gson finds the adapter from the runtime class
            // (GregorianCalendar) or from the declared Calendar type.
            assertEquals("\"2020-01-02T03:04:05.678Z\"", gson.toJson(cal, Calendar::class.java))
            assertEquals("null", gson.toJson(null, Calendar::class.java))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /**
     * The codes differ from the ordinals (LOW is 1, not 0), so the test shows the adapter goes by
     * code.
     */
    private enum class Level(val code: Int) { LOW(1), HIGH(2) }
    private data class Holder(@SerializedName("level") val level: Level?)

    @Test
    fun mapperTypeAdaptersReadAndWriteKeys() {
        /**
         * This registerTypeAdapter is Mapper's extension, reached inside with(Mapper()). It takes
         * a writer to an Int key and a reader back from that key.
         */
        val gson = with(Mapper()) {
            GsonBuilder().serializeNulls()
                .registerTypeAdapter<Level>({ it.code }, { code -> Level.values().first { it.code == code } })
        }.create()
        assertEquals(Level.HIGH, gson.fromJson("""{"level":2}""", Holder::class.java).level)
        assertNull(gson.fromJson("""{"level":null}""", Holder::class.java).level)
        assertEquals("""{"level":1}""", gson.toJson(Holder(Level.LOW)))
        assertEquals("""{"level":null}""", gson.toJson(Holder(null)))

        /**
         * The reader matches a name or a code as text, so 2 reads as HIGH. true matches neither
         * and null is absent, and both give the fallback LOW. Writing null still gives null.
         */
        val strings = GsonBuilder().serializeNulls().registerTypeAdapter(Level::class.java,
            Mapper.StringTypeAdapter<Level>({ it.name }, { s -> Level.values().first { it.name == s || "${it.code}" == s } }, Level.LOW))
            .create()
        val read = strings.fromJson("""["HIGH", 2, true, null]""", Array<Level?>::class.java)
        assertEquals(listOf(Level.HIGH, Level.HIGH, Level.LOW, Level.LOW), read.toList())
        assertEquals("""["HIGH",null]""", strings.toJson(arrayOf(Level.HIGH, null)))
    }

    @Test
    fun roomConvertersRoundTrip() {
        val calendars = CalendarConverter()
        // A null calendar is stored as 0, and 0 reads back as the epoch, not as null.
        assertEquals(0L, calendars.calendarToMillis(null))
        assertEquals(0L, calendars.millisToCalendar(calendars.calendarToMillis(null)).timeInMillis)
        assertEquals(1234L, calendars.millisToCalendar(calendars.calendarToMillis(calendars.millisToCalendar(1234L))).timeInMillis)

        val news = listOf(News(1, "a", "p", "i", "u", 5L), News(2))
        // A list goes to one text value and back. News(2) checks that the default fields survive
        // the round trip.
        NewsConverter().run { assertEquals(news, fromString(fromList(news))) }
        val cats = listOf(Category("1", "/a", "A", true, true, 3), Category("2", "/b", "B"))
        CategoryConverter().run { assertEquals(cats, fromString(fromList(cats))) }
        // An empty string and one holding a comma must both come back, which a plain comma-joined
        // form would not allow.
        StringConverter().run { assertEquals(listOf("x", "", "y,z"), jsonToList(listToJson(listOf("x", "", "y,z")))) }
    }
}

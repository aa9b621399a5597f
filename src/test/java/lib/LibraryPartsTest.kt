/*
 * Plain JUnit tests, run without an Android runner, for several library parts. They cover a
 * DataStore built through DataStoreFactory, file sinks and sources with an NIO move, user agent
 * assembly through a component runtime, ViewModel lookup by key, push message bytes and clamping.
 * The DataStore test pairs a prefix-checking serializer with a replace-on-corruption handler, so
 * both a clean round trip and recovery from bad bytes can be read back from disk. Each test's
 * files live in its own temporary folder.
 */
package lib

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import app.datastore.DataStoreFactory
import app.push.PushMessage
import app.useragent.Product
import app.useragent.ProductRegistry
import app.useragent.UserAgentModule
import app.useragent.UserAgentProvider
import app.useragent.UserAgentSource
import app.viewmodel.ViewModelResolver
import com.google.firebase.components.ComponentRuntime
import com.google.firebase.messaging.reporting.MessagingClientEvent
import fileio.NioFileSystem
import fileio.SinkSourceFacade
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import math.MathUtil
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class LibraryPartsTest {
    @get:Rule val tmp = TemporaryFolder()

    /**
     * Each value is stored behind a v: prefix, so hello is written as v:hello; a read without the
     * prefix throws CorruptionException, which the store's handler then answers.
     */
    private object Text : Serializer<String> {
        override val defaultValue = ""
        override suspend fun readFrom(input: InputStream): String {
            val text = input.readBytes().decodeToString()
            if (!text.startsWith("v:")) throw CorruptionException("bad")
            return text.removePrefix("v:")
        }
        override suspend fun writeTo(t: String, output: OutputStream) = output.write("v:$t".toByteArray())
    }

    @Suppress("UNCHECKED_CAST")
    private fun store(file: File) = DataStoreFactory.INSTANCE.create(Text, ReplaceFileCorruptionHandler<String> { "fresh" },
        emptyList<Any>(), CoroutineScope(Dispatchers.IO + Job())) { file } as DataStore<String>

    @Test fun dataStoreRoundTripAndCorruption() = runBlocking {
        val file = tmp.newFile("a")
        val store = store(file)
        store.updateData { "hello" }
        assertEquals("hello", store.data.first())
        assertEquals("v:hello", file.readText())
        val corrupt = tmp.newFile("b").apply { writeText("junk") }
        // junk lacks the prefix, so reading fails, the handler supplies fresh, and the store
        // writes it back as v:fresh.
        assertEquals("fresh", store(corrupt).data.first())
        assertEquals("v:fresh", corrupt.readText())
    }

    @Test fun fileIoWriteReadAndNioMove() {
        val a = File(tmp.root, "a")
        // use closes the buffered sink, which flushes hi to the file before it is read back.
        SinkSourceFacade.buffer(SinkSourceFacade.sink(a, false)).use { it.writeUtf8("hi") }
        assertEquals("hi", SinkSourceFacade.buffer(SinkSourceFacade.source(a)).use { it.readUtf8() })
        val fs = NioFileSystem()
        val b = File(tmp.root, "b").toOkioPath()
        // After the move the old path has no metadata, and the new file holds the two bytes of hi.
        fs.atomicMove(a.toOkioPath(), b)
        val meta = fs.metadata(b)
        assertTrue(meta.isRegularFile)
        assertEquals(2L, meta.size)
        assertNull(fs.metadataOrNull(a.toOkioPath()))
    }

    @Test fun userAgentJoinsContainerAndRegistryProducts() {
        // The executor runs each task inline on the calling thread, so components are ready when
        // build returns.
        val runtime = ComponentRuntime.builder { it.run() }
            .addComponent(UserAgentModule.create("app", "1.0"))
            .addComponent(UserAgentProvider.component())
            .build()
        val source = runtime.get(UserAgentSource::class.java)
        assertEquals("app/1.0", source.userAgent)
        // ProductRegistry is a process-wide singleton; a product added here is included, joined by
        // a space, the next time userAgent is read, and it stays for later tests in the same JVM.
        ProductRegistry.getInstance().products.add(Product.create("lib", "2.3"))
        assertEquals("app/1.0 lib/2.3", source.userAgent)
    }

    class Model : ViewModel()

    @Test fun viewModelResolverReusesByKey() {
        var key: String? = null
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Records the key that the provider passes in the creation extras.
                key = extras[ViewModelProvider.VIEW_MODEL_KEY]
                return modelClass.getDeclaredConstructor().newInstance()
            }
        }
        val resolver = ViewModelResolver(ViewModelStore(), factory, CreationExtras.Empty)
        val first = resolver.getOrCreate(Model::class)
        /**
         * The default key is the DefaultKey prefix joined to the class's canonical name.
         */
        assertEquals("androidx.lifecycle.ViewModelProvider.DefaultKey:lib.LibraryPartsTest.Model", key)
        /**
         * The second lookup returns the instance already stored under the same key.
         */
        assertSame(first, resolver.getOrCreate(Model::class))
    }

    @Test fun pushMessageBytes() {
        val event = MessagingClientEvent.newBuilder().setProjectNumber(1).setMessageId("m").build()
        val bytes = PushMessage.builder().setNotification(event).build().toByteArray()
        // The array is the exact serialized form of this one event, so any change in field order
        // or encoding fails here.
        assertArrayEquals(byteArrayOf(0x0A, 5, 0x08, 1, 0x12, 1, 'm'.code.toByte()), bytes)
    }

    @Test fun clampAndRefusal() {
        // A value above the range falls to the top (15 gives 10), a value below rises to the
        // bottom (-3 gives 0), and a minimum larger than the maximum throws.
        assertEquals(10, MathUtil.clamp(15, 0, 10))
        assertEquals(0, MathUtil.clamp(-3, 0, 10))
        assertThrows(IllegalArgumentException::class.java) { MathUtil.clamp(1, 5, 0) }
    }
}

/*
 * Collects top-level helpers for the Android app: sharing saved images and view screenshots
 * through a FileProvider chooser, turning content Uris into file paths for multipart uploads, and
 * firing camera, gallery, contact, dial, SMS and mail intents. It also holds pure parsing and
 * formatting routines, such as IPv6 decoding with canonical host printing, UTF-8 sniffing on an
 * okio Buffer, duration formatting and chunked logging, plus small Koin, coroutine and RxJava
 * glue. Network calls run through safeApiCall, which maps exceptions onto the result type and, on
 * a 403, clears preferences and restarts at the splash screen through logoutAndRestart. The camera
 * helpers create the output file before the intent starts and return its path, so the caller must
 * keep that path to read the capture once the result arrives. Functions that reach App.instance
 * need the application object to exist already.
 */
@file:JvmName("AppUtilKt")

package app.core.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentCallbacks
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.Camera
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.ContactsContract
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment

import app.enums.CameraType
import app.main.UserContact as Contact
import app.core.permission.ActivityRequestCode as RequestCode
import app.network.Result as ApiResult
import data.remote.error.ServiceErrorModel as ErrorResponse
import app.information.data.model.ContractLink

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.brivono.android.R
import com.brivono.main.App
import com.brivono.splash.presentation.SplashActivity

import java.io.Closeable
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.IDN
import java.net.InetAddress
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import io.reactivex.Scheduler
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.internal.util.ExceptionHelper

import okhttp3.internal.parseHexDigit
import okio.Buffer

import org.koin.core.Koin
import org.koin.core.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ext.android.getViewModel as koinGetViewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.HttpException

/**
 * Loads the image behind [url] as a bitmap and shares it as a png file.
 * @param text text to be used with shared image
 * */
fun Context.getBitFromUrl(url: String, text: String?) {
    val imageUrl = url.replace("shareimage://", "")
    // Runs after the bitmap has been delivered. It writes a PNG named by the current millisecond
    // under the app's external pictures directory and passes that file to shareImage; any failure,
    // including a missing external directory, is only logged.
    val callBack: (Bitmap) -> Unit = { bitmap ->
        try {
            val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    "${System.currentTimeMillis()}.png")

            // The use block closes the stream before shareImage runs, so the chooser never sees a
            // half-written file even if compress throws. The quality value of 100 has no effect
            // for PNG, which is lossless.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.flush()
            }
            // A null text becomes "", which shareImage treats the same as no text and attaches no
            // EXTRA_TEXT.
            shareImage(file, text ?: "")
        } catch (e: Throwable) {
            Log.e("getBitFromUrl", "Sharing image failed", e)
        }
    }
    // The load is tied to this context's Glide request lifecycle, and the callback above is handed
    // to BitmapTarget.
    Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .into(BitmapTarget(callBack))
}


/**
 * Marks a definition as a view model definition.
 */
fun BeanDefinition<*>.setIsViewModel() {
    // Only writes a flag into the definition's property map; the key string must match exactly
    // what the reading side looks up.
    properties["isViewModel"] = true
}

/**
 * Get current context Koin instance

 * @return Koin
 */
fun ComponentCallbacks.getKoin(): Koin {
    // A receiver that is itself a KoinComponent supplies its own Koin. Any other receiver falls
    // back to the global context, which needs Koin to have been started before this call.
    return if (this is KoinComponent) this.getKoin() else GlobalContext.get().koin
}

/**
 * Create multipart/form-data type for file parts

 * @param uri     file path to upload
 * *
 * @return Multipart data
 */
fun Context.getMultiPart(uri: Uri): MultipartBody.Part {
    // The form part is always named "file" and takes the file's own name. A Uri with no file path
    // behind it is sent from its content, under its last path segment.
    val path = getRealPathFromUri(uri, this) ?: return MultipartBody.Part.createFormData("file", uri.lastPathSegment,
            contentResolver.openInputStream(uri)!!.use { it.readBytes() }.toRequestBody("multipart/form-data".toMediaTypeOrNull()))
    val file = File(path)
    // asRequestBody reads the file only when the request body is written, so the file must still
    // exist and be readable at send time, not just at this call.
    val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
    return MultipartBody.Part.createFormData("file", file.name, requestFile)
}

/**
 * Resolves a Uri to a file path in two stages. First, document Uris from three known providers are
 * either turned straight into a path or rewritten into a query Uri with a selection. Then content
 * Uris are queried for the "_data" column and file Uris return their path. Any other scheme, an
 * empty cursor or a failed query gives null. The lint suppression covers the DocumentsContract
 * calls, which need API 19.
 */
@SuppressLint("NewApi")
fun getRealPathFromUri(uri: Uri, context: Context): String? {
    var queryUri = uri
    var selection: String? = null
    var selectionArgs: Array<String>? = null
    if (DocumentsContract.isDocumentUri(context, uri)) {
        // External-storage document ids have the form "volume:relative/path". Only the part after
        // the colon is used and is appended to the primary external storage root, so
        // "primary:DCIM/a.jpg" becomes "<root>/DCIM/a.jpg". The id must contain a colon followed
        // by a path.
        if ("com.android.externalstorage.documents" == uri.authority) {
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
            return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
        } else if ("com.android.providers.downloads.documents" == uri.authority) {
            val id = DocumentsContract.getDocumentId(uri)
            // An id starting with "raw:" already holds the path, and the rest of the id is
            // returned unchanged.
            if (id.startsWith("raw:")) {
                return id.replaceFirst("raw:", "")
            }
            id.toLongOrNull()?.let {
                queryUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), it)
            }
        } else if ("com.android.providers.media.documents" == uri.authority) {
            // Media ids look like "image:123". The type before the colon picks the MediaStore
            // table, and the number becomes the "_id=?" argument. An unknown type keeps the
            // original Uri but still applies the selection.
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
            val type = split[0]

            when (type) {
                "audio" -> queryUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                "image" -> queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                "video" -> queryUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }
            selection = "_id=?"
            selectionArgs = arrayOf(split[1])
        }
    }
    // Only the "_data" column is requested. The query runs in a try block so that a provider
    // rejecting the projection or the selection yields null instead of an exception.
    if ("content".equals(queryUri.scheme, ignoreCase = true)) {
        val projection = arrayOf("_data")
        try {
            context.contentResolver.query(queryUri, projection, selection, selectionArgs, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws when the provider has no "_data" column; that
                    // is caught below and the method falls through to null. A row whose value is
                    // null also returns null.
                    return cursor.getString(cursor.getColumnIndexOrThrow("_data"))
                }
            }
        } catch (exception: Exception) {
            Log.e("on getPath", "Exception", exception)
        }
    } else if ("file".equals(queryUri.scheme, ignoreCase = true)) {
        return queryUri.path
    }
    return null
}

/**
 * Get Koin ViewModel instance

 * @return ViewModel
 */
fun <T : ViewModel> LifecycleOwner.getViewModel(
        clazz: KClass<T>,
        qualifier: Qualifier?,
        parameters: (() -> DefinitionParameters)?
): T = koinGetViewModel(clazz, qualifier, parameters)

/**
 * Gets the specified system property as a `Long` value, or the specified
 * default value if there is no such property.
 * Throws [IllegalStateException] if the value is not a valid `Long` or is out of range.
 */
fun getLongProperty(propertyName: String, defaultValue: Long, min: Long = 1, max: Long = Long.MAX_VALUE): Long {
    // A missing property, or one hidden by a SecurityException, returns defaultValue without
    // checking it against min..max. A present value must parse as a Long and lie in the inclusive
    // range, so "0" with the default min of 1 throws.
    val value = getSystemProperty(propertyName) ?: return defaultValue
    val result = value.toLongOrNull() ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$value'")
    if (result !in min..max)
        throw IllegalStateException("System property '$propertyName' should be in range $min..$max, but is '$result'")
    return result
}

/**
 * Reads the picked contact's lookup key, then queries phone rows that share that key and have the
 * phone MIME type, collecting each number with its whitespace removed. With exactly one number,
 * the callback gets it JSON-encoded. With zero or several numbers, a chooser dialog is shown
 * (empty in the zero case) and ContactChoiceListener decides what reaches the callback.
 */
fun Context.handleSelectPhone(uri: Uri, callBack: (String) -> Unit) {
    val cursor = contentResolver.query(uri, arrayOf(ContactsContract.Contacts.LOOKUP_KEY), null, null, null)

    // A null cursor from the provider gives an empty list, which leads to the dialog branch below.
    val contacts = cursor?.let {
        val contacts = mutableListOf<String>()
        if (cursor.moveToFirst()) {
            // get lookup key
            val cId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY))

            // cursor for phone number
            val phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY + " = ? AND " +
                            ContactsContract.CommonDataKinds.Phone.MIMETYPE + " = ?",
                    arrayOf(cId, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE),
                    null)
            phoneCursor?.let {


                // moveToFirst positions the cursor, and the loop steps through rows until
                // isAfterLast.
                if (phoneCursor.count > 0 && phoneCursor.moveToFirst()) {
                    while (!phoneCursor.isAfterLast) {
                        // has phone
                        val phoneStatus = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER))
                        // The HAS_PHONE_NUMBER column is read as text and parsed, so this step
                        // requires it to hold a numeric string; only rows above zero add a number.
                        if (Integer.parseInt(phoneStatus) > 0) {
                            val phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            // The regex removes every whitespace run, so "+1 555 0100" becomes
                            // "+15550100". The trim afterwards can then only drop remaining
                            // control characters at the ends.
                            contacts.add(phoneNumber.replace("\\s+".toRegex(), "").trim { it <= ' ' })
                        }
                        phoneCursor.moveToNext()

                    }
                }
                phoneCursor.close()
            }
            cursor.close()
        } else {
            cursor.close()
        }


        contacts
    } ?: listOf()

    val contactArray = contacts.toTypedArray()
    if (contactArray.size == 1) {

        // Gson writes a String as a quoted JSON literal, so the number 12345 reaches the callback
        // as "\"12345\"", not as the bare digits.
        val json = Gson().toJson(contactArray[0])
        callBack(json)
    } else {
        // The dialog items are the cleaned numbers, in the same order as the phone rows.
        AlertDialog.Builder(this)
                .apply {
                    setTitle(this@handleSelectPhone.getString(R.string.choose_phone_number))
                    setItems(contactArray, ContactChoiceListener({ selected: String -> callBack(selected) }, contactArray))
                }.show()
    }


}

/**
 * @param property <property> is the name of the system property
 * @return value of system property, or null if it does not exist or its access fails
 */
fun getSystemProperty(property: String): String? = try {
    // possible getting security exception
    System.getProperty(property)
} catch (_: SecurityException) {
    null
}

/**
 * The bounds and the default are widened to Long so the range check happens in getLongProperty.
 * The final toInt cannot lose bits because the checked result lies between two Int bounds.
 */
fun getIntProperty(propertyName: String, defaultValue: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int =
        getLongProperty(propertyName, defaultValue.toLong(), min.toLong(), max.toLong()).toInt()

/**
 * Draws the view at its current size into an ARGB bitmap, saves it as a timestamp-named PNG in the
 * external pictures directory and shares it with text. The view must already be laid out: a zero
 * width or height makes createBitmap throw, and that error is swallowed below with nothing shared.
 */
fun Context.takeScreenShotAndShare(view: View, isFullScreen: Boolean = false, text: String = "") {

    try {
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "${System.currentTimeMillis()}.png")

        FileOutputStream(file).use { out ->

            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            // The Canvas wraps the bitmap, so draw paints this view and its children straight into
            // the pixels that are compressed next.
            view.draw(Canvas(bitmap))

            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
        }
        // shareImage runs only after use has closed the stream, so the file is complete when the
        // receiving app reads it.
        shareImage(file, text)
    } catch (ignored: Throwable) {

    }
}

/**
 * Returns a canonical lowercase host, or null if the input cannot be parsed. Input containing a
 * colon is parsed as IPv6, with optional brackets, and printed in compressed form. Anything else
 * is converted by IDN to ASCII, lowercased and rejected if it is empty or holds control, non-ASCII
 * or reserved characters.
 */
fun String.toCanonicalHost(): String? {
    val host = this
    if (host.contains(":")) {
        // IPv6 address, optionally wrapped in brackets
        val inetAddress = (if (host.startsWith("[") && host.endsWith("]")) {
            decodeIpv6(host, 1, host.length - 1)
        } else {
            decodeIpv6(host, 0, host.length)
        }) ?: return null
        val address = inetAddress.address
        // A 16-byte result is printed as eight hex groups, with the longest run of zero groups
        // collapsed into "::".
        if (address.size == 16) {
            // Find the longest run of zero groups to collapse into "::".
            var longestRunOffset = -1
            var longestRunLength = 0
            // The first pass measures zero runs in bytes and only runs of at least two groups (4
            // bytes) qualify. Because the comparison is strict, ties keep the earlier run. For
            // 2001:db8:0:0:1:0:0:1 both runs are 4 bytes, so the one at offset 4 wins.
            var i = 0
            while (i < address.size) {
                val currentRunOffset = i
                while (i < 16 && address[i].toInt() == 0 && address[i + 1].toInt() == 0) {
                    i += 2
                }
                val currentRunLength = i - currentRunOffset
                if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                    longestRunOffset = currentRunOffset
                    longestRunLength = currentRunLength
                }
                // Steps over the nonzero group that ended the run, or past the end of the address.
                i += 2
            }

            val result = Buffer()
            i = 0
            while (i < address.size) {
                // Separators are written before each group, so a single ':' here, followed by the
                // next group's own ':', gives "2001:db8::1". A run at offset 0 yields "::1". A run
                // reaching byte 16 gets a second ':' so that it ends as "1::".
                if (i == longestRunOffset) {
                    result.writeByte(':'.toInt())
                    i += longestRunLength
                    if (i == 16) result.writeByte(':'.toInt())
                } else {
                    if (i > 0) result.writeByte(':'.toInt())
                    val group = (address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)
                    // Written in hex without leading zeros, so the group 0x0db8 prints as "db8".
                    result.writeHexadecimalUnsignedLong(group.toLong())
                    i += 2
                }
            }
            return result.readUtf8()
        }
        if (address.size != 4) {
            throw AssertionError("Invalid IPv6 address: '$host'")
        }
        return inetAddress.hostAddress
    }

    try {
        // IDN.toASCII converts Unicode labels to their ASCII form and throws
        // IllegalArgumentException on invalid labels, which is caught below. Lowercasing with
        // Locale.US avoids locale-specific case rules such as the Turkish dotless i.
        val result = IDN.toASCII(host).lowercase(Locale.US)
        if (result.isEmpty()) return null

        for (i in 0 until result.length) {
            val c = result[i]
            // Rejects control characters up to 0x1f, DEL and everything above it, and the listed
            // characters that delimit URL parts.
            if (c <= '\u001f' || c >= '\u007f' || " #%/:?@[\\]".indexOf(c) != -1) {
                return null
            }
        }
        return result
    } catch (_: IllegalArgumentException) {
        return null
    }
}

/**
 * Looks at no more than the first 64 bytes and decodes at most 16 code points. Any ISO control
 * character that is not whitespace means the data is not treated as text. An empty buffer returns
 * true, and an EOFException during decoding returns false.
 */
fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        // copyTo copies into a separate buffer without consuming this one, so the caller can still
        // read the whole body afterwards.
        copyTo(prefix, 0L, size.coerceAtMost(64L))
        for (i in 0 until 16) {
            if (prefix.exhausted()) break
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (_: EOFException) {
        return false
    }
}

/**
 * The identity check is needed because Throwable.addSuppressed throws IllegalArgumentException
 * when a throwable tries to suppress itself.
 */
fun addSuppressed(cause: Throwable, exception: Throwable) {
    if (cause !== exception) {
        cause.addSuppressed(exception)
    }
}

/**
 * Works like the standard joinToString, where limit -1 means unlimited. With limit 2 over a, b, c:
 * count 1 appends "a", count 2 appends ", b", count 3 appends ", " and breaks, and truncated
 * follows, giving "a, b, ...". At most limit + 1 elements are pulled, so an endless sequence works
 * when a limit is set.
 */
fun <T> Sequence<T>.joinToString(
        separator: CharSequence = ", ",
        prefix: CharSequence = "",
        postfix: CharSequence = "",
        limit: Int = -1,
        truncated: CharSequence = "...",
        transform: ((T) -> CharSequence)? = null
): String {
    val buffer = StringBuilder()
    buffer.append(prefix)
    var count = 0
    for (element in this) {
        if (++count > 1) buffer.append(separator)
        if (limit >= 0 && count > limit) break
        buffer.appendElement(element, transform)
    }
    if (limit >= 0 && count > limit) buffer.append(truncated)
    buffer.append(postfix)
    return buffer.toString()
}

/**
 * JvmOverloads produces Java overloads for the two defaulted parameters; the call is otherwise
 * passed straight to launch.
 */
@JvmOverloads
fun CoroutineScope.launchCoroutine(
        coroutineContext: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
): Job = launch(coroutineContext, start, block)

/**
 * A failure from call() and the NullPointerException from a null result both go through
 * ExceptionHelper.wrapOrThrow, and what it returns is thrown, so checked exceptions reach the
 * caller unchecked.
 */
fun callRequireNonNull(callable: Callable<Scheduler>): Scheduler {
    try {
        val scheduler = callable.call()
        Objects.requireNonNull(scheduler, "Scheduler Callable result can't be null")
        return scheduler
    } catch (t: Throwable) {
        throw ExceptionHelper.wrapOrThrow(t)
    }
}

fun CoroutineContext.cancel(cause: CancellationException? = null) {
    // A context with no Job element is left unchanged, with no error.
    this[Job]?.cancel(cause)
}

/**
 * The declaration block runs immediately on the new Module, so all its definitions are registered
 * before the module is returned.
 */
fun module(createdAtStart: Boolean = false, isOverride: Boolean = false, moduleDeclaration: Module.() -> Unit): Module {
    val module = Module(createdAtStart, isOverride)
    moduleDeclaration(module)
    return module
}

/**
 * Returns the NavHostFragment found by [fragmentTag], or creates and adds a new one.
 */
fun getNavHostFragment(fragmentManager: FragmentManager, fragmentTag: String, navGraphId: Int, containerId: Int): NavHostFragment {
    // The tag lookup lets a recreated activity reuse the host restored by the FragmentManager
    // instead of adding a second one. A fragment of another type under this tag makes the cast
    // throw ClassCastException.
    val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
    if (existingFragment != null) {
        return existingFragment
    }
    var arguments: Bundle? = null
    // A graph id of 0 means no graph, so the host gets no arguments. Otherwise the id is stored
    // under the argument key that NavHostFragment reads its graph from.
    if (navGraphId != 0) {
        arguments = Bundle()
        arguments.putInt("android-support-nav:fragment:graphId", navGraphId)
    }
    val navHostFragment = NavHostFragment()
    if (arguments != null) {
        navHostFragment.arguments = arguments
    }
    // commitNow attaches the fragment synchronously, so the returned host is already added. Like
    // any commitNow, it throws IllegalStateException after the manager has saved its state.
    fragmentManager.beginTransaction()
            .add(containerId, navHostFragment, fragmentTag)
            .commitNow()
    return navHostFragment
}

/**
 * Linear scan that stops at the first match, comparing with equals. The separate null branch makes
 * a null element match only null entries.
 */
fun <T> Array<out T>.contains(element: T): Boolean {
    var index = -1
    if (element == null) {
        for (i in indices) {
            if (this[i] == null) {
                index = i
                break
            }
        }
    } else {
        for (i in indices) {
            if (element == this[i]) {
                index = i
                break
            }
        }
    }
    return index >= 0
}

/**
 * Null becomes a NullPointerException. The listed types are reported as they are and any other
 * type is wrapped in UndeliverableException. The result goes straight to the current thread's
 * uncaught handler.

 */
fun onError(error: Throwable?) {
    var throwable = error
    if (throwable == null) {
        throwable = NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.")
    } else if (!(throwable is OnErrorNotImplementedException || throwable is IllegalStateException || throwable is NullPointerException
                    || throwable is IllegalArgumentException || throwable is CompositeException)) {
        throwable = UndeliverableException(throwable)
    }
    // The stack trace is printed before the handler runs, so it is visible even if the handler
    // ends the thread or the process.
    throwable.printStackTrace()
    val thread = Thread.currentThread()
    // The thread's own handler is used, or its thread group if it has none, so the error takes the
    // same path as an uncaught crash on this thread.
    thread.uncaughtExceptionHandler.uncaughtException(thread, throwable)
}

fun getErrorResponse(throwable: HttpException): ErrorResponse? {
    try {
        // An OkHttp response body can be read only once, so a second call for the same exception
        // fails inside the try block and returns null. A missing response or body also gives null.
        val json = throwable.response()?.errorBody()?.string()
        if (json != null) {
            return Gson().fromJson(json, ErrorResponse::class.java)
        }
    } catch (exception: Exception) {
    }
    return null
}

/**
 * Parses input[pos, limit) into 16 bytes, or returns null on any syntax error. The variable b
 * counts bytes written, compress marks the byte index just after a "::", and groupOffset remembers
 * where the last hex group began so that group can be parsed again as the first IPv4 octet.
 */
fun decodeIpv6(input: String, pos: Int, limit: Int): InetAddress? {
    val address = ByteArray(16)
    var b = 0
    var compress = -1
    var groupOffset = -1

    var i = pos
    while (i < limit) {
        // Eight groups are already filled and more input remains.
        if (b == address.size) return null // Too many groups.

        // A "::" reserves one zero group (b += 2) before marking compress. Parsing "1::2" writes 1
        // at bytes 0..1, sets compress to 4 and writes 2 at bytes 4..5.
        if (i + 2 <= limit && input.startsWith("::", i)) {
            // Compression "::" delimiter, allowed only once.
            if (compress != -1) return null
            i += 2
            b += 2
            compress = b
            // A trailing "::", as in "1::", ends parsing; the zero-fill below supplies the rest.
            if (i == limit) break
        } else if (b != 0) {
            if (input.startsWith(":", i)) {
                i++
            } else if (input.startsWith(".", i)) {
                // A dotted IPv4 suffix fills the last two groups.
                val addressOffset = b - 2
                var b4 = addressOffset
                var index = groupOffset
                var valid = false
                while (true) {
                    if (index >= limit) {
                        // Valid only when exactly four octets were read and the input ends there.
                        valid = b4 == addressOffset + 4
                        break
                    }
                    if (b4 == address.size) break
                    if (b4 != addressOffset) {
                        if (input[index] != '.') break
                        index++
                    }
                    var octet = 0
                    val octetStart = index
                    var invalid = false
                    while (index < limit) {
                        val c = input[index]
                        if (c < '0' || c > '9') break
                        // Leading zeros are not allowed.
                        if (octet == 0 && octetStart != index) {
                            invalid = true
                            break
                        }
                        octet = octet * 10 + c.toInt() - '0'.toInt()
                        if (octet > 255) {
                            invalid = true
                            break
                        }
                        index++
                    }
                    // An empty octet, as in "1..2", or a non-digit where an octet should start,
                    // ends the parse as invalid.
                    if (invalid || index - octetStart == 0) break
                    address[b4++] = octet.toByte()
                }
                if (!valid) return null
                // The rewind took back two bytes and the four octets add four, so b advances by
                // two. The loop then stops, because an IPv4 suffix must end the address.
                b += 2
                break
            } else {
                return null
            }
        }

        var value = 0
        groupOffset = i
        while (i < limit) {
            // Returns -1 for a character that is not a hex digit, which ends the group.
            val hexDigit = input[i].parseHexDigit()
            if (hexDigit == -1) break
            value = (value shl 4) + hexDigit
            i++
        }
        val groupLength = i - groupOffset
        // A group must have one to four hex digits, so ":" followed by nothing or "12345" is
        // rejected.
        if (groupLength == 0 || groupLength > 4) return null

        address[b++] = (value ushr 8 and 0xff).toByte()
        address[b++] = (value and 0xff).toByte()
    }

    // Fewer than 16 bytes are allowed only when "::" was seen. For "1::2", b is 6 and compress is
    // 4, so bytes 4..5 move to 14..15 and bytes 4..13 are zeroed, giving 1:0:0:0:0:0:0:2.
    if (b != address.size) {
        if (compress == -1) return null
        // Move the groups after "::" to the end and zero-fill the gap.
        System.arraycopy(address, compress, address, address.size - (b - compress), b - compress)
        Arrays.fill(address, compress, compress + (address.size - b), 0.toByte())
    }

    // With a 16-byte array no name lookup takes place. An IPv4-mapped value comes back as an
    // Inet4Address, which toCanonicalHost relies on.
    return InetAddress.getByAddress(address)
}

/**
 * Runs [apiCall] and wraps its outcome; a 403 response shows the error and logs the user out.
 */
suspend fun <T> safeApiCall(apiCall: suspend () -> T): ApiResult<T> {
    // Every Throwable is caught, including a CancellationException, which becomes a GenericError
    // instead of propagating. An IOException gives Empty.INSTANCE. An HttpException gives
    // GenericError with the HTTP code and the parsed body. Anything else gives GenericError with a
    // null code and an empty ErrorResponse. The cast is unchecked because the branches produce
    // different result types.
    @Suppress("UNCHECKED_CAST")
    return (try {
        ApiResult.Success(apiCall())
    } catch (throwable: Throwable) {
        when (throwable) {
            is IOException -> ApiResult.Empty.INSTANCE
            is HttpException -> {
                val code = throwable.code()
                val errorResponse = getErrorResponse(throwable)
                if (code == 403) {
                    // The toast is created on the thread that caught the exception, so the 403
                    // path expects a thread with a Looper. The message is null when the body could
                    // not be parsed.
                    Toast.makeText(App.instance, errorResponse?.message, Toast.LENGTH_LONG).show()
                    logoutAndRestart()
                }
                ApiResult.GenericError(code, errorResponse)
            }
            else -> ApiResult.GenericError(null, ErrorResponse(null, null))
        }
    }) as ApiResult<T>
}

/**
 * Comparing both the upper-case and the lower-case forms covers characters whose case mappings do
 * not round-trip to the same pair.
 */
fun Char.equals(other: Char, ignoreCase: Boolean): Boolean {
    if (this == other) return true
    if (!ignoreCase) return false
    if (Character.toUpperCase(this) == Character.toUpperCase(other)) return true
    return Character.toLowerCase(this) == Character.toLowerCase(other)
}

fun AppCompatActivity.selectImageFromGallery() {
    // The picked image comes back through onActivityResult under the SelectImage request code.
    startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            RequestCode.SelectImage.requestCode)
}

/**
 * Rounds half away from zero into µs, ms or s, then left-pads to width 6. For example, 1_500_000
 * ns gives (1_500_000 + 500_000) / 1_000_000 = 2, so "  2 ms". The boundaries sit at 999_500 so
 * rounding never prints "1000 µs"; 999_500 ns already gives "1 ms".
 */
fun formatDuration(ns: Long): String {
    val s = when {
        ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
        ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
        ns <= 0 -> "${(ns - 500) / 1_000} \u00b5s"
        ns < 999_500 -> "${(ns + 500) / 1_000} \u00b5s"
        ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
        else -> "${(ns + 500_000_000) / 1_000_000_000} s "
    }
    return String.format("%6s", s)
}

fun Fragment.selectImageFromGallery() {
    startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            RequestCode.SelectImage.requestCode)
}

fun Context.galleryAddPic(currentPhotoPath: String) {
    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
    intent.data = Uri.fromFile(File(currentPhotoPath))
    sendBroadcast(intent)
}

fun AppCompatActivity.selectVideoFromGallery() {
    val intent = Intent()
    intent.action = Intent.ACTION_PICK
    intent.type = "video/*"
    // Picks any video through a chooser titled with the app's prompt; the result arrives under the
    // SelectVideo request code.
    startActivityForResult(Intent.createChooser(intent, getString(R.string.your_choose)),
            RequestCode.SelectVideo.requestCode)
}

// return version code
fun getAppVersionCode(): String {

    // Falls back to "1" when the package lookup throws NameNotFoundException; otherwise this is
    // the integer version code as text.
    var versionCode = "1"
    try {
        val pInfo = App.instance.packageManager
                .getPackageInfo(App.instance.packageName, 0)
        versionCode = pInfo.versionCode.toString()
    } catch (e: PackageManager.NameNotFoundException) {

    }

    return versionCode
}

fun Fragment.selectVideoFromGallery() {
    val intent = Intent()
    intent.action = Intent.ACTION_PICK
    intent.type = "video/*"
    startActivityForResult(Intent.createChooser(intent, getString(R.string.your_choose)),
            RequestCode.SelectVideo.requestCode)
}

// return version name
fun getAppVersionName(): String {
    var versionName = "1"
    try {
        // Falls back to "1" only when the package lookup throws.
        versionName = App.instance.packageManager
                .getPackageInfo(App.instance.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {

    }

    return versionName
}

fun Activity.setLocale(lang: String?) {
    // Maps the two region tags to bare languages. Any other value is used as the language
    // unchanged, so "de" stays "de"; a null value reaches the Locale constructor as it is.
    val localeLang = when (lang) {
        "fa-ir" -> "fa"
        "en-us" -> "en"
        else -> lang
    }
    val myLocale = Locale(localeLang)
    // Also sets the process default, so later locale-dependent formatting follows the same
    // language.
    Locale.setDefault(myLocale)
    val res = resources
    val conf = res.configuration
    conf.setLocale(myLocale)
    // Updates this activity's resources in place; views inflated before the call keep their old
    // text until they are recreated.
    res.updateConfiguration(conf, res.displayMetrics)
}

fun Any.getClassSimpleName(): String {
    return this.javaClass.simpleName
}

fun Window.setNavBarLightDark(dark: Boolean) {
    // The light navigation bar flag exists only from API 26, so older versions leave the window
    // untouched.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        return
    }

    val systemUiVisibility = decorView.systemUiVisibility
    // dark = true clears the light flag so light icons are drawn on a dark bar; false sets it.
    val newVisibility = if (dark) {
        systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
    } else {
        systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }
    decorView.systemUiVisibility = newVisibility
}

/**
 * Adds one Contact per phone row, so a person with two numbers appears twice. The query must
 * return a cursor: a null cursor stops at the non-null assertion in the loop condition.
 */
fun Context.getContactLists(): List<Contact> {
    val contactList: MutableList<Contact> = ArrayList()
    val phones = contentResolver?.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null)
    while (phones?.moveToNext()!!) {
        val name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
        val phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
        val contact = Contact(name, phoneNumber)
        contactList.add(contact)
    }
    phones.close()
    return contactList

}

fun Window.setStatusLightDark(dark: Boolean, hasPermission: Boolean) {
    // The light status bar flag exists from API 23. The sense is the reverse of
    // setNavBarLightDark: here dark = true sets the light flag, which draws dark icons.
    // hasPermission is not read.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return
    }


    val systemUiVisibility = decorView.systemUiVisibility
    val newVisibility = if (dark) {
        systemUiVisibility or (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    } else {
        systemUiVisibility and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
    }

    decorView.systemUiVisibility = newVisibility

}

/**
 * Adds the theme and language as query parameters to the contract url.
 */
fun ContractLink.getContractUri(userTheme: String, userLanguage: String?): String {
    // Existing query parameters are kept and the two new ones are appended, with their values
    // encoded by the Uri builder.
    val builtUri = Uri.parse(this.url)
            .buildUpon()
            .appendQueryParameter("theme", userTheme)
            .appendQueryParameter("lang", userLanguage)
            .build()
    return builtUri.toString()
}

fun Window.setupStatusBarUi(headerView: View, statusBarColor: String, statusBarDarkIcon: Boolean) {
    // Only when dark icons are requested on API 23 or later does the window lay out behind the
    // status bar. The header view's flags are replaced by the light status flag, and the system
    // merges it with the window's flags.
    if (statusBarDarkIcon && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        headerView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    // Runs in all cases; the string must be a color that Color.parseColor accepts, such as
    // "#RRGGBB", or it throws IllegalArgumentException.
    this.statusBarColor = Color.parseColor(statusBarColor)

}

/**
 * Adds the theme and language as query parameters to this url.
 */
fun String.getContractUri(userTheme: String, userLanguage: String): String {
    val builtUri = Uri.parse(this)
            .buildUpon()
            .appendQueryParameter("theme", userTheme)
            .appendQueryParameter("lang", userLanguage)
            .build()
    return builtUri.toString()
}

fun Context.shareImage(file: File, s: String?) {
    val intent = Intent(Intent.ACTION_SEND)
    // The authority is the package name plus ".provider", which must match the FileProvider
    // declared in the manifest, and its paths must cover the file; otherwise getUriForFile throws
    // IllegalArgumentException.
    val uri = FileProvider.getUriForFile(this, this.packageName + ".provider", file)
    intent.type = "image/*"
    if (s != null) {
        if (s.isNotEmpty())
            intent.putExtra(Intent.EXTRA_TEXT, s)
    }
    intent.putExtra(Intent.EXTRA_STREAM, uri)
    // The read grant lets the chosen app open the content Uri without any storage permission.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    this.startActivity(Intent.createChooser(intent, "share with ..."))
}

fun Any.getHexAddress(): String {
    // Gives the identity hash in hex, the same value that appears after "@" in the default
    // toString.
    return Integer.toHexString(System.identityHashCode(this))
}

fun Context.showLocation(coordinate: String) {
    // Builds a geo: Uri straight from the coordinate text, with no validation, and hands it to any
    // map app.
    val u = "geo:$coordinate"
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(u)))
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.javaObjectType(): Class<T> {
    val thisJClass = this.java
    // Reference types are returned unchanged. Primitive classes are mapped by name to their boxed
    // classes, so Int::class, whose java class is "int", becomes Integer.
    if (!thisJClass.isPrimitive) return thisJClass
    return when (thisJClass.name) {
        "double" -> Double::class.javaObjectType
        "int" -> Integer::class.java
        "byte" -> Byte::class.javaObjectType
        "char" -> Character::class.java
        "long" -> Long::class.javaObjectType
        "void" -> Void::class.java
        "boolean" -> Boolean::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "short" -> Short::class.javaObjectType
        else -> thisJClass
    } as Class<T>
}

fun CharArray.single(): Char {
    return when (size) {
        // Throws for both an empty and a multi-element array, with a different exception for each.
        0 -> throw NoSuchElementException("Array is empty.")
        1 -> this[0]
        else -> throw IllegalArgumentException("Array has more than one element.")
    }
}

fun getMimeType(url: String, fileUri: Uri): String? {
    // Only a url ending in "jpg", "JPG" or "JPEG" is answered directly as "image/jpeg". Other
    // endings, including "jpeg", ask the content resolver about fileUri, which returns null for
    // unknown types.
    return if (!url.endsWith("jpg") && !url.endsWith("JPG") && !url.endsWith("JPEG"))
        App.instance.contentResolver.getType(fileUri)
    else "image/jpeg"
}

fun Context.smsTo(phone: String, text: String) {
    // The number travels in the scheme-specific part of an sms: Uri, and the body goes in the
    // "sms_body" extra.
    val smsIntent = Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", phone, null))
    smsIntent.putExtra("sms_body", text)
    startActivity(smsIntent)

}

/**
 * @return 1 for portrait, 2 for landscape, 3 for a square display
 */
fun getScreenOrientation(context: Context): Int {
    val defaultDisplay = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
    // Compares the current display size, so the result follows the device's rotation.
    return if (defaultDisplay.width == defaultDisplay.height) 3
    else if (defaultDisplay.width < defaultDisplay.height) 1 else 2
}

fun logoutAndRestart() {
    // Clears every key in the app's main preferences file; apply writes the change in the
    // background.
    val preferences = App.instance.getSharedPreferences("PhonePayNextGeneration", Context.MODE_PRIVATE)

    preferences?.edit()?.clear()?.apply()

    val i = Intent(App.instance, SplashActivity::class.java)
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    // NEW_TASK is required because the activity is started from the application context, not from
    // an activity.
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    App.instance.startActivity(i)
}

fun AssertionError.isAndroidGetsocknameError(): Boolean {
    // True only when a cause is attached and the message contains "getsockname failed".
    return cause != null && message?.contains("getsockname failed") == true
}

fun throwIfFatal(t: Throwable) {
    // Rethrows VM errors, ThreadDeath and linkage errors so that code catching Throwable cannot
    // hide them; any other throwable returns normally.
    if (t is VirtualMachineError) throw t
    if (t is ThreadDeath) throw t
    if (t is LinkageError) throw t
}

/**
 * Only mode 1 counts as cancellable.
 */
fun isCancellableMode(mode: Int): Boolean = mode == 1

fun isFlashSupported(camera: Camera?): Boolean {
    if (camera != null) {
        val parameters = camera.parameters
        // A null flash mode means the camera exposes no flash control.
        if (parameters.flashMode == null) {
            return false
        }
        val supportedFlashModes = parameters.supportedFlashModes
        // A flash counts as supported only if its mode list holds something other than a lone
        // "off".
        if (supportedFlashModes != null && supportedFlashModes.isNotEmpty()
                && !(supportedFlashModes.size == 1 && supportedFlashModes[0] == "off")) {
            return true
        }
    }
    return false
}

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // True only when an active network exists and reports itself connected.
    return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo?.isConnected!!
}

fun ProgressBar.toChangeColor(theme: String) {
    // The dark theme tints the spinner white; every other value uses the gray600 color resource.
    indeterminateTintList = ColorStateList.valueOf(
            if (theme == "dark") Color.WHITE else ContextCompat.getColor(context, R.color.gray600))
}

/**
 * For a Collection, the member addAll is chosen, because members win over extensions, so this does
 * not recurse. Other iterables are added one by one, and the result is true if any single add
 * changed the collection.
 */
fun <T> MutableCollection<in T>.addAll(elements: Iterable<T>): Boolean {
    if (elements is Collection) {
        return addAll(elements)
    }
    var result = false
    for (item in elements) {
        if (add(item)) result = true
    }
    return result
}

fun TextView.toChangeColor(theme: String) {
    // The theme string is used directly as a color, so it must be parseable by Color.parseColor.
    setBackgroundColor(Color.parseColor(theme))
}

/**
 * Check is user connect to send stats
 * don't show any error message
 */
@SuppressLint("MissingPermission")
fun Context.isUserOnline(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // From API 23, any of the five listed transports on the active network counts as online,
    // whether or not it has validated internet access. Older versions use the legacy isConnected
    // flag.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        return capabilities?.run {
            hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                    hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        } ?: false
    } else {
        return connectivityManager.activeNetworkInfo?.run {
            isConnected
        } ?: false
    }
}

fun androidLog(level: Int, message: String, t: Throwable?) {
    // Level 5 logs as WARN; every other level logs as DEBUG.
    val logLevel = if (level == 5) Log.WARN else Log.DEBUG
    var logMessage = message
    if (t != null) {
        logMessage = logMessage + "\n" + Log.getStackTraceString(t)
    }

    // Split by line, then ensure each line fits into Log's maximum length.
    var i = 0
    val length = logMessage.length
    // Splits at newlines and then into chunks of at most 4000 characters under the "OkHttp" tag,
    // so a 9000-character line is logged as 4000, 4000 and 1000. The i++ steps over the newline
    // itself, and an empty message logs nothing.
    while (i < length) {
        var newline = logMessage.indexOf('\n', i)
        newline = if (newline != -1) newline else length
        do {
            val end = minOf(newline, i + 4000)
            Log.println(logLevel, "OkHttp", logMessage.substring(i, end))
            i = end
        } while (i < newline)
        i++
    }
}

fun isWhitespaceOrSpace(c: Char): Boolean {
    // Checking both covers the non-breaking space U+00A0, which isSpaceChar accepts and
    // isWhitespace does not.
    return Character.isWhitespace(c) || Character.isSpaceChar(c)
}

@Throws(IOException::class)
fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    // A transform takes priority. The CharSequence? check also matches null, which Appendable
    // writes as "null"; a Char is appended as a character, and anything else through toString.
    when {
        transform != null -> append(transform(element))
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

fun arrayRangeEquals(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
    // Does no bounds checking of its own, so an out-of-range offset throws from array indexing; a
    // byteCount of 0 returns true.
    for (i in 0 until byteCount) {
        if (a[i + aOffset] != b[i + bOffset]) return false
    }
    return true
}

fun TextView.toReverseChangeColor(theme: String) {
    // The dark theme gets white text and every other theme a near-black color.
    setTextColor(Color.parseColor(if (theme == "dark") "#FFFFFF" else "#0a0b0c"))
}

/**
 * kotlin.lazy with no mode argument is synchronized, so the initializer runs at most once across
 * threads.
 */
fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

/**
 * Returns an immutable list with exactly one element.
 */
fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)

fun Context.logoutAction() {

    // Clears the same preferences file as logoutAndRestart and also removes WebView storage and
    // cookies before restarting at the splash screen.
    val preferences = getSharedPreferences("PhonePayNextGeneration", Context.MODE_PRIVATE)

    preferences?.edit()?.clear()?.apply()

    WebStorage.getInstance().deleteAllData()
    // Creates the sync manager before the cookie manager is used, which older WebView versions
    // require.
    CookieSyncManager.createInstance(this)
    CookieManager.getInstance().removeAllCookie()

    val i = Intent(App.instance, SplashActivity::class.java)
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Started from this context with NEW_TASK and CLEAR_TOP, so it also works when the receiver is
    // not an activity.
    startActivity(i)
}

fun Context.checkCameraFront(): Boolean {
    // Reports whether the device declares a front camera, regardless of camera permission.
    return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
}

fun Context.mailTo(email: String, text: String) {
    // The "message/rfc822" type narrows the chooser to mail apps, and EXTRA_EMAIL must be an array
    // of addresses.
    val emailIntent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            .putExtra(Intent.EXTRA_SUBJECT, "subject")
            .putExtra(Intent.EXTRA_TEXT, text)
            .apply {
                type = "message/rfc822"
            }
    startActivity(Intent.createChooser(emailIntent, getString(R.string.please_enter_your_email)))

}

fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
    // The infix or binds tighter than <, so the first test is negative if either offset or
    // byteCount is negative. Using size - offset avoids overflow from offset + byteCount. With
    // size 6, offset 2 and byteCount 5, the test 4 < 5 throws.
    if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
        throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
    }
}

fun mapCapacity(expectedSize: Int): Int {
    // Sizes a hash map so that expectedSize entries fit under a 0.75 load factor without resizing;
    // 10 gives (10 / 0.75 + 1).toInt() = 14. Negative sizes pass through, sizes below 3 add one,
    // and sizes from 1073741824 up get Int.MAX_VALUE.
    return when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < 1073741824 -> (expectedSize / 0.75F + 1.0F).toInt()
        else -> Int.MAX_VALUE
    }
}

fun checkRadix(radix: Int): Int {
    // The accepted range 2..36 is the span the ten digits plus 26 letters can express.
    if (radix < 2 || radix > 36) {
        throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
    }
    return radix
}

fun <T> timeWithResult(code: () -> T): Pair<T, Double> {
    // Measures elapsed time with nanoTime and returns the result with milliseconds as a Double. If
    // code throws, the exception propagates and nothing is timed.
    val start = System.nanoTime()
    val r = code()
    val result = (System.nanoTime() - start) / 1_000_000.0
    return Pair(r, result)
}

fun Context.clearWebViewCookie() {
    // Clears every WebView cookie for the process, not only those of one site.
    CookieSyncManager.createInstance(this)
    CookieManager.getInstance().removeAllCookie()
}

fun measureMillis(code: () -> Unit): Double {
    // Same timing as timeWithResult for code that returns nothing.
    val start = System.nanoTime()
    code()
    return (System.nanoTime() - start) / 1_000_000.0
}

/** Closes this [Closeable], adding a close failure to [cause] as suppressed.  */
fun Closeable?.closeSuppressing(cause: Throwable?) {
    // A null receiver does nothing. With no cause, a close failure propagates. With a cause, a
    // close failure is attached to it as suppressed, and addSuppressed skips the case where both
    // are the same object.
    when {
        this == null -> {
        }
        cause == null -> close()
        else -> try {
            close()
        } catch (closeException: Throwable) {
            addSuppressed(cause, closeException)
        }
    }
}

fun floorMod(a: Int, b: Int): Int {
    // For a positive b, the result lies in 0 until b, so floorMod(-7, 3) turns -1 into 2. A b of 0
    // throws ArithmeticException.
    val mod = a % b
    return if (mod < 0) mod + b else mod
}

fun <T> Iterable<T>.collectionSizeOrDefault(default: Int): Int {
    // Only a Collection reports its real size; any other Iterable gets the caller's estimate.
    return if (this is Collection<*>) this.size else default
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int {
    // The same reference, including two nulls, compares equal, and null sorts before any value.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return (a as Comparable<Any>).compareTo(b)
}

/**
 * Creates the output file first, then starts the capture intent from the activity. It returns the
 * file's path, or "" when no camera app resolves or the file could not be created. The request
 * code depends on an exact match with BACK_CAMERA's label, while the front-camera extras are added
 * whenever the name contains "front" in any case.
 */
fun Context.openCameraForImage(camera: String, appCompatActivity: AppCompatActivity): String {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    if (intent.resolveActivity(packageManager) != null) {
        var photoFile: File? = null
        try {
            // An IOException leaves photoFile null, so no intent is started and "" is returned.
            photoFile = createImageFile(this)
        } catch (ignored: IOException) {
        }
        if (photoFile != null) {
            // Uses the same provider authority as shareImage; the camera app writes the capture
            // into this Uri.
            val photoUri = FileProvider.getUriForFile(this, "$packageName.provider", photoFile)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            if (camera.lowercase(Locale.getDefault()).contains("front")) {
                val sdk = Build.VERSION.SDK_INT
                // The front-camera extras and their values differ by SDK range, as written; on 26
                // and above both extras are sent.
                if (sdk >= 22 && sdk < 26) {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
                } else if (sdk >= 26) {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
                    intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
                } else {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                }
            }
            // Started from the activity so that the result reaches that activity's
            // onActivityResult.
            appCompatActivity.startActivityForResult(intent,
                    (if (CameraType.BACK_CAMERA.label == camera) RequestCode.CaptureImageBack
                    else RequestCode.CaptureImageFront).requestCode)
        }
        // The path is returned whenever the file exists, even if the user later cancels the
        // capture.
        val absolutePath = photoFile?.absolutePath
        if (absolutePath != null) {
            return absolutePath
        }
    }
    return ""
}

/**
 * Same flow as the activity overload, except that the result is delivered to the fragment.
 */
fun Context.openCameraForImage(camera: String, fragment: Fragment): String {
    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    if (intent.resolveActivity(packageManager) != null) {
        var photoFile: File? = null
        try {
            photoFile = createImageFile(this)
        } catch (ignored: IOException) {
        }
        if (photoFile != null) {
            val photoUri = FileProvider.getUriForFile(this, "$packageName.provider", photoFile)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            if (camera.lowercase(Locale.getDefault()).contains("front")) {
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 22 && sdk < 26) {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
                } else if (sdk >= 26) {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
                    intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
                } else {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                }
            }
            fragment.startActivityForResult(intent,
                    (if (CameraType.BACK_CAMERA.label == camera) RequestCode.CaptureImageBack
                    else RequestCode.CaptureImageFront).requestCode)
        }
        val absolutePath = photoFile?.absolutePath
        if (absolutePath != null) {
            return absolutePath
        }
    }
    return ""
}

/**
 * Video version of openCameraForImage: it creates an MP4 file under the movies directory and uses
 * the video request codes.
 */
fun Context.openCameraForVideo(camera: String, activity: AppCompatActivity): String {
    val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
    if (intent.resolveActivity(packageManager) != null) {
        var videoFile: File? = null
        try {
            videoFile = createVideoFile(this)
        } catch (ignored: IOException) {
        }
        if (videoFile != null) {
            val videoUri = FileProvider.getUriForFile(this, "$packageName.provider", videoFile)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
            if (camera.lowercase(Locale.getDefault()).contains("front")) {
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 22 && sdk < 26) {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
                } else if (sdk >= 26) {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
                    intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
                } else {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                }
            }
            activity.startActivityForResult(intent,
                    (if (CameraType.BACK_CAMERA.label == camera) RequestCode.CaptureVideoBack
                    else RequestCode.CaptureVideoFront).requestCode)
        }
        val absolutePath = videoFile?.absolutePath
        if (absolutePath != null) {
            return absolutePath
        }
    }
    return ""
}

/**
 * Video capture delivered to the fragment, with the same file, extras and request code rules as
 * the activity overload.
 */
fun Context.openCameraForVideo(camera: String, fragment: Fragment): String {
    val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
    if (intent.resolveActivity(packageManager) != null) {
        var videoFile: File? = null
        try {
            videoFile = createVideoFile(this)
        } catch (ignored: IOException) {
        }
        if (videoFile != null) {
            val videoUri = FileProvider.getUriForFile(this, "$packageName.provider", videoFile)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri)
            if (camera.lowercase(Locale.getDefault()).contains("front")) {
                val sdk = Build.VERSION.SDK_INT
                if (sdk >= 22 && sdk < 26) {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
                } else if (sdk >= 26) {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 0)
                    intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
                } else {
                    intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                }
            }
            fragment.startActivityForResult(intent,
                    (if (CameraType.BACK_CAMERA.label == camera) RequestCode.CaptureVideoBack
                    else RequestCode.CaptureVideoFront).requestCode)
        }
        val absolutePath = videoFile?.absolutePath
        if (absolutePath != null) {
            return absolutePath
        }
    }
    return ""
}

@Throws(IOException::class)
fun createImageFile(context: Context): File {
    // Locale.ENGLISH keeps the digits ASCII. createTempFile adds a random part between prefix and
    // suffix, giving "JPEG_<yyyyMMdd_HHmmss>_<random>.jpg", so two calls in the same second do not
    // collide.
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
    val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // If the external directory is unavailable, storageDir is null and createTempFile falls back
    // to the system temporary directory.
    return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir)
}

@Throws(IOException::class)
fun createVideoFile(context: Context): File {
    // Same naming scheme as createImageFile, with the "MP4_" prefix and ".mp4" suffix, under the
    // movies directory.
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(Date())
    val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)
    return File.createTempFile("MP4_${timeStamp}_", ".mp4", storageDir)
}

fun Activity.resetApp(context: Context) {
    // Clears only WebView cookies; unlike the logout helpers, shared preferences are kept.
    context.clearWebViewCookie()
    val i = Intent(App.instance, SplashActivity::class.java)
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // CLEAR_TASK together with NEW_TASK removes the whole existing task, so the splash screen
    // becomes its only activity.
    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(i)
}

fun Context.dial(phone: String) {
    // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
    // needed.
    val callIntent = Intent(Intent.ACTION_DIAL)
    callIntent.data = Uri.parse("tel:$phone")
    startActivity(callIntent)
}

/*
 * Helper extensions for Android contexts and fragments: adding Rx disposables to a composite,
 * naming a timestamped picture file and turning a file into a content URI, checking for an active
 * network, fetching system services, opening an email app chooser and setting the navigation bar
 * colour. The fragment helpers call requireContext or requireActivity, which throw
 * IllegalStateException when the fragment is not attached, so they suit only attached fragments.
 */
@file:JvmName("AndroidUtilsKt")

package app.deeplink

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.ui2.BaseFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.cylara.R

internal fun Disposable.addDisposableTo(disposables: CompositeDisposable) {
    disposables.add(this)
}

internal fun Context.createImageFile(): File {
    val path = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // Locale.ROOT keeps the digits ASCII whatever the device locale, and two calls within the same
    // second produce the same file name.
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ROOT).format(Date())
    val imageFileName = "JPEG_$timeStamp.jpg"
    return File(path, imageFileName)
}


/**
 * The argument is passed to ContextCompat.getColor, so it is treated as a colour resource id.
 */
internal fun Context.resolveColor(attr: Int): Int =
    ContextCompat.getColor(this, attr)


/**
 * True whenever a default network exists, without checking whether it actually reaches the
 * internet.
 */
@SuppressLint("MissingPermission")
internal fun Fragment.hasActiveNetwork(): Boolean {
    val cm = this.getConnectivityManager()
    return cm.activeNetwork != null
}

/** The same check for a fragment passed in. */
@JvmName("hasActiveNetworkOf")
internal fun hasActiveNetwork(fragment: Fragment): Boolean = fragment.hasActiveNetwork()

internal fun Fragment.getConnectivityManager(): ConnectivityManager {
    val context = this.requireContext()
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
    return cm as ConnectivityManager
}

internal fun Context.getFileUri(file: File): Uri {
    // FileProvider.getUriForFile throws IllegalArgumentException unless a provider with this exact
    // authority is declared and its paths cover the file.
    val authority = "$packageName.provider"
    return FileProvider.getUriForFile(this, authority, file)
}

internal val BaseFragment.inputMethodManager
    get() = run {
        val s = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
        s as InputMethodManager
    }

internal fun DialogFragment.openEmailApp() {
    val appName = requireContext().getString(R.string.open_with)
    val plis = requireContext().getString(R.string.no_email_app_found)
    // ACTION_MAIN with CATEGORY_APP_EMAIL launches an email app itself rather than a compose
    // screen; the chooser is titled with the open_with string.
    val emailIntent = Intent(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_APP_EMAIL)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    try {
        startActivity(Intent.createChooser(emailIntent, appName))
    } catch (e: ActivityNotFoundException) {
        val context = requireContext()
        val t = Toast.makeText(context, plis, Toast.LENGTH_SHORT)
        t.show()
    }
}

internal fun Fragment.setNavigationBarColor(color: Int?) {
    // A null colour gives 0, which as ARGB is fully transparent; a non-null value is resolved as a
    // colour resource id.
    requireActivity().window?.navigationBarColor =
        color?.let { ContextCompat.getColor(requireContext(), color) } ?: 0
}

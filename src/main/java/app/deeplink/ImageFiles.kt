package app.deeplink

import android.content.Context
import java.io.File

/** A new file for a photo in the app's pictures folder (see Context.createImageFile). */
fun createImageFile(context: Context): File = context.createImageFile()

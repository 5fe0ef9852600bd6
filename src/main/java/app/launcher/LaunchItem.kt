/*
 * Holds a launchable entry's title, optional icon and optional intent.
 */
package app.launcher

import android.content.Intent
import android.graphics.drawable.Drawable

class LaunchItem internal constructor(val title: String, val icon: Drawable?, val intent: Intent?)

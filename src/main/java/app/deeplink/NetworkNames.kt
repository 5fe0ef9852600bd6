package app.deeplink

import androidx.fragment.app.Fragment

/** A network is connected now (the property form the table screen reads). */
internal val Fragment.hasActiveNetwork: Boolean get() = hasActiveNetwork()

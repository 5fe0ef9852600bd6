package ru.cylara.ui.fragments

import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import app.livedata.DrawerHost

/** Opens the side drawer, which shows the user's details and projects. */
fun Fragment.openUserDetails() {
    (requireActivity() as DrawerHost).drawerLayout()?.openDrawer(GravityCompat.START)
}

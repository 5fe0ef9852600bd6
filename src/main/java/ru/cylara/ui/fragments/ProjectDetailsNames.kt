package ru.cylara.ui.fragments

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import app.project.model.ProjectInfo
import app.ui2.BaseFragment
import app.util.AppUtils
import com.jakewharton.rxbinding4.widget.editorActions
import io.reactivex.rxjava3.core.Observable
import ru.cylara.core.ui.views.ProjectTypeSelectorView
import ru.cylara.core.ui.views.UserView
import ru.cylara.databinding.IncludeProjectColorCodingBinding
import ru.cylara.databinding.IncludeProjectDefaultViewBinding
import ru.cylara.databinding.IncludeProjectDescriptionBinding
import ru.cylara.databinding.IncludeProjectOwnerBinding
import ru.cylara.databinding.IncludeProjectTeamBinding

// Names the project details and create-project screens read on the shared layout
// (fragment_project_details) and on the premium state.

/** The description field. */
val IncludeProjectDescriptionBinding.description: EditText get() = descriptionText

/** The description field, as the keyboard's Done handler reads it. */
val IncludeProjectDescriptionBinding.descriptionInput: EditText get() = descriptionText

/** The "edit" link that opens the team screen. */
val IncludeProjectTeamBinding.editTeam: TextView get() = projectEditTeam

/** The row of team members. */
val IncludeProjectTeamBinding.teamList: RecyclerView get() = trailing

/** The default-view selector. */
val IncludeProjectDefaultViewBinding.appBar: ProjectTypeSelectorView get() = title

/** The row the colour swatches are added to. */
val IncludeProjectColorCodingBinding.colorsContainer: LinearLayout get() = divider

/** The premium hint shown while colours are locked. */
val IncludeProjectColorCodingBinding.premiumLabel: TextView get() = notAvailable

/** The owner row. */
val IncludeProjectOwnerBinding.userView: UserView get() = projectOwner

/** The page where premium is bought. */
val ProjectInfo.purchaseUrl: String? get() = premiumUrl

/** Moves on to [directions] (BaseFragment.navigateTo). */
fun BaseFragment.navigateTo2(directions: NavDirections) = navigateTo(directions)

/** The keyboard actions (EditorInfo.IME_ACTION_*) of [editText]. */
fun AppUtils.bindTextField(editText: EditText): Observable<Int> = editText.editorActions()

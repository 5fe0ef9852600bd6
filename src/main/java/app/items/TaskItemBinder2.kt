/*
 * Binds one task table row from its TaskTableItem and acts as the holder's bind callback. With a
 * non-empty payload list it reads the first payload as a list of changed field keys and refreshes
 * only the views tied to each key. With no payloads it does a full bind. The full bind also passes
 * the row's swipe layout to the shared SwipeViewBinder and sets colours and the check animation
 * frame from the state. It also installs click listeners that forward to TaskCallbacks. The
 * colours come from the delegate that creates this binder.
 */
package app.items

import android.graphics.PorterDuff
import app.dates.planDateInfo
import app.tasks.ui.ItemState
import app.ui.adapters.ClickDelegate
import app.ui.bindings.TaskItemViewBinding
import app.ui.items.TaskTableItem
import app.ui2.setVisible
import app.util.AppUtils
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.cylara.core.ui.model.RepeatType
import swipe.SwipeViewBinder

/**
 * The colour ints are resolved once by TaskItemDelegate2. accentColor tints the avatars in
 * MULTIPLY mode, and the other two are the name text colours for the open and done looks.
 */
class TaskItemBinder2(
    private val itemHolder: AdapterDelegateViewBindingViewHolder<TaskTableItem, TaskItemViewBinding>,
    private val clickListener: TaskCallbacks,
    private val accentColor: Int,
    private val defaultTextColor: Int,
    private val doneTextColor: Int,
    private val selectionTracker: SwipeViewBinder,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        if (payloads.isNotEmpty()) { // partial binding
            with(itemHolder.binding) {
                val task = itemHolder.item
                // Only payloads[0] is read; any later payloads in the list are ignored.
                val changes = payloads[0]
                // If the first payload is not a List, the partial bind changes nothing.
                if (changes is List<*>) {
                    // Each entry is matched against known string keys, and non-string entries or
                    // unknown keys fall through with no effect. For example, ["task_name",
                    // "has_checklist"] updates only the name text and the permanent checklist
                    // icon.
                    for (p in changes) {
                        when {
                             p is String && p == "task_name" -> {
                                taskName.text = task.taskName
                            }
                             // Either key reloads both avatar views, because the loader chooses
                             // between remote image and placeholder by assigneeId but loads
                             // assigneeUrl.
                             p is String && p == "assignee_url" || p is String && p == "assignee_id" -> {
                                AssigneeImageLoader.loadAssigneeImage(
                                    assigneeImage,
                                    task
                                )
                                AssigneeImageLoader.loadAssigneeImage(
                                    assigneeImageAlt,
                                    task
                                )
                            }
                             p is String && p == "description" -> {
                                taskDescription.text = task.description
                                // The description text shows only when the item allows it and the
                                // text is not blank, while the permanent icon depends only on
                                // non-blank text.
                                taskDescription.setVisible(task.shouldShowDescription && task.description.isNotBlank())
                                permanentIconDescription.setVisible(task.description.isNotBlank())
                            }
                             p is String && p == "repeat_id" -> {
                                permanentIconRepeatingTask.setVisible(task.repeatTypeId != RepeatType.NEVER.typeId)
                            }
                             p is String && p == "owner_id" -> {
                                taskAuthor.text = task.taskOwner.name
                                taskAuthorAlt?.text = task.taskOwner.name
                                // shouldShowAuthor is a pair: first drives the main author view
                                // and second the alternate one, which is nullable in the binding,
                                // hence the safe calls.
                                taskAuthor.setVisible(task.shouldShowAuthor.first)
                                taskAuthorAlt?.setVisible(task.shouldShowAuthor.second)
                            }
                             p is String && p == "has_checklist" -> {
                                permanentIconChecklist.setVisible(task.hasChecklist)
                            }
                             p is String && p == "plan_date" -> {
                                val (isTomorrow, dateLabel, dateState) = task.planDate.planDateInfo()
                                // A repeating task counts as done once factDate is set, whatever
                                // its state; any other task counts as done only when its state is
                                // DONE.
                                val isDone = if (AppUtils.isRepeating(task)) task.factDate != null else task.state == ItemState.DONE
                                planDate.setDone(isDone)
                                planDate.setTomorrow(isTomorrow)
                                planDate.setDateLabel(dateLabel)
                                planDate.setState(dateState)
                                planDate.setOnClickListener(DeleteClickListener(
                                    clickListener, task, 1
                                ))
                            }
                             p is String && p == "has_attachment" -> {
                                permanentIconAttachments.setVisible(task.hasAttachments)
                            }
                             p is String && p == "attachment_size" -> {
                                // A counter shows only when the item enables that slot and the
                                // task has attachments, yet its count is updated even while it is
                                // hidden.
                                iconAttachments.setVisible(task.shouldShowFiles.first && task.hasAttachments)
                                iconAttachmentsAlt?.setVisible(task.shouldShowFiles.second && task.hasAttachments)
                                iconAttachments.setCount(task.attachmentsSize)
                                iconAttachmentsAlt?.setCount(task.attachmentsSize)
                            }
                             p is String && p == "checklist_size" -> {
                                iconChecklist.setVisible(task.shouldShowChecklist.first && task.hasChecklist)
                                iconChecklistAlt?.setVisible(task.shouldShowChecklist.second && task.hasChecklist)
                                iconChecklist.setCount(task.checklistSize)
                                iconChecklistAlt?.setCount(task.checklistSize)
                            }
                        }
                    }
                }
            }
        } else { // full binding
            with(itemHolder.binding) {
                val task = itemHolder.item
                val itemView = itemHolder.itemView
                // The swipe layout goes to the shared binder with the current adapter position on
                // every full bind, including after the holder is recycled.
                val position = itemHolder.bindingAdapterPosition
                selectionTracker.bindSwipeLayout(itemView, position)

                taskState.state = task.state
                taskName.text = task.taskName
                val owner = task.taskOwner
                taskAuthor.text = owner.name
                taskAuthorAlt?.text = owner.name
                taskDescription.text = task.description
                // Alternate views are nullable in the binding, so each is touched through a safe
                // call.
                iconAttachments.setVisible(task.shouldShowFiles.first && task.hasAttachments)
                iconAttachmentsAlt?.setVisible(task.shouldShowFiles.second && task.hasAttachments)
                iconChecklist.setVisible(task.shouldShowChecklist.first && task.hasChecklist)
                iconChecklistAlt?.setVisible(task.shouldShowChecklist.second && task.hasChecklist)
                taskAuthor.setVisible(task.shouldShowAuthor.first)
                taskAuthorAlt?.setVisible(task.shouldShowAuthor.second)
                taskDescription.setVisible(task.shouldShowDescription && task.description.isNotBlank())
                permanentIconRepeatingTask.setVisible(AppUtils.isRepeating(task))
                permanentIconAttachments.setVisible(task.hasAttachments)
                permanentIconChecklist.setVisible(task.hasChecklist)
                permanentIconDescription.setVisible(task.description.isNotBlank())
                iconAttachments.setCount(task.attachmentsSize)
                iconAttachmentsAlt?.setCount(task.attachmentsSize)
                iconChecklist.setCount(task.checklistSize)
                iconChecklistAlt?.setCount(task.checklistSize)
                // First flag: main avatar and its click target. Second flag: alternate avatar and
                // its click target.
                val (pImage, pClickable) = task.shouldShowAssignee

                // The image and listener are set only for a shown slot, so a hidden slot keeps
                // whatever an earlier bind left and is only made invisible below.
                if (pImage) {
                    AssigneeImageLoader.loadAssigneeImage(assigneeImage, task)
                    assigneeImageClicker.setOnClickListener(ItemClickListener(clickListener, task, 0))
                }
                if (pClickable) {
                    AssigneeImageLoader.loadAssigneeImage(assigneeImageAlt, task)
                    assigneeImageAltClicker?.setOnClickListener(app.tasks.ui.view.TaskClickListener(clickListener, 6, task))
                }

                // Visibility is set on every full bind whatever the flags are, so slots hidden for
                // this item are hidden again after recycling.
                assigneeImage.setVisible(pImage)
                assigneeImageClicker.setVisible(pImage)
                assigneeImageAlt?.setVisible(pClickable)
                assigneeImageAltClicker?.setVisible(pClickable)
                // text colour, avatar tint and check animation frame depend on the state constant
                when (task.state.ordinal) {
                    // State ordinal 0 with a repeat type other than NEVER and no factDate uses the
                    // default name colour and untinted avatars. Any other ordinal-0 task gets the
                    // done colour and the accent MULTIPLY tint. Colour 0 is fully transparent, so
                    // setColorFilter(0) leaves the avatar looking untinted.
                    0 -> {
                        if ((task.repeatTypeId != RepeatType.NEVER.typeId) && (task.factDate == null)) {
                            taskName.setTextColor(defaultTextColor)
                            assigneeImage.setColorFilter(0)
                            assigneeImageAlt?.setColorFilter(0)
                        } else {
                            taskName.setTextColor(doneTextColor)
                            assigneeImage.setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY)
                            assigneeImageAlt?.setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY)
                        }

                        // The speed sign is normalised to negative whatever it was before, and the
                        // view is then set to frame 10.
                        if (taskStateAnimView.speed > 0f) {
                            taskStateAnimView.speed = -taskStateAnimView.speed
                        }
                        taskStateAnimView.setFrame(10)
                    }
                    // Ordinal 5 always uses the done colour and accent tint and leaves the
                    // animation view as it is.
                    5 -> {
                        taskName.setTextColor(doneTextColor)
                        assigneeImage.setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY)
                        assigneeImageAlt?.setColorFilter(accentColor, PorterDuff.Mode.MULTIPLY)
                    }
                    else -> {
                        taskName.setTextColor(defaultTextColor)
                        assigneeImage.setColorFilter(0)
                        assigneeImageAlt?.setColorFilter(0)
                        // Every other ordinal gets the default colour, no tint, a positive speed
                        // and frame 0.
                        if (taskStateAnimView.speed < 0f) {
                            taskStateAnimView.speed = -taskStateAnimView.speed
                        }
                        taskStateAnimView.setFrame(0)
                    }
                }

                val (isTomorrow, dateLabel, dateState) = task.planDate.planDateInfo()
                // The same done rule as the plan_date payload applies here.
                val isDone = if (AppUtils.isRepeating(task)) task.factDate != null else task.state == ItemState.DONE
                planDate.setDone(isDone)
                planDate.setTomorrow(isTomorrow)
                planDate.setDateLabel(dateLabel)
                planDate.setState(dateState)
                planDate.setOnClickListener(DeleteClickListener(
                    clickListener, task, 1
                ))

                // The row and menu listeners are rebuilt with the current task on each full bind,
                // so their callbacks carry the item now bound.
                val taskClickListener = ItemClickListener(clickListener, task, 1)
                taskView.setOnClickListener(taskClickListener)
                val taskMenuClickListener = ClickDelegate(task, itemHolder.binding, clickListener, 3)
                taskMenuButton.setOnClickListener(taskMenuClickListener)
            }
        }
    }
}

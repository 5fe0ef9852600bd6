/*
 * Gathers stateless helpers used across the UI: lookup of image-loading mappers, fetchers and
 * decoders from a component registry, toolbar wiring and NavController lookup, animation and array
 * utilities, a coroutine timeout runner, color blending, date-range formatting, and task status
 * and icon resolution. The task status methods form one chain: resolveItemStatus and
 * resolveWeekDayStatus choose between resolveExpiredStatus and resolveRepeatStatus, which use
 * isRepeatDay, isDueWithinDay and isInDayRange to test a single calendar day. blendColors depends
 * on toLinear and toSrgb, setupToolbarDefault delegates to setupToolbar, and toObjectArray returns
 * the shared EMPTY_ARRAY for empty input. The only state is immutable attribute arrays, name
 * tables and four interchangeable instances. The instance side adds tag-filtered logging and a
 * Gson object constructor. The file-level suppressions let the code reach non-public library
 * members and make unchecked casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PROPERTY_TYPE")

package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.ToolbarOnDestinationChangedListener
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty
import calendar.CalendarDate
import calendar.daysUntil
import calendar.isBetween
import calendar.minusDays
import entity.doneDate
import entity.doneTimestamps
import entity.id
import entity.repeatDaysOfWeek
import entity.repeatType
import entity.title
import entity.date
import items.currentDate
import items.doneDate
import items.dueDate
import items.repeatType
import items.startDate
import items.doneTimestamps
import items.repeatDaysOfWeek
import calendar.CalendarDateRange
import coil.ComponentRegistry
import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.map.Mapper
import com.google.android.material.chip.ChipGroup
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import entity.TaskEntity
import extensions.TaskExtensions
import helpers.TaskHelpers
import items.SummaryItem
import items.TaskListItem
import items.WeekTaskItem
import java.util.Arrays
import java.util.TreeSet
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.createFailure
import kotlin.math.max
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposeOnCompletion
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.TimeoutCoroutine
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.internal.Symbol
import kotlinx.coroutines.unboxState
import widget.TaskItem
import okio.BufferedSource
import ru.cylara.R
import ru.cylara.core.ui.model.RepeatType
import status.TaskStatus
import summary.SummaryEntity
import androidx.viewbinding.ViewBinding
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.delay
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import app.util.AppUtils

/**
 * Instances have no fields, so they all behave the same. As a Gson ObjectConstructor, each
 * construct call yields a new empty TreeSet. The instance methods v, d and w write under one fixed
 * log tag.
 */
class SharedHelpers : com.google.gson.internal.ObjectConstructor<Any> {
    companion object {

        /**
         * Shared zero-length result that toObjectArray returns for empty input, so every such call
         * gets this same instance.
         */
        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

        /**
         * Shaped like a styleable: a TypedArray obtained with it is read by position, so
         * boardEdges is index 0 and columnSpacing is index 1. Reordering the entries shifts every
         * index.
         */
        @JvmField
        val BOARD_VIEW_ATTRS = intArrayOf(R.attr.boardEdges, R.attr.columnSpacing)

        /**
         * Read by position like BOARD_VIEW_ATTRS. The eleven entries keep this order, from id at
         * index 0 to restoreState at index 10.
         */
        @JvmField
        val NAV_ACTION_ATTRS = intArrayOf(
            android.R.attr.id, R.attr.destination, R.attr.enterAnim, R.attr.exitAnim,
            R.attr.launchSingleTop, R.attr.popEnterAnim, R.attr.popExitAnim, R.attr.popUpTo, R.attr.popUpToInclusive,
            R.attr.popUpToSaveState, R.attr.restoreState
        )

        /**
         * Positions are name 0, defaultValue 1, argType 2 and nullable 3.
         */
        @JvmField
        val NAV_ARGUMENT_ATTRS =
            intArrayOf(android.R.attr.name, android.R.attr.defaultValue, R.attr.argType, R.attr.nullable)

        @JvmField
        val NAV_DEEP_LINK_ATTRS = intArrayOf(android.R.attr.autoVerify, R.attr.action, R.attr.mimeType, R.attr.uri)

        @JvmField
        val NAV_GRAPH_ATTRS = intArrayOf(R.attr.startDestination)

        @JvmField
        val NAVIGATOR_ATTRS = intArrayOf(android.R.attr.label, android.R.attr.id, R.attr.route)

        @JvmField
        val CONDITION_FALSE = Symbol("CONDITION_FALSE")

        @JvmField
        val LIST_EMPTY = Symbol("LIST_EMPTY")

        /**
         * INSTANCE, DEFAULT, SHARED and COMMON are four distinct objects. Because the class holds
         * no state, any of them serves the instance methods equally.
         */
        @JvmField
        val INSTANCE = SharedHelpers()

        @JvmField
        val DEFAULT = SharedHelpers()

        @JvmField
        val SHARED = SharedHelpers()

        /**
         * Seven swipe attributes read by position, from bottomEdgeSwipeOffset at 0 to
         * topEdgeSwipeOffset at 6.
         */
        @JvmField
        val SWIPE_LAYOUT_ATTRS = intArrayOf(
            R.attr.bottomEdgeSwipeOffset, R.attr.clickToClose, R.attr.drag_edge,
            R.attr.leftEdgeSwipeOffset, R.attr.rightEdgeSwipeOffset, R.attr.show_mode, R.attr.topEdgeSwipeOffset
        )

        @JvmField
        val COMMON = SharedHelpers()

        /**
         * Holds 15 names, and USER_PROPERTY_SHORT_NAMES holds the same count, so the two arrays
         * can be indexed in step.
         */
        @JvmField
        val USER_PROPERTY_NAMES = arrayOf(
            "firebase_last_notification", "first_open_time", "first_visit_time",
            "last_deep_link_referrer", "user_id", "last_advertising_id_reset", "first_open_after_install",
            "lifetime_user_engagement", "session_user_engagement", "non_personalized_ads", "ga_session_number",
            "ga_session_id", "last_gclid", "session_number", "session_id"
        )

        @JvmField
        val USER_PROPERTY_SHORT_NAMES = arrayOf(
            "_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi", "_lte", "_se", "_npa",
            "_sno", "_sid", "_lgclid", "_sno", "_sid"
        )

        /**
         * Проверяет, приходится ли дата на день повтора задачи
         */
        @JvmStatic
        fun isRepeatDay(repeatType: Int, repeatDaysOfWeek: List<Int>?, date: LocalDate): Boolean {
            // Every date matches when repeatType equals the DAILY id; that test is skipped if the
            // id is null. Otherwise a date matches when repeatDaysOfWeek holds dayOfWeek.value -
            // 1, so Monday is 0 and Sunday is 6, and a null list never matches. Example: a
            // Wednesday gives index 2.
            val dailyTypeId = RepeatType.DAILY.typeId
            return dailyTypeId != null && repeatType == dailyTypeId ||
                    (repeatDaysOfWeek?.contains(date.dayOfWeek.value - 1) ?: false)
        }

        /**
         * Runs the registry's mappers in order, and each mapper sees the output of the previous
         * one. A mapper applies only if its registered type is assignable from the current value's
         * class and handles() accepts it. With mappers A→B then B→C, an A passes through both and
         * comes out as C. With no match, the input comes back unchanged.
         */
        @JvmStatic
        fun mapData(registry: ComponentRegistry, data: Any): Any {
            var mappedData = data
            val mappers = registry.mappers
            for (i in 0 until mappers.size) {
                val (mapper, type) = mappers[i]
                if (type.isAssignableFrom(mappedData.javaClass)) {
                    // The registry stores mappers with erased types. This cast is unchecked and
                    // relies on the type test just above.
                    mapper as Mapper<Any, *>
                    if (mapper.handles(mappedData)) {
                        mappedData = mapper.map(mappedData)
                    }
                }
            }
            return mappedData
        }

        /**
         * True when the destination, or any graph containing it walking outward, has an id in the
         * set. An empty set always gives false.
         */
        @JvmStatic
        fun matchDestinations(destination: NavDestination, destinationIds: Set<Int>): Boolean =
            destination.hierarchy.any { destinationIds.contains(it.id) }

        // Пустой аниматор растягивает набор на длительность самой долгой анимации
        @JvmStatic
        fun playTogether(animatorSet: AnimatorSet, animators: ArrayList<Animator>) {
            // Finds the end time of the longest animation, including its start delay. Example: 100
            // ms delay plus 200 ms, and a plain 250 ms, give 300.
            var totalDuration = 0L
            for (i in 0 until animators.size) {
                val animator = animators[i]
                totalDuration = max(totalDuration, animator.startDelay + animator.duration)
            }
            val fakeAnimator: Animator = ValueAnimator.ofInt(0, 0)
            fakeAnimator.duration = totalDuration
            // Inserted at the front of the caller's list, which stays modified after the call.
            // With an empty list, the set gets a single zero-length animator.
            animators.add(0, fakeAnimator)
            animatorSet.playTogether(animators)
        }

        /**
         * Turns a coroutine completion state into a Result-style value. An exceptional state
         * becomes a failure wrapping its cause; any other state passes through as the success
         * value.
         */
        @JvmStatic
        fun toResult(state: Any?): Any? =
            if (state is CompletedExceptionally) createFailure(state.cause) else state

        /**
         * Picks the first decoder in registry order whose handles() accepts the source and MIME
         * type, so registration order decides between several capable decoders. If none accepts,
         * it throws IllegalStateException naming the data.
         */
        @JvmStatic
        fun requireDecoder(
            registry: ComponentRegistry,
            data: Any,
            source: BufferedSource,
            mimeType: String?,
        ): Decoder {
            val decoders = registry.decoders
            var decoder: Decoder? = null
            for (i in 0 until decoders.size) {
                val candidate = decoders[i]
                if (candidate.handles(source, mimeType)) {
                    decoder = candidate
                    break
                }
            }
            return checkNotNull(decoder) { "Unable to decode data. No decoder supports: $data" }
        }

        /**
         * Returns the first fetcher whose registered type is assignable from the data's class and
         * whose handles() accepts the data. If none matches, checkNotNull throws
         * IllegalStateException naming the data.
         */
        @JvmStatic
        fun <T : Any> requireFetcher(registry: ComponentRegistry, data: T): Fetcher<T> {
            val fetchers = registry.fetchers
            var result: Pair<Fetcher<out Any>, Class<out Any>>? = null
            for (i in 0 until fetchers.size) {
                val pair = fetchers[i]
                val (fetcher, type) = pair
                if (type.isAssignableFrom(data.javaClass) && (fetcher as Fetcher<Any>).handles(data)) {
                    result = pair
                    break
                }
            }
            checkNotNull(result) { "Unable to fetch data. No fetcher supports: $data" }
            // The cast is unchecked; the type test above is what ties the fetcher to T's runtime
            // class.
            return result.first as Fetcher<T>
        }

        // Суммирует высоту всех родителей, чтобы оверлей высоты учитывал абсолютное значение
        @JvmStatic
        fun setParentAbsoluteElevation(view: View, drawable: MaterialShapeDrawable) {
            // Nothing is computed or set without the elevation overlay. The loop stops at the
            // first parent that is not a View, and the view's own elevation is left out of the
            // sum.
            if (drawable.isElevationOverlayEnabled) {
                var absoluteElevation = 0f
                var parent = view.parent
                while (parent is View) {
                    absoluteElevation += ViewCompat.getElevation(parent)
                    parent = parent.parent
                }
                drawable.setParentAbsoluteElevation(absoluteElevation)
            }
        }

        @JvmStatic
        fun setupToolbar(
            toolbar: Toolbar,
            navController: NavController,
            configuration: AppBarConfiguration,
        ) {
            // The listener updates the toolbar on every destination change. The click handler
            // sends the navigation icon to navigateUp with the same configuration, so both agree
            // on which destinations are top-level.
            navController.addOnDestinationChangedListener(
                ToolbarOnDestinationChangedListener(toolbar, configuration)
            )
            toolbar.setNavigationOnClickListener {
                NavigationUI.navigateUp(navController, configuration)
            }
        }

        @JvmStatic
        fun setupToolbarDefault(
            toolbar: Toolbar,
            navController: NavController
        ) {
            // Reads the graph, so it must already be set. Only the start destination found by
            // findStartDestination, which descends into nested graphs, counts as top-level.
            val graph = navController.graph
            val topLevelDestinationIds = HashSet<Int>()
            topLevelDestinationIds.add(graph.findStartDestination().id)
            // This three-argument constructor is reached through the file-level visibility
            // suppressions. The nulls mean no drawer layout and no fallback up listener.
            setupToolbar(toolbar, navController, AppBarConfiguration(topLevelDestinationIds, null, null))
        }

        /**
         * Конвертирует коллекцию в массив
         */
        @JvmStatic
        fun toObjectArray(collection: Collection<*>): Array<Any?> {
            // Sizes the array from size() but trusts the iterator. If the iterator yields fewer
            // elements, the array is trimmed; if it yields more, the array grows. A collection
            // whose contents change between size() and iteration therefore still converts.
            val size = collection.size
            if (size == 0) return EMPTY_ARRAY
            val iterator = collection.iterator()
            if (!iterator.hasNext()) return EMPTY_ARRAY
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    // check if we have more elements
                    if (!iterator.hasNext()) return result
                    // Grows by about half: i = 4 gives 13 ushr 1 = 6. The unsigned shift keeps the
                    // value positive when i * 3 + 1 wraps past Int.MAX_VALUE.
                    var newSize = (i * 3 + 1) ushr 1
                    // Once growth no longer exceeds i, the length jumps to Int.MAX_VALUE - 2. At
                    // that length, any further element raises OutOfMemoryError.
                    if (newSize <= i) {
                        // overflow
                        if (i >= Int.MAX_VALUE - 2)
                            throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = Arrays.copyOf(result, newSize)
                } else {
                    // check if we have less elements
                    if (!iterator.hasNext()) return Arrays.copyOf(result, i)
                }
            }
        }

        /**
         * Конвертирует коллекцию в массив
         */
        @JvmStatic
        fun toTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            // Follows the toArray(T[]) contract. The caller's array is filled when size() fits;
            // otherwise a new array of the same component type is made. For an empty collection,
            // the given array comes back with slot 0 set to null when it has one.
            val size = collection.size
            if (size == 0) {
                if (array.size > 0) array[0] = null
                return array
            }
            val iterator = collection.iterator()
            if (!iterator.hasNext()) {
                if (array.size > 0) array[0] = null
                return array
            }
            var result = if (size <= array.size) {
                array
            } else {
                // Reflection keeps the argument's runtime element type, so a String[] argument
                // yields a String[] result.
                java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            }
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    // check if we have more elements
                    if (!iterator.hasNext()) return result
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        // overflow
                        if (i >= Int.MAX_VALUE - 2)
                            throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = Arrays.copyOf(result, newSize)
                } else {
                    // check if we have less elements
                    if (!iterator.hasNext()) {
                        // A grown or freshly made array is trimmed to the element count. The
                        // caller's own array is kept, and a null marks where the elements end.
                        // Example: 2 elements in a length-5 array leave slot 2 null and slots 3
                        // and 4 untouched.
                        if (result !== array) {
                            return Arrays.copyOf(result, i)
                        } else {
                            result[i] = null // null-terminate
                            return result
                        }
                    }
                }
            }
        }

        /**
         * Создание объекта модели для вьюхолдера
         */
        @JvmStatic
        fun toSummaryModel(entity: SummaryEntity): SummaryItem =
            SummaryItem(entity.id, entity.name, entity.value)

        /**
         * Создание модели задачи из сущности
         */
        @JvmStatic
        fun toTaskModel(entity: TaskEntity, withBackground: Boolean): TaskItem = TaskItem(
            entity.title,
            entity.id,
            entity.date,
            entity.doneDate,
            entity.repeatType,
            entity.repeatDaysOfWeek,
            entity.doneTimestamps,
            withBackground
        )

        /**
         * Chooses the dialog variant for DialogFragment subclasses and the fragment variant
         * otherwise; both get an empty callback. The factory is cast without a check to a
         * ViewBinding-returning function, so its result must be a ViewBinding.
         */
        @JvmStatic
        fun viewBinding(
            fragment: Fragment,
            viewBindingFactory: (Fragment) -> Any
        ): LifecycleViewBindingProperty<*, *> =
            if (fragment is DialogFragment) {
                by.kirich1409.viewbindingdelegate.dialogFragmentViewBinding({}, viewBindingFactory as (Fragment) -> ViewBinding, true) as LifecycleViewBindingProperty<*, *>
            } else {
                by.kirich1409.viewbindingdelegate.fragmentViewBinding({}, viewBindingFactory as (Fragment) -> ViewBinding, true) as LifecycleViewBindingProperty<*, *>
            }

        // Запускает блок с таймаутом; отмена по собственному таймауту не пробрасывается
        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        suspend fun runWithTimeout(time: Long, block: suspend CoroutineScope.() -> Any?): Any? =
            suspendCoroutineUninterceptedOrReturn { uCont ->
                val coroutine = TimeoutCoroutine<Any?, Any?>(time, uCont)
                // Schedules the timeout on the Delay of the caller's context. The returned handle
                // is disposed when the coroutine completes, so a block that finishes in time
                // leaves no pending timer.
                coroutine.invokeOnCompletionInternal(true,
                    DisposeOnCompletion(
                        coroutine.uCont.context.delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
                    )
                )
                // Starts the block at once on the calling thread, with the timeout coroutine as
                // both scope and continuation. A synchronous throw becomes an exceptional result,
                // so it takes the same completion path as a returned value.
                val result: Any? = try {
                    block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
                } catch (e: Throwable) {
                    CompletedExceptionally(e, false)
                }
                // When suspended, the caller's continuation is resumed later through the timeout
                // coroutine once it completes by value, exception or timeout.
                if (result === COROUTINE_SUSPENDED) {
                    return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
                }
                // Finishes the coroutine with the immediate result. If children are still running,
                // the call must suspend until they finish.
                val state = coroutine.makeCompletingOnce(result)
                if (state === COMPLETING_WAITING_CHILDREN) {
                    return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
                }
                if (state is CompletedExceptionally) {
                    val cause = state.cause
                    // Any failure other than this coroutine's own timeout propagates, including a
                    // timeout that belongs to another coroutine.
                    if (cause !is TimeoutCancellationException || cause.coroutine !== coroutine) {
                        throw cause
                    }
                    // When the own timeout fired but the block also threw, the block's exception
                    // is thrown instead. Otherwise the block's value is returned despite the
                    // timeout.
                    if (result is CompletedExceptionally) {
                        throw result.cause
                    }
                    result
                } else {
                    // On normal completion, unwraps the internal state box to the plain value.
                    state.unboxState()
                }
            }

        /**
         * sRGB decoding of one channel in 0..1. Values up to 0.04045 use the linear segment;
         * higher values use the 2.4 power curve. Example: 0.5 gives about 0.214.
         */
        @JvmStatic
        fun toLinear(value: Float): Float =
            if (value <= 0.04045f) value / 12.92f
            else Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()

        /**
         * Inverse of toLinear, using exponent 1/2.4. Example: 0.214 gives back about 0.5, so a
         * round trip preserves a channel up to rounding.
         */
        @JvmStatic
        fun toSrgb(value: Float): Float =
            if (value <= 0.0031308f) value * 12.92f
            else (Math.pow(value.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()

        /**
         * Throwable.addSuppressed throws IllegalArgumentException when a throwable would suppress
         * itself; the identity check skips that case.
         */
        @JvmStatic
        fun addSuppressedSafely(throwable: Throwable, exception: Throwable) {
            if (throwable !== exception) {
                throwable.addSuppressed(exception)
            }
        }

        /**
         * Определяет статус повторяющейся задачи на дату:
         * DONE, NORMAL, REPEATING_EXPIRED или REPEATING_UNDONE
         */
        @JvmStatic
        fun resolveRepeatStatus(
            date: LocalDate,
            doneTimestamps: List<Long>?,
            repeatType: Int,
            repeatDaysOfWeek: List<Int>?,
            dueDate: LocalDateTime?,
            ignoreDone: Boolean,
            isExpired: Boolean,
        ): TaskStatus {
            // A completion timestamp on the date wins over every other outcome unless ignoreDone
            // is set. A null list counts as no completions.
            if (!ignoreDone && doneTimestamps != null) {
                for (timestamp in doneTimestamps) {
                    if (isInDayRange(date, timestamp)) {
                        return TaskStatus.DONE
                    }
                }
            }
            // dueDate is read here only when the date is a repeat day, so null is allowed
            // otherwise. On a repeat day, a null dueDate makes isDueWithinDay throw
            // NullPointerException.
            if (isRepeatDay(repeatType, repeatDaysOfWeek, date) && isDueWithinDay(dueDate, date)) {
                return TaskStatus.NORMAL
            }
            // Left here: not a repeat day, or due after the next day begins. isExpired only
            // chooses which undone state to return.
            if (isExpired) {
                return TaskStatus.REPEATING_EXPIRED
            }
            return TaskStatus.REPEATING_UNDONE
        }

        /**
         * Определяет статус просроченной повторяющейся задачи на дату:
         * DONE, EXPIRED, DONE_AFTER_FACT_DATE или REPEATING_EXPIRED
         */
        @JvmStatic
        fun resolveExpiredStatus(
            date: LocalDate,
            doneTimestamps: List<Long>?,
            repeatType: Int,
            repeatDaysOfWeek: List<Int>?,
            dueDate: LocalDateTime?,
            ignoreDone: Boolean,
        ): TaskStatus {
            // Same completion check as resolveRepeatStatus, skipped when ignoreDone is set.
            if (!ignoreDone && doneTimestamps != null) {
                for (timestamp in doneTimestamps) {
                    if (isInDayRange(date, timestamp)) {
                        return TaskStatus.DONE
                    }
                }
            }
            // Returns EXPIRED rather than NORMAL; both callers in this class reach this method
            // only when the task started before the date.
            if (isRepeatDay(repeatType, repeatDaysOfWeek, date) && isDueWithinDay(dueDate, date)) {
                return TaskStatus.EXPIRED
            }
            // dueDate must be non-null once this line is reached. On a non-repeat date D, a due
            // time of D+1 00:00 gives REPEATING_EXPIRED, while D+1 00:01 gives
            // DONE_AFTER_FACT_DATE.
            if (dueDate!!.compareTo(date.atStartOfDay().plusDays(1L)) > 0) {
                return TaskStatus.DONE_AFTER_FACT_DATE
            }
            return TaskStatus.REPEATING_EXPIRED
        }

        /**
         * Off the main looper, it signals the observer as the Observer contract requires:
         * onSubscribe with an empty Disposable, then onError. It then returns false so the caller
         * skips its own subscription work. On the main thread, the observer is not touched.
         */
        @JvmStatic
        fun checkMainThread(observer: Observer<*>): Boolean {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                observer.onSubscribe(Disposable.empty())
                observer.onError(
                    IllegalStateException(
                        "Expected to be called on the main thread but was " + Thread.currentThread().name
                    )
                )
                return false
            }
            return true
        }

        /**
         * min is tested before max. Examples: clamp(15, 0, 10) = 10 and clamp(-3, 0, 10) = 0.
         */
        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * Family 1 gives cut corners. 0 and every other value fall back to rounded corners, so
         * unknown values never throw.
         */
        @JvmStatic
        fun createCornerTreatment(cornerFamily: Int): CornerTreatment = when (cornerFamily) {
            0 -> RoundedCornerTreatment()
            1 -> CutCornerTreatment()
            else -> RoundedCornerTreatment()
        }

        /**
         * Cold flow: each collector adds its own watcher and receives selector(view) after every
         * edit, computed on the thread that edits the text. Nothing is sent before the first
         * change. The CONFLATED buffer keeps only the newest value, so a slow collector skips
         * intermediate texts.
         */
        @JvmStatic
        fun text(
            view: EditText,
            selector: (EditText) -> Any?,
        ): Flow<Any?> =
            callbackFlow {
                val watcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                    override fun afterTextChanged(s: Editable?) {
                        // trySend never suspends, and its failure result is dropped.
                        trySend(selector(view))
                    }
                }
                view.addTextChangedListener(watcher)
                // callbackFlow requires this call to keep the producer open until the collector
                // stops, and the watcher is removed at that point.
                awaitClose { view.removeTextChangedListener(watcher) }
            }.buffer(Channel.CONFLATED)


        /**
         * fraction 0 yields colorIn and 1 yields colorOut. RGB channels are blended after toLinear
         * and converted back with toSrgb, while alpha is blended directly. Example: opaque black
         * to opaque white at 0.5 gives linear 0.5, sRGB about 0.735, ×255 = 187.5, rounded to 188,
         * so 0xFFBCBCBC instead of the 0xFF808080 of a plain blend.
         */
        @JvmStatic
        fun blendColors(
            fraction: Float,
            colorIn: Int,
            colorOut: Int,
        ): Int {
            // Equal colors return at once whatever the fraction, skipping every conversion.
            if (colorIn == colorOut) {
                return colorIn
            }
            // Интерполяция каналов цвета в линейном пространстве sRGB
            val colorInA = (colorIn shr 24 and 0xff) / 255f
            val colorInR = toLinear((colorIn shr 16 and 0xff) / 255f)
            val colorInG = toLinear((colorIn shr 8 and 0xff) / 255f)
            val colorInB = toLinear((colorIn and 0xff) / 255f)

            val colorOutA = (colorOut shr 24 and 0xff) / 255f
            val colorOutR = toLinear((colorOut shr 16 and 0xff) / 255f)
            val colorOutG = toLinear((colorOut shr 8 and 0xff) / 255f)
            val colorOutB = toLinear((colorOut and 0xff) / 255f)

            val a = colorInA + fraction * (colorOutA - colorInA)
            val r = colorInR + fraction * (colorOutR - colorInR)
            val g = colorInG + fraction * (colorOutG - colorInG)
            val b = colorInB + fraction * (colorOutB - colorInB)

            val red = toSrgb(r) * 255f
            val green = toSrgb(g) * 255f
            val blue = toSrgb(b) * 255f

            // Math.round on a Float returns an Int; the shifts place alpha in bits 24–31 and blue
            // in bits 0–7.
            return (Math.round(a * 255f) shl 24) or
                    (Math.round(red) shl 16) or
                    (Math.round(green) shl 8) or
                    Math.round(blue)
        }

        /**
         * Search order: first, the fragment and then each ancestor is checked for being a
         * NavHostFragment, or for having one as the primary navigation fragment of its parent
         * FragmentManager. Next comes the fragment's view, then a DialogFragment's window decor
         * view. If all fail, it throws IllegalStateException.
         */
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            var findFragment: Fragment? = fragment
            while (findFragment != null) {
                if (findFragment is NavHostFragment) {
                    return findFragment.navController
                }
                val primaryNavFragment = findFragment.parentFragmentManager.primaryNavigationFragment
                if (primaryNavFragment is NavHostFragment) {
                    return primaryNavFragment.navController
                }
                findFragment = findFragment.parentFragment
            }
            // Reached only when no NavHostFragment was found among the fragment and its ancestors.
            val view = fragment.view
            if (view != null) {
                return Navigation.findNavController(view)
            }
            // Covers a dialog fragment with no view of its own, whose content lives in the dialog
            // window.
            val dialogDecorView = (fragment as? DialogFragment)?.dialog?.window?.decorView
                ?: throw IllegalStateException("Fragment $fragment does not have a NavController set")
            return Navigation.findNavController(dialogDecorView)
        }

        /**
         * getChildAt gives null for an out-of-range index; this turns that into an
         * IndexOutOfBoundsException reporting the index and the child count.
         */
        @JvmStatic
        fun getChildAtOrThrow(group: ChipGroup, position: Int): View = group.getChildAt(position)
            ?: throw IndexOutOfBoundsException("Index: $position, Size: ${group.childCount}")

        /**
         * Lazy: children are read while iterating, not copied when the method is called.
         */
        @JvmStatic
        fun childrenOf(group: ViewGroup): Sequence<View> = group.children

        /**
         * Builds "first - second". The second part always has day and month, plus the year when
         * either date lies outside today's year. The first part has the day only when the months
         * match, day and month when they differ, and day, month and year when both months and
         * years differ. Months compare as month-of-year, so the same month in different years
         * shows only the day. Month names follow the default locale.
         */
        @JvmStatic
        fun formatDateRange(firstDate: LocalDate, secondDate: LocalDate, today: LocalDate): String {
            val dayFormatter = DateTimeFormatter.ofPattern("dd")
            val halfRangeFormatter = DateTimeFormatter.ofPattern(" - dd MMMM")
            val firstYear = firstDate.year
            val secondYear = secondDate.year
            val currentYear = today.year
            // Год выводится, если хотя бы одна из дат не в текущем году
            val endOfWeekFormatter = if (firstYear != currentYear || secondYear != currentYear) {
                DateTimeFormatter.ofPattern(" - dd MMMM yyyy")
            } else {
                halfRangeFormatter
            }
            val startOfWeekFormatter = if (firstDate.month != secondDate.month) DateTimeFormatter.ofPattern("dd MMMM") else dayFormatter
            val dateFormat = if (firstDate.month != secondDate.month && firstYear != secondYear) {
                DateTimeFormatter.ofPattern("dd MMMM yyyy")
            } else {
                startOfWeekFormatter
            }
            return "${dateFormat.format(firstDate)}${endOfWeekFormatter.format(secondDate)}"
        }

        /**
         * Ограничивает диапазон дат неделей вокруг начальной даты
         */
        @JvmStatic
        fun computeWeekRange(
            initialDate: CalendarDate,
            action: CalendarDate?,
            time: CalendarDate?,
        ): CalendarDateRange {
            // The result depends on which of action and time are given, and both bounds are
            // measured against initialDate with daysUntil.
            var firstDateTime = action
            var endDateTime = time
            val resultEnd: CalendarDate
            // With no bounds, the range is the 13 days from initialDate minus 6 through
            // initialDate plus 6.
            if (firstDateTime == null && endDateTime == null) {
                firstDateTime = initialDate.minusDays(6)
                resultEnd = initialDate.plusDays(6)
            } else if (firstDateTime != null && endDateTime == null) {
                // Only a start: a start more than 6 days before initialDate moves to initialDate
                // minus 6. The end is always start plus 6.
                if (firstDateTime.daysUntil(initialDate) > 6) {
                    firstDateTime = initialDate.minusDays(6)
                }
                resultEnd = firstDateTime.plusDays(6)
            } else if (firstDateTime == null && endDateTime != null) {
                // Only an end: mirrors the start case. An end more than 6 days past initialDate
                // moves to initialDate plus 6, and the start becomes end minus 6.
                if (initialDate.daysUntil(endDateTime) > 6) {
                    endDateTime = initialDate.plusDays(6)
                }
                firstDateTime = endDateTime.minusDays(6)
                resultEnd = endDateTime
            } else {
                if (firstDateTime == null || endDateTime == null) {
                    throw IllegalStateException()
                }
                // Both given with initialDate inside: each side is trimmed independently to at
                // most 6 days from initialDate, so the range can span 13 days. With initialDate
                // outside, only a range longer than 6 days is cut; the start is kept and the end
                // becomes start plus 6.
                if (initialDate.isBetween(firstDateTime, endDateTime)) {
                    if (firstDateTime.daysUntil(initialDate) > 6) {
                        firstDateTime = initialDate.minusDays(6)
                    }
                    if (initialDate.daysUntil(endDateTime) > 6) {
                        endDateTime = initialDate.plusDays(6)
                    }
                } else if (firstDateTime.daysUntil(endDateTime) > 6) {
                    endDateTime = firstDateTime.plusDays(6)
                }
                resultEnd = endDateTime
            }
            return CalendarDateRange(firstDateTime, resultEnd)
        }

        /**
         * Side effect: sets taskExpected.isDone to true whenever the task counts as done, meaning
         * a done date is present or a daily or weekly task was completed today. It never sets
         * isDone back to false.
         */
        @JvmStatic
        fun resolveTaskIcon(
            taskExpected: TaskItem,
            fromSummary: Boolean,
        ): Int {
            val doneDate = taskExpected.doneDate
            // Default done icon, kept for done non-repeating tasks and for repeating tasks
            // completed today.
            var icon = R.drawable.ic_tasks_done
            val repeatType = taskExpected.repeatType
            if (doneDate != null) {
                taskExpected.isDone = true
                // A repeating task with a doneDate shows the disabled done icon; a non-repeating
                // one keeps ic_tasks_done.
                if (repeatType != RepeatType.NEVER.typeId) {
                    icon = R.drawable.ic_task_done_disabled
                }
            } else {
                // An undone one-off task gets the expired icon in summaries; otherwise it falls
                // through to the simple icon below.
                if (repeatType == RepeatType.NEVER.typeId) {
                    if (fromSummary) {
                        return R.drawable.ic_task_expired
                    }
                } else {
                    val isDaily = repeatType == RepeatType.DAILY.typeId
                    val doneTimestamps = taskExpected.doneTimestamps
                    if (isDaily) {
                        if (TaskExtensions.isDoneToday(doneTimestamps)) {
                            taskExpected.isDone = true
                            return icon
                        }
                        if (fromSummary) {
                            return R.drawable.ic_task_expired
                        }
                    } else if (repeatType == RepeatType.WEEKLY.typeId) {
                        val defaultIcon = if (fromSummary) R.drawable.ic_task_expired else R.drawable.ic_task_simple
                        // A weekly task with no day list gets the expired icon in summaries and
                        // the simple icon otherwise, without checking completions.
                        val repeatDaysOfWeek = taskExpected.repeatDaysOfWeek ?: return defaultIcon
                        // Today is not a scheduled day: a completion today still counts as done;
                        // otherwise the undone-state icons are used.
                        if (!repeatDaysOfWeek.contains(AppUtils.getCurrentDayOfWeekIndex())) {
                            if (TaskExtensions.isDoneToday(doneTimestamps)) {
                                taskExpected.isDone = true
                                return icon
                            }
                            return if (fromSummary) {
                                R.drawable.ic_task_state_undone_expired
                            } else {
                                R.drawable.ic_task_state_undone_background
                            }
                        }
                        if (TaskExtensions.isDoneToday(doneTimestamps)) {
                            taskExpected.isDone = true
                            return icon
                        }
                        if (fromSummary) {
                            return R.drawable.ic_task_expired
                        }
                    } else if (fromSummary) {
                        return R.drawable.ic_task_expired
                    }
                }
                // Reached by undone tasks outside summaries that did not return earlier:
                // non-repeating tasks, daily tasks not done today, weekly tasks not done on a
                // scheduled day, and other repeat types.
                icon = R.drawable.ic_task_simple
            }
            return icon
        }

        /**
         * Joins the console base address, projectId and packageName into one path, with
         * packageName after the "android:" prefix. Neither argument is escaped.
         */
        @JvmStatic
        fun getPerformanceConsoleUrl(projectId: String, packageName: String): String =
            String.format(
                "%s/project/%s/performance/app/android:%s",
                "https://console.firebase.google.com",
                projectId,
                packageName
            )

        /**
         * Проверяет статус задачи - выполнена, просрочена или обычная
         */
        @JvmStatic
        fun resolveItemStatus(item: TaskListItem, fromPendingSummary: Boolean): TaskStatus {
            // A non-repeating item is DONE, EXPIRED or NORMAL. A repeating item is DONE_DISABLED
            // if it has a doneDate; otherwise it goes to the expired or repeat rules. isRepeating
            // comes from TaskHelpers, while later branches read task.repeatType with !!, so a
            // repeating item needs a non-null repeatType.
            val isRepeating = TaskHelpers.isRepeating(item)
            val startDate = item.startDate
            val doneDate = item.doneDate
            val currentDate = item.currentDate
            val status: TaskStatus
            if (!isRepeating) {
                val startDay = startDate?.toLocalDate()
                // Compares calendar days only: a start earlier today is not expired, but a start
                // yesterday is. A null startDate never expires, and a set startDate requires
                // currentDate.
                val isExpired = if (startDay != null) {
                    startDay.isBefore(currentDate!!.toLocalDate())
                } else {
                    false
                }
                // fromPendingSummary hides a recorded doneDate, so a completed one-off task shows
                // as EXPIRED or NORMAL there.
                status = if (doneDate != null && !fromPendingSummary) {
                    TaskStatus.DONE
                } else if (isExpired) {
                    TaskStatus.EXPIRED
                } else {
                    TaskStatus.NORMAL
                }
            } else if (doneDate != null) {
                // Any doneDate on a repeating item disables it, whatever the date.
                status = TaskStatus.DONE_DISABLED
            } else {
                val task = item.task
                if (startDate != null) {
                    val currentDayStart = currentDate!!.toLocalDate().atStartOfDay()
                    // Started before the current day began: the expired rules apply, with
                    // fromPendingSummary passed as ignoreDone.
                    if (startDate.compareTo(currentDayStart) < 0) {
                        val day = currentDate!!.toLocalDate()
                        return resolveExpiredStatus(
                            day,
                            task.doneTimestamps,
                            task.repeatType!!,
                            task.repeatDaysOfWeek,
                            item.dueDate,
                            fromPendingSummary
                        )
                    }
                }
                // currentDate is required on every repeating path that reaches this point.
                val day = currentDate!!.toLocalDate()
                // No start, or a start on or after the current day begins: the repeat rules apply
                // with isExpired false. This path therefore yields only DONE, NORMAL or
                // REPEATING_UNDONE.
                status = resolveRepeatStatus(
                    day,
                    task.doneTimestamps,
                    task.repeatType!!,
                    task.repeatDaysOfWeek,
                    item.dueDate,
                    fromPendingSummary,
                    false
                )
            }
            return status
        }

        /**
         * Определяет статус задачи на выбранной дате недели
         */
        @JvmStatic
        fun resolveWeekDayStatus(
            item: WeekTaskItem,
            currentDate: LocalDate,
            fromSummary: Boolean,
            fromPendingSummary: Boolean,
        ): TaskStatus {
            // With a doneDate, the item is DONE_DISABLED when the doneDate or any completion
            // timestamp falls on currentDate. Otherwise it is DONE_AFTER_FACT_DATE if done before
            // that day began or due after it ended, and DONE_BEFORE_FACT_DATE if not. Without a
            // doneDate, the expired or repeat rules apply.
            val doneDate = item.doneDate
            val status: TaskStatus
            if (doneDate != null) {
                // doneDate is converted to epoch millis as UTC before the day test.
                if (isInDayRange(currentDate, doneDate.toInstant(ZoneOffset.UTC).toEpochMilli())) {
                    status = TaskStatus.DONE_DISABLED
                } else {
                    val doneTimestamps = item.doneTimestamps
                    if (doneTimestamps != null) {
                        for (timestamp in doneTimestamps) {
                            if (isInDayRange(currentDate, timestamp)) {
                                return TaskStatus.DONE_DISABLED
                            }
                        }
                    }
                    status = if (doneDate.compareTo(currentDate.atStartOfDay()) < 0) {
                        TaskStatus.DONE_AFTER_FACT_DATE
                    } else {
                        // dueDate is required here: this branch runs when the task was done at or
                        // after the start of currentDate but not on that day.
                        val dueDate = item.dueDate!!
                        if (dueDate.compareTo(currentDate.atStartOfDay().plusDays(1L)) > 0) {
                            TaskStatus.DONE_AFTER_FACT_DATE
                        } else {
                            TaskStatus.DONE_BEFORE_FACT_DATE
                        }
                    }
                }
            } else {
                val repeatType = item.repeatType
                val startDate = item.startDate
                status = if (startDate != null && startDate.compareTo(currentDate.atStartOfDay()) < 0) {
                    resolveExpiredStatus(
                        currentDate,
                        item.doneTimestamps,
                        repeatType!!,
                        item.repeatDaysOfWeek,
                        item.dueDate,
                        fromPendingSummary
                    )
                } else {
                    // Unlike resolveItemStatus, fromSummary is passed as isExpired, so summary
                    // views get REPEATING_EXPIRED where the list would show REPEATING_UNDONE.
                    resolveRepeatStatus(
                        currentDate,
                        item.doneTimestamps,
                        repeatType!!,
                        item.repeatDaysOfWeek,
                        item.dueDate,
                        fromPendingSummary,
                        fromSummary
                    )
                }
            }
            return status
        }

        /**
         * Проверяет, что срок не позже начала следующего дня
         */
        @JvmStatic
        fun isDueWithinDay(dueDate: LocalDateTime?, date: LocalDate): Boolean {
            // dueDate must be non-null. The result is false only when dueDate lies after the start
            // of the next day; any moment before the day, up to and including the next midnight,
            // counts. For date D: D-1 23:00 is true, D+1 00:00 is true, and D+1 00:01 is false.
            val compareTo = dueDate!!.compareTo(date.atStartOfDay())
            var result = true
            if (compareTo >= 0) {
                val dayStart = date.atStartOfDay()
                val nextDayStart = date.plusDays(1L).atStartOfDay()
                if (!(dueDate.compareTo(dayStart) >= 0 && dueDate.compareTo(nextDayStart) <= 0)) {
                    result = false
                }
            }
            return result
        }

        @JvmStatic
        fun isInDayRange(date: LocalDate, timestamp: Long): Boolean {
            // The day runs from 00:00 to 23:59:59.999999999 of the date, converted to epoch millis
            // by AppUtils.toEpochMillis. The time zone used there decides which instants fall on
            // the day.
            val dayStart = AppUtils.toEpochMillis(LocalDateTime.of(date, LocalTime.MIN))
            val dayEnd = AppUtils.toEpochMillis(LocalDateTime.of(date, LocalTime.MAX))
            // Both ends are inclusive: a timestamp exactly at dayStart or exactly at dayEnd is
            // counted.
            return timestamp in dayStart..dayEnd
        }
    }

    /**
     * Verbose output appears only when Log.isLoggable allows level 2 for this tag.
     */
    fun v(text: String?) {
        if (canLog(2)) {
            Log.v("FirebaseCrashlytics", text, null)
        }
    }

    /**
     * Level 5 passes canLog without consulting Log.isLoggable, so warnings are always written,
     * with the exception's stack trace when one is given.
     */
    fun w(text: String?, exception: Exception?) {
        if (canLog(5)) {
            Log.w("FirebaseCrashlytics", text, exception)
        }
    }


    /**
     * Levels 4 and above (INFO, WARN, ERROR and ASSERT on Android's scale) are always allowed.
     * Lower levels need the tag enabled through Log.isLoggable, so canLog(3) is false unless the
     * tag is set to DEBUG or lower.
     */
    fun canLog(level: Int): Boolean = 4 <= level || Log.isLoggable(
        "FirebaseCrashlytics",
        level
    )

    /**
     * Each call returns a new empty TreeSet with natural ordering, so elements added to it must be
     * mutually Comparable.
     */
    override fun construct(): Any = TreeSet<Any>()

    /**
     * Debug output needs level 3 enabled for this tag through Log.isLoggable.
     */
    fun d(text: String?) {
        if (canLog(3)) {
            Log.d("FirebaseCrashlytics", text, null)
        }
    }
}

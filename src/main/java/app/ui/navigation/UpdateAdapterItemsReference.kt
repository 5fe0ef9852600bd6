package app.ui.navigation

import kotlin.jvm.internal.FunctionReference
import ru.cylara.ui.fragments.ProjectTableFragment

class UpdateAdapterItemsReference(private val fragment: ProjectTableFragment) : FunctionReference(
    1,
    fragment,
    ProjectTableFragment::class.java,
    "updateAdapterItems",
    "updateAdapterItems(Ljava/util/List;)V",
    0
), Function1<List<*>, Unit> {
    override fun invoke(p1: List<*>) {
        // Items are passed on as Any. This cast does not check element types.
        fragment.updateAdapterItems(p1 as List<Any>)
    }
}

package spinner

/** A thin divider row of the view-type spinner, [heightDp] high. */
class DividerSpinnerItem(val heightDp: Int)

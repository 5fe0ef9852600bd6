package app.checklist

/** Receives the id of the user picked as the project's owner (as OwnerSelectViewHolder and UserSelectableAdapter take it). */
typealias OwnerObserver = (Int) -> Unit

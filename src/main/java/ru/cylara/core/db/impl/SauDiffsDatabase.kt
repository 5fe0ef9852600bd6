/*
 * Abstract Room database base class with eight DAO accessors named first through eighth. Seven of
 * them return ItemCallback types, and the sixth returns SelectionState, all from app.callbacks.
 */
package ru.cylara.core.db.impl

import app.callbacks.ItemCallbackO
import app.callbacks.ItemCallbackI
import app.callbacks.ItemCallbackA
import app.callbacks.ItemCallbackG
import app.callbacks.ItemCallbackC
import app.callbacks.SelectionState
import app.callbacks.ItemCallbackM
import app.callbacks.ItemCallbackE
import androidx.room.RoomDatabase

abstract class SauDiffsDatabase : RoomDatabase() {
    abstract fun getFirstDiffDao(): ItemCallbackA

    abstract fun getSecondDiffDao(): ItemCallbackC

    abstract fun getThirdDiffDao(): ItemCallbackE

    abstract fun getFourthDiffDao(): ItemCallbackG

    abstract fun getFifthDiffDao(): ItemCallbackI

    abstract fun getSixthDiffDao(): SelectionState

    abstract fun getSeventhDiffDao(): ItemCallbackM

    abstract fun getEighthDiffDao(): ItemCallbackO
}

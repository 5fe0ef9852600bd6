package ru.cylara.core.db.impl

import diffs.EighthDiffDao
import diffs.FifthDiffDao
import diffs.FirstDiffDao
import diffs.FourthDiffDao
import diffs.SecondDiffDao
import app.callbacks.SelectionState
import diffs.SeventhDiffDao
import diffs.ThirdDiffDao
import i1.n

/**
 * Getters are named by position only, so choose one by return type. For example, getSixthDiffDao
 * returns SelectionState from app.callbacks.
 */
internal abstract class SauDiffsDatabase : n() {
    abstract fun getFirstDiffDao(): FirstDiffDao

    abstract fun getSecondDiffDao(): SecondDiffDao

    abstract fun getThirdDiffDao(): ThirdDiffDao

    abstract fun getFourthDiffDao(): FourthDiffDao

    abstract fun getFifthDiffDao(): FifthDiffDao

    abstract fun getSixthDiffDao(): SelectionState

    abstract fun getSeventhDiffDao(): SeventhDiffDao

    abstract fun getEighthDiffDao(): EighthDiffDao
}

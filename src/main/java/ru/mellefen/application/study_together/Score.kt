/*
 * Immutable pair of a name and its integer score.
 */
package ru.mellefen.application.study_together

data class Score (
    val name: String,
    val score: Int,
)

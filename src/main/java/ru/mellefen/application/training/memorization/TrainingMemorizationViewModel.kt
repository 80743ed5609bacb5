/*
 * startMemorizationTimerTime shows the next word, advances step and restarts one shared
 * CountDownTimer. That timer's onFinish calls it again, until the countdown of the last word ends
 * and sets isTimerFinish instead.
 */
package ru.mellefen.application.training.memorization

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shows the words one at a time, each with its own countdown of the chosen delay plus one second;
 * the end of the last word's countdown finishes memorization.
 */
class TrainingMemorizationViewModel(
    private val listMemorizationImages: List<String>,
    selectionSpeedImages: Long
) : ViewModel() {
    val step = MutableLiveData(0)
    val lengthListWords = MutableLiveData(listMemorizationImages.size)
    val textWordView = MutableLiveData("")
    val refreshTimerTime = MutableLiveData<Long>()
    val isLastWord = MutableLiveData(false)
    val isTimerFinish = MutableLiveData(false)

    /**
     * With a delay of 3, the countdown lasts 4000 ms and ticks about once a second.
     */
    private val refreshTimer = object : CountDownTimer(selectionSpeedImages * 1000 + 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            refreshTimerTime.value = millisUntilFinished / 1000
        }

        override fun onFinish() {
            if (isLastWord.value == true) isTimerFinish.value = true else startMemorizationTimerTime()
        }
    }

    init {
        startMemorizationTimerTime()
    }

    fun startMemorizationTimerTime() {
        // step counts the words already shown, so it also indexes the next one: with 3 words it
        // goes 0, 1, 2, 3, and the third call sets isLastWord.
        val shown = step.value!!
        if (shown < listMemorizationImages.size) {
            textWordView.value = listMemorizationImages[shown]
            step.value = shown + 1
            isLastWord.value = shown + 1 == listMemorizationImages.size
            refreshTimer.start()
        }
    }

    /**
     * step is kept, so a later start shows the next word rather than the current one again.
     */
    fun stopMemorizationTimerTime() {
        refreshTimer.cancel()
    }

    override fun onCleared() {
        refreshTimer.cancel()
    }
}

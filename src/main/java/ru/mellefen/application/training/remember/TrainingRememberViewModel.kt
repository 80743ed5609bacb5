package ru.mellefen.application.training.remember

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * One step per memorized word: five answers, the right one among other memorized words, padded
 * with empty strings at the end when the list holds fewer than five different words.
 */
class TrainingRememberViewModel : ViewModel() {
    private var listMemorizationImages = emptyList<String>()
    private val rememberingFinished = MutableLiveData(false)
    val rememberStep = MutableLiveData(0)
    val textAnswers = MutableLiveData<List<String>>()

    fun setListMemorizationImages(list: List<String>) {
        listMemorizationImages = list
    }

    fun isRememberingFinished() = rememberingFinished

    fun setAnswers() {
        val step = rememberStep.value!!
        if (step < listMemorizationImages.size) {
            val right = listMemorizationImages[step]
            val answers = (listOf(right) + (listMemorizationImages.distinct() - right).shuffled().take(4)).shuffled()
            textAnswers.value = answers + List(5 - answers.size) { "" }
            rememberStep.value = step + 1
        } else rememberingFinished.value = true
    }
}

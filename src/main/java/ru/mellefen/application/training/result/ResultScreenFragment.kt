/*
 * Grades a training run from the activity-scoped TrainingViewModel. It compares the memorized
 * words with the user's answers position by position and maps the error count to a grade of 0, 1
 * or 2. That grade indexes parallel arrays of animations, titles, colours and phrase sets, so the
 * word list must be set before this screen opens.
 */
package ru.mellefen.application.training.result

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import ru.mellefen.application.R
import ru.mellefen.application.databinding.FragmentResultScreenBinding
import ru.mellefen.application.training.TrainingViewModel

/**
 * Rates the answers as `result` rates a lesson: up to 2 errors very good, up to 4 good, more bad.
 */
class ResultScreenFragment : Fragment() {
    private var _binding: FragmentResultScreenBinding? = null
    private val binding get() = _binding!!
    /**
     * activityViewModels gives the instance held by the activity, which is the one the earlier
     * screens filled.
     */
    private val trainingViewModel: TrainingViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResultScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // !! throws if the word list is still null.
        val images = trainingViewModel.listMemorizationImages.value!!
        // zip stops at the shorter list, so missing answers count as errors: 10 words with 7
        // answers, all of them right, give 7 matched and 3 errors.
        val matched = images.zip(trainingViewModel.listUserAnswers.value.orEmpty()).count { it.first == it.second }
        val errors = images.size - matched
        // For example, 2 errors give 0, 4 give 1 and 5 give 2; each array below lists its entries
        // in that order.
        val rate = if (errors <= 2) 0 else if (errors <= 4) 1 else 2
        // Only grade 0 uses the green animation view.
        val animView = if (rate == 0) binding.ivAnimationGreen else binding.ivAnimation
        animView.setBackgroundResource(intArrayOf(R.drawable.anim_otl, R.drawable.anim_hor, R.drawable.anim_bad)[rate])
        binding.textView1.setText(intArrayOf(R.string.VeryGood, R.string.Good, R.string.Bad)[rate])
        binding.textView1.setTextColor(ContextCompat.getColor(requireContext(),
            intArrayOf(R.color.TextVeryGood, R.color.TextGood, R.color.TextBad)[rate]))
        // Grades 0 and 1 share the good phrases and closing text.
        val phrases = resources.getTextArray(if (rate < 2) R.array.GoodHtml else R.array.BadHtml)
        binding.textView2.text = String.format("%s%s", phrases.random(),
            getString(if (rate < 2) R.string.good_result_education else R.string.result_education))
        binding.textView3.text = String.format("%s%s", getString(R.string.your_result),
            getString(R.string.dividerWordsCount, matched.toString(), images.size.toString()))
        // The start is posted so that it runs after the view is attached, with the background set
        // above already in place.
        animView.post { (animView.background as AnimationDrawable).start() }
        binding.sharebutton.visibility = View.GONE

        // The run's screens pop themselves on the way here, so the one below is the tab that started it.
        val backToTab = View.OnClickListener { findNavController().popBackStack() }
        binding.btnContinue.setOnClickListener(backToTab)
        binding.btnRestart.setOnClickListener(backToTab)
    }
}

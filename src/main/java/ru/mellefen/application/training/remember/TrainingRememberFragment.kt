/*
 * Shows one memorization step of a training session. It copies the image list from the
 * activity-scoped TrainingViewModel into a fragment-scoped TrainingRememberViewModel, then draws a
 * step counter and up to five answer buttons from that view model's LiveData. Each click records
 * the button text in the shared view model and asks for the next answers. When
 * isRememberingFinished becomes true, the fragment navigates to the answer-check screen.
 */
package ru.mellefen.application.training.remember

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import ru.mellefen.application.R
import ru.mellefen.application.databinding.FragmentTrainingRememberBinding
import ru.mellefen.application.training.TrainingViewModel

class TrainingRememberFragment : Fragment() {

    private var _binding: FragmentTrainingRememberBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    private lateinit var rememberViewModel: TrainingRememberViewModel
    /**
     * Scoped to the activity, so answers added here stay visible to other fragments of that
     * activity.
     */
    private val trainingViewModel: TrainingViewModel by activityViewModels()

    private var chosenAnswers = emptyList<String>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rememberViewModel = ViewModelProvider(this)[TrainingRememberViewModel::class.java]

        _binding = FragmentTrainingRememberBinding.inflate(inflater, container, false)

        // If the shared list is still null, the local view model keeps whatever list it already
        // held.
        val listMemorizationImages = trainingViewModel.listMemorizationImages.value
        if (listMemorizationImages != null) {
            rememberViewModel.setListMemorizationImages(listMemorizationImages)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val buttons = arrayListOf(
            binding.Button1,
            binding.Button2,
            binding.Button3,
            binding.Button4,
            binding.Button5,
        )

        binding.apply {
            rememberViewModel.rememberStep.observe(viewLifecycleOwner) {
                // For example, at step 3 with 10 images the arguments are "3" and "10". A null
                // list makes the second argument the text "null".
                stepview.text = getString(
                    R.string.dividerWordsCount,
                    it.toString(),
                    trainingViewModel.listMemorizationImages.value?.size.toString()
                )
            }
            // Empty answers hide their buttons
            rememberViewModel.textAnswers.observe(viewLifecycleOwner) {
                // Needs at least five entries, one per button. A button hidden here is never set
                // back to VISIBLE.
                buttons.forEachIndexed { i, button ->
                    if (it[i] != "") {
                        button.text = it[i]
                    } else button.visibility = View.GONE
                }
            }

            rememberViewModel.isRememberingFinished().observe(viewLifecycleOwner) {
                if (it) {
                    findNavController().navigate(
                        R.id.action_trainingRememberFragment_to_checkAnswerFragment
                    )
                }
            }

            // Only the first step clears the answers and calls setAnswers here; later steps are
            // drawn by button clicks, and a recreated view redraws the answers already set.
            if (rememberViewModel.rememberStep.value == 0) {
                rememberViewModel.textAnswers.value = emptyList()
                rememberViewModel.setAnswers()
            }

            buttons.forEach { button ->
                button.setOnClickListener {
                    chosenAnswers = chosenAnswers + (it as Button).text.toString()
                    trainingViewModel.addUserAnswer(it.text.toString())
                    rememberViewModel.setAnswers()
                }
            }
            // Skipping sets the finished flag directly, and the observer above then navigates
            // away.
            SkipWord.setOnClickListener { rememberViewModel.isRememberingFinished().value = true}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        _binding = null
    }
}

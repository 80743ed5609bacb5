/*
 * Runs one memorization round of a training flow. It builds its own view model from the
 * activity-shared training view model's image list and word delay, then copies that view model's
 * LiveData (step, current word, remaining time, last-word flag) into the bound views. The button
 * restarts the per-word timer, or on the last word moves to the remember screen. A finished timer
 * also moves there. The view binding lives only between onCreateView and onDestroyView.
 */
package ru.mellefen.application.training.memorization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import ru.mellefen.application.R
import ru.mellefen.application.databinding.FragmentTrainingMemorizationBinding
import ru.mellefen.application.training.TrainingViewModel

class TrainingMemorizationFragment : Fragment() {
    private var _binding: FragmentTrainingMemorizationBinding? = null

    private val trainingViewModel: TrainingViewModel by activityViewModels()
    /**
     * Lazy delegate, so the initializer first runs when onViewCreated reads viewModel; both shared
     * values must already be set, or the !! throws.
     */
    private val viewModel: TrainingMemorizationViewModel by viewModelsFactory {
        TrainingMemorizationViewModel(listMemorizationImages = trainingViewModel.listMemorizationImages.value!!,
            selectionSpeedImages = trainingViewModel.wordDelay.value!!)
     }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentTrainingMemorizationBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        // Stops the timer on the activity-scoped view model, not the local one, before the
        // fragment is destroyed.
        trainingViewModel.stopMemorizationTimerTime()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.NextWord.setOnClickListener {
            // A null or false flag takes the else branch, where stopping and then starting
            // restarts the local timer.
            if(viewModel.isLastWord.value == true){
                binding.NextWord.visibility = View.GONE
                findNavController().navigate(R.id.action_trainingMemorizationFragment_to_trainingRememberFragment)
            } else {
                viewModel.stopMemorizationTimerTime()
                viewModel.startMemorizationTimerTime()
            }

        }

        viewModel.step.observe(viewLifecycleOwner, Observer {
            // The total is read once when the step changes and is not observed; step 3 of 10
            // passes "3" and "10" to the format string.
            binding.stepview.setText(getString(R.string.dividerWordsCount,it.toString(), viewModel.lengthListWords.value.toString()))

        })

        viewModel.textWordView.observe(viewLifecycleOwner, Observer {

            binding.WordView2.setText(it)
        })

        viewModel.refreshTimerTime.observe(viewLifecycleOwner, Observer {

            binding.timeview.setText(it.toString())
        })


        viewModel.isLastWord.observe(viewLifecycleOwner, Observer {
            // Only true changes the label; a later false leaves it as it is.
            if(it) {
                binding.NextWord.setText(getString(R.string.SkipWord2))
            }
        })

        viewModel.isTimerFinish.observe(viewLifecycleOwner, Observer {
            if(it){
                findNavController().navigate(R.id.action_trainingMemorizationFragment_to_trainingRememberFragment)
            }
        })
    }



    // Fragment-scoped ViewModel built by the given initializer.
    inline fun <reified T : ViewModel> Fragment.viewModelsFactory(
        noinline viewModelInitialization: () -> T)
            = viewModels<T> {
        object : ViewModelProvider.Factory {
            /**
             * Ignores modelClass and casts the initializer's result unchecked.
             */
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                viewModelInitialization() as VM
        }
    }
}

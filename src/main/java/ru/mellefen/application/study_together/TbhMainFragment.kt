/*
 * Shows a question and up to four user cards. It observes the view model's tbh data with the
 * view's lifecycle, then asks the view model to load it for the user id stored in preferences. On
 * each update it refreshes the question and every card.
 */
package ru.mellefen.application.study_together

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.mellefen.application.databinding.FragmentTbhMainBinding

class TbhMainFragment : Fragment() {

    private var _binding: FragmentTbhMainBinding? = null
    private lateinit var tbhMainViewModel: TbhMainViewModel

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        tbhMainViewModel = ViewModelProvider(this).get(TbhMainViewModel::class.java)

        _binding = FragmentTbhMainBinding.inflate(inflater, container, false)

        // cards and names are parallel lists: index i of each belongs to the same slot.
        val cards = listOf(binding.cardViewUser1, binding.cardViewUser2, binding.cardViewUser3, binding.cardViewUser4)
        val names = listOf(binding.textViewUserName1, binding.textViewUserName2, binding.textViewUserName3, binding.textViewUserName4)
        tbhMainViewModel.tbh.observe(viewLifecycleOwner) {
            binding.textTbhQuestion.text = it.tbhQuestion
            for (i in cards.indices) {
                // getOrNull gives null past the end of users, so with two users, slots 2 and 3 are
                // hidden and their names cleared.
                val user = it.users.getOrNull(i)
                cards[i].visibility = if (user == null) View.GONE else View.VISIBLE
                names[i].text = user?.tbhUserName
            }
        }

        // USER_UUID is kept in the "MainActivity" preferences file (see StudyTogetherFragment).
        val sPref = activity?.getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
        // With no activity or no stored id, the request is sent with an empty id.
        tbhMainViewModel.getWishText(sPref?.getString("USER_UUID", "") ?: "")

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

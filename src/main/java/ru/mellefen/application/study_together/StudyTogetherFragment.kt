/*
 * Shows a screen where the user can join a shared study session, see how many users joined,
 * refresh that count and share the app. A per-install UUID and the last join timestamp live in the
 * "MainActivity" shared preferences. The view model gets the UUID and reports back through
 * LiveData that this fragment observes. A join click asks the view model to send the join and sets
 * an alarm one day later. When isSendJoin turns true the join time is stored, and
 * checkTimeJoinStudy then reads it to keep the button disabled until the next allowed join.
 */
package ru.mellefen.application.study_together

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ru.mellefen.application.R
import ru.mellefen.application.databinding.FragmentStudyTogetherBinding
import ru.mellefen.application.receiver.AlarmReceiver
import java.util.Calendar
import java.util.UUID

class StudyTogetherFragment : Fragment() {

    private var _binding: FragmentStudyTogetherBinding? = null
    private lateinit var studyTogetherViewModel: StudyTogetherViewModel
    private var sPref: SharedPreferences? = null
    /**
     * Works out the next allowed join time from the stored join time and formats the remaining
     * interval for display.
     */
    private val mTime: StudyTogetherTime = StudyTogetherTime()

    private val alarmManager: AlarmManager by lazy {
        requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    /**
     * Fixed request code 0 plus FLAG_UPDATE_CURRENT makes every scheduling reuse one
     * PendingIntent, so a new join replaces the pending alarm instead of adding another.
     */
    private val alarmPendingIntent: PendingIntent by lazy {
        // The lazy block first runs inside the join click handler, when the fragment is attached
        // and context is available.
        val intent = Intent(context, AlarmReceiver::class.java)
        PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    // This property is only valid between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        studyTogetherViewModel = ViewModelProvider(this).get(StudyTogetherViewModel::class.java)

        _binding = FragmentStudyTogetherBinding.inflate(inflater, container, false)

        // Проверяем, установлен ли UUID
        val activity = activity //or getActivity() in fragment
        sPref = activity?.getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
        // A missing key returns the given default, which sends a first run into the branch that
        // generates and stores a new id.
        var verifyUuid = sPref?.getString("USER_UUID", "")
        if (verifyUuid == "") {
            // Первое использование приложения, устанавливаем UUID
            verifyUuid = UUID.randomUUID().toString()
            val ed = sPref?.edit()
            // Устанавливаем UUID
            ed?.putString("USER_UUID", verifyUuid)
            ed?.apply()
        }
        // The view model holds the UUID before any join or count request is made from this view.
        studyTogetherViewModel.UUID = verifyUuid!!

        // Each timer tick recomputes the countdown text; the emitted value itself is not used.
        studyTogetherViewModel.timerTime.observe(viewLifecycleOwner) {
            checkTimeJoinStudy()
        }
        studyTogetherViewModel.refreshTimerTime.observe(viewLifecycleOwner, Observer {
            // The value is in milliseconds, and integer division shows whole seconds: 4999
            // displays as 4.
            binding.textRefreshImgbtn.text = (it / 1000).toString()
        })

        studyTogetherViewModel.isRefresh.observe(viewLifecycleOwner, Observer {
            checkRefreshStatus(it)
        })

        studyTogetherViewModel.isSendJoin.observe(viewLifecycleOwner, Observer {
            // The join is handled once: a new view (another tab, a rotation) is replayed false.
            if (it) {
                writeTimeJoinTogether()
                studyTogetherViewModel.isSendJoin.value = false
            }
        })

        val textView: TextView = binding.textUsersJoin
        studyTogetherViewModel.userCount.observe(viewLifecycleOwner) {
            textView.text = it
        }

        // Exactly one of the count text and the spinner is visible at any time.
        studyTogetherViewModel.isLoading.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.textUsersJoin.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.textUsersJoin.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }
        })

        return binding.root
    }

    /**
     * True locks the refresh button, swaps its icon for the grey border, shows the countdown and
     * starts the view model's refresh timer. False undoes each of these and stops the timer. It
     * runs from the isRefresh observer and from onResume, so the state is rebuilt after the screen
     * returns.
     */
    private fun checkRefreshStatus(isRefreshing: Boolean) {
        if (isRefreshing) {
            binding.btnRefreshUsers.isClickable = false
            binding.btnRefreshUsers.isEnabled = false
            binding.btnRefreshUsers.setImageResource(0)
            binding.btnRefreshUsers.setBackgroundResource(R.drawable.imageview_grey_border)
            binding.textRefreshImgbtn.visibility = View.VISIBLE
            studyTogetherViewModel.startRefreshTimerTime()
        } else {
            binding.btnRefreshUsers.isClickable = true
            binding.btnRefreshUsers.isEnabled = true
            binding.btnRefreshUsers.setImageResource(R.drawable.ic_refresh_24)
            binding.btnRefreshUsers.setBackgroundResource(R.drawable.imageview_green_border)
            binding.textRefreshImgbtn.visibility = View.INVISIBLE
            studyTogetherViewModel.stopRefreshTimerTime()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        checkTimeJoinStudy()
        // A null refresh state is treated as not refreshing.
        checkRefreshStatus(studyTogetherViewModel.isRefresh.value ?: false)
        // The user count is requested again every time the fragment resumes.
        studyTogetherViewModel.getCountJoinUsers()
    }

    /**
     * A stored JOIN_TIME of 0 means no join was recorded, so the button stays enabled. Otherwise,
     * while now is at or before the next join time, the button is disabled and the remaining time
     * is shown. For example, with 90,000 ms left the formatter receives 90,001 ms.
     */
    private fun checkTimeJoinStudy() {
        val timeCurrentMil = System.currentTimeMillis()
        val activity = activity //or getActivity() in fragment
        sPref = activity?.getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
        val joinTime = sPref!!.getLong("JOIN_TIME", 0)
        val nextJoinTime = mTime.getNextJoinTime(joinTime)

        if (System.currentTimeMillis() <= nextJoinTime && joinTime != 0L) {
            binding.btnJoinToMeditation.isEnabled = false
            binding.textNextMeditationTime.text = String.format(
                getString(R.string.confirm_promise),
                mTime.convertMilliSecondsToHMmSs((nextJoinTime - timeCurrentMil) + 1)
            )
        } else {
            binding.textNextMeditationTime.text = getString(R.string.promise_to_learn)
            binding.btnJoinToMeditation.isEnabled = true
            binding.btnJoinToMeditation.text = getString(R.string.JoinTogether)
        }
    }

    /**
     * Builds a plain-text share of three concatenated strings and starts it only if some activity
     * can handle it. A failure to start is printed, not rethrown.
     */
    private fun prepareShareIntent() {

        val pm = context?.packageManager

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT, getString(R.string.share_together) + getString(R.string.Result_google_app) +
                    getString(R.string.Result_tags)
        )

        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        if (shareIntent.resolveActivity(pm!!) != null) {
            try {
                startActivity(shareIntent)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Adding one calendar day keeps the same local wall-clock time across a daylight-saving
     * change, rather than exactly 24 hours.
     */
    private fun schedulePushNotifications(currentTime: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = currentTime
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        // setAndAllowWhileIdle can fire in Doze, but the system may deliver it later than the
        // requested time.
        alarmManager.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            alarmPendingIntent
        )
    }

    private fun showInfoTogether() {
        // Showing an AlertDialog
        val builder_together = AlertDialog.Builder(
            requireContext()
        )

        builder_together.setTitle(getString(R.string.title_info_together))
        builder_together.setMessage(getString(R.string.msg_info_together))
            .setIcon(R.drawable.static_together)
            .setPositiveButton(
                getString(R.string.btn_info_together),
                { dialog, _ -> dialog.cancel() })
        // The only button just cancels the dialog.
        builder_together.show()
    }

    /**
     * Runs once for each join that the server accepted and stamps the current time as the join
     * time, which checkTimeJoinStudy reads.
     */
    private fun writeTimeJoinTogether() {
        val activity = activity //or getActivity() in fragment
        sPref = activity?.getSharedPreferences("MainActivity", Context.MODE_PRIVATE)
        val ed = sPref?.edit()
        ed?.putLong("JOIN_TIME", System.currentTimeMillis())
        ed?.apply()
        // The next timer tick runs checkTimeJoinStudy, which disables the button using the time
        // stored here.
        binding.btnJoinToMeditation.text = getString(R.string.already_join)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The alarm is scheduled at click time, while the join time is stored only when isSendJoin
        // later reports true.
        binding.btnJoinToMeditation.setOnClickListener {
            studyTogetherViewModel.sendJoinStudy(requireContext())
            schedulePushNotifications(System.currentTimeMillis())
        }

        binding.btnRefreshUsers.setOnClickListener {
            studyTogetherViewModel.getCountJoinUsers()
        }

        binding.bottomTogether.setOnClickListener {
            prepareShareIntent()
        }

        binding.animationQuestion.setOnClickListener {
            showInfoTogether()
        }
    }

}

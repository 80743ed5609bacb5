/*
 * Hosts a bottom-navigation screen whose tabs switch destinations in the NavHostFragment held by
 * study_together_fragment_container. onCreate inflates the view binding and looks up that host's
 * NavController. It then ties both the action bar and the bottom bar to the controller and hides
 * the action bar.
 */
package ru.mellefen.application.study_together

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.bottomnavigation.BottomNavigationView

import ru.mellefen.application.R
import ru.mellefen.application.databinding.ActivityStudyTogetherBinding

class StudyTogetherActivity : AppCompatActivity() {

    private lateinit var binding: ActivityStudyTogetherBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityStudyTogetherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navView: BottomNavigationView = binding.togetherNavView

        // The cast throws if the container holds no NavHostFragment, so the layout must declare
        // one there.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.study_together_fragment_container) as NavHostFragment).navController
        // Marking the three tab destinations as top-level keeps the Up arrow off each of them.
        val appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.navigation_together_main, R.id.navigation_together_statistic, R.id.navigation_tbh_main
            )
        )

        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)
        supportActionBar?.hide()
    }
}

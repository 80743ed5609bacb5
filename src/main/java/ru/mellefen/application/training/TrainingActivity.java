/*
 * Hosts the training screens by inflating the layout and connecting the action bar and the bottom
 * navigation view to one navigation controller. Up navigation goes through that controller with
 * the same app bar configuration. When the controller cannot go up, it falls back to the default
 * activity handling.
 */
package ru.mellefen.application.training;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.mellefen.application.R;
import ru.mellefen.application.databinding.ActivityTrainingBinding;

import kotlin.collections.SetsKt;

public final class TrainingActivity extends AppCompatActivity {
    private TrainingViewModel trainingViewModel;
    private ActivityTrainingBinding binding;
    private AppBarConfiguration appBarConfiguration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this activity, so fragments that ask the activity's
        // ViewModelStore get this same instance.
        trainingViewModel = new ViewModelProvider(this)
                .get(TrainingViewModel.class);
        binding = ActivityTrainingBinding.inflate(getLayoutInflater());
        // The content view must be set before findNavController, because the nav host fragment
        // lives in this layout.
        setContentView(binding.getRoot());

        BottomNavigationView navView = binding.navView;
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        NavController navController =
                Navigation.findNavController(this, R.id.nav_host_fragment_activity_training);
        // The fallback listener returns false. So when no up step is possible,
        // NavigationUI.navigateUp returns false and onSupportNavigateUp falls back to the
        // superclass.
        appBarConfiguration = new AppBarConfiguration
                .Builder(SetsKt.setOf(new Integer[]{R.id.navigation_training_words,
                R.id.navigation_training_numbers,
                R.id.navigation_training_images}))
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener(new NavigateUpListener(() -> Boolean.FALSE))
                .build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navView, navController);
    }

    @Override
    public boolean onSupportNavigateUp() {
        return NavigationUI.navigateUp(Navigation.findNavController(this, R.id.nav_host_fragment_activity_training),
                appBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

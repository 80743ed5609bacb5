package ru.mellefen.application.training;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.i0_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.mellefen.application.R;
import ru.mellefen.application.databinding.ActivityTrainingBinding;

import u7.m0_2;

public final class TrainingActivity extends AppCompatActivity {
    private TrainingViewModel trainingViewModel;
    private ActivityTrainingBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is created with this activity as owner, so fragments that take their model
        // from requireActivity() get this same instance.
        trainingViewModel = (TrainingViewModel) new i0_2(this)
                .a(TrainingViewModel.class);
        binding = ActivityTrainingBinding.inflate(getLayoutInflater());
        // The content view is set before the navigation setup below, which refers to
        // nav_host_fragment_activity_training from this layout.
        setContentView(binding.getRoot_2());

        BottomNavigationView navView = binding.navView;
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        androidx.navigation.d_2 navController =
                h1.a_2.a(this, R.id.nav_host_fragment_activity_training);
        // The up-listener wraps a function that always returns false.
        k1.d_2 appBarConfiguration = new k1.d_2
                .a_2(m0_2.g(new Integer[]{R.id.navigation_training_words,
                R.id.navigation_training_numbers,
                R.id.navigation_training_images}))
                .c(null)
                .b(new NavigateUpListener(() -> Boolean.FALSE))
                .a();
        k1.c_2.a(this, navController, appBarConfiguration);
        k1.e_2.a(navView, navController);
    }

    /**
     * Only delegates; nothing owned here needs releasing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

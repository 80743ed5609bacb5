/*
 * Shows one of three training screens in a single container beneath a bottom navigation bar, and
 * swaps them as tabs are picked. onCreate wires the listener, which routes each selection through
 * switchFragment. That method builds a new fragment for the chosen menu id and replaces whatever
 * the container currently holds.
 */
package ru.mellefen.application;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import m8.ImagesFragment;
import m8.NumbersFragment;
import m8.WordsFragment;

public class TrainingActivity extends AppCompatActivity {
    public final BottomNavigationView.OnNavigationItemSelectedListener navigationListener = item -> switchFragment(item);

    private boolean switchFragment(MenuItem item) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment fragment;
        int id = item.getItemId();
        if (id == R.id.navigation_numbers) {
            fragment = new NumbersFragment();
        } else if (id == R.id.navigation_words) {
            fragment = new WordsFragment();
        } else if (id == R.id.navigation_images) {
            fragment = new ImagesFragment();
        } else {
            // Any other id returns false so the navigation view does not mark the item as
            // selected, and the begun transaction is never committed.
            return false;
        }
        // Switching back to a tab builds a fresh fragment instead of reusing the earlier instance.
        transaction.replace(R.id.training_content, fragment).commit();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        BottomNavigationView navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navigationListener);
        // Numbers training is shown first; after a rotation the restored tab stays
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.training_content, new NumbersFragment())
                    .commit();
        }
    }
}

/*
 * Runs the screens that call the network against a server process that the ServerProcess rule
 * starts once for the class, using the app's own NetworkService client. Helpers build JSON bodies,
 * query the third-tab endpoint directly, read the device UUID from MainActivity's preferences and
 * open StudyTogetherActivity from the main menu. Replies arrive asynchronously, so checks wait
 * with ServerProcess.await instead of asserting at once. Other users are added by direct API calls
 * so that counts can be compared with the server's own view.
 */
package ru.mellefen.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import ru.mellefen.application.json.GetTbh;
import ru.mellefen.application.json.TbhUser;
import ru.mellefen.application.receiver.AlarmReceiver;
import ru.mellefen.application.service.NetworkService;
import ru.mellefen.application.study_together.StudyTogetherActivity;
import ru.mellefen.application.study_together.TbhMainFragment;
import ru.mellefen.application.study_together.TogetherDbHelper;

/** The jobs that talk to the server stand-in: Words10's click, joining together, the third tab. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {

    /**
     * One server serves every test in the class, so users created by one test remain for the next.
     * The tests therefore compare against counts read at their own start.
     */
    @ClassRule
    public static final ServerProcess SERVER = new ServerProcess();

    private static RequestBody json(String key, String value) {
        // Builds a single-field JSON object, with the value inserted as given.
        return RequestBody.Companion.create("{\"" + key + "\":\"" + value + "\"}",
                MediaType.Companion.parse("application/json; charset=utf-8"));
    }

    /** The users the server knows, as the third tab's call answers for the caller uuid. */
    private static GetTbh tbh(String uuid) {
        try {
            // execute() runs the call synchronously on the test thread and returns the reply. An
            // IOException becomes an AssertionError, so the lambdas that call this need no throws
            // clause.
            return NetworkService.getInstance().getTbhApi().getWishText(json("user_uuid", uuid)).execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static SharedPreferences prefs() {
        // Activity.getPreferences stores under the activity's class name, so this reads the same
        // store MainActivity writes USER_UUID into.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
    }

    private static String userUuid() {
        return prefs().getString("USER_UUID", "");
    }

    private static StudyTogetherActivity openStudyTogether() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnStudyTogether).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(StudyTogetherActivity.class, open).setup().get();
    }

    @Test
    public void words10OpensTheLinkAndReportsTheClick() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnWords10).performClick();
        Intent link = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(main.getString(R.string.allatraunites), link.getDataString());
        String uuid = userUuid();
        // The probe uuid only has to fetch the user list. Waiting until that list contains this
        // device's uuid shows the click was reported to the server.
        ServerProcess.await(() -> tbh("probe").getUsers().stream().anyMatch(u -> u.getTbhUserUuid().equals(uuid)));
    }

    @Test
    public void joinRaisesTheCountLocksJoinAndSchedulesTheReminder() throws IOException {
        StudyTogetherActivity activity = openStudyTogether();
        TextView count = activity.findViewById(R.id.textUsersJoin);
        View refresh = activity.findViewById(R.id.btn_refresh_users);
        Button join = activity.findViewById(R.id.btn_join_to_meditation);
        // The first load has finished once the count has text and refresh is disabled.
        ServerProcess.await(() -> count.getText().length() > 0 && !refresh.isEnabled());
        int before = Integer.parseInt(count.getText().toString());

        join.performClick();
        // Join is locked once the server accepts, and the count then shows one more than before.
        ServerProcess.await(() -> !join.isEnabled());
        assertEquals(String.valueOf(before + 1), count.getText().toString());
        assertEquals(activity.getString(R.string.already_join), join.getText().toString());
        SQLiteDatabase db = new TogetherDbHelper(activity).getReadableDatabase();
        // The join is also stored locally, as exactly one together row for this uuid.
        ServerProcess.await(() -> DatabaseUtils.queryNumEntries(db, "together", "user_id = ?", new String[] {userUuid()}) == 1);
        TextView next = activity.findViewById(R.id.textNextMeditationTime);
        String prefix = activity.getString(R.string.confirm_promise, "");
        assertTrue(next.getText().toString().startsWith(prefix));
        // The next meditation time must read between 11:59:50 and 12:00:00.
        assertTrue(next.getText().toString().substring(prefix.length()).matches("11:59:5\\d|12:00:00"));
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf(activity.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        long inADay = System.currentTimeMillis() + Duration.ofDays(1).toMillis();
        // The reminder alarm fires within two hours of one day from now and targets AlarmReceiver.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - inADay) < Duration.ofHours(2).toMillis());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Another user joins through the API directly. Ten seconds of looper time let refresh
        // become enabled again.
        NetworkService.getInstance().getJSONApi()
                .createUserTogether(json("user_id", UUID.randomUUID().toString())).execute();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ServerProcess.await(refresh::isEnabled);
        refresh.performClick();
        // Refreshing then shows two more than the starting count and disables refresh again.
        ServerProcess.await(() -> count.getText().toString().equals(String.valueOf(before + 2)) && !refresh.isEnabled());

        // Switching to the statistics tab and back rebuilds the main tab. JOIN_TIME must stay as
        // it was two seconds earlier, and join must stay locked.
        long joinTime = prefs().getLong("JOIN_TIME", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        BottomNavigationView tabs = activity.findViewById(R.id.together_nav_view);
        tabs.setSelectedItemId(R.id.navigation_together_statistic);
        ServerProcess.await(() -> activity.findViewById(R.id.chart) != null);
        tabs.setSelectedItemId(R.id.navigation_together_main);
        ServerProcess.await(() -> activity.findViewById(R.id.btn_join_to_meditation) != null);
        assertEquals(joinTime, prefs().getLong("JOIN_TIME", 0));
        assertFalse(activity.findViewById(R.id.btn_join_to_meditation).isEnabled());
    }

    @Test
    public void thirdTabShowsTheServersQuestionAndUsers() throws IOException {
        // A user is created first so the third tab has at least one user to show.
        NetworkService.getInstance().getJSONApi()
                .createUserTogether(json("user_id", UUID.randomUUID().toString())).execute();
        StudyTogetherActivity activity = openStudyTogether();
        ((BottomNavigationView) activity.findViewById(R.id.together_nav_view)).setSelectedItemId(R.id.navigation_tbh_main);
        ServerProcess.await(() -> activity.findViewById(R.id.textTbhQuestion) != null
                && ((TextView) activity.findViewById(R.id.textTbhQuestion)).getText().length() > 0);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.study_together_fragment_container);
        // The tab shown is TbhMainFragment, as the nav host's primary fragment.
        assertTrue(host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof TbhMainFragment);

        // The expected question and users come from calling the server directly with this device's
        // uuid.
        GetTbh expected = tbh(userUuid());
        assertEquals(expected.getTbhQuestion(), ((TextView) activity.findViewById(R.id.textTbhQuestion)).getText().toString());
        List<TbhUser> users = expected.getUsers();
        assertFalse(users.isEmpty());
        int[] cards = {R.id.cardViewUser1, R.id.cardViewUser2, R.id.cardViewUser3, R.id.cardViewUser4};
        int[] names = {R.id.textViewUserName1, R.id.textViewUserName2, R.id.textViewUserName3, R.id.textViewUserName4};
        // Card i is visible exactly when the server returned more than i users, and visible cards
        // show names in server order. With two users, for example, cards 1 and 2 show and cards 3
        // and 4 are hidden.
        for (int i = 0; i < cards.length; i++) {
            assertEquals(i < users.size(), activity.findViewById(cards[i]).getVisibility() == View.VISIBLE);
            if (i < users.size()) {
                assertEquals(users.get(i).getTbhUserName(), ((TextView) activity.findViewById(names[i])).getText().toString());
            }
        }
    }
}

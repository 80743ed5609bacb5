/*
 * Main menu screen whose buttons all share one click handler. The handler either starts an in-app
 * screen (lesson, level list, competition, study together) or opens an external web page. On
 * creation it sets up the notification channel, locks portrait orientation and copies any missing
 * word-image list files from resources. It also counts launches in the activity's preferences to
 * ask for an in-app review once, makes sure a user identifier exists, and asks the backup manager
 * to back up. The settings menu item opens the option screen.
 */
package ru.mellefen.application;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.util.Objects;
import java.util.UUID;

import ru.mellefen.application.json.SendJson;
import ru.mellefen.application.study_together.StudyTogetherActivity;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
//Главное активити

    private ReviewManager reviewManager;
    /**
     * getPreferences stores these values in a file named after this class. That is the
     * "MainActivity" file MyBackupAgent backs up.
     */
    private SharedPreferences sPref = null;

    /**
     * Preference key for the launch count, kept as a string and rewritten on every onCreate.
     */
    private static final String START_COUNT = "START_COUNT";

    AlarmManager alarmManager = null;


    @Override
    public void onAttachedToWindow(){
        super.onAttachedToWindow();
        // Requests a 32-bit RGBA surface once the window is attached.
        MainActivity.this.getWindow().setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        if (v.getId() == R.id.btnContinue) {
            // задаем начальные условия уровней по имеющимся результатам
            int DayNumber = -1;
            int LessonNumber = -1;
            AdapterHelper helper = new AdapterHelper();
            int tmpCubes[][];
            ObjectInputStream stream = null;
            try {
                // The results file holds a serialized int[][] table. Any read or cast failure,
                // including a missing file on first run, falls back to an all-zero 50x50 table,
                // which leads to day 0, lesson 0.
                stream = new ObjectInputStream(openFileInput("res-records"));
                tmpCubes = (int[][]) stream.readObject();
                stream.close();
            } catch (IOException | ClassNotFoundException e) {
                tmpCubes = new int[50][50];
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Scans days in order, then lessons within each day, and keeps only the first zero
            // cell, so the first unfinished lesson wins. Example: if every cell of day 0 is
            // nonzero and tmpCubes[1][0] is 0, the lesson opens at day 1, lesson 0.
            for (int i = 0; i < helper.everyDay.length; i++) {
                for (int j = 0; j < helper.everyDay[i].length; j++) {
                    if (tmpCubes[i][j] == 0) {
                        if (DayNumber == -1) {
                            DayNumber = i;
                            LessonNumber = j;
                        }
                    }
                }
            }
            // When every cell checked is nonzero, the lesson starts again from the first day and
            // lesson.
            if (DayNumber == -1) {
                DayNumber = 0;
                LessonNumber = 0;
            }
            intent = new Intent(this, lesson.class);
            intent.putExtra("DayNumber", DayNumber);
            intent.putExtra("LessonNumber", LessonNumber);

        } else if (v.getId() == R.id.btnlvlList) {
            intent = new Intent();
            intent.setClass(this, lvlDay.class);

        } else if (v.getId() == R.id.btnExit) {
            intent = new Intent();
            intent.setClass(this, competition.class);

        } else if (v.getId() == R.id.VkButton) {
            //Переход в группу Вконтакте
            Uri webpage = Uri.parse("http://vk.com/example-group");
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(webIntent);
            // External links return here so the shared startActivity at the end never runs with a
            // null intent.
            return;

        } else if (v.getId() == R.id.FbButton) {
            //Переход в фейсбук
            Uri webpage = Uri.parse("http://fb.com/ExampleApps");
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(webIntent);
            return;
        } else if (v.getId() == R.id.TelegramButton) {
            //Переход в Telegram
            Uri webpage = Uri.parse("https://t.me/example_channel");
            Intent TelegramIntent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(TelegramIntent);
            return;
        } else if (v.getId() == R.id.btnWords10) {
            //Открываем страницу по ссылке из ресурсов
            Uri Words10 = Uri.parse(getString(R.string.allatraunites));
            Intent Words10Intent = new Intent(Intent.ACTION_VIEW, Words10);
            startActivity(Words10Intent);
            //Проверяем идентификатор пользователя
            sPref = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor ed = sPref.edit(); //для сохранения предпочтений
            // An identifier is generated here only if onCreate has not already stored one. apply
            // saves it asynchronously.
            String USER_UUID = sPref.getString("USER_UUID", "");
            if (Objects.equals(USER_UUID, "")) { //Если идентификатор еще не создан
                //создаем его и сохраняем в настройках
                ed.putString("USER_UUID", UUID.randomUUID().toString());
            }
            ed.apply();
            // Reports the join using the identifier value read above.
            SendJson sj = new SendJson();
            sj.sendJoinMeditation(USER_UUID);
            return;
        } else if (v.getId() == R.id.btnStudyTogether) {
            intent = new Intent();
            intent.setClass(this, StudyTogetherActivity.class);
        } else {
            // Clicks from any other view start nothing.
            return;
        }
        // Only the branches that build an in-app intent reach this call.
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //создаем канал уведомлений
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android 8.0. Creating one with the same id on
            // every launch does not add a second channel, and low importance means it makes no
            // sound.
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_name);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW));
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //прошу не пытаться повернуть экран
        setVolumeControlStream(AudioManager.STREAM_MUSIC); //регулятором громкости устанавливаем громкость мелодии
        ActionBar ab = getSupportActionBar();
        // Throws if the theme provides no action bar, before the custom view is set on it.
        Objects.requireNonNull(ab);
        ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_SHOW_CUSTOM);
        ab.setCustomView(R.xml.custom_menu);

        // Created before the launch-count check below, which uses it to request the review.
        reviewManager = ReviewManagerFactory.create(this);
        //Подключаем кнопки на экране
        final Button btnCont = (Button) findViewById(R.id.btnContinue);
        btnCont.setOnClickListener(this);
        final Button btnLvl = (Button) findViewById(R.id.btnlvlList);
        btnLvl.setOnClickListener(this);
        final Button btnWords10 = (Button) findViewById(R.id.btnWords10);
        btnWords10.setOnClickListener(this);
        final Button btnExit = (Button) findViewById(R.id.btnExit);
        btnExit.setOnClickListener(this);
        final ImageButton btnVkButton = (ImageButton) findViewById(R.id.VkButton);
        btnVkButton.setOnClickListener(this);
        final ImageButton btnFbButton = (ImageButton) findViewById(R.id.FbButton);
        btnFbButton.setOnClickListener(this);
        final ImageButton btnTelegramButton = (ImageButton) findViewById(R.id.TelegramButton);
        btnTelegramButton.setOnClickListener(this);
        final Button btnStudyTogether = (Button) findViewById(R.id.btnStudyTogether);
        btnStudyTogether.setOnClickListener(this);
        //Проверяем наличие прорисованных изображений слов
        verifyImages("Numbers", R.array.Numbers_images);
        verifyImages("Alphabet", R.array.Alphabet_images);
        verifyImages("Months", R.array.Months_images);
        verifyImages("MenNames", R.array.Men_names_images);
        verifyImages("WomenNames", R.array.Women_names_images);
        verifyCiceronImages();

        //Проверка запуска программы 6 раз и предложение поставить оценку
        sPref = getPreferences(MODE_PRIVATE);
        String strCnt;
        strCnt = sPref.getString(START_COUNT, "0");
        // The count starts as "0". The first launch reads 0 and stores 1, so the review is asked
        // for only on the seventh launch, which reads 6.
        int startCnt = Integer.parseInt(strCnt);
        if (startCnt == 6) {
            // Both review calls are asynchronous. A failed request is skipped, and the result of
            // launching the flow is not used.
            reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    reviewManager.launchReviewFlow(MainActivity.this, reviewInfo).addOnCompleteListener(task2 -> {return;});
                }
            });
        }
        SharedPreferences.Editor ed = sPref.edit(); //для сохранения предпочтений
        startCnt++;
        ed.putString(START_COUNT, String.valueOf(startCnt));
        //проверим, есть ли идентификатор пользователя
        String USER_UUID = sPref.getString("USER_UUID", "");
        // Generates the identifier only once; later launches keep the stored value.
        if (Objects.equals(USER_UUID, "")) { //Если идентификатора еще нет
            //создаем новый идентификатор и сохраняем его в SharedPreferences
            USER_UUID = UUID.randomUUID().toString();
            ed.putString("USER_UUID", USER_UUID);
        }
        // One apply saves both the incremented count and any new identifier.
        ed.apply();

        //Сообщаем об изменении данных для резервного копирования
        MyBackupAgent.requestBackup(getBaseContext());

        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
    } //onCreate

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {// Inflate the menu; this adds items to the action bar if it is present.
        // Inflates the main menu into the action bar; returning true makes it shown.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    } //onCreateOptionsMenu

    @Override
        public boolean onOptionsItemSelected(MenuItem item) {// Handle item selection
            // Opens the settings screen, then still passes the item on to the superclass.
            if (item.getItemId() == R.id.action_settings) {// launch some activity
                Intent intent = new Intent();
                intent.setClass(this, option.class); // класс активити, которую надо запустить через кнопку настроек в системной панели
                startActivity(intent);
            }
            return super.onOptionsItemSelected(item);
        } //onOptionsItemSelected

    private void verifyCiceronImages() {
        // Unlike the other word lists, this one has no resource to copy from, so a missing file is
        // created empty.
        final String filename = "Ciceron";
        BufferedReader reader = null;
        try {//открываем файл на чтение
            reader = new BufferedReader(
                    new InputStreamReader(openFileInput(filename)));

        }//Если файл не удается открыть (например, при первоначальной установке, он не существует)
        catch (FileNotFoundException e) {
            //создаем пустой файл
            BufferedWriter writerCiceron = null;
            try {
                // Opening with MODE_PRIVATE creates the file, and closing it at once leaves it
                // empty.
                writerCiceron = new BufferedWriter(
                        new OutputStreamWriter(openFileOutput(filename, Context.MODE_PRIVATE)));
                writerCiceron.close();
            } catch (IOException writeError) {e.printStackTrace();}
            finally {
                if (writerCiceron != null) {
                    try {
                        writerCiceron.close();
                    } catch (IOException closeError) {closeError.printStackTrace();}
                }
            }
        }
        finally { // закрываем файл в любом случае
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }//finally
    }//verifyCiceronImages

    /**
     * Only checks whether the file opens, so an existing file is left as it is and never refreshed
     * from resources. ImagesFile is the string-array resource id used to fill a missing file.
     */
    private void verifyImages(String filename, int ImagesFile){
        //Выполняем проверку наличия файла списка слов с цифровыми ключами на изображения, если файла нет, фиксируем информацию
        BufferedReader reader = null;
        try {//открываем файл на чтение
            reader = new BufferedReader(
                    new InputStreamReader(openFileInput(filename)));
        }//Если файл не удается открыть (например, при первоначальной установке, он не существует)
        catch (FileNotFoundException e) {
            //записываем все строки из ресурса в файл
            writeFile(filename, ImagesFile);
        }
        finally { // закрываем файл в любом случае
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }//finally
    }//verifyImages

    /**
     * Overwrites the named private file with every entry of the string-array resource, in resource
     * order, each on its own line ending in CRLF.
     */
    private void writeFile(final String filename, final int ImagesFile){
            BufferedWriter writer = null;
        try {
            writer = new BufferedWriter(
                    new OutputStreamWriter(openFileOutput(filename, Context.MODE_PRIVATE)));
            CharSequence[] sequence = getResources().getTextArray(ImagesFile);
            for  (CharSequence seq: sequence){
                // String.valueOf turns each resource entry, which may carry styling, into plain
                // text.
                String nameandkey = String.valueOf(seq);
                writer.append(nameandkey).append("\r\n");
            }
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing again in finally covers an exception thrown before the close in the try.
            // Closing an already closed BufferedWriter does nothing.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    } // writeFile

} //AppCompatActivity

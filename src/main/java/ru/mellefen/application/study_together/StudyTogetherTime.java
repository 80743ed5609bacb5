package ru.mellefen.application.study_together;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;

public final class StudyTogetherTime
{

    /**
     * Из миллисекунд в формат чч:мм:сс
     * @param milliSeconds - время в миллисекундах
     * @return String
     */
    public final String convertMilliSecondsToHMmSs(long milliSeconds) {
        long seconds = milliSeconds / 1000 % 60;
        long minutes = milliSeconds / 1000 / 60 % 60;
        long hours = milliSeconds / 1000 / 3600 % 24;
        String formatted = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    /**
     * Получаем время, когда можно присоединиться к следующей встрече
     * @param currentTimeMillis Long - текущее время
     * @return Long (currentTimeMillis + 12 часов)
     */
    public final long getNextJoinTime(long currentTimeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
        // Example: 1_000_000 plus 12 h is 44_200_000.
        calendar.add(Calendar.HOUR_OF_DAY, 12);
        return calendar.getTimeInMillis();
    }

}

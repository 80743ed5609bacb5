package ru.mellefen.application.study_together;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.Calendar;

public final class StudyTogetherTime
{

    /**
     * Из миллисекунд в формат чч:мм:сс
     * @param milliSeconds - время в миллисекундах
     * @return String
     */
    public final String convertMilliSecondsToHMmSs(long milliSeconds) {
        long seconds = milliSeconds / 1000L % (long)60;
        long minutes = milliSeconds / (long)1000 / (long)60 % (long)60;
        long hours = milliSeconds / (long)1000 / (long)3600 % (long)24;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        Object[] args = new Object[]{hours, minutes, seconds};
        String formatted = String.format("%02d:%02d:%02d", Arrays.copyOf(args, args.length));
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
        // Field 11 is Calendar.HOUR_OF_DAY. Example: 1_000_000 plus 12 h is 44_200_000.
        calendar.add(11, 12);
        return calendar.getTimeInMillis();
    }

}

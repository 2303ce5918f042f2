/*
 * Formats dates into relative labels for chats and transaction lists, names weekdays and months
 * from string resources, and measures gaps between dates. Today, yesterday and two days ago are
 * found by formatting both dates as dd/MM/yyyy in the default time zone and comparing the strings.
 * Yesterday is taken as now minus 24 hours. Future dates fall through to the full-date branches.
 */
package com.valriza.pocketpay.utils

import android.content.Context
import android.text.format.DateFormat
import android.text.format.DateUtils.DAY_IN_MILLIS
import com.valriza.pocketpay.R
import com.valriza.pocketpay.application.PocketPayApplication
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class DateUtils {
    companion object {

        @JvmStatic
        fun getNextDay(dayOfTheWeek: Int, context: Context): String {
            val calendar: Calendar = Calendar.getInstance()
            var nextDay = "NO"

            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). When today equals
            // dayOfTheWeek, the tomorrow string is returned instead of a day name.
            if (calendar.get(Calendar.DAY_OF_WEEK) == dayOfTheWeek) {
                nextDay = context.getString(R.string.tomorrow)
            } else {
                // Values 0 to 6 map to the day_0 to day_6 resources. Any other value gives "NO",
                // so the initial "NO" only matters in that case.
                nextDay = when (dayOfTheWeek) {
                    0 -> context.getString(R.string.day_0)
                    1 -> context.getString(R.string.day_1)
                    2 -> context.getString(R.string.day_2)
                    3 -> context.getString(R.string.day_3)
                    4 -> context.getString(R.string.day_4)
                    5 -> context.getString(R.string.day_5)
                    6 -> context.getString(R.string.day_6)

                    else -> {
                        "NO"
                    }
                }
            }
            return nextDay
        }

        @JvmStatic
        fun getPreviousDay(): Date {
            val cal = Calendar.getInstance()
            cal.time = Date()
            // Subtracts one calendar day and keeps the current time of day.
            cal.add(Calendar.DATE, -1)
            return cal.time
        }

        @JvmStatic
        fun getDateForChat(date: Date): String {
            val day =
                DateFormat.format("dd/MM/yyyy", date).toString()
            val today =
                DateFormat.format("dd/MM/yyyy", Date()).toString()
            val yesterday =
                DateFormat.format(
                    "dd/MM/yyyy",
                    Date(System.currentTimeMillis() - DAY_IN_MILLIS)
                )
                    .toString()

            // A message from today shows only the time, and one from yesterday shows "Ayer" plus
            // the time. Anything else shows the full date and time.
            return if (day == today) {
                DateFormat.format("HH:mm", date).toString()
            } else if (day == yesterday) {
                "Ayer " + DateFormat.format("HH:mm", date).toString()
            } else {
                DateFormat.format("dd/MM/yyyy HH:mm", date).toString()
            }
        }

        @JvmStatic
        fun getDateForListChat(date: Date): String {
            val day =
                DateFormat.format("dd/MM/yyyy", date).toString()
            val today =
                DateFormat.format("dd/MM/yyyy", Date()).toString()
            val yesterday =
                DateFormat.format(
                    "dd/MM/yyyy",
                    Date(System.currentTimeMillis() - DAY_IN_MILLIS)
                )
                    .toString()

            // Same rules as getDateForChat, but yesterday shows no time and older dates show no
            // time either.
            return if (day == today) {
                DateFormat.format("HH:mm", date).toString()
            } else if (day == yesterday) {
                "Ayer"
            } else {
                DateFormat.format("dd/MM/yyyy", date).toString()
            }
        }

        @JvmStatic
        fun getDateForGroupTransactions(date: Date): String {
            val day =
                DateFormat.format("dd/MM/yyyy", date).toString()
            val today =
                DateFormat.format("dd/MM/yyyy", Date()).toString()
            val yesterday =
                DateFormat.format(
                    "dd/MM/yyyy",
                    Date(System.currentTimeMillis() - DAY_IN_MILLIS)
                )
                    .toString()

            val twoDaysAgo =
                DateFormat.format(
                    "dd/MM/yyyy",
                    Date(System.currentTimeMillis() - DAY_IN_MILLIS - DAY_IN_MILLIS)
                ).toString()

            // Dates two days back show the weekday name in the default locale. Older dates show
            // day and month without a year, for example "05 marzo".
            return if (day == today) {
                "Hoy"
            } else if (day == yesterday) {
                "Ayer"
            } else if (day == twoDaysAgo) {
                DateFormat.format("EEEE", date).toString()
            } else {
                DateFormat.format("dd MMMM", date).toString()
            }
        }

        @JvmStatic
        fun getNameOfMonthFromInt(month: Int): String {
            // month is zero-based, matching Calendar.MONTH, so 0 is January and 11 is December.
            val string = when (month) {
                0 -> PocketPayApplication.instance?.getString(R.string.january)

                1 -> PocketPayApplication.instance?.getString(R.string.february)

                2 -> PocketPayApplication.instance?.getString(R.string.march)

                3 -> PocketPayApplication.instance?.getString(R.string.april)

                4 -> PocketPayApplication.instance?.getString(R.string.may)

                5 -> PocketPayApplication.instance?.getString(R.string.june)

                6 -> PocketPayApplication.instance?.getString(R.string.july)

                7 -> PocketPayApplication.instance?.getString(R.string.august)

                8 -> PocketPayApplication.instance?.getString(R.string.september)

                9 -> PocketPayApplication.instance?.getString(R.string.october)

                10 -> PocketPayApplication.instance?.getString(R.string.november)

                11 -> PocketPayApplication.instance?.getString(R.string.december)

                else -> {
                    ""
                }
            }
            // Returns an empty string when month is out of range or PocketPayApplication.instance
            // is null.
            return string ?: ""
        }

        @JvmStatic
        fun getDaysDiff(minDate: Date, maxDate: Date): Int {
            val diff = maxDate.time - minDate.time
            // The conversion truncates toward zero, so 47 hours gives 1 day. The result is
            // negative when maxDate is earlier than minDate.
            return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
        }

        @JvmStatic
        fun getMinutesDiff(minDate: Date, maxDate: Date): Int {
            val diff = maxDate.time - minDate.time
            // Partial minutes are dropped, so 90 seconds gives 1.
            return TimeUnit.MINUTES.convert(diff, TimeUnit.MILLISECONDS).toInt()
        }
    }
}

/*
 * Builds the rows for choosing a past account statement: year headers mixed with month rows, for
 * up to MAX_ITEMS months before the current one. The current month is never listed. The walk stops
 * at the month the user was created. For example, if it is now March of year Y and the user was
 * created in June of Y-1, the walk visits February and January of Y. It then crosses into December
 * of Y-1, which adds a Y-1 header, giving [Y, Feb, Jan, Y-1, Dec]. An empty list means there are
 * no past months to show.
 */
package com.valriza.pocketpay.accountstatement

import com.valriza.pocketpay.accountstatement.model.AccountStatementListItem
import com.valriza.pocketpay.utils.DateUtils
import java.util.Calendar
import java.util.Date

object AccountStatementHelper {
    /**
     * Limits how many past months are checked, not the list size, because year headers are added
     * on top of it.
     */
    private const val MAX_ITEMS = 3

    fun getAccountStatementList(userCreatedAt : Date): ArrayList<AccountStatementListItem> {
        val yearAndMonthCalendar = Calendar.getInstance()
        yearAndMonthCalendar.time = userCreatedAt
        // Calendar.MONTH is zero-based (0 to 11), and currentMonth below uses the same range.
        val userCreatedMonth = yearAndMonthCalendar.get(Calendar.MONTH)
        val userCreatedYear = yearAndMonthCalendar.get(Calendar.YEAR)
        val list = arrayListOf<AccountStatementListItem>()
        val currentYearAndMonthCalendar = Calendar.getInstance()

        var currentMonth = currentYearAndMonthCalendar.get(Calendar.MONTH)
        var currentYear = currentYearAndMonthCalendar.get(Calendar.YEAR)

        // Header rows have an empty month and a monthNumber of -1, because they are never
        // selected.
        list.add(AccountStatementListItem(AccountStatementListItem.ViewType.YEAR,
            currentYear.toString(), "", -1))
        var hasYearChanged = false

        // Walk back over the previous months, stopping before the month the user was created
        for (i in 1..MAX_ITEMS) {
            currentMonth -= 1
            if (currentMonth < 0){
                currentMonth = 11
                currentYear -= 1
                hasYearChanged = true
                // If the current month is January, the year is crossed before any month of it is
                // added, so the bare current-year header is removed. The earlier year gets its own
                // header instead.
                if (list.size == 1) {
                    list.clear()
                }
            }

            // Keeps months on or after the creation month. A creation date in a later year or
            // month fails this test at once.
            if (userCreatedYear < currentYear || (userCreatedYear == currentYear
                        && userCreatedMonth <= currentMonth ) ) {
                if (hasYearChanged) {
                    list.add(AccountStatementListItem(AccountStatementListItem.ViewType.YEAR,
                        currentYear.toString(), "", -1))
                    hasYearChanged = false
                }
                // monthNumber is stored one-based, so December (11) becomes 12.
                list.add(AccountStatementListItem(AccountStatementListItem.ViewType.MONTH,
                    currentYear.toString(),
                    DateUtils.getNameOfMonthFromInt(currentMonth), currentMonth + 1 ))

            } else {
                // Every earlier month also comes before the creation date, so walking further back
                // cannot add rows.
                break
            }
        }
        // Only the year header was added, so there are no months to show
        if (list.size == 1) {
            // This happens, for example, when the user was created in the current month and the
            // first step back breaks at once.
            list.clear()
        }
        return list
    }
}

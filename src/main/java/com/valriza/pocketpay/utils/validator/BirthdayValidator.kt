/*
 * Accepts a birth date typed as dd/MM/yyyy only if it is a real date and the person is between 18
 * and 99 years old as of now.
 */
package com.valriza.pocketpay.utils.validator

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class BirthdayValidator {

    private fun isValidStringDate(date: String): Boolean{
        try {
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
            // Strict mode rejects values such as day 32 or month 13 instead of rolling them into
            // the next month.
            simpleDateFormat.isLenient = false
            simpleDateFormat.parse(date)
            return true
        } catch (e: Exception){
        }

        return false
    }

    private fun getValidStringDate(date: String): Date?{
        try {
            val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
            simpleDateFormat.isLenient = true
            return simpleDateFormat.parse(date)
        } catch (e: Exception){
        }

        return null
    }

    /**
     * Both limits keep the current time of day, while a parsed date starts at midnight. Someone
     * turning 18 today therefore already passes.
     */
    private fun getPermittedAge(): Date{
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.YEAR, -18)
        return calendar.time
    }

    private fun getDateAbove_99_years(): Date{
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        calendar.add(Calendar.YEAR, -99)
        return calendar.time
    }

    /**
     * Strict parsing runs first, so the lenient reparse cannot return null here and the !! holds.
     */
    fun isValidDate(date: String): Boolean{
        if (isValidStringDate(date)){
            val birthDate = getValidStringDate(date)!!
            return isAdult(birthDate) && isNotAbove99Years(birthDate)
        }

        return false
    }

    private fun isAdult(date: Date): Boolean{
        val limitAgeDate = getPermittedAge()

        return limitAgeDate >= date
    }

    private fun isNotAbove99Years(birthDate: Date): Boolean {
        val valDate = getDateAbove_99_years()
        // The comparison is inclusive, so a birth date exactly on the 99-year limit is still
        // accepted.
        return birthDate >= valDate
    }
}

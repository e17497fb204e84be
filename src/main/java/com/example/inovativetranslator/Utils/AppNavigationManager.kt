package com.example.inovativetranslator.Utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Returns 0 on the first call, when today's date is also stored. After that it returns the days
 * since the stored date for 1 to 4, and 1 for day 5 or later. A negative difference also falls to
 * 1.
 */
fun TinyDB.navigateBasedOnDay(dateKey: String = "installation_date"): Int {
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    // Retrieve saved date
    val savedDateString = this.getString(dateKey, null)

    // Get today's date
    val todayCalendar = Calendar.getInstance()
    // Times are zeroed on both calendars so the difference counts calendar days, not the hours
    // between two moments.
    todayCalendar.set(Calendar.HOUR_OF_DAY, 0)
    todayCalendar.set(Calendar.MINUTE, 0)
    todayCalendar.set(Calendar.SECOND, 0)
    todayCalendar.set(Calendar.MILLISECOND, 0)

    // Save today's date if not already saved
    if (savedDateString == null) {
        this.putString(dateKey, dateFormat.format(todayCalendar.time))
        return 0 // Day 0 for first app open
    }

    // Parse the saved installation date
    val savedCalendar = Calendar.getInstance()
    // A stored value that is not in yyyy-MM-dd form makes this throw.
    savedCalendar.time = dateFormat.parse(savedDateString)!!
    savedCalendar.set(Calendar.HOUR_OF_DAY, 0)
    savedCalendar.set(Calendar.MINUTE, 0)
    savedCalendar.set(Calendar.SECOND, 0)
    savedCalendar.set(Calendar.MILLISECOND, 0)

    // Calculate the difference in days
    val diffInMillis = (todayCalendar.timeInMillis + todayCalendar.get(Calendar.ZONE_OFFSET) + todayCalendar.get(Calendar.DST_OFFSET)) - (savedCalendar.timeInMillis + savedCalendar.get(Calendar.ZONE_OFFSET) + savedCalendar.get(Calendar.DST_OFFSET))
    // There are 86,400,000 ms in a day, so 172,800,000 ms gives 2. Integer division drops any
    // partial day.
    val daysSinceInstallation = (diffInMillis / (1000 * 60 * 60 * 24)).toInt()

    // Navigate based on days since installation
    return when (daysSinceInstallation) {
        0 -> 0 // First open
        1 -> 1 // Day 1
        2 -> 2 // Day 2
        3 -> 3 // Day 3
        4 -> 4 // Day 4
        else -> 1 // Default for Day 5+
    }
}

/*
 * Turns a numeric section code into its Sections constant by scanning every value in declaration
 * order.
 */
package com.valriza.pocketpay.dashboard.model

import kotlin.jvm.JvmStatic

class DashboardSection {

    companion object {
        @JvmStatic
        fun getSectionFromInt(code: Int): Sections {
            // Stays UNHANDLED when no constant matches; if two shared a code, the first declared
            // would win.
            var section = Sections.UNHANDLED

            for (currentEvents in Sections.values()) {
                if (currentEvents.code == code) {
                    section = currentEvents
                    break
                }
            }

            return section
        }
    }
}

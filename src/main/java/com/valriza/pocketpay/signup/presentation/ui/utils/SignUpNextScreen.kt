package com.valriza.pocketpay.signup.presentation.ui.utils

class SignUpNextScreen {

    companion object {

        @JvmStatic
        fun getNextScreen(array: ArrayList<ValidFragment>, currentScreen: Int): Int {
            // -1 means there is no screen to move to, either because the index is out of range or
            // because every screen is valid.
            return if (isValidIdx(currentScreen, array)) {
                -1
            } else if (currentScreen < (array.size - 1)) {
                // Stays on the current screen while it is invalid and otherwise moves one ahead,
                // so index 1 of 4 becomes 2 once valid.
                if (array[currentScreen].isValid().not())
                    currentScreen
                else
                    currentScreen + 1
            } else {
                // On the last screen: go back to the first screen that is still invalid
                run {
                    var counter = 0
                    for (item in array) {
                        if (item.isValid().not())
                            // This returns from getNextScreen itself, so the -1 below is reached
                            // only when all screens are valid.
                            return counter
                        counter += 1
                    }
                }
                -1
            }
        }

        // True when the index is out of range
        private fun isValidIdx(currentScreen: Int, array: ArrayList<ValidFragment>) =
            currentScreen > array.size || currentScreen < 0

    }

}

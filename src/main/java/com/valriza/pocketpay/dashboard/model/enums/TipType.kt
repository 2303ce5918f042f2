/*
 * Maps an integer tip code to its TipTypes constant and falls back to NEW when no constant
 * matches.
 */
package com.valriza.pocketpay.dashboard.model.enums

class TipType(val action: TipTypes) {

    companion object{
        fun getTipTypeFromInt(code: Int): TipTypes {
            TipTypes.values().forEach {
                if (it.code == code)
                    return it
            }
            return TipTypes.NEW
        }
    }
}

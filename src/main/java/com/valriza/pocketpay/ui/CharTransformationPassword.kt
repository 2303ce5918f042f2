/*
 * Masks password text by replacing each character with one fixed char while keeping the real
 * text's length; getTransformation wraps the source in a CharPasswordSequence that reads only
 * lengths from it.
 */
package com.valriza.pocketpay.ui

import android.text.method.PasswordTransformationMethod
import android.view.View

class CharTransformationPassword(
    private val char_: Char
) : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        super.getTransformation(source, view);
        // The source must be non-null here, and subSequence keeps the same mask char for the
        // slice.
        return CharPasswordSequence(char_, source!!)
    }

    class CharPasswordSequence(
        private val char_: Char,
        private val source: CharSequence
    ) : CharSequence {

        override val length: Int
            get() = source.length

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
            return CharPasswordSequence(char_, source.subSequence(startIndex, endIndex))
        }

        /**
         * Every index yields the mask char, so the source's characters are never read.
         */
        override operator fun get(index: Int): Char {
            return char_
        }

    }
}

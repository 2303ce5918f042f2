/*
 * A plain option row that adds nothing to the base title and selection flag.
 */
package com.valriza.pocketpay.dialog.model

class SimpleOptionElement(title: String, isSelected: Boolean) : OptionElement(title, isSelected)

/*
 * A selectable option row for a contact, titled by the contact's first and last name joined by a
 * space, with a flag for whether the contact is a chat user.
 */
package com.valriza.pocketpay.dialog.model

import com.valriza.pocketpay.swapgroup.model.UserChatInfo

class ContactOptionElement(val contactInfo: UserChatInfo, isSelected: Boolean, val isChatUser: Boolean) : OptionElement("${contactInfo.firstName} ${contactInfo.lastName}", isSelected) {
}

/*
 * Builds sample payment-method data from an embedded JSON literal and turns it into plain maps.
 * testJson parses the text, passes each element of the "cards" and "accounts" arrays to createCard
 * or createAccount, and stores the resulting lists under the same keys. The "crypto" array is
 * never read, so it has no entry in the result.
 */
package com.valriza.pocketpay.utils.test

import org.json.JSONObject

fun testJson(): HashMap<String, Any> {
    val source = """
        {
        "cards": [
            {
                "name": "Ana Maria Lopez Ruiz",
                "bank": "Banamex",
                "type": "DEBIT",
                "brand": "MasterCard",
                "last4": "3095",
                "expDate": "6/2022",
                "token": "CARD_TOKEN_PLACEHOLDER",
                "alias": "Banamex",
                "color": "386196"
            }
        ],
        "accounts": [
            {
                "clabe": "002420701258851182",
                "bank": "Banamex",
                "name": "Ana Maria Lopez Ruiz ",
                "color": "386196"
            }
        ],
        "crypto": []
    }
"""
    val jsonObject = JSONObject(source)
    val resultMap: HashMap<String ,Any> = hashMapOf()
    // optJSONArray yields null for a missing key, so a missing array leaves its key out of the map
    // instead of failing.
    jsonObject.optJSONArray("cards")?.run {
        val listCards = arrayListOf<HashMap<String, Any>>()
        for (index in 0 until length()){
            listCards.add(createCard(getJSONObject(index)))
        }
        resultMap["cards"] = listCards
    }
    jsonObject.optJSONArray("accounts")?.run {
        val listAccounts = arrayListOf<HashMap<String, Any>>()
        for (index in 0 until length()){
            listAccounts.add(createAccount(getJSONObject(index)))
        }
        resultMap["accounts"] = listAccounts
    }
    return resultMap
}

/**
 * getString throws JSONException if any field is absent, so every account needs all four keys.
 */
private fun createAccount(account: JSONObject): HashMap<String, Any> {
    return hashMapOf(
        "clabe" to account.getString("clabe"),
        "bank" to account.getString("bank"),
        "name" to account.getString("name"),
        "color" to account.getString("color")
    )
}

/**
 * All nine fields are required and copied as strings, including last4 and color, so leading zeros
 * survive.
 */
private fun createCard(card: JSONObject): HashMap<String, Any> {
    return hashMapOf(
        "name" to card.getString("name"),
        "bank" to card.getString("bank"),
        "type" to card.getString("type"),
        "brand" to card.getString("brand"),
        "last4" to card.getString("last4"),
        "expDate" to card.getString("expDate"),
        "token" to card.getString("token"),
        "alias" to card.getString("alias"),
        "color" to card.getString("color")
    )

}

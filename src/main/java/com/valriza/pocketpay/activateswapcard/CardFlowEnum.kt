package com.valriza.pocketpay.activateswapcard

/**
 * States of the Swap card request that the cardFlow function answers with (status key).
 */
enum class CardFlowEnum(val value: String) {
    ADD_TO_WAITING_LIST("add_to_waiting_list"),
    IN_WAITING_LIST("in_waiting_list"),
    ASK_ADDRESS("ask_address"),
    OUT_COVERAGE("out_coverage"),
    ON_ITS_WAY("on_its_way"),
    WAITING_PICKUP("waiting_pickup"),
    DELIVERED("delivered"),
    ACTIVATED("activated")
}

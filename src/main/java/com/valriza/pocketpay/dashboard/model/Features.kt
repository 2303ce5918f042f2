/*
 * Lists the actions a dashboard button can trigger, each pairing the integer code the server sends
 * with a start URI built from a scheme and a host by Feature.createFeatureStartURI.
 * Feature.getFeatureFromInt finds constants by code, so every code must stay distinct. The
 * numbering has gaps, such as 3, 23, 41 and 44, and any such code resolves to UNHANDLED. Several
 * constants share a host, so their start URIs are equal and only the constant or its code tells
 * them apart.
 */
package com.valriza.pocketpay.dashboard.model

import android.net.Uri

/*

    This enum says the action when the button is pressed

 */

enum class Features(
        val code: Int,
        val startUri: Uri) {

    /**
     * The only negative code; it shares its scheme and host with UNHANDLED, so the two start URIs
     * are equal.
     */
    SHOW_MENU(-1, Feature.createFeatureStartURI("swap.mx", "Unhandler")),
    /**
     * Code 0 is the fallback that Feature.getFeatureFromInt returns when no code matches, and it
     * also selects the UNHANDLED icon in Feature.
     */
    UNHANDLED(0, Feature.createFeatureStartURI("swap.mx", "Unhandler")),
    CASH_IN(1, Feature.createFeatureStartURI("swap.mx", "cashIn")),
    /**
     * This and the other constants given the same empty host have identical start URIs, so routing
     * must go by the constant, not by startUri.
     */
    ATM_CASH_OUT(2, Feature.createFeatureStartURI("swap.mx", "")),
    PAY_TO_CONTACT(4, Feature.createFeatureStartURI("swap.mx", "payToContact")),
    SENT_TO_ACCOUNT(5, Feature.createFeatureStartURI("swap.mx", "payToAccount")),
    SCAN_QR(6, Feature.createFeatureStartURI("swap.mx", "scanQR")),
    REQUEST_MONEY(7, Feature.createFeatureStartURI("swap.mx", "requestMoney")),
    CLAIM_TRANSACTION(8, Feature.createFeatureStartURI("swap.mx", "claimTransaction")),
    SWAP_CREDIT(9, Feature.createFeatureStartURI("swap.mx", "swapCredit")),
    /**
     * SWAP_KEY alone uses the swapme.mx scheme; any comparison by scheme sets it apart from every
     * other constant.
     */
    SWAP_KEY(10, Feature.createFeatureStartURI("swapme.mx", "swapKeyInstallation")),
    PAY_SERVICES(11, Feature.createFeatureStartURI("swap.mx", "")),
    VALIDATE_IDENTITY(12, Feature.createFeatureStartURI("swap.mx", "validateAccount")),
    SHOW_SETTING(13, Feature.createFeatureStartURI("swap.mx", "")),

    EDIT_PROFILE(14, Feature.createFeatureStartURI("swap.mx", "editProfile")),

    SHOW_QR(15, Feature.createFeatureStartURI("swap.mx", "showQR")),
    RELOAD_USER(16, Feature.createFeatureStartURI("swap.mx", "")),

    SHARE_CODE(17, Feature.createFeatureStartURI("swap.mx", "shareMyCode")),

    MY_CARDS(18, Feature.createFeatureStartURI("swap.mx", "listCard")),

    MY_ACCOUNTS(19, Feature.createFeatureStartURI("swap.mx", "")),


    ADD_CARD(20, Feature.createFeatureStartURI("swap.mx", "addCard")),


    ADD_CLABE(21, Feature.createFeatureStartURI("swap.mx", "addClabe")),
    SECURITY_SECTION(22, Feature.createFeatureStartURI("swap.mx", "security")),


    LOGOUT(24, Feature.createFeatureStartURI("swap.mx", "")),

    HELP_SECTION(25, Feature.createFeatureStartURI("swap.mx", "help")),

    SHOW_SUPPORT(26, Feature.createFeatureStartURI("swap.mx", "")),


    FAQS(27, Feature.createFeatureStartURI("swap.mx", "faqs")),

    TERMS_AND_CONDITIONS(28, Feature.createFeatureStartURI("swap.mx", "termsAndCondictions")),

    PRIVACY_POLICIES(29, Feature.createFeatureStartURI("swap.mx", "privacyPolicies")),

    SWAP_KEY_HELP(30, Feature.createFeatureStartURI("swap.mx", "")),

    MY_TRANSACTIONS(31, Feature.createFeatureStartURI("swap.mx", "")),

    SHOW_TICKET(32, Feature.createFeatureStartURI("swap.mx", "")),

    ADD_PROMO_CODE(33, Feature.createFeatureStartURI("swap.mx", "showEnterPromoCode")),

    CREATE_PROFILE(34, Feature.createFeatureStartURI("swap.mx", "")),
    ENTER(35, Feature.createFeatureStartURI("swap.mx", "")),
    SEND_MONEY(36, Feature.createFeatureStartURI("swap.mx", "sendMoney")),

    ADD_FREQUENT_ACCOUNT(37, Feature.createFeatureStartURI("swap.mx", "")),
    OPEN_TIP(38, Feature.createFeatureStartURI("swap.mx", "")),

    OPEN_WEB(39, Feature.createFeatureStartURI("swap.mx", "openWeb")),

    ACTIVATE_CARD(40, Feature.createFeatureStartURI("swap.mx", "activateSwapCard")),

    SELECT_DEFAULT_CARD(42, Feature.createFeatureStartURI("swap.mx", "")),

    ACCEPT_THERMS_AND_CONDITIONS(43, Feature.createFeatureStartURI("swap.mx", "")),

    SWAP_CARD_SECTION(45, Feature.createFeatureStartURI("swap.mx", "swapCardSection")),

    /**
     * Same host as SWAP_CARD_SECTION, so both have equal start URIs and differ only by code, 46
     * against 45.
     */
    SWAP_CARD_SECTION_PIN(46, Feature.createFeatureStartURI("swap.mx", "swapCardSection")),
    VALIDATE_CARD(47, Feature.createFeatureStartURI("swap.mx", "validateCard")),
    /**
     * SHOW_CHAT and CHAT_LIST (71) are separate actions with distinct hosts, and only CHAT_LIST
     * gets a dedicated icon in Feature.
     */
    SHOW_CHAT(52, Feature.createFeatureStartURI("swap.mx", "showChat")),
    PASSWORD_SCREEN(56, Feature.createFeatureStartURI("swap.mx", "passwordScreen")),
    CHANGE_EMAIL(58, Feature.createFeatureStartURI("swap.mx", "changeEmail")),

    CREATE_EDIT_RECEIVER(66, Feature.createFeatureStartURI("swap.mx", "receiver")),

    BENEFICIARIES(68, Feature.createFeatureStartURI("swap.mx", "beneficiaries")),

    MANDATORY_CURP(69, Feature.createFeatureStartURI("swap.mx", "mandatoryCurp")),

    CHAT_LIST(71, Feature.createFeatureStartURI("swap.mx", "chatList")),

    MANAGE_BALANCE(73, Feature.createFeatureStartURI("swap.mx", "manageBalance")),

    PAY_WITH_QR(74, Feature.createFeatureStartURI("swap.mx", "payWithQR")),

    GO_TO_CARD_SECTION(75, Feature.createFeatureStartURI("swap.mx", "goToCardSection")),

    MERCHANT_LINK(76, Feature.createFeatureStartURI("swap.mx", "linkMerchant")),

    ACCOUNT_STATEMENT(77, Feature.createFeatureStartURI("swap.mx", "accountStatement")),

    OPEN_PROFILE(78, Feature.createFeatureStartURI("swap.mx", "openProfile")),

    REGULATION(79, Feature.createFeatureStartURI("swap.mx", "regulation")),

    BEF(80, Feature.createFeatureStartURI("swap.mx", "bef")),

    REGULATION_SECURITY(81, Feature.createFeatureStartURI("swap.mx", "regulationSecurity")),
    UNE(82, Feature.createFeatureStartURI("swap.mx", "une")),

    BOARD_OF_DIRECTORS(83, Feature.createFeatureStartURI("swap.mx", "boardOfDirectors")),
    RISK(84, Feature.createFeatureStartURI("swap.mx", "risk")),
    /**
     * Codes rise in declaration order, so lookups scan in ascending code order; a new constant
     * needs an unused code, or the earlier declared entry would shadow it.
     */
    COST(85, Feature.createFeatureStartURI("swap.mx", "cost"));
}

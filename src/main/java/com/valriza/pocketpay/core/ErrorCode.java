package com.valriza.pocketpay.core;

/**
 * Error codes the backend sends in {@code error.code}; {@link #getCode()} is the exact string.
 */
public enum ErrorCode {
    USER_NOT_FOUND("USER_NOT_FOUND"),
    INVALID_ACCESS("INVALID_ACCESS"),
    INVALID_TX_TOKEN("INVALID_TX_TOKEN"),
    FAIL_CHARGE("FAIL_CHARGE"),
    INVALID_AMOUNT("INVALID_AMOUNT"),
    EXCEED_ATTEMPTS("EXCEED_ATTEMPTS");

    private final String code;

    ErrorCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

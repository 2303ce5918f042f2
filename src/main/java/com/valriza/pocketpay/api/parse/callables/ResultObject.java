package com.valriza.pocketpay.api.parse.callables;

/**
 * Outcome of one ParseRunnable run: whether the task returned true, and the failure message.
 */
class ResultObject {
    private Boolean result = false;
    private String message;

    public void setResult(Boolean result) {
        this.result = result;
    }

    public boolean isSuccesful() {
        return Boolean.TRUE.equals(result);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}

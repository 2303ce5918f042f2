// Stand-in for the Conekta SDK's Token (io.conekta:conektasdk, not served): makes a card token on the device, no network.
package io.conekta.conektasdk;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

public class Token {
    public interface CreateToken {
        void onCreateTokenReady(JSONObject token);
    }

    private final Activity activity;
    private CreateToken listener;

    public Token(Activity activity) {
        this.activity = activity;
    }

    public void onCreateTokenListener(CreateToken listener) {
        this.listener = listener;
    }

    /**
     * Hands the listener, on the UI thread, {"id": "tok_…", "object": "token"} with an id computed from the
     * card, or an error object without id when the card number fails the Luhn check.
     */
    public void create(Card card) {
        final JSONObject result = new JSONObject();
        try {
            String number = card.number == null ? "" : card.number.replaceAll("[\\s-]", "");
            if (luhnValid(number)) {
                String source = Conekta.getPublicKey() + "|" + Conekta.collectedDevice() + "|" + card.name + "|"
                        + number + "|" + card.cvc + "|" + card.expMonth + "|" + card.expYear;
                result.put("id", "tok_" + Conekta.hex("SHA-256", source).substring(0, 20));
                result.put("object", "token");
            } else {
                result.put("object", "error");
                result.put("type", "parameter_validation_error");
                result.put("message", "The card number is invalid.");
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final CreateToken callback = listener;
        if (callback != null) activity.runOnUiThread(() -> callback.onCreateTokenReady(result));
    }

    private static boolean luhnValid(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }
}

/*
 * Turns a JSON payment response into a result object, or records why it could not. `with` reads
 * the nested "result" object and sets `isSuccess` only after cardBrand, cardType and description
 * have all been read. If parsing fails at any point, the object holds only the exception and every
 * card field stays null. `withException` wraps a failure raised elsewhere in the same shape.
 * Callers should check `isSuccess` before reading the card fields or the url.
 */
package com.valriza.pocketpay.api.parse.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public class TransactionResult
{
    private String  cardBrand;
    private String  cardType;
    private String  description;
    private boolean isSuccess = false;
    private Exception exception = null;
    private String url;

    public static TransactionResult with(@NonNull String json)
    {
        try
        {
            // A missing "result" key, a missing required string or malformed JSON throws here or
            // below, and the catch at the end of the method handles it.
            JSONObject jsonResult = new JSONObject(json).getJSONObject("result");
            String     cardBrand  = jsonResult.getString("cardBrand");
            String     cardType   = jsonResult.getString("cardType");
            String     desc       = jsonResult.getString("description");
            // `optString` with a null fallback lets a response without "url" still succeed;
            // `getUrl` then returns null.
            @Nullable String url   = jsonResult.optString("url", null);

            TransactionResult result = new TransactionResult();
            result.cardBrand = cardBrand;
            result.cardType = cardType;
            result.description = desc;


            result.isSuccess = true;
            result.url = url;
            return result;
        }
        catch (Exception e)
        {
            // Catching `Exception` means every parse problem becomes a failed result instead of
            // propagating, so `with` never throws for bad input.
            TransactionResult result = new TransactionResult();
            result.isSuccess = false;
            result.exception = e;
            return result;
        }

    }

    public static TransactionResult withException(Exception e)
    {
        TransactionResult result = new TransactionResult();
        result.exception = e;
        result.isSuccess = false;
        return result;
    }

    public String getCardBrand()
    {
        return cardBrand;
    }

    public String getCardType()
    {
        return cardType;
    }

    public String getDescription()
    {
        return description;
    }

    public boolean isSuccess()
    {
        return isSuccess;
    }

    public boolean isSantaPayment()
    {
        // Both fields must equal the literal exactly; after a failed parse cardBrand is null, so
        // this returns false.
        return "SwapSanta".equals(cardBrand) && "SwapSanta".equals(cardType);
    }

    public Exception getException()
    {
        return exception;
    }

    public String getUrl()
    {
        return url;
    }
}

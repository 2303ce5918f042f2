/*
 * Gson maps the reverse geocoding reply onto these classes. Each result exposes its
 * formatted_address, but returns null instead whenever TextUtils.isNotEmpty rejects that value.
 */
package com.valriza.pocketpay.api.googleapis.response;

import com.mivirex.toolkit.utils.TextUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReverseGeocodingResponse {

    public List<ReverseGeocodingResults> results;

    public class ReverseGeocodingResults {

        @SerializedName("formatted_address")
        private String mFormattedAddress;

        public String getFormattedAddress() {
            return TextUtils.isNotEmpty(mFormattedAddress) ? mFormattedAddress : null;
        }
    }
}

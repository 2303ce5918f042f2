/*
 * Holds the fields of a sign-up request, which can only be built through createInstance because
 * the constructor is private. The factory passes the first eighteen fields by position and the
 * rest by name, leaving the acceptance fields at their defaults.
 */
package com.valriza.pocketpay.api.parse.model

import com.valriza.pocketpay.imageuploader.data.model.ImageResponse

/**
 * acceptedWith, acceptedAt, acceptedHash and versionTyC are var, so they can be changed after the
 * object is built; every other field is fixed.
 */
class SignUpModel private constructor(
        val firstName: String?, val lastName: String?, val lastSecondName: String?,
        val gender: String?, val placeOfBirth: String?, val birthDay: String?, val email: String?,
        val password: String?, val phone: String?, val deviceSession: String?, val facebookID: String?,
        val imageFile: ImageResponse?, val facebookData: String?,
        val occupation: String?, val income: String?, val birthCountry: String?, val nationality: String?, val curp:String,
        val latitude: String, val longitude: String, val birthCountryId : String, val stateId:String, val countryId:String, val nationalityId:String?,
        var acceptedWith: String = "PASSWORD", var acceptedAt: String? = null,
        var acceptedHash: String? = null, val cid: String?, var versionTyC:String?) {

    companion object {

        /**
         * occupation and income must be non-null here, although the class allows null for them;
         * versionTyC becomes an empty string when the caller leaves it out.
         */
        @JvmStatic
        fun createInstance(firstName: String?, lastName: String?, lastSecondName: String?,
                           gender: String?, placeOfBirth: String?, birthDay: String?, email: String?,
                           password: String?, phone: String?, deviceSession: String?,
                           facebookID: String?, imageFile: ImageResponse?, facebookData: String?,
                           occupation: String, income: String, birthCountry: String?, nationality: String?, curp: String,
                           latitude: String, longitude: String, birthCountryId: String, stateId: String, countryId: String, nationalityId: String?, cid: String?,
                           versionTyC: String? = ""): SignUpModel {
            // Arguments are positional only up to curp; after that the constructor declares
            // latitude, so every later argument must be named. acceptedWith keeps "PASSWORD" and
            // acceptedHash stays null.
            return SignUpModel(firstName ,lastName, lastSecondName, gender, placeOfBirth, birthDay,
                    email, password, phone, deviceSession, facebookID, imageFile, facebookData,
                     occupation, income, birthCountry, nationality, curp
                    ,acceptedAt = null, cid = cid, latitude =latitude, longitude = longitude, birthCountryId = birthCountryId,
                    stateId = stateId, countryId = countryId, nationalityId = nationalityId, versionTyC = versionTyC)

        }
    }
}

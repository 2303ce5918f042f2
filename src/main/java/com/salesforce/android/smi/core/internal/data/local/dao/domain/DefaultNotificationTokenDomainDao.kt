package com.salesforce.android.smi.core.internal.data.local.dao.domain

import android.content.Context
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.core.internal.data.domain.DeviceRegistrationStatus
import com.salesforce.android.smi.core.internal.data.domain.DeviceRegistrationStatus.Registered
import com.salesforce.android.smi.core.internal.data.domain.DeviceRegistrationStatus.Unregistered
import com.salesforce.android.smi.core.internal.data.install.Device
import com.salesforce.android.smi.core.internal.data.local.CoreDatabase
import com.salesforce.android.smi.core.internal.data.local.dao.NotificationTokenDao
import com.salesforce.android.smi.core.internal.data.local.dto.DatabaseNotificationToken
import com.salesforce.android.smi.core.internal.data.mapper.mapToDatabaseNotificationToken
import com.salesforce.android.smi.core.internal.data.mapper.mapToNetworkDevice
import com.salesforce.android.smi.network.internal.api.rest.NotificationTokenDomainDao
import com.salesforce.android.smi.network.internal.dto.request.RegisterDeviceRequest

/**
 * Default [NotificationTokenDomainDao] implementation uses the database to help manage
 * notification tokens.
 */
internal class DefaultNotificationTokenDomainDao private constructor(
    context: Context,
    private val dbInstance: CoreDatabase = CoreDatabase.getInstance(context.applicationContext),
    private val device: Device = Device.getInstance(context)
) : NotificationTokenDomainDao {

    /**
     * Holds the last token read from or saved to the database, and is consulted before any query.
     */
    private var databaseNotificationTokenCache: DatabaseNotificationToken? = null

    /**
     * Save the notification token but do not register it
     */
    suspend fun saveUnregistered(token: String): String {
        return save(
            DatabaseNotificationToken(
                deviceId = device.getDeviceId(),
                deviceToken = token
            )
        )
    }

    /**
     * Save the notification token and deviceId in our datastore
     */
    override suspend fun save(request: RegisterDeviceRequest): String {
        save(request.mapToDatabaseNotificationToken())
        // The request's token is returned even when the save was skipped as a duplicate.
        return request.deviceToken
    }

    /**
     * Read the token, always trying the cached object before making a database request
     */
    override suspend fun read(id: String): RegisterDeviceRequest? {
        // The id argument is ignored; the single stored token is returned regardless of id.
        return readWithCache(status = null)?.mapToNetworkDevice()
    }

    /**
     * Return the token only if its status is unregistered
     */
    override suspend fun readUnregistered(): RegisterDeviceRequest? {
        return readWithCache(status = Unregistered)?.mapToNetworkDevice()
    }

    /**
     * Set's a token to unregistered status
     */
    override suspend fun updateStatusUnregistered(): RegisterDeviceRequest? {
        // Re-reading after the update refreshes the cache, which would otherwise keep the old
        // status.
        notificationTokenDao().updateStatus(status = Unregistered)
        return forceRead()?.mapToNetworkDevice()
    }

    /**
     * Set's a token to registered status
     */
    override suspend fun updateStatusRegistered(): RegisterDeviceRequest? {
        notificationTokenDao().updateStatus(status = Registered)
        return forceRead()?.mapToNetworkDevice()
    }

    private fun notificationTokenDao(): NotificationTokenDao {
        return dbInstance.notificationTokenDao()
    }

    private suspend fun save(databaseNotificationToken: DatabaseNotificationToken): String {
        // Check if already set. Do nothing
        forceRead()?.let { current ->
            if (current.deviceToken == databaseNotificationToken.deviceToken &&
                current.deviceId == databaseNotificationToken.deviceId
            ) {
                // An identical token and deviceId skips the write and keeps the stored status, so
                // re-saving a registered token does not reset it to unregistered.
                return databaseNotificationToken.deviceToken
            }
        }

        val savedId = notificationTokenDao().save(databaseNotificationToken)
        // A returned id of -1 is treated as a failed write; the cache is only replaced after a
        // successful write.
        return when (savedId == -1L) {
            true -> throw Exception("Unknown error occurred saving FCM token")
            false -> {
                databaseNotificationToken.deviceToken.also {
                    databaseNotificationTokenCache = databaseNotificationToken
                }
            }
        }
    }

    /**
     * @param status Only requires to match on non `null` values. `null` Will not match on status
     */
    private suspend fun readWithCache(status: DeviceRegistrationStatus?): DatabaseNotificationToken? {
        // Check our cache before querying the DB layer
        val cached = databaseNotificationTokenCache ?: forceRead()
        val shouldFilter = status != null

        // With a status filter, a cached token whose status differs yields null; the database is
        // not queried again.
        val match = when {
            // Do we need to filter cached object?
            shouldFilter -> when (cached) {
                // Match cached status with our preconditions
                null -> cached
                else -> cached.takeIf { it.status == status }
            }
            // Accept cached object without filters
            else -> return cached
        }

        return match
    }

    private suspend fun forceRead(): DatabaseNotificationToken? {
        val result = notificationTokenDao().read()
        // A null database result leaves the cache unchanged, so an earlier cached token is still
        // served after the row disappears.
        result?.let { databaseNotificationTokenCache = result }
        return result
    }

    companion object : SingletonHolder<DefaultNotificationTokenDomainDao, Context>(::DefaultNotificationTokenDomainDao)
}

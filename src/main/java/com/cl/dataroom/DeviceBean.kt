package com.cl.dataroom

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One key-value row of the app's store.
 */
@Entity(tableName = "deviceBean")
data class DeviceBean(@PrimaryKey var keyId: String, var value: String)

/*
 * Room row for the Configuration table: one string value per unique string key.
 */
package kz.landavo.starbanking.data.dao

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Configuration")
class DatabaseConfiguration constructor(
    @PrimaryKey(autoGenerate = false)
    val keyId: String,
    val value: String
)

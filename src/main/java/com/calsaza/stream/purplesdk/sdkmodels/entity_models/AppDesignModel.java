/*
 * A table row that ties an app-design record to a connection by its id.
 */
package com.calsaza.stream.purplesdk.sdkmodels.entity_models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class AppDesignModel {
    @PrimaryKey(autoGenerate = true)
    public long uid;
    public long connection_id;
}

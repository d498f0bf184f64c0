/*
 * SerializedName renames fields only for Gson. The JSON key status fills account_status, while
 * Room still names the column account_status. XstreamUserInfoDaoBuilder reads the row by
 * connection_id.
 */
package com.calsaza.stream.purplesdk.sdkmodels.entity_models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * The panel's user_info for a connection; the names map the panel's JSON keys.
 */
@Entity
public class XstreamUserInfoModel {
    @PrimaryKey(autoGenerate = true)
    public long uid;
    public long connection_id;
    public String username;
    @SerializedName("status")
    public String account_status;
    @SerializedName("is_trial")
    public String set_is_trial;
    public String created_at;
    @SerializedName("exp_date")
    public String expiry_date;
    @SerializedName("active_cons")
    public String active_connection;
    @SerializedName("max_connections")
    public String max_connection;
}

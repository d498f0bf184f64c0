/*
 * Holds what a request needs to reach the panel. PSFetchDataRequest copies loginType, domainUrl,
 * username, password and apiKey into its RequestParams, and play links are built from domainUrl
 * and the login.
 */
package com.calsaza.stream.purplesdk.sdkmodels.entity_models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.calsaza.stream.purplesdk.sdkmodels.BaseModel;
import com.calsaza.stream.purplesdk.sdknums.PSLoginType;

/**
 * One saved login (profile). Every other table's rows belong to one of these by its uid.
 */
@Entity
public class ConnectionInfoModel extends BaseModel {
    @PrimaryKey(autoGenerate = true)
    public long uid;
    public String playlistName;
    // The panel's base url.
    public String domainUrl;
    public String username;
    public String password;
    public PSLoginType loginType;
    public String dnsId;
    // OneStream token.
    public String apiKey;
    public String macKey;
    // Raw JSON answer of a code login.
    public String codeLoginData;
    /**
     * The SQL default of 0 applies wherever a row gets no value, for example when the column is
     * added to an existing table.
     */
    @ColumnInfo(defaultValue = "0")
    public long createdDate;
    @ColumnInfo(defaultValue = "0")
    public long lastLoginDate;
    public String profileColor;
}

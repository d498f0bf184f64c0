/*
 * Immutable value holding one DNS entry's request details: its index, a POST URL with multipart
 * body, a GET URL and an id, as delivered through onSdkResponseWithDns. Equality, hashing and the
 * text form all cover the same five fields.
 */
package repository;

import com.calsaza.stream.purplesdk.sdkdatabase.dao_builder.SqlStringAppender;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DnsInfoModel {
    public final int index;
    @NotNull
    public final String postUrl;
    @NotNull
    public final RequestBody postBody;
    @NotNull
    public final String getUrl;
    @NotNull
    public final String dnsId;

    /**
     * Takes a MultipartBody but stores it under the wider RequestBody type; null object arguments
     * throw from the checks.
     */
    public DnsInfoModel(int index, @NotNull String postUrl, @NotNull MultipartBody postBody, @NotNull String getUrl, @NotNull String dnsId) {
        Intrinsics.checkNotNullParameter(postUrl, "postUrl");
        Intrinsics.checkNotNullParameter(postBody, "postBody");
        Intrinsics.checkNotNullParameter(getUrl, "getUrl");
        Intrinsics.checkNotNullParameter(dnsId, "dnsId");
        this.index = index;
        this.postUrl = postUrl;
        this.postBody = postBody;
        this.getUrl = getUrl;
        this.dnsId = dnsId;
    }


    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof DnsInfoModel)) return false;

        // Fields are compared in declaration order, and the first mismatch returns false.
        if (this.index != ((DnsInfoModel) other).index) return false;
        if (!Intrinsics.areEqual(this.postUrl, ((DnsInfoModel) other).postUrl)) return false;
        if (!Intrinsics.areEqual(this.postBody, ((DnsInfoModel) other).postBody)) return false;
        if (!Intrinsics.areEqual(this.getUrl, ((DnsInfoModel) other).getUrl)) return false;
        if (!Intrinsics.areEqual(this.dnsId, ((DnsInfoModel) other).dnsId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with the usual 31 multiplier, starting from index. For index 0 and a
        // postUrl hash h, the value after the next line is h, and overflow simply wraps.
        int result = this.index;
        result = (31 * result) + this.postUrl.hashCode();
        result = (31 * result) + this.postBody.hashCode();
        result = (31 * result) + this.getUrl.hashCode();
        result = (31 * result) + this.dnsId.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        // The builder, dnsId and the closing ')' go to SqlStringAppender.append, whose result is
        // returned.
        return SqlStringAppender.append(new StringBuilder("DnsInfoModel(index=").append(this.index).append(", postUrl=").append(this.postUrl)
                .append(", postBody=").append(this.postBody).append(", getUrl=").append(this.getUrl).append(", dnsId="), this.dnsId, ')');
    }
}

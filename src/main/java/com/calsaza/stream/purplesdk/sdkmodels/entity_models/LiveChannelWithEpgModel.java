/*
 * Room query result that pairs one live channel with its EPG entries, plus a list of EPG
 * descriptions that Room does not fill. Room maps the channel's columns straight from the query
 * row. It then runs a separate lookup for EPGModel rows whose epg_channel_id equals the channel's
 * and stores them in epg_list. Callers set epgModelDescription themselves.
 */
package com.calsaza.stream.purplesdk.sdkmodels.entity_models;

import androidx.room.Embedded;
import androidx.room.Ignore;
import androidx.room.Relation;

import com.calsaza.stream.purplesdk.sdkmodels.BaseModel;

import java.util.ArrayList;
import java.util.List;

public final class LiveChannelWithEpgModel extends BaseModel {
    @Embedded
    private LiveChannelModel liveChannelModel;
    /**
     * A channel whose epg_channel_id matches no EPG row gets an empty list. Channels sharing one
     * id each receive the same matching entries.
     */
    @Relation(
        parentColumn = "epg_channel_id",
        entityColumn = "epg_channel_id",
        entity = EPGModel.class
    )
    private List<EPGModel> epg_list;
    @Ignore
    private List<EPGModelDescription> epgModelDescription;

    /**
     * Starts with an empty channel and an empty EPG list, so a fresh instance returns no null from
     * its getters.
     */
    public LiveChannelWithEpgModel() {
        this(new LiveChannelModel(),
                new ArrayList<>());
    }

    public LiveChannelWithEpgModel(LiveChannelModel liveChannelModel, List<EPGModel> epg_list) {
        this.liveChannelModel = liveChannelModel;
        this.epg_list = epg_list;
        // The description list starts empty whichever constructor runs, since Room never fills it.
        epgModelDescription = new ArrayList<>();
    }

    public final List<EPGModelDescription> getEpgModelDescription() {
        return epgModelDescription;
    }

    public final List<EPGModel> getEpg_list() {
        return epg_list;
    }

    public final LiveChannelModel getLiveChannelModel() {
        return liveChannelModel;
    }

    public final void setEpgModelDescription(List<EPGModelDescription> epgModelDescription) {
        this.epgModelDescription = epgModelDescription;
    }

    public final void setEpg_list(List<EPGModel> epg_list) {
        this.epg_list = epg_list;
    }

    public final void setLiveChannelModel(LiveChannelModel liveChannelModel) {
        this.liveChannelModel = liveChannelModel;
    }
}

package kb;

import t.SeriesListData;

/**
 * The Fenbenix session config, read from the slots its builder filled: first the page URL, second
 * the player info, third the player holder, fourth and fifth the two handlers, sixth the generated
 * id, seventh the content items.
 */
public final class FenbenixConfig extends config.SessionConfig {
    public final Object pageUrl;
    public final Object playerInfo;
    public final Object playerHolder;
    public final Object primaryHandler;
    public final Object secondaryHandler;
    public final Object generatedId;
    public final Object items;

    public FenbenixConfig(SeriesListData builder) {
        this.pageUrl = builder.first;
        this.url = builder.first;
        this.playerInfo = builder.second;
        this.playerHolder = builder.third;
        this.primaryHandler = builder.fourth;
        this.secondaryHandler = builder.fifth;
        this.generatedId = builder.sixth;
        this.items = builder.seventh;
    }
}

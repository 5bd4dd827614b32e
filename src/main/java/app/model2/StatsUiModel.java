/*
 * Value holder for three integers (rating, like count and episode count), compared field by field
 * and hashed in that order.
 */
package app.model2;

import com.google.android.gms.internal.measurement.o8_2;

import text.HashHelper;

public final class StatsUiModel {
    public final int rating;
    public final int likeCount;
    public final int episodeCount;

    public StatsUiModel(int rating, int likeCount, int episodeCount) {
        this.rating = rating;
        this.likeCount = likeCount;
        this.episodeCount = episodeCount;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatsUiModel)) {
            return false;
        }
        StatsUiModel statsUiModel = (StatsUiModel) other;
        return this.rating == statsUiModel.rating && this.likeCount == statsUiModel.likeCount && this.episodeCount == statsUiModel.episodeCount;
    }

    public final int hashCode() {
        // Example: rating 4, likeCount 10 and episodeCount 2 give (4*31+10)*31+2 = 4156. Large
        // values overflow and wrap, but equal objects still get equal hashes.
        return (((this.rating * 31) + this.likeCount) * 31) + this.episodeCount;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder startStatsBuilder = HashHelper.startStatsBuilder(this.rating, this.likeCount, "StatsUiModel(rating=", ", likeCount=", ", episodeCount=");
        return o8_2.i(this.episodeCount, ")", startStatsBuilder);
    }
}

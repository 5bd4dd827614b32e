package app.ui.sheet

data class ReminderSheetData(
    val coverImageUrl: String,
    val title: String,
    val date: String,
    val tag: String?
) {
    // The new-episode flag is always false here, but it still takes part in hashCode and toString.
    override fun hashCode(): Int {
        // Fields combine in declaration order with a 31 multiplier. A null tag adds 0, so equal
        // data gives equal hashes.
        var result = coverImageUrl.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + date.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + (tag?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ReminderSheetData(coverImageUrl=$coverImageUrl, title=$title, date=$date, isNewEpisode=false, tag=$tag)"
}
